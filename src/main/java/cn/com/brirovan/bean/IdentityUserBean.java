/*
 * Groups one user's profile (UseInfo) with a list of that user's food entries (FoodInfo), and both
 * are exposed through plain accessors. The outer toString embeds the nested objects' own toString
 * output, so printing one IdentityUserBean shows every UseInfo field and every FoodInfo in the
 * list.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class IdentityUserBean {

    private UseInfo user_info;
    private List<FoodInfo> food_info;

    public List<FoodInfo> getFood_info() {
        return food_info;
    }

    public UseInfo getUser_info() {
        return user_info;
    }

    public void setFood_info(List<FoodInfo> food_info) {
        this.food_info = food_info;
    }

    public void setUser_info(UseInfo user_info) {
        this.user_info = user_info;
    }

    @Override
    public String toString() {
        // String concatenation prints the literal null when user_info or food_info is unset;
        // otherwise the list is printed through each FoodInfo's toString.
        return "IdentityUserBean{" +
                "user_info=" + user_info +
                ", food_info=" + food_info +
                '}';
    }

    /**
     * A non-static inner class, so each FoodInfo keeps a reference to an enclosing
     * IdentityUserBean and cannot be created without one.
     */
    public class FoodInfo {
        private String id;
        private String foodpicurl;
        /**
         * completion is kept as a string, and no numeric parsing or range check is done here.
         */
        private String completion;

        public String getCompletion() {
            return completion;
        }

        public String getFoodpicurl() {
            return foodpicurl;
        }

        public String getId() {
            return id;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public void setFoodpicurl(String foodpicurl) {
            this.foodpicurl = foodpicurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "FoodInfo{" +
                    "id='" + id + '\'' +
                    ", foodpicurl='" + foodpicurl + '\'' +
                    ", completion='" + completion + '\'' +
                    '}';
        }
    }

    /**
     * Also a non-static inner class that needs an enclosing IdentityUserBean. All of its eight
     * fields are strings, including sex and isauth, and none are checked.
     */
    public class UseInfo {
        private String usr_pic;
        private String sex;
        private String unit;
        private String cuisine;
        private String dutyname;
        private String piccard;
        private String picwork;
        private String isauth;

        public String getCuisine() {
            return cuisine;
        }

        public String getDutyname() {
            return dutyname;
        }

        public String getIsauth() {
            return isauth;
        }

        public String getPiccard() {
            return piccard;
        }

        public String getPicwork() {
            return picwork;
        }

        public String getSex() {
            return sex;
        }

        public String getUnit() {
            return unit;
        }

        public String getUsr_pic() {
            return usr_pic;
        }

        public void setCuisine(String cuisine) {
            this.cuisine = cuisine;
        }

        public void setDutyname(String dutyname) {
            this.dutyname = dutyname;
        }

        public void setIsauth(String isauth) {
            this.isauth = isauth;
        }

        public void setPiccard(String piccard) {
            this.piccard = piccard;
        }

        public void setPicwork(String picwork) {
            this.picwork = picwork;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        /**
         * Each field is printed in single quotes, so an unset field appears as 'null'.
         */
        @Override
        public String toString() {
            return "UseInfo{" +
                    "usr_pic='" + usr_pic + '\'' +
                    ", sex='" + sex + '\'' +
                    ", unit='" + unit + '\'' +
                    ", cuisine='" + cuisine + '\'' +
                    ", dutyname='" + dutyname + '\'' +
                    ", piccard='" + piccard + '\'' +
                    ", picwork='" + picwork + '\'' +
                    ", isauth='" + isauth + '\'' +
                    '}';
        }
    }
}
