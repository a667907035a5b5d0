/*
 * Puts one comment record into the JsResultBean result shape. CommentSecondData keeps a
 * comment_type int, a long id and the comment text, and the constructors only forward to the base
 * class.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class CommentSecondBean extends JsResultBean<CommentSecondBean.CommentSecondData> {

    public CommentSecondBean() {
    }

    public CommentSecondBean(String success, int code, String message) {
        super(success, code, message);
    }

    public static class CommentSecondData implements Serializable {

        private int comment_type;
        /**
         * A long, so ids beyond the int range are kept without overflow.
         */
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

        /**
         * Declares no fields.
         */
        public static class CommentBean implements Serializable {
        }
    }
}
