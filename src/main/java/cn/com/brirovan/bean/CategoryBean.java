/*
 * Pairs a public name with an int val that getValue returns.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {

    public String name;

    public int val;

    public int getValue() {
        return val;
    }
}
