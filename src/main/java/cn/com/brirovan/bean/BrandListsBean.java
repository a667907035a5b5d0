/*
 * Describes one listed account with its profile text, pictures, product images, experience lines
 * and member list. The top-level fields are strings except fs, an int, and three lists: product of
 * the nested Product type, experience of plain strings, and members of FicBean. Every getter
 * returns the stored reference, so lists handed out can be changed by the caller, and each is null
 * until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class BrandListsBean implements Serializable {

    private int fs;
    private String nick_name;
    private String head_pic;
    private String unit_duty;
    private List<Product> product;
    private String uid;
    private String auth_icon;
    private List<String> experience;
    private String role;
    /**
     * unit and duty are stored apart from unit_duty, and no setter here keeps them in step, so
     * each must be set on its own.
     */
    private String unit;
    private String duty;
    private List<FicBean> members;

    public int getFs() {
        return fs;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    /**
     * Returns the stored list, not a copy. It may be null or empty, so callers check before
     * indexing.
     */
    public List<Product> getProduct() {
        return product;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public List<String> getExperience() {
        return experience;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public List<FicBean> getMembers() {
        return members;
    }

    public void setMembers(List<FicBean> members) {
        this.members = members;
    }

    /**
     * One product entry, holding only the img_photo string.
     */
    public static class Product implements Serializable {

        private String img_photo;

        public String getImg_photo() {
            return img_photo;
        }

        public void setImg_photo(String img_photo) {
            this.img_photo = img_photo;
        }
    }
}
