/*
 * Declares the Retrofit calls for the points gift shop: gift detail, points and stock, order
 * locking, exchange records and the product list. getGiftRecords and getPointsMallProducts send
 * their map as query parameters and get a List back; the other three post it as form fields and
 * get a single bean.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.GiftDetails;
import cn.com.brirovan.bean.GiftRecordBean;
import cn.com.brirovan.bean.IntergralStockBean;
import cn.com.brirovan.bean.LockData;
import cn.com.brirovan.bean.PointsMallBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Every method takes one string map that Retrofit turns into fields or query parameters, and
 * returns an RxJava 1 Observable of BaseModel.
 */
public interface GiftApi {
    //礼品详情
    @FormUrlEncoded
    @POST("gift/detail")
    Observable<BaseModel<GiftDetails>> getGiftDetails(@FieldMap Map<String, String> params);

    @POST("gift/intergral_stock")
    @FormUrlEncoded
    Observable<BaseModel<IntergralStockBean>> getIntegralStock(@FieldMap Map<String, String> params);
    @POST("gift/lock_order")
    @FormUrlEncoded
    Observable<BaseModel<LockData>> lockGoods(@FieldMap Map<String, String> params);
    /**
     * This is the only GET call here, and the records come back as a bare List.
     */
    @GET("gift/exchange_record")
    Observable<BaseModel<List<GiftRecordBean>>> getGiftRecords(@QueryMap Map<String,String> params);

    //积分商城商品列表
    @GET("gift/list")
    Observable<BaseModel<List<PointsMallBean.PointsMallProduct>>> getPointsMallProducts(@QueryMap Map<String, String> params);
}
