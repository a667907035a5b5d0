package cn.com.brirovan.util;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Watches a system setting (registered by the screen with
 * getContentResolver().registerContentObserver) and runs {@code onChange} on each change, e.g. to
 * follow the auto-rotate switch.
 */
public class SettingsObserver extends ContentObserver {

    private final Runnable onChange;

    public SettingsObserver(Handler handler, Runnable onChange) {
        super(handler);
        this.onChange = onChange;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        if (onChange != null) {
            onChange.run();
        }
    }
}
