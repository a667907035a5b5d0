/*
 * Carries two string values, a share poster image and its small icon, through plain getters and
 * setters with no checks; both are null until set.
 */
package cn.com.brirovan.bean;

public class CardShare {
    //分享海报
    private String business_card_img_src;
    //分享小图标
    private String business_card_thumb_img_src;

    public String getBusiness_card_img_src() {
        return business_card_img_src;
    }

    public String getBusiness_card_thumb_img_src() {
        return business_card_thumb_img_src;
    }

    public void setBusiness_card_img_src(String business_card_img_src) {
        this.business_card_img_src = business_card_img_src;
    }

    public void setBusiness_card_thumb_img_src(String business_card_thumb_img_src) {
        this.business_card_thumb_img_src = business_card_thumb_img_src;
    }
}
