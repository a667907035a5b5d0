package cn.com.brirovan.event;

/**
 * 评论/回复提交的结果. eventTag 区分发起的页面, apiTag 区分评论的接口;
 * rid 为被回复的评论 id, commentId 为新评论的 id (失败时为空).
 */
public class CommentSubmitEvent {

    private boolean commitSuccess;
    private String eventTag;
    private String apiTag;
    private String uid;
    private String rid;
    private String commentId;
    private String comment;
    private String childComment;
    private boolean firstComment;
    private String nickName;
    private String rUid;
    private String rNickName;

    public CommentSubmitEvent(boolean commitSuccess, String eventTag, String apiTag, String uid, String rid,
                              String commentId, String comment, String childComment, boolean firstComment) {
        this.commitSuccess = commitSuccess;
        this.eventTag = eventTag;
        this.apiTag = apiTag;
        this.uid = uid;
        this.rid = rid;
        this.commentId = commentId;
        this.comment = comment;
        this.childComment = childComment;
        this.firstComment = firstComment;
    }

    public boolean isCommitSuccess() {
        return commitSuccess;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getApiTag() {
        return apiTag;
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

    public String getChildComment() {
        return childComment;
    }

    public boolean isFirstComment() {
        return firstComment;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRUid() {
        return rUid;
    }

    public void setRUid(String rUid) {
        this.rUid = rUid;
    }

    public String getRNickName() {
        return rNickName;
    }

    public void setRNickName(String rNickName) {
        this.rNickName = rNickName;
    }
}
