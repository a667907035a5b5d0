/*
 * Queries MediaStore for image file paths, newest first, either across all pictures or limited to
 * one bucket name. Each request runs on a new background thread. The finished list is posted to
 * the main looper and handed to the listener there, so callers can touch views directly in the
 * callback.
 */
package com.android.albumlcc.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's pictures (newest first) on a background thread: all of them, or those of one
 * album (folder), and reports the paths on the main thread.
 */
public class AlbumLoader {

    private final ContentResolver resolver;
    /**
     * Bound to the main looper, so results arrive on the UI thread whichever thread built the
     * loader.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AlbumLoader(Activity activity) {
        this.resolver = activity.getContentResolver();
    }

    public void getAllPics(OnLoadPhotoListener listener) {
        load(null, listener);
    }

    public void loadAlbumPhotos(String albumName, OnLoadPhotoListener listener) {
        load(albumName, listener);
    }

    private void load(final String albumName, final OnLoadPhotoListener listener) {
        // Each request gets its own thread with no cancellation, so overlapping requests may
        // report in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> paths = query(albumName);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPhotoListLoaded(paths);
                        }
                    }
                });
            }
        }, "AlbumLoader").start();
    }

    private List<String> query(String albumName) {
        List<String> paths = new ArrayList<>();
        // A null album name means no filter; otherwise the bucket display name must match exactly
        // and is passed as a selection argument.
        String selection = albumName == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
        String[] args = albumName == null ? null : new String[]{albumName};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, selection, args,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list rather than an error; rows whose DATA column is null
        // are skipped.
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    public interface OnLoadPhotoListener {
        void onPhotoListLoaded(List<String> photoPaths);
    }
}
