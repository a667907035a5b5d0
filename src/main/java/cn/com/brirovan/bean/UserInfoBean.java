/*
 * Holds one user's profile as over fifty fields, mostly Strings, plus lists of KandV1, Medal,
 * FicBean, HonorData and WorkExperience and one nested FirstIntegralBean. Every accessor stores or
 * returns the value unchanged, with no parsing, defaults or cross-field logic. Several names come
 * in near-duplicate pairs that are separate fields, so a value written through one accessor is not
 * visible through the other. Getters return the stored list or object itself, so edits through
 * them change this bean. Java serialization of an instance also writes every non-null list and
 * nested object, so their element types must be serializable too.
 */
package cn.com.brirovan.bean;

import cn.com.brirovan.fucation.bean.KandV1;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping any field makes instances serialized before the change fail to deserialize.
 */
public class UserInfoBean implements Serializable {

    private String uid;
    private String telphone;
    private String key;
    /**
     * Separate from head_pic below; setHeadpic leaves head_pic untouched and the reverse also
     * holds, so code must read the same field it writes.
     */
    private String headpic;
    /**
     * Declared as ArrayList rather than List, so setUsericonlist accepts only ArrayList instances;
     * it is independent of user_icon_list.
     */
    private ArrayList<String> usericonlist;
    /**
     * auth_token, authorization and rongcloudtoken are three separate Strings; nothing here links
     * them or updates one when another is set.
     */
    private String auth_token;
    /**
     * The now-prefixed fields (nowprovince, nowcity, nowcountry) are distinct from province, city
     * and country; no accessor copies values between them.
     */
    private String nowprovince;
    private String nowcity;
    private String country;
    private String city;
    private String nowcountry;
    private String province;
    private String nick_name;
    private String isauth;
    private String role;
    private String auth_link;
    /**
     * Element type KandV1 comes from the fucation.bean package, unlike the KandV lists in
     * DynamicsBean, so a List<KandV1> cannot be assigned where a List<KandV> is expected.
     */
    private List<KandV1> cuisines;
    private String rename;
    /**
     * Independent of work_begin_year; both are Strings and nothing here derives one from the
     * other.
     */
    private String work_year;
    private String unit;
    /**
     * Three experience fields coexist with different shapes: this List<String>, the
     * ArrayList<WorkExperience> work_experience, and the single other_experience string declared
     * at the end of the class. Each has its own accessors and none is filled from another.
     */
    private List<String> experience;
    private String duty;
    /**
     * Null until setMedals is called; getMedals hands back this same list, not a copy.
     */
    private List<Medal> medals;
    private String medals_link;
    /**
     * Holds FicBean elements; like every list field here it starts null.
     */
    private List<FicBean> members;
    private String auth_icon;
    private String club_speed_days;
    private String foodnum;
    /**
     * Null until setFirstIntegral is called, so callers reading its values must check the returned
     * object first.
     */
    private FirstIntegralBean firstIntegral;
    private String club;
    private String follownum;
    private String funsnum;
    private String re_auth_status;
    private String head_pic;
    /**
     * Independent of usericonlist above, and also typed as ArrayList.
     */
    private ArrayList<String> user_icon_list;
    private String authorization;
    private String ispresenter;
    /**
     * The only camelCase field name here; its accessors follow the field name exactly as getSaleId
     * and setSaleId.
     */
    private String saleId;
    private String sex;
    private String rongcloudtoken;
    /**
     * Kept as a raw String; no date parsing or validation happens on set.
     */
    private String birthday;
    private String work_begin_year;
    private String star_club_home_url;
    private String content_tags;
    private String cuisine_tags;
    /**
     * real_name is separate from nick_name and rename, and none of them is derived from another.
     */
    private String real_name;
    /**
     * Flags such as isauth, is_user_basic_auth, is_realname_auth and re_auth_status are Strings,
     * so any check on them is a string comparison made by the caller.
     */
    private String is_user_basic_auth;
    private String is_realname_auth;
    /**
     * Typed as ArrayList, so setHonor and setWork_experience accept only ArrayList instances.
     */
    private ArrayList<HonorData> honor;
    private ArrayList<WorkExperience> work_experience;
    private String region;
    /**
     * region and area sit beside province and city as further independent location Strings.
     */
    private String area;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * uid is a plain String; no format or emptiness check happens on set.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getNowprovince() {
        return nowprovince;
    }

