/*
 * Holds one row of the user's collection list, with public fields that can be read directly as
 * well as through accessors. It mixes fields for videos (food_name, foodpicurl, foodlive) and for
 * live shows (title, stitle, picnewurl), a status with its matching tip text, and int flags for
 * the icon and the selection state. Nothing is computed, and every accessor only reads or writes
 * its own field.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * 我的收藏界面显示bean
 */
public class MarkVIew implements Serializable {
    /**
     * Kept as a string id, unlike the int ids of some other list beans.
     */
    public String id;
    public String food_name; // 视频的名称
    public String foodpicurl; // 视频显示图片

    /**
     * Collect time kept as text, with no parsing here.
     */
    public String addtime; // 收藏的时间
    public String title; // 直播的标题
    public String stitle; // 对直播的描述
    public String picnewurl; // 使用这个字段

    public String foodlive; // 视频播放的路径
    /**
     * Free-form type string; nothing here restricts its values.
     */
    public String type;
    public String status; //1:正常 0:审核中/屏蔽
    public String tip_msg;//根据上面status提示的文本
    /**
     * An int flag whose getter returns it unchanged; it works alongside icon below, which holds
     * the decoration address.
     */
    public int is_show_icon;
    public String icon;

    public String getAddtime() {
        return addtime;
    }

    public String getFood_name() {
        return food_name;
    }

    public String getFoodlive() {
        return foodlive;
    }

    public String getFoodpicurl() {
        return foodpicurl;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getPicnewurl() {
        return picnewurl;
    }

    public String getStatus() {
        return status;
    }

    public String getStitle() {
        return stitle;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /** 悦秀的分数 */
    public int fraction;

    /** 是否选中 */
    public int is_select;

    /** 是否显示悦秀头像装扮 */
    public int getIs_show_icon() {
        return is_show_icon;
    }

    public void setIs_show_icon(int is_show_icon) {
        this.is_show_icon = is_show_icon;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    /**
     * Stored as an int rather than a boolean, so callers compare it as a number; nothing here
     * keeps it to 0 and 1.
     */
    public int getIs_select() {
        return is_select;
    }

    public void setIs_select(int is_select) {
        this.is_select = is_select;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public void setFoodlive(String foodlive) {
        this.foodlive = foodlive;
    }

    public void setFoodpicurl(String foodpicurl) {
        this.foodpicurl = foodpicurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPicnewurl(String picnewurl) {
        this.picnewurl = picnewurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints only the identifying and display fields; foodlive, tip_msg, icon, is_show_icon,
        // fraction and is_select are left out.
        return "MarkVIew{" +
                "id='" + id + '\'' +
                ", food_name='" + food_name + '\'' +
                ", foodpicurl='" + foodpicurl + '\'' +
                ", addtime='" + addtime + '\'' +
                ", title='" + title + '\'' +
                ", stitle='" + stitle + '\'' +
                ", picnewurl='" + picnewurl + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

}
