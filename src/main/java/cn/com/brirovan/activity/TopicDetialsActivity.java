/*
 * Shows one topic's detail page. It fetches the topic with a signed request, fills the bottom bar
 * (comment box, share, collect and like counts and icons) and loads the topic's H5 link in a
 * DWebView. A JS bridge lets the page ask for login and comment dialogs. Their results go back
 * through stored BridgeCallbacks, either from onActivityResult (request 101) or from
 * CommentSubmitEvent posts on RxBus. Collect and like taps are throttled and update the cached
 * topic's string fields in place. initView must run before the other setup calls in onCreate,
 * because they all use the views it looks up.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.CommentSecondBean;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.bean.UserInfoJsBean;
import cn.com.brirovan.bean.topic.TopicBean;
import cn.com.brirovan.customview.SlideFadeAnimations;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.interfacejs.JsBridge;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.RequestUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.WebViewUtil;

import com.alibaba.fastjson.JSON;
import com.android.dsbridge.BridgeCallback;
import com.android.dsbridge.BridgeHandler;
import com.android.dsbridge.DWebView;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.callback.ActionCallback;

import cn.com.brirovan.subscriber.ApiSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Activity state: the cached topic, the pending bridge callbacks and the comment subscription all
 * live here and are shared by click handlers, bridge listeners and the RxBus subscriber.
 */
public class TopicDetialsActivity extends BaseActivity {
    // 返回title
    private TextView backTitleText;
    // 返回键
    private ImageView backImage;
    // 专题关闭
    private ImageView topicBackImage;
    // 点赞的数字
    private TextView tvZanCount;
    // 标题的背景
    private RelativeLayout titleLayout;
    // 底部评论
    private Button commentButton;
    // 分享按钮
    private RelativeLayout shareLayout;
    // 收藏按钮,显示收藏动画
    private LinearLayout collectLayout;
    // 收藏按钮显示的文本
    private TextView likeNumText;
    // 赞
    private LinearLayout zanLayout;
    // 错误处理布局
    private RelativeLayout errorLayout;
    // 加载中布局
    private RelativeLayout loadingLayout;
    // 网页显示
    private DWebView webView;
    // 过去的赞
    private TextView zanPastText;
    // 赞的动画
    private LinearLayout zanAnimLayout;
    // 跳转过来传的参数
    private String topicId;
    /**
     * Optional; loadTopic sends it only when it is non-empty.
     */
    private String referrer;//来源id
    // 收藏按钮的图标
    private Button collectButton;
    // 收藏动画
    private LinearLayout collectAnimLayout;
    // 动画按钮
    private Button collectAnimButton;
    // 赞的按钮
    private Button zanButton;
    /**
     * Animated copy of the like icon, switched to the liked image together with zanButton.
     */
    private Button zanAnimButton;

