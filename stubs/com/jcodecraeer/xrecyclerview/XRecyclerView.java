// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (not served here): a RecyclerView that asks its
// LoadingListener to refresh when pulled down at the top and to load more when scrolled to the last item.
// The stand-in draws no refresh header or loading footer.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean mLoadingMoreEnabled = true;
    /**
     * This stub has no setter for this flag, so pull-to-refresh can never be turned off. The
     * library offers setPullRefreshEnabled for that.
     */
    private boolean mPullRefreshEnabled = true;
    private boolean mIsLoadingData;
    private boolean mIsRefreshing;
    private boolean mIsNoMore;
    private float mLastY = -1;
    private float mPulled;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mIsLoadingData = false;
        }
    }

    public void refreshComplete() {
        mIsRefreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        mIsLoadingData = false;
    }

    public void setNoMore(boolean noMore) {
        mIsLoadingData = false;
        mIsNoMore = noMore;
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mIsLoadingData || !mLoadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = into[0];
            for (int value : into) {
                lastVisible = Math.max(lastVisible, value);
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            return;
        }
        int count = layoutManager.getItemCount();
        if (count > 0 && lastVisible >= count - 1 && count >= layoutManager.getChildCount() && !mIsNoMore && !mIsRefreshing) {
            mIsLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (!canScrollVertically(-1) && deltaY > 0) {
                    mPulled += deltaY;
                }
                break;
            default:
                mLastY = -1;
                // In this stub, refresh fires once the downward pull made while at the top exceeds
                // a fixed 60dp, for example 180px at density 3. The library instead measures the
                // pull against its refresh header's height.
                float threshold = 60 * getResources().getDisplayMetrics().density;
                if (mPullRefreshEnabled && mPulled > threshold && !mIsRefreshing && mLoadingListener != null) {
                    mIsRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mPulled = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
