/*
 * Pairs a title with an icon string. Both are stored as given and start null.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class SubCuisine implements Serializable {

    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
