/*
 * Groups data for a dialog: a prompt string, one user record, a list of cuisine entries typed with
 * nested classes of LiveUserCardBean, and a list of Relation items defined here. The getters
 * return the stored objects and lists themselves, and nothing is copied or checked. Neither
 * LiveEndDialogBean nor Relation implements Serializable, unlike FoodViewNews, which has many of
 * the same field names.
 */
package cn.com.brirovan.bean;

import java.util.List;

public class LiveEndDialogBean {

    private String prompt_info;
    /**
     * Typed with LiveUserCardBean.Usrall and LiveUserCardBean.Cuision, so changes to those nested
     * classes change what this bean can hold.
     */
    private LiveUserCardBean.Usrall usrall;
    private List<LiveUserCardBean.Cuision> cuisine;
    /**
     * Declared with the qualified name LiveEndDialogBean.Relation, while the accessors use the
     * short name Relation; both name the same nested class.
     */
    private List<LiveEndDialogBean.Relation> relation;

    public String getPrompt_info() {
        return prompt_info;
    }

    public void setPrompt_info(String prompt_info) {
        this.prompt_info = prompt_info;
    }

    public LiveUserCardBean.Usrall getUsrall() {
        return usrall;
    }

    public void setUsrall(LiveUserCardBean.Usrall usrall) {
        this.usrall = usrall;
    }

    public List<LiveUserCardBean.Cuision> getCuisine() {
        return cuisine;
    }

    public void setCuisine(List<LiveUserCardBean.Cuision> cuisine) {
        this.cuisine = cuisine;
    }

    public List<Relation> getRelation() {
        return relation;
    }

    public void setRelation(List<Relation> relation) {
        this.relation = relation;
    }

    /**
     * Shares most field names with FoodViewNews, but here id is an int, addtime and now_time are
     * longs, and follow, status and join are ints, where FoodViewNews keeps every field as a
     * String. Copying between them needs parsing, which throws NumberFormatException on text such
     * as the empty livingpeoplecount in the sample above.
     */
    public static class Relation{
        /**
         * id : 138
         * addtime : 1567060000
         * stitle : 大学人教授库拉啦
         * picnewurl : /up/special/20190829153615965.png
         * title : 意大利媒体galacticos是萨卡
         * des : 【全球最全面的名厨直播学习平台】<br />大厨教学系统直播，五折优惠
         * play_num : 2
         * video_time : 80
         * begin_time : 1568448000
         * end_time : 1568933460
         * signupnum : 24
         * livestate : 4
         * livingpeoplecount :
         * historypeoplecount : 2
         * price : 99.00
         * pictop :
         * follow : 1
         * back_count : 0
         * status : 1
         * join : 1
         * now_time : 1568269290
         */

        private int id;
        /**
         * The int and long fields read 0 when a value is missing, whereas the String fields read
         * null.
         */
        private long addtime;
        private String stitle;
        private String picnewurl;
        private String title;
        /**
         * des is stored raw and, as in the sample, may contain HTML such as <br />; a plain
         * TextView given this string shows the tag text as written.
         */
        private String des;
        private String play_num;
        private String video_time;
        /**
         * begin_time and end_time are strings while now_time is a long, so comparing them needs
         * Long.parseLong first. With the sample values, 1568448000 - 1568269290 = 178710, a
         * positive gap, so now_time precedes begin_time.
         */
        private String begin_time;
        private String end_time;
        private String signupnum;
        private String livestate;
        private String livingpeoplecount;
        private String historypeoplecount;
        /**
         * price stays a String, which keeps text such as 99.00 with both decimals; parse it only
         * when arithmetic is needed.
         */
        private String price;
        private String pictop;
        private int follow;
        /**
         * back_count is a String although the sample value is numeric, so compare or parse it as
         * text.
         */
        private String back_count;
        private int status;
        /**
         * join, like follow and status, is an int and reads 0 when the field is missing from the
         * data.
         */
        private int join;
        private long now_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public String getStitle() {
            return stitle;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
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

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getPlay_num() {
            return play_num;
        }

        public void setPlay_num(String play_num) {
            this.play_num = play_num;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSignupnum() {
            return signupnum;
        }

        public void setSignupnum(String signupnum) {
            this.signupnum = signupnum;
        }

        public String getLivestate() {
            return livestate;
        }

        public void setLivestate(String livestate) {
            this.livestate = livestate;
        }

        public String getLivingpeoplecount() {
            return livingpeoplecount;
        }

        public void setLivingpeoplecount(String livingpeoplecount) {
            this.livingpeoplecount = livingpeoplecount;
        }

        public String getHistorypeoplecount() {
            return historypeoplecount;
        }

        public void setHistorypeoplecount(String historypeoplecount) {
            this.historypeoplecount = historypeoplecount;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPictop() {
            return pictop;
        }

        public void setPictop(String pictop) {
            this.pictop = pictop;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getBack_count() {
            return back_count;
        }

        public void setBack_count(String back_count) {
            this.back_count = back_count;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getJoin() {
            return join;
        }

        public void setJoin(int join) {
            this.join = join;
        }

        public long getNow_time() {
            return now_time;
        }

        public void setNow_time(long now_time) {
            this.now_time = now_time;
        }
    }

}
