/*
 * Holds a list of MixData entries together with top-level strings (pictop, des, skuid, link, name)
 * and a ShareData object. MixData mixes public and private fields and stores its type as text
 * while exposing it as an int, converting on each get and set. ShareData appears only as a field
 * type here. Getters return stored references, so changing the list from getMix_data alters this
 * bean.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MarkDetailNewBean implements Serializable {

    private ArrayList<MixData> mix_data;
    /**
     * pictop and name are public, so they can be assigned directly as well as through their
     * setters; the other top-level fields are reachable only through accessors.
     */
    public String pictop;
    private String des;
    private String skuid;
    private String link;
    public String name;
    private ShareData share;

    public ArrayList<MixData> getMix_data() {
        return mix_data;
    }

    public void setMix_data(ArrayList<MixData> mix_data) {
        this.mix_data = mix_data;
    }

    public String getPictop() {
        return pictop;
    }

    public void setPictop(String pictop) {
        this.pictop = pictop;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShareData getShare() {
        return share;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    /**
     * Each entry keeps id, type, picnewurl, stitle, title and addtime public, and the rest private
     * behind accessors.
     */
    public static class MixData implements Serializable {

        public String id;
        private String des;
        /**
         * Kept as text, and getType and setType convert it, so a direct write must hold a decimal
         * integer or a later getType will fail.
         */
        public String type;
        public String picnewurl;
        public String stitle;
        public String title;
        public String addtime;
        private String play_num;
        private String video_time;
        /**
         * livestate is an int that reads 0 when never set, while the count fields below are
         * strings that stay null until set.
         */
        private int livestate;
        private String signupnum;
        private String livingpeoplecount;
        private String historypeoplecount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        /**
         * Parses the stored text on every call: "3" gives 3, while null, "abc" or "3.0" each throw
         * NumberFormatException.
         */
        public int getType() {
            return Integer.parseInt(type);
        }

        /**
         * Stores the decimal form, so setType(-2) keeps "-2" and a later getType returns -2 again.
         */
        public void setType(int type) {
            this.type = String.valueOf(type);
        }

        public String getPicnewurl() {
            return picnewurl;
        }

        public void setPicnewurl(String picnewurl) {
            this.picnewurl = picnewurl;
        }

        public String getStitle() {
            return stitle;
        }

        public void setStitle(String stitle) {
            this.stitle = stitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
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

        public int getLivestate() {
            return livestate;
        }

        public void setLivestate(int livestate) {
            this.livestate = livestate;
        }

        public String getSignupnum() {
            return signupnum;
        }

        public void setSignupnum(String signupnum) {
            this.signupnum = signupnum;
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
    }
}
