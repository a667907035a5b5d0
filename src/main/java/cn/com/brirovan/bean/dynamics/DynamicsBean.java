package cn.com.brirovan.bean.dynamics;

import cn.com.brirovan.bean.FicBean;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.ShareData;
import java.io.Serializable;
import java.util.List;

public class DynamicsBean implements Serializable {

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

        public boolean isNoData;
        private AuthorBean author;
        private String content;
        private List<KandV> tag;
        private boolean hotTopic;
        private String addtime;
        private String comment_sum;
        private String zan;
        private String uid;
        private String fs;
        private String dynamiclive;
        private List<PiclistBean> piclist;
        private LiveimgsizeBean liveimgsize;
        private String videolength;
        private String dynamiclivepic;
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

        public static class PiclistBean implements Serializable {

            private String width;
            private String height;
            private String picurl;
            private String picurl_photo;
            private String trialurl;
            private String trialurl_photo;

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getPicurl_photo() {
                return picurl_photo;
            }

            public void setPicurl_photo(String picurl_photo) {
                this.picurl_photo = picurl_photo;
            }

            public String getTrialurl() {
                return trialurl;
            }

            public void setTrialurl(String trialurl) {
                this.trialurl = trialurl;
            }

            public String getTrialurl_photo() {
                return trialurl_photo;
            }

            public void setTrialurl_photo(String trialurl_photo) {
                this.trialurl_photo = trialurl_photo;
            }
        }

        public static class AuthorBean implements Serializable {

            private String headpic;
            private String auth_icon;
            private String nick_name;
            private String unit_duty;
            private String uid;
            private List<String> usericonlist;
            private String experience;
            private String unit;
            private String duty;
            private String role;
            private List<FicBean> members;

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getAuth_icon() {
                return auth_icon;
            }

            public void setAuth_icon(String auth_icon) {
                this.auth_icon = auth_icon;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getUnit_duty() {
                return unit_duty;
            }

            public void setUnit_duty(String unit_duty) {
                this.unit_duty = unit_duty;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public List<String> getUsericonlist() {
                return usericonlist;
            }

            public void setUsericonlist(List<String> usericonlist) {
                this.usericonlist = usericonlist;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public List<FicBean> getMembers() {
                return members;
            }

            public void setMembers(List<FicBean> members) {
                this.members = members;
            }
        }

        public static class LiveimgsizeBean implements Serializable {

            private int height;
            private int width;

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }

    public static class TopicSBean implements Serializable {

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

        public static class JoinuserlistBean implements Serializable {

            private String headpic;

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }
        }
    }
}
