/*
 * Holds a titled group with an integer position and a list of FindData4UData entries.
 * FindData4UData carries the per-item values: int ids, text, image urls, two string lists, a
 * FicBean list and two int counters. Each of these has a plain getter and setter with no logic.
 * Reference fields start null and int fields start at 0 until they are set.
 */
package cn.com.brirovan.bean;

import java.util.ArrayList;

/**
 * 段落
 */
public class FindData4UList {

    private ArrayList<FindData4UData> data;
    /**
     * position is a plain stored int and is not tied to where this object sits in any list.
     */
    private int position;
    private String title;

    public ArrayList<FindData4UData> getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<FindData4UData> data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * FindData4UList and cannot be created without one.
     */
    public class FindData4UData {
        /**
         * id and uid are ints here, unlike the string ids used by FoodCollection and
         * IdentityUserBean.FoodInfo.
         */
        private int id;
        private String title;
        private String unit;
        private String duty;
        private String pic;
        private int role;
        private String head_pic;
        private String nick_name;
        private String experience;
        private String auth_icon;
        private String type_name;
        /**
         * The getters return the stored lists themselves, so changes made through them alter this
         * object.
         */
        private ArrayList<String> cuisine;
        private String des;
        private int uid;
        private ArrayList<FicBean> members;
        private ArrayList<String> join_head_pic;
        /**
         * join_num is stored separately and is not derived from the size of join_head_pic.
         */
        private int join_num;

        /**
         * is_follow is an int rather than a boolean, and nothing here limits its values.
         */
        private int is_follow;

        public String getAuth_icon() {
            return auth_icon;
        }

        public ArrayList<String> getCuisine() {
            return cuisine;
        }

        public String getDes() {
            return des;
        }

        public String getDuty() {
            return duty;
        }

        public String getExperience() {
            return experience;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public int getId() {
            return id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public ArrayList<String> getJoin_head_pic() {
            return join_head_pic;
        }

        public int getJoin_num() {
            return join_num;
        }

        public ArrayList<FicBean> getMembers() {
            return members;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPic() {
            return pic;
        }

        public int getRole() {
            return role;
        }

        public String getTitle() {
            return title;
        }

        public String getType_name() {
            return type_name;
        }

        public int getUid() {
            return uid;
        }

        public String getUnit() {
            return unit;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public void setCuisine(ArrayList<String> cuisine) {
            this.cuisine = cuisine;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setJoin_head_pic(ArrayList<String> join_head_pic) {
            this.join_head_pic = join_head_pic;
        }

        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public void setMembers(ArrayList<FicBean> members) {
            this.members = members;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

}
