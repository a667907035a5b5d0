/*
 * Shows toasts in two styles. The centered variants build a new Toast on the application context
 * on every call, inflate layout_center_toast or layout_integral_toast, and put the text into
 * tv_content. The two throttled methods share one cached plain Toast and lastText, and each keeps
 * its own pair of timestamps, so a call to either changes what the other treats as a repeat.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

/**
 * 居中Toast，以及相同内容0.5s内不重复显示的Toast
 */
public class ToastHelper {
    /**
     * 上一次显示的toast
     */
    private static Toast lastToast;
    /**
     * 上一次显示的文本内容
     */
    private static String lastText;
    /**
     * 上一次显示toast的时间
     */
    private static long lastTime;
    /**
     * 当前显示toast的时间
     */
    private static long currentTime;

    /**
     * 上一次显示toast的时间
     */
    private static long lastTextTime;

    /**
     * 当前显示toast的时间
     */
    private static long currentTextTime;

    /**
     * Empty or null text shows nothing. Like any Toast, this must be called on a thread with a
     * Looper, normally the main thread.
     */
    public static void showCenterToast(Context context, String text) {
        if (TextUtils.isEmpty(text))
            return;
        Toast toast = new Toast(MyApp.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.layout_center_toast,null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * duration goes straight to setDuration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG, not a time in milliseconds.
     */
    public static void showCenterToastWithDuration(Context context, String text, int duration) {
        if (TextUtils.isEmpty(text))
            return;
        Toast toast = new Toast(MyApp.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.layout_center_toast,null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
    public static void showToast(String text) {
        if (TextUtils.isEmpty(text))
            return;
        Toast toast = new Toast(MyApp.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.layout_center_toast,null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * This works like showCenterToast but inflates layout_integral_toast, which must also contain
     * a TextView with id tv_content.
     */
    public static void showIntegralToast(Context context, String text) {
        if (TextUtils.isEmpty(text))
            return;
        Toast toast = new Toast(MyApp.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.layout_integral_toast,null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(text);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The first call creates and shows the shared toast. After that, a different text updates the
     * cached toast and shows it at once. When the text matches lastText, the toast is shown only
     * if more than 500 ms passed since the previous call, because lastTime takes each call's time
     * whether or not anything was shown. For example, same-text calls at 1000, 1300 and 1900 ms
     * skip the one at 1300 (300 ms) and show the one at 1900 (600 ms).
     */
    public static void showThrottledToast(Context context, String text) {
        if (TextUtils.isEmpty(text))
            return;
        if (lastToast == null) {
            lastToast = Toast.makeText(MyApp.getAppContext(), text, Toast.LENGTH_SHORT );
            lastToast.show();
            lastTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            /*show相同内容的时候，判断时间是否超过0.5s*/
            if (text.equals(lastText)) {
                if (currentTime - lastTime > 500) {
                    lastToast.show();
                }
            } else {
                lastText = text;
                lastToast.setText(text);
                lastToast.show();
            }
        }
        lastTime = currentTime;
    }

    /**
     * Same rules as showThrottledToast, with separate timestamps, but lastToast and lastText are
     * shared with that method.
     */
    public static void showThrottledTextToast(String text) {
        if (TextUtils.isEmpty(text))
            return;
        if (lastToast == null) {
            lastToast = Toast.makeText(MyApp.getAppContext(), text, Toast.LENGTH_SHORT );
            lastToast.show();
            lastTextTime = System.currentTimeMillis();
        } else {
            currentTextTime = System.currentTimeMillis();
            /*show相同内容的时候，判断时间是否超过0.5s*/
            if (text.equals(lastText)) {
                if (currentTextTime - lastTextTime > 500) {
                    lastToast.show();
                }
            } else {
                lastText = text;
                lastToast.setText(text);
                lastToast.show();
            }
        }
        lastTextTime = currentTextTime;
    }
}
