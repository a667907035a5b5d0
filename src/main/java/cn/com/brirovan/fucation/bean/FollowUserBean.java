/*
 * A user record that travels between Android components as a Parcelable, with twelve String fields
 * and a getter and a setter for each. writeToParcel and the Parcel constructor handle the same
 * fields in the same order, and CREATOR links the two for the framework. Any field added, removed
 * or moved must change both methods the same way, or later values are read into the wrong fields.
 */
package cn.com.brirovan.fucation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FollowUserBean implements Parcelable {

    private String uid;
    private String nick_name;
    private String headpic;
    private String auth_icon;
    private String unit;
    private String duty;
    private String role;
    private String brief;
    private String slogan;
    private String des;
    private String pic_url;
    private String avatar_pendant;

    /**
     * Used to create an empty record that is then filled through the setters, so every field
     * starts as null.
     */
    public FollowUserBean() {
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public String getBrief() {
        return brief;
    }

    public String getDes() {
        return des;
    }

    public String getDuty() {
        return duty;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getRole() {
        return role;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Lists eleven fields, and avatar_pendant does not appear in the output.
     */
    @Override
    public String toString() {
        return "FollowUserBean{" +
                "uid='" + uid + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", headpic='" + headpic + '\'' +
                ", auth_icon='" + auth_icon + '\'' +
                ", unit='" + unit + '\'' +
                ", duty='" + duty + '\'' +
                ", role='" + role + '\'' +
                ", brief='" + brief + '\'' +
                ", slogan='" + slogan + '\'' +
                ", des='" + des + '\'' +
                ", pic_url='" + pic_url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor. avatar_pendant is written last.
     * writeString accepts null, so fields that were never set come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.nick_name);
        dest.writeString(this.headpic);
        dest.writeString(this.auth_icon);
        dest.writeString(this.unit);
        dest.writeString(this.duty);
        dest.writeString(this.role);
        dest.writeString(this.brief);
        dest.writeString(this.slogan);
        dest.writeString(this.des);
        dest.writeString(this.pic_url);
        dest.writeString(this.avatar_pendant);
    }

    /**
     * Sets eleven fields. avatar_pendant stays null until setAvatar_pendant is called.
     */
    public FollowUserBean(String uid, String nick_name, String headpic, String auth_icon, String unit, String duty, String role, String brief, String slogan, String des, String pic_url) {
        this.uid = uid;
        this.nick_name = nick_name;
        this.headpic = headpic;
        this.auth_icon = auth_icon;
        this.unit = unit;
        this.duty = duty;
        this.role = role;
        this.brief = brief;
        this.slogan = slogan;
        this.des = des;
        this.pic_url = pic_url;
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reading in any other
     * order would mix the values up.
     */
    protected FollowUserBean(Parcel in) {
        this.uid = in.readString();
        this.nick_name = in.readString();
        this.headpic = in.readString();
        this.auth_icon = in.readString();
        this.unit = in.readString();
        this.duty = in.readString();
        this.role = in.readString();
        this.brief = in.readString();
        this.slogan = in.readString();
        this.des = in.readString();
        this.pic_url = in.readString();
        this.avatar_pendant = in.readString();
    }

    /**
     * The framework finds CREATOR by name to rebuild instances, so the field must stay public
     * static final and keep this name.
     */
    public static final Parcelable.Creator<FollowUserBean> CREATOR = new Parcelable.Creator<FollowUserBean>() {
        @Override
        public FollowUserBean createFromParcel(Parcel source) {
            return new FollowUserBean(source);
        }

        @Override
        public FollowUserBean[] newArray(int size) {
            // Supplies a typed array of the given size, with every slot null.
            return new FollowUserBean[size];
        }
    };
}
