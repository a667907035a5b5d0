/*
 * Holds one image name string behind a plain getter and setter.
 */
package cn.com.brirovan.bean;

public class UploadImage {
    private String imgname;

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }
}
