/*
 * Carries one product trial: flat text and int fields, plus nested static types for the vendor,
 * the vendor list, tabs, pictures, rules, food and back-food entries, comments and a related
 * activity. Accessors read or write one field each with no checks, and each list setter keeps the
 * caller's list itself, so later edits to it show through the getter. The only logic sits in
 * CommentBean, whose isSame and isUiContentSame let a DiffCallback first match comments by id and
 * then decide whether a matched row's visible content changed. Nested types are static, so each
 * can be built without a ProductTrialBean.
 */
package cn.com.brirovan.bean.trial;

import com.android.diff.DiffCallback;
import cn.com.brirovan.bean.ShareData;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Serializing this object walks every non-null field, including share, vendor, rule, food and each
 * list element, so each of those runtime objects must be serializable or writing throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * fields; adding or removing a field makes older serialized copies unreadable.
 */
public class ProductTrialBean implements Serializable {

    /**
     * vendor_info and activity_relate are public yet also have accessors; code that writes them
     * directly skips the setter, which here only assigns, so the value ends up the same.
     */
    public List<VendorInfoBean> vendor_info;
    /**
     * left_button, right_button and right_button_text are independent strings; nothing in this
     * class keeps them consistent with status or trial_status.
     */
    private String left_button;
    private String right_button;
    private String right_button_text;
    private String condition;
    private String trial_title;
    private String follow;
    /**
     * join and fic_free are int, unlike the text fields around them, so they read 0 rather than
     * null when never set; a caller cannot tell an unset value from an explicit 0.
     */
    private int join;
    private int fic_free;
    private String fic_img;
    /**
     * need_integral, price, integral, trial_num and user_integral are all held as text; comparing
     * need_integral with user_integral, for instance, needs both parsed first, and the caller must
     * handle null or non-numeric strings.
     */
    private String need_integral;
    private String conditionTxt;
    /**
     * is_show_price is a String, so checking it is a string comparison chosen by the reader, not a
     * boolean test.
     */
    private String is_show_price;
    private String price;
    private String integral;
    private String trial_num;
    /**
     * end_time, now_time and begin_time are text; string order is not numeric order, for example
     * "9".compareTo("10") is positive, so they must be parsed before being compared.
     */
    private String end_time;
    private String now_time;
    /**
     * status and trial_status are separate fields set independently; this class never derives one
     * from the other.
     */
    private String status;
    private String trial_like;
    private String likestatus;
    /**
     * tabs, piclist and comment stay null until their setters run, so readers need a null check
     * before iterating.
     */
    private List<TabsBean> tabs;
    private VendorBean vendor;
    private List<PiclistBean> piclist;
    /**
     * back_food, rule and food hold wrapper objects, each pairing a list with further data, rather
     * than bare lists.
     */
    private BackFoodBeanX back_food;
    private String content;
    private RuleBeanX rule;
    private FoodBeanX food;
    private List<CommentBean> comment;
    public ActivityRelate activity_relate;
    private String id;
    private String begin_time;
    private String trial_status;
    private String sale_id;
    private String mini_program_id;
    private String weidian;
    private String join_identity;
    private String user_integral;
    private String good_type;
    private String back_link;
    /**
     * back_link and fic_link are stored as given; nothing here checks their form.
     */
    private String fic_link;
    /**
     * name_list is a single String, not a List, so any splitting into names is left to the reader.
     */
    private String name_list;
    private ShareData share;

    public List<VendorInfoBean> getVendor_info() {
        return vendor_info;
    }

    public void setVendor_info(List<VendorInfoBean> vendor_info) {
        this.vendor_info = vendor_info;
    }

    public String getLeft_button() {
        return left_button;
    }

    public void setLeft_button(String left_button) {
        this.left_button = left_button;
    }

    public String getRight_button() {
        return right_button;
    }

    public void setRight_button(String right_button) {
        this.right_button = right_button;
    }

