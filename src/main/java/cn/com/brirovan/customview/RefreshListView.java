/*
 * A ListView with pull-to-refresh at the top and load-more at the bottom. Both the header and the
 * footer start hidden through a top padding equal to minus their own height. Dragging down at the
 * top of the list reveals the header; once it is fully out, releasing starts a refresh and calls
 * onRefresh. When scrolling stops with the last row visible, the footer is shown and onLoadMore is
 * called. The header's animated image is chosen from RefreshStyleConfig's style type.
 * completeRefresh resets the header or the footer depending on loadingMore, and the caller must
 * call it after each callback so later ones can fire.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.util.RefreshStyleConfig;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * listview下拉刷新加载更多
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 三个状态
     */
    private static final int STATE_NORMAL = 0;// 正常状态:显示下拉刷新
    private static final int STATE_PULL = 1;// 下拉状态:显示松开刷新
    private static final int STATE_REFRESHING = 2;// 刷新中:显示正在刷新...

    private View headerView;
    private int headerHeight;// 头布局高度
    private TextView stateText;
    private ImageView arrowView;
    private ProgressBar progressBar;
    private RotateAnimation rotateUpAnim;
    private RotateAnimation rotateDownAnim;
    private TextView timeText;
    /**
     * A value of zero means the move handler has no start point yet.
     */
    int touchStartY;// 起始坐标
    private int refreshState = STATE_NORMAL;// 刷新状态默认是正常状态
    // 加载更多布局
    private View footerView;
    private int footerHeight;// 加载更多布局高度
    private boolean loadingMore = false; // 默认不是正在加载更多

    /**
     * Every constructor calls initHeader before initFooter. That order is required because
     * initFooter reads a view inside headerView, which is null until initHeader runs.
     */
    public RefreshListView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        initHeader(context);// 添加下来刷新头布局
        initFooter(context);// 添加加载更多布局
    }

    /**
     * 设置向上转向向下动画
     */
    private void initAnimations() {
        // Rotation about the arrow's centre; fill-after keeps the final angle until the opposite
        // animation runs.
        rotateUpAnim = new RotateAnimation(0f, -180f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnim.setDuration(200);
        rotateUpAnim.setFillAfter(true);

        rotateDownAnim = new RotateAnimation(-180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnim.setDuration(200);
        rotateDownAnim.setFillAfter(true);
    }

    private void initFooter(Context context) {
        footerView = View.inflate(getContext(),
                R.layout.pull_to_gif_refresh_footer, null);
        addFooterView(footerView);
        // UNSPECIFIED measure specs give the footer's natural height while it is not yet laid out
        // in the list.
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        // 设置填充隐藏加载更多布局
        footerView.setPadding(0, -footerHeight, 0, 0);

        // Looked up in the header, not the footer, so this loads the same drawable into the
        // header's image a second time.
        View gifView = headerView.findViewById(R.id.gif_view);
        int styleType = RefreshStyleConfig.getStyleType();
        if (styleType == 1) {
            Glide.with(context).load(R.drawable.wt)
                    .into((ImageView) gifView);
        } else if (styleType == 2) {
            Glide.with(context).load(R.drawable.animation_top_2)
                    .into((ImageView) gifView);
        }

        // 添加滚动监听
        setOnScrollListener(this);
    }

    /**
     * 添加下拉刷新头
     *
     * @param context
     */
    private void initHeader(Context context) {
        headerView = View.inflate(getContext(),
                R.layout.pull_to_comment_refresh_header, null);

        arrowView = (ImageView) headerView.findViewById(R.id.iv_arrow);
        stateText = (TextView) headerView.findViewById(R.id.tv_state);
        timeText = (TextView) headerView.findViewById(R.id.tv_time);
        progressBar = (ProgressBar) headerView.findViewById(R.id.pb_loading);
        View gifView = headerView.findViewById(R.id.gif_view);
        // Style 1 and style 2 each pick a drawable; any other value loads nothing, and the view
        // keeps whatever its layout sets.
        int styleType = RefreshStyleConfig.getStyleType();
        if (styleType == 1) {
            Glide.with(context).load(R.drawable.wt)
                    .into((ImageView) gifView);
        } else if (styleType == 2) {
            Glide.with(context).load(R.drawable.animation_top_2)
                    .into((ImageView) gifView);
        }
        // 添加头布局
        addHeaderView(headerView);
        // 对控件进行测量
        headerView.measure(0, 0);
        // The measured height drives both the hidden padding and the pull threshold in
        // onTouchEvent.
        headerHeight = headerView.getMeasuredHeight();
        // header的高度
        // 设置填充（paddingTop）从布局的上边隐藏，paddingBottom填充在布局的布局隐藏
        headerView.setPadding(0, -headerHeight, 0, 0);

        // 初始化动画
        initAnimations();
        // 设置刷新时间
        updateRefreshTime();
    }

    /**
     * 控制标签修改
     */
    private void updateHeaderState() {
        // Each case sets the label, progress bar and arrow together. The normal and pull cases run
        // opposite rotations, so the arrow flips each time the threshold is crossed.
        switch (refreshState) {
            case STATE_NORMAL:
                stateText.setText("下拉刷新");// 下拉刷新
                progressBar.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.startAnimation(rotateDownAnim);
                break;

            case STATE_PULL:
                stateText.setText("松开刷新");// 松开刷新
                progressBar.setVisibility(View.INVISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.startAnimation(rotateUpAnim);
                break;

            case STATE_REFRESHING:
                stateText.setText("正在刷新...");// 正在刷新
                progressBar.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                arrowView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 重新设置刷新时间 yyyy-MM-dd HH:mm:ss
     */
    private void updateRefreshTime() {
        // Formats the device's current local time with a new formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = sdf.format(new Date());
        timeText.setText(currentTime);
    }

    /**
     * 完成刷新
     *
     * @param result true表示是刷新成功返回的结果
     */
    public void completeRefresh(boolean result) {
        // A single flag picks what to reset: while a load-more is pending, only the footer is
        // hidden and refreshState is left unchanged.
        if (!loadingMore) {
            headerView.setPadding(0, -headerHeight, 0, 0);
            // 重置状态
            refreshState = STATE_NORMAL;
            // 修改状态为普通状态
            stateText.setText("下拉刷新");
            progressBar.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.VISIBLE);
            // 如果是刷新成功的回调，就更新时间，如果不是刷新成功的回调，就不不更新时间
            if (result) {
                updateRefreshTime();
            }
        } else {
            // 修改加载更多布局的状态
            footerView.setPadding(0, -footerHeight, 0, 0);
            loadingMore = false;// 加载更多的标记要复原
        }
    }

    /**
     * 监听滚动事件
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so with 10 data rows the last position is 11,
        // the footer itself, and it must be on screen.
        if (scrollState == SCROLL_STATE_IDLE && !loadingMore && getLastVisiblePosition() == getCount() - 1) {
            // Set before onLoadMore so that later idle events do nothing until completeRefresh
            // clears it.
            loadingMore = true;// 正在加载更多
            // 显示加载更多,也意味着显示加载更多布局
            footerView.setPadding(0, 0, 0, 0);
            // 加载更多布局其实就是一个ListView的item对象，那么显示布局的目的就是让ListView显示出最后一个item，把最后一个item滚动到可见位置
            setSelection(getCount() - 1);
            // 加载更多布局显示出来后，通知监听者加载下一页数据
            if (refreshListener != null) {
                refreshListener.onLoadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取滑动的偏移量
                if (touchStartY == 0) {
                    // When no down event arrived, the first move is taken as the start, so the
                    // offset begins at 0.
                    touchStartY = (int) ev.getY();
                }
                // 如果正在刷新
                if (refreshState == STATE_REFRESHING) {
                    // During a refresh, drags fall through to ordinary scrolling and the header
                    // stays open.
                    break;
                }
                // 获取手指的移动坐标
                int touchMoveY = (int) ev.getY();
                int offsetY = touchMoveY - touchStartY;

                int firstVisiblePosition = getFirstVisiblePosition();
                if (offsetY > 0 && firstVisiblePosition == 0) {
                    // Drag distance minus header height: with a 120 px header, an 80 px drag gives
                    // -40 (normal) and a 160 px drag gives 40 (pull).
                    int padding = offsetY - headerHeight;
                    // The checks against the current state make each arrow animation start only
                    // when the threshold is crossed.
                    if (padding > 0 && refreshState != STATE_PULL) {// 完全显示，改为松开刷新
                        refreshState = STATE_PULL;
                        updateHeaderState();
                    } else if (padding < 0 && refreshState != STATE_NORMAL) {
                        refreshState = STATE_NORMAL;
                        updateHeaderState();
                    }
                    headerView.setPadding(0, padding, 0, 0);
                    // The move is consumed so the list does not scroll while the header follows
                    // the finger.
                    return true;
                }

                break;
            case MotionEvent.ACTION_UP:
                // Cleared so the next gesture sets its own start point.
                touchStartY = 0;
                if (refreshState == STATE_PULL) {
                    refreshState = STATE_REFRESHING;
                    updateHeaderState();
                    // The header stays fully open until completeRefresh is called.
                    headerView.setPadding(0, 0, 0, 0);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();// 调用刷新的接口
                    }
                } else if (refreshState == STATE_NORMAL) {
                    // Releasing before the threshold hides the header at once, with no animation.
                    headerView.setPadding(0, -headerHeight, 0, 0);
                }
                break;

            default:
                break;

        }
        // Events not consumed above reach the ListView for normal scrolling.
        return super.onTouchEvent(ev);
    }

    /********************************************** 自定义listview **********************************************/

    private OnRefreshListener refreshListener;

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface OnRefreshListener {
        // 刷新
        void onRefresh();

        // 加载更多
        void onLoadMore();
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);// 添加下来刷新头布局
        initFooter(context);// 添加加载更多布局
    }

    public RefreshListView(Context context) {
        super(context);
        initHeader(context);// 添加下来刷新头布局
        initFooter(context);// 添加加载更多布局
    }
}
