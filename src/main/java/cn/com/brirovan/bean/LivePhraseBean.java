/*
 * Holds one String, content, read and written through plain accessors; it has the same shape as
 * LiveContent.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class LivePhraseBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
