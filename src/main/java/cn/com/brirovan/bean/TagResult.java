/*
 * Holds only an id string, which stays null until the setter runs.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class TagResult implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
