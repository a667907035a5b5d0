/*
 * Converts dp and sp to whole pixels, and pixels back to dp, using the Context's current
 * DisplayMetrics. The many public names are aliases: every dp method goes through toPx, which uses
 * density, and every sp method goes through spToPxInt, which uses scaledDensity. The int overloads
 * are widened to float. It also returns the screen width and height in pixels.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp / sp 与像素之间的换算, 按当前屏幕的 density / scaledDensity 计算.
 * DensityUtil、DensityUtil3、DisplayUtil 的调用都并到这里.
 */
public class DensityUtil2 {

    private DensityUtil2() {
    }

    private static int toPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel, so 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px; for negative values the cast truncates toward
        // zero, so -10 dp gives -27.
        return (int) (dp * scale + 0.5f);
    }

    private static int spToPxInt(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so sp sizes grow with it; 14 sp at
        // 3.0 gives 42.5, which truncates to 42 px.
        return (int) (sp * fontScale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return toPx(context, dpValue);
    }

    public static int dp2px(Context context, int dpValue) {
        return toPx(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return toPx(context, dpValue);
    }

    public static int dip2px(Context context, int dpValue) {
        return toPx(context, dpValue);
    }

    /**
     * 参数顺序相反的写法 (值在前, Context 在后)
     */
    public static int dip2px(float dpValue, Context context) {
        return toPx(context, dpValue);
    }

    public static int dip2px(int dpValue, Context context) {
        return toPx(context, dpValue);
    }

    public static int dp(Context context, float dpValue) {
        return toPx(context, dpValue);
    }

    public static int dp(Context context, int dpValue) {
        return toPx(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return toPx(context, dpValue);
    }

    public static int dpToPx(Context context, int dpValue) {
        return toPx(context, dpValue);
    }

    public static int dipToPx(Context context, float dpValue) {
        return toPx(context, dpValue);
    }

    public static int dipToPx(Context context, int dpValue) {
        return toPx(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse: 28 px at density 2.75 is 10.18 + 0.5, which truncates
        // to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp(Context context, float spValue) {
        return spToPxInt(context, spValue);
    }

    public static int sp(Context context, int spValue) {
        return spToPxInt(context, spValue);
    }

    public static int sp2px(Context context, float spValue) {
        return spToPxInt(context, spValue);
    }

    public static int sp2px(Context context, int spValue) {
        return spToPxInt(context, spValue);
    }

    public static int spToPx(Context context, float spValue) {
        return spToPxInt(context, spValue);
    }

    public static int spToPx(Context context, int spValue) {
        return spToPxInt(context, spValue);
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The pixel sizes come from the Context's resource metrics, which follow the current
        // orientation.
        return dm.widthPixels;
    }

    /**
     * 屏幕高度 (px)
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
