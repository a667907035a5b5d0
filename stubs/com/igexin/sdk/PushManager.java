// Stand-in for com.igexin.sdk.PushManager (Getui push SDK, vendor-only, not reachable here): no push service runs
// here, so there is no client id and badge numbers are not set.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Nothing to start: no Getui push service runs here, so no client id ever arrives. */
    public void initialize(Context context) {
    }

    /** Null: the device never registered with Getui. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean setHwBadgeNum(Context context, int num) {
        return false;
    }

    public boolean setOPPOBadgeNum(Context context, int num) {
        return false;
    }

    public boolean setVivoAppBadgeNum(Context context, int num) {
        return false;
    }
}
