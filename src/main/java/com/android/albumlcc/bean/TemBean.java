package com.android.albumlcc.bean;

/**
 * One picture of the album screen: its path and whether it is selected.
 */
public class TemBean {

    private String path;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
