package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.news.NewsBean;

import d4.d_2;
import d4.e_2;
import d4.o_2;

import java.util.List;
import java.util.Map;

/**
 * @role 资讯相关接口
 */
public interface NewsApi {

    @e_2
    @o_2("news/info")
    rx.e_2<BaseModel<NewsBean>> getNewsInfo(@d_2 Map<String, String> params);

    /**
     * Comments are typed by the nested NewsBean.CommentsBean class, not by NewsBean itself.
     */
    @e_2
    @o_2("news/comment")
    rx.e_2<BaseModel<List<NewsBean.CommentsBean>>> getNewsComments(@d_2 Map<String, String> params);

    /**
     * Returns a bare String payload and uses the fic/ prefix, not news/.
     */
    @e_2
    @o_2("fic/buy_news")
    rx.e_2<BaseModel<String>> buyNews(@d_2 Map<String, String> params);
}
