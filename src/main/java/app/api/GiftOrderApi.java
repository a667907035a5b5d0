/*
 * Declares the Retrofit calls for gift exchange orders and points rewards: exchanging a gift,
 * submitting its delivery address, reading an order, reading the points task center, drawing
 * points and reporting time spent watching a live stream. GET calls send query parameters, POST
 * calls send form fields, and each result is an RxJava 1 Observable of BaseModel.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.GiftOrderInfo;
import cn.com.brirovan.bean.IntegralBean;
import cn.com.brirovan.bean.IntegralMsgBean;
import cn.com.brirovan.bean.LiveIntegralMsg;
import cn.com.brirovan.fucation.bean.GiftExchangeBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface GiftOrderApi {

    @FormUrlEncoded
    @POST("gift/exchange")
    Observable<BaseModel<GiftExchangeBean>> exchangeGift(@FieldMap Map<String, String> params);


    /**
     * Returns the same GiftExchangeBean payload type as exchangeGift.
     */
    @POST("gift/submit_gift_order")
    @FormUrlEncoded
    Observable<BaseModel<GiftExchangeBean>> submitGiftAddress(@FieldMap Map<String, String> params);


    @GET("api/order/detail")
    Observable<BaseModel<GiftOrderInfo>> getOrderInfo(@QueryMap Map<String, String> params);

    @GET("integral/task_center")
    Observable<BaseModel<IntegralBean>> getIntegralInfo(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("integral/draw_integral")
    Observable<BaseModel<IntegralMsgBean>> drawIntegral(@FieldMap Map<String, String> arg);

    @FormUrlEncoded
    @POST("live/watch_live_time")
    Observable<BaseModel<LiveIntegralMsg>> reportLeaveLive(@FieldMap Map<String, String> params);
}
