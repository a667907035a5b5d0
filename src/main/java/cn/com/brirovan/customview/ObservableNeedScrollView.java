/*
 * A NestedScrollView that passes every scroll change to an optional listener and, when the scroll
 * reaches the first child's bottom edge, notifies a separate bottom listener once. The bottom
 * notification stays off until resetBottomReached re-arms it.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ObservableNeedScrollView extends NestedScrollView {

    private GestureDetector gestureDetector;
    // 1 once the bottom has been reported, so the down listener fires only once until reset
    private int bottomReached = 0;


    /**
     * Re-arms the bottom notification, so the next time the scroll reaches the bottom the down
     * listener fires again.
     */
    public void resetBottomReached() {
        bottomReached = 0;
    }

    public interface ScrollViewListener {
        void onScrolled(ObservableNeedScrollView scrollViewi, int x, int y, int oldX, int oldY);
    }

    public interface ScrollViewDownListener {
        void onScrollToBottom();
    }


    private ScrollViewListener scrollListener = null;

    private ScrollViewDownListener downListener;

    public ObservableNeedScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        View view = getChildAt(0);
        // Bottom means an exact match, e.g. a child 2000 tall in an 800-tall view fires only at
        // scrollY 1200.
        if (view.getHeight() == (getHeight() + getScrollY())) {
            if (bottomReached == 0) {
                bottomReached = 1;
                if (null != downListener) {
                    downListener.onScrollToBottom();
                }
            }
        }
        // Runs on every scroll change, after the bottom check, whether or not the bottom was
        // reached.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, x, y, oldX, oldY);
        }
    }


    public void setOnScrollViewDownListener(ScrollViewDownListener listener) {
        this.downListener = listener;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        scrollListener = scrollViewListener;
    }

    OnTouchListener touchListener;

    public ObservableNeedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableNeedScrollView(Context context, AttributeSet attrs, int difStyles) {
        super(context, attrs, difStyles);
    }
}
