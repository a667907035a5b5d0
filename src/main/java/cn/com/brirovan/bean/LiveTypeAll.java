/*
 * Groups Live4All entries into three public ArrayList fields that callers read and assign
 * directly, with no accessors, so each list is null unless assigned. Live4All is a flat record of
 * strings with getters, setters and a toString. LiveTypeAll.toString concatenates the three lists,
 * and ArrayList.toString in turn calls Live4All.toString on each element. Neither class implements
 * Serializable.
 */
package cn.com.brirovan.bean;

import java.util.ArrayList;

public class LiveTypeAll {
    // 直播中
    public ArrayList<Live4All> living;
    // 预告
    public ArrayList<Live4All> belive;
    // 已结束
    public ArrayList<Live4All> lived;

    /**
     * A null list prints as living=null and an empty one as living=[].
     */
    @Override
    public String toString() {
        return "LiveTypeAll{" +
                "living=" + living +
                ", belive=" + belive +
                ", lived=" + lived +
                '}';
    }

    /**
     * Every field is a String, including ids, times, counts and price, so numeric use needs
     * parsing, and a missing value reads null rather than 0.
     */
    public static class Live4All {
        //#id": "116",
        private String id;
        //name": "直播中"
        private String name;

        //”begin_time": "1555227161",
        private String begin_time;
        //end_time": "1555150800",
        private String end_time;
        //pictop": "/up/live/455/201904121544245723",
        private String pictop;
        //uid": "433",
        private String uid;
        //livestate": "3", 3预约 ；
        private String livestate;
        //signupnum": "1",人数
        private String signupnum;
        //chatroomid": "1776297347",
        private String chatroomid;
        //,gift:""          有无礼品
        private String gift;
        //“historypeoplecount”:”” 历史浏览人数
        private String historypeoplecount;
        //“livingpeoplecount:””   直播中人数
        private String livingpeoplecount;
        //status”:””                     测试还是真实
        private String status;
        //price":”0.01”                 原价
        private String price;
        //videolength”:”0”              视频长度
        private String videolength;
        //毫秒数
        private String time_info;
        /**
         * signupstatus, like the other fields, is text and null until set; FoodViewNews has a
         * field of the same name and type, so values copy across without conversion.
         */
        private String signupstatus;

        public String getBegin_time() {
            return begin_time;
        }

        /**
         * chatroomid is kept as a string, so a leading zero or a value beyond long range survives
         * unchanged.
         */
        public String getChatroomid() {
            return chatroomid;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGift() {
            return gift;
        }

        public String getHistorypeoplecount() {
            return historypeoplecount;
        }

        public String getId() {
            return id;
        }

        /**
         * livestate is returned as text, so compare it with equals, as in
         * "3".equals(getLivestate()), because == on strings compares references.
         */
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

        /**
         * price is raw text such as 0.01; if arithmetic is needed, BigDecimal keeps it exact,
         * since 0.01 has no exact binary floating-point form.
         */
        public String getPrice() {
            return price;
        }

        public String getSignupnum() {
            return signupnum;
        }

        public String getSignupstatus() {
            return signupstatus;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Returns time_info unparsed; Long.parseLong throws NumberFormatException on null or empty
         * text, so check it first.
         */
        public String getTime_info() {
            return time_info;
        }

        public String getUid() {
            return uid;
        }

        /**
         * videolength stays text and may be null when unset, so a caller that formats it must
         * check and parse it first.
         */
        public String getVideolength() {
            return videolength;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setChatroomid(String chatroomid) {
            this.chatroomid = chatroomid;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGift(String gift) {
            this.gift = gift;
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

        /**
         * Accepts any text; no validation or mapping of sign-up codes happens here.
         */
        public void setSignupstatus(String signupstatus) {
            this.signupstatus = signupstatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime_info(String time_info) {
            this.time_info = time_info;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVideolength(String videolength) {
            this.videolength = videolength;
        }

        /**
         * Prints every field except time_info and signupstatus, and null values appear as 'null'
         * inside the quotes.
         */
        @Override
        public String toString() {
            return "Live4All{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", begin_time='" + begin_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", pictop='" + pictop + '\'' +
                    ", uid='" + uid + '\'' +
                    ", livestate='" + livestate + '\'' +
                    ", signupnum='" + signupnum + '\'' +
                    ", chatroomid='" + chatroomid + '\'' +
                    ", gift='" + gift + '\'' +
                    ", historypeoplecount='" + historypeoplecount + '\'' +
                    ", status='" + status + '\'' +
                    ", livingpeoplecount='" + livingpeoplecount + '\'' +
                    ", price='" + price + '\'' +
                    ", videolength='" + videolength + '\'' +
                    '}';
        }
    }
}
