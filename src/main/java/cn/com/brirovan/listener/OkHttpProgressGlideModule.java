/*
 * Routes Glide's image loading through a shared OkHttp client and supplies the parts for reporting
 * download progress per URL. The loader for GlideUrl is replaced with one built on OkHttpManager's
 * client. progressInterceptor wraps each response body so that every read reports running byte
 * counts to a ProgressListener2. ProgressListener looks up a ProgressCallback registered under the
 * URL string through addListener, throttles reports by the callback's scale and posts them to the
 * main thread. The registration is cleared once the full length has been read.
 */
package cn.com.brirovan.listener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import cn.com.brirovan.util.OkHttpManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public class OkHttpProgressGlideModule extends AppGlideModule {
    /**
     * Left empty, so Glide keeps its default builder settings.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }


    @Override
    public void registerComponents(@NonNull @NotNull Context context, @NonNull @NotNull Glide glide, @NonNull @NotNull Registry registry) {
        // Uses replace rather than append, so GlideUrl requests are served only by this
        // OkHttp-backed factory.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkHttpManager.getInstance().getClient()));
    }


    public static Interceptor progressInterceptor(final ProgressListener2 listener) {

        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // The request is kept so its URL can be attached to progress reports. Only the
                // body is swapped; status and headers come from the original response.
                okhttp3.Response originalResponse = chain.proceed(request);

                return originalResponse.newBuilder().body(
                        new ProgressResponseBody(request.url(), originalResponse.body(), listener)).build();
            }
        };
    }

    public interface ProgressListener2 {
        void onProgress(HttpUrl url, long bytesRead, long totalBytes);
    }

    /**
     * Passes content type and length through to the wrapped body and only counts bytes as they are
     * read.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final HttpUrl url;
        private final ResponseBody responseBody;
        private final ProgressListener2 listener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressListener2 listener) {
            this.url = url;
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Cached so that every caller reads through one counting wrapper. Building a new
            // wrapper on each call would restart totalBytesRead at zero.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {

            return new ForwardingSource(source) {
                // Running total for this body only, since each response gets its own wrapper.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);

                    long fullLength = responseBody.contentLength();

                    // At end of stream (-1), the total is forced to the declared length, so the
                    // last report has bytesRead equal to totalBytes. If the length is unknown
                    // (-1), that report carries -1 for both.
                    if (bytesRead == -1) {
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    listener.onProgress(url, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }
    }

    public static class ProgressListener implements ProgressListener2 {
        /**
         * Static, so all ProgressListener instances share the same registrations and throttling
         * state, keyed by the URL's string form.
         */
        private static final Map<String, ProgressCallback> listeners = Collections.synchronizedMap(new HashMap<String, ProgressCallback>());
        /**
         * Holds the last reported step index, which is the percent divided by the scale, not the
         * raw percent.
         */
        private static final Map<String, Long> lastPercents = Collections.synchronizedMap(new HashMap<String, Long>());

        /**
         * Callbacks are posted to the main looper so they can update views.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        static void putListener(String key, ProgressCallback callback) {
            listeners.put(key, callback);
        }

        static void removeListener(String key) {
            listeners.remove(key);
            lastPercents.remove(key);
        }

        private boolean shouldDispatch(String url, long progress, long total, float granualarity) {
            // 粒度为0、尚未开始或已完成时总是回调
            if (granualarity == 0f || progress == 0 || total == progress) {
                return true;
            }
            // Example with scale 2: 300 of 1000 bytes gives 300*100/1000/2 = 15. At 310 bytes the
            // result is 15.5, cut to 15, so no callback fires. At 320 bytes the result is 16,
            // which differs from the stored value and is dispatched.
            long percent = (long) (progress * 100f / total / granualarity);
            Long lastPercent = lastPercents.get(url);
            if (lastPercent == null || percent != lastPercent) {
                lastPercents.put(url, percent);
                return true;
            }
            return false;
        }

        @Override
        public void onProgress(HttpUrl url, final long bytesRead, final long totalBytes) {
            String key = url.toString();
            final ProgressCallback callback = listeners.get(key);
            // URLs without a registered callback are ignored, so the interceptor can wrap every
            // response.
            if (callback == null) {
                return;
            }
            // Removal comes before dispatch, yet the final report still goes out, because the
            // callback was already fetched and shouldDispatch accepts progress equal to total.
            // With an unknown length of -1, this condition holds on the first read, so later
            // chunks find no callback.
            if (totalBytes <= bytesRead) {
                removeListener(key);
            }
            if (shouldDispatch(key, bytesRead, totalBytes, callback.getScale())) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(bytesRead, totalBytes);
                    }
                });
            }
        }
    }

    /**
     * The key must match HttpUrl.toString() of the request, or onProgress will not find the
     * callback.
     */
    public static void addListener(String url, ProgressCallback callback) {
        ProgressListener.putListener(url, callback);
    }

    public static void removeListener(String url) {
        ProgressListener.removeListener(url);
    }

    public interface ProgressCallback {
        /**
         * 进度回调
         *
         * @param progress 已下载字节数
         * @param total    总字节数
         */
        void onProgress(long progress, long total);

        /**
         * 需要回调的最小粒度（以百分比为单位）
         * 如果设置为2(2%)，则onProgress方法只在2%,4%,6%等2%整数倍的时候回调
         * 其它值不做回调，以免回调过于频繁
         */
        float getScale();
    }
}
