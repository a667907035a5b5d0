package com.android.albumlcc.bean;

/**
 * One video shown in the album screen: its id and path, and its state (selected or not) that the
 * list diff compares.
 */
public class DisplayInfoBean {

    private String id;
    private String path;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
