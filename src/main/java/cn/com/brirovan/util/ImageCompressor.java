/*
 * Compression is a builder followed by one launch. load adds beans to a list, launch copies that
 * list and hands it to a new worker thread, and every result is posted back through a main-thread
 * Handler. The worker changes each UploadImageBean in place, so callers see the new file in their
 * own beans. release sets a flag that both the worker loop and post check, which cuts off further
 * work and callbacks.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.com.brirovan.bean.UploadImageBean;
import cn.com.brirovan.callback.ImageCompressListener;

/**
 * Shrinks pictures before they are uploaded: each picture is scaled down so its longer side is at
 * most 1280 px and saved as a JPEG (quality 80) in the app's cache. Work runs on a background
 * thread; the listener hears onStart, then for every picture onFileCompressed / onSuccess with the
 * new file and onCompressSuccess with its UploadImageBean (mFile set to the new file), or onError.
 * <pre>
 * ImageCompressor.with(context).load(beans).setCompressListener(listener).launch();
 * </pre>
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;
    private final List<UploadImageBean> items = new ArrayList<>();
    private ImageCompressListener listener;
    /**
     * release writes this on the caller's thread and the worker reads it, hence volatile.
     */
    private volatile boolean released;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCompressor(Context context) {
        // Only the application context is kept, and it is used for the cache directory.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public static ImageCompressor getInstance(Context context) {
        return with(context);
    }

    public ImageCompressor load(UploadImageBean item) {
        if (item != null) {
            items.add(item);
        }
        return this;
    }

    public ImageCompressor load(List<UploadImageBean> list) {
        if (list != null) {
            for (UploadImageBean item : list) {
                load(item);
            }
        }
        return this;
    }

    public ImageCompressor load(File file) {
        if (file != null) {
            items.add(new UploadImageBean(file, file.getPath(), null, null));
        }
        return this;
    }

    public ImageCompressor setCompressListener(ImageCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts compressing the loaded pictures.
     */
    public void launch() {
        // The copy lets later load calls add items without affecting a run already started. Each
        // launch call starts a new thread.
        final List<UploadImageBean> work = new ArrayList<>(items);
        post(new Runnable() {
            @Override
            public void run() {
                // onStart is posted rather than called directly, so it arrives on the main thread
                // ahead of every result posted later through the same Handler.
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (final UploadImageBean item : work) {
                    // This is checked only before each picture, so a picture already being
                    // compressed still finishes. post then drops its callback.
                    if (released) {
                        return;
                    }
                    try {
                        final File out = compress(item.getmFile());
                        // The bean now points at the compressed copy, so a second launch over the
                        // same beans would compress the copies again.
                        item.setmFile(out);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is read when the message runs, so a release in
                                // between turns these posted callbacks into no-ops.
                                if (listener != null) {
                                    listener.onFileCompressed(out);
                                    listener.onSuccess(out);
                                    listener.onCompressSuccess(item);
                                }
                            }
                        });
                    } catch (final IOException | RuntimeException e) {
                        // A failure is reported for that picture, and the loop moves on to the
                        // next one. There is no final all-done call.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onError(e);
                                }
                            }
                        });
                    }
                }
            }
        }, "ImageCompressor").start();
    }

    /**
     * Stops delivering results (the page is closing).
     */
    public void release() {
        released = true;
        // Clearing the listener also silences callbacks already queued on the main thread.
        listener = null;
    }

    private void post(Runnable runnable) {
        // Messages queued before release are not removed here; the listener check inside each one
        // handles them.
        if (!released) {
            mainHandler.post(runnable);
        }
    }

    private File compress(File source) throws IOException {
        if (source == null || !source.exists()) {
            // A missing file becomes a checked error, so it reaches onError like a decode failure.
            throw new IOException("picture not found: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        int sample = 1;
        // Picks the power-of-two sample that brings the long side to at most 2560 px. For a 4000 x
        // 3000 picture, 4000 > 2560 gives sample 2, and at 2000 the loop stops. If the bounds
        // could not be read, outWidth is negative and the sample stays 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        // A null decode covers unreadable files and non-picture files alike.
        if (bitmap == null) {
            throw new IOException("not a picture: " + source);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Continuing the example, a 2000 x 1500 decode gives scale 0.64 and a 1280 x 960 result.
        // Pictures already within 1280 px keep their decoded size.
        if (longSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same object when the size does not change, and
            // that object must not be recycled while it is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // The time prefix keeps names distinct, and the regex drops one trailing extension.
        // IMG_01.png becomes <time>_IMG_01.jpg under cache/compress.
        File out = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            // The bitmap is recycled even when writing fails, so no bitmap memory is held after an
            // error.
            bitmap.recycle();
        }
        return out;
    }
}
