/*
 * Models all the data for one recipe work's preview page. That covers author details, text, media
 * lists, counters, comments, praise, topics, related recipes, vendor and trial data, plus separate
 * activity, event and vote blocks. Because it is Serializable, serializing an instance writes the
 * whole object graph, including the nested static classes and every list element. Most fields are
 * private with getter and setter pairs. The activity, event and vote blocks are public fields
 * without accessors. Beyond these accessors the class has only toString.
 */
package cn.com.brirovan.bean;

import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.model.FoodRelation;
import cn.com.brirovan.model.Subject;
import cn.com.brirovan.model.Trial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 食谱预览
 */
public class FoodView implements Serializable {


    /**
     * ps : 11
     * foodlivepicname :
     * duty : 销售经理
     * commentnum : 0
     * foodlivepic :
     * usericonlist : []
     * v :
     * status : 1
     * videolength : 11
     * likenum : 0
     * content : 111
     * isattention : 0
     * fs : 11
     * isauth : 2
     * news : []
     * publishtime : 1566203083
     * foodlive :
     * role : 1
     * comment_sum : 0
     * accessories : [{"accessories_name":"222","sort":0}]
     * experience :
     * piclist : [{"play_icon":"","img":"20190819161101_5174.jpg","imgname":"20190819161101_5174.jpg","small_img":"small_20190819161101_5174.jpg"}]
     * pags : [{"subject_name":"33","subject_id":4}]
     * ingredients : [{"ingredients_name":"222","unit_name":"222","sort":0}]
     * foodlivename :
     * seasoning : [{"seasoning_name":"33","sort":0,"unit_name":"33"}]
     * likestatus : 0
     * step : ["22"]
     * food_name : 111
     * zan : 11
     * unit : 测试
     * comments : []
     * point : 11
     * work_type :
     */

    private String auth_icon;
    /**
     * Counters such as comment_sum, commentnum, likenum and zan are Strings, so arithmetic on them
     * needs parsing by the caller, and an unset counter is null rather than 0.
     */
    private String comment_sum;
    private String draft_id;
    private String icon;

    /**
     * Collection getters return the concrete ArrayList type, so changing a field to List would
     * change these signatures for every caller. The stored list itself is returned, so a caller's
     * edits change this object.
     */
    public ArrayList<FoodviewItem> getAccessories() {
        return accessories;
    }

    public String getAuth_icon() {
        return auth_icon;
    }

    public String getAvatar_pendant() {
        return avatar_pendant;
    }

