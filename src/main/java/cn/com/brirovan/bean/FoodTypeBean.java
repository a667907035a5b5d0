/*
 * Holds one food type: an int id, a title, two image urls and a description, with plain getters
 * and setters. Because it is Serializable, it can be passed as a Serializable extra.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FoodTypeBean implements Serializable {

    /**
     * id is an int, so it is 0 until it is set.
     */
    private int id;
    private String title;
    private String cover_img;
    private String header_img;
    private String desc;

    public String getCover_img() {
        return cover_img;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
