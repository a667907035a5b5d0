/*
 * Saving uses a stateless singleton whose with() creates a fresh Request for each picture. save
 * reports onStart on the calling thread and writes through FileUtils.saveBitmapAndGetUri on a new
 * thread. It then posts the outcome to the main thread.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.com.brirovan.callback.SaveCallback;

/**
 * Saves a drawn picture (share card, signature) to the gallery in the background:
 * getInstance().with(activity, bitmap).setCallback(callback).save(). A missing picture is reported
 * as an error whose message is "null".
 */
public class ImageSaver {

    private static final ImageSaver INSTANCE = new ImageSaver();

    private ImageSaver() {
    }

    public static ImageSaver getInstance() {
        return INSTANCE;
    }

    public Request with(Activity activity, Bitmap bitmap) {
        return new Request(activity, bitmap);
    }

    public static class Request {

        private final Activity activity;
        private final Bitmap bitmap;
        private SaveCallback callback;
        /**
         * The Handler targets the main looper, so a Request may be built on any thread.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        Request(Activity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        public Request setCallback(SaveCallback callback) {
            this.callback = callback;
            return this;
        }

        public void save() {
            if (callback != null) {
                // onStart is called synchronously, before the null check, so it comes first even
                // when an immediate error follows.
                callback.onStart();
            }
            if (bitmap == null || activity == null) {
                if (callback != null) {
                    callback.onError(new Exception("null"));
                }
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Files get the "brirovan_" prefix plus the save time. A null Uri means the
                    // write failed.
                    final Uri uri = FileUtils.saveBitmapAndGetUri(activity, bitmap, "brirovan_");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) {
                                return;
                            }
                            if (uri != null) {
                                // Success hands back the same bitmap, not the gallery Uri.
                                callback.onSuccess(bitmap);
                            } else {
                                callback.onError(new Exception("save failed"));
                            }
                        }
                    });
                }
            }, "ImageSaver").start();
        }
    }
}
