/*
 * Declares the Retrofit calls for topic and dynamic content: two reads returning a DynamicsBean or
 * a DynamicsDetailBean payload, and a delete whose raw BaseModel declares no payload type. Each is
 * an RxJava 1 Observable built from one string map.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.bean.dynamics.DynamicsDetailBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

public interface DynamicsApi {
    @FormUrlEncoded
    @POST("dynamic/delete")
    Observable<BaseModel> deleteDynamic(@FieldMap Map<String, String> params);


    /**
     * Both reads use GET with a QueryMap map. Only deleteDynamic uses POST with FormUrlEncoded and FieldMap.
     */
    @GET("topic/view")
    Observable<BaseModel<DynamicsBean>> getTopicDynamics(@QueryMap Map<String, String> params);

    @GET("dynamic/view")
    Observable<BaseModel<DynamicsDetailBean>> getDynamicDetail(@QueryMap Map<String, String> params);
}
