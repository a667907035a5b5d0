/*
 * Carries the data of one advertisement: timing, name, title, description, link, picture and
 * button settings. Most fields are public and also have getters and setters, so callers may read
 * them either way. Numeric fields such as is_ad, button_type and button_style are plain ints with
 * no range checks, and every string stays null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class Advertise implements Serializable {

    /**
     * Held as an int with no unit fixed here, and setCount_down stores any value, negative
     * included.
     */
    public int count_down;
    public String ad_name;
    public String link;
    public String des;
    public String skuid;
    public String ad_title;
    public int is_ad;
    public int button_type;
    /**
     * Unlike its neighbours this field is private, so getIs_infinity and setIs_infinity are the
     * only way to reach it.
     */
    private int is_infinity;
    public int button_style;
    public String button_text;
    public String ad_picurl;

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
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

    public String getAd_title() {
        return ad_title;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public int getButton_type() {
        return button_type;
    }

    public void setButton_type(int button_type) {
        this.button_type = button_type;
    }

    public int getIs_infinity() {
        return is_infinity;
    }

    public void setIs_infinity(int is_infinity) {
        this.is_infinity = is_infinity;
    }

    public int getButton_style() {
        return button_style;
    }

    public void setButton_style(int button_style) {
        this.button_style = button_style;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getAd_picurl() {
        return ad_picurl;
    }

    public void setAd_picurl(String ad_picurl) {
        this.ad_picurl = ad_picurl;
    }
}
