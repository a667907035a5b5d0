/*
 * Draws a horizontal row of TextViews inside one LinearLayout, with titleViews holding the same
 * views by index. setTabTitles rebuilds the row, and a tap goes to onTabClicked, which tells the
 * listener and calls setCurrentTab. setCurrentTab restyles every tab, scrolls the chosen one
 * toward the middle and asks for a redraw, and onDraw paints the indicator bar under currentTab.
 */
package com.android.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of title tabs with an underline, driven by the caller instead of a ViewPager.
 * With setTabSpaceEqual(true) the tabs share the width equally.
 */
public class SlidingTabLayoutWithNoViewPager extends HorizontalScrollView {

    protected static final int SELECTED_COLOR = Color.parseColor("#333333");
    protected static final int NORMAL_COLOR = Color.parseColor("#999999");
    protected static final int INDICATOR_COLOR = Color.parseColor("#D5A566");

    protected final LinearLayout tabsContainer;
    protected final List<TextView> titleViews = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into titleViews; starts at 0 and is not reset when the titles are replaced.
     */
    protected int currentTab;
    private boolean tabSpaceEqual;
    private OnTabSelectListener listener;

    public SlidingTabLayoutWithNoViewPager(Context context) {
        this(context, null);
    }

    public SlidingTabLayoutWithNoViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayoutWithNoViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the tab container to at least the view's width, which equal-width
        // tabs need to fill the row.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs so the indicator bar is painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    /**
     * Rounds toward zero, e.g. 3dp at density 1.5 is 4.5, giving 4 px.
     */
    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        // Applies to tabs already shown; tabs added later pick the mode up in addTab.
        this.tabSpaceEqual = tabSpaceEqual;
        for (TextView title : titleViews) {
            title.setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        // Equal mode uses width 0 and weight 1 so the container splits its width evenly; otherwise
        // each tab is as wide as its text plus 12dp padding on each side.
        return tabSpaceEqual
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public void setTabTitles(List<String> titles) {
        tabsContainer.removeAllViews();
        titleViews.clear();
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                addTab(i, titles.get(i));
            }
        }
        updateTabStyles();
    }

    protected void addTab(final int position, final String title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the tab is built, which holds because every title change
                // rebuilds all tabs.
                onTabClicked(position, title);
            }
        });
        tabsContainer.addView(view, tabParams());
        titleViews.add(view);
    }

    protected void onTabClicked(int position, String title) {
        // Tapping the current tab only reports a reselect; nothing is restyled.
        if (position == currentTab) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        setCurrentTab(position);
        if (listener != null) {
            listener.onTabSelect(position, title);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions, including any position while there are no tabs, are ignored.
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
        final TextView tab = titleViews.get(position);
        // Posted so the tab's left edge and width are read after a pending layout. The target
        // centres the tab: left 300 and width 100 in a 400 px view give 300 - 150 = 150, and a
        // negative result near the start is clamped to 0.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0), 0);
            }
        });
        invalidate();
    }

    protected void updateTabStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == currentTab;
            titleViews.get(i).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            titleViews.get(i).getPaint().setFakeBoldText(selected);
            titleViews.get(i).invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the empty row and a currentTab left beyond a shorter title list.
        if (currentTab >= titleViews.size()) {
            return;
        }
        TextView tab = titleViews.get(currentTab);
        int lineWidth = dp(16);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        // A 16dp wide, 3dp tall bar along the bottom edge, centred on the current tab.
        canvas.drawRect(center - lineWidth / 2f, getHeight() - dp(3), center + lineWidth / 2f, getHeight(), indicatorPaint);
    }
}
