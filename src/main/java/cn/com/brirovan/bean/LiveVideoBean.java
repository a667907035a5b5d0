/*
 * Holds one live broadcast as a mutable, serializable record. It keeps scalar fields for timing,
 * counts, state, price and URLs, and lists of nested records for viewers, tips, ads, labels,
 * anchors, foods, topics and related items. Callers fill it through setters and read it through
 * getters that hand back the stored references themselves, so a list taken from a getter and then
 * changed is changed inside the bean too. No accessor checks or converts a value except
 * getLive_url, which turns a null URL into an empty string on first read. The static nested
 * classes Watched, Tips, Labels and Adverts are the element types of the carousel lists.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every field starts at Java's default (0 or null) until a setter runs. A numeric getter such as
 * getLike_num therefore returns 0 both for a real zero and for a value that was never set, and
 * each list getter returns null rather than an empty list.
 */
public class LiveVideoBean implements Serializable {

    /**
     * 直播主键id
     */
    private long id;
    /**
     * 直播名字
     */
    private String name;
    /**
     * 直播类型
     */
    private String type_name;
    /**
     * 直播开课时间
     */
    private long begin_time;
    /**
     * 直播结束时间
     */
    private long end_time;
    /**
     * 直播列表右上角图片
     */
    private String pic_top;
    /**
     * 直播状态id
     */
    private int live_state;
    /**
     * 直播分享文案
     */
    private String share_des;
    /**
     * 报名人数
     */
    private int sign_up_num;
    /**
     * 累积观看人数
     */
    private int history_people_count;
    /**
     * 在线人数
     */
    private int living_people_count;
    /**
     * 融云聊天室id
     */
    private long chat_room_id;
    /**
     * 直播开始时间
     */
    private long live_begin_time;
    /**
     * 付费课程的直播价格
     */
    private String price;
    /**
     * 服务器时间
     */
    private long server_time;

    /**
     * 报名状态
     */
    private int sign_up_status;
    /**
     * 视频长度
     */
    private long video_length;
    /**
     * 直播观看地址
     */
    private String live_url;
    /**
     * 回放状态
     */
    private int replay_is_ready;
    /**
     * 预计回放上线时间
     */
    private int replay_on_line_time;
    /**
     * 点赞数
     */
    private int like_num;
    /**
     * 点赞情况
     */
    private int like_status;
    /**
     * 当前直播的语言
     */
    private String current_lang;
    /**
     * 所有支持的语言列表
     */
    private ArrayList<KandV> exist_lang;
    /**
     * 观众在观看，轮播
     */
    private ArrayList<Watched> watched;
    /**
     * 广告，轮播
     */
    public ArrayList<Adverts> ads;

    /**
     * 直播提示，轮播
     */
    private ArrayList<Tips> tips;
    /**
     * 直播分享的分享数据
     */
    private ShareData share;
    /**
     * 是否收费课程
     */
    private int is_fic;

    /**
     * 关联内容
     */
    private ArrayList<LiveVideorelation> relation;
    /**
     * 主播
     */
    private ArrayList<LiveVideoAnchor> anchor;
    /**
     * 备份厨房
     */
    private ArrayList<LiveVideoFoods> foods;
    /**
     * 备份话题
     */
    private ArrayList<LiveVideoTopics> topics;

    /**
     * 标签
     */
    private ArrayList<Labels> labels;

    public long getBegin_time() {
        return begin_time;
    }

    public long getChat_room_id() {
        return chat_room_id;
    }

    public String getCurrent_lang() {
        return current_lang;
    }

    public long getEnd_time() {
        return end_time;
    }

    /**
     * Returns the same list object that setExist_lang stored, or null. current_lang is a separate
     * field, and nothing in this class checks that it appears in this list.
     */
    public ArrayList<KandV> getExist_lang() {
        return exist_lang;
    }

    public ArrayList<LiveVideoFoods> getFoods() {
        return foods;
    }

    public int getHistory_people_count() {
        return history_people_count;
    }

    public long getId() {
        return id;
    }

    public int getIs_fic() {
        return is_fic;
    }