    public String getComment_sum() {
        return comment_sum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public ArrayList<FoodViewComment> getComments() {
        return comments;
    }

    public String getCompletion() {
        return completion;
    }

    public ArrayList<PicCompress> getCompresslist() {
        return compresslist;
    }

    public String getContent() {
        return content;
    }

    /**
     * corner_icons, like members, is typed as List, unlike most other collection getters, which
     * return ArrayList.
     */
    public List<CornerIcon> getCorner_icons() {
        return corner_icons;
    }

    public String getCurrent_lang() {
        return current_lang;
    }

    public String getDraft_id() {
        return draft_id;
    }

    public String getDuty() {
        return duty;
    }

    public ArrayList<KandV> getExist_lang() {
        return exist_lang;
    }

    public ArrayList<String> getExperience() {
        return experience;
    }

    public String getFood_name() {
        return food_name;
    }

    public ArrayList<KandV> getFood_relation_cuisine() {
        return food_relation_cuisine;
    }

    public String getFoodlive() {
        return foodlive;
    }

    public String getFoodlivename() {
        return foodlivename;
    }

    public String getFoodlivepic() {
        return foodlivepic;
    }

    public String getFoodlivepicname() {
        return foodlivepicname;
    }

    public String getFs() {
        return fs;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public ArrayList<FoodviewItem> getIngredients() {
        return ingredients;
    }

    public String getIs_look() {
        return is_look;
    }

    public String getIsattention() {
        return isattention;
    }

    public String getIsauth() {
        return isauth;
    }

    /**
     * isnewdrag, videolength and watermark_location are ints and read as 0 when never set, so 0
     * cannot be told apart from an absent value.
     */
    public int getIsnewdrag() {
        return isnewdrag;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public ArrayList<FoodViewNews> getNews() {
        return news;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getNot_edit() {
        return not_edit;
    }

    public ArrayList<Subject> getPags() {
        return pags;
    }

    public String getPermission() {
        return permission;
    }

    public ArrayList<FoodViewPic> getPiclist() {
        return piclist;
    }

    public String getPoint() {
        return point;
    }

    public String getPoint_alert() {
        return point_alert;
    }

    public String getPoint_count() {
        return point_count;
    }

    public String getPoint_out() {
        return point_out;
    }

    public String getPoint_out_msg() {
        return point_out_msg;
    }

    public ArrayList<FoodViewPraise> getPraiselist() {
        return praiselist;
    }

    public String getPs() {
        return ps;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public ArrayList<FoodRelation> getRelation_food() {
        return relation_food;
    }

    public String getRole() {
        return role;
    }

    public ArrayList<FoodviewItem> getSeasoning() {
        return seasoning;
    }

    public ShareData getShare() {
        return share;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getStep() {
        return step;
    }

    public ArrayList<Subject> getSubject() {
        return subject;
    }

    public Trial getTrial() {
        return trial;
    }

    /**
     * Returns an empty string rather than null when no uid was set, because the field starts as
     * ""; it is the only field with a non-null start value. A later setUid(null) does make this
     * return null.
     */
    public String getUid() {
        return uid;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_duty() {
        return unit_duty;
    }

    /**
     * Members reuse FicBean, the carousel item type, as their element type.
     */
    public List<FicBean> getMembers() {
        return members;
    }

    public ArrayList<String> getUsericonlist() {
        return usericonlist;
    }

    public String getV() {
        return v;
    }

    public ArrayList<ProductTrialBean.VendorBean> getVendor() {
        return vendor;
    }

    public int getVideolength() {
        return videolength;
    }

    public int getWatermark_location() {
        return watermark_location;
    }

    public String getWork_type() {
        return work_type;
    }

    public String getZan() {
        return zan;
    }

    public void setAccessories(ArrayList<FoodviewItem> accessories) {
        this.accessories = accessories;
    }

    public void setAuth_icon(String auth_icon) {
        this.auth_icon = auth_icon;
    }

    public void setAvatar_pendant(String avatar_pendant) {
        this.avatar_pendant = avatar_pendant;
    }

    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public void setComments(ArrayList<FoodViewComment> comments) {
        this.comments = comments;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public void setCompresslist(ArrayList<PicCompress> compresslist) {
        this.compresslist = compresslist;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCorner_icons(List<CornerIcon> corner_icons) {
        this.corner_icons = corner_icons;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setExist_lang(ArrayList<KandV> exist_lang) {
        this.exist_lang = exist_lang;
    }

    public void setExperience(ArrayList<String> experience) {
        this.experience = experience;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public void setFood_relation_cuisine(ArrayList<KandV> food_relation_cuisine) {
        this.food_relation_cuisine = food_relation_cuisine;
    }

    public void setFoodlive(String foodlive) {
        this.foodlive = foodlive;
    }

    public void setFoodlivename(String foodlivename) {
        this.foodlivename = foodlivename;
    }

    public void setFoodlivepic(String foodlivepic) {
        this.foodlivepic = foodlivepic;
    }

    public void setFoodlivepicname(String foodlivepicname) {
        this.foodlivepicname = foodlivepicname;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIngredients(ArrayList<FoodviewItem> ingredients) {
        this.ingredients = ingredients;
    }

    public void setIs_look(String is_look) {
        this.is_look = is_look;
    }

    public void setIsattention(String isattention) {
        this.isattention = isattention;
    }

    public void setIsauth(String isauth) {
        this.isauth = isauth;
    }

    public void setIsnewdrag(int isnewdrag) {
        this.isnewdrag = isnewdrag;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public void setNews(ArrayList<FoodViewNews> news) {
        this.news = news;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNot_edit(String not_edit) {
        this.not_edit = not_edit;
    }

    public void setPags(ArrayList<Subject> pags) {
        this.pags = pags;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPiclist(ArrayList<FoodViewPic> piclist) {
        this.piclist = piclist;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setPoint_alert(String point_alert) {
        this.point_alert = point_alert;
    }

    public void setPoint_count(String point_count) {
        this.point_count = point_count;
    }

    public void setPoint_out(String point_out) {
        this.point_out = point_out;
    }

    public void setPoint_out_msg(String point_out_msg) {
        this.point_out_msg = point_out_msg;
    }

    public void setPraiselist(ArrayList<FoodViewPraise> praiselist) {
        this.praiselist = praiselist;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public void setRelation_food(ArrayList<FoodRelation> relation_food) {
        this.relation_food = relation_food;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSeasoning(ArrayList<FoodviewItem> seasoning) {
        this.seasoning = seasoning;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStep(ArrayList<String> step) {
        this.step = step;
    }

    public void setSubject(ArrayList<Subject> subject) {
        this.subject = subject;
    }

    public void setTrial(Trial trial) {
        this.trial = trial;
    }

    /**
     * Overwrites the "" start value; passing null here removes the empty-string default that
     * getUid otherwise guarantees.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnit_duty(String unit_duty) {
        this.unit_duty = unit_duty;
    }

    public void setUsericonlist(ArrayList<String> usericonlist) {
        this.usericonlist = usericonlist;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVendor(ArrayList<ProductTrialBean.VendorBean> vendor) {
        this.vendor = vendor;
    }

    public void setVideolength(int videolength) {
        this.videolength = videolength;
    }

    public void setWatermark_location(int watermark_location) {
        this.watermark_location = watermark_location;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    @Override
    public String toString() {
        // Prints a fixed subset of fields in the order written here. share, trial, vendor,
        // members, subject, pags and the activity, event and vote blocks are not included, so a
        // new field shows up only if it is also added here. Lists print through their own
        // toString, so long piclist or comments lists make the text long.
        return "FoodView{" +
                "food_name='" + food_name + '\'' +
                ", zan='" + zan + '\'' +
                ", point='" + point + '\'' +
                ", icon='" + icon + '\'' +
                ", likenum='" + likenum + '\'' +
                ", content='" + content + '\'' +
                ", uid='" + uid + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", headpic='" + headpic + '\'' +
                ", unit='" + unit + '\'' +
                ", duty='" + duty + '\'' +
                ", commentnum='" + commentnum + '\'' +
                ", likestatus='" + likestatus + '\'' +
                ", ps='" + ps + '\'' +
                ", fs='" + fs + '\'' +
                ", isauth='" + isauth + '\'' +
                ", role='" + role + '\'' +
                ", isattention='" + isattention + '\'' +
                ", comment_sum='" + comment_sum + '\'' +
                ", status='" + status + '\'' +
                ", foodlive='" + foodlive + '\'' +
                ", foodlivepic='" + foodlivepic + '\'' +
                ", is_look='" + is_look + '\'' +
                ", videolength=" + videolength +
                ", foodlivepicname='" + foodlivepicname + '\'' +
                ", foodlivename='" + foodlivename + '\'' +
                ", usericonlist=" + usericonlist +
                ", experience=" + experience +
                ", ingredients=" + ingredients +
                ", accessories=" + accessories +
                ", seasoning=" + seasoning +
                ", step=" + step +
                ", piclist=" + piclist +
                ", news=" + news +
                ", comments=" + comments +
                ", praiselist=" + praiselist +
                ", compresslist=" + compresslist +
                '}';
    }

    // 头像
    private String headpic;
    // 昵称
    private String nick_name;
    // 用户id
    private String uid = "";
    /**
     * role, like isauth and status, is a String, so checks on it compare text rather than numbers.
     */
    private String role;
    /**
     * piclist and compresslist are separate lists with separate element types, and this class
     * keeps no link between their lengths or positions.
     */
    private ArrayList<FoodViewPic> piclist;
    private ArrayList<PicCompress> compresslist;
    // 当前用户是否关注
    private String isattention;
    // 作品名称
    private String food_name;
    // 食谱分享数据
    private ShareData share;
    /**
     * publishtime is held as a String, not a number or date, so any time arithmetic needs parsing
     * by the caller.
     */
    private String publishtime;
    //点赞数
    private String likenum;
    //是否点赞
    private String likestatus;
    //点赞头像列表
    private ArrayList<FoodViewPraise> praiselist;
    /**
     * zan and point are Strings like the other counters, so "0" and null are different values
     * here.
     */
    private String zan;
    private String point;
    private String content;
    private String unit;
    private String duty;
    private String unit_duty;
    /**
     * The three recipe sections share FoodviewItem, the same item type FoodLocalDraf uses for its
     * draft lists.
     */
    private ArrayList<FoodviewItem> ingredients;
    private ArrayList<FoodviewItem> accessories;
    private ArrayList<FoodviewItem> seasoning;
    /**
     * Steps are plain strings, one per entry, kept in list order.
     */
    private ArrayList<String> step;
    private String id;
    private String commentnum;
    private String fs;
    private String status;
    private String ps;
    private String isauth;

    private String recommend_reason;
    private String v;
    //    最新评论
    private ArrayList<FoodViewComment> comments;
    /**
     * subject and pags both hold Subject lists, but they are separate fields with separate
     * accessors, and nothing here keeps them in step.
     */
    private ArrayList<Subject> subject;
    //    对应的话题
    private ArrayList<Subject> pags;
    //    最新动态
    private ArrayList<FoodViewNews> news;
    //    作品视频的长度
    private int videolength;
    /**
     * foodlivepic and foodlivepicname sit next to foodlive and foodlivename; all four are
     * independent Strings with no check tying them together.
     */
    private String foodlivepic;
    private String foodlivepicname;
    //    作品视频ID
    private String foodlive;
    private String foodlivename;
    //    最新的用户的头像列表
    private ArrayList<String> usericonlist;
    //    心得体会内容
    private ArrayList<String> experience;
    //    团队成员
    private List<FicBean> members;
    //    相关的菜系数据
    private ArrayList<KandV> food_relation_cuisine;

    /**
     * watermark_location is an int, so an unset position reads as 0.
     */
    private int watermark_location;

    private String work_type;

    private String not_edit;
    /**
     * exist_lang lists KandV pairs while current_lang is a single String; this class does not
     * check that current_lang appears among them.
     */
    private ArrayList<KandV> exist_lang;
    // 当前语言
    private String current_lang;

    private String is_look;

    /**
     * Trial, the vendor list and the other object fields are written along with the rest of this
     * object, so their run-time types and contents must be serializable, or serialization throws
     * NotSerializableException.
     */
    private Trial trial;
    // 菜谱中关联的供应商信息
    private ArrayList<ProductTrialBean.VendorBean> vendor;
    /**
     * Elements are the nested CornerIcon class, which is Serializable so this list can be written
     * with the enclosing object.
     */
    private List<CornerIcon> corner_icons;
    private int isnewdrag;

    // 创作权限
    private String permission;

    // 食谱关联
    private ArrayList<FoodRelation> relation_food;

    // 完成度
    private String completion;

    //头像挂件
    private String avatar_pendant;

    /**
     * point_alert, point_count, point_out and point_out_msg are all Strings; even the yes/no value
     * point_out is text, so compare its content instead of treating it as a boolean.
     */
    private String point_alert;

    // 积分
    private String point_count;

    // 是否突破积分上限
    private String point_out;
    private String point_out_msg;

    /**
     * activity_status : 0
     * des : 详情
     * id : 58
     * link : copy
     * share_title : 分享出去吧~
     * skuid : 83
     * status : 1
     * title : 活动
     */

    public ActivityInfo operation_activity_info;
    /**
     * Has no getter or setter, just like operation_activity_info, event and vote, so these are
     * accessed directly as fields.
     */
    public String operation_activity_id;

    /**
     * Serializable because FoodView serializes its operation_activity_info field; without it,
     * writing a FoodView that holds one would throw NotSerializableException. activity_status and
     * status are ints here, unlike the String activity_status in FoodEvent and EventActivityBean.
     */
    public static class ActivityInfo implements Serializable {
        /**
         * 活动状态
         */
        public int activity_status;
        /**
         * 描述
         */
        public String des;
        /**
         * id
         */
        public String id;
        /**
         * 活动链接
         */
        public String link;
        /**
         * 活动图片
         */
        public String pic_url;
        /**
         * 分享标题
         */
        public String share_title;
        /**
         * sku_id
         */
        public String skuid;
        /**
         * 状态
         */
        public int status;
        /**
         * 标题
         */
        public String title;
    }

    /**
     * A public field with no accessor; it stays null unless assigned directly.
     */
    public FoodEvent event;
    /**
     * Serializable so an event attached to a FoodView is written with it. All of its fields are
     * Strings, including activity_status, and it carries link and help texts beside id, title, des
     * and skuid.
     */
    public static class FoodEvent implements Serializable {


        /**
         * activity_status : 0
         * des : 满1000赞，参与瓜分8000元奖励，10月10日前 累计1000个赞参与奖金瓜分，谁点赞谁有份
         * help :
         * id : 19
         * skuid : 142
         * title : 挑战第1000赞！///爪爪试听
         */

        public String activity_status;
        public String des;
        public String help;
        public String id;
        public String link;
        public String skuid;
        public String title;
    }

    /**
     * Another public field with no accessor, null until assigned directly.
     */
    public FoodVote vote;
    /**
     * Has the same id, title, des, link and skuid shape as FoodEvent but no activity_status or
     * help field; it is Serializable for the same reason.
     */
    public static class FoodVote implements Serializable {

        public String des;
        public String id;
        public String link;
        public String skuid;
        public String title;
    }

    /**
     * Holds only an image address for each corner icon.
     */
    public static class CornerIcon implements Serializable{
        public String img_url;
    }
}
