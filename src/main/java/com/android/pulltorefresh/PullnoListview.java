/*
 * ListView that reports its scroll edges. Top requires the canPullDown flag, the first row showing
 * and that row's top at or below the list's top edge. Bottom requires the last row's lower edge to
 * be inside the measured height.
 */
package com.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullnoListview extends ListView implements Pullable {
    /**
     * When false, isAtTop returns false whatever the scroll position, so pulling down is turned
     * off; it defaults to true.
     */
    private boolean canPullDown = true;
    public PullnoListview(Context context) {
        super(context);
    }

    public PullnoListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullnoListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isAtBottom() {
        if (getCount() == 0) {// 如果适配器为空，则判断为在底部
            return true;
        } else if (getLastVisiblePosition()==(getCount()-1)){
            // Child indexes count from the first visible row, so the last adapter position maps to
            // child last minus first; e.g. rows 10 to 14 visible gives child 4.
            if (getChildAt(getLastVisiblePosition()-getFirstVisiblePosition())!=null   &&  getChildAt(getLastVisiblePosition()-getFirstVisiblePosition()).getBottom()<= getMeasuredHeight()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAtTop() {

        if (canPullDown) {
            // An empty list never counts as at the top, while isAtBottom treats an empty list as
            // at the bottom.
            if (getCount() == 0) {
                return false;
            } else if (getChildAt(0) != null && getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0) {
                return true;
            }
        }else {
        return false;}
        return  false ;
    }


    public void setCanPullDown(boolean b){
        canPullDown = b;
    }

}
