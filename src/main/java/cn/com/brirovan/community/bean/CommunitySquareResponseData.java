/*
 * Holds the community square response as two sections, a hot-subject block and a recommend block,
 * each with a title and a list of items, and lets the whole tree cross Android component
 * boundaries through Parcel. Each Parcelable level writes its fields in a fixed order in
 * writeToParcel and reads them back in the same order in its Parcel constructor, which its CREATOR
 * calls. The top level hands each section to writeParcelable and readParcelable, and each section
 * hands its items to typed-list writes and reads driven by the item class's CREATOR. Fields are
 * plain mutable values set by setters or constructors with no checks, so any of them may be null.
 * Moving a field in one method without the matching method shifts every later read and corrupts
 * the rest of the object.
 */
package cn.com.brirovan.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.brirovan.fucation.bean.FollowUserBean;
import cn.com.brirovan.fucation.bean.UserInfosBean;

import java.util.List;

/**
 * 描述:社区广场数据实体类
 * 类名: CommunitySquareResponseData
 * 包名: cn.com.brirovan.community.bean
 */

public class CommunitySquareResponseData implements Parcelable {
    /**
     * Leaves both sections null until the setters fill them.
     */
    public CommunitySquareResponseData() {
    }

    /**
     * Section written first to the parcel; recommend follows it, and the Parcel constructor reads
     * them in that order.
     */
    private HotSubjectBean hot_subject;
    private RecommendBean recommend;

