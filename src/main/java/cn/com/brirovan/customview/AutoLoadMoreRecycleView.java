/*
 * Reports when the list has been scrolled to its end: a scroll listener added in the constructor
 * calls isAtBottom after each scroll step and, when it returns true, calls the listener set
 * through setOnScrollUpListener with true. isAtBottom uses getLastVisibleItemPosition for grid,
 * linear or staggered layouts and then checks that the last item's view ends within the view's
 * height.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.pulltorefresh.PullableRecyclerView;
import com.android.pulltorefresh.WrapRecyclerView;

/**
 * 支持设置上拉加载更多的recyclerview
 */
public class AutoLoadMoreRecycleView extends WrapRecyclerView {

    /**
     * 列表第一个可见条目位置
     */
    public int firstVisibleItemPosition = -1;

    /**
     * 列表最后可见条目位置
     */
    public int lastVisibleItemPosition = -1;

    /**
     * 当前滚动事件
     */
    private int scrollState = -1;

    /**
     * 滚动监听器
     */
    private PullableRecyclerView.OnScrollUpListener scrollUpListener;

    public AutoLoadMoreRecycleView(Context context) {
        this(context, null);
    }

    public AutoLoadMoreRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadMoreRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The null check lets the list scroll before any listener has been set.
                if (scrollUpListener != null && isAtBottom()) {
                    scrollUpListener.onScrollUp(true);
                }
            }
        });
    }

    /**
     * 判断列表成功正在底部
     */
    public boolean isAtBottom() {
        // 获取 recycleView的layout对象，判断其是哪个
        // 空白处的子view的高度 与 除末尾空白处的高度比,如果二者相等则在底部
        LayoutManager layoutManager = getLayoutManager();

        // Also stored in the public field, so callers can read the position found by the latest
        // check.
        lastVisibleItemPosition = getLastVisibleItemPosition();
        int itemCount = getAdapter().getItemCount();
        // An empty adapter is never treated as being at the bottom.
        if (itemCount == 0) {
            return false;
        }
        // Example: with 10 items the last visible position must be 9, or the end of the list is
        // not on screen.
        boolean equal = lastVisibleItemPosition == itemCount - 1;
        // A visible last item is not enough: with a height of 800, a bottom edge at 820 means it
        // is only partly shown and false is returned, while 800 or less gives true.
        if (equal) {
            //获取列表最后一个view对象
            View lastchildView = layoutManager.findViewByPosition(itemCount - 1);
            // 列表高度
            if (lastchildView.getBottom() <= getMeasuredHeight()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 获得列表上最后一个item的position
     */
    public int getLastVisibleItemPosition() {
        LayoutManager layoutManager = getLayoutManager();

        // Stays 0 when there is no layout manager or it is of another type.
        int position = 0;
        // GridLayoutManager is a subclass of LinearLayoutManager, so it has to be tested first to
        // reach its own branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutmanager = (GridLayoutManager) layoutManager;
            position = gridLayoutmanager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            position = linearLayoutManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // The layout manager allocates one entry per span; the largest entry is the last
            // visible item.
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            position = lastPositions[0];
            for (int lastPosition : lastPositions) {
                position = Math.max(position, lastPosition);
            }
        }
        return position;
    }

    public interface ScrollUpListener {
        void onLoadMore(boolean load);
    }

    /**
     * Replaces any earlier listener; null stops the notifications.
     */
    public void setOnScrollUpListener(PullableRecyclerView.OnScrollUpListener scrollUpListener) {
        this.scrollUpListener = scrollUpListener;
    }

}
