/*
 * Models one question or comment entry together with its author's profile, its replies and its
 * support count. The outer class keeps sixteen private fields behind getters and setters. The
 * nested static ReplyBean describes each reply with the same six fields as FoodViewReply. All
 * counts and flags are Strings, and nothing here derives one field from another, so callers must
 * keep related fields consistent themselves.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;
import java.util.List;

public class LiveQA implements Serializable {

    /**
     * Stored as text and passed through unchanged; the class attaches no meaning to its values.
     */
    private String isHeadorMid;
    private String nickname;
    /**
     * members and experience share their types with the matching FoodViewComment fields,
     * List<FicBean> and List<String>, and are held by reference.
     */
    private List<FicBean> members;
    private List<String> experience;
    private String unit;
    private String duty;
    private String role;
    private String ishot;
    private String comment;
    /**
     * replynum is separate from the reply list. Setting one does not update the other, so the
     * count may differ from reply.size().
     */
    private String replynum;
    private List<ReplyBean> reply;
    private String headpic;
    private String auth_icon;
    /**
     * supportint and supportintstatus are set independently; changing one leaves the other as it
     * was.
     */
    private String supportint;
    private String supportintstatus;
    private String id;

    public String getIsHeadorMid() {
        return isHeadorMid;
    }

    public void setIsHeadorMid(String isHeadorMid) {
        this.isHeadorMid = isHeadorMid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<FicBean> getMembers() {
        return members;
    }

    public void setMembers(List<FicBean> members) {
        this.members = members;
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

    public String getReplynum() {
        return replynum;
    }

    public void setReplynum(String replynum) {
        this.replynum = replynum;
    }

    /**
     * Returns the live list or null; edits made through it change this entry's replies.
     */
    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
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

    public String getSupportint() {
        return supportint;
    }

    public void setSupportint(String supportint) {
        this.supportint = supportint;
    }

    public String getSupportintstatus() {
        return supportintstatus;
    }

    public void setSupportintstatus(String supportintstatus) {
        this.supportintstatus = supportintstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Static nested, so replies can be created without an outer LiveQA; id is public while the
     * other five fields are private.
     */
    public static class ReplyBean implements Serializable {

        public String id;
        private String nickname;
        private String rnickname;
        private String content;
        private String uid;
        /**
         * The pairs uid with nickname and ruid with rnickname sit side by side; the class does not
         * check that either pair belongs together.
         */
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
