/*
 * Builds Retrofit clients that use Gson with CustomTypeAdapterFactory and an RxJava call adapter,
 * then creates typed service proxies from them and caches each one. A static path through
 * getService and createRetrofit keeps one ApiService for the app base URL. Each instance holds one
 * of two Retrofits, depending on the constructor: retrofit for the base URL from MyApp, or
 * baseUrlRetrofit for a URL the caller supplies. Each getter creates its proxy on the first call
 * and returns the same object after that. Every client takes its HTTP client from the
 * OkHttpManager singleton.
 */
package cn.com.brirovan.network;

import app.api.AccountApi;
import app.api.ApiService;
import app.api.DynamicsApi;
import app.api.FoodApi;
import app.api.GiftApi;
import app.api.GiftOrderApi;
import app.api.HomeApi;
import app.api.LiveApi;
import app.api.LiveRoomApi;
import app.api.MineApi;
import app.api.NewsApi;
import app.api.UserSettingApi;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.util.OkHttpManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;


public class ApiManager {
    /**
     * Shared across the process by getService; it is filled on the first call and no code here
     * resets it, so that proxy keeps the base URL that was read at the moment it was created.
     */
    private static ApiService service;
    /**
     * Per-instance proxy caches. Several of them hold separate proxies of the same ApiService
     * interface and differ only in which Retrofit created them.
     */
    private ApiService commonApi;
    private ApiService baseApi;
    private ApiService userApi;
    private ApiService mapApi;
    private ApiService orderApi;
    private ApiService cartApi;
    private AccountApi accountApi;
    private ApiService fileApi;
    private ApiService shopApi;
    private ApiService dishApi;
    private ApiService searchApi;
    private ApiService couponApi;
    private ApiService memberApi;
    private ApiService addressApi;
    private ApiService settingApi;
    private ApiService feedbackApi;
    private ApiService payApi;
    private ApiService noticeApi;
    private ApiService messageApi;
    private ApiService uploadApi;

    /**
     * Set only by the one-argument constructor; the two-argument constructor leaves it null.
     */
    private Retrofit retrofit;

