package listener;

import android.graphics.Bitmap;

/**
 * Result of AppStateManager's compress (and optional save): onError also gets a "null" message
 * when no bitmap was set.
 */
public interface BitmapCallback {
    void onStart();

    void onSuccess(Bitmap bitmap);

    void onError(Throwable e);
}
