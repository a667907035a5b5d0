/*
 * Holds a remaining count as a String, so callers must parse it before any arithmetic or
 * comparison.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class StockBean implements Serializable {

    private String remain_num;

    public String getRemain_num() {
        return remain_num;
    }

    public void setRemain_num(String remain_num) {
        this.remain_num = remain_num;
    }
}