    /**
     * Starts as an empty bean, so click handlers see a non-null object before the first load;
     * showTopic replaces it.
     */
    private TopicBean topic = new TopicBean();
    /**
     * Empty until showTopic runs; onStop sends it with the duration event.
     */
    private String newsTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_topic_detials);
        Intent intent = getIntent();
        // May be null if the extra is absent; loadTopic sends it as the "id" parameter.
        topicId = intent.getStringExtra("topicId");
        referrer = intent.getStringExtra("referrer");
        // 初始化view
        initView();
        // 加载专题数据
        loadTopic();
        // 绑定点击事件
        bindClickListeners();
        // Kept in a field so onDestroy can unsubscribe it.
        subscribeCommentEvents();
        initJsBridge();


    }

    private Subscription commentSubscription;

    /**
     * Receives the outcome of the comment dialog. A successful event with an empty RUid is treated
     * as a top-level comment and pushed to the page through the "commentCallBack" JS handler. Any
     * other successful event is a reply, answered through the callback stored by
     * showCommentDialog. A failed or null event returns a "no"/0 envelope.
     */
    private void subscribeCommentEvents() {
        commentSubscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class).subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent commentSubmitEvent) {
                if (commentSubmitEvent != null && commentSubmitEvent.isCommitSuccess()) {
                    // An empty RUid selects the top-level comment path; any value selects the
                    // reply path.
                    if (TextUtils.isEmpty(commentSubmitEvent.getRUid())) {//评论
                        ShareApi.getInstance().trackSubjectComment(commentSubmitEvent.getCommentId(), commentSubmitEvent.getComment());

                        ToastHelper.showCenterToast(TopicDetialsActivity.this, getString(R.string.food_commment_sucess));
                        // Sends the new comment id and text to the page; the page's answer is
                        // ignored.
                        webView.callHandler("commentCallBack", new Object[]{commentSubmitEvent.getCommentId(), commentSubmitEvent.getComment()}, new BridgeHandler<String>() {
                            @Override
                            public void handle(String data) {
                            }
                        });
                    } else {//回复
                        ShareApi.getInstance().trackSubjectComment(commentSubmitEvent.getCommentId(), commentSubmitEvent.getComment());

                        CommentSecondBean commentSuccessEntity = new CommentSecondBean("yes", 1, "成功");
                        CommentSecondBean.CommentSecondData commentJsData = new CommentSecondBean.CommentSecondData();
                        // The comment id must be a numeric string, or parseLong throws.
                        commentJsData.setId(Long.parseLong(commentSubmitEvent.getCommentId()));
                        // The reply type comes from rid: "0" gives type 1 and, for example, "57"
                        // gives type 2. A null or non-numeric rid makes parseInt throw.
                        if (Integer.parseInt(commentSubmitEvent.getRid()) != 0) {//二级评论
                            commentJsData.setComment_type(2);
                        } else {
                            commentJsData.setComment_type(1);
                        }
                        commentJsData.setComment(commentSubmitEvent.getComment());
                        commentSuccessEntity.setData(commentJsData);
                        // The page receives the bean serialized with fastjson as its bridge call's
                        // result.
                        commentCallback.onSuccess(JSON.toJSONString(commentSuccessEntity));

                        ToastHelper.showCenterToast(TopicDetialsActivity.this, getString(R.string.food_review_sucess));
                        // The stored dialog parameters are dropped once the reply has been
                        // answered.
                        commentParams = null;
                    }
                } else {
                    // A failure or null event still answers the page, but only when a comment call
                    // is pending.
                    CommentSecondBean commentSuccessEntity = new CommentSecondBean("no", 0, "失败");
                    if (commentCallback != null) {
                        commentCallback.onSuccess(JSON.toJSONString(commentSuccessEntity));
                    }
                }

            }
        });
    }

    /**
     * Registers the bridge object under a null namespace and handles two page requests: login2 and
     * comment2.
     */
    private void initJsBridge() {
        JsBridge jsBridge = new JsBridge(this, webView);
        webView.addJavascriptObject(jsBridge, null);
        jsBridge.setCallback(new JsBridge.JsAccountListener() {
            @Override
            public void login2(BridgeCallback<String> callback) {
                // Request code 101 is what onActivityResult matches to answer this callback.
                goToLoginForResult(101);
                // Kept until the login screen returns; a result that is not RESULT_OK leaves it
                // unanswered.
                loginCallback = callback;
            }

            @Override
            public void comment2(JSONObject comment, BridgeCallback<String> callback) {
                // The dialog is posted to the main thread because the bridge method may be called
                // on another thread.
                runOnUiThread(() -> showCommentDialog(comment, callback));
            }
        });
    }

    private BridgeCallback<String> commentCallback;
    private JSONObject commentParams;

    /**
     * Stores the page's comment request and its callback so subscribeCommentEvents can answer it
     * later. Each JSON value is turned into a string with + "". A missing key throws
     * JSONException, which is only printed; the dialog is then not shown, but the callback stays
     * stored.
     */
    private void showCommentDialog(JSONObject comment, BridgeCallback<String> callback) {
        commentParams = comment;
        commentCallback = callback;

        try {
            CommentDialogHelper.Companion.showCommentDialog(this, comment.get("comment_input_text") + "",
                    TopicDetialsActivity.this.getWindow().getDecorView(),
                    "0", "", "", "6",
                    comment.get("id") + "", comment.get("uid") + "", comment.get("ruid") + ""
                    , comment.get("rid") + "", comment.get("pid") + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private BridgeCallback<String> loginCallback;

    /**
     * Wires the bottom-bar actions. Comment, retry and share use plain listeners; collect and like
     * use RxView streams throttled to the first tap in each two-second window.
     */
    private void bindClickListeners() {
        commentButton.setOnClickListener(this::onCommentClick);

        errorLayout.setOnClickListener(this::onRetryClick);

        shareLayout.setOnClickListener(this::onShareClick);

        // throttleFirst drops repeat taps within two seconds of the first, so a double tap does
        // not toggle twice.
        RxView.clicks(collectLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ApiSubscriber<Void>(this) {
            @Override
            public void onNext(Void aVoid) {
                if (!TextUtils.isEmpty(topicId) && topic != null) {
                    // The helper's result is read as two '-' separated parts. For example, "1-12"
                    // sets like_status to "1" and like_num to "12".
                    String[] likeStatusLikeNumSplit = CollectHelper.toggleCollectDualButtonGone(TopicDetialsActivity.this, "6",
                            topicId, topic.like_status, topic.like_num, collectButton, likeNumText,
                            collectAnimButton, collectAnimLayout).split("-");
                    topic.like_status = likeStatusLikeNumSplit[0];
                    topic.like_num = likeStatusLikeNumSplit[1];
                }
            }
        });

        RxView.clicks(zanLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ApiSubscriber<Void>(TopicDetialsActivity.this) {
            @Override
            public void onNext(Void aVoid) {
                if (!TextUtils.isEmpty(topicId) && topic != null) {
                    // Logged-out users get the login prompt, and no request is sent.
                    if (!LoginUtil.isLoggedIn()) {
                        LoginUtil.requireLogin(TopicDetialsActivity.this);
                        return;
                    }
                    // A ps of "1" means already liked, matching showTopic's icon choice. The page
                    // then only plays the "already liked" animation.
                    if ("1".equals(topic.ps)) {
                        zanPastText.setVisibility(View.VISIBLE);
                        SlideFadeAnimations.slideAndFadeOutAndHide(zanPastText);
                    } else {
                        ActionRequest.sendActionWithCallback(TopicDetialsActivity.this, topicId, "6", new ActionCallback() {
                            @Override
                            public void onSuccess() {
                                // The new count is the cached zan plus one. For example, "9"
                                // becomes 10, shown through formatCount. A non-numeric zan throws.
                                int count = Integer.parseInt(topic.zan) + 1;

                                ShareApi.getInstance().trackPraiseSubjectDetails(topicId, "6");

                                zanAnimLayout.setVisibility(View.VISIBLE);
                                SlideFadeAnimations.slideAndFadeOut(zanAnimLayout);
                                zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                                zanAnimButton.setBackgroundResource(R.mipmap.icon_ingood);
                                tvZanCount.setText(DateTextUtil.formatCount(count));

                                // Gives the page the current user's uid and avatar so it can show
                                // the new like; the result is ignored.
                                webView.callHandler("praiseCallBack", new Object[]{MyApp.userInfo.getUid(), MyApp.userInfo.getHeadpic()}, new BridgeHandler<Integer>() {
                                    @Override
                                    public void handle(Integer data) {
                                    }

                                });
                                // Updating the cache means the next tap takes the already-liked
                                // branch and the count stays in step without a reload.
                                topic.ps = "1";
                                topic.zan = String.valueOf(count);
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Each of the three close controls finishes the page. The tracking call still runs, because
     * finish only schedules the teardown.
     */
    @SensorsDataInstrumented
    private void onTopicBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShareClick(View v) {
        // Before the first load this uses the empty bean's share data.
        SharePopupHelper.createUserSharePopup(this, shareLayout, topic.getShare(), topicId, "topicType", false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // The error layout is hidden and the loading overlay shown again. The WebChromeClient
        // hides the overlay once the reloaded page reaches 100 percent.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadTopic();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCommentClick(View v) {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(TopicDetialsActivity.this);
        } else {
            if (topic != null) {
                CommentDialogHelper.Companion.showCommentDialog(this, getString(R.string.problems),
                        getWindow().getDecorView(),
                        "0", "", "", "6",
                        topic.id, MyApp.userInfo.getUid(), "", "", "0");
            } else {
                ToastHelper.showCenterToast(this, getString(R.string.net_erro));

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);


    }

    /**
     * 更新标题栏透明度
     *
     * @param l 网页滚动的距离
     */
    private void updateTitleAlpha(int l) {
        // Alpha is the scroll distance divided by 269dp in pixels. At density 3 that is 807px, so
        // a scroll of 403px gives about 0.5 and 807px gives full opacity.
        float T = (float) l / MyApp.dpToPx(269);
        float t = T;
        titleLayout.setAlpha(t);
    }

    private void initView() {
        // 退出标题按钮
        backTitleText = findViewById(R.id.head_view_back_t);
        // 退出页面
        backImage = findViewById(R.id.head_view_back);
        //topic关闭按钮
        topicBackImage = findViewById(R.id.Topic_detail_back_img);
        // 点击退出
        backImage.setOnClickListener(this::onBackClick);
        // 点击退出标题栏
        backTitleText.setOnClickListener(this::onTitleBackClick);
        // 点击topic退出
        topicBackImage.setOnClickListener(this::onTopicBackClick);
        // 标题栏布局
        titleLayout = findViewById(R.id.topic_list_title_id);
        // The title bar starts invisible and fades in as the page scrolls.
        titleLayout.setAlpha(0f);
        // 底部评论
        commentButton = findViewById(R.id.bt_comment);
        commentButton.setBackgroundResource(R.mipmap.comment_inputbox);
        // 分享
        shareLayout = findViewById(R.id.rl_share);
        // 收藏
        collectLayout = findViewById(R.id.view_collect);
        // 动画下面的like_number
        likeNumText = findViewById(R.id.tv_collect);
        //收藏动画布局
        collectAnimLayout = findViewById(R.id.rl_collect_animation);
        // 收藏动画的图标
        collectAnimButton = findViewById(R.id.iv_collect_animation);
        // 收藏的按钮
        collectButton = findViewById(R.id.iv_collect);
        // 点赞的数字
        tvZanCount = findViewById(R.id.tv_count_zan);
        // 赞布局
        zanLayout = findViewById(R.id.view_zan);
        //赞的动画
        zanAnimButton = findViewById(R.id.iv_zan_animation);
        // 赞过后的数字
        zanPastText = findViewById(R.id.tv_zan_past);
        // 赞布局动画
        zanAnimLayout = findViewById(R.id.rl_zan_animation);
        // 赞的按钮
        zanButton = findViewById(R.id.iv_zan);
        zanAnimLayout = findViewById(R.id.rl_zan_animation);
        // 错误布局
        errorLayout = findViewById(R.id.topic_list_net_error);
        // 加载布局
        loadingLayout = findViewById(R.id.topic_list_net_loading);
        // 关联布局显示页面
        webView = findViewById(R.id.topic_dwebview_id);

        // The loading overlay is removed only when progress reaches 100, not on page start.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        });
        WebViewUtil.initWebViewBasic(webView, this);
        String userAgent = webView.getSettings().getUserAgentString();
        // The app tag and version name are put ahead of the system user agent, so every page
        // request carries them.
        webView.getSettings().setUserAgentString("brirovan/" + MyApp.getVersionName() + " " + userAgent);
        //屏幕滚动监听
        webView.setOnScrollChangedCallback(scrollY -> updateTitleAlpha(scrollY));

    }

    /**
     * Fetches the topic detail. The id and optional referrer are signed, and the response is
     * mapped by apiTransformer. bindToLifecycle ties the subscription to this activity's
     * lifecycle. A successful result hides the error layout and goes to showTopic.
     */
    public void loadTopic() {

        ApiSubscriber<TopicBean> topicSubscriber = new ApiSubscriber<TopicBean>(this) {
            @Override
            public void onNext(TopicBean topicBean) {
                errorLayout.setVisibility(View.GONE);
                showTopic(topicBean);
            }
        };

        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("id", topicId);
        if (!TextUtils.isEmpty(referrer)) {
            postParams.put("referrer", referrer);
        }
        MyApp.mainApiClient
                .getApi()
                .getTopicDetail(ParamSigner.signParams(postParams))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(topicSubscriber);
    }

    /**
     * Replaces the cached topic, records the detail view, then sets counts and icons. ps and
     * like_status are parsed as integers, so non-numeric values throw. Only the selected states
     * also update the animation icons. The page is loaded with the request headers, and cookies
     * are synced only when the link is non-empty.
     */
    public void showTopic(TopicBean topic) {
        this.topic = topic;
        newsTitle = topic.getNews_title();
        ShareApi.getInstance().trackSubjectDetail(TopicDetialsActivity.this.topicId, newsTitle);

        likeNumText.setText(topic.getLike_num());
        tvZanCount.setText(topic.getZan());
        if (Integer.parseInt(topic.ps) == 1) {
            zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            zanAnimButton.setBackgroundResource(R.mipmap.icon_ingood);
        } else {
            zanButton.setBackgroundResource(R.mipmap.icon_good);
        }
        if (Integer.parseInt(topic.like_status) == 1) {
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            collectAnimButton.setBackgroundResource(R.mipmap.teb_collection_selected);
        } else {
            collectButton.setBackgroundResource(R.mipmap.teb_collection);
        }
        String url = topic.getH5_link();
        HashMap<String, String> headers = RequestUtil.buildRequestHeaders();
        // The URL and headers are first handed to the analytics JS hook, then loaded by the web
        // view itself.
        JSHookAop.loadUrl(webView, url, headers);
        webView.loadUrl(url, headers);
        if (!TextUtils.isEmpty(topic.getH5_link())) {
            MyApp.syncCookies(this, topic.getH5_link());
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the duration timer each time the page becomes visible; onStop records the
        // matching duration with the topic id and title.
        ShareApi.getInstance().trackTimerStart2("subjectDetail_duration");

    }

    @Override
    protected void onStop() {
        super.onStop();
        ShareApi.getInstance().trackSubjectDetailDuration(TopicDetialsActivity.this.topicId, newsTitle);

    }

    public void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    public void goToLoginForResult(int requestcode) {
        Intent intent = new Intent(this, LoginActivity.class);
        // The "from" extra tells the login screen which page opened it.
        intent.putExtra("from", "TopicDetialsActivity");
        startActivityForResult(intent, requestcode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely, including any pending bridge login
        // callback.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // After a login from the page, the topic is reloaded so the per-user like and collect
            // state refreshes. The page is then answered with a "yes"/1 envelope wrapping the user
            // info.
            case 101:
                loadTopic();

                UserInfoJsBean userInfoJsBean = new UserInfoJsBean();
                userInfoJsBean.setSuccess("yes");
                userInfoJsBean.setCode(1);
                userInfoJsBean.setMessage("成功");

                UserInfoBean userInfoBean = MyApp.userInfo;
                // userInfoBean points at the shared MyApp.userInfo object, so these setters change
                // the global user object itself.
                userInfoBean.setHead_pic(userInfoBean.getHeadpic());
                userInfoBean.setUser_icon_list(MyApp.userInfo.getUsericonlist());
                // The page gets the auth token in "Bearer <token>" form.
                userInfoBean.setAuthorization("Bearer " + MyApp.userInfo.getAuth_token());
                userInfoJsBean.setData(userInfoBean);
                loginCallback.onSuccess(JSON.toJSONString(userInfoJsBean));
                break;
            // Request 200 only refreshes the topic.
            case 200:
                loadTopic();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent, stopped, stripped of its clients and
        // destroyed. The field is then nulled so nothing touches the destroyed view.
        if (webView != null) {
            webView.clearHistory();
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        // Stops RxBus from delivering comment events to this finished activity.
        if (commentSubscription != null) {
            commentSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the page's activity, such as timers and media, while the activity is in the
        // background.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Page title property sent with this screen's analytics events.
        properties.put("$title", "专题详情页");
        return properties;
    }

}
