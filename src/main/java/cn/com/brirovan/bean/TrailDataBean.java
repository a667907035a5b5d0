/*
 * Holds one order id string, returned unchanged and null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class TrailDataBean implements Serializable {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
