/*
 * Holds a user's profile strings (uid, nickname, head picture, auth icon, unit, duty) plus an int
 * watermark_location, and lets Android carry it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel is read
 * back by position. CREATOR is what the platform calls to rebuild an instance from that data.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfoBean implements Parcelable {
    /**
     * Every String stays null and watermark_location stays 0 until the setters or the full
     * constructor fill them.
     */
    public UserInfoBean() {
    }

    public UserInfoBean(String uid, String nick_name, String headpic, String auth_icon, String unit, String duty, int watermark_location) {
        this.uid = uid;
        this.nick_name = nick_name;
        this.headpic = headpic;
        this.auth_icon = auth_icon;
        this.unit = unit;
        this.duty = duty;
        this.watermark_location = watermark_location;

    }

    private String uid;
    private String nick_name;
    private String headpic;
    private String auth_icon;
    private String unit;
    private String duty;
    private int watermark_location;

    public String getAuth_icon() {
        return auth_icon;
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

    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public int getWatermark_location() {
        return watermark_location;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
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

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWatermark_location(int watermark_location) {
        this.watermark_location = watermark_location;
    }

    /**
     * Prints the six String fields only; watermark_location does not appear in the result.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "uid='" + uid + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", headpic='" + headpic + '\'' +
                ", auth_icon='" + auth_icon + '\'' +
                ", unit='" + unit + '\'' +
                ", duty='" + duty + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that nothing in the written data is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven values in a fixed order: six strings, then the int. Parcel.writeString
        // accepts null and readString hands it back as null, so unset fields survive the round
        // trip.
        dest.writeString(this.uid);
        dest.writeString(this.nick_name);
        dest.writeString(this.headpic);
        dest.writeString(this.auth_icon);
        dest.writeString(this.unit);
        dest.writeString(this.duty);
        dest.writeInt(this.watermark_location);
    }

    /**
     * Follows writeToParcel step for step. Adding or reordering a field in only one of the two
     * places shifts every later read; for example, the int would then be read from where string
     * data was written.
     */
    protected UserInfoBean(Parcel in) {
        this.uid = in.readString();
        this.nick_name = in.readString();
        this.headpic = in.readString();
        this.auth_icon = in.readString();
        this.unit = in.readString();
        this.duty = in.readString();
        this.watermark_location = in.readInt();
    }

    /**
     * createFromParcel routes to the protected Parcel constructor, and newArray lets the platform
     * allocate typed arrays when a Parcel holds an array of these beans.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
