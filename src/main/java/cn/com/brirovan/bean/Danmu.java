/*
 * Holds one comment's message, video time and head picture as strings. DanmuControl parses
 * videotime with Double.parseDouble as seconds, so it must be numeric text.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class Danmu implements Serializable{

    public String message;
    public String videotime;
    public String headpic;


    public Danmu(String message, String videotime, String headpic) {
        this.message = message;
        this.videotime = videotime;
        this.headpic = headpic;
    }

    @Override
    public String toString() {
        return "Danmu{" +
                "message='" + message + '\'' +
                ", videotime='" + videotime + '\'' +
                ", headpic='" + headpic + '\'' +
                '}';
    }
}
