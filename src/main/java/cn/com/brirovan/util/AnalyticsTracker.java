/*
 * Process-wide singleton that forwards analytics events to ShareApi, and stores each view's click
 * properties as a View tag under R.id.analytics_view_properties.
 */
package cn.com.brirovan.util;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import cn.com.brirovan.R;

/**
 * 埋点: 事件经 ShareApi 发给神策; 控件的点击属性挂在 View 的 tag 上, 点击埋点时一起上报
 */
public class AnalyticsTracker {

    private static volatile AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 上报一个事件
     */
    public void track(Map<String, ?> properties, String eventName) {
        // Passes a fresh HashMap, empty when properties is null, so ShareApi never receives null
        // or the caller's own map.
        ShareApi.getInstance().trackEvent(properties == null ? new HashMap<String, Object>() : new HashMap<String, Object>(properties), eventName);
    }

    /**
     * 记下某个控件被点击时要带上的属性
     */
    public void setViewProperties(View view, Map<String, ?> properties) {
        if (view == null) {
            return;
        }
        view.setTag(R.id.analytics_view_properties, properties == null ? null : new HashMap<>(properties));
    }
}
