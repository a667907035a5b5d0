package com.android.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Fixed tabs of equal width, each with a title (and optional icon) and an unread badge; the
 * selected tab is drawn bold with a line under it.
 */
public class CommonTabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int INDICATOR_COLOR = Color.parseColor("#D5A566");

    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<TextView> titleViews = new ArrayList<>();
    private final ArrayList<MsgView> msgViews = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        tabEntities.clear();
        if (entities != null) {
            tabEntities.addAll(entities);
        }
        removeAllViews();
        titleViews.clear();
        msgViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(tabEntities.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(View.GONE);
            FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(dp(16), dp(16), Gravity.CENTER);
            tab.addView(msg, msgParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position, tabEntities.get(position).getTabTitle());
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titleViews.add(title);
            msgViews.add(msg);
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        if (position < 0 || position >= titleViews.size()) {
            return;
        }
        currentTab = position;
        updateTabStyles();
        invalidate();
    }

    private void updateTabStyles() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView title = titleViews.get(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            title.getPaint().setFakeBoldText(selected);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    /**
     * Shows an unread count on a tab (a negative count shows a dot).
     */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= msgViews.size()) {
            return;
        }
        UnreadMsgUtils.show(msgViews.get(position), num);
        placeMsg(position);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= msgViews.size()) {
            return;
        }
        msgViews.get(position).setVisibility(View.GONE);
    }

    private final ArrayList<float[]> msgMargins = new ArrayList<>();

    /**
     * Moves a tab's badge from the top-right corner of its title (in dp).
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        while (msgMargins.size() <= position) {
            msgMargins.add(new float[]{0, 0});
        }
        msgMargins.set(position, new float[]{leftPadding, bottomPadding});
        placeMsg(position);
    }

    private void placeMsg(final int position) {
        if (position < 0 || position >= msgViews.size()) {
            return;
        }
        final TextView title = titleViews.get(position);
        final MsgView msg = msgViews.get(position);
        title.post(new Runnable() {
            @Override
            public void run() {
                float[] margin = position < msgMargins.size() ? msgMargins.get(position) : new float[]{0, 0};
                msg.setTranslationX(title.getWidth() / 2f + dp(margin[0]));
                msg.setTranslationY(-title.getHeight() / 4f - dp(margin[1]));
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        int lineWidth = dp(16);
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - lineWidth / 2f, getHeight() - dp(3), center + lineWidth / 2f, getHeight(), indicatorPaint);
    }
}
