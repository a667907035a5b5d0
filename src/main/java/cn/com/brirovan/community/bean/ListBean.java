/*
 * Serializable holder of eighteen string values and one UserInfoBeanX, each with a plain getter
 * and setter. It adds no logic, so every field is null until set and values are returned exactly
 * as stored. ContactMatchResponseData.ListBean extends it without adding anything, so changes here
 * reach that type too.
 */
package cn.com.brirovan.community.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; any field
 * change makes earlier serialized copies fail to load with InvalidClassException.
 */
public class ListBean implements Serializable {

    private String card_type;
    private String content;
    private String des;
    private String icon;
    private String id;
    private String pic;
    private String praise_type;
    private String ps;
    private String skuid;
    private String title;
    private String type_name;
    private String zan;
    /**
     * Serializing a ListBean also serializes this object, so a non-null user_info whose class is
     * not Serializable makes writeObject throw NotSerializableException.
     */
    private UserInfoBeanX user_info;
    private String headpic;
    private String avatar_pendant;
    private String auth_icon;
    private String nick_name;
    private String contacts_user_name;
    private String follow_status;

    /**
     * card_type is kept as a String, so code branching on it should use equals rather than ==.
     */
    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPraise_type() {
        return praise_type;
    }

    public void setPraise_type(String praise_type) {
        this.praise_type = praise_type;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    /**
     * Returns the stored reference itself, so edits made through it change this bean's user_info.
     */
    public UserInfoBeanX getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBeanX user_info) {
        this.user_info = user_info;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getContacts_user_name() {
        return contacts_user_name;
    }

    public void setContacts_user_name(String contacts_user_name) {
        this.contacts_user_name = contacts_user_name;
    }

    /**
     * follow_status is plain text; changing it is only a setter call and notifies nothing that
     * holds this bean.
     */
    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }
}
