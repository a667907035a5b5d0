/*
 * Holds one person's profile as a large flat set of fields plus six nested record types. Every
 * getter returns its field as is and every setter replaces it, so lists passed in or out are
 * shared, not copied, and a change made through either side shows in the other. Most values are
 * text, even ones that look like counts such as follownum and likenum; only dynamicnum, gcc and
 * hot are int. The nested static classes describe the elements of relation, trial,
 * kitchenconsultant, product and cuisines, plus the suspension_card value, and each of them is
 * Serializable like the outer class.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that number and stops older serialized copies from being read back.
 */
public class PersonInfoBean implements Serializable {
    private String auth_icon;
    /**
     * Fields mix public and private access. Public ones like this can be read and written
     * directly, bypassing the accessors, but both routes touch the same storage.
     */
    public String bgpic;
    private String birthday;//用户生日
    public String city;
    private String club;
    public String country;
    /**
     * Typed as ArrayList rather than List, so setCuisines accepts only an ArrayList or a subclass.
     * The same holds for experience and usericonlist.
     */
    public ArrayList<Cuisine> cuisines;
    public String duty;
    /**
     * Default serialization of an instance succeeds only if every object reachable from these
     * lists and from share is Serializable. Otherwise writeObject throws NotSerializableException.
     */
    private List<PersonalDynamicBean> dynamic;
    private String dynamic_group_title;
    /**
     * An int, so it reads 0 on a new instance and 0 cannot be told apart from a count that was
     * never set. The same applies to gcc and hot.
     */
    private int dynamicnum;
    public ArrayList<String> experience;
    public String follownum;
    /**
     * The only list given a starting value. On a new instance getFood returns an empty list while
     * the other list getters return null. Calling setFood(null) brings back a null.
     */
    private List<MarkVIew> food = new ArrayList<>();
    private String food_group_title;
    private List<MarkVIew> food_new;
    /**
     * Text rather than a number, unlike dynamicnum. Sorting or adding these values needs parsing
     * first, e.g. "12" to 12.
     */
    public String foodnum;
    public String fs;
    public String funsnum;
    private int gcc;
    public String headpic;
    public String headpic_l;
    private int hot;
    public String introduction;
    public String introduction_more;
    public String isauth;
    private List<PersonalKitChenConsultant> kitchenconsultant;
    public String likenum;
    private List<Medal> medals;
    private String medals_link;
    public List<FicBean> members;
    public String nick_name;
    public String nowcity;
    public String nowcountry;
    public String nowprovince;
    /**
     * Reached through two getter and setter pairs that share this one field.
     */
    private List<PersonalProduct> product;
    private String product_group_title;
    private String productnum;
    public String province;
    private List<PersonalRelation> relation;
    public String role;
    public String sex;
    private ShareData share;
    private String show_more;
    private String show_product_detail;
    private FloatIcon suspension_card;//悬浮控件-文章上专用
    public String test;
    private List<PersonalTrial> trial;
    private String trial_group_title;
    public String uid;
    public String unit;
    private String user_card;//悬浮控件-名片分享使用
    private String user_group_title;
    public ArrayList<String> usericonlist;
    public String usr_now_country;
    public String v;
    private String work_begin_year;//开始工作那年
    private String work_year;//工作年数

    public String getAuth_icon() {
        return auth_icon;
    }

