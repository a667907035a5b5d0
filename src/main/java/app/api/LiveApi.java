/*
 * Declares the Retrofit calls a live stream screen uses: the user card, the show itself, its
 * state, replay video, end card, course content, detail and quick phrases, plus the live home list
 * and category list. getLiveList and getLiveTypes are GET reads with query parameters; every other
 * call posts its map as form fields. Each returns an RxJava 1 Observable of BaseModel whose type
 * argument decides how the payload is parsed.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.LiveContent;
import cn.com.brirovan.bean.LiveEndDialogBean;
import cn.com.brirovan.bean.LivePhraseBean;
import cn.com.brirovan.bean.LiveState;
import cn.com.brirovan.bean.LiveTypeAll;
import cn.com.brirovan.bean.LiveTypeBean;
import cn.com.brirovan.bean.LiveUserCardBean;
import cn.com.brirovan.bean.LiveVideoBean;
import cn.com.brirovan.bean.LiveVideoDetailBean;
import cn.com.brirovan.bean.Liveshow;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Most calls here use POST with FormUrlEncoded and FieldMap. Only getLiveIndex and getLiveTypes use GET with QueryMap.
 */
public interface LiveApi {

    /**
     * Returns a LiveUserCardBean payload from the userCard path, which sits outside the liveShow
     * group that most other calls here use.
     */
    @POST("userCard/get")
    @FormUrlEncoded
    Observable<BaseModel<LiveUserCardBean>> getLiveUserCard(@FieldMap Map<String, String> params);

    /**
     * Reads the Liveshow bean; getLiveState, getLiveReplay, getLiveContent and getLiveDetail post
     * to sibling liveShow paths and each parse their own bean type.
     */
    @POST("liveShow/get")
    @FormUrlEncoded
    Observable<BaseModel<Liveshow>> getLiveShow(@FieldMap Map<String, String> params);

    /**
     * 直播结束状态卡片
     */
    @POST("liveEndCard/get")
    @FormUrlEncoded
    Observable<BaseModel<LiveEndDialogBean>> getLiveEndInfo(@FieldMap Map<String, String> arg);

    /**
     * 查询直播状态
     */
    @POST("liveShow/state")
    @FormUrlEncoded
    Observable<BaseModel<LiveState>> getLiveState(@FieldMap Map<String, String> params);

    /**
     * 观看回放
     */
    @POST("liveShow/replay")
    @FormUrlEncoded
    Observable<BaseModel<LiveVideoBean>> getLiveReplay(@FieldMap Map<String, String> params);

    /**
     * 首页直播排列
     */
    @GET("live/index")
    Observable<BaseModel<LiveTypeAll>> getLiveList(@QueryMap Map<String, String> params);

    /**
     * 分类直播页面
     */
    @GET("live/type_list")
    Observable<BaseModel<List<LiveTypeBean>>> getLiveTypes(@QueryMap Map<String, String> params);

    //直播过程中返回的直播课内容
    @POST("liveShow/content")
    @FormUrlEncoded
    Observable<BaseModel<LiveContent>> getLiveContent(@FieldMap Map<String, String> params);

    //直播详情
    @POST("liveShow/detail")
    @FormUrlEncoded
    Observable<BaseModel<LiveVideoDetailBean>> getLiveDetail(@FieldMap Map<String, String> params);

    /**
     * Phrases come back as a List, while the other POST calls here return single beans.
     */
    @POST("phrase/get")
    @FormUrlEncoded
    Observable<BaseModel<List<LivePhraseBean>>> getLivePhrases(@FieldMap Map<String, String> params);
}
