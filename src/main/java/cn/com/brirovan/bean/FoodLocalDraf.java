/*
 * Keeps a recipe preview draft on the device. It holds single values such as name, content,
 * timestamps and the draft id. It also holds FoodviewItem lists for ingredients, accessories and
 * seasoning, KandV lists for cuisines and dishes, and string lists for pictures and steps. It
 * implements neither Serializable nor Parcelable and holds no logic: each accessor reads or writes
 * one field directly.
 */
package cn.com.brirovan.bean;

import java.util.List;

/**
 * 食谱预览的本地草稿
 */
public class FoodLocalDraf {

    /**
     * accessories : [{"accessories_name":"444","sort":0}]
     * add_time : 1566208358
     * content : <p>44</p>
     * created_date : 2019-08-19 16:05:24
     * cuisines : []
     * dishes : []
     * draft_id : 0c183dd5ee990b18
     * foodlivename :
     * foodlivepicname :
     * ingredients : [{"ingredients_name":"33","sort":0,"unit_name":"33"}]
     * name : 11
     * number : 111
     * piclist : []
     * seasoning : [{"seasoning_name":"44","sort":0,"unit_name":"44"}]
     * step : ["44"]
     */

    private String add_time;
    /**
     * add_time, created_date and draft_id are Strings, while number is an int; a number never set
     * reads as 0, whereas every String and List field reads as null until assigned.
     */
    private String content;
    private String created_date;
    private String draft_id;
    private String foodlivename;
    private String foodlivepicname;
    private String name;
    /**
     * number is the only primitive field, so it cannot express an absent value the way the String
     * fields can with null.
     */
    private int number;
    /**
     * accessories, ingredients and seasoning share the FoodviewItem type, so one item class
     * describes all three sections of the draft.
     */
    private List<FoodviewItem> accessories;
    /**
     * cuisines and dishes hold KandV pairs, a different element type from the three item lists
     * above.
     */
    private List<KandV> cuisines;
    private List<KandV> dishes;
    private List<FoodviewItem> ingredients;
    private List<String> piclist;
    private List<FoodviewItem> seasoning;
    /**
     * Steps are plain strings, one per list entry, kept in list order.
     */
    private List<String> step;

    /**
     * Each list getter hands back the stored list, not a copy, so editing the returned list edits
     * the draft.
     */
    public List<FoodviewItem> getAccessories() {
        return accessories;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_date() {
        return created_date;
    }

    public List<KandV> getCuisines() {
        return cuisines;
    }

    public List<KandV> getDishes() {
        return dishes;
    }

    public String getDraft_id() {
        return draft_id;
    }

    public String getFoodlivename() {
        return foodlivename;
    }

    public String getFoodlivepicname() {
        return foodlivepicname;
    }

    public List<FoodviewItem> getIngredients() {
        return ingredients;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public List<FoodviewItem> getSeasoning() {
        return seasoning;
    }

    public List<String> getStep() {
        return step;
    }

    public void setAccessories(List<FoodviewItem> accessories) {
        this.accessories = accessories;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCuisines(List<KandV> cuisines) {
        this.cuisines = cuisines;
    }

    public void setDishes(List<KandV> dishes) {
        this.dishes = dishes;
    }

    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    public void setFoodlivename(String foodlivename) {
        this.foodlivename = foodlivename;
    }

    public void setFoodlivepicname(String foodlivepicname) {
        this.foodlivepicname = foodlivepicname;
    }

    public void setIngredients(List<FoodviewItem> ingredients) {
        this.ingredients = ingredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Setters store the caller's list reference as it is, so later changes to that list also
     * change the draft; pass a new list when the draft must not follow the caller's edits.
     */
    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    public void setSeasoning(List<FoodviewItem> seasoning) {
        this.seasoning = seasoning;
    }

    public void setStep(List<String> step) {
        this.step = step;
    }
}
