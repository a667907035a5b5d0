/*
 * Declares the Retrofit calls made inside a live room: fetching a RongToken, the live view,
 * barrages and sign-up orders, and reporting entry, watch time and gifts. getLiveView and
 * getBarrages send query parameters; the rest post form fields, and every result is an RxJava 1
 * Observable of BaseModel.
 */
package app.api;

import cn.com.brirovan.bean.BarrageBean;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.LiveView;
import cn.com.brirovan.bean.OrderBean;
import cn.com.brirovan.bean.RongToken;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @role 直播房间相关接口
 */
public interface LiveRoomApi {

    @POST("rongyun/gettoken")
    @FormUrlEncoded
    Observable<BaseModel<RongToken>> getRongToken(@FieldMap Map<String, String> params);

    @GET("home/liveview")
    Observable<BaseModel<LiveView>> getLiveView(@QueryMap Map<String, String> params);

    /**
     * Declares a nested raw BaseModel as the payload, so the data is parsed as a second envelope.
     */
    @POST("live/addliveviewlog")
    @FormUrlEncoded
    Observable<BaseModel<BaseModel>> reportEnterLive(@FieldMap Map<String, String> params);


    @POST("live/addwatchvideotime")
    @FormUrlEncoded
    Observable<BaseModel<Object>> addWatchIntegral(@FieldMap Map<String, String> params);

    @GET("live/getbarrage")
    Observable<BaseModel<List<BarrageBean>>> getBarrages(@QueryMap Map<String, String> params);


    /**
     * A raw BaseModel with no type argument, so no payload type is declared.
     */
    @POST("live/addgift")
    @FormUrlEncoded
    Observable<BaseModel> addGift(@FieldMap Map<String, String> params);

    /**
     * 预约直播接口
     */
    @POST("live/sign_up")
    @FormUrlEncoded
    Observable<BaseModel<OrderBean>> signUpOrder(@FieldMap Map<String, String> params);

}
