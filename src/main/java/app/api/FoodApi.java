/*
 * Declares the Retrofit calls for recipes: checking, reporting and deleting a recipe, and reading
 * its detail, comments, rankings and lists of completed and newest works. Calls marked GET send
 * the map as query parameters and POST ones send it as form fields, each wrapped in an RxJava 1
 * Observable of BaseModel. The report path starts with a slash, so Retrofit resolves it from the
 * host root rather than under the base URL's path.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodViewComment;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.RankListFood;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface FoodApi {

    /**
     * 验证食谱
     */
    @POST("food/check_food")
    @FormUrlEncoded
    Observable<BaseModel> checkFood(@FieldMap Map<String, String> params);

    /**
     * 举报食谱
     */
    @POST("/report")
    @FormUrlEncoded
    Observable<BaseModel> reportFood(@FieldMap Map<String, String> params);

    @GET("food/food_view")
    Observable<BaseModel<FoodView>> getFoodDetail(@QueryMap Map<String, String> params);

    /**
     * Declared as a List of MarkVIew, while getLatestWorks declares an ArrayList of the same type;
     * callers get whichever type is declared.
     */
    @POST("food/completion_food")
    @FormUrlEncoded
    Observable<BaseModel<List<MarkVIew>>> getCompletionFood(@FieldMap Map<String, String> params);

    @POST("food/newest")
    @FormUrlEncoded
    Observable<BaseModel<ArrayList<MarkVIew>>> getLatestWorks(@FieldMap Map<String, String> params);

    /**
     * 获取食谱排行
     */
    @GET("food/food_rank")
    Observable<BaseModel<RankListFood>> getFoodRank(@QueryMap Map<String, String> params);

    /**
     * 获取食谱的评论
     */

    @GET("food/food_comment")
    Observable<BaseModel<ArrayList<FoodViewComment>>> getCommentList(@QueryMap Map<String, String> params);

    /**
     * 删除食谱
     */
    @POST("food/del_food")
    @FormUrlEncoded
    Observable<BaseModel<FoodView>> deleteFood(@FieldMap Map<String, String> params);


}
