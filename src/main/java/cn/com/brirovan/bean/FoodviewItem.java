/*
 * Stores four String properties, item, value, des and skuid, with no logic between setter and
 * getter. The class name is spelled FoodviewItem with a lowercase v, unlike the FoodView beans, so
 * references must use that spelling.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FoodviewItem implements Serializable {

    private String item;
    private String value;
    private String des;
    private String skuid;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
