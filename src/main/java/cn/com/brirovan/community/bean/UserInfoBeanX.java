/*
 * Holds a second user-profile shape that adds role, isauth, unit_duty and a members list, and
 * makes it a Parcelable. Nine string fields pass through writeToParcel and the Parcel constructor
 * in one fixed order. members is not written, so a copy rebuilt from a Parcel has members null
 * until setMembers is called. The only constructor takes a Parcel, so code outside this package
 * and its subclasses gets instances through CREATOR.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfoBeanX implements Parcelable {
    private String uid;
    private String nick_name;
    private String unit;
    private String role;
    private String isauth;
    private String head_pic;
    private String auth_icon;
    private String duty;
    private String unit_duty;
    /**
     * Its element type is unknown (List<?>). getMembers returns the stored reference itself, and
     * toString prints it through the list's own toString.
     */
    private List<?> members;

    /**
     * Reads exactly the nine strings in the order writeToParcel writes them; members keeps its
     * default null.
     */
    protected UserInfoBeanX(Parcel in) {
        uid = in.readString();
        nick_name = in.readString();
        unit = in.readString();
        role = in.readString();
        isauth = in.readString();
        head_pic = in.readString();
        auth_icon = in.readString();
        duty = in.readString();
        unit_duty = in.readString();
    }

    /**
     * createFromParcel passes the Parcel to the protected constructor, and newArray gives the
     * platform a correctly typed array of the requested size.
     */
    public static final Creator<UserInfoBeanX> CREATOR = new Creator<UserInfoBeanX>() {
        @Override
        public UserInfoBeanX createFromParcel(Parcel in) {
            return new UserInfoBeanX(in);
        }

        @Override
        public UserInfoBeanX[] newArray(int size) {
            return new UserInfoBeanX[size];
        }
    };

    public String getAuth_icon() {
        return auth_icon;
    }

    public String getDuty() {
        return duty;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getIsauth() {
        return isauth;
    }

    public List<?> getMembers() {
        return members;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public void setMembers(List<?> members) {
        this.members = members;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    @Override
    public String toString() {
        return "UserInfoBeanX{" +
                "uid='" + uid + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", unit='" + unit + '\'' +
                ", role='" + role + '\'' +
                ", isauth='" + isauth + '\'' +
                ", head_pic='" + head_pic + '\'' +
                ", auth_icon='" + auth_icon + '\'' +
                ", duty='" + duty + '\'' +
                ", unit_duty='" + unit_duty + '\'' +
                ", members=" + members +
                '}';
    }

    /**
     * Returning 0 declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: uid, nick_name, unit, role, isauth, head_pic,
        // auth_icon, duty, unit_duty. Swapping two lines here silently swaps those two values on
        // the receiving side.
        dest.writeString(uid);
        dest.writeString(nick_name);
        dest.writeString(unit);
        dest.writeString(role);
        dest.writeString(isauth);
        dest.writeString(head_pic);
        dest.writeString(auth_icon);
        dest.writeString(duty);
        dest.writeString(unit_duty);
    }
}
