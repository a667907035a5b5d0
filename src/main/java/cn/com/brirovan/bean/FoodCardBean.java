/*
 * Gathers the texts, image references and a list of FicBean items for one recipe share card into a
 * single Serializable object. Each field is public and is also reachable through a getter and a
 * setter that read or write it directly.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 食谱分享卡片内容
 */
public class FoodCardBean implements Serializable {

    /**
     * All image values here are plain strings; the class does not check or load them.
     */
    public String imgLabel;
    public String imgIcon;
    public String foodTitle;
    public String foodDetials;
    public String imgBg;
    public String imgHeader;
    public String name;
    public String subName;
    public String foodUrl;
    /**
     * foodId is a String, so ids are compared as text and an unset id is null.
     */
    public String foodId;
    /**
     * Serializing a card also writes this list, so the List implementation stored here and every
     * FicBean in it must be serializable; otherwise writing the card throws
     * NotSerializableException. A null list is allowed and stays null.
     */
    public List<FicBean> ficList;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this card.
     */
    public List<FicBean> getFicList() {
        return ficList;
    }

    public String getFoodDetials() {
        return foodDetials;
    }

    public String getFoodId() {
        return foodId;
    }

    public String getFoodTitle() {
        return foodTitle;
    }

    public String getFoodUrl() {
        return foodUrl;
    }

    public String getImgBg() {
        return imgBg;
    }

    public String getImgHeader() {
        return imgHeader;
    }

    public String getImgIcon() {
        return imgIcon;
    }

    public String getImgLabel() {
        return imgLabel;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller also change the
     * card.
     */
    public void setFicList(List<FicBean> ficList) {
        this.ficList = ficList;
    }

    public void setFoodDetials(String foodDetials) {
        this.foodDetials = foodDetials;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public void setFoodTitle(String foodTitle) {
        this.foodTitle = foodTitle;
    }

    public void setFoodUrl(String foodUrl) {
        this.foodUrl = foodUrl;
    }

    public void setImgBg(String imgBg) {
        this.imgBg = imgBg;
    }

    public void setImgHeader(String imgHeader) {
        this.imgHeader = imgHeader;
    }

    public void setImgIcon(String imgIcon) {
        this.imgIcon = imgIcon;
    }

    public void setImgLabel(String imgLabel) {
        this.imgLabel = imgLabel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
