/*
 * Parcelable holder of a description, a picture URL, a skuid and a list of UserinfosBean entries,
 * so the bean can travel in an Intent or Bundle. writeToParcel writes the four values in one fixed
 * order, and the Parcel constructor reads them back in that same order. The nested list is
 * flattened and rebuilt through UserinfosBean's own CREATOR.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.List;

public class FoldListBean implements Parcelable {

    private String des;
    private String pic_url;
    /**
     * Elements must be UserinfosBean so that writeTypedList and createTypedArrayList can flatten
     * and rebuild them.
     */
    private List<UserinfosBean> user_infos;
    private String skuid;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public List<UserinfosBean> getUser_infos() {
        return user_infos;
    }

    public void setUser_infos(List<UserinfosBean> user_infos) {
        this.user_infos = user_infos;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public FoldListBean() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two lines would silently put one
     * string into another field.
     */
    protected FoldListBean(Parcel in) {
        des = in.readString();
        pic_url = in.readString();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        user_infos = in.createTypedArrayList(UserinfosBean.CREATOR);
        skuid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(des);
        dest.writeString(pic_url);
        dest.writeTypedList(user_infos);
        dest.writeString(skuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this creator by the exact name CREATOR when unparcelling, so it must stay
     * public static final.
     */
    public static final Creator<FoldListBean> CREATOR = new Creator<FoldListBean>() {
        @Override
        public FoldListBean createFromParcel(Parcel in) {
            return new FoldListBean(in);
        }

        @Override
        public FoldListBean[] newArray(int size) {
            return new FoldListBean[size];
        }
    };

    public static class UserinfosBean implements Parcelable {

        private String uid;
        private String nick_name;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public UserinfosBean() {
        }

        /**
         * Reads uid then nick_name, matching the write order below.
         */
        protected UserinfosBean(Parcel in) {
            uid = in.readString();
            nick_name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uid);
            dest.writeString(nick_name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UserinfosBean> CREATOR = new Creator<UserinfosBean>() {
            @Override
            public UserinfosBean createFromParcel(Parcel in) {
                return new UserinfosBean(in);
            }

            @Override
            public UserinfosBean[] newArray(int size) {
                return new UserinfosBean[size];
            }
        };
    }
}
