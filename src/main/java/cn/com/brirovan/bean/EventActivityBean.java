/*
 * Holds one activity or vote entry as nine string fields and passes it between Android components
 * as a Parcelable. The nine-argument constructor or the setters fill it, and every field stays
 * null until assigned. writeToParcel writes the fields in a fixed order. The protected Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor when the
 * platform rebuilds the object.
 */
package cn.com.brirovan.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EventActivityBean implements Parcelable {


    /**
     * 活动id
     */
    private String id;

    /**
     *  活动标题
     */
    private String title;

    /**
     * 活动封面
     */
    private String cover_img;

    /**
     * 活动/投票状态
     */
    private String activity_status;

    /**
     * 参与人数
     */
    private String join_num;

    /**
     * 活动/投票时间
     */
    private String time;

    /**
     * skuid, join_num and the other values are all kept as strings, and this class never parses
     * them, so number handling falls to the caller.
     */
    private String skuid;

    private String des;

    /**
     * link is written to and read from the parcel last, after des, and shares the same null
     * handling as the other strings.
     */
    private String link;

    /**
     * Leaves every field null; the setters fill it in afterwards, field by field.
     */
    public EventActivityBean() {
    }

    public String getActivity_status() {
        return activity_status;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getDes() {
        return des;
    }

    public String getId() {
        return id;
    }

    public String getJoin_num() {
        return join_num;
    }

    public String getLink() {
        return link;
    }

    public String getSkuid() {
        return skuid;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "EventActivityBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cover_img='" + cover_img + '\'' +
                ", activity_status='" + activity_status + '\'' +
                ", join_num='" + join_num + '\'' +
                ", time='" + time + '\'' +
                ", skuid='" + skuid + '\'' +
                ", des='" + des + '\'' +
                ", link='" + link +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the nine written values is a file descriptor; all are plain
        // strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads values in exactly this sequence, so adding
        // or moving a field means changing both places. If this side swapped title and cover_img,
        // the reading side would put the image value into title and the title into cover_img.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover_img);
        dest.writeString(this.activity_status);
        dest.writeString(this.join_num);
        dest.writeString(this.time);
        dest.writeString(this.skuid);
        dest.writeString(this.des);
        dest.writeString(this.link);
    }

    /**
     * Assigns the arguments in the same order as the parcel layout; all nine are positional
     * strings, so swapping two of them at a call site still compiles and silently stores values in
     * the wrong fields.
     */
    public EventActivityBean(String id, String title, String cover_img, String activity_status, String join_num, String time, String skuid, String des, String link) {
        this.id = id;
        this.title = title;
        this.cover_img = cover_img;
        this.activity_status = activity_status;
        this.join_num = join_num;
        this.time = time;
        this.skuid = skuid;
        this.des = des;
        this.link = link;
    }

    /**
     * Mirrors writeToParcel read for read, so the Parcel must have been written by this class; a
     * null string written there comes back as null here.
     */
    protected EventActivityBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.cover_img = in.readString();
        this.activity_status = in.readString();
        this.join_num = in.readString();
        this.time = in.readString();
        this.skuid = in.readString();
        this.des = in.readString();
        this.link = in.readString();
    }

    /**
     * The Parcelable contract requires this exact public static name; the platform looks it up to
     * rebuild instances from a Parcel.
     */
    public static final Creator<EventActivityBean> CREATOR = new Creator<EventActivityBean>() {
        @Override
        public EventActivityBean createFromParcel(Parcel source) {
            return new EventActivityBean(source);
        }

        @Override
        public EventActivityBean[] newArray(int size) {
            // Returns an array of the given length with all slots null; for size 3 the caller gets
            // three empty slots to fill.
            return new EventActivityBean[size];
        }
    };
}
