/*
 * Stores a set of strings (name, times, state, price, counts, content), a list of SignupuserBean
 * and one UserBean, all through plain accessors. Price and counts are kept as strings, so any
 * arithmetic needs the caller to parse them first, and parsing null or non-numeric text throws
 * NumberFormatException. The nested beans implement Serializable too, which lets Java
 * serialization write the whole graph; the lists also need a serializable runtime implementation.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class LiveView implements Serializable {

    private String name;
    /**
     * begin_time and end_time are raw strings with no parsing or ordering check, so nothing here
     * enforces that one comes after the other.
     */
    private String begin_time;
    private String end_time;
    /**
     * Kept as a String here, whereas MixData in MarkDetailNewBean stores its livestate as an int,
     * so moving a value between them needs a conversion.
     */
    private String livestate;
    private String price;
    private List<SignupuserBean> signupuser;
    private UserBean user;
    /**
     * signupnum is a separate string from the signupuser list; nothing keeps the number and the
     * list size in step.
     */
    private String signupnum;
    private String livingpeoplecount;
    private String historypeoplecount;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLivestate() {
        return livestate;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this bean; it
     * is null until setSignupuser runs.
     */
    public List<SignupuserBean> getSignupuser() {
        return signupuser;
    }

    public void setSignupuser(List<SignupuserBean> signupuser) {
        this.signupuser = signupuser;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getSignupnum() {
        return signupnum;
    }

    public void setSignupnum(String signupnum) {
        this.signupnum = signupnum;
    }

    public String getLivingpeoplecount() {
        return livingpeoplecount;
    }

    public void setLivingpeoplecount(String livingpeoplecount) {
        this.livingpeoplecount = livingpeoplecount;
    }

    public String getHistorypeoplecount() {
        return historypeoplecount;
    }

    public void setHistorypeoplecount(String historypeoplecount) {
        this.historypeoplecount = historypeoplecount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Holds only a headpic string for each entry of signupuser.
     */
    public static class SignupuserBean implements Serializable {

        private String headpic;

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }
    }

    /**
     * Holds the values of the single user field; uid is a String here, unlike the int uid in
     * LiveUserCardBean.Usrall.
     */
    public static class UserBean implements Serializable {

        private String uid;
        private String headpic;
        private String nick_name;
        /**
         * experience and usericonlist are lists of plain strings, stored and returned by reference
         * with no copying or replacement of null.
         */
        private List<String> experience;
        private String unit;
        private String duty;
        private String role;
        private List<String> usericonlist;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public List<String> getExperience() {
            return experience;
        }

        public void setExperience(List<String> experience) {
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

        public List<String> getUsericonlist() {
            return usericonlist;
        }

        public void setUsericonlist(List<String> usericonlist) {
            this.usericonlist = usericonlist;
        }
    }
}
