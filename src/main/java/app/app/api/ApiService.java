package app.api;

import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.BrandListsBean;
import cn.com.brirovan.bean.CuisineResponse;
import cn.com.brirovan.bean.DraftBackData;
import cn.com.brirovan.bean.EventActivityBean;
import cn.com.brirovan.bean.FoodRecommend;
import cn.com.brirovan.bean.HonorData;
import cn.com.brirovan.bean.InterestContentBean;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.bean.MyMessageBean;
import cn.com.brirovan.bean.MyTrialBean;
import cn.com.brirovan.bean.SearchTypeBean;
import cn.com.brirovan.bean.SuggestBean;
import cn.com.brirovan.bean.TopicListBean;
import cn.com.brirovan.bean.TrailDataBean;
import cn.com.brirovan.bean.TrialOrder;
import cn.com.brirovan.bean.UploadFoodTrialAbout;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.bean.Version;
import cn.com.brirovan.bean.WorkExperience;
import cn.com.brirovan.bean.topic.TopicBean;
import cn.com.brirovan.bean.trial.ProductTrialBean;
import cn.com.brirovan.fucation.bean.ADBean;
import cn.com.brirovan.fucation.bean.ChangeCuisineBean;
import cn.com.brirovan.fucation.bean.JobBean;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.bean.RedDotBean;
import cn.com.brirovan.model.AllSubject;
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
import cn.com.brirovan.model.SearchWikiBean;
import cn.com.brirovan.model.SubjectData;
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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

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
    Observable<BaseModel<UserCenterData>> getCurrentUser(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取账号基本资料
     */
    @GET("account/get_basic_info")
    Observable<BaseModel<UserInfo>> getBasicUserInfo(@QueryMap Map<String, String> parameterMap);

    /**
     * 提交账号资料
     */
    @FormUrlEncoded
    @POST("account/submit_user_info")
    Observable<BaseModel<BackData>> submitUserInfo(@FieldMap Map<String, String> parameterMap);

    /**
     * The same "my/draft_food" path is also bound by getDraftFoodInfo, which parses the response
     * as DraftInfoWarrper rather than DraftData. Only the query parameters the caller passes can
     * make the server return the shape this method expects.
     */
    @GET("my/draft_food")
    Observable<BaseModel<DraftData>> getDraftFood(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel<List<AllSubject>>> getUserSubjects(@QueryMap Map<String, String> parameterMap);

    /**
     * 我的消息
     */
    @GET("notice")
    Observable<BaseModel<ArrayList<MyMessageBean>>> getNotices(@QueryMap Map<String, String> parameterMap);

    /**
     * 我关注的
     */
    @GET("user/follow")
    Observable<BaseModel<ArrayList<MyFollewBean>>> getUserFollows(@QueryMap Map<String, String> parameterMap);

    /**
     * 我的粉丝
     */
    @GET("user/funs")
    Observable<BaseModel<ArrayList<MyFollewBean>>> getUserFans(@QueryMap Map<String, String> parameterMap);

    /**
     * 新增品类或修改品类：品类主品类列表
     */
    @GET("food/get_cuisine_on_publish")
    Observable<BaseModel<ArrayList<KandV1>>> getCuisineOnPublish(@QueryMap Map<String, String> parameterMap);

    /**
     * 菜品类型
     */
    @GET("food/get_food_type_v2")
    Observable<BaseModel<ArrayList<KandV1>>> getFoodTypes(@QueryMap Map<String, String> parameterMap);

    /**
     * 菜品详情
     */
    @GET("food/info")
    Observable<BaseModel<FoodInfo>> getFoodInfo(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel<UploadWorkBean>> uploadFood(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<HomeV3P0List>> voteHome(@FieldMap Map<String, String> parameterMap);

    /**
     * 给主题新增点赞
     */
    @FormUrlEncoded
    @POST("api/theme/follow")
    Observable<BaseModel> followTheme(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<UserInfoBean>> login(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<FeedBackFood>> getFeedbackFood(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel<WikiAuditPassBean>> getWikiAuditLogs(@QueryMap Map<String, String> parameterMap);

    /**
     * 审核
     */
    @GET("api/wiki/audit")
    Observable<BaseModel<WikiUnAuditBean>> getWikiUnaudit(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel<List<BrandListsBean>>> getBrandList(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel> followSubject(@FieldMap Map<String, String> parameterMap);

    /**
     * 取消专题
     */
    @FormUrlEncoded
    @POST("subject/cancel_follow")
    Observable<BaseModel> cancelSubjectFollow(@FieldMap Map<String, String> parameterMap);

    /**
     * 添加荣誉
     */
    @FormUrlEncoded
    @POST("api/user/honor")
    Observable<BaseModel> addHonor(@FieldMap Map<String, String> parameterMap);

    /**
     * 删除荣誉
     */
    @FormUrlEncoded
    @POST("api/user/honor/delete")
    Observable<BaseModel> deleteHonor(@FieldMap Map<String, String> parameterMap);

    /**
     * 荣誉详情
     */
    @GET("api/user/honor/info")
    Observable<BaseModel<HonorData>> getHonorInfo(@QueryMap Map<String, String> parameterMap);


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
    Observable<BaseModel<InitData>> getInitialization(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel> deleteWorkExperience(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel> applyOpenTrial(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<ArrayList<UploadFoodTrialAbout>>> getFoodTrialPopup(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel> verifyChangeMobileSms(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<UserInfoBean>> otherLogin(@FieldMap Map<String, String> parameterMap);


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
    Observable<BaseModel> setUserRole(@FieldMap Map<String, String> parameterMap);


    /**
     * 工作时间
     */
    @FormUrlEncoded
    @POST("/user/save_work_begin_year")
    Observable<BaseModel> saveWorkBeginYear(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<ArrayList<CuisineItemData>>> getTabLabels(@QueryMap Map<String, String> parameterMap);

    /**
     * 選中食材
     */
    @GET("food/get_food_selected")
    Observable<BaseModel<ChangeCuisineBean>> getSelectedFood(@QueryMap Map<String, String> parameterMap);

    /**
     * 品牌版 菜 接口
     */
    @GET("pag/interesting_content")
    Observable<BaseModel<List<InterestContentBean>>> getInterestingContent(@QueryMap Map<String, String> parameterMap);

    /**
     * 离开聊天界面，聊天室重置未读数量为0
     */
    @FormUrlEncoded
    @POST("mark_read")
    Observable<BaseModel> markRead(@FieldMap Map<String, String> parameterMap);

    /**
     * 聊天菜单
     */
    @GET("chat/chat_room")
    Observable<BaseModel<ChatData>> getChatRoom(@QueryMap Map<String, String> parameterMap);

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
    @GET("chat_msg")
    Observable<BaseModel<ChatMsgData>> getChatMessages(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel<TopicBean>> getTopicArticle(@QueryMap Map<String, String> parameterMap);


    /**
     * 取消主题关注
     */
    @FormUrlEncoded
    @POST("api/theme/unfollow")
    Observable<BaseModel> unfollowTheme(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel<DraftBackData>> uploadFoodDraft(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel> setUserExperience(@FieldMap Map<String, String> parameterMap);

    /**
     * 个人中心红点
     */
    @GET("user/red_notice")
    Observable<BaseModel<UserCenterRedDots>> userRedNotice(@QueryMap Map<String, String> parameterMap);

    /**
     * 记录中奖弹窗
     */
    @FormUrlEncoded
    @POST("trial/add_win_popup_log")
    Observable<BaseModel<Object>> addWinPopupLog(@FieldMap Map<String, String> parameterMap);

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
    Observable<BaseModel> saveUserBirthday(@FieldMap Map<String, String> parameterMap);

    /**
     * This lists content for a tab label and uses the same element type as getInspirationList, so
     * both screens can share one adapter model.
     */
    @GET("tab_label_content")
    Observable<BaseModel<ArrayList<InspirationTagContent>>> inspirationTabLabelContent(@QueryMap Map<String, String> parameterMap);

    /**
     * 获取对于创建的行业类型
     */
    @GET("user/get_job_type_v2")
    Observable<BaseModel<JobBean>> getJobTypes(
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
    Observable<BaseModel<OrderList>> orderList(@QueryMap Map<String, String> parameterMap);

    /**
     * This returns tracking data for one order. The order is identified through the query map.
     */
    @GET("api/order/track")
    Observable<BaseModel<ExpressData>> getOrderExpress(@QueryMap Map<String, String> parameterMap);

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
    Observable<BaseModel> sendCodeTo(@FieldMap Map<String, String> parameterMap);

    /**
     * This checks the SMS login code and, on success, returns the logged-in user as UserInfoBean,
     * the same type that login and otherLogin return.
     */
    @FormUrlEncoded
    @POST("account/check_telphone_login_code")
    Observable<BaseModel<UserInfoBean>> checkForLogin(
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

}
