/*
 * Holds one string, integral_msg, behind a plain getter and setter pair.
 */
package cn.com.brirovan.bean;

public class AddForWard {

    private String integral_msg;

    public String getIntegral_msg() {
        return integral_msg;
    }

    public void setIntegral_msg(String integral_msg) {
        this.integral_msg = integral_msg;
    }
}
