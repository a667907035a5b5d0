/*
 * Application class that prepares the process at launch and then acts as a global store for user,
 * session, device and URL data. onCreate runs in order: it sets instance and appContext, reads
 * screen density, initializes MMKV and migrates older SharedPreferences, loads the cached user,
 * builds the cookie jar and the two ApiManager clients, and runs third-party setup only once the
 * stored privateShow flag is false. Most static fields, such as userInfo, density and appContext,
 * hold values only after onCreate has run. Base URLs come from system properties and fall back to
 * BuildConfig.
 */
package cn.com.brirovan;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.bean.WebZipBean;
import cn.com.brirovan.customview.SmartFooter;
import cn.com.brirovan.customview.SmartHeader;
import cn.com.brirovan.event.UpdateUserDataEvent;
import cn.com.brirovan.fucation.util.ThirdPartyInit;
import cn.com.brirovan.model.FoodPicState;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ApiManager;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ChatRoomManager;
import cn.com.brirovan.util.GlideImageLoader;
import cn.com.brirovan.util.UuidOaidController;

import com.bumptech.glide.Glide;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.mob.MobSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.util.ArrayList;
import java.util.List;

import manager.ActivityStack;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyApp extends MultiDexApplication {
    /**
     * Loaded from CacheHelper in onCreate and reloaded by resetState; getCurrentUid reads it.
     */
    public static UserInfoBean userInfo;
    /**
     * Set in onCreate; onListScrolling and onListScrollIdle call it, so they rely on onCreate
     * having run.
     */
    public static GlideImageLoader appHelper;
    /**
     * The recipe the recipe screen shows, its id and name.
     */
    public static String currentFoodId;
    public static String currentFoodName;
    /**
     * Loaded in onCreate, saved by refreshUserData, reloaded by resetState.
     */
    public static UserCenterData userCenterData;
    private static Context appContext;
    /**
     * Set once in onCreate; dpToPx and dpToPxF multiply by it.
     */
    private static float density;

    /**
     * Reset to an empty string on each onCreate; setSessionId replaces it.
     */
    private static String sessionId;

    private static String deviceName;

    public static final String VERSION_CODE_A = "357";
    public static final String VERSION_CODE_B = "358";
    public static final String VERSION_CODE_C = "360";
    /**
     * Both clients are built in onCreate; altApiClient receives the URL string getApiBaseUrlAlt
     * returns at that moment.
     */
    public static ApiManager mainApiClient;
    public static ApiManager altApiClient;
    /**
     * BuildConfig defaults: getBaseUrl, getApiBaseUrlAlt and getH5Url fall back to these, while
     * getApiBaseUrl returns API_BASE_URL without reading any property.
     */
    private static final String API_BASE_URL = BuildConfig.API_BASE_URL;
    private static final String API_BASE_URL_ALT = BuildConfig.API_BASE_URL_ALT;
    private static final String H5_BASE_URL = BuildConfig.H5_BASE_URL;
    /**
     * 系统属性可把接口和 H5 地址指向别的服务器 (如本机的测试服务), 未设置时用 BuildConfig 的地址.
     */
    public static final String PROP_BASE_URL = "brirovan.baseUrl";
    /**
     * Key that overrides getH5Url; the property is read on every call, so a value set later takes
     * effect on the next call.
     */
    public static final String PROP_H5_URL = "brirovan.h5Url";


    static {
        // Runs once when MyApp loads at process start, before any SmartRefreshLayout exists, so
        // layouts without their own header or footer get a SmartHeader and a SmartFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createSmartHeader(context, layout));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createSmartFooter(context, layout));
    }

    /**
     * Built in onCreate over SharedPrefsCookiePersistor, so cookies survive restarts; syncCookies
     * copies them into the WebView.
     */
    private PersistentCookieJar cookieJar;
    public String thirdPartyId;
    /**
     * Defaults to "1"; getLanguage also returns "1" when it has been set to null or empty.
     */
    public String language = "1";
    /**
     * These public fields can be read and written directly or through their getters and setters;
     * both paths reach the same field.
     */
    public TokenBean token;
    public String tokenType;
    public String contactUrl;
    public String aboutUrl;
    public String regionCode;
    /**
     * Empty until setDeviceId is called; getAppDeviceId and getUuid return it.
     */
    private String deviceId = "";
    public String appChannel;

    /**
     * Returns an empty string, never null, when no user is loaded or the uid is empty.
     */
    public static String getCurrentUid() {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid())) {
            return userInfo.getUid();
        }
        return "";
    }

    /**
     * Reads versionName of the installed package through getInstance; if PackageManager throws, it
     * prints the stack trace and returns a fixed fallback string.
     */
    public static String getVersionName() {
        try {
            return getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "3.8.50";
        }
    }

    /**
     * Both lists start empty in onCreate; the setters replace the whole list, and the getters
     * return the stored object itself.
     */
    private ArrayList<PicCompress> picCompresses;
    private ArrayList<FoodPicState> foodPicStates;
    private String subChannel = "";

    /**
     * Set to this app in onCreate and returned by getInstance.
     */
    protected static MyApp instance = null;
    private long startTime;
    private DisplayMetrics displayMetrics = null;
    public AlertBox alertBox;
    /**
     * The publish screen's backgrounds, from the web config (SessionHelper.fetchWebZip).
     */
    public WebZipBean.UploadBg uploadConfig;
    /**
     * Starts at 5; setRetryCount stores any int as given.
     */
    private int retryCount = 5;
    private String deviceModel;
    private long serverTime;//服务器时间
    private long lastErrorToastTime;
    public String locale;

    /**
     * Keeps activityCount equal to the number of activities between onStart and onStop: A starts
     * (1), B starts (2), A stops (1). The other callbacks do nothing.
     */
    private class ActivityCountingCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(
                @NonNull Activity activity,
                @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            activityCount++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(
                @NonNull Activity activity,
                @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    /**
     * SmartRefreshLayout calls this for each layout that needs a default header.
     */
    private static RefreshHeader createSmartHeader(Context context, RefreshLayout layout) {
        SmartHeader header = new SmartHeader(context);
        return header;
    }

    private static RefreshFooter createSmartFooter(Context context, RefreshLayout layout) {
        SmartFooter smartFooter = new SmartFooter(context);
        return smartFooter;
    }


    /**
     * 刷新user 中相关数据
     */
    public static void refreshUserData() {
        // The cache is written before the event is posted, so it already holds the new data when
        // any subscriber is notified.
        CacheHelper.saveUserCenterData(MyApp.userCenterData);
        com.android.rxbus.RxBus.getInstance().post(new UpdateUserDataEvent());
    }

    /**
     * 使用新的mmkv替代sharepreference, 需要将某个sharepreference的存储情况迁移到新的mmkv中
     */
    private void importLegacyPreferences() {
        SharedPreferences configPrefs = getSharedPreferences("config", Context.MODE_PRIVATE);
        MMKV configMMKV = MMKV.mmkvWithID("config");
        // Copies every key into the MMKV store of the same ID, so code opening MMKV by that name
        // finds the migrated values.
        configMMKV.importFromSharedPreferences(configPrefs);
        // Clearing the old file means later launches import nothing, leaving MMKV data written
        // since then intact.
        configPrefs.edit().clear().apply();

        SharedPreferences userCenterPrefs = getSharedPreferences("usercenterJson", Context.MODE_PRIVATE);
        MMKV userCenterMMKV = MMKV.mmkvWithID("usercenterJson");
        userCenterMMKV.importFromSharedPreferences(userCenterPrefs);
        userCenterPrefs.edit().clear().apply();

        SharedPreferences userPrefs = getSharedPreferences("userJson", Context.MODE_PRIVATE);
        MMKV userMMKV = MMKV.mmkvWithID("userJson");
        userMMKV.importFromSharedPreferences(userPrefs);
        userPrefs.edit().clear().apply();

        // The store names, "newdrafs" included, must match the old file names exactly or nothing
        // is imported.
        SharedPreferences newDraftsPrefs = getSharedPreferences("newdrafs", Context.MODE_PRIVATE);
        MMKV newDraftsMMKV = MMKV.mmkvWithID("newdrafs");
        newDraftsMMKV.importFromSharedPreferences(newDraftsPrefs);
        newDraftsPrefs.edit().clear().apply();

        SharedPreferences airPanelPrefs = getSharedPreferences("AirPanel.sp", Context.MODE_PRIVATE);
        MMKV airPanelMMKV = MMKV.mmkvWithID("AirPanel.sp");
        airPanelMMKV.importFromSharedPreferences(airPanelPrefs);
        airPanelPrefs.edit().clear().apply();
    }

    public static void saveUserInfo(String oldInfo) {
        // Writes the static userInfo through CacheHelper.
        CacheHelper.saveUserInfo(MyApp.userInfo);
    }

    public static void setDeviceName(String deviceName) {
        MyApp.deviceName = deviceName;
    }

    public static void setSessionId(String sessionId) {
        MyApp.sessionId = sessionId;
    }

    private void initAutoSize() {
        // Sets up AutoSize for every process, lets fragments take part in its adaptation, ignores
        // the system font scale and keeps dp as a supported unit.
        AutoSize.initCompatMultiProcess(this);//初始化AutoSize分辨率属性
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(true);
    }

    /**
     * 列表停止滚动: 恢复图片加载
     */
    public static void onListScrollIdle() {
        appHelper.resumeRequests();
    }

    /**
     * 列表滚动中 (拖动或惯性): 暂停图片加载
     */
    public static void onListScrolling() {
        appHelper.pauseRequests();
    }

    /**
     * 拍照头像的保存路径
     */
    public static String getPhotoPath() {
        // The same cache-directory file on every call, so each new photo overwrites the last;
        // appContext must be set by onCreate first.
        return new java.io.File(appContext.getCacheDir(), "photo.jpg").getAbsolutePath();
    }

    /**
     * dp转像素
     */
    public static int dpToPx(int dp) {
        // Adds 0.5 and truncates, rounding half up for non-negative input: 10 dp at density 2.75
        // gives 27.5 + 0.5, so 28.
        return (int) (dp * density + 0.5f);
    }

    public static float dpToPxF(float dp) {
        // Keeps the fraction but still adds 0.5: at density 2.75, 10 dp gives 28.0 and 3 dp gives
        // 8.75.
        return dp * density + 0.5f;
    }

    /**
     * Returns the object onCreate stored in instance, which is how getVersionName and syncCookies
     * reach the app.
     */
    public static MyApp getInstance() {
        if (instance != null && instance instanceof MyApp) {
            return MyApp.instance;
        } else {
            instance = new MyApp();
            instance.onCreate();
            return instance;
        }
    }

    /**
     * Copies the cookies the OkHttp jar holds for url into the WebView CookieManager. A null or
     * empty url returns before anything changes; a url HttpUrl can't parse still clears the
     * WebView cookies but copies none.
     */
    public static void syncCookies(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        CookieSyncManager.createInstance(context);
        // step 1
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Removes the WebView's cookies for every site, not only for url, before copying.
        cookieManager.removeAllCookie();//遍历本地cookie下来的结果, 将每个条目赋值给webview
        // step 2 sync cookies from okhttpclient to webframework
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            List<Cookie> cookies = MyApp.getInstance()
                    .getCookieJar()
                    .loadForRequest(HttpUrl.parse(url));
            StringBuilder sbCookie = new StringBuilder();
            if (cookies != null) {
                for (Cookie cookie : cookies) {
                    String cookieName = cookie.name();
                    String cookieValue = cookie.value();
                    // Cookies with an empty name or value are skipped; for a=1 and b=2 the builder
                    // holds "a=1;b=2;", which the split turns back into two entries, each set on
                    // url.
                    if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                        sbCookie.append(cookieName);
                        sbCookie.append("=");
                        sbCookie.append(cookieValue);
                        sbCookie.append(";");
                    }
                }
            }
            String[] cookieStrs = sbCookie.toString().split(";");
            if (cookieStrs != null) {
                for (String cookieStr : cookieStrs) {
                    cookieManager.setCookie(url, cookieStr);
                }
            }
        }
        // step 3: sync
        CookieSyncManager.getInstance().sync();
    }

    public static String getDeviceName() {
        return deviceName;
    }

    private int activityCount = 0;

    public static Context getAppContext() {
        return MyApp.appContext;
    }

    /**
     * Looks for this process's pid among the running app processes; returns null if
     * ActivityManager or its list is null, or if no entry matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null && mActivityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess :
                    mActivityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        return null;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public int getScreenHeight() {
        // Fetches DisplayMetrics from resources only the first time; after that the cached object,
        // or the one passed to setDisplayMetrics, is used.
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        if (displayMetrics == null) {
            setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }

    private com.danikula.videocache.HttpProxyCacheServer videoProxy;

    /**
     * The app's one video cache proxy, made on first use.
     */
    public static com.danikula.videocache.HttpProxyCacheServer getVideoProxy(Context context) {
        // The cast requires the application context to be a MyApp; the proxy is made on the first
        // call, kept on the app, and the same one is returned afterwards.
        MyApp app = (MyApp) context.getApplicationContext();
        if (app.videoProxy == null) {
            app.videoProxy = new com.danikula.videocache.HttpProxyCacheServer(app);
        }
        return app.videoProxy;
    }

    public int getActivityCount() {
        return activityCount;
    }

    /**
     * Returns what setDeviceModel stored; both methods use the deviceModel field.
     */
    public String getAppToken() {
        return deviceModel;
    }

    /*
     * Get difference between server time and local time, if the difference less than 10sec, taking it as equal.
     * local_time :1111 server_time :2222 diff_time :1111
     * server_time = local_time + diff_time
     */
    public long getServerTimeOffset() {
        // Magnitudes under 10000 count as no difference: 9000 or -9000 give 0, and 12000 gives
        // 12000.
        if (Math.abs(serverTime) < 10000) {
            return 0;
        } else {
            return serverTime;
        }

    }

    /**
     * 获取本地时间+服务器时间差值
     */
    public Long getServerTime() {
        // Returns the stored value boxed, without getServerTimeOffset's threshold.
        return serverTime;
    }

    public TokenBean getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getLocale() {
        return locale;
    }

    public ArrayList<FoodPicState> getFoodPicStates() {
        return foodPicStates;
    }

    public void setAlertBox(AlertBox alertBox) {
        this.alertBox = alertBox;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Replaces the metrics the screen-size getters use; passing null makes the next call reload
     * them from resources.
     */
    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setContactUrl(String contactUrl) {
        this.contactUrl = contactUrl;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPicCompresses(ArrayList<PicCompress> picCompresses) {
        this.picCompresses = picCompresses;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setRegionCode(String regionCode) {
        // Null and empty both become an empty string, so this setter never leaves the field null.
        if (TextUtils.isEmpty(regionCode)) {
            this.regionCode = "";
        } else {
            this.regionCode = regionCode;
        }
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setDeviceModel(String appToken) {
        this.deviceModel = appToken;
    }

    public AlertBox getAlertBox() {
        return alertBox;
    }

    /**
     * Stored as given; getServerTimeOffset and getServerTime read it.
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getLanguage() {
        return TextUtils.isEmpty(language) ? "1" : language;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setFoodPicStates(ArrayList<FoodPicState> states) {
        this.foodPicStates = states;
    }

    public PersistentCookieJar getCookieJar() {
        return cookieJar;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Touching Glide here makes it set itself up at launch rather than on the first image
        // load.
        Glide.with(this);
        initAutoSize();
        // Application.onCreate runs before any activity starts, so activityCount begins correctly
        // at 0.
        registerActivityLifecycleCallbacks(new ActivityCountingCallbacks());
        RxFFmpegInvoke.getInstance().setDebug(true);
        // From here on getInstance, getAppContext and getContext return this app; the density read
        // and the cookie jar below need appContext.
        instance = this;
        appContext = getApplicationContext();
        startTime = 0;
        density = appContext.getResources().getDisplayMetrics().density;
        // MMKV must be initialized before importLegacyPreferences opens stores by ID.
        MMKV.initialize(this);
        importLegacyPreferences();
        // setRegionCode turns a missing stored region into an empty string.
        setRegionCode(CacheHelper.getString(this, "Region", ""));
        userInfo = CacheHelper.getUserInfo();
        userCenterData = CacheHelper.getUserCenterData();
        sessionId = "";
        cookieJar = new PersistentCookieJar(
                new SetCookieCache(),
                new SharedPrefsCookiePersistor(appContext));
        mainApiClient = new ApiManager(null);
        // Uses the brirovan.baseUrl property if it is set at this moment, otherwise BuildConfig's
        // alternate URL.
        altApiClient = new ApiManager(null, getApiBaseUrlAlt());
        appHelper = new GlideImageLoader(this, null);
        // 融云聊天室 (直播间): message types and their chat list views; the app key is not in the code here
        ChatRoomManager.init(appContext, "");

        // New empty lists on every launch; nothing is restored from storage.
        picCompresses = new ArrayList();
        foodPicStates = new ArrayList();
        // privateShow defaults to true, so push, crash report and share setup are skipped until
        // the flag has been stored as false.
        if (!CacheHelper.getBoolean(appContext, "privateShow", true)) {
            ThirdPartyInit.Companion companion = ThirdPartyInit.Companion;
            companion.initPushAndCrashReport();
            // The policy grant is submitted only when MobSDK.isAuth() returns 0, and always before
            // initShareSdk.
            if (MobSDK.isAuth() == 0) {
                MobSDK.submitPolicyGrantResult(new UuidOaidController(), true);
            }
            companion.initShareSdk();
        }

        //Android版本不低于28的WebView处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this); // 获取进程名
            String packageName = getPackageName();     // 获取当前包名

            // Since API 28 several processes can't share one WebView data directory, so each
            // non-main process gets its own name as a suffix; the main process, or one whose name
            // isn't found, keeps the default.
            if (packageName.equals(processName) || processName == null) {
                // 不处理主进程
            } else {
                // 不同进程，使用进程名后缀区分 WebView 数据目录
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Not named getDeviceId: Context.getDeviceId() (API 34) has that name with an int result.
     */
    public String getAppDeviceId() {
        return this.deviceId;
    }

    public String getContactUrl() {
        return this.contactUrl;
    }

    public String getSubChannel() {
        return this.subChannel;
    }

    public long getStartTime() {
        return startTime;
    }

    public ArrayList<PicCompress> getPicCompresses() {
        return picCompresses;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public WebZipBean.UploadBg getUploadConfig() {
        return uploadConfig;
    }

    /**
     * Points the API at another host: getBaseUrl reads it from here on.
     */
    public static void setHost(String url) {
        // The property is also read by getApiBaseUrlAlt, but not by getApiBaseUrl or by the URL
        // altApiClient was built with.
        System.setProperty(PROP_BASE_URL, url);
    }

    /**
     * Forgets the signed-in user as logging out does: the user caches are cleared and the user is read back from them.
     */
    public static void resetState() {
        // Clearing comes first, so the statics below are refilled from the emptied caches instead
        // of keeping the old user.
        CacheHelper.clearUserCenterCache();
        CacheHelper.clearUserCache();
        userInfo = CacheHelper.getUserInfo();
        userCenterData = CacheHelper.getUserCenterData();
    }

    public void exitApp() {
        // Only finishes the activities ActivityStack holds.
        ActivityStack.getInstance().finishAllActivity();
    }

    public String getRegionCode() {
        // Guards again because regionCode is public and may be set without setRegionCode; null
        // becomes an empty string.
        if (TextUtils.isEmpty(regionCode)) {
            return "";
        } else {
            return regionCode;
        }
    }

    public static String getApiBaseUrl() {
        // Always the BuildConfig URL; unlike getBaseUrl it ignores brirovan.baseUrl.
        return API_BASE_URL;
    }

    public static String getApiBaseUrlAlt() {
        // Reads the same property as getBaseUrl but falls back to the alternate BuildConfig URL.
        return System.getProperty(PROP_BASE_URL, API_BASE_URL_ALT);
    }

    /**
     * 接口地址: 系统属性 brirovan.baseUrl, 未设置时为 BuildConfig.API_BASE_URL.
     */
    public static String getBaseUrl() {
        return System.getProperty(PROP_BASE_URL, API_BASE_URL);
    }

    public static String getApiUrl() {
        // Same result as getBaseUrl.
        return getBaseUrl();
    }

    /**
     * H5 页面地址: 系统属性 brirovan.h5Url, 未设置时为 BuildConfig.H5_BASE_URL.
     */
    public static String getH5Url() {
        return System.getProperty(PROP_H5_URL, H5_BASE_URL);
    }

    public static String getOfflineBaseUrl() {
        // Same result as getH5Url.
        return getH5Url();
    }

    public static Context getContext() {
        // Same field as getAppContext; null until onCreate runs.
        return MyApp.appContext;
    }

    public String getRegion() {
        // Same result as getRegionCode: never null.
        return getRegionCode();
    }

    public String getUuid() {
        // Same result as getAppDeviceId.
        return getAppDeviceId();
    }

    /**
     * 推送 (个推) 的 client id, 由推送服务回调写入; 未注册时为 null.
     */
    public String mGetuiClientId;

    /**
     * 登录会话数据, 退出登录时清空.
     */
    public Object sessionData;

    public void setPushClientId(String clientId) {
        this.mGetuiClientId = clientId;
    }

    public long getLastErrorToastTime() {
        return lastErrorToastTime;
    }

    public void setLastErrorToastTime(long lastErrorToastTime) {
        this.lastErrorToastTime = lastErrorToastTime;
    }

    /**
     * 等待上报转发的分享, 上报时清空.
     */
    private Object pendingShare;

    public void setPendingShare(Object pendingShare) {
        // Held until onForwarded sets it back to null.
        this.pendingShare = pendingShare;
    }

    /**
     * 转发已上报到服务器 (ShareUtil.forwardContent 的回调), 没有别的要保存.
     */
    public void onForwarded() {
        this.pendingShare = null;
    }

    /**
     * 当前页面挂起的回调 (直播详情页退出时清空).
     */
    private Object currentCallback;

    public Object getCurrentCallback() {
        return currentCallback;
    }

    public void setCurrentCallback(Object currentCallback) {
        this.currentCallback = currentCallback;
    }
}