    public String getBgpic() {
        return bgpic;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getClub() {
        return club;
    }

    public String getCountry() {
        return country;
    }

    public ArrayList<Cuisine> getCuisines() {
        return cuisines;
    }

    public String getDuty() {
        return duty;
    }

    public List<PersonalDynamicBean> getDynamic() {
        return dynamic;
    }

    public String getDynamic_group_title() {
        return dynamic_group_title;
    }

    public int getDynamicnum() {
        return dynamicnum;
    }

    public ArrayList<String> getExperience() {
        return experience;
    }

    public String getFollownum() {
        return follownum;
    }

    public List<MarkVIew> getFood() {
        return food;
    }

    public String getFood_group_title() {
        return food_group_title;
    }

    public List<MarkVIew> getFood_new() {
        return food_new;
    }

    public String getFoodnum() {
        return foodnum;
    }

    public String getFs() {
        return fs;
    }

    public String getFunsnum() {
        return funsnum;
    }

    public int getGcc() {
        return gcc;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getHeadpic_l() {
        return headpic_l;
    }

    public int getHot() {
        return hot;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIntroduction_more() {
        return introduction_more;
    }

    public String getIsauth() {
        return isauth;
    }

    public List<PersonalKitChenConsultant> getKitchenconsultant() {
        return kitchenconsultant;
    }

    public String getLikenum() {
        return likenum;
    }

    public List<Medal> getMedals() {
        return medals;
    }

    public String getMedals_link() {
        return medals_link;
    }

    public List<FicBean> getMembers() {
        return members;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getNowcity() {
        return nowcity;
    }

    public String getNowcountry() {
        return nowcountry;
    }

    public String getNowprovince() {
        return nowprovince;
    }

    /**
     * Returns the same list as getProduct. Both names read one field, so a write through
     * setPersonalProduct is seen by getProduct and the other way round.
     */
    public List<PersonalProduct> getPersonalProduct() {
        return product;
    }

    public List<PersonalProduct> getProduct() {
        return product;
    }

    public String getProduct_group_title() {
        return product_group_title;
    }

    public String getProductnum() {
        return productnum;
    }

    public String getProvince() {
        return province;
    }

    public List<PersonalRelation> getRelation() {
        return relation;
    }

    public String getRole() {
        return role;
    }

    public String getSex() {
        return sex;
    }

    public ShareData getShare() {
        return share;
    }

    public String getShow_more() {
        return show_more;
    }

    public String getShow_product_detail() {
        return show_product_detail;
    }

    public FloatIcon getSuspension_card() {
        return suspension_card;
    }

    public String getTest() {
        return test;
    }

    public List<PersonalTrial> getTrial() {
        return trial;
    }

    public String getTrial_group_title() {
        return trial_group_title;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public String getUser_card() {
        return user_card;
    }

    public String getUser_group_title() {
        return user_group_title;
    }

    public ArrayList<String> getUsericonlist() {
        return usericonlist;
    }

    public String getUsr_now_country() {
        return usr_now_country;
    }

    public String getV() {
        return v;
    }

    public String getWork_begin_year() {
        return work_begin_year;
    }

    public String getWork_year() {
        return work_year;
    }

    /**
     * Reads zannum, which is declared after the setters. Position does not matter for instance
     * fields in Java.
     */
    public String getZannum() {
        return zannum;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public void setBgpic(String bgpic) {
        this.bgpic = bgpic;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCuisines(ArrayList<Cuisine> cuisines) {
        this.cuisines = cuisines;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setDynamic(List<PersonalDynamicBean> dynamic) {
        this.dynamic = dynamic;
    }

    public void setDynamic_group_title(String dynamic_group_title) {
        this.dynamic_group_title = dynamic_group_title;
    }

    public void setDynamicnum(int dynamicnum) {
        this.dynamicnum = dynamicnum;
    }

    public void setExperience(ArrayList<String> experience) {
        this.experience = experience;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    public void setFood(List<MarkVIew> food) {
        this.food = food;
    }

    public void setFood_group_title(String food_group_title) {
        this.food_group_title = food_group_title;
    }

    public void setFood_new(List<MarkVIew> food_new) {
        this.food_new = food_new;
    }

    public void setFoodnum(String foodnum) {
        this.foodnum = foodnum;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public void setFunsnum(String funsnum) {
        this.funsnum = funsnum;
    }

    public void setGcc(int gcc) {
        this.gcc = gcc;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setHeadpic_l(String headpic_l) {
        this.headpic_l = headpic_l;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIntroduction_more(String introduction_more) {
        this.introduction_more = introduction_more;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public void setKitchenconsultant(List<PersonalKitChenConsultant> kitchenconsultant) {
        this.kitchenconsultant = kitchenconsultant;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public void setMedals(List<Medal> medals) {
        this.medals = medals;
    }

    public void setMedals_link(String medals_link) {
        this.medals_link = medals_link;
    }

    public void setMembers(List<FicBean> members) {
        this.members = members;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNowcity(String nowcity) {
        this.nowcity = nowcity;
    }

    public void setNowcountry(String nowcountry) {
        this.nowcountry = nowcountry;
    }

    public void setNowprovince(String nowprovince) {
        this.nowprovince = nowprovince;
    }

    /**
     * Writes the same field as setProduct. Whichever of the two runs last decides what both
     * getters return.
     */
    public void setPersonalProduct(List<PersonalProduct> product) {
        this.product = product;
    }

    public void setProduct(List<PersonalProduct> product) {
        this.product = product;
    }

    public void setProduct_group_title(String product_group_title) {
        this.product_group_title = product_group_title;
    }

    public void setProductnum(String productnum) {
        this.productnum = productnum;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRelation(List<PersonalRelation> relation) {
        this.relation = relation;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public void setShow_more(String show_more) {
        this.show_more = show_more;
    }

    public void setShow_product_detail(String show_product_detail) {
        this.show_product_detail = show_product_detail;
    }

    public void setSuspension_card(FloatIcon suspension_card) {
        this.suspension_card = suspension_card;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public void setTrial(List<PersonalTrial> trial) {
        this.trial = trial;
    }

    public void setTrial_group_title(String trial_group_title) {
        this.trial_group_title = trial_group_title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
    }

    public void setUser_group_title(String user_group_title) {
        this.user_group_title = user_group_title;
    }

    public void setUsericonlist(ArrayList<String> usericonlist) {
        this.usericonlist = usericonlist;
    }

    public void setUsr_now_country(String usr_now_country) {
        this.usr_now_country = usr_now_country;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setWork_begin_year(String work_begin_year) {
        this.work_begin_year = work_begin_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public void setZannum(String zannum) {
        this.zannum = zannum;
    }

    /**
     * Declared after the accessors, but it still starts null like the other text fields. Because
     * it is public, it can also be set directly.
     */
    public String zannum;

    /**
     * Static nested, so it can be created without a PersonInfoBean. It holds one entry of the
     * relation list, all as text. The price can be read as raw text or as a float through
     * getPriceNumber.
     */
    public static class PersonalRelation implements Serializable {
        private String addtime;// 添加时间
        private String begin_time;

        private String des;
        private String desc;
        private String end_time;
        private String historypeoplecount;// 历史观看人数
        private String id;
        private String join_num;// 报名人数
        private String join_start_time;// 开课时间
        private String link;
        private String livestate;// 当前活动状态
        private String livingpeoplecount;// 活动中人数
        private String picnewurl;
        private String play_num;// 观看人数
        private String price;
        private String signupnum;
        private String signupstatus;// 是否已报名
        private String stitle;
        private String title;
        private String type;// 3活动直播
        private String video_time;// 视频时长

        public String getAddtime() {
            return addtime;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getDes() {
            return des;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getHistorypeoplecount() {
            return historypeoplecount;
        }

        public String getId() {
            return id;
        }

        public String getJoin_num() {
            return join_num;
        }

        public String getJoin_start_time() {
            return join_start_time;
        }

        public String getLink() {
            return link;
        }

        public String getLivestate() {
            return livestate;
        }

        public String getLivingpeoplecount() {
            return livingpeoplecount;
        }

        public String getPicnewurl() {
            return picnewurl;
        }

        public String getPlay_num() {
            return play_num;
        }

        public String getPrice() {
            return price;
        }

        /**
         * Parses price with Float.parseFloat, which trims surrounding whitespace. For example,
         * "12.5" and " 12.5 " both give 12.5f, "abc" or "1,5" give 0 through
         * NumberFormatException, and a null price gives 0 through NullPointerException. "NaN"
         * parses to NaN rather than 0. A result of 0 cannot be told apart from a stored price of
         * "0".
         */
        public float getPriceNumber() {
            try {
                return Float.parseFloat(price);
            } catch (Exception e) {
                // Catching Exception rather than only NumberFormatException is what turns a null
                // price into 0 instead of letting it propagate.
                return 0;
            }
        }

        public String getSignupnum() {
            return signupnum;
        }

        public String getSignupstatus() {
            return signupstatus;
        }

        public String getStitle() {
            return stitle;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHistorypeoplecount(String historypeoplecount) {
            this.historypeoplecount = historypeoplecount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public void setJoin_start_time(String join_start_time) {
            this.join_start_time = join_start_time;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLivestate(String livestate) {
            this.livestate = livestate;
        }

        public void setLivingpeoplecount(String livingpeoplecount) {
            this.livingpeoplecount = livingpeoplecount;
        }

        public void setPicnewurl(String picnewurl) {
            this.picnewurl = picnewurl;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSignupnum(String signupnum) {
            this.signupnum = signupnum;
        }

        public void setSignupstatus(String signupstatus) {
            this.signupstatus = signupstatus;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }
    }

    /**
     * Holds one element of the trial list. Here back_count, follow and join are int and start at
     * 0, unlike the text counts in the outer class. End and current times stay as text and are
     * never compared or parsed here.
     */
    public static class PersonalTrial implements Serializable {
        /**
         * An int here, while MyTrialBean keeps its back_count as text. Code moving values between
         * the two must convert, e.g. "3" to 3.
         */
        private int back_count;
        // 免费试用菜品的数量
        private String back_food;
        private String end_time;
        private int follow;
        private String id;
        private int join;
        private String name;
        private String now_time;
        private String pictop;
        private String status;

        public int getBack_count() {
            return back_count;
        }

        public String getBack_food() {
            return back_food;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getFollow() {
            return follow;
        }

        public String getId() {
            return id;
        }

        public int getJoin() {
            return join;
        }

        public String getName() {
            return name;
        }

        public String getNow_time() {
            return now_time;
        }

        public String getPictop() {
            return pictop;
        }

        public String getStatus() {
            return status;
        }

        public void setBack_count(int back_count) {
            this.back_count = back_count;
        }

        public void setBack_food(String back_food) {
            this.back_food = back_food;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoin(int join) {
            this.join = join;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Holds one element of the kitchenconsultant list, repeating a subset of the outer class's
     * person fields. All of them are private here and start null.
     */
    public static class PersonalKitChenConsultant implements Serializable {
        private String duty;
        private List<String> experience;
        private String headpic;
        private String isauth;
        private String nick_name;
        private String role;
        private String uid;
        private String unit;
        private List<String> usericonlist;

        public String getDuty() {
            return duty;
        }

        /**
         * Returns List<?> though the field is List<String>. Callers therefore see elements as
         * Object and must cast to String, and they cannot add non-null elements through the
         * returned view. The list itself is still the stored one, not a copy.
         */
        public List<?> getExperience() {
            return experience;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getIsauth() {
            return isauth;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getRole() {
            return role;
        }

        public String getUid() {
            return uid;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Same wildcard return as getExperience: elements come back typed as Object, while
         * setUsericonlist still requires a List<String>.
         */
        public List<?> getUsericonlist() {
            return usericonlist;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setExperience(List<String> experience) {
            this.experience = experience;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setIsauth(String isauth) {
            this.isauth = isauth;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUsericonlist(List<String> usericonlist) {
            this.usericonlist = usericonlist;
        }
    }

    /**
     * Holds one element of the product list reached through getProduct or getPersonalProduct. All
     * four values are text that start null.
     */
    public static class PersonalProduct implements Serializable {
        private String id;
        private String img;
        private String img_photo;
        private String product_title;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImg_photo() {
            return img_photo;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImg_photo(String img_photo) {
            this.img_photo = img_photo;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }
    }

    /**
     * Holds one element of cuisines. Its fields are public as well as wrapped by accessors, so
     * direct writes and setter calls change the same values.
     */
    public static class Cuisine implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
    /**
     * The type of suspension_card. It holds four text values that start null, and the outer class
     * stores it as a single object rather than a list.
     */
    public static class FloatIcon implements Serializable{

        private String des;
        private String card_img_url;
        private String link;
        /**
         * Kept as text with no format check, so any value set here is stored and returned
         * unchanged.
         */
        private String skuid;

        public String getCard_img_url() {
            return card_img_url;
        }

        public String getDes() {
            return des;
        }

        public String getLink() {
            return link;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setCard_img_url(String card_img_url) {
            this.card_img_url = card_img_url;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }
    }

}
