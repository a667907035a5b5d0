package app.api;

import cn.com.brirovan.bean.Advertise;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.IntegralPopBean;
import cn.com.brirovan.bean.MarkDetailNewBean;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.VideoNewsBean;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.fucation.bean.CardInfo;
import cn.com.brirovan.model.AuthStatus;
import cn.com.brirovan.model.BrandRecommend;
import cn.com.brirovan.model.MyActivityModel;
import cn.com.brirovan.model.Productdata;
import cn.com.brirovan.model.UserCenterHeadBg;

import d4.d_2;
import d4.e_2;
import d4.f_2;
import d4.o_2;
import d4.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的相关接口
 */
public interface MineApi {

    /**
     * Paths mix a leading slash, as in /h5/auth_status, with bare forms such as ossToken; each is
     * used as written.
     */
    @f_2("ossToken")
    rx.e_2<BaseModel<TokenBean>> getOssToken(@u_2 Map<String, String> params);

    /**
     * Some parameters are named args and others params, but all are the same string map type.
     */
    @f_2("home/start_img")
    rx.e_2<BaseModel<ArrayList<Advertise>>> getStartImages(@u_2 Map<String, String> args);

    @f_2("brand/brand_chef")
    rx.e_2<BaseModel<ArrayList<RecommendedUserListBean>>> getBrandChefs(@u_2 Map<String, String> args);

    /** 获取标签列表 */
    @o_2("/label/discover/get")
    @e_2
    rx.e_2<BaseModel<List<MarkVIew>>> getLabelDiscoverList(@d_2 Map<String, String> param);

    /**
     * 用户发布菜品
     */
    @o_2("my/published_food")
    @e_2
    rx.e_2<BaseModel<Productdata>> getPublishedFood(@d_2 Map<String, String> params);

    /**
     * Uses the same path as getLabelDiscoverList, but the reply is parsed as MarkDetailNewBean
     * rather than a list. Pick the method that matches the expected shape.
     */
    @o_2("/label/discover/get")
    @e_2
    rx.e_2<BaseModel<MarkDetailNewBean>> getLabelDiscover(@d_2 Map<String, String> param);

    @f_2("user/personal_card")
    rx.e_2<BaseModel<CardInfo>> getPersonalCard(@u_2 Map<String, String> params);

    @f_2("/h5/auth_status")
    rx.e_2<BaseModel<AuthStatus>> getAuthStatus(@u_2 Map<String, String> params);


    /**
     * getPayStatus and preOrder share the fic/ prefix. getPayStatus returns a raw BaseModel, while
     * preOrder returns a WXPayBean.
     */
    @o_2("fic/pay_status")
    @e_2
    rx.e_2<BaseModel> getPayStatus(@d_2 Map<String, String> params);

    @o_2("user/save_personal_card")
    @e_2
    rx.e_2<BaseModel> savePersonalCard(@d_2 Map<String, String> params);

    /**
     * setBgImg uses the user/ prefix and updateBgImg uses brand/; both return a raw BaseModel.
     */
    @o_2("user/set_bg_img")
    @e_2
    rx.e_2<BaseModel> setBgImg(@d_2 Map<String, String> params);

    @f_2("videoView")
    rx.e_2<BaseModel<VideoNewsBean>> getVideoView(@u_2 Map<String, String> params);

    /**
     * Background images are read here, while the writes go through setBgImg and updateBgImg.
     */
    @f_2("/user/bg_img")
    rx.e_2<BaseModel<ArrayList<UserCenterHeadBg>>> getBgImages(@u_2 Map<String, String> args);

    @o_2("brand/update_bg_img")
    @e_2
    rx.e_2<BaseModel> updateBgImg(@d_2 Map<String, String> params);

    @f_2("activity/my_list")
    rx.e_2<BaseModel<ArrayList<MyActivityModel>>> getMyActivities(@u_2 Map<String, String> args);

    @o_2("fic/pre_order")
    @e_2
    rx.e_2<BaseModel<WXPayBean>> preOrder(@d_2 Map<String, String> params);

    // 品牌推荐获取
    @f_2("brand/brand_recommend")
    rx.e_2<BaseModel<ArrayList<BrandRecommend>>> getBrandRecommend(@u_2 Map<String, String> args);

    /**
     * 用户打卡
     *
     * @param args map 集合
     * @return result
     */
    @f_2("/user/sign")
    rx.e_2<BaseModel<IntegralPopBean>> signIn(@u_2 Map<String, String> args);

}
