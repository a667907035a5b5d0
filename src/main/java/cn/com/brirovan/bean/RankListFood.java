/*
 * Describes one ranking list as a tree of plain records. The top level holds the list's texts, a
 * background picture, a ShareData and an ArrayList of FoodList entries. Each FoodList holds one
 * food's fields plus an AuthorBean, which in turn lists FicBean members. Getters return the stored
 * collections themselves, so adding to getFoodlist() changes this object. All fields start null,
 * lists included, so iterating needs a null check first. Java serialization writes every nested
 * object it reaches and fails if any of them is not Serializable.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListFood implements Serializable {

    private String id;
    /**
     * Reuses ShareData from this package, so sharing here carries the same per-target title and
     * description variants.
     */
    private ShareData share;
    private String notice_text;
    private String date_text;
    private String title;
    private String bgpic;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; other List
     * implementations must be copied into one first.
     */
    private ArrayList<FoodList> foodlist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShareData getShare() {
        return share;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public String getNotice_text() {
        return notice_text;
    }

    public void setNotice_text(String notice_text) {
        this.notice_text = notice_text;
    }

    public String getDate_text() {
        return date_text;
    }

    public void setDate_text(String date_text) {
        this.date_text = date_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgpic() {
        return bgpic;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public ArrayList<FoodList> getFoodlist() {
        return foodlist;
    }

    public void setFoodlist(ArrayList<FoodList> foodlist) {
        this.foodlist = foodlist;
    }

    /**
     * Because it is static nested, a FoodList can be created and serialized without a RankListFood
     * instance.
     */
    public static class FoodList implements Serializable {

        private String icon;
        /**
         * foodlive and foodlivepic sit beside foodpicurl as separate strings. Nothing here ties
         * them together or marks which one is filled.
         */
        private String foodlive;
        private String foodpicurl;
        private String foodlivepic;
        private String food_name;
        private AuthorBean author;
        /**
         * hot is a String, so sorting entries by it needs parsing first. Compared as text, "9"
         * sorts after "10".
         */
        private String hot;
        private String id;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getFoodlive() {
            return foodlive;
        }

        public void setFoodlive(String foodlive) {
            this.foodlive = foodlive;
        }

        public String getFoodpicurl() {
            return foodpicurl;
        }

        public void setFoodpicurl(String foodpicurl) {
            this.foodpicurl = foodpicurl;
        }

        public String getFoodlivepic() {
            return foodlivepic;
        }

        public void setFoodlivepic(String foodlivepic) {
            this.foodlivepic = foodlivepic;
        }

        public String getFood_name() {
            return food_name;
        }

        public void setFood_name(String food_name) {
            this.food_name = food_name;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Nested two levels deep, so outside code names it RankListFood.FoodList.AuthorBean.
         */
        public static class AuthorBean implements Serializable {

            private String headpic;
            private String auth_icon;
            private String nick_name;
            /**
             * unit_duty is stored independently of unit and duty. Setting either of those does not
             * update it, so the caller must keep a combined value in step.
             */
            private String unit_duty;
            private String uid;
            /**
             * Both lists are stored by reference: the setter keeps the caller's list and the
             * getter returns that same list, so later changes on either side are shared.
             */
            private List<String> usericonlist;
            private String experience;
            private String unit;
            private String duty;
            private String role;
            /**
             * Holds FicBean items from this package. The list starts null, not empty.
             */
            private List<FicBean> members;

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getAuth_icon() {
                return auth_icon;
            }

            public void setAuth_icon(String auth_icon) {
                this.auth_icon = auth_icon;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getUnit_duty() {
                return unit_duty;
            }

            public void setUnit_duty(String unit_duty) {
                this.unit_duty = unit_duty;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public List<String> getUsericonlist() {
                return usericonlist;
            }

            public void setUsericonlist(List<String> usericonlist) {
                this.usericonlist = usericonlist;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public List<FicBean> getMembers() {
                return members;
            }

            public void setMembers(List<FicBean> members) {
                this.members = members;
            }
        }
    }
}
