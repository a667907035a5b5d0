package app.api;

import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodViewComment;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.RankListFood;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The reportFood path begins with a slash and lacks the food/ prefix that the other paths use.
 */
public interface FoodApi {

    /**
     * 验证食谱
     */
    @o_2("food/check_food")
    @e_2
    rx.e_2<BaseModel> checkFood(@d_2 Map<String, String> params);

    /**
     * 举报食谱
     */
    @o_2("/report")
    @e_2
    rx.e_2<BaseModel> reportFood(@d_2 Map<String, String> params);

    /**
     * A single FoodView read; comments and rank come from separate calls.
     */
    @f_2("food/food_view")
    rx.e_2<BaseModel<FoodView>> getFoodView(@u_2 Map<String, String> params);

    /**
     * getCompletionFood yields a List and getNewestFood an ArrayList, both of MarkVIew elements.
     */
    @o_2("food/completion_food")
    @e_2
    rx.e_2<BaseModel<List<MarkVIew>>> getCompletionFood(@d_2 Map<String, String> params);

    @o_2("food/newest")
    @e_2
    rx.e_2<BaseModel<ArrayList<MarkVIew>>> getNewestFood(@d_2 Map<String, String> params);

    /**
     * 获取食谱排行
     */
    @f_2("food/food_rank")
    rx.e_2<BaseModel<RankListFood>> getFoodRank(@u_2 Map<String, String> params);

    /**
     * 获取食谱的评论
     */

    @f_2("food/food_comment")
    rx.e_2<BaseModel<ArrayList<FoodViewComment>>> getFoodComments(@u_2 Map<String, String> params);

    /**
     * 删除食谱
     */
    @o_2("food/del_food")
    @e_2
    rx.e_2<BaseModel> deleteFood(@d_2 Map<String, String> params);


}
