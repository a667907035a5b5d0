/*
 * Holds one selection block: an int position, four String properties and a list of FindDataBase
 * entries, all exposed through plain accessors.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FindDataSelect implements Serializable {

    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int position;
    private String des;
    private String skuid;
    private String link;
    private String title;
    private ArrayList<FindDataBase> data;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean; it is
     * null until setData is called.
     */
    public ArrayList<FindDataBase> getData() {
        return data;
    }

    public void setData(ArrayList<FindDataBase> data) {
        this.data = data;
    }
}
