/*
 * Holds one barrage entry: message text, video time, portrait, uid and name. All five are strings,
 * so videotime is not parsed or range-checked here, and callers must convert it themselves before
 * using it as a time.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class BarrageBean implements Serializable {

    private String message;
    private String videotime;
    private String portrait;
    private String uid;
    private String name;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVideotime() {
        return videotime;
    }

    public void setVideotime(String videotime) {
        this.videotime = videotime;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
