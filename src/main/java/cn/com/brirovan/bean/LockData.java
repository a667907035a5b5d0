/*
 * Carries two string values, id and order_id, through plain accessors; neither is checked, and
 * both stay null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class LockData implements Serializable {

    private String id;
    private String order_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
