// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData (not served here): the bounds of one title and of its content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Holds one title's bounds and its content's bounds, and derives sizes from them by subtraction.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int height() {
        return mBottom - mTop;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int contentHeight() {
        return mContentBottom - mContentTop;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
