/*
 * Holds one record: three private strings (id, des, addtime) plus eight public slots, each for a
 * nested view type. Each nested class is a plain holder of its own fields, reached only through
 * getters, setters and toString, with no parsing or checks. Values go in through setters or direct
 * writes to the public slots and come out through getters or the toString dumps used for logging.
 * The code never relates the slots to each other, so any number of them, or none, may be filled at
 * once. Each nested class is a non-static inner class, so its instances belong to an enclosing
 * NewBottom.
 */
package cn.com.brirovan.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The three strings are private, but the eight view slots are public, so the accessors below are
 * only one of two ways to reach them. Neither path checks the value: a setter stores the reference
 * it is given, null included.
 */
public class NewBottom {
    private String id;
    private String des;
    /**
     * Kept as text here, while NewsView stores its own addtime as a long; comparing the two needs
     * an explicit conversion such as Long.parseLong on this one.
     */
    private String addtime;
    /**
     * Every slot starts as null because no constructor or initializer fills it, so callers must
     * null-check before reading any nested field.
     */
    public AdView ad;
    public ArticleView article;
    public LiveView live;
    public TopicView topic;
    public NewsView news;
    public FoodView food;
    public VideoView video;
    public TrialView trial;

    public AdView getAd() {
        return ad;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * Several accessor names differ from their fields: getArticleView returns article, and the
     * live, topic, food and video slots follow the same pattern. Under JavaBeans naming these
     * properties are articleView, liveView, topicView, foodView and videoview, not the field
     * names.
     */
    public ArticleView getArticleView() {
        return article;
    }

    public String getDes() {
        return des;
    }

    public FoodView getFoodView() {
        return food;
    }

    public String getId() {
        return id;
    }

    public LiveView getLiveView() {
        return live;
    }

    public NewsView getNews() {
        return news;
    }

    public TopicView getTopicView() {
        return topic;
    }

    public TrialView getTrial() {
        return trial;
    }

    /**
     * The lowercase v makes the property videoview, not videoView, so code that looks for
     * getVideoView will not find this method.
     */
    public VideoView getVideoview() {
        return video;
    }

    /**
     * Stores the reference as given; since ad is also public, code can assign it directly and
     * bypass this setter.
     */
    public void setAd(AdView ad) {
        this.ad = ad;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setArticleView(ArticleView article) {
        this.article = article;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFoodView(FoodView food) {
        this.food = food;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveView(LiveView live) {
        this.live = live;
    }

    public void setNews(NewsView news) {
        this.news = news;
    }

    public void setTopicView(TopicView topic) {
        this.topic = topic;
    }

    public void setTrial(TrialView trial) {
        this.trial = trial;
    }

    public void setVideoview(VideoView video) {
        this.video = video;
    }

    /**
     * Builds a one-line dump. String fields are wrapped in single quotes, view slots are inlined
     * through their own toString, and a null slot prints as the bare text null. For example, id
     * "7" with only ad set gives NewBottom{id='7', des='null', addtime='null', ad=AdView{...},
     * article=null, ...}.
     */
    @Override
    public String toString() {
        return "NewBottom{" +
                "id='" + id + '\'' +
                ", des='" + des + '\'' +
                ", addtime='" + addtime + '\'' +
                ", ad=" + ad +
                ", article=" + article +
                ", live=" + live +
                ", topic=" + topic +
                ", news=" + news +
                ", food=" + food +
                ", trial=" + trial +
                '}';
    }

    /**
     * Twelve private strings, each with a plain getter and setter. As a non-static inner class, an
     * instance can only be made through an enclosing NewBottom, e.g. bottom.new AdView().
     */
    public class AdView {
        private String id;
        private String ad_name;
        private String ad_title;
        /**
         * Text, not a number, so comparing two type ids needs equals rather than ==, and numeric
         * use needs Integer.parseInt. That call throws NumberFormatException on null or non-digit
         * text.
         */
        private String adtype_id;
        private String des;
        private String addtime;
        private String skuid;
        /**
         * ad_pic and ad_picurl are separate fields with no code linking them; setting one leaves
         * the other unchanged.
         */
        private String ad_pic;
        private String style;
        private String location;
        private String link;
        private String ad_picurl;

        public String getAd_name() {
            return ad_name;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public String getAd_picurl() {
            return ad_picurl;
        }

        public String getAd_title() {
            return ad_title;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getAdtype_id() {
            return adtype_id;
        }

        public String getDes() {
            return des;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getLocation() {
            return location;
        }

        public String getSkuid() {
            return skuid;
        }

        public String getStyle() {
            return style;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }

        public void setAd_pic(String ad_pic) {
            this.ad_pic = ad_pic;
        }

        public void setAd_picurl(String ad_picurl) {
            this.ad_picurl = ad_picurl;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdtype_id(String adtype_id) {
            this.adtype_id = adtype_id;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setSkuid(String skuid) {
            this.skuid = skuid;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        /**
         * Lists all twelve fields in declaration order, each in quotes. A missing value prints as
         * 'null' inside the quotes, which looks the same as the literal text null.
         */
        @Override
        public String toString() {
            return "AdView{" +
                    "id='" + id + '\'' +
                    ", ad_name='" + ad_name + '\'' +
                    ", ad_title='" + ad_title + '\'' +
                    ", adtype_id='" + adtype_id + '\'' +
                    ", des='" + des + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", skuid='" + skuid + '\'' +
                    ", ad_pic='" + ad_pic + '\'' +
                    ", style='" + style + '\'' +
                    ", location='" + location + '\'' +
                    ", link='" + link + '\'' +
                    ", ad_picurl='" + ad_picurl + '\'' +
                    '}';
        }
    }

    /**
     * Five private strings with matching getters and setters. Values such as likenum and point
     * stay as text, so any arithmetic must parse them first and handle null or non-digit input.
     */
    public class ArticleView {
        private String id;
        private String title;
        private String picnewurl;
        private String point;
        private String likenum;

        public String getId() {
            return id;
        }

        public String getLikenum() {
            return likenum;
        }

        public String getPicnewurl() {
            return picnewurl;
        }

        public String getPoint() {
            return point;
        }

        public String getTitle() {
            return title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLikenum(String likenum) {
            this.likenum = likenum;
        }

        public void setPicnewurl(String picnewurl) {
            this.picnewurl = picnewurl;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Prints all five fields in declaration order, each quoted; an unset field shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "ArticleView{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", picnewurl='" + picnewurl + '\'' +
                    ", point='" + point + '\'' +
                    ", likenum='" + likenum + '\'' +
                    '}';
        }
    }

    /**
     * Twelve private strings, times and counts among them, each with a getter and setter. Values
     * are stored exactly as given, with no parsing, range check or ordering check between
     * begin_time and end_time.
     */
    public class LiveView {
        private String id;
        private String name;
        private String begin_time;
        private String end_time;
        private String pictop;
        private String uid;
        /**
         * Text, so comparing states needs equals; == compares references and can be false for
         * equal contents.
         */
        private String livestate;
        private String signupnum;
        private String historypeoplecount;
        private String livingpeoplecount;
        private String videolength;
        /**
         * Kept as text, so sorting or comparing prices as strings follows character order, not
         * numeric order: "10" sorts before "9" because '1' < '9'.
         */
        private String price;

        public String getBegin_time() {
            return begin_time;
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

        public String getLivestate() {
            return livestate;
        }

        public String getLivingpeoplecount() {
            return livingpeoplecount;
        }

        public String getName() {
            return name;
        }

        public String getPictop() {
            return pictop;
        }

        public String getPrice() {
            return price;
        }

        public String getSignupnum() {
            return signupnum;
        }

        public String getUid() {
            return uid;
        }

        public String getVideolength() {
            return videolength;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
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

        public void setLivestate(String livestate) {
            this.livestate = livestate;
        }

        public void setLivingpeoplecount(String livingpeoplecount) {
            this.livingpeoplecount = livingpeoplecount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSignupnum(String signupnum) {
            this.signupnum = signupnum;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVideolength(String videolength) {
            this.videolength = videolength;
        }

        /**
         * Quotes each printed value; an unset field shows as 'null' between the quotes.
         */
        @Override
        public String toString() {
            return "LiveView{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", begin_time='" + begin_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", pictop='" + pictop + '\'' +
                    ", uid='" + uid + '\'' +
                    ", livestate='" + livestate + '\'' +
                    ", signupnum='" + signupnum + '\'' +
                    ", historypeoplecount='" + historypeoplecount + '\'' +
                    ", livingpeoplecount='" + livingpeoplecount + '\'' +
                    ", videolength='" + videolength + '\'' +
                    '}';
        }
    }

    /**
     * Four strings plus a picture list. Both the getter and the setter for the list pass the same
     * ArrayList reference rather than a copy.
     */
    public class TopicView {
        private String id;
        private String name;
        private String join_num;
        private String dynamicnum;
        /**
         * Declared as ArrayList rather than List, so setPiclist accepts only an ArrayList; any
         * other List must be wrapped first, e.g. new ArrayList<>(list).
         */
        private ArrayList<String> piclist;

        public String getDynamicnum() {
            return dynamicnum;
        }

        public String getId() {
            return id;
        }

        public String getJoin_num() {
            return join_num;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself, so adding to or clearing the result changes this object.
         * It is null until something assigns it.
         */
        public ArrayList<String> getPiclist() {
            return piclist;
        }

        public void setDynamicnum(String dynamicnum) {
            this.dynamicnum = dynamicnum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPiclist(ArrayList<String> piclist) {
            this.piclist = piclist;
        }

        /**
         * piclist is printed without quotes through ArrayList.toString, e.g. [a.jpg, b.jpg], or as
         * null when unset.
         */
        @Override
        public String toString() {
            return "TopicView{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", join_num='" + join_num + '\'' +
                    ", dynamicnum='" + dynamicnum + '\'' +
                    ", piclist=" + piclist +
                    '}';
        }
    }

    /**
     * Same pattern as the other views, except that addtime is a primitive long here.
     */
    public class NewsView {
        private String id;
        private String title;
        private String stitle;
        private String picnewurl;
        /**
         * As a primitive, it defaults to 0 rather than null, so an unset value and a real zero
         * cannot be told apart.
         */
        private long addtime;
        private String ps;


        public long getAddtime() {
            return addtime;
        }

        public String getId() {
            return id;
        }

        public String getPicnewurl() {
            return picnewurl;
        }

        public String getPs() {
            return ps;
        }

        public String getStitle() {
            return stitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Takes a long, so a caller holding the value as text must convert it first, e.g.
         * Long.parseLong("1500000000") gives 1500000000L.
         */
        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPicnewurl(String picnewurl) {
            this.picnewurl = picnewurl;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * addtime is a number but is still printed inside quotes, e.g. addtime='0' when it was
         * never set.
         */
        @Override
        public String toString() {
            return "NewsView{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", stitle='" + stitle + '\'' +
                    ", picnewurl='" + picnewurl + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", ps='" + ps + '\'' +
                    '}';
        }
    }

    /**
     * The widest view: twenty-one strings, two lists of strings and a list of FicBean, each with
     * its own getter and setter.
     */
    public class FoodView {

        private String id;
        private String food_name;
        private String foodpicurl;
        private String uid;
        private String nick_name;
        private String unit;
        private String duty;
        private String zan;
        /**
         * commentnum and comment_sum are independent fields; no code here keeps them in step, so a
         * setter call on one leaves the other unchanged.
         */
        private String commentnum;
        private String v;
        private String isauth;
        private String role;
        private String ps;
        private String icon;
        private String headpic;
        private String comment_sum;
        private String videolength;
        private String foodlivepic;
        private String foodlive;
        private String auth_icon;
        private String food_cuisine;
        /**
         * Typed as the List interface, so any List implementation is accepted, unlike
         * TopicView.piclist, which demands an ArrayList.
         */
        private List<String> usericonlist;
        private List<String> experience;
        /**
         * Public, unlike the other fields, so it can be reassigned directly as well as through
         * setMembers; both ways just swap the reference.
         */
        public List<FicBean> members;


        public String getAuth_icon() {
            return auth_icon;
        }

        public String getComment_sum() {
            return comment_sum;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public String getDuty() {
            return duty;
        }

        public List<String> getExperience() {
            return experience;
        }

        public String getFood_cuisine() {
            return food_cuisine;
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

        public String getFoodpicurl() {
            return foodpicurl;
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

        public String getIsauth() {
            return isauth;
        }
        /**
         * Returns the live list, so edits through the result show up in this FoodView and in its
         * toString.
         */
        public List<FicBean> getMembers() {
            return members;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getPs() {
            return ps;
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

        public List<String> getUsericonlist() {
            return usericonlist;
        }

        public String getV() {
            return v;
        }

        public String getVideolength() {
            return videolength;
        }

        public String getZan() {
            return zan;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public void setComment_sum(String comment_sum) {
            this.comment_sum = comment_sum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public void setExperience(List<String> experience) {
            this.experience = experience;
        }

        public void setFood_cuisine(String food_cuisine) {
            this.food_cuisine = food_cuisine;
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

        public void setFoodpicurl(String foodpicurl) {
            this.foodpicurl = foodpicurl;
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

        public void setIsauth(String isauth) {
            this.isauth = isauth;
        }

        public void setMembers(List<FicBean> members) {
            this.members = members;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPs(String ps) {
            this.ps = ps;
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

        public void setV(String v) {
            this.v = v;
        }

        public void setVideolength(String videolength) {
            this.videolength = videolength;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        /**
         * Prints every field. The three lists appear unquoted via their own toString, so each
         * FicBean element shows however FicBean renders itself.
         */
        @Override
        public String toString() {
            return "FoodView{" +
                    "id='" + id + '\'' +
                    ", food_name='" + food_name + '\'' +
                    ", foodpicurl='" + foodpicurl + '\'' +
                    ", uid='" + uid + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", unit='" + unit + '\'' +
                    ", duty='" + duty + '\'' +
                    ", zan='" + zan + '\'' +
                    ", commentnum='" + commentnum + '\'' +
                    ", v='" + v + '\'' +
                    ", isauth='" + isauth + '\'' +
                    ", role='" + role + '\'' +
                    ", ps='" + ps + '\'' +
                    ", icon='" + icon + '\'' +
                    ", headpic='" + headpic + '\'' +
                    ", comment_sum='" + comment_sum + '\'' +
                    ", usericonlist=" + usericonlist +
                    ", experience=" + experience +
                    ", videolength='" + videolength + '\'' +
                    ", foodlivepic='" + foodlivepic + '\'' +
                    ", foodlive='" + foodlive + '\'' +
                    ", members=" + members +
                    ", auth_icon='" + auth_icon + '\'' +
                    ", food_cuisine='" + food_cuisine + '\'' +
                    '}';
        }


    }

    /**
     * Eight private strings with a getter and setter each. Play counts and times are text, so
     * numeric use needs parsing and a null check first.
     */
    public class VideoView {
        private String id;
        private String title;
        private String stitle;
        private String addtime;
        private String play_num;
        private String video_pic;
        private String video_url;
        /**
         * Stored as given; no format is enforced, so two values compare correctly as strings only
         * if they share one fixed-width layout.
         */
        private String video_time;

        public String getAddtime() {
            return addtime;
        }

        public String getId() {
            return id;
        }

        public String getPlay_num() {
            return play_num;
        }

        public String getStitle() {
            return stitle;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_pic() {
            return video_pic;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_pic(String video_pic) {
            this.video_pic = video_pic;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        /**
         * Quotes each printed value; an unset field prints as 'null'.
         */
        @Override
        public String toString() {
            return "VideoView{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", stitle='" + stitle + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", play_num='" + play_num + '\'' +
                    ", video_pic='" + video_pic + '\'' +
                    ", video_time='" + video_time + '\'' +
                    '}';
        }
    }

    /**
     * Six private strings with accessors. end_time and now_time are both text, so comparing them
     * needs a shared format or parsing; String.compareTo matches time order only for equal-width,
     * same-layout values.
     */
    public class TrialView {
        private String id;
        private String name;
        private String end_time;
        private String pictop;
        private String status;
        private String now_time;

        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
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

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setId(String id) {
            this.id = id;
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

        /**
         * Prints all six fields in declaration order, each in quotes.
         */
        @Override
        public String toString() {
            return "TrialView{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", pictop='" + pictop + '\'' +
                    ", status='" + status + '\'' +
                    ", now_time='" + now_time + '\'' +
                    '}';
        }
    }
}
