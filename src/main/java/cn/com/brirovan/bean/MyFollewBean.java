/*
 * Stores nine string fields and one int, fs, behind plain accessors, with no parsing or checks in
 * between. follow_button and user_status are also public, so they can be changed without going
 * through their setters. fs reads 0 when never set, while every string reads null.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class MyFollewBean implements Serializable {

    private String uid;
    public String follow_button;
    /**
     * An int, so it defaults to 0 and cannot be null, unlike every other field in this bean.
     */
    private int fs;
    public String user_status;
    private String auth_icon;
    /**
     * unit_duty is a single string here, whereas LiveView.UserBean keeps unit and duty as two
     * separate fields.
     */
    private String unit_duty;
    private String nick_name;
    private String headpic;
    private String avatar_pendant;
    /**
     * Raw text; nothing here parses or orders it.
     */
    private String add_time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFollow_button() {
        return follow_button;
    }

    public void setFollow_button(String follow_button) {
        this.follow_button = follow_button;
    }

    public int getFs() {
        return fs;
    }

    public void setFs(int fs) {
        this.fs = fs;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
