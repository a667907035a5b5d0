/*
 * Shows either a content view or a no-network view, based on one NetworkUtil.isNetworkAvailable
 * check made at call time. Every public method ends in one of the two bindErrorView overloads. The
 * three-argument overload toggles a pair of views, and the two-argument overload toggles only the
 * no-network view. Nothing listens for later changes, so callers must call again to refresh the
 * views.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.view.View;

/**
 * 按网络状态切换 "内容/加载" 与 "无网络" 两种视图.
 * NetworkViewUtil、NetStateUtil 的调用都并到这里.
 */
public class ErrorViewUtil {

    private ErrorViewUtil() {
    }

    /**
     * 有网络时显示内容(加载)视图, 隐藏无网络视图; 没有网络时反过来.
     *
     * @param contentView 内容或加载中的视图
     * @param errorView   无网络视图
     */
    public static void bindErrorView(Context context, View contentView, View errorView) {
        // Null views are skipped one at a time, so either view may be left out. With both null,
        // the call does nothing beyond the network check.
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        } else {
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 没有网络时显示无网络视图, 有网络时隐藏它.
     */
    public static void bindErrorView(Context context, View noNetView) {
        if (noNetView == null) {
            return;
        }
        // GONE, not INVISIBLE, so the view takes no space while the network is up.
        noNetView.setVisibility(NetworkUtil.isNetworkAvailable(context) ? View.GONE : View.VISIBLE);
    }

    /**
     * The methods from here down add no behaviour. Each passes its arguments unchanged to the
     * matching overload, so changing bindErrorView changes all of them.
     */
    public static void bindErrorViews(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void bind(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void setup(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void setupStateViews(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void showLoadingView(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void check(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void checkNetwork(Context context, View contentView, View errorView) {
        bindErrorView(context, contentView, errorView);
    }

    public static void checkNetwork(Context context, View noNetView) {
        bindErrorView(context, noNetView);
    }

    public static void updateNoNetView(Context context, View noNetView) {
        bindErrorView(context, noNetView);
    }

    public static void updateNetState(Context context, View noNetView) {
        bindErrorView(context, noNetView);
    }

    public static void refreshNoNetView(Context context, View noNetView) {
        bindErrorView(context, noNetView);
    }

    public static void updateNetworkView(Context context, View noNetView) {
        bindErrorView(context, noNetView);
    }
}
