package cn.com.brirovan.callback;

import android.graphics.Bitmap;

/**
 * Progress of drawing and saving a share picture.
 */
public interface SaveCallback {

    void onStart();

    void onSuccess(Bitmap bitmap);

    void onError(Throwable e);
}
