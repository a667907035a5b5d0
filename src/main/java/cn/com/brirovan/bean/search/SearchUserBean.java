/*
 * Serializable row of a user search made of eight String fields with plain getters and setters.
 * Every value, isauth and fs included, is a String, so any flag or number in them reaches callers
 * as text and must be compared or parsed there; each field stays null until set.
 */
package cn.com.brirovan.bean.search;

import java.io.Serializable;

public class SearchUserBean implements Serializable {

    private String auth_icon;
    private String isauth;
    private String headpic;
    private String nick_name;
    private String avatar_pendant;
    private String unit_duty;
    private String fs;
    /**
     * uid is text, so comparing two ids needs equals rather than ==.
     */
    private String uid;

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    public String getFs() {
        return fs;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
