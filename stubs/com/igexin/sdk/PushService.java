// Stand-in for com.igexin.sdk.PushService (Getui push SDK, vendor-only, not reachable here): the push connection
// service. There is no push server here; when started it stops itself.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
