/*
 * Holds a card id, an action type and a nested FoldListBean, and lets them pass through a Parcel.
 * writeToParcel writes the two strings and then the nested bean. The Parcel constructor reads them
 * back in that same order, so the two methods must change together. CREATOR is the hook Android
 * uses to rebuild single instances and arrays from a Parcel.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 折叠实体类
 */
public class FoldListPicBean implements Parcelable {
    private String card_id;//折叠的id块
    private String action_type;//折叠的动作类型
    private FoldListBean fold_list_bean;//动作中的列表详情实体

    /**
     * Reads in the same order writeToParcel writes: card_id, action_type, then the bean.
     * FoldListBean's class loader lets the nested object be found and rebuilt.
     */
    protected FoldListPicBean(Parcel in) {
        card_id = in.readString();
        action_type = in.readString();
        fold_list_bean = in.readParcelable(FoldListBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR, so it cannot be renamed.
     */
    public static final Creator<FoldListPicBean> CREATOR = new Creator<FoldListPicBean>() {
        @Override
        public FoldListPicBean createFromParcel(Parcel in) {
            return new FoldListPicBean(in);
        }

        @Override
        public FoldListPicBean[] newArray(int size) {
            return new FoldListPicBean[size];
        }
    };

    public static Creator<FoldListPicBean> getCREATOR() {
        return CREATOR;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getCard_id() {
        return card_id;
    }

    public FoldListBean getFold_list_bean() {
        return fold_list_bean;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setFold_list_bean(FoldListBean fold_list_bean) {
        this.fold_list_bean = fold_list_bean;
    }

    @Override
    public String toString() {
        // The nested bean appears through its own toString, wrapped in quotes like the strings.
        return "FoldListPicBean{" +
            "card_id='" + card_id + '\'' +
            ", action_type='" + action_type + '\'' +
            ", fold_list_bean='" + fold_list_bean + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because the fields hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_id);
        dest.writeString(action_type);
        // The caller's flags are passed on so the nested bean is written under the same rules.
        dest.writeParcelable(fold_list_bean, flags);
    }

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public FoldListPicBean() {
    }

    public FoldListPicBean(String card_id, String action_type, FoldListBean fold_list_bean) {
        this.card_id = card_id;
        this.action_type = action_type;
        this.fold_list_bean = fold_list_bean;
    }
}
