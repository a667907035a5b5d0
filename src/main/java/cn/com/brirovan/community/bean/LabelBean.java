/*
 * Parcelable holder of six strings (name, items, title, id, des, skuid) that can be put in an
 * Intent or Bundle; writeToParcel and the Parcel constructor move the fields in the same fixed
 * order.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class LabelBean implements Parcelable {

    private String name;
    /**
     * items is a single String, not a list; any structure inside it is left to the caller.
     */
    private String items;
    private String title;
    private String id;
    private String des;
    private String skuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public LabelBean() {
    }

    /**
     * Field order here must mirror writeToParcel; a new field needs a matching read and write at
     * the same place in both.
     */
    protected LabelBean(Parcel in) {
        name = in.readString();
        items = in.readString();
        title = in.readString();
        id = in.readString();
        des = in.readString();
        skuid = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(items);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(des);
        dest.writeString(skuid);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Must keep the exact name CREATOR and stay public static final for Parcel to rebuild the
     * bean.
     */
    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel in) {
            return new LabelBean(in);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
