/*
 * Holds one user profile as public fields: strings plus three lists of cuisine entries, food
 * entries and plain strings. There are no accessors, so callers read and write the fields
 * directly. The class and its two nested holders are all Serializable.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {

    public String headpic_l;
    public String uid;
    public String headpic;
    public String nick_name;
    public String unit;
    public String duty;
    /**
     * Elements are instances of the inner Cuisine class. The list is null until assigned, since
     * nothing here creates it.
     */
    public ArrayList<Cuisine> cuisines;
    public String test;

    public String bgpic;
    public String fs;
    public String role;
    public String sex;
    public String usr_now_country;
    public String likenum;
    public String follownum;
    public String funsnum;
    public String zannum;
    public String isauth;
    public String v;
    public String province;
    public String city;
    public String nowprovince;
    public String nowcountry;
    public String country;
    public String nowcity;
    public ArrayList<String> experience;
    public ArrayList<FoodList> foodlist;

    /**
     * Non-static inner class, so each instance keeps a hidden reference to its enclosing User.
     * Java serialization writes that User along with it. It has no toString, so inside
     * User.toString each element prints as class name and hash code.
     */
    public class Cuisine implements Serializable {
        public String id;
        public String name;
    }

    /**
     * Same shape as Cuisine: an inner class tied to its enclosing User. With no toString of its
     * own, it prints as class name and hash code.
     */
    public class FoodList implements Serializable {
        public String id;
        public String foodpicurl;
        public String food_name;
    }

    /**
     * Prints every field under the label Data rather than User, with strings quoted and lists
     * shown through ArrayList.toString.
     */
    @Override
    public String toString() {
        return "Data{" +
                "headpic_l='" + headpic_l + '\'' +
                ", uid='" + uid + '\'' +
                ", headpic='" + headpic + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", unit='" + unit + '\'' +
                ", duty='" + duty + '\'' +
                ", cuisines=" + cuisines +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", nowprovince='" + nowprovince + '\'' +
                ", nowcountry='" + nowcountry + '\'' +
                ", country='" + country + '\'' +
                ", nowcity='" + nowcity + '\'' +
                ", isauth='" + isauth + '\'' +
                ", v='" + v + '\'' +
                ", experience=" + experience +
                ", foodlist=" + foodlist +
                ", bgpic='" + bgpic + '\'' +
                ", fs='" + fs + '\'' +
                ", role='" + role + '\'' +
                ", sex='" + sex + '\'' +
                ", usr_now_country='" + usr_now_country + '\'' +
                ", likenum='" + likenum + '\'' +
                ", follownum='" + follownum + '\'' +
                ", funsnum='" + funsnum + '\'' +
                ", zannum='" + zannum + '\'' +
                ", test='" + test + '\'' +
                '}';
    }
}
