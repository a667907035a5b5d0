/*
 * Collects a large set of profile and menu values in one object: mostly strings, a few ints, lists
 * of FicBean, Medal, String and KandV1 entries, and a nested IntegralBean. Every accessor stores
 * or returns the field as is, with no parsing or checks, so counts and flags leave as the same
 * text they were set with. The int fields menu_star_club, is_show_invite and invite_user_count
 * read 0 when never set, while strings, lists and integral read null. Java serialization writes
 * the lists and IntegralBean too, so every element type must itself be serializable; Medal and
 * IntegralBean are.
 */
package cn.com.brirovan.bean;

import cn.com.brirovan.fucation.bean.KandV1;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCenterBean implements Serializable {

    private String completion;
    private String des;
    private String link;
    /**
     * Null until setIntegral runs, so getIntegral().getSign() on a fresh bean throws
     * NullPointerException.
     */
    private IntegralBean integral;
    /**
     * is_show_wallet and is_show_business_button are strings while is_show_invite is an int, so
     * callers test the first two by text equality and the third as a number.
     */
    private String is_show_wallet;
    /**
     * Reads 0 when never set; no code here links this value to menu_star_club_url.
     */
    private int menu_star_club;
    private int is_show_invite;
    private String is_show_business_button;
    /**
     * These string fields are returned exactly as set; any numeric use needs the caller to parse
     * them, and Integer.parseInt throws on null or non-numeric text.
     */
    private String foodnum;
    private String likenum;
    private String follownum;
    private String trial_num;
    /**
     * Unlike the string fields above, invite_user_count is an int, so it defaults to 0 and needs
     * no parsing.
     */
    private int invite_user_count;
    private String msgnum;
    private String usr_dynamic;
    private String role;
    /**
     * work_year and work_begin_year are independent strings; nothing here derives one from the
     * other or checks that they agree.
     */
    private String work_year;
    private String auth_icon;
    private String re_auth_status;
    private String isauth;
    /**
     * Stored and returned as the caller's own list object, so a list passed to setMembers and
     * changed later also changes this bean.
     */
    private List<FicBean> members;
    private String birthday;
    private String work_begin_year;
    private String club;
    /**
     * medals holds Medal objects, each carrying only an img_url; medals_link is a separate string
     * not tied to the list.
     */
    private List<Medal> medals;
    private String medals_link;
    private String club_speed_days;
    private String star_club_home_url;
    private String content_tags;
    private String cuisine_tags;
    /**
     * experience is typed List while usericonlist is typed ArrayList, so setUsericonlist rejects
     * other List implementations at compile time.
     */
    private List<String> experience;
    private String headpic;
    /**
     * getUsericonlist returns the stored ArrayList itself, so adding to it through the getter
     * changes this bean.
     */
    private ArrayList<String> usericonlist;
    private String unit;
    private String duty;
    private String nick_name;
    /**
     * cuisines holds KandV1 entries and is independent of the cuisine_tags string; neither is
     * derived from the other here.
     */
    private List<KandV1> cuisines;
    /**
     * Stored as text with no restriction on its values.
     */
    private String sex;
    private String funsnum;
    /**
     * invite_url and menu_star_club_url are strings returned as set, with no check that they form
     * valid URLs.
     */
    private String invite_url;
    private String menu_star_club_url;

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public String getIs_show_wallet() {
        return is_show_wallet;
    }

    public void setIs_show_wallet(String is_show_wallet) {
        this.is_show_wallet = is_show_wallet;
    }

    public int getMenu_star_club() {
        return menu_star_club;
    }

    public void setMenu_star_club(int menu_star_club) {
        this.menu_star_club = menu_star_club;
    }

    public int getIs_show_invite() {
        return is_show_invite;
    }

    public void setIs_show_invite(int is_show_invite) {
        this.is_show_invite = is_show_invite;
    }

    public String getIs_show_business_button() {
        return is_show_business_button;
    }

    public void setIs_show_business_button(String is_show_business_button) {
        this.is_show_business_button = is_show_business_button;
    }

    public String getFoodnum() {
        return foodnum;
    }

    public void setFoodnum(String foodnum) {
        this.foodnum = foodnum;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public String getFollownum() {
        return follownum;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public String getTrial_num() {
        return trial_num;
    }

    public void setTrial_num(String trial_num) {
        this.trial_num = trial_num;
    }

    public int getInvite_user_count() {
        return invite_user_count;
    }

    public void setInvite_user_count(int invite_user_count) {
        this.invite_user_count = invite_user_count;
    }

    public String getMsgnum() {
        return msgnum;
    }

    public void setMsgnum(String msgnum) {
        this.msgnum = msgnum;
    }

    public String getUsr_dynamic() {
        return usr_dynamic;
    }

    public void setUsr_dynamic(String usr_dynamic) {
        this.usr_dynamic = usr_dynamic;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getRe_auth_status() {
        return re_auth_status;
    }

    public void setRe_auth_status(String re_auth_status) {
        this.re_auth_status = re_auth_status;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public List<FicBean> getMembers() {
        return members;
    }

    public void setMembers(List<FicBean> members) {
        this.members = members;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork_begin_year() {
        return work_begin_year;
    }

    public void setWork_begin_year(String work_begin_year) {
        this.work_begin_year = work_begin_year;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public List<Medal> getMedals() {
        return medals;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    public String getMedals_link() {
        return medals_link;
    }

    public void setMedals_link(String medals_link) {
        this.medals_link = medals_link;
    }

    public String getClub_speed_days() {
        return club_speed_days;
    }

    public void setClub_speed_days(String club_speed_days) {
        this.club_speed_days = club_speed_days;
    }

    public String getStar_club_home_url() {
        return star_club_home_url;
    }

    public void setStar_club_home_url(String star_club_home_url) {
        this.star_club_home_url = star_club_home_url;
    }

    public String getContent_tags() {
        return content_tags;
    }

    public void setContent_tags(String content_tags) {
        this.content_tags = content_tags;
    }

    public String getCuisine_tags() {
        return cuisine_tags;
    }

    public void setCuisine_tags(String cuisine_tags) {
        this.cuisine_tags = cuisine_tags;
    }

    public List<String> getExperience() {
        return experience;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public ArrayList<String> getUsericonlist() {
        return usericonlist;
    }

    public void setUsericonlist(ArrayList<String> usericonlist) {
        this.usericonlist = usericonlist;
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

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public List<KandV1> getCuisines() {
        return cuisines;
    }

    public void setCuisines(List<KandV1> cuisines) {
        this.cuisines = cuisines;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getFunsnum() {
        return funsnum;
    }

    public void setFunsnum(String funsnum) {
        this.funsnum = funsnum;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getMenu_star_club_url() {
        return menu_star_club_url;
    }

    public void setMenu_star_club_url(String menu_star_club_url) {
        this.menu_star_club_url = menu_star_club_url;
    }

    /**
     * Nested holder for five strings (sign, get_integral, bubble, is_sign, integral) with plain
     * accessors; its field integral sits inside the outer bean's field of the same name, so
     * getIntegral().getIntegral() reaches the inner string.
     */
    public static class IntegralBean implements Serializable {

        private String sign;
        private String get_integral;
        private String bubble;
        /**
         * Kept as text, so a check on it is a string comparison, and it reads null when never set.
         */
        private String is_sign;
        private String integral;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getGet_integral() {
            return get_integral;
        }

        public void setGet_integral(String get_integral) {
            this.get_integral = get_integral;
        }

        public String getBubble() {
            return bubble;
        }

        public void setBubble(String bubble) {
            this.bubble = bubble;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}
