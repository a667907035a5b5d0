/*
 * Holds a topic header and a list of entries. Each ListBean entry carries an author, text, tags,
 * pictures, image size data, a short comment list and further Strings, all through plain accessors
 * with no logic. Three nested entry types and JoinuserlistBean only extend classes defined in
 * other bean classes and add no members, so their fields, accessors and serializability come from
 * those parents. Every nested class is static, so instances exist without an outer object. Lists
 * start null, and getters return the stored reference, not a copy.
 */
package cn.com.brirovan.bean.dynamics;

import cn.com.brirovan.bean.FicBean;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.ShareData;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing any field's name or type changes the derived serial
 * version and breaks reading copies serialized earlier.
 */
public class DynamicsBean implements Serializable {

    /**
     * Null until setTopic is called, so a DynamicsBean with entries but no topic is representable.
     */
    private TopicSBean topic;
    private List<ListBean> list;

    public TopicSBean getTopic() {
        return topic;
    }

    public void setTopic(TopicSBean topic) {
        this.topic = topic;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * Public and also reachable through getIsNoData and setIsNoData; unlike the String fields,
         * it defaults to false, not null, on a new entry.
         */
        public boolean isNoData;
        private AuthorBean author;
        private String content;
        /**
         * Uses cn.com.brirovan.bean.KandV, not the KandV1 type in UserInfoBean's cuisines list.
         */
        private List<KandV> tag;
        /**
         * hotTopic likewise defaults to false; its getter takes the is-prefix form, isHotTopic.
         */
        private boolean hotTopic;
        private String addtime;
        /**
         * comment_sum and commentnum are two independent Strings, and neither is derived from the
         * size of comments.
         */
        private String comment_sum;
        private String zan;
        private String uid;
        private String fs;
        private String dynamiclive;
        /**
         * piclist and comments may each be null or empty on their own; nothing here ties them to
         * dynamiclive or videolength.
         */
        private List<PiclistBean> piclist;
        private LiveimgsizeBean liveimgsize;
        private String videolength;
        private String dynamiclivepic;
        /**
         * Holds the nested CommentsBean below, a two-field type distinct from
         * VideoNewsBean.CommentsBean.
         */
        private List<CommentsBean> comments;
        private String commentnum;
        private String ps;
        private String id;

        public boolean getIsNoData() {
            return isNoData;
        }

        public void setIsNoData(boolean isNoData) {
            this.isNoData = isNoData;
        }

        public AuthorBean getAuthor() {
            return author;
        }

        public void setAuthor(AuthorBean author) {
            this.author = author;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<KandV> getTag() {
            return tag;
        }

        public void setTag(List<KandV> tag) {
            this.tag = tag;
        }

        public boolean isHotTopic() {
            return hotTopic;
        }

        public void setHotTopic(boolean hotTopic) {
            this.hotTopic = hotTopic;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getComment_sum() {
            return comment_sum;
        }

        public void setComment_sum(String comment_sum) {
            this.comment_sum = comment_sum;
        }

        public String getZan() {
            return zan;
        }

        public void setZan(String zan) {
            this.zan = zan;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFs() {
            return fs;
        }

        public void setFs(String fs) {
            this.fs = fs;
        }

        public String getDynamiclive() {
            return dynamiclive;
        }

        public void setDynamiclive(String dynamiclive) {
            this.dynamiclive = dynamiclive;
        }

        public List<PiclistBean> getPiclist() {
            return piclist;
        }

        public void setPiclist(List<PiclistBean> piclist) {
            this.piclist = piclist;
        }

        public LiveimgsizeBean getLiveimgsize() {
            return liveimgsize;
        }

        public void setLiveimgsize(LiveimgsizeBean liveimgsize) {
            this.liveimgsize = liveimgsize;
        }

        public String getVideolength() {
            return videolength;
        }

        public void setVideolength(String videolength) {
            this.videolength = videolength;
        }

        public String getDynamiclivepic() {
            return dynamiclivepic;
        }

        public void setDynamiclivepic(String dynamiclivepic) {
            this.dynamiclivepic = dynamiclivepic;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public String getPs() {
            return ps;
        }

        public void setPs(String ps) {
            this.ps = ps;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Only nickname and comment are held; it has no id and no comparison methods.
         */
        public static class CommentsBean implements Serializable {

            private String nickname;
            private String comment;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }
        }

        /**
         * Inherits everything from DynamicCollectedBean.PiclistBean and adds nothing, giving the
         * list element a name scoped to ListBean.
         */
        public static class PiclistBean extends cn.com.brirovan.bean.DynamicCollectedBean.PiclistBean {
        }

        /**
         * Same pattern, extending RankListFood.FoodList.AuthorBean.
         */
        public static class AuthorBean extends cn.com.brirovan.bean.RankListFood.FoodList.AuthorBean {
        }

        /**
         * Same pattern, extending DynamicCollectedBean.LiveimgsizeBean; the liveimgsize field
         * holds a single instance, not a list.
         */
        public static class LiveimgsizeBean extends cn.com.brirovan.bean.DynamicCollectedBean.LiveimgsizeBean {
        }
    }

    /**
     * Static topic header; share reuses ShareData, the same type VideoNewsBean holds.
     */
    public static class TopicSBean implements Serializable {

        /**
         * toppic and join_num are raw Strings; join_num is not kept in step with the size of
         * joinuserlist.
         */
        private String toppic;
        private String name;
        private List<JoinuserlistBean> joinuserlist;
        private String content;
        private String join_num;
        private String id;
        private ShareData share;

        public String getToppic() {
            return toppic;
        }

        public void setToppic(String toppic) {
            this.toppic = toppic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<JoinuserlistBean> getJoinuserlist() {
            return joinuserlist;
        }

        public void setJoinuserlist(List<JoinuserlistBean> joinuserlist) {
            this.joinuserlist = joinuserlist;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJoin_num() {
            return join_num;
        }

        public void setJoin_num(String join_num) {
            this.join_num = join_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ShareData getShare() {
            return share;
        }

        public void setShare(ShareData share) {
            this.share = share;
        }

        /**
         * Extends LiveView.SignupuserBean without adding members, so each joined-user entry has
         * exactly that class's fields.
         */
        public static class JoinuserlistBean extends cn.com.brirovan.bean.LiveView.SignupuserBean {
        }
    }
}
