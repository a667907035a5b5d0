package com.android.pulltorefresh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * Pull-to-refresh container: pulling its content view down past the header height and letting go
 * starts a refresh, pulling it up past the footer height starts loading more. The listener is told
 * through OnRefreshListener; the caller ends each with refreshFinish / loadmoreFinish (SUCCEED or
 * FAIL), after which the content springs back.
 * <p>
 * The content is the first child of the layout (the only one it expects). Header and footer views
 * are added here; setGifRefreshView puts an animation into the header.
 */
public class PullToRefreshLayout extends RelativeLayout {

    /** 刷新/加载成功 */
    public static final int SUCCEED = 0;
    /** 刷新/加载失败 */
    public static final int FAIL = 1;

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** 手指移动距离与内容移动距离之比 */
    private static final float RADIO = 2f;
    /** 结束提示停留的时间 */
    private static final long FINISH_DELAY = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int state = INIT;
    private OnRefreshListener listener;

    private float downY;
    private float lastY;
    /** 下拉的距离 (>= 0) */
    private float pullDownY;
    /** 上拉的距离 (<= 0) */
    private float pullUpY;

    private float refreshDist;
    private float loadmoreDist;

    private boolean canPullDown = true;
    private boolean canPullUp = true;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;

    private ViewGroup headerView;
    private ImageView gifView;
    private TextView headerText;
    private TextView footerView;
    private View pullableView;

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        refreshDist = dp(context, 60);
        loadmoreDist = dp(context, 50);

        RelativeLayout header = new RelativeLayout(context);
        gifView = new ImageView(context);
        gifView.setId(View.generateViewId());
        RelativeLayout.LayoutParams gifParams = new RelativeLayout.LayoutParams((int) dp(context, 40), (int) dp(context, 40));
        gifParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(gifView, gifParams);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        header.addView(headerText, textParams);
        headerView = header;

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }

    private static float dp(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            pullableView = getChildAt(0);
        }
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) refreshDist));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) loadmoreDist));
    }

    /**
     * @return the content view that is pulled (a ListView, GridView or PullableRecyclerView)
     */
    public View getPullableView() {
        if (pullableView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    pullableView = child;
                    break;
                }
            }
        }
        return pullableView;
    }

    public void setOnPullListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        this.pullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        this.pullUpEnable = enable;
    }

    /**
     * Shows an animation (for example a GIF) in the header while pulling and refreshing.
     */
    public void setGifRefreshView(Drawable drawable) {
        gifView.setImageDrawable(drawable);
        headerText.setVisibility(drawable == null ? View.VISIBLE : View.GONE);
        if (drawable instanceof android.graphics.drawable.Animatable) {
            ((android.graphics.drawable.Animatable) drawable).start();
        }
    }

    /**
     * Starts a refresh as if the user had pulled the content down.
     */
    public void autoRefresh() {
        pullDownY = refreshDist;
        changeState(REFRESHING);
        requestLayout();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /**
     * Ends a refresh started by the user or by autoRefresh.
     *
     * @param refreshResult SUCCEED or FAIL
     */
    public void refreshFinish(int refreshResult) {
        headerText.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
        finish();
    }

    /**
     * Ends a load-more.
     *
     * @param refreshResult SUCCEED or FAIL
     */
    public void loadmoreFinish(int refreshResult) {
        footerView.setText(refreshResult == SUCCEED ? R.string.load_succeed : R.string.load_fail);
        finish();
    }

    private void finish() {
        changeState(DONE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullDownY = 0;
                pullUpY = 0;
                changeState(INIT);
                requestLayout();
            }
        }, FINISH_DELAY);
    }

    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                headerText.setText(R.string.pull_to_refresh);
                footerView.setText(R.string.pullup_to_load);
                break;
            case RELEASE_TO_REFRESH:
                headerText.setText(R.string.release_to_refresh);
                break;
            case REFRESHING:
                headerText.setText(R.string.refreshing);
                break;
            case RELEASE_TO_LOAD:
                footerView.setText(R.string.release_to_load);
                break;
            case LOADING:
                footerView.setText(R.string.loading);
                break;
            default:
                break;
        }
    }

    private boolean contentAtTop() {
        View content = getPullableView();
        if (content instanceof Pullable) {
            return ((Pullable) content).isAtTop();
        }
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        View content = getPullableView();
        if (content instanceof Pullable) {
            return ((Pullable) content).isAtBottom();
        }
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                canPullDown = true;
                canPullUp = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) / RADIO;
                lastY = ev.getY();
                if (state == REFRESHING || state == LOADING || state == DONE) {
                    break;
                }
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && pullDownEnable && canPullDown && contentAtTop())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    canPullUp = false;
                    changeState(pullDownY >= refreshDist ? RELEASE_TO_REFRESH : INIT);
                    requestLayout();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                } else if (pullUpY < 0 || (dy < 0 && pullDownY == 0 && pullUpEnable && canPullUp && contentAtBottom())) {
                    pullUpY = Math.min(0, pullUpY + dy);
                    canPullDown = false;
                    changeState(-pullUpY >= loadmoreDist ? RELEASE_TO_LOAD : INIT);
                    requestLayout();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    pullDownY = refreshDist;
                    changeState(REFRESHING);
                    requestLayout();
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -loadmoreDist;
                    changeState(LOADING);
                    requestLayout();
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else if (state == INIT && (pullDownY != 0 || pullUpY != 0)) {
                    pullDownY = 0;
                    pullUpY = 0;
                    requestLayout();
                }
                break;
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View content = getPullableView();
        int offset = (int) (pullDownY + pullUpY);
        int width = r - l;
        int height = b - t;
        headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        if (content != null) {
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
        }
        int contentBottom = content == null ? height : offset + content.getMeasuredHeight();
        footerView.layout(0, contentBottom, width, contentBottom + footerView.getMeasuredHeight());
    }

    /**
     * Told when the user pulls the content down to refresh or up to load more.
     */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
