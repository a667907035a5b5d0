/*
 * Serializable holder for one recommended user. It has nine strings, a list of FoodBean entries
 * and a list of further RecommendedUserListBean entries, so one bean can nest others to any depth.
 * Accessors store and return the lists by reference without copying.
 */
package cn.com.brirovan.community.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendedUserListBean implements Serializable {

    private String headpic;
    private String auth_icon;
    private String uid;
    private String follow_status;
    private String nick_name;
    private String unit;
    private String duty;
    private String role_text;
    /**
     * The fully qualified name is needed because, inside this class, the simple name FoodBean
     * means the nested subclass declared below.
     */
    private List<cn.com.brirovan.community.bean.FoodBean> food;
    private String avatar_pendant;
    /**
     * Serializing a bean walks this list too, so deep nesting makes the stream grow with every
     * level.
     */
    private List<RecommendedUserListBean> users;

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getRole_text() {
        return role_text;
    }

    public void setRole_text(String role_text) {
        this.role_text = role_text;
    }

    /**
     * Returns the stored list itself; adding to it changes this bean.
     */
    public List<cn.com.brirovan.community.bean.FoodBean> getFood() {
        return food;
    }

    public void setFood(List<cn.com.brirovan.community.bean.FoodBean> food) {
        this.food = food;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public List<RecommendedUserListBean> getUsers() {
        return users;
    }

    public void setUsers(List<RecommendedUserListBean> users) {
        this.users = users;
    }

    /**
     * Adds nothing to the package FoodBean; a list typed with the outer class accepts instances of
     * this one, but not the reverse.
     */
    public static class FoodBean extends cn.com.brirovan.community.bean.FoodBean {
    }
}
