/*
 * Holds one area entry: a group, a name and a country code, all strings with plain getters and
 * setters and no checks, so each may be null or empty.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {

    private String group;
    private String name;
    private String country_code;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
