/*
 * Reads display size and density, either from an Activity's default display or from the system
 * resources, which need no Activity. The dp getters divide pixels by density and truncate the
 * result. The ratio helpers compare height to width to flag tall screens. The string getters
 * return pixel sizes from Display.getSize as text.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigDecimal;

public class ScreenDisplayUtils {

    /**
     * 获取屏幕高度 (dp)
     */
    public static int getScreenHeightDp(Activity activity) {
        int height;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Example: 2340 px at density 3.0 gives 780 dp; the int cast drops any fraction.
        height = (int) (dm.heightPixels / dm.density);
        return height;
    }

    /**
     * 获取屏幕宽度 (dp)
     */
    public static int getScreenWidthDp(Activity activity) {
        int width;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = (int) (dm.widthPixels / dm.density);
        return width;
    }

    /**
     * 获取屏幕宽度 (px)
     */
    public static int getScreenWidthPx() {
        // System resources supply the display metrics without an Activity, so these getters can
        // also be called from non-UI code.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度 (px)
     */
    public static int getScreenHeightPx() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * @return 获取屏幕像素密度
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static void logScreenInfo(Activity activity) {
        float density;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        density = dm.density;
        int densityDPI = dm.densityDpi;
        // Logs width and height in dp, density and density dpi at error level under the tag "123".
        Log.e("123", (int) (width / density) + "======" + (int) (height / density) + "-----" + density + "------" + densityDPI);
    }


    /**
     * @return 获取屏幕高宽比例
     */
    public static float getScreenRatio() {
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 2340 / 1080 = 2.1666 becomes 2.17.
        // Because the ratio is height over width, a landscape screen gives a value below 1.
        return new BigDecimal((float) heightPixels / widthPixels).setScale(2, 4).floatValue();
    }


    public static boolean isLongScreen() {
        Log.d("ScreenDisplayUtils", "getScreenRatio====" + getScreenRatio());
        // A 1920x1080 portrait screen gives 1.78 and is not long, while 2340x1080 gives 2.17 and
        // is; the ratio is computed twice, once only for the log.
        return getScreenRatio() > 1.8;
    }


    /**
     * 获取屏幕高度 (px)
     */
    public static String getRealScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int realHeight = display.getHeight();
        Point point = new Point(0, 0);
        display.getSize(point);
        // Returns the display height in pixels as text, taken from Display.getSize.
        return point.y + "";
    }

    /**
     * 获取屏幕宽度 (px)
     */
    public static String getRealScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int realWidth = display.getWidth();
        Point point = new Point(0, 0);
        display.getSize(point);
        return point.x + "";
    }

}
