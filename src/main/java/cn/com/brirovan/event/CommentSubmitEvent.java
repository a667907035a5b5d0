/*
 * Result of a comment or reply submission that cannot change after it is built: nine private
 * fields, each set once by the constructor, read only through getters, with no setters. It carries
 * both the poster and the replied-to user, so one event serves new comments and replies.
 */
package cn.com.brirovan.event;

/**
 * 评论/回复提交的结果, 带回评论框打开时的参数: nickName 为发表者昵称 (新评论为空),
 * rNickName 为被回复者昵称, rUid 为被回复者 uid, rid 为被回复的评论 id, commentId 为新评论的 id (失败时为空).
 */
public class CommentSubmitEvent {

    private boolean commitSuccess;
    private String uid;
    private String rid;
    private String commentId;
    private String comment;
    private boolean firstComment;
    private String nickName;
    private String rUid;
    private String rNickName;

    /**
     * Parameters come in a different order from the fields: nickName, rNickName, uid, rUid,
     * commentId, comment, rid, then firstComment. Seven Strings sit in a row, so arguments given
     * in the wrong order still compile and fill the wrong fields.
     */
    public CommentSubmitEvent(boolean commitSuccess, String nickName, String rNickName, String uid, String rUid,
                              String commentId, String comment, String rid, boolean firstComment) {
        this.commitSuccess = commitSuccess;
        this.nickName = nickName;
        this.rNickName = rNickName;
        this.uid = uid;
        this.rUid = rUid;
        this.commentId = commentId;
        this.comment = comment;
        this.rid = rid;
        this.firstComment = firstComment;
    }

    public boolean isCommitSuccess() {
        return commitSuccess;
    }

    public String getUid() {
        return uid;
    }

    public String getRid() {
        return rid;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getComment() {
        return comment;
    }

    public boolean isFirstComment() {
        return firstComment;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRUid() {
        return rUid;
    }

    public String getRNickName() {
        return rNickName;
    }
}
