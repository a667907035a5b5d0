/*
 * Holds the detail view of one live broadcast as a mutable, serializable record. It repeats many
 * scalar fields of LiveVideoBean and adds payment text, account and room points, sign-up entries
 * and a share image. Getters return the stored objects themselves, with no copying, conversion or
 * null checks, and setters store what they are given. The nested Watched, Labels and Signs classes
 * are separate types from the same-named classes in LiveVideoBean, so their lists cannot be handed
 * from one bean to the other without building new objects. The anchor, relation, foods and topics
 * lists use shared element types, but they are declared as List here and as ArrayList there.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields keep Java defaults until set. Numeric getters return 0 and list getters return null
 * when their field was never filled.
 */
public class LiveVideoDetailBean implements Serializable {

    /**
     * id : 6  直播主键id
     * name : 这是直播的名字  直播名字
     * begin_time : 1545400669   直播开课时间
     * end_time : 1545400669   直播结束时间
     * pic_top : http://pictures.example/pictures/sample.jpg  直播列表右上角图片
     * live_state : 1  直播状态id
     * share_des : 这是分享描述的文案  直播分享文案
     * sign_up_num : 12   报名人数
     * history_people_count : 23   累积观看人
     * living_people_count : 100   在线人数
     * chat_room_id : 23abc  融云聊天室id
     * live_begin_time : 1545400669  直播开始时间
     * price : 99.99  付费课程的直播价格
     * server_time : 1111111111  服务器时间
     * sign_up_status : 1  报名状态
     * video_length : 1000    视频时长
     * pay_msg : 付费文案   付费文案
     * is_fic : 1    是否收费课程
     * anchor : [{"head_pic_url":"http://pictures.example/pictures/sample.jpg","phone":"00000000000","duty":"执行导演","nick_name":"姓名"}]  主播信息
     * relation : [{"id":2,"pic_url":"http://pictures.example/pictures/sample.jpg","name":"我是一个关联","descp":"开课啦","sub_title":"开课啦","createtime":1545405879,"marktime":1545405879,"url":"https://site.example","order":1}]  关联内容
     * foods : [{"id":12,"name":"酥皮猪排","name_en":"漆","id_vercode":"现在\n","profile":"上师大\n","material":"阿软件","food_like":1,"food_pic_url":"http://pictures.example/pictures/sample.jpg","food_live_pic_url":"http://pictures.example/pictures/sample.jpg","food_live_pic_url_effect":"http://pictures.example/pictures/sample2.jpg","like_status":1,"living_people_count":12,"history_people_count":23,"price":10023.99,"explanation":"啊实打实大撒所asda","tag":[{"id":3,"name":"炸"},{"id":4,"name":"荤"}]}]  备份厨房
     * topics : [{"id":23,"name":"话题","cover_pic":"http://pictures.example/pictures/sample3.jpg","join_num":10000,"tag":[{"id":3,"name":"炸"},{"id":4,"name":"荤"}]}]  备份话题
     * signs : [{"uid":234,"nick_name":"示例用户","usr_pic":"http://pictures.example/pictures/sample3.jpg","duty":"临打杂","usericonlist":["千面厨娘","御前大厨"]}]  报名选手
     * labels : [{"id":2,"name":"标签名字"}]  直播标签
     */

