/*
 * Holds two strings, order_id and integral_msg, each through a plain getter and setter with no
 * checks, so unset values read back as null.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String order_id;
    private String integral_msg;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIntegral_msg() {
        return integral_msg;
    }

    public void setIntegral_msg(String integral_msg) {
        this.integral_msg = integral_msg;
    }
}
