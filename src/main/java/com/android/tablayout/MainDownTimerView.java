/*
 * Count-down view whose start and cancel call the superclass's startTimer and cancelTimer. Its
 * style hooks return fixed values: a fully transparent background, stroke and digit background
 * (alpha 00), no corner radius, and the text colour D5A566.
 */
package com.android.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The trial page's count-down (days, hours, minutes, seconds) in the app's gold colour.
 */
public class MainDownTimerView extends BaseCountDownTimerView {

    public MainDownTimerView(Context context) {
        super(context);
    }

    public MainDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        startTimer();
    }

    public void cancel() {
        cancelTimer();
    }

    @Override
    protected String getBackgroundColor() {
        return "#00000000";
    }

    @Override
    protected int getCornerRadius() {
        return 0;
    }

    @Override
    protected String getStrokeColor() {
        return "#00000000";
    }

    @Override
    protected String getTextBackgroundColor() {
        return "#00000000";
    }

    @Override
    protected String getTextColor() {
        return "#D5A566";
    }
}
