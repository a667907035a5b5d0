/*
 * Groups one Usrall object with two lists, cuisine and food, and nests the types those fields use.
 * Every nested type is declared Serializable, so Java serialization of the outer bean also writes
 * them. The lists additionally need a serializable runtime implementation and serializable
 * elements. FoodBean takes all of its members from RecommendedUserListBean.FoodBean in the
 * community package.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class LiveUserCardBean implements Serializable {

    private Usrall usrall;
    private List<CuisineBean> cuisine;
    private List<FoodBean> food;

    public Usrall getUsrall() {
        return usrall;
    }

    public void setUsrall(Usrall usrall) {
        this.usrall = usrall;
    }

    public List<CuisineBean> getCuisine() {
        return cuisine;
    }

    public void setCuisine(List<CuisineBean> cuisine) {
        this.cuisine = cuisine;
    }

    public List<FoodBean> getFood() {
        return food;
    }

    public void setFood(List<FoodBean> food) {
        this.food = food;
    }

    /**
     * Holds one user's values; uid and isFollow are ints, so they read 0 rather than null when
     * never set.
     */
    public static class Usrall implements Serializable {

        private int uid;
        /**
         * Public, unlike its neighbours, so code can read or write it directly as well as through
         * getUser_status and setUser_status.
         */
        public String user_status;
        private String auth_icon;
        private int isFollow;
        private String nick_name;
        private String usr_pic;
        private String duty;
        private List<FicBean> members;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getAuth_icon() {
            return auth_icon;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUsr_pic() {
            return usr_pic;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * Usrall as well.
         */
        public List<FicBean> getMembers() {
            return members;
        }

        public void setMembers(List<FicBean> members) {
            this.members = members;
        }
    }

    /**
     * Declares no fields or methods, so its instances carry no data; it is a separate type from
     * CuisineBean.
     */
    public static class Cuision implements Serializable {
    }

    public static class CuisineBean implements Serializable {

        private String cuisinename;

        public String getCuisinename() {
            return cuisinename;
        }

        public void setCuisinename(String cuisinename) {
            this.cuisinename = cuisinename;
        }
    }

    /**
     * Adds no members; every field and method comes from the community package's FoodBean that it
     * extends.
     */
    public static class FoodBean extends cn.com.brirovan.community.bean.RecommendedUserListBean.FoodBean {
    }
}
