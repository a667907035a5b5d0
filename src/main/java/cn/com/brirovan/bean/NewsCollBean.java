/*
 * Holds one collected item from a JSON reply and turns such a reply into a list of these items.
 * getList parses the whole text with fastjson and reads its data key. When that key is non-empty,
 * each element of the array is mapped onto this class through its setters; otherwise an empty list
 * comes back. Every field, times and counts included, is a String, and the class is Serializable.
 */
package cn.com.brirovan.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class never branches on type; choosing which of the other fields to read is left to
 * callers.
 */
public class NewsCollBean implements Serializable{
    private String id;
    private String title;
    private String picnewurl;
    private String des;
    private String type;
    private String likeID;
    private String stitle;//子标题

    private String addtime;//时间戳
    private String play_num;//观看人数
    private String begin_time;
    private String end_time;
    private String livingpeoplecount; //正在直播的观看人数
    private String signupnum;//报名人数
    private String historypeoplecount;
    private String livestate;
    private String status;
    private String back_count;
    private String now_time;
    private String video_time;
    private String live_time;

    /**
     * The result starts as an empty ArrayList and is replaced only when data has content. For
     * example, {"data":[{"id":"5","title":"t"}]} yields one bean with id "5" and title "t", while
     * {"data":""} or a reply with no data key yields an empty list.
     */
    public static ArrayList<NewsCollBean> getList(String json) {
        JSONObject jsonObject = JSON.parseObject(json);
        ArrayList<NewsCollBean> datas = new ArrayList<>();
        String jsonData = jsonObject.getString("data");
        // TextUtils.isEmpty is true for both null and the empty string, so a missing data key and
        // an empty one both skip parsing.
        if(!TextUtils.isEmpty(jsonData)){
            // Elements are filled through this class's setters, and the result is cast to
            // ArrayList to fit the declared return type.
            datas = (ArrayList<NewsCollBean>) JSON.parseArray(jsonObject.getString("data"), NewsCollBean.class);
        }
        return datas;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getBack_count() {
        return back_count;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getDes() {
        return des;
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

    public String getLikeID() {
        return likeID;
    }

    public String getLive_time() {
        return live_time;
    }

    public String getLivestate() {
        return livestate;
    }

    public String getLivingpeoplecount() {
        return livingpeoplecount;
    }

    public String getNow_time() {
        return now_time;
    }

    public String getPicnewurl() {
        return picnewurl;
    }

    public String getPlay_num() {
        return play_num;
    }

    public String getSignupnum() {
        return signupnum;
    }

    public String getStatus() {
        return status;
    }

    public String getStitle() {
        return stitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setBack_count(String back_count) {
        this.back_count = back_count;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setDes(String des) {
        this.des = des;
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

    public void setLikeID(String likeID) {
        this.likeID = likeID;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public void setLivingpeoplecount(String livingpeoplecount) {
        this.livingpeoplecount = livingpeoplecount;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    public void setPicnewurl(String picnewurl) {
        this.picnewurl = picnewurl;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public void setSignupnum(String signupnum) {
        this.signupnum = signupnum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStitle(String stitle) {
        this.stitle = stitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    /**
     * Prints quoted name=value pairs, starting with des and likeID instead of following
     * declaration order.
     */
    @Override
    public String toString() {
        return "NewsCollBean{" +
                "des='" + des + '\'' +
                ", likeID='" + likeID + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", stitle='" + stitle + '\'' +
                ", picnewurl='" + picnewurl + '\'' +
                ", addtime='" + addtime + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", live_time='" + live_time + '\'' +
                ", play_num='" + play_num + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", livingpeoplecount='" + livingpeoplecount + '\'' +
                ", signupnum='" + signupnum + '\'' +
                ", historypeoplecount='" + historypeoplecount + '\'' +
                ", livestate='" + livestate + '\'' +
                '}';
    }
}
