// Stand-in for com.lyft.android.scissors.CropRequest (Scissors, on Central but not on this mirror): crops the
// CropView's viewport now and writes it to a file in the background.
package com.lyft.android.scissors;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CropRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final CropView cropView;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private int quality = 100;

    CropRequest(CropView cropView) {
        this.cropView = cropView;
    }

    public CropRequest format(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public CropRequest quality(int quality) {
        this.quality = quality;
        return this;
    }

    public Future<Void> into(final File file) {
        final Bitmap cropped = cropView.crop();
        return EXECUTOR.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (cropped == null) {
                    throw new IllegalStateException("Nothing to crop: no image loaded");
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(file);
                try {
                    cropped.compress(format, quality, out);
                    out.flush();
                } finally {
                    out.close();
                }
                return null;
            }
        });
    }
}
