/*
 * Models the detail of one live show built from a server response: getLive hands the whole
 * response text to fastjson, which fills these fields, including the nested share data, ad
 * manager, the announcement lists of MsgGray items, user cards and the contribution list. After
 * parsing, the object is mostly read through its getters; getLiveurl is the exception, as it
 * writes an empty string into liveurl the first time it finds it null. The class is Serializable,
 * as is its nested MsgGray, so an instance can be written out as a whole.
 */
package cn.com.brirovan.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**     直播详情
 */
public class Liveshow implements Serializable{

    private String name; // 主播名称
    private String pictop;  //主播图片

    private ShareData share;
    private String stream; // 视频流id
    private String sharedes;  //分享内容
    private String isfree;  // 是否付费
    private String gift; // 礼物id
    private String uid; // 主播id
    /**
     * Two separate announcement lists, each bound from its own key; neither getter falls back to
     * the other when its own list is null.
     */
    private List<MsgGray> sreenmsg; // 公告信息
    private List<MsgGray> screenmsg; // 公告信息

    /**
     * Typed as ArrayList, so setUsrall accepts only an ArrayList and not an arbitrary List.
     */
    private ArrayList<LiveUserCardBean.Usrall> usrall; // 点击弹出用户名片时的用户信息

    private String type_name; // 视频分类
    private String vdoid; // 视频id
    private String price; // 观看费用
    private String livestate; // 直播的状态
    private String chatroomid; // 聊天室id
    private String id;
    /**
     * Start time kept as text, like servertime below, with no parsing here.
     */
    private String livebegintime;

    //控制回放暂停
    private String anchorstate;
    private String status;
    private String servertime;
    private AdManagerBean admanager;

    private String service;  //客服相关信息
    private List<LiveActiveUser> activelist;  //贡献榜
    private String liveurl;

    /**
     * Parses the response into a fresh instance with fastjson; keys that match no property are
     * ignored under fastjson's default settings, and properties absent from the text stay null.
     */
    public static Liveshow getLive(String respone) {
        Liveshow liveshow = JSON.parseObject(respone, Liveshow.class);
        return liveshow;
    }

    public List<LiveActiveUser> getActivelist() {
        return activelist;
    }

    public AdManagerBean getAdmanager() {
        return admanager;
    }

    public String getAnchorstate() {
        return anchorstate;
    }

    public String getChatroomid() {
        return chatroomid;
    }

    public String getGift() {
        return gift;
    }

    public String getId() {
        return id;
    }

    public String getIsfree() {
        return isfree;
    }

    public String getLivebegintime() {
        return livebegintime;
    }

    public String getLivestate() {
        return livestate;
    }

    public String getLiveurl() {
        // A null URL is replaced by "" and stored, so this call and later ones return a non-null
        // value and callers can test isEmpty() directly; a value set through setLiveurl, empty or
        // not, is returned unchanged.
        if(liveurl==null)
        {
            liveurl="";
        }
        return liveurl;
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

    public List<MsgGray> getScreenmsg() {
        return screenmsg;
    }

    public String getServertime() {
        return servertime;
    }

    public String getService() {
        return service;
    }

    public ShareData getShare() {
        return share;
    }

    public String getSharedes() {
        return sharedes;
    }

    public List<MsgGray> getSreenmsg() {
        return sreenmsg;
    }

    public String getStatus() {
        return status;
    }

    public String getStream() {
        return stream;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUid() {
        return uid;
    }

    public ArrayList<LiveUserCardBean.Usrall> getUsrall() {
        return usrall;
    }

    public String getVdoid() {
        return vdoid;
    }

    public void setActivelist(List<LiveActiveUser> activelist) {
        this.activelist = activelist;
    }

    public void setAdmanager(AdManagerBean admanager) {
        this.admanager = admanager;
    }

    public void setAnchorstate(String anchorstate) {
        this.anchorstate = anchorstate;
    }

    public void setChatroomid(String chatroomid) {
        this.chatroomid = chatroomid;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsfree(String isfree) {
        this.isfree = isfree;
    }

    public void setLivebegintime(String livebegintime) {
        this.livebegintime = livebegintime;
    }

    public void setLivestate(String livestate) {
        this.livestate = livestate;
    }

    public void setLiveurl(String liveurl) {
        this.liveurl = liveurl;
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

    public void setScreenmsg(List<MsgGray> screenmsg) {
        this.screenmsg = screenmsg;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public void setSharedes(String sharedes) {
        this.sharedes = sharedes;
    }

    public void setSreenmsg(List<MsgGray> sreenmsg) {
        this.sreenmsg = sreenmsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsrall(ArrayList<LiveUserCardBean.Usrall> usrall) {
        this.usrall = usrall;
    }

    public void setVdoid(String vdoid) {
        this.vdoid = vdoid;
    }

    @Override
    public String toString() {
        // Reads liveurl directly rather than through getLiveurl, so it prints null unless the
        // getter has already run; the entry labelled sreenmsg prints the screenmsg list.
        return "Liveshow{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", uid='" + uid + '\'' +
                ", livestate='" + livestate + '\'' +
                ", chatroomid='" + chatroomid + '\'' +
                ", gift='" + gift + '\'' +
                ", sharedes='" + sharedes + '\'' +
                ", stream='" + stream + '\'' +
                ", vdoid='" + vdoid + '\'' +
                ", livebegintime='" + livebegintime + '\'' +
                ", status='" + status + '\'' +
                ", servertime='" + servertime + '\'' +
                ", isfree='" + isfree + '\'' +
                ", liveurl='" + liveurl + '\'' +
                ", sreenmsg=" + screenmsg +
                '}';
    }

    /**
     * One announcement entry; its fields are public as well as having accessors, so callers may
     * read them either way.
     */
    public static class MsgGray implements Serializable
    {
        public String message;

        /**
         * Time attached to the message, kept as text.
         */
        public String videotime;

        public String getMessage ()
        {
            return message;
        }

        public String getVideotime ()
        {
            return videotime;
        }

        public void setMessage (String message)
        {
            this.message = message;
        }

        public void setVideotime (String videotime)
        {
            this.videotime = videotime;
        }
    }
}
