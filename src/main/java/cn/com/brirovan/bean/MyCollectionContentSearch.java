/*
 * Carries one collected content entry as a flat set of fields: two ids, title and text strings,
 * timing values, people and play counts, a price and several state codes. Each method only returns
 * or assigns one field, and there are no nested objects. A new instance therefore has 0 in every
 * numeric field and null in every String until a setter runs. The class does not implement
 * Serializable.
 */
package cn.com.brirovan.bean;

public class MyCollectionContentSearch{
    /**
     * like_id and id are separate ints with their own accessors. Nothing here links them or checks
     * that either one is non-zero.
     */
    private int like_id;
    private int id;

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String title;
    /**
     * begin_time, end_time, live_time and video_time are ints, while now_time and add_time are
     * longs. Mixing them in arithmetic widens the int to long: now_time 150L minus begin_time 100
     * gives 50L. An int field cannot hold a value above 2147483647, so a larger incoming value
     * does not fit in these four fields.
     */
    private int end_time;
    private int begin_time;
    private long now_time;
    private int history_people_count;
    private int back_count;
    private int live_state;
    private String content;
    private String des;
    private long add_time;
    /**
     * type, live_state, status, join and follow are bare ints. No constants or checks in this
     * class limit which values they may take.
     */
    private int type;
    private int play_num;
    private int join;
    private int sign_up_num;
    private String pic_new_url;
    private int status;
    /**
     * price is a long, so only whole numbers can be stored. A value such as 9.99 cannot be kept
     * here unless it is scaled to an integer first.
     */
    private long price;
    private String s_title;
    private int follow;
    private int living_people_count;
    private int live_time;
    private int video_time;
    /**
     * Getters and setters pass values straight through with no range or null checks; a String
     * setter given null simply stores null.
     */
    public long getAdd_time() {
        return add_time;
    }

    public int getBack_count() {
        return back_count;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public String getContent() {
        return content;
    }

    public String getDes() {
        return des;
    }

    public int getEnd_time() {
        return end_time;
    }

    public int getFollow() {
        return follow;
    }

    public int getHistory_people_count() {
        return history_people_count;
    }

    public int getJoin() {
        return join;
    }

    public int getLive_state() {
        return live_state;
    }

    public int getLive_time() {
        return live_time;
    }

    public int getLiving_people_count() {
        return living_people_count;
    }

    public long getNow_time() {
        return now_time;
    }

    public String getPic_new_url() {
        return pic_new_url;
    }

    public int getPlay_num() {
        return play_num;
    }

    public long getPrice() {
        return price;
    }

    public String getS_title() {
        return s_title;
    }

    public int getSign_up_num() {
        return sign_up_num;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setBack_count(int back_count) {
        this.back_count = back_count;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setHistory_people_count(int history_people_count) {
        this.history_people_count = history_people_count;
    }

    public void setJoin(int join) {
        this.join = join;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public void setLive_time(int live_time) {
        this.live_time = live_time;
    }

    public void setLiving_people_count(int living_people_count) {
        this.living_people_count = living_people_count;
    }

    public void setNow_time(long now_time) {
        this.now_time = now_time;
    }

    public void setPic_new_url(String pic_new_url) {
        this.pic_new_url = pic_new_url;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setS_title(String s_title) {
        this.s_title = s_title;
    }

    public void setSign_up_num(int sign_up_num) {
        this.sign_up_num = sign_up_num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }
}
