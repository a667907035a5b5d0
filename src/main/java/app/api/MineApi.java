/*
 * Declares the Retrofit calls behind the user's own pages: upload tokens, start images, brand
 * chefs and recommendations, label discovery, published works, the personal card, auth and pay
 * status, header backgrounds, video news, activities, a pay pre-order and daily sign-in. Calls
 * marked GET send the map as query parameters and POST ones send form fields; each returns an
 * RxJava 1 Observable of BaseModel. Paths that start with a slash resolve from the host root
 * instead of under the base URL's path.
 */
package app.api;

import cn.com.brirovan.bean.Advertise;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.IntegralPopBean;
import cn.com.brirovan.bean.MarkDetailNewBean;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.MyCenterBean;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.VideoNewsBean;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.fucation.bean.CardInfo;
import cn.com.brirovan.model.AuthStatus;
import cn.com.brirovan.model.BrandRecommend;
import cn.com.brirovan.model.MyActivityModel;
import cn.com.brirovan.model.UserCenterHeadBg;
import cn.com.brirovan.model.UserKnowledge;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 我的相关接口
 */
public interface MineApi {

    @GET("ossToken")
    Observable<BaseModel<TokenBean>> getOssToken(@QueryMap Map<String, String> params);

    /**
     * Start images, brand chefs, header backgrounds and activities are declared as ArrayList,
     * while brand recommendations and the label list are declared as List.
     */
    @GET("home/start_img")
    Observable<BaseModel<ArrayList<Advertise>>> getStartImages(@QueryMap Map<String, String> args);

    @GET("brand/brand_chef")
    Observable<BaseModel<ArrayList<RecommendedUserListBean>>> getBrandChefs(@QueryMap Map<String, String> args);

    /** 获取标签列表 */
    @POST("/label/discover/get")
    @FormUrlEncoded
    Observable<BaseModel<List<MarkVIew>>> getLabelDiscoverList(@FieldMap Map<String, String> param);

    /**
     * 用户发布菜品
     */
    @POST("my/published_food")
    @FormUrlEncoded
    Observable<BaseModel<UserKnowledge>> getUserWorks(@FieldMap Map<String, String> params);

    /**
     * Posts to the same /label/discover/get path as getLabelDiscoverList but parses the payload as
     * a MarkDetailNewBean instead of a list of MarkVIew, so only the declared type decides how
     * that response is read.
     */
    @POST("/label/discover/get")
    @FormUrlEncoded
    Observable<BaseModel<MarkDetailNewBean>> getLabelDiscover(@FieldMap Map<String, String> param);

    @GET("user/personal_card")
    Observable<BaseModel<CardInfo>> getCardInfo(@QueryMap Map<String, String> params);

    @GET("/h5/auth_status")
    Observable<BaseModel<AuthStatus>> getAuthStatus(@QueryMap Map<String, String> params);


    /**
     * Raw BaseModel with no payload type; preOrder in the same fic group returns a WXPayBean.
     */
    @POST("fic/pay_status")
    @FormUrlEncoded
    Observable<BaseModel> getPayStatus(@FieldMap Map<String, String> params);

    @POST("user/save_personal_card")
    @FormUrlEncoded
    Observable<BaseModel<Object>> savePersonalCard(@FieldMap Map<String, String> params);

    @POST("user/set_bg_img")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateUserCenterHeadBg(@FieldMap Map<String, String> params);

    @GET("videoView")
    Observable<BaseModel<VideoNewsBean>> getVideoNews(@QueryMap Map<String, String> params);

    /**
     * The leading slash, unlike getCardInfo's user/personal_card, makes this path resolve from the
     * host root.
     */
    @GET("/user/bg_img")
    Observable<BaseModel<ArrayList<UserCenterHeadBg>>> getUserCenterHeadBgList(@QueryMap Map<String, String> args);

    @POST("brand/update_bg_img")
    @FormUrlEncoded
    Observable<BaseModel<Object>> updateBgImg(@FieldMap Map<String, String> params);

    @GET("activity/my_list")
    Observable<BaseModel<ArrayList<MyActivityModel>>> getMyActivities(@QueryMap Map<String, String> args);

    @POST("fic/pre_order")
    @FormUrlEncoded
    Observable<BaseModel<WXPayBean>> preOrder(@FieldMap Map<String, String> params);

    // 品牌推荐获取
    @GET("brand/brand_recommend")
    Observable<BaseModel<List<BrandRecommend>>> getBrandRecommends(@QueryMap Map<String, String> args);

    /**
     * 用户打卡
     *
     * @param args map 集合
     * @return result
     */
    @GET("/user/sign")
    Observable<BaseModel<IntegralPopBean>> signIn(@QueryMap Map<String, String> args);

}
