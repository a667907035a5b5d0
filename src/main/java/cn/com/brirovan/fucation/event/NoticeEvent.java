/*
 * Holds the five string fields of a received notice. It implements Serializable, and because every
 * field is a String the whole object can be written as one value, for example into a Bundle.
 */
package cn.com.brirovan.fucation.event;

import java.io.Serializable;

/**
 * 推送来的通知 (横幅/直播提醒)
 */
public class NoticeEvent implements Serializable {

    public String des;
    public String link;
    public String title;
    public String content;
    public String skuid;

    public NoticeEvent(String des, String link, String title, String content, String skuid) {
        this.des = des;
        this.link = link;
        this.title = title;
        this.content = content;
        this.skuid = skuid;
    }

    public String getDes() {
        return des;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSkuid() {
        return skuid;
    }
}
