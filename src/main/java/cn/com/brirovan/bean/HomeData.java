/*
 * Gathers the home data into three lists: menu entries as MenuBean, slider entries as SliderBean
 * and bottom entries as NewBottom. The two nested types are static and defined here, and each list
 * is held by reference, so a getter returns the live list. Nothing in this class builds or fills
 * the lists; they stay null until their setters run.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeData implements Serializable {

    private List<MenuBean> menu;
    private List<SliderBean> slider;
    /**
     * Declared as ArrayList while menu and slider are List, so setBottom accepts only an
     * ArrayList.
     */
    private ArrayList<NewBottom> bottom;

    /**
     * Returns the stored list itself, or null, so callers should check for null before looping.
     */
    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    public List<SliderBean> getSlider() {
        return slider;
    }

    public void setSlider(List<SliderBean> slider) {
        this.slider = slider;
    }

    public ArrayList<NewBottom> getBottom() {
        return bottom;
    }

    public void setBottom(ArrayList<NewBottom> bottom) {
        this.bottom = bottom;
    }

    /**
     * One menu entry: six String fields and an int red_dot_num, read and written through plain
     * accessors.
     */
    public static class MenuBean implements Serializable {

        private String id;
        private String des;
        private String skuid;
        private String link;
        private String name;
        private String icon;
        /**
         * An int, so an entry whose count was never set reads 0, the same as an explicit 0.
         */
        private int red_dot_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getRed_dot_num() {
            return red_dot_num;
        }

        public void setRed_dot_num(int red_dot_num) {
            this.red_dot_num = red_dot_num;
        }
    }

    /**
     * One slider entry with six String fields. Its picture field is ad_picurl, not the ad_pic used
     * by FindDataBase, so the two beans are not interchangeable.
     */
    public static class SliderBean implements Serializable {

        private String ad_picurl;
        private String id;
        private String des;
        private String skuid;
        private String link;
        private String ad_name;

        public String getAd_picurl() {
            return ad_picurl;
        }

        public void setAd_picurl(String ad_picurl) {
            this.ad_picurl = ad_picurl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }
    }
}
