/*
 * Collects share content for several targets. It holds a general title and description plus
 * variants suffixed WeChatfriend, QQfriend, QQzone, Sinaweibo and copylink, along with link,
 * image, mini-program url and type strings. No method falls back from a per-target field to the
 * general one. For example, with share_title set and share_title_QQzone unset,
 * getShare_title_QQzone() returns null, not share_title. Callers wanting that fallback must check
 * for null themselves.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class ShareData implements Serializable {

    /**
     * Public, so it can be assigned without the setter; both paths write the same field.
     */
    public String shareSDKPlatformType;
    private String share_link;
    private String share_img;
    private String share_desc;
    /**
     * Each of the five description variants is independent of share_desc. Setting share_desc
     * leaves them all unchanged.
     */
    private String share_desc_WeChatfriend;
    private String share_desc_QQfriend;
    private String share_desc_QQzone;
    private String share_desc_copylink;
    private String share_desc_Sinaweibo;
    /**
     * The title variants use the same five suffixes as the descriptions but in a different
     * declaration order, with copylink last.
     */
    private String share_title;
    private String share_title_WeChatfriend;
    private String share_title_QQfriend;
    private String share_title_QQzone;
    private String share_title_Sinaweibo;
    private String share_title_copylink;
    /**
     * Public like shareSDKPlatformType, so direct assignment and the setter are interchangeable.
     */
    public String shareContentType;
    /**
     * A separate string from shareSDKPlatformType; nothing here keeps the two in agreement.
     */
    private String share_plant;
    /**
     * The only mini-program field. It has no title or description of its own, so those come from
     * the general or per-target fields.
     */
    private String share_miniProgram_url;

    public String getShareSDKPlatformType() {
        return shareSDKPlatformType;
    }

    public void setShareSDKPlatformType(String shareSDKPlatformType) {
        this.shareSDKPlatformType = shareSDKPlatformType;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_desc_WeChatfriend() {
        return share_desc_WeChatfriend;
    }

    public void setShare_desc_WeChatfriend(String share_desc_WeChatfriend) {
        this.share_desc_WeChatfriend = share_desc_WeChatfriend;
    }

    public String getShare_desc_QQfriend() {
        return share_desc_QQfriend;
    }

    public void setShare_desc_QQfriend(String share_desc_QQfriend) {
        this.share_desc_QQfriend = share_desc_QQfriend;
    }

    public String getShare_desc_QQzone() {
        return share_desc_QQzone;
    }

    public void setShare_desc_QQzone(String share_desc_QQzone) {
        this.share_desc_QQzone = share_desc_QQzone;
    }

    public String getShare_desc_copylink() {
        return share_desc_copylink;
    }

    public void setShare_desc_copylink(String share_desc_copylink) {
        this.share_desc_copylink = share_desc_copylink;
    }

    public String getShare_desc_Sinaweibo() {
        return share_desc_Sinaweibo;
    }

    public void setShare_desc_Sinaweibo(String share_desc_Sinaweibo) {
        this.share_desc_Sinaweibo = share_desc_Sinaweibo;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_title_WeChatfriend() {
        return share_title_WeChatfriend;
    }

    public void setShare_title_WeChatfriend(String share_title_WeChatfriend) {
        this.share_title_WeChatfriend = share_title_WeChatfriend;
    }

    public String getShare_title_QQfriend() {
        return share_title_QQfriend;
    }

    public void setShare_title_QQfriend(String share_title_QQfriend) {
        this.share_title_QQfriend = share_title_QQfriend;
    }

    public String getShare_title_QQzone() {
        return share_title_QQzone;
    }

    public void setShare_title_QQzone(String share_title_QQzone) {
        this.share_title_QQzone = share_title_QQzone;
    }

    public String getShare_title_Sinaweibo() {
        return share_title_Sinaweibo;
    }

    public void setShare_title_Sinaweibo(String share_title_Sinaweibo) {
        this.share_title_Sinaweibo = share_title_Sinaweibo;
    }

    public String getShare_title_copylink() {
        return share_title_copylink;
    }

    public void setShare_title_copylink(String share_title_copylink) {
        this.share_title_copylink = share_title_copylink;
    }

    public String getShareContentType() {
        return shareContentType;
    }

    public void setShareContentType(String shareContentType) {
        this.shareContentType = shareContentType;
    }

    public String getShare_plant() {
        return share_plant;
    }

    public void setShare_plant(String share_plant) {
        this.share_plant = share_plant;
    }

    public String getShare_miniProgram_url() {
        return share_miniProgram_url;
    }

    public void setShare_miniProgram_url(String share_miniProgram_url) {
        this.share_miniProgram_url = share_miniProgram_url;
    }
}
