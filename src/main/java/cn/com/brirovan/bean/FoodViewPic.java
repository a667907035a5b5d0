/*
 * Holds three picture-related strings, set through one of three constructors or the setters and
 * printed by toString; it is Serializable, so its strings are written out with it.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class FoodViewPic implements Serializable {
    public FoodViewPic() {
    }

    /**
     * Sets only foodurl_photo; foodurl and imgname stay null until their setters run.
     */
    public FoodViewPic(String foodurl_photo) {
        this.foodurl_photo = foodurl_photo;
    }

    public FoodViewPic(String foodurl, String foodurl_photo, String imgname) {
        this.foodurl = foodurl;
        this.foodurl_photo = foodurl_photo;
        this.imgname = imgname;
    }

    private String foodurl;

    private String foodurl_photo;

    private String imgname;

    public String getFoodurl() {
        return foodurl;
    }

    public String getFoodurl_photo() {
        return foodurl_photo;
    }

    public String getImgname() {
        return imgname;
    }

    public void setFoodurl(String foodurl) {
        this.foodurl = foodurl;
    }

    public void setFoodurl_photo(String foodurl_photo) {
        this.foodurl_photo = foodurl_photo;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    /**
     * Null fields print as the text null inside the quotes, for example foodurl='null'.
     */
    @Override
    public String toString() {
        return "FoodViewPic{" +
                "foodurl='" + foodurl + '\'' +
                ", foodurl_photo='" + foodurl_photo + '\'' +
                ", imgname='" + imgname + '\'' +
                '}';
    }
}
