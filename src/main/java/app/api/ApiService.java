package app.api;

import cn.com.brirovan.bean.AddForWard;
import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.bean.Advertise;
import cn.com.brirovan.bean.BackState;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.BindPhoneRegion;
import cn.com.brirovan.bean.BrandListsBean;
import cn.com.brirovan.bean.ChangeTelTokenBean;
import cn.com.brirovan.bean.CuisineResponse;
import cn.com.brirovan.bean.DraftBackData;
import cn.com.brirovan.bean.DynamicIndex;
import cn.com.brirovan.bean.DynamicsListBean;
import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.bean.FastWebBean;
import cn.com.brirovan.bean.FicMemberBean;
import cn.com.brirovan.bean.FindData4UList;
import cn.com.brirovan.bean.FindDataAllSee;
import cn.com.brirovan.bean.FindDataSelect;
import cn.com.brirovan.bean.FindDataTalkAbout;
import cn.com.brirovan.bean.FindDataTop;
import cn.com.brirovan.bean.FindMark;
import cn.com.brirovan.bean.FindRankList;
import cn.com.brirovan.bean.FoodCollection;
import cn.com.brirovan.bean.FoodRecommend;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.HomeBottom;
import cn.com.brirovan.bean.HonorData;
import cn.com.brirovan.bean.IntegralPopBean;
import cn.com.brirovan.bean.InterestContentBean;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.LiveTypeAll;
import cn.com.brirovan.bean.LiveVideorelation;
import cn.com.brirovan.bean.MarkDetailNewBean;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.MyCenterBean;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.bean.MyTrialBean;
import cn.com.brirovan.bean.NewBottom;
import cn.com.brirovan.bean.NewsCollBean;
import cn.com.brirovan.bean.OrderBean;
import cn.com.brirovan.bean.OrderInfoBean;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.PicBean;
import cn.com.brirovan.bean.RankListFood;
import cn.com.brirovan.bean.SearchTypeBean;
import cn.com.brirovan.bean.ServiceMessage;
import cn.com.brirovan.bean.SignCenter;
import cn.com.brirovan.bean.StockBean;
import cn.com.brirovan.bean.SuggestBean;
import cn.com.brirovan.bean.TagResult;
import cn.com.brirovan.bean.TopicListBean;
import cn.com.brirovan.bean.TrailDataBean;
import cn.com.brirovan.bean.TrialOrder;
import cn.com.brirovan.bean.TrialPolymerizationBean;
import cn.com.brirovan.bean.TryBaseData;
import cn.com.brirovan.bean.UploadFood;
import cn.com.brirovan.bean.UploadFoodTrialAbout;
import cn.com.brirovan.bean.UploadfoodPic;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.bean.Version;
import cn.com.brirovan.bean.ViewPointList;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.bean.WXTransferStatusBean;
import cn.com.brirovan.bean.WalletBean;
import cn.com.brirovan.bean.WalletDetialBean;
import cn.com.brirovan.bean.WebZipBean;
import cn.com.brirovan.bean.WithdrawTokenBean;
import cn.com.brirovan.bean.WorkExperience;
import cn.com.brirovan.bean.search.SearchAllBean;
import cn.com.brirovan.bean.search.SearchAllNews;
import cn.com.brirovan.bean.search.SearchData;
import cn.com.brirovan.bean.search.SearchUser;
import cn.com.brirovan.bean.search.SearchUserBean;
import cn.com.brirovan.bean.search.SearchWorks;
import cn.com.brirovan.bean.topic.TopicBean;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.bean.LabelBean;
import cn.com.brirovan.community.bean.CommunityAttentionResponseData;
import cn.com.brirovan.community.bean.CommunitySquareResponseData;
import cn.com.brirovan.community.bean.ContactMatchResponseData;
import cn.com.brirovan.community.bean.DiscoverNewFriendResponseData;
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.fucation.bean.ADBean;
import cn.com.brirovan.fucation.bean.ChangeCuisineBean;
import cn.com.brirovan.fucation.bean.GiftExchangeBean;
import cn.com.brirovan.fucation.bean.JobBean;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.bean.RedDotBean;
import cn.com.brirovan.model.AllSubject;
import cn.com.brirovan.model.AuthStatus;
import cn.com.brirovan.model.BackData;
import cn.com.brirovan.model.BrandApply;
import cn.com.brirovan.model.BrandMemberListData;
import cn.com.brirovan.model.BrandSettingInfoData;
import cn.com.brirovan.model.ChangeRoleData;
import cn.com.brirovan.model.ChatChildData;
import cn.com.brirovan.model.ChatData;
import cn.com.brirovan.model.ChatMsgData;
import cn.com.brirovan.model.ChefFirstData;
import cn.com.brirovan.model.CompanyData;
import cn.com.brirovan.model.CreateCompanyData;
import cn.com.brirovan.model.CreateCompanySuccessData;
import cn.com.brirovan.model.CuisineItemData;
import cn.com.brirovan.model.DraftData;
import cn.com.brirovan.model.DraftInfoWarrper;
import cn.com.brirovan.model.ExpList;
import cn.com.brirovan.model.ExpressData;
import cn.com.brirovan.model.FeedBackFood;
import cn.com.brirovan.model.FoodInfo;
import cn.com.brirovan.model.GoodsDetail;
import cn.com.brirovan.model.HonorList;
import cn.com.brirovan.model.InitData;
import cn.com.brirovan.model.InspirationPageData;
import cn.com.brirovan.model.InspirationTagContent;
import cn.com.brirovan.model.InviteUser;
import cn.com.brirovan.model.Knowledges;
import cn.com.brirovan.model.LableCollect;
import cn.com.brirovan.model.OrderList;
import cn.com.brirovan.model.PendantList;
import cn.com.brirovan.model.Productdata;
import cn.com.brirovan.model.SearchWikiBean;
import cn.com.brirovan.model.SubjectData;
import cn.com.brirovan.model.TabZipBean;
import cn.com.brirovan.model.UploadWorkBean;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.model.UserCenterRedDots;
import cn.com.brirovan.model.UserInfo;
import cn.com.brirovan.model.UserKnowledge;
import cn.com.brirovan.model.WaterMark;
import cn.com.brirovan.model.WikiAuditPassBean;
import cn.com.brirovan.model.WikiBean;
import cn.com.brirovan.model.WikiFeedBackBean;
import cn.com.brirovan.model.WikiUnAuditBean;
import cn.com.brirovan.model.homePageV3P.HomeV3P0List;
import cn.com.brirovan.model.homePageV3P.HomeV3P1;
import cn.com.brirovan.model.homePageV3P.HomeV3P2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接口服务类，使用注解配置接口信息
 */
public interface ApiService {

    /**
     * 版本更新
     */
    @GET("version")
    Observable<BaseModel<Version>> getVersion(@QueryMap Map<String, String> parameterMap);

