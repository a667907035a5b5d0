package cn.com.brirovan.network;

import api.AccountApi;
import api.AddressApi;
import app.api.ApiService;
import api.AppService;
import api.BaseApi;
import api.CartApi;
import api.CommonApi;
import api.CouponApi;
import api.DishApi;
import api.FeedbackApi;
import api.MemberApi;
import api.MessageApi;
import api.NoticeApi;
import api.OrderApi;
import api.PayApi;
import api.SearchApi;
import api.SettingApi;
import api.ShopApi;
import api.UserApi;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.util.OkHttpManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import gsonadapter.CustomTypeAdapterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import upload.UploadApi;

public class ApiManager {
    private static AppService service;
    private CommonApi commonApi;
    private BaseApi baseApi;
    private UserApi userApi;
    private UserApi mapApi;
    private OrderApi orderApi;
    private CartApi cartApi;
    private AccountApi accountApi;
    private ApiService fileApi;
    private ShopApi shopApi;
    private DishApi dishApi;
    private SearchApi searchApi;
    private CouponApi couponApi;
    private MemberApi memberApi;
    private AddressApi addressApi;
    private SettingApi settingApi;
    private FeedbackApi feedbackApi;
    private PayApi payApi;
    private NoticeApi noticeApi;
    private MessageApi messageApi;
    private UploadApi uploadApi;

    private Retrofit retrofit;

    public ApiManager(OkHttpClient okHttpClient) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
                .create();
        retrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl(MyApp.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.d())
                .build();
    }

    private Retrofit baseUrlRetrofit;

    public ApiManager(OkHttpClient okHttpClient, String url) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
                .create();
        baseUrlRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.d())
                .build();
    }

    public static AppService getService() {
        if (service == null) {
            service = createRetrofit().create(AppService.class);
        }
        return service;
    }

    public static Retrofit createRetrofit() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new CustomTypeAdapterFactory<>())
                .create();
        return new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl(MyApp.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
    public AccountApi getAccountApi() {
        if (accountApi == null) {
            accountApi = retrofit.create(AccountApi.class);
        }
        return accountApi;
    }

    public UploadApi getUploadApi() {
        if (uploadApi == null) {
            uploadApi = baseUrlRetrofit.create(UploadApi.class);
        }
        return uploadApi;
    }

    public BaseApi getBaseApi() {
        if (baseApi == null) {
            baseApi = retrofit.create(BaseApi.class);
        }
        return baseApi;
    }

    public BaseApi getBaseApiAlt() {
        if (baseApi == null) {
            baseApi = retrofit.create(BaseApi.class);

        }
        return baseApi;
    }

    public CartApi getCartApi() {
        if (cartApi == null) {
            cartApi = retrofit.create(CartApi.class);
        }
        return cartApi;
    }

    public ApiService getFileApi() {
        if (fileApi == null) {
            fileApi = baseUrlRetrofit.create(ApiService.class);
        }
        return fileApi;
    }

    public CommonApi getCommonApi() {
        if (commonApi == null) {
            commonApi = retrofit.create(CommonApi.class);
        }
        return commonApi;
    }

    public SearchApi getSearchApi() {

        if (searchApi == null) {
            searchApi = baseUrlRetrofit.create(SearchApi.class);
        }
        return searchApi;
    }

    public PayApi getPayApi() {
        if (payApi == null) {
            payApi = baseUrlRetrofit.create(PayApi.class);
        }
        return payApi;
    }

    public CouponApi getCouponApi() {
        if (couponApi == null) {
            couponApi = baseUrlRetrofit.create(CouponApi.class);
        }
        return couponApi;
    }

    public MemberApi getMemberApi() {
        if (memberApi == null) {
            memberApi = baseUrlRetrofit.create(MemberApi.class);
        }
        return memberApi;
    }

    public AddressApi getAddressApi() {
        if (addressApi == null) {
            addressApi = baseUrlRetrofit.create(AddressApi.class);
        }
        return addressApi;
    }

    public SettingApi getSettingApi() {
        if (settingApi == null) {
            settingApi = baseUrlRetrofit.create(SettingApi.class);
        }
        return settingApi;
    }

    public FeedbackApi getFeedbackApi() {
        if (feedbackApi == null) {
            feedbackApi = baseUrlRetrofit.create(FeedbackApi.class);
        }
        return feedbackApi;
    }

    public UserApi getMapApi() {
        Retrofit mMapRetrofit = new Retrofit.Builder()
                .client(OkHttpManager.getInstance().getClient())
                .baseUrl("https://api.map.baidu.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.d())
                .build();
        if (mapApi == null) {
            mapApi = mMapRetrofit.create(UserApi.class);
        }
        return mapApi;
    }

    public UserApi getUserApi() {
        if (userApi == null) {
            userApi = retrofit.create(UserApi.class);
        }
        return userApi;
    }


    public OrderApi getOrderApi() {
        if (orderApi == null) {
            orderApi = retrofit.create(OrderApi.class);
        }
        return orderApi;
    }

    public ShopApi getShopApi() {
        if (shopApi == null) {
            shopApi = retrofit.create(ShopApi.class);
        }
        return shopApi;
    }

    public DishApi getDishApi() {
        if (dishApi == null) {
            dishApi = retrofit.create(DishApi.class);
        }
        return dishApi;
    }

    public NoticeApi getNoticeApi() {
        if (noticeApi == null) {
            noticeApi = baseUrlRetrofit.create(NoticeApi.class);
        }
        return noticeApi;
    }

    public MessageApi getMessageApi() {
        if (messageApi == null) {
            messageApi = baseUrlRetrofit.create(MessageApi.class);
        }
        return messageApi;
    }
}
