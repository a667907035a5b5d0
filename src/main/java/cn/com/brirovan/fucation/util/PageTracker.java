package cn.com.brirovan.fucation.util;

import android.app.Activity;

import java.util.HashMap;

import cn.com.brirovan.util.ShareApi;

/**
 * Reports that a page was opened.
 */
public class PageTracker {

    private PageTracker() {
    }

    public static void trackPage(Activity activity, String pageName) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("page_name", pageName);
        if (activity != null) {
            properties.put("screen_name", activity.getClass().getName());
        }
        ShareApi.getInstance().trackEvent(properties, "PageView");
    }
}