    private long id;
    private String name;
    private long begin_time;
    private long end_time;
    private String pic_top;
    private int live_state;
    private String share_des;
    private int sign_up_num;
    private int history_people_count;
    private int living_people_count;
    private long chat_room_id;
    private long live_begin_time;
    /**
     * Held as text, as in LiveVideoBean. The sample value 99.99 stays the string "99.99" and is
     * never parsed here.
     */
    private String price;
    private long server_time;
    private int sign_up_status;
    /**
     * An int here, while LiveVideoBean keeps video_length as a long. Copying from that bean into
     * this one needs an explicit narrowing cast.
     */
    private int video_length;
    /**
     * Stored and returned as given. Nothing in this class ties it to is_fic or shows it only for
     * paid courses.
     */
    private String pay_msg;
    private int is_fic;
    private List<LiveVideoAnchor> anchor;
    private List<LiveVideorelation> relation;
    private List<LiveVideoFoods> foods;
    private List<LiveVideoTopics> topics;
    /**
     * Uses this class's own Signs type, which has the same fields as Watched but is a distinct
     * class, so the two lists are not interchangeable.
     */
    private List<Signs> signs;
    private List<Labels> labels;
    /**
     * Only getWatched is defined for this field. No setter exists, and nothing in this class
     * assigns it, so it stays null unless it is filled by means outside these accessors.
     */
    private List<Watched> watched; //观看用户
    private int available_integral; //账户积分
    /**
     * Printed by toString next to available_integral. The two point values are held independently,
     * and nothing here adds or compares them.
     */
    private int integral; //直播间积分
    /**
     * Public and without accessors, so callers read and write it directly. It is not part of
     * toString.
     */
    public int replay_is_ready;
    /**
     * Public and without accessors, and also absent from toString. Its value is visible only
     * through direct field access.
     */
    public String live_share_img;
    private String type_name;
    private ShareData share;
    private int like_num;
    private int like_status;
    /**
     * Declared as ArrayList while every other list here is a List, so setExist_lang rejects a
     * plain List and needs an ArrayList.
     */
    private ArrayList<KandV> exist_lang;
    private String current_lang;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public ShareData getShare() {
        return share;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getLike_status() {
        return like_status;
    }

    public void setLike_status(int like_status) {
        this.like_status = like_status;
    }

    public ArrayList<KandV> getExist_lang() {
        return exist_lang;
    }

    public void setExist_lang(ArrayList<KandV> exist_lang) {
        this.exist_lang = exist_lang;
    }

    public String getCurrent_lang() {
        return current_lang;
    }

    public void setCurrent_lang(String current_lang) {
        this.current_lang = current_lang;
    }

    /**
     * Lists most fields for logging. type_name, share, exist_lang, current_lang, replay_is_ready
     * and live_share_img are left out, and null references print as null. foods and topics print
     * through the LiveVideoFoods and LiveVideoTopics toString methods.
     */
    @Override
    public String toString() {
        return "LiveVideoDetailBean{" +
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
                ", like_num=" + like_num +
                ", like_status=" + like_status +
                ", sign_up_status=" + sign_up_status +
                ", video_length=" + video_length +
                ", pay_msg='" + pay_msg + '\'' +
                ", is_fic=" + is_fic +
                ", integral=" + integral +
                ", available_integral=" + available_integral +
                ", relation=" + relation +
                ", anchor=" + anchor +
                ", foods=" + foods +
                ", topics=" + topics +
                ", signs=" + signs +
                ", labels=" + labels +
                ", watched=" + watched +
                '}';
    }

    /**
     * Viewer entry with exactly the fields of Signs. It is kept as a separate class, so a Signs
     * object can't be stored in the watched list. The sample in its doc comment has no isFollow
     * key, and an unset isFollow reads as 0.
     */
    public static class Watched implements Serializable{

        /**
         * {"uid":4396,"nick_name":"示例用户","usr_pic":"","duty":"教皇","usericonlist":["厨师,斋戒,kjsdfake"]}
         */

        private long uid;
        private String nick_name;
        private String usr_pic;
        private String duty;
        private int isFollow;
        private List<String> usericonlist;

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
         * Returns the stored List itself, or null when no icon list was set.
         */
        public List<String> getUsericonlist() {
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

        public void setUsericonlist(List<String> usericonlist) {
            this.usericonlist = usericonlist;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        /**
         * Prints with the prefix Watched{. That prefix is the only thing that tells it apart in
         * logs from a Signs entry with the same values.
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

    /**
     * 标签bean
     */
    public static class Labels implements Serializable{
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
         * Prints both fields, the same way as the LiveVideoBean Labels class.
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
     * 报名选手
     */
    public static class Signs implements Serializable{

        /**
         * uid : 234
         * nick_name : 示例用户
         * usr_pic : http://pictures.example/pictures/sample3.jpg
         * duty : 临打杂
         * usericonlist : ["千面厨娘","御前大厨"]
         */

        private long uid;
        private String nick_name;
        private String usr_pic;
        private String duty;
        /**
         * Not present in the sample above, so it stays 0 unless setIsFollow is called.
         */
        private int isFollow;
        private List<String> usericonlist;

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

        public List<String> getUsericonlist() {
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

        public void setUsericonlist(List<String> usericonlist) {
            this.usericonlist = usericonlist;
        }

        public void setUsr_pic(String usr_pic) {
            this.usr_pic = usr_pic;
        }

        /**
         * Prints with the prefix Signs{ and then the same fields in the same order as Watched.
         */
        @Override
        public String toString() {
            return "Signs{" +
                    "uid=" + uid +
                    ", nick_name='" + nick_name + '\'' +
                    ", usr_pic='" + usr_pic + '\'' +
                    ", duty='" + duty + '\'' +
                    ", usericonlist=" + usericonlist +
                    ", isFollow=" + isFollow +
                    '}';
        }
    }

    /**
     * The room's point value, separate from the account points that getAvailable_integral returns.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAvailable_integral() {
        return available_integral;
    }

    public void setAvailable_integral(int available_integral) {
        this.available_integral = available_integral;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the list reference itself, or null, since no setter exists to fill it.
     */
    public List<Watched> getWatched() {
        return watched;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getPic_top() {
        return pic_top;
    }

    public void setPic_top(String pic_top) {
        this.pic_top = pic_top;
    }

    public int getLive_state() {
        return live_state;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public String getShare_des() {
        return share_des;
    }

    public void setShare_des(String share_des) {
        this.share_des = share_des;
    }

    public int getSign_up_num() {
        return sign_up_num;
    }

    public void setSign_up_num(int sign_up_num) {
        this.sign_up_num = sign_up_num;
    }

    public int getHistory_people_count() {
        return history_people_count;
    }

    public void setHistory_people_count(int history_people_count) {
        this.history_people_count = history_people_count;
    }

    public int getLiving_people_count() {
        return living_people_count;
    }

    public void setLiving_people_count(int living_people_count) {
        this.living_people_count = living_people_count;
    }

    public long getChat_room_id() {
        return chat_room_id;
    }

    public void setChat_room_id(long chat_room_id) {
        this.chat_room_id = chat_room_id;
    }

    public long getLive_begin_time() {
        return live_begin_time;
    }

    public void setLive_begin_time(long live_begin_time) {
        this.live_begin_time = live_begin_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    /**
     * Returns an int, unlike getVideo_length in LiveVideoBean, which returns a long.
     */
    public int getVideo_length() {
        return video_length;
    }

    public void setVideo_length(int video_length) {
        this.video_length = video_length;
    }

    public String getPay_msg() {
        return pay_msg;
    }

    public void setPay_msg(String pay_msg) {
        this.pay_msg = pay_msg;
    }

    public int getIs_fic() {
        return is_fic;
    }

    public void setIs_fic(int is_fic) {
        this.is_fic = is_fic;
    }

    /**
     * Returns a List, while LiveVideoBean.setAnchor takes an ArrayList. Passing this value there
     * needs a cast or a new ArrayList built from it.
     */
    public List<LiveVideoAnchor> getAnchor() {
        return anchor;
    }

    public void setAnchor(List<LiveVideoAnchor> anchor) {
        this.anchor = anchor;
    }

    public List<LiveVideorelation> getRelation() {
        return relation;
    }

    public void setRelation(List<LiveVideorelation> relation) {
        this.relation = relation;
    }

    public List<LiveVideoFoods> getFoods() {
        return foods;
    }

    public void setFoods(List<LiveVideoFoods> foods) {
        this.foods = foods;
    }

    public List<LiveVideoTopics> getTopics() {
        return topics;
    }

    public void setTopics(List<LiveVideoTopics> topics) {
        this.topics = topics;
    }

    /**
     * Returns the stored list of Signs entries, or null when none was set.
     */
    public List<Signs> getSigns() {
        return signs;
    }

    public void setSigns(List<Signs> signs) {
        this.signs = signs;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public void setLabels(List<Labels> labels) {
        this.labels = labels;
    }
}
