/*
 * Lets an edit text inside a scrolling parent scroll its own text first, then hand the drag to the
 * parent once the text reaches its top or bottom. While the text has more than four lines and no
 * edge is hit, onTouchEvent stops the parent intercepting. When onScrollChanged reaches offset 0
 * or the maxScroll from onMeasure, it lets the parent intercept and sets atEdge.
 * dispatchTouchEvent then cancels the rest of that gesture until the next down.
 */
package cn.com.brirovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText 在scrollView中
 * 处理输入框滑动到顶部后手势滑动冲突
 */
public class ScrollEditText extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * 最大滑动位置
     */
    private int maxScroll;

    /**
     * 是否滑到边缘
     */
    private boolean atEdge = false;

    public ScrollEditText(Context context) {
        super(context);
        setup();
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new gesture starts with the flag cleared, so the text may scroll again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atEdge = false;
        }
        // 滑到边缘后，本次手势的后续事件改为取消
        if (atEdge) {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Largest vertical scroll offset: layout height plus vertical padding minus view height,
        // e.g. 500 + 20 + 20 - 200 = 340.
        maxScroll = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (maxScroll == t || t == 0) {
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(false);
            atEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = super.onTouchEvent(event);
        //当输入框可以滚动时由输入框来截获事件
        if (getLineCount() > 4 && !atEdge) {
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return b;
    }
}
