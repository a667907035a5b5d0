/*
 * Tells pull-to-refresh code, through Pullable, whether this NestedScrollView is scrolled to its
 * top or its bottom.
 */
package com.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ScrollNestedScrollView extends NestedScrollView implements Pullable {
    @Override
    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    @Override
    public boolean isAtBottom() {
        // Bottom counts once the offset reaches the first child's height minus this view's
        // measured height; a child must exist at index 0.
        return getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }

    public ScrollNestedScrollView(Context context) {
        super(context);
    }

    public ScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
