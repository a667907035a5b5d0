package com.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView for PullToRefreshLayout: at the top when the first row is fully shown, at the bottom
 * when the last row is fully shown (an empty list counts as both).
 */
public class NewStickyListView extends ListView implements Pullable {

    public NewStickyListView(Context context) {
        super(context);
    }

    public NewStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewStickyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isAtTop() {
        if (getCount() == 0) {
            return true;
        }
        return getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0;
    }

    @Override
    public boolean isAtBottom() {
        if (getCount() == 0) {
            return true;
        }
        if (getLastVisiblePosition() == getCount() - 1) {
            android.view.View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
            return last != null && last.getBottom() <= getMeasuredHeight();
        }
        return false;
    }
}
