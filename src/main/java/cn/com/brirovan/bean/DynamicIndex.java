/*
 * Groups a list of HomeBottom.Food entries, a list of nested User entries and a tips string, all
 * as public fields with no accessors on the outer class. User carries profile and team fields plus
 * its own FoodUser list. Only the nested classes implement Serializable; DynamicIndex itself does
 * not.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicIndex {

    public ArrayList<HomeBottom.Food> food;
    public ArrayList<User> user;
    public String tips;

    public static class User implements Serializable{


        /**
         * Pinned to 1L, so the serialized form does not depend on a computed version id.
         */
        private static final long serialVersionUID = 1L;
        public String nick_name;
        public String headpic;
        public String uid;
        /**
         * Starts as the string "0" rather than null, so it has a value before any assignment.
         */
        public String fs = "0";//是否关注状态
        public ArrayList<FoodUser> food;

        public String role;// 角色
        public List<String> usericonlist;
        public List<FicBean> members;
        public String auth_icon;//等级小标
        public String unit;// 团队简介
        public String duty;// 职务或身份
        public List<String> experience;//团队经历

        public String v;


        /**
         * Accessors cover only auth_icon, experience, members and usericonlist; the other fields
         * are read and written directly.
         */
        public String getAuth_icon() {
            return auth_icon;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public List<String> getExperience() {
            return experience;
        }

        public List<FicBean> getMembers() {
            return members;
        }

        public void setMembers(List<FicBean> members) {
            this.members = members;
        }

        public List<String> getUsericonlist() {
            return usericonlist;
        }

        public static class FoodUser implements Serializable{
            public String food_name;
            public String id;
            public String foodpicurl;
            public String foodlive;
        }
    }
}
