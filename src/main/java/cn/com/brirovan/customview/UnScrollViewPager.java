/*
 * A ViewPager whose swipe paging is off until setScanScroll(true) is called. While scanScroll is
 * false, both touch handlers return false, so the pager neither intercepts nor consumes touches
 * and they stay with its children. Pages can still be changed in code through setCurrentItem.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 设置是否禁用滚动功能
 *
 */

public class UnScrollViewPager  extends ViewPager {
    private boolean scanScroll = false;

    public UnScrollViewPager(Context context) {
        super(context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scanScroll){
            return super.onInterceptTouchEvent(ev);
        }else{
            // Returning false leaves the gesture to child views.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scanScroll){
            return super.onTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * Can be switched at any time; the new value applies from the next touch event.
     */
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

}
