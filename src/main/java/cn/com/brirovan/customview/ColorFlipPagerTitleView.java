/*
 * Switches a title between its normal and selected colours in one step during a swipe. onLeave and
 * onEnter each compare swipe progress against changePercent. onSelected and onDeselected are empty
 * here, so only those two swipe callbacks change the colour.
 */
package cn.com.brirovan.customview;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title whose colour flips between normal and selected once the swipe passes a threshold
 * (instead of blending gradually).
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * The default 0.5 flips the colour halfway through the swipe.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // With the default threshold, a leavePercent of 0.6 gives the normal colour and 0.4 keeps
        // the selected one. onEnter uses the same threshold, so the leaving and entering titles
        // switch at the same progress.
        setTextColor(leavePercent >= changePercent ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= changePercent ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
