package cn.com.brirovan.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that wraps another target and reports download progress of its model (an image
 * URL) through {@link OkHttpProgressGlideModule}: {@link #onConnecting()} when the load starts,
 * {@link #onDownloading} as bytes arrive (every {@link #getGranularity()} percent),
 * {@link #onDownloaded()} once all bytes are in, {@link #onDelivered()} when the image (or a
 * failure) reaches the wrapped target. Set the URL with {@link #setModel} before loading.
 */
public abstract class ProgressTarget<T, Z> implements Target<Z>, OkHttpProgressGlideModule.ProgressCallback {

    private final Target<Z> target;
    private Request request;
    private T model;
    private boolean ignoreProgress = true;

    public ProgressTarget(Target<Z> target) {
        this(null, target);
    }

    /** For a target that only holds a request (no view): progress is still reported. */
    public ProgressTarget(Request request) {
        this.target = null;
        this.request = request;
    }

    public ProgressTarget(T model, Target<Z> target) {
        this.model = model;
        this.target = target;
    }

    public final T getModel() {
        return model;
    }

    public final void setModel(T model) {
        // Stop listening to the old URL before following the new one.
        OkHttpProgressGlideModule.removeListener(toUrlString(this.model));
        this.model = model;
    }

    protected String toUrlString(T model) {
        return String.valueOf(model);
    }

    /** Minimum progress step (percent) between onDownloading calls. */
    public float getGranularity() {
        return 1.0f;
    }

    @Override
    public float getScale() {
        return getGranularity();
    }

    @Override
    public void onProgress(long bytesRead, long expectedLength) {
        if (ignoreProgress) {
            return;
        }
        if (expectedLength == Long.MAX_VALUE || expectedLength <= 0) {
            onConnecting();
        } else if (bytesRead == expectedLength) {
            onDownloaded();
        } else {
            onDownloading(bytesRead, expectedLength);
        }
    }

    protected abstract void onConnecting();

    protected abstract void onDownloading(long bytesRead, long expectedLength);

    protected abstract void onDownloaded();

    protected abstract void onDelivered();

    private void start() {
        OkHttpProgressGlideModule.addListener(toUrlString(model), this);
        ignoreProgress = false;
        onProgress(0, Long.MAX_VALUE);
    }

    private void cleanup() {
        ignoreProgress = true;
        T current = model;
        onDelivered();
        OkHttpProgressGlideModule.removeListener(toUrlString(current));
        model = null;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        start();
        if (target != null) {
            target.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        cleanup();
        if (target != null) {
            target.onResourceReady(resource, transition);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        cleanup();
        if (target != null) {
            target.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        cleanup();
        if (target != null) {
            target.onLoadCleared(placeholder);
        }
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        if (target != null) {
            target.getSize(cb);
        } else {
            cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        }
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {
        if (target != null) {
            target.removeCallback(cb);
        }
    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
        if (target != null) {
            target.setRequest(request);
        }
    }

    @Nullable
    @Override
    public Request getRequest() {
        return target != null ? target.getRequest() : request;
    }

    @Override
    public void onStart() {
        if (target != null) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        if (target != null) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (target != null) {
            target.onDestroy();
        }
    }
}
