/*
 * Holds the community follow page's data in one outer object: a type string, a follow count kept
 * as text, a recommended-user list, two lists of timeline entries and a list of event activities.
 * All of these are reached through plain getters and setters that store references as given. Each
 * timeline entry is a TimelineListBean, which can be flattened into an Android Parcel and rebuilt
 * from one. Its writeToParcel emits strings, then the trial object, then its lists and the
 * followed user, and its protected Parcel constructor must read those slots back in the same
 * order. Comments inside an entry reuse CommentBean, whose CREATOR the reader calls.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.fucation.bean.FollowUserBean;
import cn.com.brirovan.fucation.bean.UserInfosBean;

import java.util.List;

/**
 * 社区关注页面获取到的实体类
 */
public class CommunityAttentionResponseData {

    /**
     * No method here interprets this value; it is stored and returned exactly as given.
     */
    private String type;
    /**
     * Held as a String rather than a number, so a caller that shows or compares the count must
     * parse it, and must handle null when nothing has set it.
     */
    private String follow_count;//关注个数
    private String more_friends;//更多的好友的type
    /**
     * Stored as a single list; nothing in this class separates recommended users from more
     * friends.
     */
    private List<RecommendedUserListBean> recommended_user_list;//推荐好友列表和更多好友
    private List<TimelineListBean> timeline_list;//关注人的动态
    /**
     * The holder only keeps and returns the list reference it was given, with no copy.
     */
    private List<EventActivityBean> event_activity;

    /**
     * Leaves every field null, lists included, so callers check for null before iterating.
     */
    public CommunityAttentionResponseData() {
    }

    public List<EventActivityBean> getEvent_activity() {
        return event_activity;
    }

    public String getFollow_count() {
        return follow_count;
    }

    /**
     * Returns the outer list field of TimelineListBean entries, not TimelineListBean.getList,
     * which returns ListBean items; the two methods share a name but return different element
     * types.
     */
    public List<TimelineListBean> getList() {
        return list;
    }

    public String getMore_friends() {
        return more_friends;
    }

    public List<RecommendedUserListBean> getRecommended_user_list() {
        return recommended_user_list;
    }

    public List<TimelineListBean> getTimeline_list() {
        return timeline_list;
    }

    public String getType() {
        return type;
    }

