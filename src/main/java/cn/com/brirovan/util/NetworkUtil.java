/*
 * Reads the active network from ConnectivityManager and reduces it to a type code or a yes/no
 * answer. getActiveInfo returns null for a null context or a missing service, and every caller
 * treats null as no network. isNetworkConnected and isConnected are the same check as
 * isNetworkAvailable.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态. NetworkUtil2、NetworkTypeUtil 与 DeviceUtil.getNetworkType 的调用都并到这里.
 */
public class NetworkUtil {

    /** 没有网络 */
    public static final int NETWORK_NONE = -1;
    /** WIFI */
    public static final int NETWORK_WIFI = 1;
    /** 移动网络 */
    public static final int NETWORK_MOBILE = 2;

    private NetworkUtil() {
    }

    private static NetworkInfo getActiveInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The application context is used, so an Activity passed in is not held by the service
        // lookup.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * @return -1 没有网络, 1 WIFI, 2 移动网络
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than WIFI, for example ethernet, is reported as NETWORK_MOBILE.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // This uses isAvailable rather than isConnected, so it can be true for a network that can
        // connect but is not connected yet.
        return info != null && info.isAvailable();
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == NETWORK_WIFI;
    }
}
