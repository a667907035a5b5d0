/*
 * Declares the Retrofit calls that each update one profile field: duty, cuisine preferences, sex,
 * nickname, unit, hometown and current location. Every call posts its string map as form fields
 * and returns an RxJava 1 Observable of BaseModel with an Object payload, so callers read the
 * envelope rather than a typed result.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

/**
 * @role 设置用户信息的接口
 */
public interface UserSettingApi {
    /**
     * Retrofit fails the call with an exception if the field map holds a null key or value, before
     * any request is sent.
     */
    @POST("user/set_duty")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateDuty(@FieldMap Map<String, String> params);

    /**
     * 设置用户爱好接口
     */
    @POST("user/cuisine")
    @FormUrlEncoded
    Observable<BaseModel<Object>> saveCuisines(@FieldMap Map<String, String> params);

    /**
     * 设置用户性别
     */
    @POST("user/set_sex")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateSex(@FieldMap Map<String, String> params);

    /**
     * 设置用户昵称
     */
    @POST("user/set_nickname")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateNickName(@FieldMap Map<String, String> params);

    /**
     * 设置用户的单位
     */
    @POST("user/set_unit")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateUnit(@FieldMap Map<String, String> params);

    /**
     * 设置用户的籍贯
     */
    @POST("user/set_hometown")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateHomeland(@FieldMap Map<String, String> params);

    /**
     * 设置用户的现居地
     */
    @POST("user/set_now_living")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateNowLocation(@FieldMap Map<String, String> params);

}
