/*
 * Wraps one string, integral_msg, with a getter and setter; it is null until set.
 */
package cn.com.brirovan.bean;

public class LiveIntegralMsg {
    private String integral_msg;

    public String getIntegral_msg() {
        return integral_msg;
    }

    public void setIntegral_msg(String integral_msg) {
        this.integral_msg = integral_msg;
    }
}
