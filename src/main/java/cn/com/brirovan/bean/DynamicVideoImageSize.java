/*
 * Holds a height and width as strings, so callers must parse both before any size sums, and a null
 * or non-numeric value fails that parse.
 */
package cn.com.brirovan.bean;

import java.io.Serializable;

public class DynamicVideoImageSize implements Serializable {

    private String height;
    private String width;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
