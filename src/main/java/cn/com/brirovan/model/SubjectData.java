/*
 * Serializable holder of seven String fields for one subject item, each with a plain getter and
 * setter and no other logic; every value, counts included, is kept as a String, so any number
 * parsing is left to callers.
 */
package cn.com.brirovan.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes a default one from the class shape and adding
 * or removing fields changes it.
 */
public class SubjectData implements Serializable {
    private String cover_pic_url;
    private String desc;
    private String hot;
    private String icon;
    private String id;
    private String join_num;
    private String title;

    public String getCover_pic_url() {
        return cover_pic_url;
    }

    public String getDesc() {
        return desc;
    }

    public String getHot() {
        return hot;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getJoin_num() {
        return join_num;
    }

    public String getTitle() {
        return title;
    }

    public void setCover_pic_url(String cover_pic_url) {
        this.cover_pic_url = cover_pic_url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
