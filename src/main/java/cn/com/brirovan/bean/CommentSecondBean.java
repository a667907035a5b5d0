package cn.com.brirovan.bean;

import java.io.Serializable;

public class CommentSecondBean implements Serializable {

    private String success;
    private int code;
    private String message;
    private CommentSecondData data;

    public CommentSecondBean() {
    }

    public CommentSecondBean(String success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CommentSecondData getData() {
        return data;
    }

    public void setData(CommentSecondData data) {
        this.data = data;
    }

    public static class CommentSecondData implements Serializable {

        private int comment_type;
        private long id;
        private String comment;

        public int getComment_type() {
            return comment_type;
        }

        public void setComment_type(int comment_type) {
            this.comment_type = comment_type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public static class CommentBean implements Serializable {
        }
    }
}
