/*
 * Holds one article or live-session record as plain strings that setters fill and getters read,
 * and nothing here parses the numeric-looking values such as times, counts or price. Two getters,
 * getPrice and getVideo_time, differ from the rest. When their field is null or empty they store
 * "0" into it before returning, so the object changes on first read, and later reads or
 * serialization see "0". Every other getter returns the raw field, which stays null until set.
 */
package cn.com.brirovan.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class FoodViewNews implements Serializable {
    //"id": "44",//文章Id
    //"title": "分享八个小技巧让你轻松，就做出美味咖喱",//文章标题
    private String id;
    private String title;
    //"picnewurl": "/up/newspic/20190523132153450.jpg",//文章列表图片
    private String picnewurl;
    //"stitle": "",//文章副标题
    private String stitle;
    //"video_time": "0",//视频时长
    private String video_time;
    //"addtime": "1558488067",//添加时间
    private String addtime;
    //"play_num": "314693",//浏览数量
    private String play_num;
    //"price": "0",//金额，0为免费
    private String price;
    //begin_time 开始时间
    private String begin_time;
    //end_time 结束时间
    private String end_time;
    /**
     * The count fields here are held as text and get no "0" default, unlike price and video_time,
     * so callers must handle null before parsing.
     */
    private String signupnum;
    //livestate 1:预约至直播前30分钟,2:直播前30分钟至直播开始，3:直播中4:直播结束
    private String livestate;
    //signupstatus 参加状态
    private String signupstatus;
    private String livingpeoplecount;
    private String historypeoplecount;

    private String des;

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPrice() {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "0" and is written
        // back to the field; a value of " " is not empty and is returned unchanged. Example: price
        // null leads to the field being set to "0" and "0" being returned; a later setPrice(null)
        // makes the next call reset it again.
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        return price;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getLivestate() {
        return livestate;
    }

    public String getSignupstatus() {
        return signupstatus;
    }

    public String getLivingpeoplecount() {
        return livingpeoplecount;
    }

    public String getHistorypeoplecount() {
        return historypeoplecount;
    }

    public String getSignupnum() {
        return signupnum;
    }

    public void setSignupstatus(String signupstatus) {
        this.signupstatus = signupstatus;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public void setLivingpeoplecount(String livingpeoplecount) {
        this.livingpeoplecount = livingpeoplecount;
    }

    public void setHistorypeoplecount(String historypeoplecount) {
        this.historypeoplecount = historypeoplecount;
    }

    public void setSignupnum(String signupnum) {
        this.signupnum = signupnum;
    }

    /**
     * Accepts null or empty text; the "0" default is applied only when getPrice is next called,
     * not here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicnewurl() {
        return picnewurl;
    }

    public String getStitle() {
        return stitle;
    }

    public String getVideo_time() {
        // Uses the same write-back default as getPrice, so an unset or empty video_time reads as
        // "0" and stays "0" in the field afterwards.
        if (TextUtils.isEmpty(video_time)) {
            video_time = "0";
        }
        return video_time;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicnewurl(String picnewurl) {
        this.picnewurl = picnewurl;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
