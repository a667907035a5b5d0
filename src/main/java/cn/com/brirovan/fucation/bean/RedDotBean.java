/*
 * Holds one red_dot value as a string, with no parsing or check.
 */
package cn.com.brirovan.fucation.bean;

public class RedDotBean {
    private String red_dot;

    public String getRed_dot() {
        return red_dot;
    }

    public void setRed_dot(String red_dot) {
        this.red_dot = red_dot;
    }
}
