/*
 * Stores integral and stock as Strings with plain accessors, so a caller that compares or counts
 * them must parse them first.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class IntergralStockBean implements Serializable {

    private String integral;
    private String stock;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
