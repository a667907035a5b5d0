/*
 * Carries one home-page carousel item as plain values that Java serialization can write, exposing
 * each value both as a public field and through a getter and setter pair with no logic between
 * them.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * 首页轮播图数据模型
 */
public class FicBean implements Serializable {
    /**
     * bubble_show : 0
     * ratio : 1
     * sub_title : This is subtittle
     * pic : e116b10a-4f1c-798e-9dd0-a36880a823d9.jpg
     * des :

     * target_id :

     * link :
     */
    // 气泡图标
    public int bubble_show;
    // 比例
    public int ratio;
    // 副标题
    public String sub_title;
    // 图片
    public String pic;
    public String des;
    /**
     * target_id is an int, so an unset id reads as 0 rather than null; bubble_show and ratio
     * behave the same way.
     */
    public int target_id;
    /**
     * link, des, pic and sub_title are strings and stay null until set.
     */
    public String link;

    public int getBubble_show() {
        return bubble_show;
    }

    public void setBubble_show(int bubble_show) {
        this.bubble_show = bubble_show;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    @Override
    public String toString() {
        // Labels the output Fic rather than FicBean and prints sub_title first, so searches in
        // logs should look for that label.
        return "Fic{" +
                "sub_title='" + sub_title + '\'' +
                ", bubble_show=" + bubble_show +
                ", ratio=" + ratio +
                ", pic='" + pic + '\'' +
                ", des='" + des + '\'' +
                ", target_id=" + target_id +
                ", link='" + link + '\'' +
                '}';
    }
}