    public ArrayList<Labels> getLabels() {
        return labels;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getLike_status() {
        return like_status;
    }

    /**
     * Returns the anchor list that setAnchor stores. The getter and setter carry different names,
     * so search for both when renaming this field or tracing its uses.
     */
    public ArrayList<LiveVideoAnchor> getLiveVideoAnchor() {
        return anchor;
    }

    public long getLive_begin_time() {
        return live_begin_time;
    }

    public int getLive_state() {
        return live_state;
    }

    /**
     * Never returns null: on the first call with a null URL it assigns an empty string back into
     * live_url and returns it. Example: with live_url unset, toString prints live_url='null'.
     * After one getLive_url call, toString prints live_url='', because toString reads the field
     * directly.
     */
    public String getLive_url() {
        return live_url == null ? live_url = "" : live_url;
    }

    public int getLiving_people_count() {
        return living_people_count;
    }

    public String getName() {
        return name;
    }

    public String getPic_top() {
        return pic_top;
    }

    /**
     * The price is kept as text exactly as set and is not parsed as a number, so formatting and
     * any arithmetic are left to the caller.
     */
    public String getPrice() {
        return price;
    }

    public ArrayList<LiveVideorelation> getRelation() {
        return relation;
    }

    public int getReplay_is_ready() {
        return replay_is_ready;
    }

    /**
     * Unlike the long time fields, this value is an int, so it cannot hold anything above
     * Integer.MAX_VALUE (2147483647).
     */
    public int getReplay_on_line_time() {
        return replay_on_line_time;
    }

    /**
     * Returned as stored. Nothing in this class compares it with begin_time, end_time or
     * live_begin_time, so any countdown or state check built on these values is the caller's work.
     */
    public long getServer_time() {
        return server_time;
    }

    public ShareData getShare() {
        return share;
    }

    public String getShare_des() {
        return share_des;
    }

    public int getSign_up_num() {
        return sign_up_num;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public ArrayList<Tips> getTips() {
        return tips;
    }

    public ArrayList<LiveVideoTopics> getTopics() {
        return topics;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * Held as a long here, while LiveVideoDetailBean and LiveVideoFoods hold video_length as an
     * int. Moving a value from here into either of them needs an explicit narrowing cast.
     */
    public long getVideo_length() {
        return video_length;
    }

    public ArrayList<Watched> getWatched() {
        return watched;
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes the caller makes to that list
     * show through getLiveVideoAnchor.
     */
    public void setAnchor(ArrayList<LiveVideoAnchor> anchor) {
        this.anchor = anchor;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setChat_room_id(long chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setExist_lang(ArrayList<KandV> exist_lang) {
        this.exist_lang = exist_lang;
    }

    public void setFoods(ArrayList<LiveVideoFoods> foods) {
        this.foods = foods;
    }

    public void setHistory_people_count(int history_people_count) {
        this.history_people_count = history_people_count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_fic(int is_fic) {
        this.is_fic = is_fic;
    }

    public void setLabels(ArrayList<Labels> labels) {
        this.labels = labels;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public void setLive_begin_time(long live_begin_time) {
        this.live_begin_time = live_begin_time;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    /**
     * Accepts null and keeps it until getLive_url is called, which then replaces it with an empty
     * string.
     */
    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public void setLiving_people_count(int living_people_count) {
        this.living_people_count = living_people_count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_top(String pic_top) {
        this.pic_top = pic_top;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRelation(ArrayList<LiveVideorelation> relation) {
        this.relation = relation;
    }

    public void setReplay_is_ready(int replay_is_ready) {
        this.replay_is_ready = replay_is_ready;
    }

    public void setReplay_on_line_time(int replay_on_line_time) {
        this.replay_on_line_time = replay_on_line_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public void setShare_des(String share_des) {
        this.share_des = share_des;
    }

    public void setSign_up_num(int sign_up_num) {
        this.sign_up_num = sign_up_num;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    /**
     * Keeps the given list as is. Nothing here sorts the entries by timing or checks for duplicate
     * entries.
     */
    public void setTips(ArrayList<Tips> tips) {
        this.tips = tips;
    }

    public void setTopics(ArrayList<LiveVideoTopics> topics) {
        this.topics = topics;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setVideo_length(long video_length) {
        this.video_length = video_length;
    }

    public void setWatched(ArrayList<Watched> watched) {
        this.watched = watched;
    }



    /**
     * Builds a one-line dump of most fields; null references print as the text null. Lists print
     * through their elements' toString, which Watched, Tips and Labels override below. type_name,
     * current_lang, exist_lang, is_fic, share and the public ads list are not included.
     */
    @Override
    public String toString() {
        return "LiveVideoBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", pic_top='" + pic_top + '\'' +
                ", live_state=" + live_state +
                ", share_des='" + share_des + '\'' +
                ", sign_up_num=" + sign_up_num +
                ", history_people_count=" + history_people_count +
                ", living_people_count=" + living_people_count +
                ", chat_room_id=" + chat_room_id +
                ", live_begin_time=" + live_begin_time +
                ", price='" + price + '\'' +
                ", server_time=" + server_time +
                ", sign_up_status=" + sign_up_status +
                ", video_length=" + video_length +
                ", live_url='" + live_url + '\'' +
                ", replay_is_ready=" + replay_is_ready +
                ", replay_on_line_time=" + replay_on_line_time +
                ", like_num=" + like_num +
                ", like_status=" + like_status +
                ", relation=" + relation +
                ", anchor=" + anchor +
                ", foods=" + foods +
                ", topics=" + topics +
                ", labels=" + labels +
                ", watched=" + watched +
                ", tips=" + tips +
                '}';
    }

    /**
     * One viewer entry in the watched carousel. The sample in its doc comment uses the same key
     * names as its fields. isFollow is an int flag, and usericonlist holds raw strings that
     * nothing here splits or parses.
     */
    public static class Watched implements Serializable {
        /**
         * {"uid":4396,"nick_name":"示例用户","usr_pic":"","duty":"教皇","usericonlist":["厨师,斋戒,kjsdfake"],"isFollow":0}
         */
        private long uid;
        private String nick_name;
        private String usr_pic;
        private String duty;
        private ArrayList<String> usericonlist;
        private int isFollow;

        public String getDuty() {
            return duty;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public String getNick_name() {
            return nick_name;
        }

        public long getUid() {
            return uid;
        }

        /**
         * Returns the stored list itself, so adding to or removing from it changes this entry.
         */
        public ArrayList<String> getUsericonlist() {
            return usericonlist;
        }

        public String getUsr_pic() {
            return usr_pic;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUsericonlist(ArrayList<String> usericonlist) {
            this.usericonlist = usericonlist;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        /**
         * Includes every field of the entry. A null usericonlist prints as null, and an empty one
         * prints as [].
         */
        @Override
        public String toString() {
            return "Watched{" +
                    "uid=" + uid +
                    ", nick_name='" + nick_name + '\'' +
                    ", usr_pic='" + usr_pic + '\'' +
                    ", duty='" + duty + '\'' +
                    ", usericonlist=" + usericonlist +
                    ", isFollow=" + isFollow +
                    '}';
        }
    }

    public static class Tips implements Serializable {
        /**
         * 那个时间点出现，这个时间从0开始
         */
        private int timing;
        /**
         * The tip text, returned by getTips and not checked for null or empty values.
         */
        private String tips;
        /**
         * Starts at -1 rather than Java's default 0, so getIsSelect returns -1 until setIsselect
         * is called. Once another value is stored, the -1 can't be recovered.
         */
        private int isselect = -1;

        /**
         * Pairs with setIsselect. The two names differ in the case of the S, so search for both
         * spellings.
         */
        public int getIsSelect() {
            return isselect;
        }

        public int getTiming() {
            return timing;
        }

        public String getTips() {
            return tips;
        }

        public void setIsselect(int isselect) {
            this.isselect = isselect;
        }

        public void setTiming(int timing) {
            this.timing = timing;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        /**
         * Prints isselect as well, so an entry whose selection was never set shows isselect=-1.
         */
        @Override
        public String toString() {
            return "Tips{" +
                    "timing=" + timing +
                    ", tips='" + tips + '\'' +
                    ", isselect=" + isselect +
                    '}';
        }
    }

    /**
     * 标签bean
     */
    public static class Labels implements Serializable {
        private int id;//标签id
        private String name;//标签名称


        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints both fields. A label with no name set shows name='null'.
         */
        @Override
        public String toString() {
            return "Labels{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * 广告内容
     */
    public static class Adverts implements Serializable {

        /**
         * Adverts has public fields with no accessors and no toString. Code reads and writes these
         * fields directly, and printing an instance gives Object's default class-name-and-hash
         * text. The outer ads list is likewise public and has no accessors.
         */
        public String link;
        public String ad_picurl;
        public String des;
        public int ad_id;
        public int position;
        public int timing;//在精彩瞬间中出现的地方
        /**
         * Marks where the ad stops, measured in the same units as timing. Nothing here checks that
         * timing_end is not before timing.
         */
        public int timing_end;
        /**
         * Kept as a String, so the value is compared and stored as text, not as a number.
         */
        public String skuid;
    }
}
