/*
 * Reports network changes to a callback as a code: 1 when Wi-Fi is connected, 2 when only mobile
 * data is, -1 when neither is. On each connectivity-action broadcast it queries the connectivity
 * service and calls the callback it was built with.
 */
package cn.com.brirovan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.brirovan.util.LogUtil;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import cn.com.brirovan.callback.NetTypeCallback;

public class NetWorkChangeReceiver extends BroadcastReceiver {
    private NetTypeCallback callback;



    /**
     * The callback must be non-null, because its toString is called here and onReceive calls it
     * without a check.
     */
    public NetWorkChangeReceiver(NetTypeCallback callback) {
        this.callback=callback;
        LogUtil.logWithTag("===========>",callback.toString());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Broadcasts with any other action are ignored. Wi-Fi is checked first, so when both
        // networks are connected the code is 1.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // 1: wifi, 2: mobile, -1: no connection
            if (wifiInfo != null && wifiInfo.isConnected()) {
                callback.getNetType(1);

            } else if (mobInfo != null && mobInfo.isConnected()) {
                callback.getNetType(2);

            } else {
                callback.getNetType(-1);
            }
        }
    }

    private String getConnectionType(int type) {
        // Any type other than mobile or Wi-Fi gets an empty string.
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }




}
