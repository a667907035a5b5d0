/*
 * Holds seven Strings with plain accessors that store and return each value unchanged; nothing
 * here builds, orders, signs or checks them.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing any field changes the derived serial version.
 */
public class WXPayBean implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is a String, not a number, so no conversion or range check happens on set.
     */
    private String timestamp;
    private String wxpackage;
    /**
     * sign is stored as given; the bean does not compute it from the other six fields or check it
     * against them.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
