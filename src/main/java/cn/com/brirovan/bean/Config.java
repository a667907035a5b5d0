/*
 * Stores a server time string, a system message string and an int coefficient. It parses nothing,
 * so servertime stays as text.
 */
package cn.com.brirovan.bean;

public class Config {

    private String servertime;
    private String systemmessage;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int coefficient;

    public int getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(int coefficient) {
        this.coefficient = coefficient;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public String getSystemmessage() {
        return systemmessage;
    }

    public void setSystemmessage(String systemmessage) {
        this.systemmessage = systemmessage;
    }

    /**
     * Includes all three fields and quotes the two strings.
     */
    @Override
    public String toString() {
        return "Config{" +
                "servertime='" + servertime + '\'' +
                ", systemmessage='" + systemmessage + '\'' +
                ", coefficient=" + coefficient +
                '}';
    }
}
