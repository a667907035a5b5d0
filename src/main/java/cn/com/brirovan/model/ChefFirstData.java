/*
 * A Serializable holder of a CardData list and seven strings, each reached only through its plain
 * getter and setter, with no checks or conversions.
 */
package cn.com.brirovan.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the list and its elements, so each stored CardData
 * must itself be serializable or writeObject throws NotSerializableException.
 */
public class ChefFirstData implements Serializable {

    /**
     * Null until setList is called; getList returns this same list object, so changes made through
     * either reference are shared.
     */
    private List<CardData> list;
    /**
     * None of the seven strings is parsed or validated, so whatever the caller sets, including
     * null, is returned unchanged.
     */
    private String up_year;
    private String up_month;
    private String down_year;
    private String down_month;
    private String top_img;
    private String first_date;
    private String last_date;

    public List<CardData> getList() {
        return list;
    }

    public void setList(List<CardData> list) {
        this.list = list;
    }

    public String getUp_year() {
        return up_year;
    }

    public void setUp_year(String up_year) {
        this.up_year = up_year;
    }

    public String getUp_month() {
        return up_month;
    }

    public void setUp_month(String up_month) {
        this.up_month = up_month;
    }

    public String getDown_year() {
        return down_year;
    }

    public void setDown_year(String down_year) {
        this.down_year = down_year;
    }

    public String getDown_month() {
        return down_month;
    }

    public void setDown_month(String down_month) {
        this.down_month = down_month;
    }

    public String getTop_img() {
        return top_img;
    }

    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }

    public String getFirst_date() {
        return first_date;
    }

    public void setFirst_date(String first_date) {
        this.first_date = first_date;
    }

    public String getLast_date() {
        return last_date;
    }

    public void setLast_date(String last_date) {
        this.last_date = last_date;
    }
}
