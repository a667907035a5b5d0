/*
 * Holds one search recommendation entry as plain fields with a getter and setter for each, with no
 * logic of its own.
 */
package cn.com.brirovan.bean;

public class SearchRecBean {
    private String ad_name;

    private String ad_pic_url;

    private String ad_title;

    private String des;

    /**
     * Both id and skuid are ints, so an unset value reads as 0 rather than null.
     */
    private int id;

    /**
     * Kept as a raw string and never parsed or checked here.
     */
    private String link;

    private int skuid;

    public String getAd_name() {
        return this.ad_name;
    }

    public String getAd_pic_url() {
        return this.ad_pic_url;
    }

    public String getAd_title() {
        return this.ad_title;
    }

    public String getDes() {
        return this.des;
    }

    public int getId() {
        return this.id;
    }

    public String getLink() {
        return this.link;
    }

    public int getSkuid() {
        return this.skuid;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public void setAd_pic_url(String ad_pic_url) {
        this.ad_pic_url = ad_pic_url;
    }

    public void setAd_title(String ad_title) {
        this.ad_title = ad_title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }
}
