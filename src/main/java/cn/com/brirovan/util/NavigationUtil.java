/*
 * Static shortcuts that forward to AppNavigator, filling in the arguments that these screens
 * always pass the same way.
 */
package cn.com.brirovan.util;

import android.content.Context;

/**
 * 几个页面的跳转, 由 AppNavigator 打开
 */
public class NavigationUtil {

    private NavigationUtil() {
    }

    public static void openDynamicDetail(Context context, String dynamicId) {
        // The third argument is always false here.
        AppNavigator.openDynamicDetail(context, dynamicId, false);
    }

    public static void openPage(String des, String skuid, String link, Context context) {
        AppNavigator.handleRoute(des, skuid, link, context);
    }

    public static void openPageWithSource(String des, String skuid, String link, Context context, String referrer) {
        AppNavigator.handleRouteAction(des, skuid, link, context, referrer);
    }

    public static void openSearch(Context context) {
        // Both search arguments are empty strings.
        AppNavigator.openSearch(context, "", "");
    }
}
