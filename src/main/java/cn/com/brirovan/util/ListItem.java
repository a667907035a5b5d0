/*
 * Caches the current network type and a carrier label for the SIM as a process-wide singleton. It
 * refreshes them when a connectivity broadcast arrives and, on reads, when the last successful
 * update is more than 30 seconds old. The constructor reads the values once and registers the
 * broadcast receiver on the application context. updateCarrierInfo is synchronized and writes
 * volatile fields, so getters on any thread see complete updates. After unregisterReceiver, only
 * the staleness check keeps the values current.
 */
package cn.com.brirovan.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ListItem {
    private static volatile ListItem instance;

    private Context appContext;
    /**
     * -1 means unknown: it is the starting value and the value restored when an update throws.
     */
    private volatile int networkType = -1;
    private volatile String carrierName = "OTHER";
    /**
     * Updated only on success, so after a failed update the next getter sees stale data and
     * retries.
     */
    private volatile long lastUpdateTime = 0;

    private static final long REFRESH_INTERVAL_MS = 30 * 1000;

    private boolean receiverRegistered = false;

    private ListItem(Context context) {
        appContext = context.getApplicationContext();
        updateCarrierInfo();
        registerReceiver();
    }

    /**
     * Double-checked locking on the volatile field creates the instance once. Only the first
     * caller's context is used, and contexts passed later are ignored.
     */
    public static ListItem getInstance(Context context) {
        if (instance == null) {
            synchronized (ListItem.class) {
                if (instance == null) {
                    instance = new ListItem(context);
                }
            }
        }
        return instance;
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast goes to the analytics helper first; only the connectivity action then
            // triggers a refresh.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                refresh();
            }
        }
    };

    /**
     * True when more than 30000 ms have passed. For example, an update at time t read at t+31000
     * forces a new read.
     */
    private boolean isStale() {
        return System.currentTimeMillis() - lastUpdateTime > REFRESH_INTERVAL_MS;
    }

    private void registerReceiver() {
        // The flag prevents registering twice. If registration throws, the flag stays false and a
        // later call can try again.
        if (!receiverRegistered) {
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                appContext.registerReceiver(connectivityReceiver, filter);
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 更新网络与运营商信息
     */
    private synchronized void updateCarrierInfo() {
        try {
            networkType = NetworkUtil.getNetworkType(appContext);
            TelephonyManager telephonyManager =
                    (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // The SIM operator code is mapped to one of three carrier labels, with two codes
                // sharing the first label. An empty or unlisted code becomes "OTHER". If there is
                // no telephony service, the previous label is kept.
                String imsi = telephonyManager.getSimOperator();
                if (TextUtils.isEmpty(imsi)) {
                    carrierName = "OTHER";
                } else if (imsi.equals("46000") || imsi.equals("46002")) {
                    carrierName = "CHINA MOBILE";
                } else if (imsi.equals("46001")) {
                    carrierName = "CHINA UNICOM";
                } else if (imsi.equals("46003")) {
                    carrierName = "CHINA TELECOM";
                } else {
                    carrierName = "OTHER";
                }
            }
            lastUpdateTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            networkType = -1;
            carrierName = "OTHER";
        }
    }

    public void refresh() {
        updateCarrierInfo();
    }

    public String getCarrierName() {
        if (isStale()) {
            updateCarrierInfo();
        }
        return carrierName;
    }

    public int getNetworkType() {
        if (isStale()) {
            updateCarrierInfo();
        }
        return networkType;
    }

    public void unregisterReceiver() {
        // The flag is cleared only when unregistering succeeds, so a failed attempt can be
        // retried.
        if (receiverRegistered) {
            try {
                appContext.unregisterReceiver(connectivityReceiver);
                receiverRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