    public HotSubjectBean getHot_subject() {
        return hot_subject;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setHot_subject(HotSubjectBean hot_subject) {
        this.hot_subject = hot_subject;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    @Override
    public String toString() {
        // Nested sections print through their own toString, and a null section prints as "null".
        return "CommunitySquareResponseData{" +
                "hot_subject=" + hot_subject +
                ", recommend=" + recommend +
                '}';
    }

    /**
     * Zero tells Parcel that the written data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the section's class name before its contents, and a null section
        // is written as a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.hot_subject, flags);
        dest.writeParcelable(this.recommend, flags);
    }

    /**
     * Stores the given section references directly.
     */
    public CommunitySquareResponseData(HotSubjectBean hot_subject, RecommendBean recommend) {
        this.hot_subject = hot_subject;
        this.recommend = recommend;
    }

    protected CommunitySquareResponseData(Parcel in) {
        // The bean's own class loader is passed so the nested class name stored in the parcel can
        // be resolved. The read order must match the write order: hot_subject, then recommend.
        this.hot_subject = in.readParcelable(HotSubjectBean.class.getClassLoader());
        this.recommend = in.readParcelable(RecommendBean.class.getClassLoader());
    }

    /**
     * Parcel locates this public static final field named CREATOR by reflection when
     * unmarshalling, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<CommunitySquareResponseData> CREATOR = new Parcelable.Creator<CommunitySquareResponseData>() {
        @Override
        public CommunitySquareResponseData createFromParcel(Parcel source) {
            return new CommunitySquareResponseData(source);
        }

        @Override
        public CommunitySquareResponseData[] newArray(int size) {
            // Used by Parcel to allocate a typed array when a whole array of these objects is
            // read.
            return new CommunitySquareResponseData[size];
        }
    };

    /**
     * One section made of a heading title and a list of ListBean entries.
     */
    public static class HotSubjectBean implements Parcelable {

        private String title;
        private List<ListBean> list;

        /**
         * Keeps the caller's list reference, so later changes to that list show through this bean.
         */
        public HotSubjectBean(String title, List<ListBean> list) {
            this.title = title;
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "HotSubjectBean{" +
                    "title='" + title + '\'' +
                    ", list=" + list +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // writeTypedList writes the element count and then each element through its own
            // writeToParcel; a null list is written as a count of -1.
            dest.writeTypedList(this.list);
        }

        public HotSubjectBean() {
        }

        /**
         * Used by CREATOR to rebuild the section from a parcel.
         */
        protected HotSubjectBean(Parcel in) {
            this.title = in.readString();
            // createTypedArrayList builds each element with ListBean.CREATOR and returns null when
            // the stored count is -1, so a null list stays null and an empty list comes back as an
            // empty list.
            this.list = in.createTypedArrayList(ListBean.CREATOR);
        }
        @SuppressWarnings("unused")
        public static final Parcelable.Creator<HotSubjectBean> CREATOR = new Parcelable.Creator<HotSubjectBean>() {
            @Override
            public HotSubjectBean createFromParcel(Parcel source) {
                return new HotSubjectBean(source);
            }

            @Override
            public HotSubjectBean[] newArray(int size) {
                return new HotSubjectBean[size];
            }
        };

        /**
         * One entry of the hot-subject list, made of six strings plus a FoodBean.
         */
        public static class ListBean implements Parcelable {
            /**
             * Reads the six strings in the exact order writeToParcel writes them: hot, title,
             * join_num, cover_pic_url, des, skuid.
             */
            protected ListBean(Parcel in) {
                hot = in.readString();
                title = in.readString();
                join_num = in.readString();
                cover_pic_url = in.readString();
                des = in.readString();
                skuid = in.readString();
            }

            /**
             * Every value here, including join_num, is held as a String, so any numeric use needs
             * parsing by the caller.
             */
            private String hot;
            private String title;
            private String join_num;
            private String cover_pic_url;
            private String des;
            private String skuid;
            private FoodBean food;

            public String getCover_pic_url() {
                return cover_pic_url;
            }

            public String getDes() {
                return des;
            }

            public FoodBean getFood() {
                return food;
            }

            public String getHot() {
                return hot;
            }

            public String getJoin_num() {
                return join_num;
            }

            public String getSkuid() {
                return skuid;
            }

            public String getTitle() {
                return title;
            }

            public void setCover_pic_url(String cover_pic_url) {
                this.cover_pic_url = cover_pic_url;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setFood(FoodBean food) {
                this.food = food;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public void setJoin_num(String join_num) {
                this.join_num = join_num;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                // Nested food prints through FoodBean's default toString, since that class does
                // not override it.
                return "ListBean{" +
                        "hot='" + hot + '\'' +
                        ", title='" + title + '\'' +
                        ", join_num='" + join_num + '\'' +
                        ", cover_pic_url='" + cover_pic_url + '\'' +
                        ", des='" + des + '\'' +
                        ", skuid='" + skuid + '\'' +
                        ", food=" + food +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order of these six writes is the contract with the Parcel constructor above;
                // a new field must be appended in both places at the same position.
                dest.writeString(this.hot);
                dest.writeString(this.title);
                dest.writeString(this.join_num);
                dest.writeString(this.cover_pic_url);
                dest.writeString(this.des);
                dest.writeString(this.skuid);
            }

            public ListBean() {
            }
            /**
             * Passed to createTypedArrayList by HotSubjectBean when it rebuilds its list.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Parameter order differs from field order: food is the fifth argument, before des and
             * skuid, so a positional call looks like new ListBean(hot, title, joinNum, coverUrl,
             * food, des, skuid).
             */
            public ListBean(String hot, String title, String join_num, String cover_pic_url, FoodBean food, String des, String skuid) {
                this.hot = hot;
                this.title = title;
                this.join_num = join_num;
                this.cover_pic_url = cover_pic_url;
                this.des = des;
                this.skuid = skuid;
                this.food = food;
            }

            /**
             * Plain holder of two strings; it does not implement Parcelable or override toString.
             */
            public  static class FoodBean {
                private String food_name;
                private String nick_name;

                public String getFood_name() {
                    return food_name;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public void setFood_name(String food_name) {
                    this.food_name = food_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }
            }
        }
    }

    /**
     * Second section, shaped like HotSubjectBean but holding ListBeanX cards.
     */
    public static class RecommendBean implements Parcelable {
        /**
         * Reads the title first and then the card list through ListBeanX.CREATOR, matching the
         * order in writeToParcel.
         */
        protected RecommendBean(Parcel in) {
            title = in.readString();
            // Returns null when a null list was written and an empty list when an empty one was
            // written.
            list = in.createTypedArrayList(ListBeanX.CREATOR);
        }

        private String title;
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "RecommendBean{" +
                    "title='" + title + '\'' +
                    ", list=" + list +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // Each card is written through ListBeanX.writeToParcel after the element count.
            dest.writeTypedList(this.list);
        }
        public RecommendBean(){}
       /**
        * Looked up by name when the top-level readParcelable rebuilds the recommend section.
        */
       public static final Parcelable.Creator<RecommendBean> CREATOR = new Parcelable.Creator<RecommendBean>() {
            @Override
            public RecommendBean createFromParcel(Parcel source) {
                return new RecommendBean(source);
            }

            @Override
            public RecommendBean[] newArray(int size) {
                return new RecommendBean[size];
            }
        };

        /**
         * Keeps the caller's list reference without copying it.
         */
        public RecommendBean(String title, List<ListBeanX> list) {
            this.title = title;
            this.list = list;
        }


        /**
         * One recommend card with many optional string fields and several nested objects and
         * lists, all nullable.
         */
        public static class ListBeanX implements Parcelable {

            private String id;
            private String food_name;
            private String pic_url;
            private String foodlive;
            private String zan;
            private String comment_sum;
            private String work_type;
            private String subject;
            private String publishtime;
            private String foodlivepic;
            private String food_live_size;
            private String action_type;
            private String content;
            /**
             * Written with writeParcelable and read with readParcelable, so UserInfoBean must
             * implement Parcelable.
             */
            private UserInfoBean user_info;
            private String des;                //描述
            private String ps;                 //出品并描述图片
            private String food_live_pic_width;
            private String food_live_pic_height;
            /**
             * Picture entries written as a typed list and rebuilt with PicUrlListBean.CREATOR.
             */
            private List<PicUrlListBean> pic_url_list;
            private List<CommentBean> comment;
            /**
             * Carried through Java serialization instead of Parcelable, so TrialBean has to be
             * Serializable.
             */
            private TrialBean trial;
            private List<LabelBean> label;
            private String completion;                  // 战报
            private String action_name;
            private String icon;
            private String skuid;
            private String link;
            private String tagline;
            private String card_type;
            private String title;
            private String time;
            /**
             * List rebuilt with UserInfosBean.CREATOR; the 22-argument constructor leaves it null.
             */
            private List<UserInfosBean> user_infos;
            private String comment_type;
            private String praise_type;
            /**
             * Written with writeParcelable near the very end of the stream.
             */
            private FollowUserBean follow_user;
            private String is_show_interactive;  // 是否显示卡片底部（点赞评论等信息）
            private String show_go_join_button; // 是否显示去参与按钮
            /**
             * Although declared last, it is written and read between card_type and title.
             */
            private String last_id;

            public String getLast_id() {
                return last_id;
            }

            public void setLast_id(String last_id) {
                this.last_id = last_id;
            }

            public String getAction_name() {
                return action_name;
            }

            public void setAction_name(String action_name) {
                this.action_name = action_name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public String getTagline() {
                return tagline;
            }

            public void setTagline(String tagline) {
                this.tagline = tagline;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getComment_type() {
                return comment_type;
            }

            public void setComment_type(String comment_type) {
                this.comment_type = comment_type;
            }

            public String getPraise_type() {
                return praise_type;
            }

            public void setPraise_type(String praise_type) {
                this.praise_type = praise_type;
            }


            /**
             * Getters for lists return the stored list itself, so changes made by a caller affect
             * this card.
             */
            public List<UserInfosBean> getUser_infos() {
                return user_infos;
            }

            public void setUser_infos(List<UserInfosBean> user_infos) {
                this.user_infos = user_infos;
            }

            public FollowUserBean getFollow_user() {
                return follow_user;
            }

            public void setFollow_user(FollowUserBean follow_user) {
                this.follow_user = follow_user;
            }

            public String getIs_show_interactive() {
                return is_show_interactive;
            }

            public void setIs_show_interactive(String is_show_interactive) {
                this.is_show_interactive = is_show_interactive;
            }

            public String getShow_go_join_button() {
                return show_go_join_button;
            }

            public void setShow_go_join_button(String show_go_join_button) {
                this.show_go_join_button = show_go_join_button;
            }

            public String getId() {
                return id;
            }

            public String getFood_name() {
                return food_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getFoodlive() {
                return foodlive;
            }

            public String getZan() {
                return zan;
            }

            public String getComment_sum() {
                return comment_sum;
            }

            public String getWork_type() {
                return work_type;
            }

            public String getSubject() {
                return subject;
            }

            public String getPublishtime() {
                return publishtime;
            }

            public String getFoodlivepic() {
                return foodlivepic;
            }

            public String getFood_live_size() {
                return food_live_size;
            }

            public String getAction_type() {
                return action_type;
            }

            public String getContent() {
                return content;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public String getDes() {
                return des;
            }

            public String getPs() {
                return ps;
            }

            public String getFood_live_pic_width() {
                return food_live_pic_width;
            }

            public String getFood_live_pic_height() {
                return food_live_pic_height;
            }

            public TrialBean getTrial() {
                return trial;
            }

            public String getCompletion() {
                return completion;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFood_name(String food_name) {
                this.food_name = food_name;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public void setFoodlive(String foodlive) {
                this.foodlive = foodlive;
            }

            public void setZan(String zan) {
                this.zan = zan;
            }

            public void setComment_sum(String comment_sum) {
                this.comment_sum = comment_sum;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setPublishtime(String publishtime) {
                this.publishtime = publishtime;
            }

            public void setFoodlivepic(String foodlivepic) {
                this.foodlivepic = foodlivepic;
            }

            public void setFood_live_size(String food_live_size) {
                this.food_live_size = food_live_size;
            }

            public void setAction_type(String action_type) {
                this.action_type = action_type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Assigns the given reference with no null check.
             */
            public void setUser_info(UserInfoBean user_info) {

                this.user_info = user_info;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setPs(String ps) {
                this.ps = ps;
            }

            public void setFood_live_pic_width(String food_live_pic_width) {
                this.food_live_pic_width = food_live_pic_width;
            }

            public void setFood_live_pic_height(String food_live_pic_height) {
                this.food_live_pic_height = food_live_pic_height;
            }

            public void setTrial(TrialBean trial) {
                this.trial = trial;
            }


            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public List<PicUrlListBean> getPic_url_list() {
                return pic_url_list;
            }

            public void setPic_url_list(List<PicUrlListBean> pic_url_list) {
                this.pic_url_list = pic_url_list;
            }

            public List<CommentBean> getComment() {
                return comment;
            }

            public void setComment(List<CommentBean> comment) {
                this.comment = comment;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }


            @Override
            public String toString() {
                // Nested objects and lists print through their own toString methods.
                return "ListBeanX{" +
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
                        ", food_live_pic_width='" + food_live_pic_width + '\'' +
                        ", food_live_pic_height='" + food_live_pic_height + '\'' +
                        ", pic_url_list=" + pic_url_list +
                        ", comment=" + comment +
                        ", trial=" + trial +
                        ", label=" + label +
                        ", completion=" + completion +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Stream layout: thirteen strings, user_info, four strings, the pic_url_list and
                // comment lists, trial, label, fourteen more strings, then pic_url_list, comment,
                // label, user_infos and follow_user. The Parcel constructor must consume exactly
                // this sequence, because every read takes the next value in the stream whatever
                // field it is meant for.
                dest.writeString(this.id);
                dest.writeString(this.food_name);
                dest.writeString(this.pic_url);
                dest.writeString(this.foodlive);
                dest.writeString(this.zan);
                dest.writeString(this.comment_sum);
                dest.writeString(this.work_type);
                dest.writeString(this.subject);
                dest.writeString(this.publishtime);
                dest.writeString(this.foodlivepic);
                dest.writeString(this.food_live_size);
                dest.writeString(this.action_type);
                dest.writeString(this.content);
                // A null user_info is written as a null marker and read back as null.
                dest.writeParcelable(this.user_info, flags);
                dest.writeString(this.des);
                dest.writeString(this.ps);
                dest.writeString(this.food_live_pic_width);
                dest.writeString(this.food_live_pic_height);
                dest.writeTypedList(this.pic_url_list);
                dest.writeTypedList(this.comment);
                // writeSerializable writes the Java-serialized object; the reader casts the result
                // back to TrialBean.
                dest.writeSerializable(this.trial);
                dest.writeTypedList(this.label);
                dest.writeString(this.action_name);
                dest.writeString(this.icon);
                dest.writeString(this.skuid);
                dest.writeString(this.link);
                dest.writeString(this.tagline);
                dest.writeString(this.card_type);
                // last_id goes here, before title and time, not at its declared position.
                dest.writeString(this.last_id);
                dest.writeString(this.title);
                dest.writeString(this.time);
                dest.writeString(this.comment_type);
                dest.writeString(this.praise_type);
                dest.writeString(this.is_show_interactive);
                dest.writeString(this.show_go_join_button);
                dest.writeString(this.completion);
                // These three lists appear a second time in the stream, and the Parcel constructor
                // reads both copies, so removing or moving either pair on one side only misaligns
                // the later fields.
                dest.writeTypedList(this.pic_url_list);
                dest.writeTypedList(this.comment);
                dest.writeTypedList(this.label);
                // user_infos and follow_user close the stream and are read last.
                dest.writeTypedList(this.user_infos);
                dest.writeParcelable(this.follow_user, flags);
            }

            public ListBeanX() {
            }

            /**
             * Sets only the first 22 fields; action_name, icon, skuid, link, tagline, card_type,
             * title, time, user_infos, comment_type, praise_type, follow_user,
             * is_show_interactive, show_go_join_button and last_id stay null.
             */
            public ListBeanX(String id, String food_name, String pic_url, String foodlive, String zan, String comment_sum, String work_type, String subject, String publishtime, String foodlivepic, String food_live_size, String action_type, String content, UserInfoBean user_info, String des, String ps, String food_live_pic_width, String food_live_pic_height, List<PicUrlListBean> pic_url_list, List<CommentBean> comment, TrialBean trial, List<LabelBean> label) {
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
                this.food_live_pic_width = food_live_pic_width;
                this.food_live_pic_height = food_live_pic_height;
                this.pic_url_list = pic_url_list;
                this.comment = comment;
                this.trial = trial;
                this.label = label;
            }

            /**
             * Mirrors writeToParcel step by step; any change to the write order must be repeated
             * here.
             */
            protected ListBeanX(Parcel in) {
                this.id = in.readString();
                this.food_name = in.readString();
                this.pic_url = in.readString();
                this.foodlive = in.readString();
                this.zan = in.readString();
                this.comment_sum = in.readString();
                this.work_type = in.readString();
                this.subject = in.readString();
                this.publishtime = in.readString();
                this.foodlivepic = in.readString();
                this.food_live_size = in.readString();
                this.action_type = in.readString();
                this.content = in.readString();
                // The class loader of UserInfoBean resolves the class name stored by
                // writeParcelable.
                this.user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
                this.des = in.readString();
                this.ps = in.readString();
                this.food_live_pic_width = in.readString();
                this.food_live_pic_height = in.readString();
                this.pic_url_list = in.createTypedArrayList(PicUrlListBean.CREATOR);
                this.comment = in.createTypedArrayList(CommentBean.CREATOR);
                // readSerializable returns null when null was written, and the cast accepts that
                // null.
                this.trial = (TrialBean) in.readSerializable();
                this.label = in.createTypedArrayList(LabelBean.CREATOR);
                // These fourteen strings are read in the same order they were written, including
                // last_id ahead of title.
                this.action_name=in.readString();
                this.icon=in.readString();
                this.skuid=in.readString();
                this.link=in.readString();
                this.tagline=in.readString();
                this.card_type=in.readString();
                this.last_id=in.readString();
                this.title = in.readString();
                this.time=in.readString();
                this.comment_type=in.readString();
               this.praise_type= in.readString();
                this.is_show_interactive=in.readString();
                this.show_go_join_button=in.readString();
                this.completion = in.readString();
                // These reads consume the second copies of the three lists and overwrite the
                // values assigned a few lines above, so the object keeps the later copies.
                this.pic_url_list = in.createTypedArrayList(PicUrlListBean.CREATOR);
                this.comment = in.createTypedArrayList(CommentBean.CREATOR);
                this.label = in.createTypedArrayList(LabelBean.CREATOR);
                // Returns null when user_infos was null at write time.
                this.user_infos = in.createTypedArrayList(UserInfosBean.CREATOR);
                // Last value in the stream for this card.
                this.follow_user=in.readParcelable(FollowUserBean.class.getClassLoader());

            }

            /**
             * Used by RecommendBean's createTypedArrayList to rebuild each card.
             */
            public static final Creator<ListBeanX> CREATOR = new Creator<ListBeanX>() {
                @Override
                public ListBeanX createFromParcel(Parcel source) {
                    return new ListBeanX(source);
                }

                @Override
                public ListBeanX[] newArray(int size) {
                    return new ListBeanX[size];
                }
            };
        }
    }
}