    /**
     * Reads the base URL from MyApp once, here. The getters that call retrofit directly depend on
     * an instance built by this constructor.
     */
    public ApiManager(OkHttpClient okHttpClient) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
                .create();
        retrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl(MyApp.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Set only by the two-argument constructor, so any one instance has exactly one of retrofit
     * and baseUrlRetrofit that is not null.
     */
    private Retrofit baseUrlRetrofit;

    /**
     * Uses the same converter and adapter setup as the other constructor but targets url. Retrofit
     * rejects a base URL whose path does not end in a slash.
     */
    public ApiManager(OkHttpClient okHttpClient, String url) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
                .create();
        baseUrlRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * On the first call, creates the proxy through createRetrofit; every later call returns that
     * cached proxy.
     */
    public static ApiService getService() {
        if (service == null) {
            service = createRetrofit().create(ApiService.class);
        }
        return service;
    }

    /**
     * Builds a new Retrofit on every call, set up the same way as the one-argument constructor;
     * only getService keeps its result.
     */
    public static Retrofit createRetrofit() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
                .create();
        return new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl(MyApp.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * Calls retrofit directly, so it relies on an instance built by the one-argument constructor.
     */
    public AccountApi getAccountApi() {
        if (accountApi == null) {
            accountApi = retrofit.create(AccountApi.class);
        }
        return accountApi;
    }

    /**
     * Draws on baseUrlRetrofit, which only the two-argument constructor sets.
     */
    public ApiService getUploadApi() {
        if (uploadApi == null) {
            uploadApi = baseUrlRetrofit.create(ApiService.class);
        }
        return uploadApi;
    }

    /**
     * Draws on retrofit, which only the one-argument constructor sets.
     */
    public ApiService getBaseApi() {
        if (baseApi == null) {
            baseApi = retrofit.create(ApiService.class);
        }
        return baseApi;
    }

    /**
     * Shares the baseApi field with getBaseApi, so the two methods return the same proxy.
     */
    public ApiService getBaseApiAlt() {
        if (baseApi == null) {
            baseApi = retrofit.create(ApiService.class);

        }
        return baseApi;
    }

    /**
     * cartApi and commonApi are further ApiService proxies from retrofit, each cached in its own
     * field.
     */
    public ApiService getCartApi() {
        if (cartApi == null) {
            cartApi = retrofit.create(ApiService.class);
        }
        return cartApi;
    }

    /**
     * fileApi is an ApiService proxy from baseUrlRetrofit, kept apart from uploadApi even though
     * both come from the same Retrofit.
     */
    public ApiService getFileApi() {
        if (fileApi == null) {
            fileApi = baseUrlRetrofit.create(ApiService.class);
        }
        return fileApi;
    }

    public ApiService getCommonApi() {
        if (commonApi == null) {
            commonApi = retrofit.create(ApiService.class);
        }
        return commonApi;
    }

    /**
     * This getter and the ones that follow, through getFeedbackApi, each cache a separate
     * ApiService proxy built from baseUrlRetrofit.
     */
    public ApiService getSearchApi() {

        if (searchApi == null) {
            searchApi = baseUrlRetrofit.create(ApiService.class);
        }
        return searchApi;
    }

    public ApiService getPayApi() {
        if (payApi == null) {
            payApi = baseUrlRetrofit.create(ApiService.class);
        }
        return payApi;
    }

    public ApiService getCouponApi() {
        if (couponApi == null) {
            couponApi = baseUrlRetrofit.create(ApiService.class);
        }
        return couponApi;
    }

    public ApiService getMemberApi() {
        if (memberApi == null) {
            memberApi = baseUrlRetrofit.create(ApiService.class);
        }
        return memberApi;
    }

    public ApiService getAddressApi() {
        if (addressApi == null) {
            addressApi = baseUrlRetrofit.create(ApiService.class);
        }
        return addressApi;
    }

    public ApiService getSettingApi() {
        if (settingApi == null) {
            settingApi = baseUrlRetrofit.create(ApiService.class);
        }
        return settingApi;
    }

    public ApiService getFeedbackApi() {
        if (feedbackApi == null) {
            feedbackApi = baseUrlRetrofit.create(ApiService.class);
        }
        return feedbackApi;
    }

    /**
     * Targets a fixed map-service host and uses a plain Gson converter without
     * CustomTypeAdapterFactory; the proxy from the first call is the one that gets cached.
     */
    public ApiService getMapApi() {
        Retrofit mMapRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl("https://api.map.baidu.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        if (mapApi == null) {
            mapApi = mMapRetrofit.create(ApiService.class);
        }
        return mapApi;
    }

    /**
     * userApi, orderApi, shopApi and dishApi are each separate ApiService proxies built from
     * retrofit.
     */
    public ApiService getUserApi() {
        if (userApi == null) {
            userApi = retrofit.create(ApiService.class);
        }
        return userApi;
    }


    public ApiService getOrderApi() {
        if (orderApi == null) {
            orderApi = retrofit.create(ApiService.class);
        }
        return orderApi;
    }

    public ApiService getShopApi() {
        if (shopApi == null) {
            shopApi = retrofit.create(ApiService.class);
        }
        return shopApi;
    }

    public ApiService getDishApi() {
        if (dishApi == null) {
            dishApi = retrofit.create(ApiService.class);
        }
        return dishApi;
    }

    /**
     * noticeApi and messageApi are built from baseUrlRetrofit.
     */
    public ApiService getNoticeApi() {
        if (noticeApi == null) {
            noticeApi = baseUrlRetrofit.create(ApiService.class);
        }
        return noticeApi;
    }

    public ApiService getMessageApi() {
        if (messageApi == null) {
            messageApi = baseUrlRetrofit.create(ApiService.class);
        }
        return messageApi;
    }

    /**
     * Caches for the getters below. These build from whichever Retrofit the instance holds.
     */
    private ApiService api;
    private DynamicsApi dynamicsApi;
    private FoodApi foodApi;
    private GiftApi giftApi;
    private GiftOrderApi giftOrderApi;
    private HomeApi homeApi;
    private LiveApi liveApi;
    private LiveRoomApi liveRoomApi;
    private MineApi mineApi;
    private NewsApi newsApi;
    private UserSettingApi userSettingApi;

    /**
     * Picks retrofit when this instance has it and otherwise falls back to baseUrlRetrofit, so the
     * getters below work with either constructor.
     */
    private Retrofit apiRetrofit() {
        return retrofit != null ? retrofit : baseUrlRetrofit;
    }

    /**
     * 调用方统一从这里取接口服务.
     */
    public ApiService getApi() {
        // Created on first use through apiRetrofit(), so it targets either the app base URL or the
        // constructor's url, depending on how this instance was built.
        if (api == null) {
            api = apiRetrofit().create(ApiService.class);
        }
        return api;
    }

    /**
     * Follows the same lazy pattern as getApi for the DynamicsApi interface; each remaining getter
     * does the same for its own interface.
     */
    public DynamicsApi getDynamicsApi() {
        if (dynamicsApi == null) {
            dynamicsApi = apiRetrofit().create(DynamicsApi.class);
        }
        return dynamicsApi;
    }

    public FoodApi getFoodApi() {
        if (foodApi == null) {
            foodApi = apiRetrofit().create(FoodApi.class);
        }
        return foodApi;
    }

    public GiftApi getGiftApi() {
        if (giftApi == null) {
            giftApi = apiRetrofit().create(GiftApi.class);
        }
        return giftApi;
    }

    public GiftOrderApi getGiftOrderApi() {
        if (giftOrderApi == null) {
            giftOrderApi = apiRetrofit().create(GiftOrderApi.class);
        }
        return giftOrderApi;
    }

    public HomeApi getHomeApi() {
        if (homeApi == null) {
            homeApi = apiRetrofit().create(HomeApi.class);
        }
        return homeApi;
    }

    public LiveApi getLiveApi() {
        if (liveApi == null) {
            liveApi = apiRetrofit().create(LiveApi.class);
        }
        return liveApi;
    }

    public LiveRoomApi getLiveRoomApi() {
        if (liveRoomApi == null) {
            liveRoomApi = apiRetrofit().create(LiveRoomApi.class);
        }
        return liveRoomApi;
    }

    public MineApi getMineApi() {
        if (mineApi == null) {
            mineApi = apiRetrofit().create(MineApi.class);
        }
        return mineApi;
    }

    public NewsApi getNewsApi() {
        if (newsApi == null) {
            newsApi = apiRetrofit().create(NewsApi.class);
        }
        return newsApi;
    }

    public UserSettingApi getUserSettingApi() {
        if (userSettingApi == null) {
            userSettingApi = apiRetrofit().create(UserSettingApi.class);
        }
        return userSettingApi;
    }
}
