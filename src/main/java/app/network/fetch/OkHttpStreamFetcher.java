/*
 * Loads an image URL for Glide through OkHttp and hands back the response body as an InputStream.
 * loadStream builds the request with the URL's headers, runs it synchronously, and keeps the call,
 * body and stream in fields. cancel may run on another thread, which is why the call field is
 * volatile. cleanup closes the stream and body afterwards, so it must follow each load, whether it
 * succeeded or failed. Both loadData forms route through loadStream.
 */
package app.network.fetch;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;
    /**
     * Set by loadStream and left open until cleanup, since the returned stream reads from it.
     */
    private ResponseBody responseBody;
    private InputStream stream;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.callFactory = client;
        this.glideUrl = url;
    }

    // 关闭输入流并释放响应体
    @Override
    public void cleanup() {
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {
        }

        if (this.responseBody != null) {
            this.responseBody.close();
        }

    }

    @Override
    public void cancel() {
        // Copies the volatile field once so the null check and cancel act on the same call;
        // cancelling makes execute in loadStream throw an IOException.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }

    }

    public String getCacheKey() {
        return this.glideUrl.getCacheKey();
    }

    // 带上全部请求头同步执行请求，返回带长度校验的响应流
    public InputStream loadStream(Priority priority) throws Exception{
        Request.Builder requestBuilder = (new Request.Builder()).url(this.glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        this.call = this.callFactory.newCall(request);
        Response response = this.call.execute();
        // The body is kept before the status check, so cleanup() can still close it after the failure is
        // thrown.
        this.responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        } else {
            long contentLength = this.responseBody.contentLength();
            // The wrapper makes a body that ends before contentLength fail with an IOException;
            // OkHttp reports an unknown length as -1, which skips that check.
            this.stream = ContentLengthInputStream.obtain(this.responseBody.byteStream(), contentLength);
            return this.stream;
        }
    }

    /**
     * Returns the same stream as loadStream, typed as Object, with errors thrown to the caller
     * rather than passed to a callback.
     */
    public Object loadData(Priority priority) throws Exception {
        return loadStream(priority);
    }

    // Glide 4 的回调式加载：把 loadStream 的结果或异常交给回调
    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            callback.onDataReady(loadStream(priority));
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    private volatile Call call;
}
