/*
 * Holds four plain strings. Flag-like values such as isPhrase and numeric-looking ones such as
 * videotime are not parsed here, so callers compare or convert them as text.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class TextMsgBean implements Serializable {

    private String type;
    private String isPhrase;
    private String headimg;
    private String videotime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsPhrase() {
        return isPhrase;
    }

    public void setIsPhrase(String isPhrase) {
        this.isPhrase = isPhrase;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }
}
