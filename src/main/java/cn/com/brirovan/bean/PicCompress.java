/*
 * Carries the state of one image item through an upload flow. The constructors fill different
 * subsets of fields, and callers record later results through the setters. Fields not passed to a
 * constructor keep Java defaults: null for strings, false for hasup and 0 for foodliveLength. No
 * method reads one field to derive another, so keeping them consistent is up to the caller.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * 待上传的一张图片(或视频封面): 原图路径、压缩后路径、上传成功后的文件名与是否已上传
 */
public class PicCompress implements Serializable {

    private String picadress;
    private String pic2com;
    private String name4suc;
    private boolean hasup;
    private String foodLivePic;
    private String foodlivepicname;
    private int foodliveLength;

    public String getPicadress() {
        return picadress;
    }

    public void setPicadress(String picadress) {
        this.picadress = picadress;
    }

    public String getPic2com() {
        return pic2com;
    }

    public void setPic2com(String pic2com) {
        this.pic2com = pic2com;
    }

    public String getName4suc() {
        return name4suc;
    }

    public void setName4suc(String name4suc) {
        this.name4suc = name4suc;
    }

    public boolean isHasup() {
        return hasup;
    }

    public void setHasup(boolean hasup) {
        this.hasup = hasup;
    }

    public String getFoodLivePic() {
        return foodLivePic;
    }

    public void setFoodLivePic(String foodLivePic) {
        this.foodLivePic = foodLivePic;
    }

    public String getFoodlivepicname() {
        return foodlivepicname;
    }

    public void setFoodlivepicname(String foodlivepicname) {
        this.foodlivepicname = foodlivepicname;
    }

    public int getFoodliveLength() {
        return foodliveLength;
    }

    public void setFoodliveLength(int foodliveLength) {
        this.foodliveLength = foodliveLength;
    }

    /**
     * Leaves every field at its default, so the setters must supply whatever the caller needs.
     */
    public PicCompress() {
    }

    public PicCompress(String picadress, String pic2com, boolean hasup) {
        this.picadress = picadress;
        this.pic2com = pic2com;
        this.hasup = hasup;
    }

    /**
     * Sets the same fields as the three-argument form plus name4suc, with the boolean moved to
     * second position. The overloads are told apart only by parameter order and count.
     */
    public PicCompress(String picadress, boolean hasup, String pic2com, String name4suc) {
        this.picadress = picadress;
        this.hasup = hasup;
        this.pic2com = pic2com;
        this.name4suc = name4suc;
    }

    /**
     * The only overload that sets foodLivePic. foodlivepicname and foodliveLength are still left
     * to their setters.
     */
    public PicCompress(String picadress, String pic2com, String name4suc, String foodLivePic, boolean hasup) {
        this.picadress = picadress;
        this.pic2com = pic2com;
        this.name4suc = name4suc;
        this.foodLivePic = foodLivePic;
        this.hasup = hasup;
    }
}
