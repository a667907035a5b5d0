/*
 * Declares the Retrofit reads for the home page: the main index data, today's recommended cards as
 * an ArrayList, and the ranking section. Each returns an RxJava 1 Observable of BaseModel whose
 * type argument sets how the payload is parsed.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.model.homePageV3P.HomeCardData;
import cn.com.brirovan.model.homePageV3P.HomeV3P0;
import cn.com.brirovan.model.homePageV3P.HomeV3P2;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public interface HomeApi {

    /**
     * All three are GET reads with a QueryMap map; none uses POST or FormUrlEncoded.
     */
    @GET("index")
    Observable<BaseModel<HomeV3P0>> getHomeV3P0(@QueryMap Map<String, String> params);

    @GET("today_recommend")
    Observable<BaseModel<ArrayList<HomeCardData>>> getTodayRecommend(@QueryMap Map<String, String> params);

    @GET("home/ranking")
    Observable<BaseModel<HomeV3P2>> getRanking(@QueryMap Map<String, String> params);
}
