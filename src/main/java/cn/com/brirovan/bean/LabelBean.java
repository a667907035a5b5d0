/*
 * Holds one label: name, title, id, des and skuid as Strings, plus a list of String items. Nothing
 * relates name to title or checks the items; each getter returns what was set, or null otherwise.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class LabelBean implements Serializable {

    private String name;
    private List<String> items;
    private String title;
    private String id;
    private String des;
    private String skuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so adding to it changes this label's items.
     */
    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
