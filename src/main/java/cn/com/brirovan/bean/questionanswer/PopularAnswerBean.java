/*
 * Serializable holder of four strings, title, content, attentionnum and answernum, each with a
 * plain getter and setter; every value is text, so callers must parse any number in it before
 * arithmetic, and each field stays null until set.
 */
package cn.com.brirovan.bean.questionanswer;

import java.io.Serializable;

public class PopularAnswerBean implements Serializable {

    private String title;
    private String content;
    private String attentionnum;
    private String answernum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttentionnum() {
        return attentionnum;
    }

    public void setAttentionnum(String attentionnum) {
        this.attentionnum = attentionnum;
    }

    public String getAnswernum() {
        return answernum;
    }

    public void setAnswernum(String answernum) {
        this.answernum = answernum;
    }
}
