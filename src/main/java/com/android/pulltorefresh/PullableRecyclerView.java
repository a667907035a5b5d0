package com.android.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells PullToRefreshLayout when it is at its top or bottom edge, and reports
 * to an OnScrollUpListener whether a scroll left it at the bottom (for loading the next page).
 */
public class PullableRecyclerView extends WrapRecyclerView implements Pullable {

    private OnScrollUpListener onScrollUpListener;

    public PullableRecyclerView(Context context) {
        super(context);
        init();
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (onScrollUpListener != null && dy > 0) {
                    onScrollUpListener.onScrollUp(isAtBottom());
                }
            }
        });
    }

    public void setOnScrollUpListener(OnScrollUpListener onScrollUpListener) {
        this.onScrollUpListener = onScrollUpListener;
    }

    @Override
    public boolean isAtTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    /**
     * Told after each upward scroll whether the list has reached its bottom.
     */
    public interface OnScrollUpListener {
        void onScrollUp(boolean isBottom);
    }
}
