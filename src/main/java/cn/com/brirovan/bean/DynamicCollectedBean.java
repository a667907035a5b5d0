/*
 * Describes one collected post with its author, tags, pictures, live-image size and comments, as a
 * tree of nested beans. The top level keeps nearly every value as a string, including the counts
 * comment_sum, commentnum and zan and the time addtime, so callers parse these themselves; only
 * author, liveimgsize and the lists are objects. CommentsBean nests a list of ReplyBean, and
 * AuthorBean carries a members list of FicBean, as BrandListsBean does. Getters return the stored
 * references, so lists are shared with callers and are null until set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicCollectedBean implements Serializable {

    private String status;
    private AuthorBean author;
    private String uid;
    private String content;
    /**
     * A list of KandV entries, null until set.
     */
    private List<KandV> tag;
    private String addtime;
    /**
     * comment_sum and commentnum are two separate string fields. Nothing here keeps them equal, so
     * a caller that shows both must update both.
     */
    private String comment_sum;
    private String zan;
    private String fs;
    private String id;
    /**
     * dynamiclive and dynamiclivepic are plain strings. This class does not decide whether a post
     * has a live part, so callers check both for null or empty themselves.
     */
    private String dynamiclive;
    private List<PiclistBean> piclist;
    /**
     * Its width and height are ints, while PiclistBean keeps width and height as strings, so the
     * two sizes need different handling.
     */
    private LiveimgsizeBean liveimgsize;
    /**
     * Kept as text with no unit fixed here.
     */
    private String videolength;
    private String dynamiclivepic;
    /**
     * The comments held with the post. Each CommentsBean may carry its own reply list.
     */
    private List<CommentsBean> comments;
    private String commentnum;
    /**
     * ps appears here and again in CommentsBean as two separate fields with no link between them.
     */
    private String ps;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getFs() {
        return fs;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * One comment with its replies. Most fields are public and also have accessors, while
     * unit_duty is private and reachable only through getUnit_duty and setUnit_duty.
     */
    public static class CommentsBean implements Serializable {

        /**
         * The replies under this comment. The list is null until set, and the getter hands out
         * this same list.
         */
        public List<ReplyBean> reply;
        public String id;
        public String head_pic;
        public String auth_icon;
        /**
         * is_hot is a string, so any hot check compares text, not a boolean.
         */
        public String is_hot;
        public String comment;
        public String addtime;
        public String nickname;
        private String unit_duty;
        public String ps;
        public String zan;
        public String uid;

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getAuth_icon() {
            return auth_icon;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUnit_duty() {
            return unit_duty;
        }

        public void setUnit_duty(String unit_duty) {
            this.unit_duty = unit_duty;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * One reply inside a comment. Only id is public; uid, nickname, rnickname, content and
         * ruid are private and reached through accessors. The r-prefixed pair sits beside the
         * plain pair, but this class neither links ruid to rnickname nor checks that either is
         * set.
         */
        public static class ReplyBean implements Serializable {

            public String id;
            private String uid;
            private String nickname;
            private String rnickname;
            private String content;
            private String ruid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRnickname() {
                return rnickname;
            }

            public void setRnickname(String rnickname) {
                this.rnickname = rnickname;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getRuid() {
                return ruid;
            }

            public void setRuid(String ruid) {
                this.ruid = ruid;
            }
        }
    }

    /**
     * One picture entry with four picture strings in two pairs, picurl with picurl_photo and
     * trialurl with trialurl_photo. Width and height are also strings and must be parsed before
     * any size maths, and a null or non-numeric value makes that parse fail.
     */
    public static class PiclistBean implements Serializable {

        /**
         * For example, a width of "640" and a height of "480" give an aspect ratio of 640/480 ≈
         * 1.33 once both are parsed to numbers.
         */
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

    /**
     * The post's author: headpic, auth_icon, nick_name, unit_duty, uid, unit, duty and role as
     * strings, plus three lists, usericonlist and experience of strings and members of FicBean. It
     * shares most fields with BrandListsBean, but the picture field is headpic here and head_pic
     * there, so code that copies between the two must map that name by hand.
     */
    public static class AuthorBean implements Serializable {

        private String headpic;
        private String auth_icon;
        private String nick_name;
        private String unit_duty;
        private String uid;
        /**
         * A list of strings, null until set. The getter returns this same list, so adding to it
         * changes the bean.
         */
        private List<String> usericonlist;
        private List<String> experience;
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

        public List<String> getExperience() {
            return experience;
        }

        public void setExperience(List<String> experience) {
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

    /**
     * Holds height and width as ints, which default to 0 when unset, so any ratio taken from them
     * must guard against a zero width. For example, height 720 and width 1280 give 720/1280 =
     * 0.5625 as a double but 0 in int division.
     */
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
