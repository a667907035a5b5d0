/*
 * Holds one shared OkHttpClient for the app, built lazily by the first getInstance call. The
 * constructor sets 20-second read, write and connect timeouts, the app's cookie jar and the Glide
 * progress network interceptor. It also adds an application interceptor that stamps every request
 * with app, device, network and auth headers. Those values are read per request, so a new auth
 * token or network state shows up on the next call.
 */
package cn.com.brirovan.util;

import android.os.Build;
import android.webkit.WebSettings;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.listener.OkHttpProgressGlideModule;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {

    private static final long READ_TIMEOUT = 20 * 1000L;
    private static final long WRITE_TIMEOUT = 20 * 1000L;
    private static final long CONNECT_TIMEOUT = 20 * 1000L;
    private static final long CACHE_SIZE = 20 * 1024 * 1024;// 缓存Size
    private static final int CACHE_MAX_AGE = 60 * 60 * 24 * 7; // 缓存有效期7 day


    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile OkHttpManager instance;

    private OkHttpClient client;
    private MyApp app;//将上下文对象保存到自定义的Application对象中

    private OkHttpManager() {
        app = MyApp.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.cookieJar(app.getCookieJar());
        /**
         * 添加网络拦截器，监听Glide图片加载进度
         */
        builder.addNetworkInterceptor(OkHttpProgressGlideModule.progressInterceptor(
                new OkHttpProgressGlideModule.ProgressListener()));

        // 添加拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //获取wifi状态,运营商
                ListItem getListItem = ListItem.getInstance(app);
                // The Wifi header is "1" only when getNetworkType returns 1, otherwise "0".
                int wifiStatus = getListItem.getNetworkType();
                String carrierName = getListItem.getCarrierName();

                // addHeader appends, so headers already on the request stay beside these; only
                // User-Agent is removed first, so a single value, the WebView default user agent,
                // is sent.
                Request request = chain.request().newBuilder()
                        .addHeader("HTTP_VERSION", MyApp.getVersionName())
                        .addHeader("VERSION", MyApp.getVersionName())
                        .addHeader("LANG", LanguageUtil.getLocaleLanguage())
                        .addHeader("width", app.getScreenWidth() + "")
                        .addHeader("height", app.getScreenHeight() + "")
                        .addHeader("UUID", app.getUuid())
                        .addHeader("Unique-Id", app.getUuid())
                        .addHeader("Authorization", "Bearer " + MyApp.userInfo.getAuth_token())
                        .addHeader("Os", "Android")
                        .addHeader("Os-Version", Build.VERSION.RELEASE == null ? "UNKNOWN" : Build.VERSION.RELEASE)
                        .addHeader("Manufacturer", Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER)
                        .addHeader("Model", Build.MODEL == null ? "UNKNOWN" : Build.MODEL)
                        .removeHeader("User-Agent")//添加真实的UA
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(app))
                        .addHeader("Wifi", wifiStatus == 1 ? "1" : "0")
                        .addHeader("Carrier", carrierName)
                        .build();

                return chain.proceed(request);
            }
        });

        client = builder.build();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    // The first caller returns from inside the lock with the value it has just
                    // assigned.
                    return instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    private static void logMessage(String message){
        LogUtil.logWithTag("OkHttp", "OkHttp====Message:" + message);
    }

    public OkHttpClient getClient() {
        return client;
    }
}
