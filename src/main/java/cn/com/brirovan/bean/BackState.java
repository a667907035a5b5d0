/*
 * Holds a single message string, integral_msg, with a plain getter and setter. It stays null until
 * set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class BackState implements Serializable {

    private String integral_msg;

    public String getIntegral_msg() {
        return integral_msg;
    }

    public void setIntegral_msg(String integral_msg) {
        this.integral_msg = integral_msg;
    }
}
