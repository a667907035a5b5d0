/*
 * Carries one comment as a nick name and its text, and moves it through an Android Parcel.
 * writeToParcel writes the two strings in a fixed order, CREATOR hands the parcel to the protected
 * constructor, and that constructor reads them back in the same order.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于封装对于数据的封装
 */
public class CommentBean implements Parcelable {

    private String nick_name;//人名
    private String comment;//内容

    /**
     * Leaves both fields null until the setters run.
     */
    public CommentBean() {
    }

    public String getComment() {
        return comment;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    @Override
    public String toString() {
        return "CommentBean{" +
                "nick_name='" + nick_name + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nick_name);
        parcel.writeString(comment);
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel parcel) {
            return new CommentBean(parcel);
        }

        @Override
        public CommentBean[] newArray(int i) {
            return new CommentBean[i];
        }
    };

    public CommentBean(String nick_name, String comment) {
        this.nick_name = nick_name;
        this.comment = comment;
    }

    /**
     * The reads must follow the write order; swapping them would put the text into nick_name and
     * the name into comment.
     */
    protected CommentBean(Parcel parcel) {
        nick_name = parcel.readString();
        comment = parcel.readString();
    }
}
