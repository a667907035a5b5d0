// Stand-in for com.xiaomi.mipush.sdk.MiPushClient (Xiaomi push SDK, vendor-only, not reachable here): no Xiaomi push
// service runs here, so a click report goes nowhere.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private MiPushClient() {
    }

    public static void reportMessageClicked(Context context, String msgId) {
    }
}
