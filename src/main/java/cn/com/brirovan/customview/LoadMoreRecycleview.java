/*
 * Reports to one listener, after each scroll event whose vertical delta is positive, whether the
 * list can still scroll further toward its end. The constructors chain to the three-argument one,
 * which installs the scroll listener once, so the callback works however the view is created.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that tells an OnScrollUpListener, after each upward scroll, whether it has reached
 * the bottom (so the screen can load the next page).
 */
public class LoadMoreRecycleview extends RecyclerView {

    private OnScrollUpListener onScrollUpListener;

    public LoadMoreRecycleview(Context context) {
        this(context, null);
    }

    public LoadMoreRecycleview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecycleview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the content moved toward its end. Scrolls back toward the
                // top and passes with a dy of 0 are not reported, and without a listener nothing
                // is checked.
                if (onScrollUpListener != null && dy > 0) {
                    // canScrollVertically(1) turns false once no content is left below, so
                    // isBottom is true after the last row comes fully into view.
                    onScrollUpListener.onScrollUp(!canScrollVertically(1));
                }
            }
        });
    }

    public void setOnScrollUpListener(OnScrollUpListener listener) {
        this.onScrollUpListener = listener;
    }

    public interface OnScrollUpListener {
        void onScrollUp(boolean isBottom);
    }
}
