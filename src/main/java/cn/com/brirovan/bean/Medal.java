/*
 * Wraps one string, img_url, behind a getter and setter; it stays null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class Medal implements Serializable {

    private String img_url;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
