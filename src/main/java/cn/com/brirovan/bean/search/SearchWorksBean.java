/*
 * Holds one search result as text fields plus a list of cuisine strings; each getter returns its
 * field as stored and each setter overwrites it with no checks, so any field reads null until set.
 */
package cn.com.brirovan.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields; adding, removing or
 * renaming a field makes earlier serialized copies fail to read back.
 */
public class SearchWorksBean implements Serializable {

    private String firstpic;
    private String food_name;
    private String material;
    /**
     * setCuisines keeps the caller's list itself, so later changes to that list show through
     * getCuisines.
     */
    private List<String> cuisines;
    /**
     * likenum is text; a caller needing a number must parse it and cope with null.
     */
    private String likenum;
    private String nick_name;
    private String foodlive;
    private String id;

    public String getFirstpic() {
        return firstpic;
    }

    public void setFirstpic(String firstpic) {
        this.firstpic = firstpic;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public List<String> getCuisines() {
        return cuisines;
    }

    public void setCuisines(List<String> cuisines) {
        this.cuisines = cuisines;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFoodlive() {
        return foodlive;
    }

    public void setFoodlive(String foodlive) {
        this.foodlive = foodlive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
