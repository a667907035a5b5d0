/*
 * Plain serializable holder of nine string values, each with a getter and setter that store and
 * return it unchanged; nothing is validated, so every value stays null until set.
 */
package cn.com.brirovan.community.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field breaks reading of instances serialized before the change; the nested FoodBean
 * in RecommendedUserListBean inherits all of this.
 */
public class FoodBean implements Serializable {

    private String pic_url;
    private String foodlive;
    private String id;
    private String firstpic;
    private String food_name;
    private String jianjie1;
    private String food_like;
    private String nick_name;
    private String foodpicurl;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getFoodlive() {
        return foodlive;
    }

    public void setFoodlive(String foodlive) {
        this.foodlive = foodlive;
    }

    /**
     * id is text like the rest, so compare it with equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getJianjie1() {
        return jianjie1;
    }

    public void setJianjie1(String jianjie1) {
        this.jianjie1 = jianjie1;
    }

    public String getFood_like() {
        return food_like;
    }

    public void setFood_like(String food_like) {
        this.food_like = food_like;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFoodpicurl() {
        return foodpicurl;
    }

    public void setFoodpicurl(String foodpicurl) {
        this.foodpicurl = foodpicurl;
    }
}
