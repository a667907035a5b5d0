// Stand-in for com.azhon.appupdate.manager.DownloadManager (azhon AppUpdate, not served here). The app carries its own
// copy of the updater's configuration (app.notification.NotificationChannelBuilder) and listener
// (app.lifecycle.DownloadCallback). The updater service is absent: download() tells each listener that it started and
// then that it failed; nothing is downloaded.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.lifecycle.DownloadCallback;
import app.notification.NotificationChannelBuilder;

public class DownloadManager {
    private static DownloadManager sInstance;

    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private NotificationChannelBuilder configuration;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        return sInstance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setConfiguration(NotificationChannelBuilder configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (configuration == null) {
            return;
        }
        final Exception error = new Exception("The app updater is not available: " + apkName + " was not downloaded from " + apkUrl);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DownloadCallback callback : configuration.getActions()) {
                    callback.start();
                    callback.onError(error);
                }
            }
        });
    }

    public void cancel() {
        if (configuration == null) {
            return;
        }
        for (DownloadCallback callback : configuration.getActions()) {
            callback.cancel();
        }
    }
}
