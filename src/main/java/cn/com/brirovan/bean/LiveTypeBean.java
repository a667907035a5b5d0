/*
 * Stores two strings, a name and an id, behind plain get and set pairs; both read null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class LiveTypeBean implements Serializable {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
