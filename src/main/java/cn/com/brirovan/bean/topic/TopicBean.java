/*
 * Holds one topic as text fields and a ShareData, with two static nested record types that stand
 * on their own. Getters and setters read and write single fields with no checks. Several fields
 * are also public, so code can bypass the accessors, and both routes change the same value.
 */
package cn.com.brirovan.bean.topic;

import cn.com.brirovan.bean.ShareData;
import java.io.Serializable;

/**
 * Serializing a TopicBean also serializes share, so a non-null share must hold a serializable
 * object or writing throws NotSerializableException; with no serialVersionUID declared, changing
 * the field set breaks reading older serialized copies.
 */
public class TopicBean implements Serializable {

    /**
     * like_status, like_num, ps, zan and id are public; a direct write skips the setter, which
     * makes no difference here since each setter only assigns.
     */
    public String like_status;
    /**
     * like_num is text, so a caller adding to it must parse it first and handle null.
     */
    public String like_num;
    public String ps;
    public String zan;
    private ShareData share;
    public String id;
    private String news_title;
    private String h5_link;

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getPs() {
        return ps;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public String getZan() {
        return zan;
    }

    public void setZan(String zan) {
        this.zan = zan;
    }

    public ShareData getShare() {
        return share;
    }

    public void setShare(ShareData share) {
        this.share = share;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getH5_link() {
        return h5_link;
    }

    public void setH5_link(String h5_link) {
        this.h5_link = h5_link;
    }

    /**
     * Static, so a FoodlistBean is created and serialized without any enclosing TopicBean; all its
     * fields are public text with matching accessors.
     */
    public static class FoodlistBean implements Serializable {

        public String icon;
        public String nick_name;
        /**
         * commentnum and zan are numbers kept as text; parsing is left to whoever reads them.
         */
        public String commentnum;
        public String zan;
        public String headpic;
        public String foodpicurl;
        public String food_name;
        public String uid;
        public String id;
        public String foodlive;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getFoodpicurl() {
            return foodpicurl;
        }

        public void setFoodpicurl(String foodpicurl) {
            this.foodpicurl = foodpicurl;
        }

        public String getFood_name() {
            return food_name;
        }

        public void setFood_name(String food_name) {
            this.food_name = food_name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFoodlive() {
            return foodlive;
        }

        public void setFoodlive(String foodlive) {
            this.foodlive = foodlive;
        }
    }

    /**
     * Also static and standalone, holding only a public title and id.
     */
    public static class PastarticlesBean implements Serializable {

        public String news_title;
        public String id;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
