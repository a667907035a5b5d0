/*
 * Declares the Retrofit endpoints behind account actions: withdrawal and phone-change codes,
 * third-party binding, real-name checks, phone changes, logout and account removal. Each method
 * takes a string map, and all but checkLogout post it as form fields. Retrofit fails the call with
 * an exception if the map holds a null key or value. Each returns an RxJava 1 Observable of
 * BaseModel, and the type argument is what the converter parses the payload into, so changing it
 * changes how a response is read.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.BindInfoBean;
import cn.com.brirovan.bean.BindPhoneRegion;
import cn.com.brirovan.bean.ChangeTelTokenBean;
import cn.com.brirovan.bean.LogoutCheckBean;
import cn.com.brirovan.bean.WithdrawTokenBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

import rx.Observable;

/**
 * @role 帐号接口
 */
public interface AccountApi {

    /**
     * Typed to yield a WithdrawTokenBean, whereas sendWithdrawalCode declares a raw BaseModel with
     * no payload type.
     */
    @POST("account/check_withdrawal_code")
    @FormUrlEncoded
    Observable<BaseModel<WithdrawTokenBean>> checkWithdrawCode(@FieldMap Map<String, String> params);

    @POST("account/unbind")
    @FormUrlEncoded
    Observable<BaseModel> unbindAccount(@FieldMap Map<String, String> params);

    /**
     * The payload is declared as a second BaseModel, so the response data is parsed as a nested
     * envelope of the same shape.
     */
    @POST("account/logout/submit")
    @FormUrlEncoded
    Observable<BaseModel<BaseModel<Object>>> submitLogout(@FieldMap Map<String, String> params);

    @POST("account/sendcodechangetelphone")
    @FormUrlEncoded
    Observable<BaseModel> sendChangePhoneCode(@FieldMap Map<String, String> params);

    @POST("account/bind")
    @FormUrlEncoded
    Observable<BaseModel<BaseModel>> bindThirdAccount(@FieldMap Map<String, String> params);

    @POST("account/send_withdrawal_code")
    @FormUrlEncoded
    Observable<BaseModel> sendWithdrawalCode(@FieldMap Map<String, String> params);

    @POST("account/bind_info")
    @FormUrlEncoded
    Observable<BaseModel<BindInfoBean>> getBindInfo(@FieldMap Map<String, String> params);

    @POST("account/checkcodechangetelphone")
    @FormUrlEncoded
    Observable<BaseModel<ChangeTelTokenBean>> checkChangePhoneCode(@FieldMap Map<String, String> params);

    /**
     * This is the only method here annotated GET with a QueryMap map instead of POST, FormUrlEncoded and FieldMap.
     */
    @GET("account/logout/check")
    Observable<BaseModel<LogoutCheckBean>> checkLogout(@QueryMap Map<String, String> params);

    @POST("account/realname_auth")
    @FormUrlEncoded
    Observable<BaseModel<Object>> verifyRealName(@FieldMap Map<String, String> params);

    @POST("account/change_telphone")
    @FormUrlEncoded
    Observable<BaseModel<BindPhoneRegion>> changePhone(@FieldMap Map<String, String> params);

    //注销账号
    @POST("account/logout_account")
    @FormUrlEncoded
    Observable<BaseModel<Object>> deleteAccount(@FieldMap Map<String, String> params);

    /**
     * 发送绑定手机验证码
     */
    @POST("account/send_code_bind_telphone")
    @FormUrlEncoded
    Observable<BaseModel<Object>> getBindPhoneCode(@FieldMap Map<String, String> params);
}
