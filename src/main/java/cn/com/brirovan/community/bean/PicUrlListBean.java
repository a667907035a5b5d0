/*
 * Parcelable holder of six strings for one picture entry, including its URLs and its width and
 * height, so it can be passed in an Intent or Bundle. writeToParcel and the Parcel constructor
 * move the six fields in one matching order.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class PicUrlListBean implements Parcelable {

    private String pictureNickName;
    private String foodlive;
    /**
     * width and height are strings, so a caller using them for sizing must parse them and handle
     * null or non-numeric text itself.
     */
    private String width;
    private String height;
    private String picurl;
    private String picurl_photo;

    public String getPictureNickName() {
        return pictureNickName;
    }

    public void setPictureNickName(String pictureNickName) {
        this.pictureNickName = pictureNickName;
    }

    public String getFoodlive() {
        return foodlive;
    }

    public void setFoodlive(String foodlive) {
        this.foodlive = foodlive;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicurl_photo() {
        return picurl_photo;
    }

    public void setPicurl_photo(String picurl_photo) {
        this.picurl_photo = picurl_photo;
    }

    public PicUrlListBean() {
    }

    /**
     * Reads follow writeToParcel's order field for field; reordering either side swaps values
     * between fields without raising any error.
     */
    protected PicUrlListBean(Parcel in) {
        pictureNickName = in.readString();
        foodlive = in.readString();
        width = in.readString();
        height = in.readString();
        picurl = in.readString();
        picurl_photo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pictureNickName);
        dest.writeString(foodlive);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(picurl);
        dest.writeString(picurl_photo);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence zero.
        return 0;
    }

    /**
     * Parcel locates this creator by the name CREATOR, also when it rebuilds arrays through
     * newArray.
     */
    public static final Creator<PicUrlListBean> CREATOR = new Creator<PicUrlListBean>() {
        @Override
        public PicUrlListBean createFromParcel(Parcel in) {
            return new PicUrlListBean(in);
        }

        @Override
        public PicUrlListBean[] newArray(int size) {
            return new PicUrlListBean[size];
        }
    };
}
