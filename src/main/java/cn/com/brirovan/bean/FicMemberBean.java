/*
 * Holds one member's profile and membership values as plain fields with getters and setters and no
 * checks or derived values. Because it is Serializable, it can be placed in an Intent or Bundle as
 * a Serializable extra. speed_days and expire_days are two separate ints, and neither is computed
 * from expire_date.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FicMemberBean implements Serializable {
    //状态
    public int status;
    //用户昵称
    private String nickname;
    //用户头像
    private String avatar;
    //极速上菜总天数
    public int speed_days;
    //极速上菜到期天数
    public int expire_days;
    //到期日期
    private String expire_date;
    //会员图标
    private String member_icon;
    //会员描述
    private String des;
    //地址
    private String sign_up_url;
    //会员skuid
    private String skuid;

    public String getAvatar() {
        return avatar;
    }

    public String getDes() {
        return des;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getExpire_days() {
        return expire_days;
    }

    public String getMember_icon() {
        return member_icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSign_up_url() {
        return sign_up_url;
    }

    public String getSkuid() {
        return skuid;
    }

    public int getSpeed_days() {
        return speed_days;
    }

    public int getStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setExpire_days(int expire_days) {
        this.expire_days = expire_days;
    }

    public void setMember_icon(String member_icon) {
        this.member_icon = member_icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSign_up_url(String sign_up_url) {
        this.sign_up_url = sign_up_url;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setSpeed_days(int speed_days) {
        this.speed_days = speed_days;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * toString prints every field except skuid, and each string is shown inside single quotes.
     */
    @Override
    public String toString() {
        return "FicMemberBean{" +
                "status=" + status +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", speed_days=" + speed_days +
                ", expire_days=" + expire_days +
                ", expire_date='" + expire_date + '\'' +
                ", member_icon='" + member_icon + '\'' +
                ", des='" + des + '\'' +
                ", sign_up_url='" + sign_up_url + '\'' +
                '}';
    }
}
