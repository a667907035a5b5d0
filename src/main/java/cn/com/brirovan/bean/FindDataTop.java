/*
 * Holds the top part of a page: one trial entry, two FindDataBase lists (banner and menu) and two
 * KandV lists (hotsearch and keywords), each exposed through a plain getter and setter and null
 * until set.
 */
package cn.com.brirovan.bean;

import java.util.ArrayList;

/**
 * 顶部段落
 */
public class FindDataTop{

    private FindDataBase trial;
    private ArrayList<FindDataBase> banner;
    private ArrayList<KandV> hotsearch;
    private ArrayList<KandV> keywords;
    private ArrayList<FindDataBase> menu;

    public ArrayList<FindDataBase> getBanner() {
        return banner;
    }

    public ArrayList<KandV> getHotsearch() {
        return hotsearch;
    }

    public ArrayList<KandV> getKeywords() {
        return keywords;
    }

    public ArrayList<FindDataBase> getMenu() {
        return menu;
    }

    public FindDataBase getTrial() {
        return trial;
    }

    public void setBanner(ArrayList<FindDataBase> banner) {
        this.banner = banner;
    }

    public void setHotsearch(ArrayList<KandV> hotsearch) {
        this.hotsearch = hotsearch;
    }

    public void setKeywords(ArrayList<KandV> keywords) {
        this.keywords = keywords;
    }

    public void setMenu(ArrayList<FindDataBase> menu) {
        this.menu = menu;
    }

    public void setTrial(FindDataBase trial) {
        this.trial = trial;
    }
}
