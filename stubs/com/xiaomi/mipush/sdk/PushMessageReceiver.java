// Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi push SDK, vendor-only, not reachable here): the
// receiver the SDK hands messages and command results to. No Xiaomi push service runs here, so nothing is handed on.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // the SDK's own broadcasts would be decoded here; none arrive without the service
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