    /**
     * 用户详情
     */
    @GET("user/me")
    Observable<BaseModel<UserCenterData>> getUserCenterData(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取账号基本资料
     */
    @GET("account/get_basic_info")
    Observable<BaseModel<UserInfo>> getUserInfo(@QueryMap Map<String, String> parameterMap);

    /**
     * 提交账号资料
     */
    @FormUrlEncoded
    @POST("account/submit_user_info")
    Observable<BaseModel<BackData>> saveBaseInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The same "my/draft_food" path is also bound by getDraftFoodInfo, which parses the response
     * as DraftInfoWarrper rather than DraftData. Only the query parameters the caller passes can
     * make the server return the shape this method expects.
     */
    @GET("my/draft_food")
    Observable<BaseModel<DraftData>> getDraftList(@QueryMap Map<String, String> parameterMap);

    /**
     * The response is a list of TopicListBean. Paging and filtering come only from the keys the
     * caller puts in the query map, which Retrofit appends to the URL as they are.
     */
    @GET("news/list")
    Observable<BaseModel<List<TopicListBean>>> getNewsList(@QueryMap Map<String, String> parameterMap);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped. Relative paths in this interface keep that segment
     * instead. Adding or removing the slash changes the request URL whenever the base URL has a
     * path.
     */
    @GET("/subject/list")
    Observable<BaseModel<List<SubjectData>>> getSubjectList(@QueryMap Map<String, String> parameterMap);

    /**
     * The response is parsed as LableCollect, the same model used by getPagDetail, getThemeDetail
     * and getHotFoods. A change to that model affects all four endpoints.
     */
    @GET("subject/detail")
    Observable<BaseModel<LableCollect>> getSubjectDetail(@QueryMap Map<String, String> parameterMap);

    /**
     * The response is declared as an ArrayList rather than a List, so callers can rely on the
     * concrete type without copying.
     */
    @GET("subject/index")
    Observable<BaseModel<ArrayList<AllSubject>>> getSubjectIndex(@QueryMap Map<String, String> parameterMap);

    /**
     * 用户的专题
     */
    @GET("user/subject")
    Observable<BaseModel<ArrayList<AllSubject>>> getMySubjects(@QueryMap Map<String, String> parameterMap);

    /**
     * 我的消息
     */
    @GET("notice")
    Observable<BaseModel<ArrayList<MyMessageBean>>> getMyMessages(@QueryMap Map<String, String> parameterMap);

    /**
     * 我关注的
     */
    @GET("user/follow")
    Observable<BaseModel<ArrayList<MyFollewBean>>> getAttentionList(@QueryMap Map<String, String> parameterMap);

    /**
     * 我的粉丝
     */
    @GET("user/funs")
    Observable<BaseModel<ArrayList<MyFollewBean>>> getFansList(@QueryMap Map<String, String> parameterMap);

    /**
     * 新增品类或修改品类：品类主品类列表
     */
    @GET("food/get_cuisine_on_publish")
    Observable<BaseModel<ArrayList<KandV1>>> getFoodCuisines(@QueryMap Map<String, String> parameterMap);

    /**
     * 菜品类型
     */
    @GET("food/get_food_type_v2")
    Observable<BaseModel<ArrayList<KandV1>>> getFoodTypes(@QueryMap Map<String, String> parameterMap);

    /**
     * 菜品详情
     */
    @GET("food/info")
    Observable<BaseModel<FoodInfo>> getFoodEditInfo(@QueryMap Map<String, String> parameterMap);

    /**
     * 推荐菜品
     */
    @GET("food/recommend")
    Observable<BaseModel<List<FoodRecommend>>> getFoodRecommend(@QueryMap Map<String, String> parameterMap);

    /**
     * 提交菜品信息
     */
    @FormUrlEncoded
    @POST("food/upload")
    Observable<BaseModel<UploadFood>> uploadFood(@FieldMap Map<String, String> parameterMap);

    /**
     * 切换角色(品牌版)
     */
    @GET("brand/brand_token")
    Observable<BaseModel<ChangeRoleData>> getBrandToken(@QueryMap Map<String, String> parameterMap);

    /**
     * 首页投票
     */
    @FormUrlEncoded
    @POST("home/vote")
    Observable<BaseModel<HomeV3P0List>> homeVote(@FieldMap Map<String, String> parameterMap);

    /**
     * 给主题新增点赞
     */
    @FormUrlEncoded
    @POST("api/theme/follow")
    Observable<BaseModel<Object>> followTheme(@FieldMap Map<String, String> parameterMap);

    /**
     * Inspiration首页
     */
    @GET("inspiration/index")
    Observable<BaseModel<InspirationPageData>> getInspirationIndex(@QueryMap Map<String, String> parameterMap);

    /**
     * Inspiration记录上次点击时间
     */
    @FormUrlEncoded
    @POST("inspiration/update_inspiration_tab_time")
    Observable<BaseModel> updateInspirationTabTime(@FieldMap Map<String, String> parameterMap);

    /**
     * Inspiration获取小红点和new
     */
    @GET("inspiration/red_dot")
    Observable<BaseModel<RedDotBean>> getInspirationRedDot(@QueryMap Map<String, String> parameterMap);

    /**
     * This returns the same element type as inspirationTabLabelContent. Both feed lists of
     * InspirationTagContent from different paths.
     */
    @GET("inspiration/list")
    Observable<BaseModel<ArrayList<InspirationTagContent>>> getInspirationList(@QueryMap Map<String, String> parameterMap);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<BaseModel<UserInfoBean>> passwordLogin(@FieldMap Map<String, String> parameterMap);

    /**
     * 获取知识包推荐列表
     */
    @GET("/api/wiki/{wiki_id}/recommends")
    Observable<BaseModel<List<Knowledges>>> getWikiRecommends(@Path("wiki_id") String wiki_id,
                                                              @QueryMap Map<String, String> parameterMap);

    /**
     * 获取意见反馈食材
     */
    @GET("api/goods/feedback_food")
    Observable<BaseModel<FeedBackFood>> getFeedBackFood(@QueryMap Map<String, String> parameterMap);

    /**
     * 商品详情
     */
    @GET("api/goods/detail")
    Observable<BaseModel<GoodsDetail>> getGoodsDetail(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取知识包详情
     */
    @GET("/api/wiki/{wiki_id}")
    Observable<BaseModel<WikiBean>> getWikiDetail(@Path("wiki_id") String wiki_id,
                                                  @QueryMap Map<String, String> parameterMap);

    /**
     * 获取知识包意见反馈列表
     */
    @GET("api/wiki/audit/logs")
    Observable<BaseModel<WikiAuditPassBean>> getAuditPassWikis(@QueryMap Map<String, String> parameterMap);

    /**
     * 审核
     */
    @GET("api/wiki/audit")
    Observable<BaseModel<WikiUnAuditBean>> getUnAuditWikis(@QueryMap Map<String, String> parameterMap);

    /**
     * 审核详情
     */
    @GET("api/wiki/audit/{wiki_feedback_id}")
    Observable<BaseModel<WikiFeedBackBean>> getWikiFeedbackAudit(@Path("wiki_feedback_id") String wiki_feedback_id,
                                                                 @QueryMap Map<String, String> parameterMap);

    /**
     * 审核通过
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{wiki_feedback_id}/pass")
    Observable<BaseModel> passWikiAudit(@Path("wiki_feedback_id") String wiki_feedback_id,
                                        @FieldMap Map<String, String> parameterMap);

    /**
     * 驳回
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{wiki_feedback_id}/reject")
    Observable<BaseModel> rejectWikiAudit(@Path("wiki_feedback_id") String wiki_feedback_id,
                                          @FieldMap Map<String, String> parameterMap);

    /**
     * 无视
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{wiki_feedback_id}/ignore")
    Observable<BaseModel> ignoreWikiAudit(@Path("wiki_feedback_id") String wiki_feedback_id,
                                          @FieldMap Map<String, String> parameterMap);

    /**
     * 发起意见反馈
     */
    @FormUrlEncoded
    @POST("api/wiki/{wiki_id}/feedback")
    Observable<BaseModel> submitWikiFeedback(@Path("wiki_id") String wiki_id,
                                             @FieldMap Map<String, String> parameterMap);

    /**
     * 搜索专家
     */
    @GET("search/anchor")
    Observable<BaseModel<SearchTypeBean>> searchAnchor(@QueryMap Map<String, String> parameterMap);

    /**
     * 搜索品牌
     */
    @GET("brand/list")
    Observable<BaseModel<List<BrandListsBean>>> getBrandLists(@QueryMap Map<String, String> parameterMap);

    /**
     * 搜索知识
     */
    @GET("api/search/wiki")
    Observable<BaseModel<SearchWikiBean>> searchWiki(@QueryMap Map<String, String> parameterMap);

    /**
     * 搜索专题
     */
    @GET("search/event_activity")
    Observable<BaseModel<EventActivityBean>> searchEventActivity(@QueryMap Map<String, String> parameterMap);

    /**
     * 关注专题
     */
    @FormUrlEncoded
    @POST("subject/follow")
    Observable<BaseModel<Object>> followSubject(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as followSubject; this caller reads the answer as UserKnowledge.
     */
    @FormUrlEncoded
    @POST("subject/follow")
    Observable<BaseModel<UserKnowledge>> followSubjectForKnowledge(@FieldMap Map<String, String> parameterMap);

    /**
     * 取消专题
     */
    @FormUrlEncoded
    @POST("subject/cancel_follow")
    Observable<BaseModel<Object>> unfollowSubject(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as unfollowSubject; this caller reads the answer as UserKnowledge.
     */
    @FormUrlEncoded
    @POST("subject/cancel_follow")
    Observable<BaseModel<UserKnowledge>> unfollowSubjectForKnowledge(@FieldMap Map<String, String> parameterMap);

    /**
     * 添加荣誉
     */
    @FormUrlEncoded
    @POST("api/user/honor")
    Observable<BaseModel<BaseModel<Object>>> saveHonor(@FieldMap Map<String, String> parameterMap);

    /**
     * 删除荣誉
     */
    @FormUrlEncoded
    @POST("api/user/honor/delete")
    Observable<BaseModel<BaseModel<Object>>> deleteHonor(@FieldMap Map<String, String> parameterMap);

    /**
     * 荣誉详情
     */
    @GET("api/user/honor/info")
    Observable<BaseModel<HonorData>> getHonorDetail(@QueryMap Map<String, String> parameterMap);


    /**
     * 提示词
     */
    @GET("search/suggest")
    Observable<BaseModel<List<SuggestBean>>> getSearchSuggest(@QueryMap Map<String, String> parameterMap);

    /**
     * 荣誉列表
     */
    @GET("api/user/honor")
    Observable<BaseModel<HonorList>> getHonorList(@QueryMap Map<String, String> parameterMap);

    /**
     * 引导页
     */
    @GET("alert_box")
    Observable<BaseModel<ADBean>> getAlertBox(@QueryMap Map<String, String> parameterMap);

    /**
     * 配置信息
     */
    @GET("initialization")
    Observable<BaseModel<InitData>> getInitData(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取工作经历列表
     */
    @GET("api/user/work")
    Observable<BaseModel<ExpList>> getWorkExperienceList(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取工作经历详情
     */
    @GET("api/user/work/info")
    Observable<BaseModel<WorkExperience>> getWorkExperienceInfo(@QueryMap Map<String, String> parameterMap);

    /**
     * 添加工作经历
     */
    @FormUrlEncoded
    @POST("api/user/work")
    Observable<BaseModel> addWorkExperience(@FieldMap Map<String, String> parameterMap);

    /**
     * 删除工作经历
     */
    @FormUrlEncoded
    @POST("api/user/work/delete")
    Observable<BaseModel<BaseModel<Object>>> deleteWorkExperience(@FieldMap Map<String, String> parameterMap);

    /**
     * 廚類
     */
    @GET("api/search/category")
    Observable<BaseModel<CuisineResponse>> getSearchCategory(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取品牌认证信息
     */
    @GET("h5/vocation_auth_info")
    Observable<BaseModel<CreateCompanyData>> getVocationAuthInfo(@QueryMap Map<String, String> parameterMap);

    /**
     * 是否加入了品牌
     */
    @GET("brand/apply_join")
    Observable<BaseModel<BrandApply>> applyJoinBrand(@QueryMap Map<String, String> parameterMap);

    /**
     * 申请品牌
     */
    @FormUrlEncoded
    @POST("brand/send_apply")
    Observable<BaseModel> sendBrandApply(@FieldMap Map<String, String> parameterMap);

    /**
     * 创建品牌
     */
    @FormUrlEncoded
    @POST("brand/create_brand")
    Observable<BaseModel<CreateCompanySuccessData>> createBrand(@FieldMap Map<String, String> parameterMap);

    /**
     * 品牌列表
     */
    @GET("brand/brand_list")
    Observable<BaseModel<List<CompanyData>>> getBrandCompanyList(@QueryMap Map<String, String> parameterMap);

    /**
     * 品牌成员列表
     */
    @GET("brand/member_list")
    Observable<BaseModel<BrandMemberListData>> getBrandMemberList(@QueryMap Map<String, String> parameterMap);


    /**
     * 删除记录
     */
    @FormUrlEncoded
    @POST("brand/del_record")
    Observable<BaseModel> deleteBrandRecord(@FieldMap Map<String, String> parameterMap);

    /**
     * 申请体验官
     */
    @FormUrlEncoded
    @POST("api/goods/apply_open_trial")
    Observable<BaseModel<Object>> applyTrial(@FieldMap Map<String, String> parameterMap);

    /**
     * 体验列表
     */
    @GET("goods/detail")
    Observable<BaseModel<TrialOrder>> getTrialOrderDetail(@QueryMap Map<String, String> parameterMap);

    /**
     * 提交试用申请
     */
    @FormUrlEncoded
    @POST("goods/submit")
    Observable<BaseModel<TrailDataBean>> submitGoods(@FieldMap Map<String, String> parameterMap);

    /**
     * 试用的更多菜品
     */
    @GET("/trial/more_food")
    Observable<BaseModel<ProductTrialBean.BackFoodBeanX>> getTrialMoreFood(@QueryMap Map<String, String> parameterMap);

    /**
     * 银联支付
     */
    @GET("unionpay")
    Observable<BaseModel> payWithUnionpay(@QueryMap Map<String, String> parameterMap);

    /**
     * get paypal token
     */
    @GET("get_paypal_token")
    Observable<BaseModel> getPaypalToken(@QueryMap Map<String, String> parameterMap);

    /**
     * buy with paypal
     */
    @FormUrlEncoded
    @POST("paypal")
    Observable<BaseModel> payWithPaypal(@FieldMap Map<String, String> parameterMap);

    /**
     * This is a POST with form fields even though it only fetches popup data. The server reads the
     * parameters from the body, so moving them to a query map would change what it receives.
     */
    @FormUrlEncoded
    @POST("food/trial_pop")
    Observable<BaseModel<ArrayList<UploadFoodTrialAbout>>> getFoodTrialAbout(@FieldMap Map<String, String> parameterMap);

    /**
     * 更换手机：验证密码
     */
    @FormUrlEncoded
    @POST("changeMobile/verifyPassword")
    Observable<BaseModel> verifyMobilePassword(@FieldMap Map<String, String> parameterMap);

    /**
     * 更换手机：发送验证码
     */
    @FormUrlEncoded
    @POST("changeMobile/sendSms")
    Observable<BaseModel> sendChangeMobileSms(@FieldMap Map<String, String> parameterMap);

    /**
     * 更换手机：校验验证码
     */
    @FormUrlEncoded
    @POST("changeMobile/verifySms")
    Observable<BaseModel<Object>> verifyOldTelCode(@FieldMap Map<String, String> parameterMap);

    /**
     * This is the first step of binding a mobile number: it sends the SMS code.
     * verifyBindMobileSms must follow with the code the user received.
     */
    @FormUrlEncoded
    @POST("changeMobile/bindMobileSendSms")
    Observable<BaseModel> sendBindMobileSms(@FieldMap Map<String, String> parameterMap);

    /**
     * This checks the code sent by sendBindMobileSms. It returns a bare BaseModel, so callers see
     * only the status and message.
     */
    @FormUrlEncoded
    @POST("changeMobile/bindMobileVerifySms")
    Observable<BaseModel> verifyBindMobileSms(@FieldMap Map<String, String> parameterMap);


    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("account/other_login")
    Observable<BaseModel<UserInfoBean>> thirdLogin(@FieldMap Map<String, String> parameterMap);


    /**
     * 绑定手机发送验证码
     */
    @FormUrlEncoded
    @POST("account/bind_telphone_send_code")
    Observable<BaseModel> sendBindTelephoneCode(@FieldMap Map<String, String> parameterMap);

    /**
     * 绑定手机校验验证码
     */
    @FormUrlEncoded
    @POST("account/bind_telphone_check_code")
    Observable<BaseModel<UserInfoBean>> checkBindTelephoneCode(@FieldMap Map<String, String> parameterMap);

    /**
     * 关闭引导
     */
    @FormUrlEncoded
    @POST("user/close_guide")
    Observable<BaseModel> closeGuide(@FieldMap Map<String, String> parameterMap);

    /**
     * 改变角色接口
     */
    @FormUrlEncoded
    @POST("user/set_role")
    Observable<BaseModel<UserCenterData>> updateRole(@FieldMap Map<String, String> parameterMap);


    /**
     * 工作时间
     */
    @FormUrlEncoded
    @POST("/user/save_work_begin_year")
    Observable<BaseModel<UserCenterData>> updateWorkBeginYear(@FieldMap Map<String, String> parameterMap);

    /**
     * 品牌邀请列表
     */
    @GET("brand/invite_list")
    Observable<BaseModel<List<InviteUser>>> getBrandInviteList(@QueryMap Map<String, String> parameterMap);

    /**
     * 设置品牌成员状态
     */
    @FormUrlEncoded
    @POST("brand/member_status_set")
    Observable<BaseModel> setBrandMemberStatus(@FieldMap Map<String, String> parameterMap);

    /**
     * 邀请成员
     */
    @FormUrlEncoded
    @POST("brand/invite_status_set")
    Observable<BaseModel> setBrandInviteStatus(@FieldMap Map<String, String> parameterMap);

    /**
     * 詳情 头像框
     */
    @GET("account/pendant")
    Observable<BaseModel<PendantList>> getPendant(@QueryMap Map<String, String> parameterMap);

    /**
     * 使用头像框
     */
    @FormUrlEncoded
    @POST("account/pendant/set")
    Observable<BaseModel> setPendant(@FieldMap Map<String, String> parameterMap);


    /**
     * 提交品牌视图
     */
    @FormUrlEncoded
    @POST("brand/submit_index_config")
    Observable<BaseModel> submitBrandIndexConfig(@FieldMap Map<String, String> parameterMap);

    /**
     * 获取品牌视图
     */
    @GET("brand/index_config")
    Observable<BaseModel<BrandSettingInfoData>> getBrandIndexConfig(@QueryMap Map<String, String> parameterMap);

    /**
     * 标签列表
     */
    @GET("tab_label")
    Observable<BaseModel<ArrayList<CuisineItemData>>> getCuisineTabs(@QueryMap Map<String, String> parameterMap);

    /**
     * 選中食材
     */
    @GET("food/get_food_selected")
    Observable<BaseModel<ChangeCuisineBean>> getSelectedFood(@QueryMap Map<String, String> parameterMap);

    /**
     * 品牌版 菜 接口
     */
    @GET("pag/interesting_content")
    Observable<BaseModel<ArrayList<InterestContentBean>>> getInterestContent(@QueryMap Map<String, String> parameterMap);

    /**
     * 离开聊天界面，聊天室重置未读数量为0
     */
    @FormUrlEncoded
    @POST("mark_read")
    Observable<BaseModel<Object>> clearMessages(@FieldMap Map<String, String> parameterMap);

    /**
     * Clears the conversation's messages (the conversation settings' "clear").
     */
    @FormUrlEncoded
    @POST("chat/chat_set_clear")
    Observable<BaseModel<BaseModel<Object>>> getRoomInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * This is a form POST with no typed payload. Callers read only the status of the BaseModel,
     * and the map carries whatever identifies the chat and the setting.
     */
    @FormUrlEncoded
    @POST("chat/chat_set_disable")
    Observable<BaseModel> disableChatSetting(@FieldMap Map<String, String> parameterMap);

    /**
     * This clears chat content on the server. The response is an untyped BaseModel, so the result
     * is judged by its status alone.
     */
    @FormUrlEncoded
    @POST("chat/chat_set_clear")
    Observable<BaseModel> clearChat(@FieldMap Map<String, String> parameterMap);

    /**
     * 聊天详情
     */
    @GET("chat/chat_room")
    Observable<BaseModel<ChatData>> getChatList(@QueryMap Map<String, String> parameterMap);

    /**
     * 发送消息
     */
    @FormUrlEncoded
    @POST("chat/send")
    Observable<BaseModel<ChatChildData>> sendChatMessage(@FieldMap Map<String, String> parameterMap);


    /**
     * 品牌菜列表
     */
    @GET("api/pag/detail")
    Observable<BaseModel<LableCollect>> getPagDetail(@QueryMap Map<String, String> parameterMap);


    /**
     * 品牌关注
     */
    @FormUrlEncoded
    @POST("api/pag/follow")
    Observable<BaseModel> followPag(@FieldMap Map<String, String> parameterMap);

    /**
     * 取消品牌关注
     */
    @FormUrlEncoded
    @POST("api/pag/unfollow")
    Observable<BaseModel> unfollowPag(@FieldMap Map<String, String> parameterMap);


    /**
     * 话题详情
     */
    @GET("articles_view")
    Observable<BaseModel<TopicBean>> getTopicDetail(@QueryMap Map<String, String> parameterMap);


    /**
     * 取消主题关注
     */
    @FormUrlEncoded
    @POST("api/theme/unfollow")
    Observable<BaseModel<Object>> unfollowTheme(@FieldMap Map<String, String> parameterMap);

    /**
     * 主题详情
     */
    @GET("api/theme/detail")
    Observable<BaseModel<LableCollect>> getThemeDetail(@QueryMap Map<String, String> parameterMap);


    /**
     * 新赢家
     */
    @FormUrlEncoded
    @POST("trial/new_win_list")
    Observable<BaseModel<List<MyTrialBean>>> getNewWinTrials(@FieldMap Map<String, String> parameterMap);

    /**
     * 我的体验
     */
    @FormUrlEncoded
    @POST("trial/my")
    Observable<BaseModel<List<MyTrialBean>>> getMyTrials(@FieldMap Map<String, String> parameterMap);


    /**
     * 草稿详情
     */
    @GET("my/draft_food")
    Observable<BaseModel<DraftInfoWarrper>> getDraftFoodInfo(@QueryMap Map<String, String> parameterMap);

    /**
     * 上传草稿
     */
    @FormUrlEncoded
    @POST("food/upload_draft")
    Observable<BaseModel<DraftBackData>> saveDraft(@FieldMap Map<String, String> parameterMap);

    /**
     * 获取水印设置
     */
    @FormUrlEncoded
    @POST("user/watermark_config")
    Observable<BaseModel<WaterMark>> getWatermarkConfig(@FieldMap Map<String, String> parameterMap);

    /**
     * This returns a single CompanyData, while getBrandCompanyList returns a list of the same
     * type. Both share one model.
     */
    @GET("brand/brand_info")
    Observable<BaseModel<CompanyData>> getBrandInfo(@QueryMap Map<String, String> parameterMap);


    /**
     * 首个厨聊接口
     */
    @GET("chef_first")
    Observable<BaseModel<ChefFirstData>> getChefFirst(@QueryMap Map<String, String> parameterMap);

    /**
     * 添加体验官cell
     */
    @FormUrlEncoded
    @POST("user/set_experience")
    Observable<BaseModel<Object>> updateExperience(@FieldMap Map<String, String> parameterMap);

    /**
     * 个人中心红点
     */
    @GET("user/red_notice")
    Observable<BaseModel<UserCenterRedDots>> getUserCenterRedDots(@QueryMap Map<String, String> parameterMap);

    /**
     * 记录中奖弹窗
     */
    @FormUrlEncoded
    @POST("trial/add_win_popup_log")
    Observable<BaseModel<List<MyTrialBean>>> reportTrialShown(@FieldMap Map<String, String> parameterMap);

    /**
     * 用户菜单
     */
    @GET("user/menu")
    Observable<BaseModel<UserCenterData>> userMenu(@QueryMap Map<String, String> parameterMap);

    /**
     * The leading slash resolves this path from the host root, the same as saveWorkBeginYear, not
     * relative to the base URL path. It is form-encoded, so every entry in the map is sent as a
     * body field, and Retrofit rejects a FieldMap without FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("/user/save_birthday")
    Observable<BaseModel<UserCenterData>> updateBirthday(@FieldMap Map<String, String> parameterMap);

    /**
     * This lists content for a tab label and uses the same element type as getInspirationList, so
     * both screens can share one adapter model.
     */
    @GET("tab_label_content")
    Observable<BaseModel<ArrayList<InspirationTagContent>>> getInspirationTagContents(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取对于创建的行业类型
     */
    @GET("user/get_job_type_v2")
    Observable<BaseModel<ArrayList<KandV1>>> getJobTypes(
            @QueryMap Map<String, String> parameterMap
    );

    /**
     * 获取行业标题
     */
    @GET("user/get_job_type_edit")
    Observable<BaseModel<ArrayList<KandV1>>> getJobKandV1(
            @QueryMap Map<String, String> parameterMap
    );

    /**
     * This saves a shipping address as form fields. The same call may create or update depending
     * on the fields sent, because no id appears in the path.
     */
    @FormUrlEncoded
    @POST("address")
    Observable<BaseModel> saveAddress(@FieldMap Map<String, String> parameterMap);

    /**
     * This returns all saved addresses wrapped in AddressData.
     */
    @GET("address/list")
    Observable<BaseModel<AddressData>> addressList(@QueryMap Map<String, String> parameterMap);

    /**
     * This deletes an address. The id travels in the form body, not in the path.
     */
    @FormUrlEncoded
    @POST("address/delete")
    Observable<BaseModel> addressDelete(@FieldMap Map<String, String> parameterMap);

    /**
     * This lists orders. Paging keys, if any, go in the query map.
     */
    @GET("api/order")
    Observable<BaseModel<OrderList>> getOrderList(@QueryMap Map<String, String> parameterMap);

    /**
     * This returns tracking data for one order. The order is identified through the query map.
     */
    @GET("api/order/track")
    Observable<BaseModel<ExpressData>> lookExpress(@QueryMap Map<String, String> parameterMap);

    /**
     * This returns the user's knowledge content as UserKnowledge.
     */
    @GET("user/knowledge")
    Observable<BaseModel<UserKnowledge>> getUserKnowledge(@QueryMap Map<String, String> parameterMap);

    /**
     * 搜索菜品列表
     */
    @GET("api/search/food_list")
    Observable<BaseModel<LableCollect>> getHotFoods(@QueryMap Map<String, String> parameterMap);

    /**
     * This is the first step of SMS login and sends the code. checkForLogin completes the login
     * and returns UserInfoBean.
     */
    @FormUrlEncoded
    @POST("account/send_telphone_login_code")
    Observable<BaseModel<Object>> sendLoginCode(@FieldMap Map<String, String> parameterMap);

    /**
     * This checks the SMS login code and, on success, returns the logged-in user as UserInfoBean,
     * the same type that login and otherLogin return.
     */
    @FormUrlEncoded
    @POST("account/check_telphone_login_code")
    Observable<BaseModel<UserInfoBean>> loginWithTelCode(
            @FieldMap Map<String, String> parameterMap
    );

    /**
     * This is the first of three password-recovery steps: send the code, check it with
     * checkForFindPassword, then set the new password with findPwForSubmmit.
     */
    @FormUrlEncoded
    @POST("account/find_pwd_send_code")
    Observable<BaseModel> sendCodeToFindPassword(
            @FieldMap Map<String, String> parameterMap
    );

    /**
     * This is the second recovery step. It returns only a status, and the new password is
     * submitted separately.
     */
    @FormUrlEncoded
    @POST("account/find_pwd_check_code")
    Observable<BaseModel> checkForFindPassword(
            @FieldMap Map<String, String> parameterMap
    );

    /**
     * This is the last recovery step. It sets the new password and returns the user as
     * UserInfoBean.
     */
    @FormUrlEncoded
    @POST("account/find_pwd_set_password")
    Observable<BaseModel<UserInfoBean>> findPwForSubmmit(
            @FieldMap Map<String, String> parameterMap
    );


    /**
     * This is the first of three password-change steps for a user who is already signed in: send
     * the code, check it, then set the password.
     */
    @FormUrlEncoded
    @POST("account/update_pwd_send_code")
    Observable<BaseModel> sendResetSmsCode(
            @FieldMap Map<String, String> parameterMap
    );

    /**
     * This is the second change step. It verifies the SMS code before resetPwdForSbmmit is called.
     */
    @FormUrlEncoded
    @POST("account/update_pwd_check_code")
    Observable<BaseModel> checkResetSmsCode(
            @FieldMap Map<String, String> parameterMap
    );

    /**
     * This is the final change step. It returns a bare BaseModel, unlike findPwForSubmmit, which
     * returns UserInfoBean.
     */
    @FormUrlEncoded
    @POST("account/update_pwd_set_password")
    Observable<BaseModel> resetPwdForSbmmit(@FieldMap Map<String, String> parameterMap);

    /**
     * Sends the map as form fields to the relative path U and parses the payload as
     * UserCenterRedDots, the same model that getUserCenterRedDots reads with a GET.
     */
    @FormUrlEncoded
    @POST("U")
    Observable<BaseModel<UserCenterRedDots>> U(@FieldMap Map<String, String> parameterMap);

    /**
     * Being a GET, it puts every map entry into the chat_msg query string, so nothing goes in a
     * body; the payload is parsed as ChatMsgData.
     */
    @GET("chat_msg")
    Observable<BaseModel<ChatMsgData>> Z(@QueryMap Map<String, String> parameterMap);

    /**
     * The payload is a raw BaseModel inside BaseModel, so the inner data has no declared type
     * argument; recordAdClick posts to a different path and reads Object.
     */
    @FormUrlEncoded
    @POST("adClick")
    Observable<BaseModel<BaseModel>> adClick(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is typed Object, so callers get no model and can only inspect or ignore it;
     * postComment uses another path and returns ServiceMessage.
     */
    @FormUrlEncoded
    @POST("addComment")
    Observable<BaseModel<Object>> addComment(@FieldMap Map<String, String> parameterMap);

    /**
     * Like adClick, the inner BaseModel is raw, so only the wrapper fields of the nested object
     * are typed.
     */
    @FormUrlEncoded
    @POST("addFoodCount")
    Observable<BaseModel<BaseModel>> addFoodCount(@FieldMap Map<String, String> parameterMap);

    /**
     * The caller's form fields go to addForward and the answer is read as an AddForWard model.
     */
    @FormUrlEncoded
    @POST("addForward")
    Observable<BaseModel<AddForWard>> addForward(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is typed Object, so success is judged from the outer BaseModel alone.
     */
    @FormUrlEncoded
    @POST("addGoodsFavorite")
    Observable<BaseModel<Object>> addGoodsFavorite(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as TagResult; followTag and unfollowTag use their own paths and read
     * Object.
     */
    @FormUrlEncoded
    @POST("addTag")
    Observable<BaseModel<TagResult>> addTag(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to appreciateRecord and reads an Object payload; createAppreciateOrder is the call
     * that returns a payload as a String.
     */
    @FormUrlEncoded
    @POST("appreciateRecord")
    Observable<BaseModel<Object>> appreciateRecord(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as IntegralPopBean, a model no other method in this interface returns.
     */
    @FormUrlEncoded
    @POST("autoSignIn")
    Observable<BaseModel<IntegralPopBean>> autoSignIn(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as BindPhoneRegion, unlike bindNewTel, bindNewTelApi, bindPhone and
     * bindTel, which post to their own paths and read Object.
     */
    @FormUrlEncoded
    @POST("bindNewPhone")
    Observable<BaseModel<BindPhoneRegion>> bindNewPhone(@FieldMap Map<String, String> parameterMap);

    /**
     * The path bindNewTel differs from bindNewTelApi; the two are separate endpoints even though
     * both return Object.
     */
    @FormUrlEncoded
    @POST("bindNewTel")
    Observable<BaseModel<Object>> bindNewTel(@FieldMap Map<String, String> parameterMap);

    /**
     * The path is bindNewTelApi, separate from bindNewTel; the fields the server needs come only
     * from the map.
     */
    @FormUrlEncoded
    @POST("bindNewTelApi")
    Observable<BaseModel<Object>> bindNewTelApi(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts the map to bindPhone and types the payload as Object, so no model is parsed.
     */
    @FormUrlEncoded
    @POST("bindPhone")
    Observable<BaseModel<Object>> bindPhone(@FieldMap Map<String, String> parameterMap);

    /**
     * The path bindTel is distinct from bindPhone, bindNewTel and bindNewTelApi; all four read
     * Object.
     */
    @FormUrlEncoded
    @POST("bindTel")
    Observable<BaseModel<Object>> bindTel(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is UserInfoBean, the model that passwordLogin, thirdLogin, register and the
     * SMS-login check also return.
     */
    @FormUrlEncoded
    @POST("bindThirdParty")
    Observable<BaseModel<UserInfoBean>> bindThirdParty(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to cancelCollect, the counterpart path of collect; both read Object.
     */
    @FormUrlEncoded
    @POST("cancelCollect")
    Observable<BaseModel<Object>> cancelCollect(@FieldMap Map<String, String> parameterMap);

    /**
     * The path cancelFollow is separate from cancelFollowUser and unfollow; this one reads an
     * Object payload.
     */
    @FormUrlEncoded
    @POST("cancelFollow")
    Observable<BaseModel<Object>> cancelFollow(@FieldMap Map<String, String> parameterMap);

    /**
     * The path cancelFollowUser differs from unfollowUser, which nests a BaseModel in its payload;
     * here the payload is Object.
     */
    @FormUrlEncoded
    @POST("cancelFollowUser")
    Observable<BaseModel<Object>> cancelFollowUser(@FieldMap Map<String, String> parameterMap);

    /**
     * The inner BaseModel is raw, so the nested payload has no declared type.
     */
    @FormUrlEncoded
    @POST("cancelOrder")
    Observable<BaseModel<BaseModel>> cancelOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is itself parsed as BaseModel<Object>, so a caller unwraps two BaseModel layers
     * to reach the data.
     */
    @FormUrlEncoded
    @POST("changeMemberType")
    Observable<BaseModel<BaseModel<Object>>> changeMemberType(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is ChangeTelTokenBean, the same model that sendChangeTelCode and
     * sendWithdrawCode return.
     */
    @FormUrlEncoded
    @POST("checkChangeTelCode")
    Observable<BaseModel<ChangeTelTokenBean>> checkChangeTelCode(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as AuthStatus; being a POST, the map goes in the form body.
     */
    @FormUrlEncoded
    @POST("checkChatAuth")
    Observable<BaseModel<AuthStatus>> checkChatAuth(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts the map to checkFicPayResult and reads an Object payload, so only the outer wrapper
     * is typed.
     */
    @FormUrlEncoded
    @POST("checkFicPayResult")
    Observable<BaseModel<Object>> checkFicPayResult(@FieldMap Map<String, String> parameterMap);

    /**
     * The path checkOrderPayment is separate from checkPayOrder and queryPayOrder; all three read
     * Object.
     */
    @FormUrlEncoded
    @POST("checkOrderPayment")
    Observable<BaseModel<Object>> checkOrderPayment(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload from checkPayOrder; the fields identifying what to check come
     * only from the map.
     */
    @FormUrlEncoded
    @POST("checkPayOrder")
    Observable<BaseModel<Object>> checkPayOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is parsed as StockBean.
     */
    @FormUrlEncoded
    @POST("checkStock")
    Observable<BaseModel<StockBean>> checkStock(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to checkVersion and reads Version, the model getVersion fetches with a GET to a
     * different path.
     */
    @FormUrlEncoded
    @POST("checkVersion")
    Observable<BaseModel<Version>> checkVersion(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads Object, while queryWxPayResult uses another path and parses FoodView.
     */
    @FormUrlEncoded
    @POST("checkWxPayResult")
    Observable<BaseModel<Object>> checkWxPayResult(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is UserCenterData, the same model returned by follow, unfollow and the
     * user-center calls.
     */
    @FormUrlEncoded
    @POST("closeEvent")
    Observable<BaseModel<UserCenterData>> closeEvent(@FieldMap Map<String, String> parameterMap);

    /**
     * The path collect pairs with cancelCollect; both return an Object payload.
     */
    @FormUrlEncoded
    @POST("collect")
    Observable<BaseModel<Object>> collect(@FieldMap Map<String, String> parameterMap);

    /**
     * Though it lists comments, it is a form POST with an Object payload, so callers get no typed
     * list.
     */
    @FormUrlEncoded
    @POST("commentList")
    Observable<BaseModel<Object>> commentList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is declared as String, so the converter must find a string value in the data
     * field.
     */
    @FormUrlEncoded
    @POST("createAppreciateOrder")
    Observable<BaseModel<String>> createAppreciateOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as CreateCompanySuccessData, the model createBrand also returns.
     */
    @FormUrlEncoded
    @POST("createCompanyInfo")
    Observable<BaseModel<CreateCompanySuccessData>> createCompanyInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as OrderBean.
     */
    @FormUrlEncoded
    @POST("createOrder")
    Observable<BaseModel<OrderBean>> createOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to createRewardOrder and types the payload as Object.
     */
    @FormUrlEncoded
    @POST("createRewardOrder")
    Observable<BaseModel<Object>> createRewardOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is TrailDataBean, the model submitGoods also returns.
     */
    @FormUrlEncoded
    @POST("createTrialOrder")
    Observable<BaseModel<TrailDataBean>> createTrialOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as WXPayBean, the same model getWxPayParams returns from a different
     * path.
     */
    @FormUrlEncoded
    @POST("createWxPay")
    Observable<BaseModel<WXPayBean>> createWxPay(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so only the outer BaseModel is typed.
     */
    @FormUrlEncoded
    @POST("deleteDraft")
    Observable<BaseModel<Object>> deleteDraft(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts the map to deleteReply and reads an Object payload.
     */
    @FormUrlEncoded
    @POST("deleteReply")
    Observable<BaseModel<Object>> deleteReply(@FieldMap Map<String, String> parameterMap);

    /**
     * The id fills the {id} segment, URL-encoded, so an id of 42 posts to api/wiki/audit/42/pass,
     * the route passWikiAudit also uses; here the payload is read as BaseModel<Object> nested in
     * BaseModel.
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{id}/pass")
    Observable<BaseModel<BaseModel<Object>>> deleteWiki(@Path("id") String id, @FieldMap Map<String, String> parameterMap);

    /**
     * With Streaming, the body is handed over without being read into memory first, so the caller
     * must read and close the ResponseBody. The Url argument replaces the annotated path: an
     * absolute URL is used as given and a relative one resolves against the base URL. It returns a
     * Call, not an Observable, so nothing is sent until execute or enqueue, and each Call runs at
     * most once.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * The payload is DraftInfoWarrper, the model getDraftFoodInfo reads from my/draft_food with a
     * GET.
     */
    @FormUrlEncoded
    @POST("draftList")
    Observable<BaseModel<DraftInfoWarrper>> draftList(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts the map to editJob and reads Object; saveJobInfo is a separate path that returns
     * BackData.
     */
    @FormUrlEncoded
    @POST("editJob")
    Observable<BaseModel<Object>> editJob(@FieldMap Map<String, String> parameterMap);

    /**
     * The id fills {id}, so an id of 42 posts to api/wiki/audit/42/reject, the route
     * rejectWikiAudit also uses; the payload is a nested BaseModel.
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{id}/reject")
    Observable<BaseModel<BaseModel<Object>>> editWiki(@Path("id") String id, @FieldMap Map<String, String> parameterMap);

    /**
     * The payload is UserCenterData, which unfollow also returns.
     */
    @FormUrlEncoded
    @POST("follow")
    Observable<BaseModel<UserCenterData>> follow(@FieldMap Map<String, String> parameterMap);

    /**
     * The path followPage pairs with unfollowPage; both read Object.
     */
    @FormUrlEncoded
    @POST("followPage")
    Observable<BaseModel<Object>> followPage(@FieldMap Map<String, String> parameterMap);

    /**
     * The path is followSubjectById, separate from followSubjectByTitle and from followSubject;
     * only the map decides what is followed.
     */
    @FormUrlEncoded
    @POST("followSubjectById")
    Observable<BaseModel<Object>> followSubjectById(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to followSubjectByTitle and reads Object; unfollowSubjectByTitle is the paired
     * path.
     */
    @FormUrlEncoded
    @POST("followSubjectByTitle")
    Observable<BaseModel<Object>> followSubjectByTitle(@FieldMap Map<String, String> parameterMap);

    /**
     * The path followTag pairs with unfollowTag; both read Object.
     */
    @FormUrlEncoded
    @POST("followTag")
    Observable<BaseModel<Object>> followTag(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is BaseModel<Object> nested in BaseModel, the same shape as unfollowUser.
     */
    @FormUrlEncoded
    @POST("followUser")
    Observable<BaseModel<BaseModel<Object>>> followUser(@FieldMap Map<String, String> parameterMap);

    /**
     * Although it fetches a detail, it is a form POST with an Object payload, so callers receive
     * no typed model.
     */
    @FormUrlEncoded
    @POST("foodDetail")
    Observable<BaseModel<Object>> foodDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is ADBean, the model getAlertBox fetches with a GET from alert_box.
     */
    @FormUrlEncoded
    @POST("getAdAlerts")
    Observable<BaseModel<ADBean>> getAdAlerts(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as an ArrayList of Advertise.
     */
    @FormUrlEncoded
    @POST("getAdvertise")
    Observable<BaseModel<ArrayList<Advertise>>> getAdvertise(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is CommunityAttentionResponseData, which getFoldList also returns.
     */
    @FormUrlEncoded
    @POST("getAttentionData")
    Observable<BaseModel<CommunityAttentionResponseData>> getAttentionData(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as NewBottom.
     */
    @FormUrlEncoded
    @POST("getBottomList")
    Observable<BaseModel<NewBottom>> getBottomList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads BrandApply, the model applyJoinBrand fetches with a GET from brand/apply_join.
     */
    @FormUrlEncoded
    @POST("getBrandApply")
    Observable<BaseModel<BrandApply>> getBrandApply(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is BrandMemberListData, the model getBrandMemberList also reads from a GET.
     */
    @FormUrlEncoded
    @POST("getBrandMembers")
    Observable<BaseModel<BrandMemberListData>> getBrandMembers(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a BaseModel<Object> nested in BaseModel, so the caller unwraps twice.
     */
    @FormUrlEncoded
    @POST("getBrandRelation")
    Observable<BaseModel<BaseModel<Object>>> getBrandRelation(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads BrandSettingInfoData, the model getBrandIndexConfig returns.
     */
    @FormUrlEncoded
    @POST("getBrandSettings")
    Observable<BaseModel<BrandSettingInfoData>> getBrandSettings(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as ChangeRoleData, the model getBrandToken also returns.
     */
    @FormUrlEncoded
    @POST("getChangeRole")
    Observable<BaseModel<ChangeRoleData>> getChangeRole(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so the caller gets no typed token model.
     */
    @FormUrlEncoded
    @POST("getClientToken")
    Observable<BaseModel<Object>> getClientToken(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of KandV, the element type getHotSearch, getKeywords and
     * getCuisineKandVList also use.
     */
    @FormUrlEncoded
    @POST("getCollectHotKeywords")
    Observable<BaseModel<ArrayList<KandV>>> getCollectHotKeywords(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as CommunitySquareResponseData.
     */
    @FormUrlEncoded
    @POST("getCommunitySquare")
    Observable<BaseModel<CommunitySquareResponseData>> getCommunitySquare(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a single CompanyData, the model getBrandInfo and the list calls also use.
     */
    @FormUrlEncoded
    @POST("getCompanyDetail")
    Observable<BaseModel<CompanyData>> getCompanyDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads a List of CompanyData, the same shape as getBrandCompanyList and operateBrand.
     */
    @FormUrlEncoded
    @POST("getCompanyList")
    Observable<BaseModel<List<CompanyData>>> getCompanyList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MarkVIew, the element type getMarkFoods, getWorks and
     * submitCompleteWorks also return.
     */
    @FormUrlEncoded
    @POST("getCompleteWorks")
    Observable<BaseModel<ArrayList<MarkVIew>>> getCompleteWorks(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads CreateCompanyData, the model getVocationAuthInfo fetches with a GET.
     */
    @FormUrlEncoded
    @POST("getCreateCompanyData")
    Observable<BaseModel<CreateCompanyData>> getCreateCompanyData(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of InspirationTagContent, the element type shared with
     * getSubjectContents and the inspiration lists.
     */
    @FormUrlEncoded
    @POST("getCuisineContents")
    Observable<BaseModel<ArrayList<InspirationTagContent>>> getCuisineContents(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of KandV1; getCuisineResponse and getCuisineKandVList post to this
     * same path and parse it as other models, so the fields sent decide which shape the server
     * returns.
     */
    @FormUrlEncoded
    @POST("getCuisineList")
    Observable<BaseModel<ArrayList<KandV1>>> getCuisineList(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as getCuisineList; this caller reads the answer as CuisineResponse.
     */
    @FormUrlEncoded
    @POST("getCuisineList")
    Observable<BaseModel<CuisineResponse>> getCuisineResponse(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as getCuisineList; this caller reads the answer as ArrayList&lt;KandV&gt;.
     */
    @FormUrlEncoded
    @POST("getCuisineList")
    Observable<BaseModel<ArrayList<KandV>>> getCuisineKandVList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is ChangeCuisineBean, the model getSelectedFood also returns.
     */
    @FormUrlEncoded
    @POST("getCuisines")
    Observable<BaseModel<ChangeCuisineBean>> getCuisines(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is parsed as an ArrayList of KandV1, the element type of the job and cuisine type
     * lists.
     */
    @FormUrlEncoded
    @POST("getDutyList")
    Observable<BaseModel<ArrayList<KandV1>>> getDutyList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so no collection model is parsed.
     */
    @FormUrlEncoded
    @POST("getDynamicCollections")
    Observable<BaseModel<Object>> getDynamicCollections(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload from getDynamicIndex, so only the outer wrapper is typed.
     */
    @FormUrlEncoded
    @POST("getDynamicIndex")
    Observable<BaseModel<Object>> getDynamicIndex(@FieldMap Map<String, String> parameterMap);

    /**
     * The answer is a List of DynamicsListBean.
     */
    @FormUrlEncoded
    @POST("getDynamicsList")
    Observable<BaseModel<List<DynamicsListBean>>> getDynamicsList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is ExpList, the model getWorkExperienceList fetches with a GET from
     * api/user/work.
     */
    @FormUrlEncoded
    @POST("getExpList")
    Observable<BaseModel<ExpList>> getExpList(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as FastWebBean.
     */
    @FormUrlEncoded
    @POST("getFastWebContent")
    Observable<BaseModel<FastWebBean>> getFastWebContent(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to api/wiki/audit/{id}, the path getWikiFeedbackAudit reads with a GET; both parse
     * WikiFeedBackBean, but here the map goes in the body, not the query.
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{id}")
    Observable<BaseModel<WikiFeedBackBean>> getFeedback(@Path("id") String id, @FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as FindDataAllSee.
     */
    @FormUrlEncoded
    @POST("getFindAllSee")
    Observable<BaseModel<FindDataAllSee>> getFindAllSee(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads FindData4UList.
     */
    @FormUrlEncoded
    @POST("getFindForYou")
    Observable<BaseModel<FindData4UList>> getFindForYou(@FieldMap Map<String, String> parameterMap);

    /**
     * The element type is the nested class HomeBottom.News, so the list items share that model
     * with whatever HomeBottom holds.
     */
    @FormUrlEncoded
    @POST("getFindPages")
    Observable<BaseModel<ArrayList<HomeBottom.News>>> getFindPages(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of FindDataSelect.
     */
    @FormUrlEncoded
    @POST("getFindSelect")
    Observable<BaseModel<ArrayList<FindDataSelect>>> getFindSelect(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as FindDataTalkAbout.
     */
    @FormUrlEncoded
    @POST("getFindTalkAbout")
    Observable<BaseModel<FindDataTalkAbout>> getFindTalkAbout(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads FindDataTop.
     */
    @FormUrlEncoded
    @POST("getFindTop")
    Observable<BaseModel<FindDataTop>> getFindTop(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is CommunityAttentionResponseData, the same model getAttentionData returns.
     */
    @FormUrlEncoded
    @POST("getFoldList")
    Observable<BaseModel<CommunityAttentionResponseData>> getFoldList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MyFollewBean, the element type of the follow, fan and
     * search-follow lists.
     */
    @FormUrlEncoded
    @POST("getFollowList")
    Observable<BaseModel<ArrayList<MyFollewBean>>> getFollowList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of FoodCollection.
     */
    @FormUrlEncoded
    @POST("getFoodCollections")
    Observable<BaseModel<ArrayList<FoodCollection>>> getFoodCollections(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so no label model is parsed here; getLabels returns typed LabelBean
     * items.
     */
    @FormUrlEncoded
    @POST("getFoodLabels")
    Observable<BaseModel<Object>> getFoodLabels(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a List of MarkVIew, declared as List rather than the ArrayList used by
     * getMarkFoods and getWorks.
     */
    @FormUrlEncoded
    @POST("getFoodMenu")
    Observable<BaseModel<List<MarkVIew>>> getFoodMenu(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads GiftExchangeBean.
     */
    @FormUrlEncoded
    @POST("getGiftExchangeDetail")
    Observable<BaseModel<GiftExchangeBean>> getGiftExchangeDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so callers get no typed home model.
     */
    @FormUrlEncoded
    @POST("getHomeData")
    Observable<BaseModel<Object>> getHomeData(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads HomeV3P2, the model homeV3P2 also returns from a different path.
     */
    @FormUrlEncoded
    @POST("getHomeV3P2")
    Observable<BaseModel<HomeV3P2>> getHomeV3P2(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of KandV, the same element type as getKeywords.
     */
    @FormUrlEncoded
    @POST("getHotSearch")
    Observable<BaseModel<ArrayList<KandV>>> getHotSearch(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload, so only the outer BaseModel is typed.
     */
    @FormUrlEncoded
    @POST("getIndex")
    Observable<BaseModel<Object>> getIndex(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload type is written with its fully qualified name, so it needs no import.
     */
    @FormUrlEncoded
    @POST("getIntegralDetail")
    Observable<BaseModel<cn.com.brirovan.bean.IntegralDetailBean>> getIntegralDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads a List of InviteUser, the same shape getBrandInviteList fetches with a GET.
     */
    @FormUrlEncoded
    @POST("getInviteUsers")
    Observable<BaseModel<List<InviteUser>>> getInviteUsers(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as JobBean.
     */
    @FormUrlEncoded
    @POST("getJobInfo")
    Observable<BaseModel<JobBean>> getJobInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of KandV.
     */
    @FormUrlEncoded
    @POST("getKeywords")
    Observable<BaseModel<ArrayList<KandV>>> getKeywords(@FieldMap Map<String, String> parameterMap);

    /**
     * The relative path keeps the base URL's path segment, while getWikiRecommends uses a leading
     * slash and resolves from the root; with a base path of /v1/ and id 7, this posts to
     * /v1/api/wiki/7/recommends while getWikiRecommends GETs /api/wiki/7/recommends.
     */
    @FormUrlEncoded
    @POST("api/wiki/{id}/recommends")
    Observable<BaseModel<List<Knowledges>>> getKnowledges(@Path("id") String id, @FieldMap Map<String, String> parameterMap);

    /**
     * It reads LableCollect, the model shared by the subject, theme, tag and food list calls.
     */
    @FormUrlEncoded
    @POST("getLabelCollect")
    Observable<BaseModel<LableCollect>> getLabelCollect(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a List of LabelBean.
     */
    @FormUrlEncoded
    @POST("getLabels")
    Observable<BaseModel<List<LabelBean>>> getLabels(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("getLatest")
    Observable<BaseModel<Object>> getLatest(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as LiveTypeAll.
     */
    @FormUrlEncoded
    @POST("getLiveTypeAll")
    Observable<BaseModel<LiveTypeAll>> getLiveTypeAll(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload type is fully qualified in place.
     */
    @FormUrlEncoded
    @POST("getLocation")
    Observable<BaseModel<cn.com.brirovan.bean.PositionBean>> getLocation(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is BaseModel<Object> nested in BaseModel, so the caller unwraps twice.
     */
    @FormUrlEncoded
    @POST("getLogoutAuthCode")
    Observable<BaseModel<BaseModel<Object>>> getLogoutAuthCode(@FieldMap Map<String, String> parameterMap);

    /**
     * It has the same nested payload shape as getLogoutAuthCode, with its own path.
     */
    @FormUrlEncoded
    @POST("getLogoutInfoByType")
    Observable<BaseModel<BaseModel<Object>>> getLogoutInfoByType(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as MarkDetailNewBean.
     */
    @FormUrlEncoded
    @POST("getMarkDetail")
    Observable<BaseModel<MarkDetailNewBean>> getMarkDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MarkVIew.
     */
    @FormUrlEncoded
    @POST("getMarkFoods")
    Observable<BaseModel<ArrayList<MarkVIew>>> getMarkFoods(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads a List of FindMark.
     */
    @FormUrlEncoded
    @POST("getMarkList")
    Observable<BaseModel<List<FindMark>>> getMarkList(@FieldMap Map<String, String> parameterMap);

    /**
     * The map's values are Object here, so Retrofit turns each one into text with its string
     * converter, which by default uses toString; for example, an Integer 3 is sent as the field
     * text 3.
     */
    @FormUrlEncoded
    @POST("getMemberInfo")
    Observable<BaseModel<FicMemberBean>> getMemberInfo(@FieldMap Map<String, Object> parameterMap);

    /**
     * The payload is an ArrayList of MyMessageBean, the element type getMyMessages and
     * getRemindMessages also use.
     */
    @FormUrlEncoded
    @POST("getMessageList")
    Observable<BaseModel<ArrayList<MyMessageBean>>> getMessageList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads UserCenterData.
     */
    @FormUrlEncoded
    @POST("getMineCenter")
    Observable<BaseModel<UserCenterData>> getMineCenter(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as MyCenterBean, the model getRedPoint also returns.
     */
    @FormUrlEncoded
    @POST("getMyCenter")
    Observable<BaseModel<MyCenterBean>> getMyCenter(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MyFollewBean.
     */
    @FormUrlEncoded
    @POST("getMyFollew")
    Observable<BaseModel<ArrayList<MyFollewBean>>> getMyFollew(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to notice, the path getMyMessages reads with a GET; both parse a list of
     * MyMessageBean, but here the parameters travel in the body.
     */
    @FormUrlEncoded
    @POST("notice")
    Observable<BaseModel<ArrayList<MyMessageBean>>> getMyMessage(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of NewsCollBean.
     */
    @FormUrlEncoded
    @POST("getNewsCollections")
    Observable<BaseModel<ArrayList<NewsCollBean>>> getNewsCollections(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is PendantList, the model getPendant fetches with a GET from account/pendant.
     */
    @FormUrlEncoded
    @POST("getPendantList")
    Observable<BaseModel<PendantList>> getPendantList(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as PersonInfoBean.
     */
    @FormUrlEncoded
    @POST("getPersonInfo")
    Observable<BaseModel<PersonInfoBean>> getPersonInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads a List of PicBean.
     */
    @FormUrlEncoded
    @POST("getPicList")
    Observable<BaseModel<List<PicBean>>> getPicList(@FieldMap Map<String, String> parameterMap);


    /**
     * The elements use the nested class PersonInfoBean.PersonalProduct, so they share that model
     * with getPersonInfo's payload.
     */
    @FormUrlEncoded
    @POST("getProductList")
    Observable<BaseModel<ArrayList<PersonInfoBean.PersonalProduct>>> getProductList(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as FindRankList.
     */
    @FormUrlEncoded
    @POST("getRankList")
    Observable<BaseModel<FindRankList>> getRankList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads RankListFood.
     */
    @FormUrlEncoded
    @POST("getRankListFood")
    Observable<BaseModel<RankListFood>> getRankListFood(@FieldMap Map<String, String> parameterMap);

    /**
     * The map's values are Object, so each one is sent as form text made by Retrofit's string
     * converter, by default its toString; the payload is an ArrayList of LiveVideorelation.
     */
    @FormUrlEncoded
    @POST("getRecommendList")
    Observable<BaseModel<ArrayList<LiveVideorelation>>> getRecommendList(@FieldMap Map<String, Object> parameterMap);

    /**
     * Matches the phone numbers of the contact book ("phones", comma separated) with users; each
     * row carries the contact's name and the follow status.
     */
    @FormUrlEncoded
    @POST("matchContacts")
    Observable<BaseModel<List<ContactMatchResponseData.ListBean>>> matchContacts(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads DiscoverNewFriendResponseData; getRecommendedUserList posts to the same path and
     * parses the answer as a plain list.
     */
    @FormUrlEncoded
    @POST("getRecommendedUsers")
    Observable<BaseModel<DiscoverNewFriendResponseData>> getRecommendedUsers(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as getRecommendedUsers; this caller reads the answer as List&lt;RecommendedUserListBean&gt;.
     */
    @FormUrlEncoded
    @POST("getRecommendedUsers")
    Observable<BaseModel<List<RecommendedUserListBean>>> getRecommendedUserList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is MyCenterBean, the same model getMyCenter returns.
     */
    @FormUrlEncoded
    @POST("getRedPoint")
    Observable<BaseModel<MyCenterBean>> getRedPoint(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of MyMessageBean.
     */
    @FormUrlEncoded
    @POST("getRemindMessages")
    Observable<BaseModel<ArrayList<MyMessageBean>>> getRemindMessages(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so no settings model is parsed.
     */
    @FormUrlEncoded
    @POST("getSettings")
    Observable<BaseModel<Object>> getSettings(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as SignCenter.
     */
    @FormUrlEncoded
    @POST("getSignCenter")
    Observable<BaseModel<SignCenter>> getSignCenter(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of InspirationTagContent.
     */
    @FormUrlEncoded
    @POST("getSubjectContents")
    Observable<BaseModel<ArrayList<InspirationTagContent>>> getSubjectContents(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is TabZipBean; getWebZip reads the separate WebZipBean.
     */
    @FormUrlEncoded
    @POST("getTabZip")
    Observable<BaseModel<TabZipBean>> getTabZip(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads a List of TopicListBean, the same shape getNewsList fetches with a GET.
     */
    @FormUrlEncoded
    @POST("getTopicLists")
    Observable<BaseModel<List<TopicListBean>>> getTopicLists(@FieldMap Map<String, String> parameterMap);

    /**
     * The element type is the nested ProductTrialBean.CommentBean.
     */
    @FormUrlEncoded
    @POST("getTrialComments")
    Observable<BaseModel<List<ProductTrialBean.CommentBean>>> getTrialComments(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads ProductTrialBean; getTryDetail posts to this same path and parses TryBaseData.
     */
    @FormUrlEncoded
    @POST("getTrialDetail")
    Observable<BaseModel<ProductTrialBean>> getTrialDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as getTrialDetail; this caller reads the answer as TryBaseData.
     */
    @FormUrlEncoded
    @POST("getTrialDetail")
    Observable<BaseModel<TryBaseData>> getTryDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of UploadFoodTrialAbout, the shape getFoodTrialAbout also returns;
     * getTrialPolymerization posts here too but expects TrialPolymerizationBean.
     */
    @FormUrlEncoded
    @POST("getTrialList")
    Observable<BaseModel<ArrayList<UploadFoodTrialAbout>>> getTrialList(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as getTrialList; this caller reads the answer as TrialPolymerizationBean.
     */
    @FormUrlEncoded
    @POST("getTrialList")
    Observable<BaseModel<TrialPolymerizationBean>> getTrialPolymerization(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is TrialOrder, the model getTrialOrderDetail fetches with a GET.
     */
    @FormUrlEncoded
    @POST("getTrialOrder")
    Observable<BaseModel<TrialOrder>> getTrialOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads OrderInfoBean.
     */
    @FormUrlEncoded
    @POST("getTrialOrderInfo")
    Observable<BaseModel<OrderInfoBean>> getTrialOrderInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as UploadfoodPic.
     */
    @FormUrlEncoded
    @POST("getUploadPic")
    Observable<BaseModel<UploadfoodPic>> getUploadPic(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads UserCenterData, the model getUserCenterInfo, getMineCenter and userCenter also
     * return.
     */
    @FormUrlEncoded
    @POST("getUserCenter")
    Observable<BaseModel<UserCenterData>> getUserCenter(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is UserCenterData.
     */
    @FormUrlEncoded
    @POST("getUserCenterInfo")
    Observable<BaseModel<UserCenterData>> getUserCenterInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a List of ViewPointList, the same shape as getViewPoints.
     */
    @FormUrlEncoded
    @POST("getUserDynamicList")
    Observable<BaseModel<List<ViewPointList>>> getUserDynamicList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads a List of ViewPointList.
     */
    @FormUrlEncoded
    @POST("getViewPoints")
    Observable<BaseModel<List<ViewPointList>>> getViewPoints(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of WalletDetialBean.
     */
    @FormUrlEncoded
    @POST("getWalletDetail")
    Observable<BaseModel<ArrayList<WalletDetialBean>>> getWalletDetail(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads WalletBean.
     */
    @FormUrlEncoded
    @POST("getWalletInfo")
    Observable<BaseModel<WalletBean>> getWalletInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as WebZipBean.
     */
    @FormUrlEncoded
    @POST("getWebZip")
    Observable<BaseModel<WebZipBean>> getWebZip(@FieldMap Map<String, String> parameterMap);

    /**
     * The id fills {id}, so an id of 42 posts to api/wiki/audit/42/ignore, the route
     * ignoreWikiAudit uses; the payload is a nested BaseModel.
     */
    @FormUrlEncoded
    @POST("api/wiki/audit/{id}/ignore")
    Observable<BaseModel<BaseModel<Object>>> getWikiById(@Path("id") String id, @FieldMap Map<String, String> parameterMap);

    /**
     * The payload is WXTransferStatusBean.
     */
    @FormUrlEncoded
    @POST("getWithdrawStatus")
    Observable<BaseModel<WXTransferStatusBean>> getWithdrawStatus(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads WorkExperience, the model getWorkExperienceInfo fetches with a GET.
     */
    @FormUrlEncoded
    @POST("getWorkExperience")
    Observable<BaseModel<WorkExperience>> getWorkExperience(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MarkVIew.
     */
    @FormUrlEncoded
    @POST("getWorks")
    Observable<BaseModel<ArrayList<MarkVIew>>> getWorks(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads WXPayBean, the same model createWxPay returns.
     */
    @FormUrlEncoded
    @POST("getWxPayParams")
    Observable<BaseModel<WXPayBean>> getWxPayParams(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is LableCollect; getlablecollectheat and getlablecollectnew are sibling paths
     * with the same model.
     */
    @FormUrlEncoded
    @POST("getlablecollect")
    Observable<BaseModel<LableCollect>> getlablecollect(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads LableCollect.
     */
    @FormUrlEncoded
    @POST("getlablecollectheat")
    Observable<BaseModel<LableCollect>> getlablecollectheat(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is LableCollect.
     */
    @FormUrlEncoded
    @POST("getlablecollectnew")
    Observable<BaseModel<LableCollect>> getlablecollectnew(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads HomeV3P2, the same model as getHomeV3P2 from a different path.
     */
    @FormUrlEncoded
    @POST("homeV3P2")
    Observable<BaseModel<HomeV3P2>> homeV3P2(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is LableCollect.
     */
    @FormUrlEncoded
    @POST("labelCollectList")
    Observable<BaseModel<LableCollect>> labelCollectList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads TrialPolymerizationBean, the model getTrialPolymerization also parses.
     */
    @FormUrlEncoded
    @POST("listTrials")
    Observable<BaseModel<TrialPolymerizationBean>> listTrials(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a List of MyTrialBean, the same shape as getMyTrials and getNewWinTrials.
     */
    @FormUrlEncoded
    @POST("listUnshownTrials")
    Observable<BaseModel<List<MyTrialBean>>> listUnshownTrials(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<BaseModel<Object>> logout(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a List of CompanyData, so the answer to this form POST is read as a brand
     * list.
     */
    @FormUrlEncoded
    @POST("operateBrand")
    Observable<BaseModel<List<CompanyData>>> operateBrand(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads Object; setPendant and getPendantList use their own paths.
     */
    @FormUrlEncoded
    @POST("operatePendant")
    Observable<BaseModel<Object>> operatePendant(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is declared as String.
     */
    @FormUrlEncoded
    @POST("payOrder")
    Observable<BaseModel<String>> payOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload from postAction.
     */
    @FormUrlEncoded
    @POST("postAction")
    Observable<BaseModel<Object>> postAction(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as ServiceMessage.
     */
    @FormUrlEncoded
    @POST("postComment")
    Observable<BaseModel<ServiceMessage>> postComment(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object; uploadDeviceToken posts to a different path with the same return
     * type.
     */
    @FormUrlEncoded
    @POST("postDeviceToken")
    Observable<BaseModel<Object>> postDeviceToken(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("postOrderPay")
    Observable<BaseModel<Object>> postOrderPay(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object, so only the wrapper is typed.
     */
    @FormUrlEncoded
    @POST("postPaymentNonce")
    Observable<BaseModel<Object>> postPaymentNonce(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads BackData, the model saveBaseInfo, saveJobInfo and submitRouterInfo also return.
     */
    @FormUrlEncoded
    @POST("postRouterInfo")
    Observable<BaseModel<BackData>> postRouterInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as BackState.
     */
    @FormUrlEncoded
    @POST("publishDynamic")
    Observable<BaseModel<BackState>> publishDynamic(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to the relative path q1 and reads WaterMark, the model getWatermarkConfig also
     * returns.
     */
    @FormUrlEncoded
    @POST("q1")
    Observable<BaseModel<WaterMark>> q1(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("queryOrder")
    Observable<BaseModel<Object>> queryOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("queryPayOrder")
    Observable<BaseModel<Object>> queryPayOrder(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("queryPayResult")
    Observable<BaseModel<Object>> queryPayResult(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads FoodView, unlike checkWxPayResult, which reads Object.
     */
    @FormUrlEncoded
    @POST("queryWxPayResult")
    Observable<BaseModel<FoodView>> queryWxPayResult(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload type is written with its fully qualified name.
     */
    @FormUrlEncoded
    @POST("receiveIntegral")
    Observable<BaseModel<cn.com.brirovan.bean.IntegralMsgBean>> receiveIntegral(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("recommendFoods")
    Observable<BaseModel<Object>> recommendFoods(@FieldMap Map<String, String> parameterMap);

    /**
     * The element type is the nested class DynamicIndex.User.
     */
    @FormUrlEncoded
    @POST("recommendUsers")
    Observable<BaseModel<ArrayList<DynamicIndex.User>>> recommendUsers(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("recordAdClick")
    Observable<BaseModel<Object>> recordAdClick(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads UserInfoBean, the model the login calls also return.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<BaseModel<UserInfoBean>> register(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a BaseModel<Object> nested in BaseModel.
     */
    @FormUrlEncoded
    @POST("registerDevice")
    Observable<BaseModel<BaseModel<Object>>> registerDevice(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<BaseModel<Object>> report(@FieldMap Map<String, String> parameterMap);

    /**
     * The response is read as HomeV3P1.
     */
    @FormUrlEncoded
    @POST("requestHomeV3P1")
    Observable<BaseModel<HomeV3P1>> requestHomeV3P1(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads UserInfoBean.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<BaseModel<UserInfoBean>> resetPassword(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is nested BaseModel<Object>.
     */
    @FormUrlEncoded
    @POST("saveBrandConfig")
    Observable<BaseModel<BaseModel<Object>>> saveBrandConfig(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads BackData.
     */
    @FormUrlEncoded
    @POST("saveJobInfo")
    Observable<BaseModel<BackData>> saveJobInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a nested BaseModel<Object>.
     */
    @FormUrlEncoded
    @POST("saveWorkExperience")
    Observable<BaseModel<BaseModel<Object>>> saveWorkExperience(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of SearchData; searchUser posts to this same path and expects
     * SearchUser.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<BaseModel<ArrayList<SearchData>>> search(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as search; this caller reads the answer as SearchUser.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<BaseModel<SearchUser>> searchUser(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is SearchAllBean.
     */
    @FormUrlEncoded
    @POST("searchAll")
    Observable<BaseModel<SearchAllBean>> searchAll(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads SearchAllNews, the model searchContent also returns.
     */
    @FormUrlEncoded
    @POST("searchAllNews")
    Observable<BaseModel<SearchAllNews>> searchAllNews(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("searchCollectionContent")
    Observable<BaseModel<Object>> searchCollectionContent(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("searchCollectionDynamic")
    Observable<BaseModel<Object>> searchCollectionDynamic(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("searchCollectionFoods")
    Observable<BaseModel<Object>> searchCollectionFoods(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads SearchAllNews from its own path.
     */
    @FormUrlEncoded
    @POST("searchContent")
    Observable<BaseModel<SearchAllNews>> searchContent(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MyFollewBean.
     */
    @FormUrlEncoded
    @POST("searchFansList")
    Observable<BaseModel<ArrayList<MyFollewBean>>> searchFansList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of MyFollewBean.
     */
    @FormUrlEncoded
    @POST("searchFollowList")
    Observable<BaseModel<ArrayList<MyFollewBean>>> searchFollowList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Productdata, the model searchMyWorks also parses.
     */
    @FormUrlEncoded
    @POST("searchMyFoods")
    Observable<BaseModel<Productdata>> searchMyFoods(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("searchNews")
    Observable<BaseModel<Object>> searchNews(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a List of SearchUserBean.
     */
    @FormUrlEncoded
    @POST("searchUsers")
    Observable<BaseModel<List<SearchUserBean>>> searchUsers(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads SearchWorks; searchMyWorks posts to this same path and parses Productdata.
     */
    @FormUrlEncoded
    @POST("searchWorks")
    Observable<BaseModel<SearchWorks>> searchWorks(@FieldMap Map<String, String> parameterMap);

    /**
     * Same path as searchWorks; this caller reads the answer as Productdata.
     */
    @FormUrlEncoded
    @POST("searchWorks")
    Observable<BaseModel<Productdata>> searchMyWorks(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is LableCollect.
     */
    @FormUrlEncoded
    @POST("secondaryLabelCollectList")
    Observable<BaseModel<LableCollect>> secondaryLabelCollectList(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of SubjectData, the element type getSubjectList also returns.
     */
    @FormUrlEncoded
    @POST("selectTryReport")
    Observable<BaseModel<ArrayList<SubjectData>>> selectTryReport(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("sendBindNewTelCode")
    Observable<BaseModel<Object>> sendBindNewTelCode(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("sendBindTelCode")
    Observable<BaseModel<Object>> sendBindTelCode(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object; verifyChangePasswordCode is the paired check path.
     */
    @FormUrlEncoded
    @POST("sendChangePasswordCode")
    Observable<BaseModel<Object>> sendChangePasswordCode(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads ChangeTelTokenBean, the model checkChangeTelCode also returns.
     */
    @FormUrlEncoded
    @POST("sendChangeTelCode")
    Observable<BaseModel<ChangeTelTokenBean>> sendChangeTelCode(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object; verifyFindPasswordCode is the paired check path.
     */
    @FormUrlEncoded
    @POST("sendFindPasswordCode")
    Observable<BaseModel<Object>> sendFindPasswordCode(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("sendOldTelCode")
    Observable<BaseModel<Object>> sendOldTelCode(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("sendVerifyCode")
    Observable<BaseModel<Object>> sendVerifyCode(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads ChangeTelTokenBean.
     */
    @FormUrlEncoded
    @POST("sendWithdrawCode")
    Observable<BaseModel<ChangeTelTokenBean>> sendWithdrawCode(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("setPassword")
    Observable<BaseModel<Object>> setPassword(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads LableCollect.
     */
    @FormUrlEncoded
    @POST("subjectCollectList")
    Observable<BaseModel<LableCollect>> subjectCollectList(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is an ArrayList of MarkVIew.
     */
    @FormUrlEncoded
    @POST("submitCompleteWorks")
    Observable<BaseModel<ArrayList<MarkVIew>>> submitCompleteWorks(@FieldMap Map<String, String> parameterMap);

    /**
     * The inner BaseModel is raw, so the nested payload has no declared type.
     */
    @FormUrlEncoded
    @POST("submitFeedback")
    Observable<BaseModel<BaseModel>> submitFeedback(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads BackData, the same model postRouterInfo returns.
     */
    @FormUrlEncoded
    @POST("submitRouterInfo")
    Observable<BaseModel<BackData>> submitRouterInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a nested BaseModel<Object>.
     */
    @FormUrlEncoded
    @POST("submitVerify")
    Observable<BaseModel<BaseModel<Object>>> submitVerify(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload type is fully qualified in place; getWithdrawStatus reads WXTransferStatusBean.
     */
    @FormUrlEncoded
    @POST("submitWithdraw")
    Observable<BaseModel<cn.com.brirovan.bean.WXTransferInfoBean>> submitWithdraw(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object; unsubscribeSubject is the paired path.
     */
    @FormUrlEncoded
    @POST("subscribeSubject")
    Observable<BaseModel<Object>> subscribeSubject(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an ArrayList of AllSubject, the element type getSubjectIndex and getMySubjects
     * return.
     */
    @FormUrlEncoded
    @POST("subscribeTheme")
    Observable<BaseModel<ArrayList<AllSubject>>> subscribeTheme(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("support")
    Observable<BaseModel<Object>> support(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads UserCenterData.
     */
    @FormUrlEncoded
    @POST("unfollow")
    Observable<BaseModel<UserCenterData>> unfollow(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("unfollowPage")
    Observable<BaseModel<Object>> unfollowPage(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("unfollowSubjectById")
    Observable<BaseModel<Object>> unfollowSubjectById(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("unfollowSubjectByTitle")
    Observable<BaseModel<Object>> unfollowSubjectByTitle(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("unfollowTag")
    Observable<BaseModel<Object>> unfollowTag(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is a nested BaseModel<Object>, matching followUser.
     */
    @FormUrlEncoded
    @POST("unfollowUser")
    Observable<BaseModel<BaseModel<Object>>> unfollowUser(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads Object.
     */
    @FormUrlEncoded
    @POST("unsubscribeSubject")
    Observable<BaseModel<Object>> unsubscribeSubject(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is UserCenterData.
     */
    @FormUrlEncoded
    @POST("updateBrandBackground")
    Observable<BaseModel<UserCenterData>> updateBrandBackground(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload.
     */
    @FormUrlEncoded
    @POST("updateCurrentLocation")
    Observable<BaseModel<Object>> updateCurrentLocation(@FieldMap Map<String, String> parameterMap);

    /**
     * The inner BaseModel is raw, so the nested payload has no declared type.
     */
    @FormUrlEncoded
    @POST("updateDragCount")
    Observable<BaseModel<BaseModel>> updateDragCount(@FieldMap Map<String, String> parameterMap);

    /**
     * It posts to chat/chat_set_disable, the path disableChatSetting also uses, and reads the
     * payload as a nested BaseModel<Object>.
     */
    @FormUrlEncoded
    @POST("chat/chat_set_disable")
    Observable<BaseModel<BaseModel<Object>>> updateRoomStatus(@FieldMap Map<String, String> parameterMap);

    /**
     * The id fills {id}, so an id of 7 posts to api/wiki/7/feedback, the route submitWikiFeedback
     * uses; the payload is a nested BaseModel.
     */
    @FormUrlEncoded
    @POST("api/wiki/{id}/feedback")
    Observable<BaseModel<BaseModel<Object>>> updateWiki(@Path("id") String id, @FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("uploadDeviceToken")
    Observable<BaseModel<Object>> uploadDeviceToken(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads DraftBackData, the model saveDraft also returns.
     */
    @FormUrlEncoded
    @POST("uploadDraft")
    Observable<BaseModel<DraftBackData>> uploadDraft(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("uploadPushUser")
    Observable<BaseModel<Object>> uploadPushUser(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads UploadWorkBean.
     */
    @FormUrlEncoded
    @POST("uploadWork")
    Observable<BaseModel<UploadWorkBean>> uploadWork(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is UserCenterData.
     */
    @FormUrlEncoded
    @POST("userCenter")
    Observable<BaseModel<UserCenterData>> userCenter(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads Object.
     */
    @FormUrlEncoded
    @POST("verifyChangePasswordCode")
    Observable<BaseModel<Object>> verifyChangePasswordCode(@FieldMap Map<String, String> parameterMap);

    /**
     * The payload is Object.
     */
    @FormUrlEncoded
    @POST("verifyFindPasswordCode")
    Observable<BaseModel<Object>> verifyFindPasswordCode(@FieldMap Map<String, String> parameterMap);

    /**
     * It reads an Object payload, so no prepay model is parsed.
     */
    @FormUrlEncoded
    @POST("wxPrepay")
    Observable<BaseModel<Object>> wxPrepay(@FieldMap Map<String, String> parameterMap);
}
