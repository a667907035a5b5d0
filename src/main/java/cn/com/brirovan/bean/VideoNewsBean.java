/*
 * Holds one video item with its share data, comment list and praise list, where each comment
 * carries its own reply list. Most fields are public, so they can be read or written directly as
 * well as through the plain accessors. The nested CommentsBean is the only type with logic: it
 * implements DiffCallback.ComparableItem, answering identity by id in isSame and shown-content
 * equality in isUiContentSame. Every nested class is static and Serializable.
 */
package cn.com.brirovan.bean;

import com.android.diff.DiffCallback;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VideoNewsBean implements Serializable {

    /**
     * likestatus, likenum, ps and zan are all Strings; nothing here keeps likenum in step with
     * likestatus when either is set.
     */
    public String likestatus;
    public String likenum;
    public String ps;
    public String zan;
    /**
     * share, video_url and video_pic are private, so unlike the public fields they are reachable
     * only through their accessors.
     */
    private ShareData share;
    public String id;
    public String title;
    /**
     * Public and possibly null; getComments returns this same list, so edits through it change the
     * bean.
     */
    public List<CommentsBean> comments;
    /**
     * comment_sum is a separate String and is not recomputed from the size of comments.
     */
    public String comment_sum;
    private String video_url;
    private String video_pic;
    public String info;
    public List<PraiselistBean> praiselist;

    public String getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(String likestatus) {
        this.likestatus = likestatus;
    }

    public String getLikenum() {
        return likenum;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public String getComment_sum() {
        return comment_sum;
    }

    public void setComment_sum(String comment_sum) {
        this.comment_sum = comment_sum;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<PraiselistBean> getPraiselist() {
        return praiselist;
    }

    public void setPraiselist(List<PraiselistBean> praiselist) {
        this.praiselist = praiselist;
    }

    public static class CommentsBean implements Serializable, DiffCallback.ComparableItem<CommentsBean> {

        /**
         * One comment is the same entry as another when the ids match.
         */
        @Override
        public boolean isSame(CommentsBean anotherItem) {
            // Objects.equals treats two null ids as equal, so two comments that both lack an id
            // count as the same entry. A null anotherItem throws NullPointerException on the field
            // read.
            return Objects.equals(id, anotherItem.id);
        }

        /**
         * The row shows the text, the like count and state, and the replies.
         */
        @Override
        public boolean isUiContentSame(CommentsBean anotherItem) {
            // Only comment, zan, ps and the reply count are compared, so headpic, nickname,
            // addtime, auth_icon, ishot, unit_duty and uid may differ while the result is still
            // true. A null reply list counts as size 0, so null against an empty list is equal.
            // Replies are compared by count only: with comment "ok", zan "3", equal ps and two
            // replies on each side, the result is true whatever those replies contain.
            return Objects.equals(comment, anotherItem.comment)
                    && Objects.equals(zan, anotherItem.zan)
                    && Objects.equals(ps, anotherItem.ps)
                    && (reply == null ? 0 : reply.size()) == (anotherItem.reply == null ? 0 : anotherItem.reply.size());
        }

        /**
         * reply and the other public fields of the other item are read directly by
         * isUiContentSame, not through getters.
         */
        public List<ReplyBean> reply;
        public String id;
        public String headpic;
        public String auth_icon;
        public String ishot;
        public String comment;
        public String addtime;
        public String nickname;
        /**
         * Private, unlike the other CommentsBean fields, so it is reachable only through
         * getUnit_duty and setUnit_duty.
         */
        private String unit_duty;
        public String uid;
        /**
         * ps and zan here belong to one comment and are separate from the same-named fields of the
         * outer bean.
         */
        public String ps;
        public String zan;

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

        public String getIshot() {
            return ishot;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        /**
         * Static nested reply entry with six Strings, of which only id is public. Its fields play
         * no part in the comparison above beyond the count of entries.
         */
        public static class ReplyBean implements Serializable {

            public String id;
            private String nickname;
            private String rnickname;
            private String content;
            private String uid;
            private String ruid;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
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
     * Static holder of a uid and a headpic for each entry in praiselist; both fields are public
     * and also have accessors.
     */
    public static class PraiselistBean implements Serializable {

        public String uid;
        public String headpic;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }
    }
}
