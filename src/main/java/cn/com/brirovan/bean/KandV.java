/*
 * A plain id and name pair of Strings with pass-through accessors; both are null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class KandV implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
