/*
 * Shrinks a bitmap so its longer side is at most 1280 pixels, can save the result as a JPEG in a
 * photoalbum folder under the pictures area, and hands it to a BitmapCallback. Callers set up the
 * shared instance with setBitmap or setBitmapWithOptions and with setCallback, then call
 * compressAndNotify. The background work reads the fields those setters wrote. It runs on the
 * RxJava IO scheduler as fitToMaxSize, then scaleBitmap, then an optional saveBitmap, and the
 * result or error arrives on the Android main thread. saveBitmap uses a MediaStore insert on
 * Android 11 and later, and a direct file write plus a media scan broadcast before that.
 */
package cn.com.brirovan.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

import androidx.annotation.RequiresApi;
import androidx.annotation.NonNull;
import listener.BitmapCallback;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppStateManager {

    /**
     * Holds the one lazily created instance. Its builder fields persist between uses: after
     * setBitmapWithOptions(..., false), a later setBitmap still leaves saveToGallery false.
     */
    private static volatile AppStateManager instance;

    public static AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    /**
     * Inserts a MediaStore row under Pictures/photoalbum, streams a quality-100 JPEG into it, then
     * publishes it. The timestamp argument is stored as given in both date columns; saveBitmap
     * passes System.currentTimeMillis().
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static void saveBitmapToGallery(Context application, Bitmap bitmap, String fileName, long timestamp) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "photoalbum");
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, timestamp);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp);
        // A pending row stays hidden from other apps until the bytes are written and the flag is
        // cleared below.
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        contentValues.put(MediaStore.MediaColumns.ORIENTATION, 0);

        ContentResolver resolver = application.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            try (OutputStream stream = resolver.openOutputStream(uri)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                    throw new IOException("Failed to compress");
                }
            }
            // Clearing first means the update only touches the pending flag and the expiry column,
            // not the columns set at insert time.
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
        } catch (IOException e) {
            // Removes the half-written row when compression or the stream fails, so no empty
            // gallery entry is left behind.
            resolver.delete(uri, null);
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap as a quality-80 JPEG in memory. Closing a ByteArrayOutputStream does not
     * discard its buffer, so toByteArray still returns the full encoding.
     */
    public byte[] toJpegBytes(Bitmap sourceBitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        try {
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return output.toByteArray();
    }

    private Context context;

    private BitmapCallback callback;

    private Bitmap bitmap;

    /**
     * Starts true. Only setBitmapWithOptions changes it, and setBitmap leaves it as it was.
     */
    private boolean saveToGallery = true;

    public AppStateManager setBitmap(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        // Keeps the application context rather than the caller's, because the stored context
        // outlives the call and is used later on a background thread.
        this.context = context.getApplicationContext();
        return this;
    }

    public AppStateManager setBitmapWithOptions(Context context, Bitmap bitmap, boolean saveToGallery) {
        this.bitmap = bitmap;
        this.saveToGallery = saveToGallery;
        this.context = context.getApplicationContext();
        return this;
    }

    /**
     * Requires setCallback first: onNext, onError and the null-bitmap branch call the callback
     * without a null check. A null bitmap is reported right away on the calling thread as a
     * Throwable with message "null". Otherwise the single bitmap is wrapped in an Observable and
     * passed to createCompressObservable on the IO scheduler, and the callback runs on the main
     * thread.
     */
    public void compressAndNotify() {
        if (this.bitmap != null) {
            Observable.from(Collections.singleton(this.bitmap)).flatMap(new Func1<Bitmap, Observable<Bitmap>>() {
                @Override
                public Observable<Bitmap> call(Bitmap bitmap) {
                    return createCompressObservable(bitmap);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (null != callback) {
                        callback.onError(throwable);
                    }
                }
            }).subscribe(new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callback.onError(e);
                }

                @Override
                public void onNext(Bitmap bitmap) {
                    callback.onSuccess(bitmap);
                }
            });
        } else {
            callback.onError(new Throwable("null"));
        }
    }

    /**
     * Defers the scaling and saving until subscription, so the work runs on the IO scheduler
     * chosen in compressAndNotify. It emits exactly one bitmap and then completes.
     */
    private Observable<Bitmap> createCompressObservable(Bitmap sourceBitmap) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap compressed = fitToMaxSize(sourceBitmap);
                if (saveToGallery) {
                    saveBitmap(context, compressed);
                }
                subscriber.onNext(compressed);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Picks target dimensions that keep the aspect ratio with the longer side capped at 1280. For
     * 3000x2000, width wins and the target is 1280 x 853.3. For 1000x2560, height wins and the
     * target is 500 x 1280. A square 1500x1500 takes the width branch and becomes 1280x1280.
     * Images already within 1280 keep their own size but still pass through scaleBitmap.
     */
    private Bitmap fitToMaxSize(@NonNull Bitmap sourceBitmap) {
        float width = sourceBitmap.getWidth();
        float height = sourceBitmap.getHeight();

        if (height > width) {
            if (height > 1280) {
                return scaleBitmap(sourceBitmap, (width * 1280) / height, 1280);
            } else {
                return scaleBitmap(sourceBitmap, width, height);
            }
        } else if (width > 1280) {
            return scaleBitmap(sourceBitmap, 1280, (1280 * height) / width);
        }
        return scaleBitmap(sourceBitmap, width, height);
    }

    /**
     * Names the file after the current millisecond count plus ".jpg". On Android 11 and later it
     * delegates to the MediaStore path at quality 100. Otherwise it writes a quality-80 JPEG to
     * photoalbum under external storage.
     */
    public void saveBitmap(Context context, Bitmap bitmap) {
        long l = System.currentTimeMillis();
        String fileName = l + ".jpg";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveBitmapToGallery(context, bitmap, fileName, l);
        } else {
            File galleryDir = new File(Environment.getExternalStorageDirectory() + File.separator + "photoalbum");
            if (!galleryDir.exists()) {
                // mkdir creates only the last folder level and its result is not checked. If the
                // folder still does not exist, the FileOutputStream below throws
                // FileNotFoundException, which is caught and printed.
                galleryDir.mkdir();
            }
            File photoFile = new File(galleryDir, fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(photoFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
                outputStream.close();

                Uri uri = Uri.fromFile(photoFile);
                // Asks the media scanner to index the new file so gallery apps can list it on
                // these older versions.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    public AppStateManager setCallback(BitmapCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Re-encodes the source as JPEG and reads only its bounds to choose a subsample factor from
     * the longer side: 2 above 2560, 4 above 5120. It then decodes at that factor and scales with
     * a matrix toward toWidth x toHeight. Example: 6000x4000 with target 1280x853.3 uses factor 4
     * and decodes to 1500x1000. The scale factors are 0.853 and 0.853, the crop is 1500x1000, and
     * the result is about 1280x853.
     */
    public Bitmap scaleBitmap(Bitmap sourceBitmap, double toWidth, double toHeight) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeByteArray(toJpegBytes(sourceBitmap), 0, toJpegBytes(sourceBitmap).length, opt);
        if (opt.outHeight > opt.outWidth) {
            if (opt.outHeight > 2560) {
                opt.inSampleSize = 2;
                if (opt.outHeight > 5120) {
                    opt.inSampleSize = 4;
                }
            }

        } else if (opt.outWidth > 2560) {
            opt.inSampleSize = 2;
            if (opt.outWidth > 5120) {
                opt.inSampleSize = 4;
            }
        }
        // Turned off so the second decode returns real pixels at the chosen inSampleSize.
        opt.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeByteArray(toJpegBytes(sourceBitmap), 0, toJpegBytes(sourceBitmap).length, opt);
        float scaleWidth;
        float scaleHeight;
        float width = sourceBitmap.getWidth();
        float height = sourceBitmap.getHeight();

        Matrix matrix = new Matrix();
        // The factors are taken against the decoded bitmap, not the source, because subsampling
        // has already shrunk it.
        scaleWidth = (float) toWidth / bitmap.getWidth();
        scaleHeight = (float) toHeight / bitmap.getHeight();
        matrix.postScale(scaleWidth, scaleHeight);

        // Each crop side is the smaller of the source and decoded sizes, so the region never goes
        // past the decoded bitmap's edges.
        return Bitmap.createBitmap(bitmap, 0, 0,
                width > bitmap.getWidth() ? bitmap.getWidth() : (int) width,
                height > bitmap.getHeight() ? bitmap.getHeight() : (int) height, matrix, true);
    }

}
