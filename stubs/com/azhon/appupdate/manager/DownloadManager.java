// Stand-in for com.azhon.appupdate.manager.DownloadManager (azhon AppUpdate, not served here). The app carries its own
// copy of the updater's configuration (app.notification.NotificationChannelBuilder) and listener
// (app.lifecycle.DownloadCallback). download() fetches the file at the apk URL into the app's external cache folder (as
// the updater does) on a thread of its own and tells each listener that it started, its progress (the updater passes
// the size first, then the bytes so far), then the finished file or the failure; installing the file is the device's
// part and is not done here.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.lifecycle.DownloadCallback;
import app.notification.NotificationChannelBuilder;

public class DownloadManager {
    private static DownloadManager sInstance;

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private NotificationChannelBuilder configuration;
    private volatile boolean cancelled;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new DownloadManager();
        }
        if (activity != null) {
            sInstance.context = activity.getApplicationContext();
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

    /**
     * The icon is only stored and never read in this stub, whereas the updater shows it on its
     * download notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        if (configuration == null) {
            return;
        }
        // Only the listeners are taken from the configuration and no notification is shown, unlike
        // the updater, which by default reports the download's progress in a notification.
        final List<DownloadCallback> callbacks = new ArrayList<>(configuration.getActions());
        final Handler main = new Handler(Looper.getMainLooper());
        final String url = apkUrl;
        File dir = context == null ? null : context.getExternalCacheDir();
        if (dir == null && context != null) {
            dir = context.getCacheDir();
        }
        final File file = new File(dir, apkName == null ? "update.apk" : apkName);
        cancelled = false;
        main.post(() -> {
            for (DownloadCallback callback : callbacks) {
                callback.start();
            }
        });
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("The update was not downloaded from " + url + ": HTTP " + connection.getResponseCode());
                }
                final int total = connection.getContentLength();
                int done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (cancelled) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        final int sofar = done;
                        main.post(() -> {
                            for (DownloadCallback callback : callbacks) {
                                callback.onProgress(total < 0 ? sofar : total, sofar);
                            }
                        });
                    }
                }
                main.post(() -> {
                    for (DownloadCallback callback : callbacks) {
                        callback.onComplete(file);
                    }
                });
            } catch (final Exception e) {
                main.post(() -> {
                    for (DownloadCallback callback : callbacks) {
                        callback.onError(e);
                    }
                });
            }
        }, "app-update-download").start();
    }

    public void cancel() {
        if (configuration == null) {
            return;
        }
        cancelled = true;
        for (DownloadCallback callback : configuration.getActions()) {
            callback.cancel();
        }
    }
}