    public void setEvent_activity(List<EventActivityBean> event_activity) {
        this.event_activity = event_activity;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    /**
     * Keeps the caller's reference, so later changes to that list show through getList.
     */
    public void setList(List<TimelineListBean> list) {
        this.list = list;
    }

    public void setMore_friends(String more_friends) {
        this.more_friends = more_friends;
    }

    public void setRecommended_user_list(List<RecommendedUserListBean> recommended_user_list) {
        this.recommended_user_list = recommended_user_list;
    }

    public void setTimeline_list(List<TimelineListBean> timeline_list) {
        this.timeline_list = timeline_list;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Declared after the accessors that use it, which Java allows. Only setList assigns it; the
     * six-argument constructor does not, so it stays null until setList is called.
     */
    private List<TimelineListBean> list;//关注人的其他几条动态


    /**
     * Nested lists print through their elements' own toString, so each TimelineListBean element
     * adds its full field dump to the output.
     */
    @Override
    public String toString() {
        return "CommunityAttentionResponseData{" +
                "type='" + type + '\'' +
                ", follow_count='" + follow_count + '\'' +
                ", more_friends='" + more_friends + '\'' +
                ", recommended_user_list=" + recommended_user_list +
                ", timeline_list=" + timeline_list +
                ", event_activity=" + event_activity +
                '}';
    }


    /**
     * Assigns the given references without copying and leaves list unset.
     */
    public CommunityAttentionResponseData(String type, String follow_count, String more_friends, List<RecommendedUserListBean> recommended_user_list, List<TimelineListBean> timeline_list, List<EventActivityBean> event_activity) {
        this.type = type;
        this.follow_count = follow_count;
        this.more_friends = more_friends;
        this.recommended_user_list = recommended_user_list;
        this.timeline_list = timeline_list;
        this.event_activity = event_activity;
    }

    /**
     * One timeline entry. Counts, sizes, dimensions and type codes are all kept as strings, so
     * callers parse them before use. Parcelable support lets an entry be written to a Parcel and
     * rebuilt through CREATOR.
     */
    public static class TimelineListBean implements Parcelable {

        private String id;
        private String food_name;//食材名
        private String pic_url;//图片网址
        private String foodlive;//事实
        /**
         * Like comment_sum, a count kept as text; parse it before doing any arithmetic.
         */
        private String zan;//点赞数
        private String comment_sum;//评论数
        private String work_type;//活动类型
        private String subject;//标题
        private String publishtime;//时间
        private String foodlivepic;//图片
        private String food_live_size;//图片大小
        private String action_type;//类型 1 创建 2 趣闻
                                  // 3 下厨房 4分享 5点赞 6关注
                                  // 7 加入活动 8升级 9转发 10天天转发
                                  // 11 试吃 12评论
        private String content;//发表文字
        private UserInfoBean user_info;//食事的拥有者
        private String des;//食事描述
        private String ps;//食事标签
        private TrialBean trial;//可预约进行试吃
        /**
         * Width and height arrive as strings; code that scales the image must parse both and guard
         * against null or non-numeric text before dividing one by the other.
         */
        private String food_live_pic_width;//图片宽度
        private String food_live_pic_height;//图片高度
        private String time;//时间
        private String title;//标题
        private String action_name;//通知文字
        private String icon;//图标
        private String skuid;//食材id
        private String link;//链接
        private String tagline;//活动标签
        private String card_type;//1 开店申请 2 厨艺id 3  美食试用 4 自定义文本 5 自定义图片 6 自定义链接
        private String last_id;//活动ID
        private String comment_type;//评论的类型 1为评论信息
        private String praise_type;//点赞的类型 2为点赞信息
        private String is_show_interactive;//1 0 是否显示互动
        private String show_go_join_button;//展示立即加入按钮
        private String event_icon;// 事件类型
        /**
         * Has no note of its own; it is only stored, printed and carried through the Parcel as a
         * string.
         */
        private String  completion;
        private List<PicUrlListBean> pic_url_list;//图片列表
        private List<CommentBean> comment;//评论列表
        private List<LabelBean> label;//标签列表
        /**
         * Unlike the other lists here, it is parcelled with writeList and readArrayList rather
         * than the typed-list calls.
         */
        private List<ListBean> list;//加星的数据
        /**
         * Rebuilt through UserInfosBean.CREATOR when an entry is read back from a Parcel.
         */
        private List<UserInfosBean> user_infos;//其他点赞的人
        /**
         * Parcelled last, together with its class name, through writeParcelable.
         */
        private FollowUserBean follow_user;//关注的人的信息
        private List<FoldListBean> fold_list;//展开数据

        /**
         * Leaves every field null, including all lists.
         */
        public TimelineListBean() {
        }

        public String getAction_name() {
            return action_name;
        }

        public String getAction_type() {
            return action_type;
        }

        public String getCard_type() {
            return card_type;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getComment_sum() {
            return comment_sum;
        }

        public String getComment_type() {
            return comment_type;
        }

        public String getCompletion() {
            return completion;
        }

        public String getContent() {
            return content;
        }

        public String getDes() {
            return des;
        }

        public String getEvent_icon() {
            return event_icon;
        }

        public List<FoldListBean> getFold_list() {
            return fold_list;
        }

        public FollowUserBean getFollow_user() {
            return follow_user;
        }

        public String getFood_live_pic_height() {
            return food_live_pic_height;
        }

        public String getFood_live_pic_width() {
            return food_live_pic_width;
        }

        public String getFood_live_size() {
            return food_live_size;
        }

        public String getFood_name() {
            return food_name;
        }

        public String getFoodlive() {
            return foodlive;
        }

        public String getFoodlivepic() {
            return foodlivepic;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIs_show_interactive() {
            return is_show_interactive;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public String getLast_id() {
            return last_id;
        }

        public String getLink() {
            return link;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getPic_url() {
            return pic_url;
        }

        public List<PicUrlListBean> getPic_url_list() {
            return pic_url_list;
        }

        public String getPraise_type() {
            return praise_type;
        }

        public String getPs() {
            return ps;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getShow_go_join_button() {
            return show_go_join_button;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getSubject() {
            return subject;
        }

        public String getTagline() {
            return tagline;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public TrialBean getTrial() {
            return trial;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<UserInfosBean> getUser_infos() {
            return user_infos;
        }

        public String getWork_type() {
            return work_type;
        }

        public String getZan() {
            return zan;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public void setComment_sum(String comment_sum) {
            this.comment_sum = comment_sum;
        }

        public void setComment_type(String comment_type) {
            this.comment_type = comment_type;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setEvent_icon(String event_icon) {
            this.event_icon = event_icon;
        }

        public void setFold_list(List<FoldListBean> fold_list) {
            this.fold_list = fold_list;
        }

        public void setFollow_user(FollowUserBean follow_user) {
            this.follow_user = follow_user;
        }

        public void setFood_live_pic_height(String food_live_pic_height) {
            this.food_live_pic_height = food_live_pic_height;
        }

        public void setFood_live_pic_width(String food_live_pic_width) {
            this.food_live_pic_width = food_live_pic_width;
        }

        public void setFood_live_size(String food_live_size) {
            this.food_live_size = food_live_size;
        }

        public void setFood_name(String food_name) {
            this.food_name = food_name;
        }

        public void setFoodlive(String foodlive) {
            this.foodlive = foodlive;
        }

        public void setFoodlivepic(String foodlivepic) {
            this.foodlivepic = foodlivepic;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_show_interactive(String is_show_interactive) {
            this.is_show_interactive = is_show_interactive;
        }

        public void setLabel(List<LabelBean> label) {
            this.label = label;
        }

        public void setLast_id(String last_id) {
            this.last_id = last_id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPic_url_list(List<PicUrlListBean> pic_url_list) {
            this.pic_url_list = pic_url_list;
        }

        public void setPraise_type(String praise_type) {
            this.praise_type = praise_type;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public void setShow_go_join_button(String show_go_join_button) {
            this.show_go_join_button = show_go_join_button;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setTagline(String tagline) {
            this.tagline = tagline;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTrial(TrialBean trial) {
            this.trial = trial;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public void setUser_infos(List<UserInfosBean> user_infos) {
            this.user_infos = user_infos;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        @Override
        public String toString() {
            return "TimelineListBean{" +
                    "id='" + id + '\'' +
                    ", food_name='" + food_name + '\'' +
                    ", pic_url='" + pic_url + '\'' +
                    ", foodlive='" + foodlive + '\'' +
                    ", zan='" + zan + '\'' +
                    ", comment_sum='" + comment_sum + '\'' +
                    ", work_type='" + work_type + '\'' +
                    ", subject='" + subject + '\'' +
                    ", publishtime='" + publishtime + '\'' +
                    ", foodlivepic='" + foodlivepic + '\'' +
                    ", food_live_size='" + food_live_size + '\'' +
                    ", action_type='" + action_type + '\'' +
                    ", content='" + content + '\'' +
                    ", user_info=" + user_info +
                    ", des='" + des + '\'' +
                    ", ps='" + ps + '\'' +
                    ", trial=" + trial +
                    ", food_live_pic_width='" + food_live_pic_width + '\'' +
                    ", food_live_pic_height='" + food_live_pic_height + '\'' +
                    ", time='" + time + '\'' +
                    ", title='" + title + '\'' +
                    ", action_name='" + action_name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", skuid='" + skuid + '\'' +
                    ", link='" + link + '\'' +
                    ", tagline='" + tagline + '\'' +
                    ", card_type='" + card_type + '\'' +
                    ", last_id='" + last_id + '\'' +
                    ", pic_url_list=" + pic_url_list +
                    ", comment=" + comment +
                    ", label=" + label +
                    ", list=" + list +
                    ", user_infos=" + user_infos +
                    ", follow_user=" + follow_user +
                    ", fold_list=" + fold_list +
                    ", completion=" + completion +
                    '}';
        }

        /**
         * Assigns the given values by reference. action_name, icon, skuid, link, tagline,
         * card_type, last_id, comment_type, praise_type, is_show_interactive, show_go_join_button,
         * event_icon and completion are not parameters, so they stay null until their setters run.
         */
        public TimelineListBean(String id, String food_name, String pic_url, String foodlive, String zan, String comment_sum, String work_type, String subject, String publishtime, String foodlivepic, String food_live_size, String action_type, String content, UserInfoBean user_info, String des, String ps, TrialBean trial, String food_live_pic_width, String food_live_pic_height, String time, String title, List<PicUrlListBean> pic_url_list, List<CommentBean> comment, List<LabelBean> label,
                                 List<ListBean> list, List<UserInfosBean> user_infos, FollowUserBean follow_user, List<FoldListBean> fold_list) {
            this.id = id;
            this.food_name = food_name;
            this.pic_url = pic_url;
            this.foodlive = foodlive;
            this.zan = zan;
            this.comment_sum = comment_sum;
            this.work_type = work_type;
            this.subject = subject;
            this.publishtime = publishtime;
            this.foodlivepic = foodlivepic;
            this.food_live_size = food_live_size;
            this.action_type = action_type;
            this.content = content;
            this.user_info = user_info;
            this.des = des;
            this.ps = ps;
            this.trial = trial;
            this.food_live_pic_width = food_live_pic_width;
            this.food_live_pic_height = food_live_pic_height;
            this.time = time;
            this.title = title;
            this.pic_url_list = pic_url_list;
            this.comment = comment;
            this.label = label;
            this.list = list;
            this.user_infos = user_infos;
            this.follow_user = follow_user;
            this.fold_list = fold_list;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is the wire format. The protected Parcel constructor reads the same
         * slots in the same sequence, so a field added, removed or moved here must change at the
         * same position there, or every later value lands in the wrong field. The int flag is only
         * passed on to follow_user.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // A writeString slot may hold null, and readString gives back null for it, so null
            // strings survive the round trip.
            parcel.writeString(id);
            parcel.writeString(food_name);
            parcel.writeString(pic_url);
            parcel.writeString(foodlive);
            parcel.writeString(zan);
            parcel.writeString(comment_sum);
            parcel.writeString(work_type);
            parcel.writeString(subject);
            parcel.writeString(publishtime);
            parcel.writeString(foodlivepic);
            parcel.writeString(food_live_size);
            parcel.writeString(action_type);
            parcel.writeString(content);
            parcel.writeString(des);
            parcel.writeString(ps);
            // writeSerializable records the class name before the object, so readSerializable can
            // rebuild a TrialBean or null from this slot.
            parcel.writeSerializable(trial);
            parcel.writeString(food_live_pic_width);
            parcel.writeString(food_live_pic_height);
            parcel.writeString(time);
            parcel.writeString(title);
            parcel.writeString(action_name);
            parcel.writeString(icon);
            parcel.writeString(skuid);
            parcel.writeString(link);
            parcel.writeString(tagline);
            parcel.writeString(card_type);
            parcel.writeString(last_id);
            parcel.writeString(comment_type);
            parcel.writeString(praise_type);
            parcel.writeString(is_show_interactive);
            parcel.writeString(show_go_join_button);
            parcel.writeString(event_icon);
            parcel.writeString(completion);
            // Each writeTypedList writes the size and then each element through its own
            // writeToParcel. A null list is written as -1, and createTypedArrayList turns that
            // back into null.
            parcel.writeTypedList(pic_url_list);
            parcel.writeTypedList(comment);
            parcel.writeTypedList(label);
            // writeList tags each element with its type through writeValue, so the reader needs a
            // class loader to rebuild the ListBean items.
            parcel.writeList(list);
            parcel.writeTypedList(fold_list);
            // fold_list is written before user_infos, which differs from their declaration order;
            // the reader follows this write order, not the declaration order.
            parcel.writeTypedList(user_infos);
            // Writes the class name first, or a null marker when follow_user is null, so
            // readParcelable can rebuild the object or return null.
            parcel.writeParcelable(follow_user, i);
        }

        /**
         * Android finds this static field by name when unparcelling, so it must stay public,
         * static, final and named CREATOR.
         */
        public static final Creator<TimelineListBean> CREATOR = new Creator<TimelineListBean>() {
            @Override
            public TimelineListBean createFromParcel(Parcel parcel) {
                // Delegates to the protected constructor, which consumes the parcel from its
                // current position.
                return new TimelineListBean(parcel);
            }

            @Override
            public TimelineListBean[] newArray(int i) {
                // Returns an array of i null slots for the framework to fill.
                return new TimelineListBean[i];
            }
        };

        /**
         * Fills fields in the order writeToParcel wrote them. The parcel position advances with
         * each read, so the sequence, not the field names, decides which value lands where.
         */
        protected TimelineListBean(Parcel parcel) {
            // Each readString takes the next string slot, matching the writeString sequence one
            // for one up to ps.
            id = parcel.readString();
            food_name = parcel.readString();
            pic_url = parcel.readString();
            foodlive = parcel.readString();
            zan = parcel.readString();
            comment_sum = parcel.readString();
            work_type = parcel.readString();
            subject = parcel.readString();
            publishtime = parcel.readString();
            foodlivepic = parcel.readString();
            food_live_size = parcel.readString();
            action_type = parcel.readString();
            content = parcel.readString();
            des = parcel.readString();
            ps = parcel.readString();
            // TrialBean is Serializable, not Parcelable, so it goes through writeSerializable and
            // readSerializable; a null trial reads back as null.
            trial = (TrialBean) parcel.readSerializable();
            food_live_pic_width = parcel.readString();
            food_live_pic_height = parcel.readString();
            time = parcel.readString();
            title = parcel.readString();
            action_name = parcel.readString();
            icon = parcel.readString();
            skuid = parcel.readString();
            link = parcel.readString();
            tagline = parcel.readString();
            card_type = parcel.readString();
            last_id = parcel.readString();
            comment_type = parcel.readString();
            praise_type = parcel.readString();
            is_show_interactive = parcel.readString();
            show_go_join_button = parcel.readString();
            event_icon = parcel.readString();
            completion = parcel.readString();
            // For example, two pictures were written as size 2 followed by two PicUrlListBean
            // bodies. This call reads the 2, calls PicUrlListBean.CREATOR twice and returns an
            // ArrayList of two.
            pic_url_list = parcel.createTypedArrayList(PicUrlListBean.CREATOR);
            comment = parcel.createTypedArrayList(CommentBean.CREATOR);
            label = parcel.createTypedArrayList(LabelBean.CREATOR);
            // readArrayList returns a raw ArrayList; ListBean's class loader lets it resolve the
            // element class names that writeList recorded.
            list = parcel.readArrayList(ListBean.class.getClassLoader());
            fold_list = parcel.createTypedArrayList(FoldListBean.CREATOR);
            // Read after fold_list to match the write order.
            user_infos = parcel.createTypedArrayList(UserInfosBean.CREATOR);
            // Uses FollowUserBean's class loader to resolve the class name written by
            // writeParcelable, and returns null when a null marker was written.
            follow_user = parcel.readParcelable(FollowUserBean.class.getClassLoader());
        }
    }
}
