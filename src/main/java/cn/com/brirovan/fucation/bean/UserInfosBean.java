/*
 * A Parcelable user record with ten String fields and a getter and a setter for each. The only
 * constructor is the protected Parcel one, so outside code gets instances through CREATOR.
 * writeToParcel and that constructor must handle the fields in the same order.
 */
package cn.com.brirovan.fucation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfosBean implements Parcelable {

    private String uid;
    private String nick_name;
    private String headpic;
    private String auth_icon;
    private String unit;
    private String duty;
    private String role;
    private String brief;
    /**
     * Reads the fields back in the same order writeToParcel writes them, ending with
     * avatar_pendant. Any field added here must be added at the same place in both methods.
     */
    private String slogan;
    private String avatar_pendant;


    public String getAuth_icon() {
        return auth_icon;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public String getBrief() {
        return brief;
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

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    @Override
    public String toString() {
        return "UserInfosBean{" +
                "uid='" + uid + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", headpic='" + headpic + '\'' +
                ", auth_icon='" + auth_icon + '\'' +
                ", unit='" + unit + '\'' +
                ", duty='" + duty + '\'' +
                ", role='" + role + '\'' +
                ", brief='" + brief + '\'' +
                ", slogan='" + slogan + '\'' +
                ", avatar_pendant='" + avatar_pendant + '\'' +
                '}';
    }

    protected UserInfosBean(Parcel in) {
        this.uid = in.readString();
        this.nick_name = in.readString();
        this.headpic = in.readString();
        this.auth_icon = in.readString();
        this.unit = in.readString();
        this.duty = in.readString();
        this.role = in.readString();
        this.brief = in.readString();
        this.slogan = in.readString();
        this.avatar_pendant = in.readString();
    }

    /**
     * The framework looks up CREATOR by name, so it must stay public static final.
     */
    public static final Creator<UserInfosBean> CREATOR = new Creator<UserInfosBean>() {
        @Override
        public UserInfosBean createFromParcel(Parcel in) {
            return new UserInfosBean(in);
        }

        @Override
        public UserInfosBean[] newArray(int size) {
            // Returns an array of the requested size, with all slots null.
            return new UserInfosBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    /**
     * writeString also accepts null, so fields that were never set survive the round trip as null.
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
        dest.writeString(this.avatar_pendant);
    }
}
