/*
 * ScrollView that fades a GradeTarget as it scrolls and passes scroll events on to an optional
 * listener. It learns the action bar's size through onSizeChanged, as a SizeChangeListener, and
 * uses that height to map the vertical offset to a grade from 255 down to 0. Call setGradeTarget
 * and have the bar report its size before scrolling, so the mapping has a height to work with.
 */
package com.dalrolin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.dalrolin.listener.GradeTarget;
import com.dalrolin.listener.SizeChangeListener;

public class GradientScrollView extends ScrollView implements SizeChangeListener {
    private int actionBarHeight;
    private int actionBarWidth;
    private GradeTarget gradeTarget;
    private OnScrollChangedListener scrollListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public GradientScrollView(Context context) {
        this(context, null);
    }

    public GradientScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSizeChanged(int height, int width) {
        // Keeps the last size reported, e.g. by GradientActionBar on each draw.
        this.actionBarHeight = height;
        this.actionBarWidth = width;
    }

    public void setGradeTarget(GradeTarget gradeTarget) {
        this.gradeTarget = gradeTarget;
    }

    public int getHeight_actionBar() {
        return this.actionBarHeight;
    }

    public int getWidth_actionBar() {
        return this.actionBarWidth;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: height 200 and t = 50 give (150 * 255) / 200 = 191; t of 200 or more gives 0.
        if (this.gradeTarget != null) {
            // Grade falls from 255 to 0 while scrolling across the action bar height.
            this.gradeTarget.setGrade(t >= this.actionBarHeight ? 0 : ((this.actionBarHeight - t) * 255) / this.actionBarHeight);
        }
        // The listener is called after the grade update, with the same offsets.
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.scrollListener = onScrollChangedListener;
    }
}
