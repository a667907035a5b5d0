/*
 * Holds one honor entry with id, time and content Strings. id has only a getter here, so outside
 * code can read it but cannot set it through this class.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class HonorData implements Serializable {

    private String id;
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
