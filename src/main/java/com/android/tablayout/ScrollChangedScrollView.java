/*
 * NestedScrollView that forwards scroll offsets to a listener, fires a one-shot bottom callback
 * and detects when scrolling stops after the finger lifts. On finger up it posts a delayed
 * message. The handler compares the scroll position with the last reading and re-posts every 20 ms
 * until two readings match, then reports idle.
 */
package com.android.tablayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class ScrollChangedScrollView extends NestedScrollView {

    /**
     * Set to 1 on the first bottom hit so onScrollToBottom fires only once; resetReachedBottom
     * rearms it.
     */
    private int reachedBottom = 0;
    private ScrollViewListener scrollViewListener;

    public void resetReachedBottom() {
        reachedBottom = 0;
    }

    private final int scrollMessageWhat = 65984;
    private final int scrollDelay = 20;      //delay 20ms to check if finger put out or not when onTouch action up
    private int lastScrollY = 0;

    Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == scrollMessageWhat){
                // Equal readings 20 ms apart mean scrolling has stopped, so idle is reported and
                // the polling chain ends here.
                if (lastScrollY == getScrollY()){
                    //means finger put out
                    if (null != scrollViewListener){
                        scrollViewListener.onScrollStateChanged(true);
                    }
                }else {
                    if (null != scrollViewListener){
                        scrollViewListener.onScrollStateChanged(false);
                    }
                    // Storing the position after re-posting still works, because the message runs
                    // on the main thread at least 20 ms later, after this update.
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, this), scrollDelay);
                    lastScrollY = getScrollY();
                }
            }
        }
    };


    public ScrollChangedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public ScrollChangedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ScrollChangedScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (null != scrollViewListener) {
            scrollViewListener.onScrollChanged2(this, x, y, oldx, oldy);
        }

        View view = this.getChildAt(0);
        // Bottom is reached when the viewport's lower edge meets the first child's height, e.g.
        // height 800 plus scroll 1200 equals a 2000-tall child.
        if (this.getHeight() + this.getScrollY() == view.getHeight()) {
            if (reachedBottom == 0) {
                reachedBottom = 1;
                if (null != bottomListener) {
                    bottomListener.onScrollToBottom();
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_UP: {
                // Each finger lift starts a polling chain, and the 20 ms delay gives the scroll
                // time to move before the first comparison.
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, this), scrollDelay);
            }
        }
        return super.onTouchEvent(ev);
    }

    //滑动到底部接口
    public interface OnScrollViewDownListener {
        public void onScrollToBottom();
    }

    private OnScrollViewDownListener bottomListener;

    public void setOnScrollViewDownListener(OnScrollViewDownListener listener) {
        bottomListener = listener;
    }

    //滑动接口
    public interface ScrollViewListener {

        void onScrollChanged2(ScrollChangedScrollView scrollView,
                              int x, int y, int oldx, int oldy);

        void onScrollStateChanged(boolean isIdle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
