package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.com.brirovan.MyApp;

/**
 * 屏幕尺寸相关: 宽高、真实高度、状态栏高度、长屏判断.
 * ScreenUtil、ScreenUtil2、DeviceUtil 的调用都并到这里.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return getScreenWidth(MyApp.getAppContext());
    }

    /**
     * 屏幕高度 (px), 不含被系统栏占去的部分
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 显示区域高度 (px)
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 屏幕真实高度 (px), 含状态栏与导航栏
     */
    public static int getRealScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    /**
     * 可用高度 (px): 应用窗口可用的高度
     */
    public static int getUsableHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * 状态栏高度 (px)
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 高宽比 (高度 / 宽度)
     */
    public static double getScreenSize() {
        return ScreenDisplayUtils.getScreenRatio();
    }

    /**
     * 长屏: 与 ScreenDisplayUtils 同一规则
     */
    public static boolean isLongScreen() {
        return ScreenDisplayUtils.isLongScreen();
    }

    /**
     * 全面屏 (高宽比不小于 1.97) 时返回 true
     */
    public static boolean isFullScreen() {
        return getScreenSize() >= 1.97;
    }

    /**
     * 长屏时隐藏 AppBar
     */
    public static boolean needHideAppBar() {
        return isLongScreen();
    }

    /**
     * 1 = phone, 2 = tablet (smallest width of at least 600dp). Dialogs use it to take 72% of the
     * width on phones and 42% on tablets.
     */
    public static int getDeviceType(Context context) {
        if (context == null) {
            return 1;
        }
        int sw = context.getResources().getConfiguration().smallestScreenWidthDp;
        return sw >= 600 ? 2 : 1;
    }

    /**
     * 0 while the screen is in landscape (the player is full screen), 1 in portrait.
     */
    public static int getOrientation(Context context) {
        if (context == null) {
            return 1;
        }
        int o = context.getResources().getConfiguration().orientation;
        return o == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }
}
