/*
 * Shows a countdown as days, hours, minutes and seconds in four TextViews inflated from
 * view_integral_time, each set in a font from assets. startCountDown replaces any running
 * CountDownTimer and rewrites the four fields on each one-second tick. cancelTimer stops the
 * timer; without that call it keeps ticking and updating these views.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.brirovan.R;

public class IntegralTimeView extends LinearLayout {
    private TextView daysView;
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private CountDownTimer countDownTimer;

    public IntegralTimeView(Context context) {
        this(context, null);
    }

    public IntegralTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntegralTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_integral_time, this, true);
        daysView = view.findViewById(R.id.tv_days);
        hoursView = view.findViewById(R.id.tv_hours);
        minutesView = view.findViewById(R.id.tv_minutes);
        secondsView = view.findViewById(R.id.tv_seconds);
        daysView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/BrutalType-Medium.otf"));
        hoursView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/BrutalType-Medium.otf"));
        minutesView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/BrutalType-Medium.otf"));
        secondsView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/BrutalType-Medium.otf"));
    }

    /**
     * Calling this again, or before any start, does nothing, because the field is nulled after the
     * cancel.
     */
    public void cancelTimer(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
    }

    /**
     * time is in milliseconds and the display is updated once a second. Starting again cancels
     * the old timer first.
     */
    public void startCountDown(long time) {
        cancelTimer();
        //开启倒计时
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //返回毫秒,转换成秒
                long ss = millisUntilFinished / 1000;
                //获取当前的秒
                long s = ss % 60;
                //获取分钟
                long mm = ss / 60;
                //获取当前的分钟
                long m = mm % 60;
                //获取小时
                long hh = mm / 60;
                //获取当前的小时
                long h = hh % 24;
                //需要获取天数
                long days = hh / 24;
                // With 93,784,000 ms left: ss = 93784, s = 4, mm = 1563, m = 3, hh = 26, h = 2 and
                // days = 1, shown as 1, 02, 03, 04. Days get no padding and have no upper limit.
                daysView.setText(days + "");

                // Hours, minutes and seconds are padded to two digits; after the modulo each is
                // below 24 or 60.
                if (h>=10){
                    hoursView.setText( h + "");
                }else {
                    hoursView.setText("0" + h + "");
                }
                if (m>=10){
                    minutesView.setText(m + "");
                }else {
                    minutesView.setText( "0"+m + "");
                }
                if (s>=10){
                    secondsView.setText( s + "");
                }else {
                    secondsView.setText("0" + s + "");
                }
            }

            // The last tick's text stays in place, so the display is not reset when the time runs
            // out.
            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }
}
