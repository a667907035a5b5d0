/*
 * Horizontal LinearLayout that shows a countdown as day, hour, minute and second values, each
 * followed by a label. Construction builds and adds the eight text views, and subclasses supply
 * the value views' text and background colours. A caller sets the remaining milliseconds with
 * setDownTime and sets a listener, then calls startTimer. That builds a CountDownTimer whose ticks
 * rewrite the texts each second and whose end notifies the listener.
 */
package com.android.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.util.TextSpanUtils;

/**
 * @description: theImplementation of countdown timer
 */

public abstract class BaseCountDownTimerView extends LinearLayout {
    /**
     * Remaining time in milliseconds. It is read only when startTimer builds the timer, so a later
     * change needs another startTimer call.
     */
    private long downTime;
    private TextView dayValue;
    private TextView hourValue;
    private TextView minuteValue;
    private TextView secondValue;
    private TextView dayLabel;
    private TextView hourLabel;
    private TextView minuteLabel;
    private TextView secondLabel;
    private Context context;
    private CountDownTimer timer;
    /**
     * Must be set before the countdown ends, since onFinish calls it without a null check.
     */
    private DownTimerListener listener;
    private Typeface typeface;

    public BaseCountDownTimerView(Context context) {
        this(context, null);
    }


    public BaseCountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BaseCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Views are built and added once here, and the value views read the subclass colour
        // getters at this point.
        setupLayout();
    }

    /**
     * 添加view
     */
    private void addViews() {
        // Clearing first leaves exactly these eight children: a value then its label, for day,
        // hour, minute and second.
        this.removeAllViews();
        this.addView(this.dayValue);
        this.addView(this.dayLabel);
        this.addView(this.hourValue);
        this.addView(this.hourLabel);
        this.addView(this.minuteValue);
        this.addView(this.minuteLabel);
        this.addView(this.secondValue);
        this.addView(this.secondLabel);
    }

    protected abstract String getBackgroundColor();


    protected abstract int getCornerRadius();

    protected abstract String getStrokeColor();

    protected abstract String getTextBackgroundColor();

    protected abstract String getTextColor();


    private TextView createLabel(String text) {
        TextView label;
        label = new TextView(context);
        label.setTextColor(getResources().getColor(R.color.color_333333));
        label.setTextSize(14);
        label.setText(text);
        return label;
    }

    /**
     * 倒计时
     */
    private void createTimer() {
        // Ticks every 1000 ms. Adding 120 ms keeps each tick's value above the whole-second mark:
        // a 5000 ms countdown ticks first near 5120, which shows as 05 rather than 04 after
        // integer division.
        timer = new CountDownTimer(downTime + 120, 1000) {
            @Override
            public void onTick(long l) {
                setSecond(l);
            }

            @Override
            public void onFinish() {
                listener.onFinish();

            }
        };
    }

    /**
     * 计时数字控件
     */
    private TextView createValueView() {
        return new CountDownTextViewBuilder(context).backgroundColor(getTextBackgroundColor()).textColor(getTextColor()).textSize(14).typeface(typeface).build();
    }

    private TextView createSizedValueView(int size) {
        return new CountDownTextViewBuilder(context).backgroundColor(getTextBackgroundColor()).textColor(getTextColor()).textSize(14).size(size).typeface(typeface).build();
    }

    private void initViews() {
        // The font is loaded before the value views are built because each of them reads this
        // typeface.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BrutalType-Medium.otf");
        this.hourValue = createValueView();
        this.minuteValue = createValueView();
        // Only the seconds value gets the fixed size 18 passed to the builder.
        this.secondValue = createSizedValueView(18);
        this.dayValue = createValueView();
        this.dayLabel = createLabel(context.getResources().getString(R.string.lc_try_test_rest_day) + " ");
        this.hourLabel = createLabel(context.getResources().getString(R.string.lc_try_test_rest_hours) + " ");
        this.minuteLabel = createLabel(context.getResources().getString(R.string.lc_try_test_rest_minus) + " ");
        this.secondLabel = createLabel(context.getResources().getString(R.string.lc_try_test_rest_seconds));
    }

    private void setupLayout() {
        this.setOrientation(LinearLayout.HORIZONTAL);

        initViews();
        addViews();
    }


    /**
     * 设置时间
     */
    private void setSecond(long l) {
        // Splits milliseconds into units by repeated division: 93784000 ms is 93784 s, which gives
        // 04 seconds, 03 minutes, 02 hours and 1 day.
        long time = l / 1000;
        final String second = "" + (int) (time % 60);
        final String minute = "" + (int) ((time /= 60) % 60);
        final String hour = "" + (int) ((time /= 60) % 24);
        final String days = "" + (time /= 24);
        // Single-digit hours, minutes and seconds get a leading zero, while days stay unpadded and
        // unbounded.
        final String _hour = hour.length() == 1 ? "0" + hour : hour;
        final String _minute = minute.length() == 1 ? "0" + minute : minute;
        final String _second = second.length() == 1 ? "0" + second : second;
        dayValue.setText("" + days);
        hourValue.setText(_hour);
        minuteValue.setText(_minute);
        secondValue.setText(_second);
        // Every tick recomputes each label through TextSpanUtils.pluralizeSpaced, from the day
        // count and that unit's resource text.
        this.dayLabel.setText(TextSpanUtils.pluralizeSpaced(days, context.getResources().getString(R.string.lc_try_test_rest_day)));
        this.hourLabel.setText(TextSpanUtils.pluralizeSpaced(days, context.getResources().getString(R.string.lc_try_test_rest_hours)));
        this.minuteLabel.setText(TextSpanUtils.pluralizeSpaced(days, context.getResources().getString(R.string.lc_try_test_rest_minus)));
        this.secondLabel.setText(TextSpanUtils.pluralizeSpaced(days, context.getResources().getString(R.string.lc_try_test_rest_seconds)));
    }

    /**
     * 取消时间
     */
    public void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    public void startTimer() {
        // Cancelling first stops any earlier timer so two never tick at once. A fresh timer is
        // built because each one takes the downTime current at this call.
        cancelTimer();
        createTimer();
        timer.start();
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    /**
     * 设置监听
     */
    public void setDownTimerListener(DownTimerListener listener) {
        this.listener = listener;
    }
}
