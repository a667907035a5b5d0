/*
 * Holds three String parts of a message, title, content and button; each accessor passes its value
 * through unchanged and returns null until it is set.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class IntegralMsgBean implements Serializable {

    private String content;
    private String title;
    private String button;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
