/*
 * Declares the Retrofit calls for news articles: the detail, its comment list and buying access.
 * All three post form fields and return an RxJava 1 Observable of BaseModel; buyNews types its
 * payload as a plain String.
 */
package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.news.NewsBean;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @role 资讯相关接口
 */
public interface NewsApi {

    @FormUrlEncoded
    @POST("news/info")
    Observable<BaseModel<NewsBean>> getNewsDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("news/comment")
    Observable<BaseModel<List<NewsBean.CommentsBean>>> getNewsComments(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("fic/buy_news")
    Observable<BaseModel<String>> buyNews(@FieldMap Map<String, String> params);
}
