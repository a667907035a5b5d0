/*
 * Serializable holder for a single string, picurl, set and read with no checks.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class UploadfoodPic implements Serializable {

    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
