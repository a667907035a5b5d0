/*
 * Holds one user's profile data: ids and names, role and follow flags as ints, lists of icon
 * strings and experience lines, and a list of FicBean members. It is Serializable, so writing it
 * out also writes the ArrayLists and their elements. Any FicBean held in members must itself be
 * Serializable at that moment, or writeObject throws NotSerializableException.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveVideoAnchor implements Serializable {
    //*user":{
    //                "uid":433,
    private int uid;
    private String nick_name;
    //                "usr_pic":"/up/logo/201901/20190122185817402.png",
    private String usr_pic;
    private String duty;
    //                "role":1,
    private String unit;
    /**
     * role is an int, so an unset role reads 0, the same value the note gives to the ordinary
     * role.
     */
    private int role;  //角色的身份    0：普通   1：导师老师   2：签约厨师  3：认证厨师   4：企业   5：大众厨师

    /**
     * user_status is a public String with no accessors, read and written directly, and toString
     * does not print it.
     */
    public String user_status;//我的跟随状态           0：无关注      1：已关注   2：互相关注

    //                "usericonlist":[
    private ArrayList<String> usericonlist;
    /**
     * isFollow is an int kept apart from user_status, and nothing here keeps the two consistent.
     */
    private int isFollow;//是否关注 （ 0，否， 1，是）
    //                ],
    //                "experience":[
    //                "就是",
    private ArrayList<String> experience;
    /**
     * The getters for members, usericonlist and experience return the stored ArrayList itself, so
     * a caller's edits change this object; each list is null until set.
     */
    private ArrayList<FicBean> members;
    //                "试试",
    //                "不适"
    //      ]
    //}
    private String unit_duty;//单位职务
    private String auth_icon; //官方认证图标链接

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUsr_pic() {
        return usr_pic;
    }

    public void setUsr_pic(String usr_pic) {
        this.usr_pic = usr_pic;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ArrayList<String> getUsericonlist() {
        return usericonlist;
    }

    public void setUsericonlist(ArrayList<String> usericonlist) {
        this.usericonlist = usericonlist;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public ArrayList<String> getExperience() {
        return experience;
    }

    public void setExperience(ArrayList<String> experience) {
        this.experience = experience;
    }

    /**
     * Omits unit_duty, auth_icon, members and user_status, so logs do not show them.
     */
    @Override
    public String toString() {
        return "LiveVideoAnchor{" +
                "uid=" + uid +
                ", nick_name='" + nick_name + '\'' +
                ", usr_pic='" + usr_pic + '\'' +
                ", duty='" + duty + '\'' +
                ", unit='" + unit + '\'' +
                ", role=" + role +
                ", usericonlist=" + usericonlist +
                ", isFollow=" + isFollow +
                ", experience=" + experience +
                '}';
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    public ArrayList<FicBean> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<FicBean> members) {
        this.members = members;
    }
}
