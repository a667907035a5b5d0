/*
 * Plain data holder for one entry of the list that FindDataSelect keeps in its data field: six
 * String properties, each passed unchanged through a getter and setter pair with no checks, so any
 * of them may be null.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field makes older serialized copies fail to load.
 */
public class FindDataBase implements Serializable {

    private String ad_pic;
    private String des;
    private String skuid;
    private String link;
    private String ad_name;
    private String id;

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
