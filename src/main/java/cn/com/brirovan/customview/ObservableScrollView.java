package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll to a ScrollViewListener and, once per page, reaching the
 * bottom to an OnScrollViewDownListener (used to load the next page). After the page has loaded,
 * the screen calls loadFinished (or loadComplete / loadMoreComplete / resetLoadState) so the next
 * arrival at the bottom is reported again.
 */
public class ObservableScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    private OnScrollViewDownListener onScrollViewDownListener;
    /** true once the bottom has been reported, until the screen says the page has loaded */
    private boolean loading;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Hands the child no height to fill, as NestedScrollView does, so the lists inside lay out all their rows. */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnScrollViewDownListener(OnScrollViewDownListener listener) {
        this.onScrollViewDownListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        View child = getChildAt(0);
        if (child != null && y > oldy && child.getMeasuredHeight() <= getScrollY() + getHeight()) {
            if (!loading && onScrollViewDownListener != null) {
                loading = true;
                onScrollViewDownListener.onScrollDown();
            }
        }
    }

    public void loadFinished() {
        loading = false;
    }

    public void loadComplete() {
        loading = false;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void resetLoadState() {
        loading = false;
    }

    /**
     * Told when the content has been scrolled to the bottom.
     */
    public interface OnScrollViewDownListener {
        void onScrollDown();
    }

    /**
     * The same listener, under the name screens implement.
     */
    public interface OnScrollDownListener extends OnScrollViewDownListener {
    }
}