    public void setNowprovince(String nowprovince) {
        this.nowprovince = nowprovince;
    }

    public String getNowcity() {
        return nowcity;
    }

    public void setNowcity(String nowcity) {
        this.nowcity = nowcity;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNowcountry() {
        return nowcountry;
    }

    public void setNowcountry(String nowcountry) {
        this.nowcountry = nowcountry;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getIsauth() {
        return isauth;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAuth_link() {
        return auth_link;
    }

    public void setAuth_link(String auth_link) {
        this.auth_link = auth_link;
    }

    public List<KandV1> getCuisines() {
        return cuisines;
    }

    public void setCuisines(List<KandV1> cuisines) {
        this.cuisines = cuisines;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public List<String> getExperience() {
        return experience;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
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

    public List<FicBean> getMembers() {
        return members;
    }

    public void setMembers(List<FicBean> members) {
        this.members = members;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public String getClub_speed_days() {
        return club_speed_days;
    }

    public void setClub_speed_days(String club_speed_days) {
        this.club_speed_days = club_speed_days;
    }

    public String getFoodnum() {
        return foodnum;
    }

    public void setFoodnum(String foodnum) {
        this.foodnum = foodnum;
    }

    public FirstIntegralBean getFirstIntegral() {
        return firstIntegral;
    }

    public void setFirstIntegral(FirstIntegralBean firstIntegral) {
        this.firstIntegral = firstIntegral;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getFollownum() {
        return follownum;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public String getFunsnum() {
        return funsnum;
    }

    public void setFunsnum(String funsnum) {
        this.funsnum = funsnum;
    }

    public String getRe_auth_status() {
        return re_auth_status;
    }

    public void setRe_auth_status(String re_auth_status) {
        this.re_auth_status = re_auth_status;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public ArrayList<String> getUser_icon_list() {
        return user_icon_list;
    }

    public void setUser_icon_list(ArrayList<String> user_icon_list) {
        this.user_icon_list = user_icon_list;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getIspresenter() {
        return ispresenter;
    }

    public void setIspresenter(String ispresenter) {
        this.ispresenter = ispresenter;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRongcloudtoken() {
        return rongcloudtoken;
    }

    public void setRongcloudtoken(String rongcloudtoken) {
        this.rongcloudtoken = rongcloudtoken;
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

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getIs_user_basic_auth() {
        return is_user_basic_auth;
    }

    public void setIs_user_basic_auth(String is_user_basic_auth) {
        this.is_user_basic_auth = is_user_basic_auth;
    }

    public String getIs_realname_auth() {
        return is_realname_auth;
    }

    /**
     * Returns the stored ArrayList itself, so adding to it changes this bean's honor list.
     */
    public ArrayList<HonorData> getHonor() {
        return honor;
    }

    public void setHonor(ArrayList<HonorData> honor) {
        this.honor = honor;
    }

    public ArrayList<WorkExperience> getWork_experience() {
        return work_experience;
    }

    public void setWork_experience(ArrayList<WorkExperience> work_experience) {
        this.work_experience = work_experience;
    }

    /**
     * Static nested, so it is created and serialized without any UserInfoBean instance; its three
     * Strings are stored as set.
     */
    public static class FirstIntegralBean implements Serializable {

        private String sign;
        private String get_integral;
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

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }

    /** The chef's workplace and post as one display line (e.g. "XX酒店 行政总厨"). */
    private String unit_duty;

    public String getUnit_duty() {
        return unit_duty;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    /**
     * Declared after FirstIntegralBean but still a field of UserInfoBean; it is a single String,
     * unlike the list-typed experience and work_experience.
     */
    private String other_experience;

    public String getOther_experience() {
        return other_experience;
    }

    public void setOther_experience(String other_experience) {
        this.other_experience = other_experience;
    }
}