    public String getRight_button_text() {
        return right_button_text;
    }

    public void setRight_button_text(String right_button_text) {
        this.right_button_text = right_button_text;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getTrial_title() {
        return trial_title;
    }

    public void setTrial_title(String trial_title) {
        this.trial_title = trial_title;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public int getJoin() {
        return join;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public int getFic_free() {
        return fic_free;
    }

    public void setFic_free(int fic_free) {
        this.fic_free = fic_free;
    }

    public String getFic_img() {
        return fic_img;
    }

    public void setFic_img(String fic_img) {
        this.fic_img = fic_img;
    }

    public String getNeed_integral() {
        return need_integral;
    }

    public void setNeed_integral(String need_integral) {
        this.need_integral = need_integral;
    }

    public String getConditionTxt() {
        return conditionTxt;
    }

    public void setConditionTxt(String conditionTxt) {
        this.conditionTxt = conditionTxt;
    }

    public String getIs_show_price() {
        return is_show_price;
    }

    public void setIs_show_price(String is_show_price) {
        this.is_show_price = is_show_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTrial_num() {
        return trial_num;
    }

    public void setTrial_num(String trial_num) {
        this.trial_num = trial_num;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrial_like() {
        return trial_like;
    }

    public void setTrial_like(String trial_like) {
        this.trial_like = trial_like;
    }

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public VendorBean getVendor() {
        return vendor;
    }

    public void setVendor(VendorBean vendor) {
        this.vendor = vendor;
    }

    public List<PiclistBean> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<PiclistBean> piclist) {
        this.piclist = piclist;
    }

    public BackFoodBeanX getBack_food() {
        return back_food;
    }

    public void setBack_food(BackFoodBeanX back_food) {
        this.back_food = back_food;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RuleBeanX getRule() {
        return rule;
    }

    public void setRule(RuleBeanX rule) {
        this.rule = rule;
    }

    public FoodBeanX getFood() {
        return food;
    }

    public void setFood(FoodBeanX food) {
        this.food = food;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public ActivityRelate getActivity_relate() {
        return activity_relate;
    }

    public void setActivity_relate(ActivityRelate activity_relate) {
        this.activity_relate = activity_relate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getTrial_status() {
        return trial_status;
    }

    public void setTrial_status(String trial_status) {
        this.trial_status = trial_status;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public String getMini_program_id() {
        return mini_program_id;
    }

    public void setMini_program_id(String mini_program_id) {
        this.mini_program_id = mini_program_id;
    }

    public String getWeidian() {
        return weidian;
    }

    public void setWeidian(String weidian) {
        this.weidian = weidian;
    }

    public String getJoin_identity() {
        return join_identity;
    }

    public void setJoin_identity(String join_identity) {
        this.join_identity = join_identity;
    }

    public String getUser_integral() {
        return user_integral;
    }

    public void setUser_integral(String user_integral) {
        this.user_integral = user_integral;
    }

    public String getGood_type() {
        return good_type;
    }

    public void setGood_type(String good_type) {
        this.good_type = good_type;
    }

    public String getBack_link() {
        return back_link;
    }

    public void setBack_link(String back_link) {
        this.back_link = back_link;
    }

    public String getFic_link() {
        return fic_link;
    }

    public void setFic_link(String fic_link) {
        this.fic_link = fic_link;
    }

    public String getName_list() {
        return name_list;
    }

    public void setName_list(String name_list) {
        this.name_list = name_list;
    }

    public ShareData getShare() {
        return share;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    /**
     * VendorBean holds one vendor's picture, uid and nick_name; vendor_info carries a list of
     * VendorInfoBean with extra fields, and nothing here keeps the two in step.
     */
    public static class VendorBean implements Serializable {

        private String usr_pic;
        private String uid;
        private String nick_name;

        public String getUsr_pic() {
            return usr_pic;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }

    /**
     * CommentBean supplies the identity and content checks required by
     * DiffCallback.ComparableItem, typed on itself so each comment is compared only with another
     * CommentBean.
     */
    public static class CommentBean implements Serializable, DiffCallback.ComparableItem<CommentBean> {

        /**
         * reply may be null or empty; isUiContentSame treats both as zero replies.
         */
        private List<ReplyBean> reply;
        private String id;
        private String nickname;
        private String uid;
        private String comment;
        private String ps;
        private String zan;
        private String headpic;
        private String avatar_pendant;
        private String auth_icon;
        private String child_title;
        private String unit_duty;
        private String is_select;

        /**
         * One comment is the same entry as another when the ids match.
         */
        @Override
        public boolean isSame(CommentBean anotherItem) {
            // Objects.equals treats two null ids as equal, so two comments that both lack an id
            // match each other; ids "12" and "12" match, while null and "12" do not.
            return Objects.equals(id, anotherItem.id);
        }

        /**
         * The row shows the text, the like count and state, and the replies.
         */
        @Override
        public boolean isUiContentSame(CommentBean anotherItem) {
            // Only comment, zan, ps and the number of replies are checked, with a null reply list
            // counted as 0. For example, two comments with text "good", zan "3" and ps "1", one
            // with reply null and one with an empty list, give 0 == 0 and count as unchanged;
            // adding one reply makes 0 != 1 and the row differs. Changes only to nickname, headpic
            // or other fields, or to a reply's contents while the count stays the same, count as
            // unchanged.
            return Objects.equals(comment, anotherItem.comment)
                    && Objects.equals(zan, anotherItem.zan)
                    && Objects.equals(ps, anotherItem.ps)
                    && (reply == null ? 0 : reply.size()) == (anotherItem.reply == null ? 0 : anotherItem.reply.size());
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getAvatar_pendant() {
            return avatar_pendant;
        }

        public void setAvatar_pendant(String avatar_pendant) {
            this.avatar_pendant = avatar_pendant;
        }

        public String getAuth_icon() {
            return auth_icon;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public String getChild_title() {
            return child_title;
        }

        public void setChild_title(String child_title) {
            this.child_title = child_title;
        }

        public String getUnit_duty() {
            return unit_duty;
        }

        public void setUnit_duty(String unit_duty) {
            this.unit_duty = unit_duty;
        }

        public String getIs_select() {
            return is_select;
        }

        public void setIs_select(String is_select) {
            this.is_select = is_select;
        }

        /**
         * An empty subclass: ReplyBean inherits all its fields and methods from the reply type in
         * DynamicCollectedBean.CommentsBean and gives CommentBean's reply list its own nested
         * element type.
         */
        public static class ReplyBean extends cn.com.brirovan.bean.DynamicCollectedBean.CommentsBean.ReplyBean {
        }
    }

    /**
     * Pairs the back_food list with back_food_count; the count is separate text, not computed from
     * the list, so the two can differ.
     */
    public static class BackFoodBeanX implements Serializable {

        /**
         * back_food may be null while back_food_count still holds text.
         */
        private List<BackFoodBean> back_food;
        private String back_food_count;

        public List<BackFoodBean> getBack_food() {
            return back_food;
        }

        public void setBack_food(List<BackFoodBean> back_food) {
            this.back_food = back_food;
        }

        public String getBack_food_count() {
            return back_food_count;
        }

        public void setBack_food_count(String back_food_count) {
            this.back_food_count = back_food_count;
        }

        /**
         * Every field is text except addtime, an int that reads 0 when never set.
         */
        public static class BackFoodBean implements Serializable {

            private String firstpic;
            private String food_name;
            private String jianjie1;
            private String food_like;
            private String nick_name;
            private String id;
            private String foodlive;
            private String des;
            private String picnewurl;
            private String title;
            private int addtime;
            private String stitle;

            public String getFirstpic() {
                return firstpic;
            }

            public void setFirstpic(String firstpic) {
                this.firstpic = firstpic;
            }

            public String getFood_name() {
                return food_name;
            }

            public void setFood_name(String food_name) {
                this.food_name = food_name;
            }

            public String getJianjie1() {
                return jianjie1;
            }

            public void setJianjie1(String jianjie1) {
                this.jianjie1 = jianjie1;
            }

            public String getFood_like() {
                return food_like;
            }

            public void setFood_like(String food_like) {
                this.food_like = food_like;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFoodlive() {
                return foodlive;
            }

            public void setFoodlive(String foodlive) {
                this.foodlive = foodlive;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getPicnewurl() {
                return picnewurl;
            }

            public void setPicnewurl(String picnewurl) {
                this.picnewurl = picnewurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getAddtime() {
                return addtime;
            }

            public void setAddtime(int addtime) {
                this.addtime = addtime;
            }

            public String getStitle() {
                return stitle;
            }

            public void setStitle(String stitle) {
                this.stitle = stitle;
            }
        }
    }

    /**
     * Fields are public as well as exposed through accessors; isFollow is text, so a follow check
     * is a string comparison chosen by the reader.
     */
    public static class VendorInfoBean implements Serializable {

        public String usr_pic;
        public String auth_pic;
        public String nick_name;
        public String unit_duty;
        public String isFollow;
        public String uid;

        public String getUsr_pic() {
            return usr_pic;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        public String getAuth_pic() {
            return auth_pic;
        }

        public void setAuth_pic(String auth_pic) {
            this.auth_pic = auth_pic;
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

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Same shape as BackFoodBeanX: a list and a separate food_count string not derived from the
     * list's size.
     */
    public static class FoodBeanX implements Serializable {

        private List<FoodBean> food;
        private String food_count;

        public List<FoodBean> getFood() {
            return food;
        }

        public void setFood(List<FoodBean> food) {
            this.food = food;
        }

        public String getFood_count() {
            return food_count;
        }

        public void setFood_count(String food_count) {
            this.food_count = food_count;
        }

        /**
         * An empty subclass of RecommendedUserListBean.FoodBean, giving the food list a nested
         * element type; all fields and behavior are inherited.
         */
        public static class FoodBean extends cn.com.brirovan.community.bean.RecommendedUserListBean.FoodBean {
        }
    }

    /**
     * Empty subclass of DynamicCollectedBean.PiclistBean, used as the element type of piclist;
     * serializing piclist relies on that inherited type being serializable.
     */
    public static class PiclistBean extends cn.com.brirovan.bean.DynamicCollectedBean.PiclistBean {
    }

    /**
     * Holds two independent lists: rule of RuleBean objects and tast_rule of plain strings;
     * nothing here pairs them by index or keeps their sizes equal.
     */
    public static class RuleBeanX implements Serializable {

        private List<RuleBean> rule;
        /**
         * Each tast_rule entry is a single string, with no time, img or name as a RuleBean has.
         */
        private List<String> tast_rule;

        public List<RuleBean> getRule() {
            return rule;
        }

        public void setRule(List<RuleBean> rule) {
            this.rule = rule;
        }

        public List<String> getTast_rule() {
            return tast_rule;
        }

        public void setTast_rule(List<String> tast_rule) {
            this.tast_rule = tast_rule;
        }

        /**
         * A rule entry of three text fields: time, img and name.
         */
        public static class RuleBean implements Serializable {

            private String time;
            private String img;
            private String name;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * All five fields are public with matching accessors; each setter only assigns.
     */
    public static class ActivityRelate implements Serializable {

        public String des;
        public String skuid;
        public String link;
        public String title;
        public String icon;

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getSkuid() {
            return skuid;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * is_show is text, so whether a tab shows is decided by whichever string the reader compares
     * it with.
     */
    public static class TabsBean implements Serializable {

        private String is_show;
        private String title;

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
