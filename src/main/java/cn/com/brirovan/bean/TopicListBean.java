/*
 * Holds six topic strings. Five fields are public and only type is private, so type alone is
 * reached solely through its accessors, while the others can also be assigned directly.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class TopicListBean implements Serializable {

    public String title;
    public String stitle;
    public String picnewurl;
    public String id;
    private String type;
    /**
     * addtime is a String, so ordering topics by it is text ordering unless the caller parses it
     * first.
     */
    public String addtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStitle() {
        return stitle;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public String getPicnewurl() {
        return picnewurl;
    }

    public void setPicnewurl(String picnewurl) {
        this.picnewurl = picnewurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
