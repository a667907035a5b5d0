/*
 * Shows one video news item: a player, the article body in a WebView, a row of praise avatars, a
 * paged comment list with nested replies, and buttons to praise, collect, comment and share.
 * onCreate finds the views, configures the player and fills the shared request map. loadNews and
 * the paging calls send that map, and bindNewsData stores newsBean and the comments list that the
 * adapters and click handlers index by position. New comments and replies arrive as
 * CommentSubmitEvent over RxBus, and deletions come back through onActivityResult using the
 * indexes the row click handlers stored.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.VideoNewsBean;
import cn.com.brirovan.customview.AlphaAnimations;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.ClickableLinkMovement;
import cn.com.brirovan.customview.HorizontialListView;
import cn.com.brirovan.customview.ObservableScrollView;
import cn.com.brirovan.customview.SlideFadeAnimations;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.WebViewUtil;

import com.android.diff.BaseRecyclerAdapter;
import com.android.diff.DiffCallback;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.constants.GlobalPlayerConfig;
import com.brirovan.aliyunplayer.util.AliyunScreenMode;
import cn.com.brirovan.util.ScreenUtils;
import com.brirovan.aliyunplayer.view.AliyunVideoPlayerView;
import com.brirovan.aliyunplayer.view.control.ControlVideoView;
import com.brirovan.aliyunplayer.view.tipsview.TipsViewListener;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.com.brirovan.subscriber.ApiSubscriber;
import app.ui.callback.ActionCallback;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import rx.Subscription;

/**
 * State is shared between the inner adapters, the view holders and the request callbacks. comments
 * is the list every row, reply adapter and click handler indexes into, and commentCount is the
 * total shown in commentTopicView between server reloads.
 */
public class VideoNewsActivity extends BaseActivity {

    private LinearLayout collectAnimationView;
    private LinearLayout zanAnimationLayout; //点赞布局
    private Button zanAnimationButton; //点赞动画按钮
    private String newsId;
    private AliyunVideoPlayerView playerView;
    private RecyclerView commentRecyclerView;
    private VideoNewsBean newsBean;
    private Subscription commentSubscription;
    private TextView zanCountView;
    private TextView collectCountView;
    private Button collectButton;
    private Button collectAnimationButton;
    private RelativeLayout bottomContainer;
    private CommentAdapter commentAdapter;
    private PraiseAdapter praiseAdapter;
    private Button commentButton;
    private HorizontialListView praiseListView;
    private Button zanButton;
    private TextView approvalTopicView;
    private TextView commentTopicView;
    private View horizontalView;
    private LinearLayout collectView;
    private LinearLayout zanLayout; //点赞布局
    private TextView zanPastView;//已赞过
    private View errorNetView;
    private View includeView;                  // 正常数据视图
    private View blankView;
    private LinearLayoutManager commentLayoutManager;
    private TextView noDataView;
    private WebView webView;
    private ObservableScrollView scrollView;

    /**
     * Index into comments of the row whose manage dialog was opened by its author;
     * onActivityResult uses it for a delete, and -1 means none.
     */
    private int selectedCommentIndex = -1; // 当前点击的评论
    /**
     * Reply index inside that comment for a delete, -1 for none, or -2 when the whole comment with
     * its replies is the target, as the comment text click sets it.
     */
    private int selectedReplyIndex = -1; // 当前点击的回复
    /**
     * Set from comment_sum when a page loads, then adjusted locally when a reply is appended or an
     * item is deleted, so the label can change without a reload.
     */
    private int commentCount = 0;
    private String referrer; // 推荐来源
    /**
     * Comment row the reply dialog was opened for; addReplyToComment appends the new reply there
     * and then resets this to -1.
     */
    private int selectedCommentPosition = -1;

    /**
     * Time of the last offline toast from the scroll listener, so that toast shows at most once
     * every 10 seconds.
     */
    long lastToastTime = 0;
    /**
     * Replaced with a new list on each full load rather than cleared, so code reads it through the
     * field (or getComments) when it runs instead of keeping an earlier reference.
     */
    private List<VideoNewsBean.CommentsBean> comments = new ArrayList<>();
    private ReplyAdapter replyAdapter;
    private RelativeLayout shareLayout;

    /**
     * Final, and cleared and refilled in place, so PraiseAdapter, which reads this field directly,
     * sees changes after notifyDataSetChanged.
     */
    private final List<VideoNewsBean.PraiselistBean> praiseList = new ArrayList<>();

    /**
     * Set by bindNewsData; addReplyToComment uses it to choose between reloadComments and loadNews
     * when it refetches.
     */
    boolean hasComments;// 是否有评论
    boolean hasPraise;

    /*页码*/
    private int page = 1;
    /*每页数量*/
    private int pageSize = 10;
    /*是否有更多数据*/
    private boolean hasMore = false;
    /*参数*/
    HashMap<Object,Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_news);
        newsId = getIntent().getStringExtra("newsId");
        referrer = getIntent().getStringExtra("referrer");

        // findView must run first, because initThePlayer and the listeners set up below
        // dereference the views it looks up.
        findView();
        initThePlayer();

        //处理请求参数
        String uid = MyApp.userInfo.getUid(); //没有登录，传给后台0
        if(TextUtils.isEmpty(uid)){ uid = "0"; }
        // referrer is only added when the intent carried one; id and uid are set for every
        // request.
        if (!TextUtils.isEmpty(referrer)) {
            map.put("referrer", referrer);
        }

        map.put("id",newsId);
        map.put("uid",uid);

        // Binds the content and error views so the helpers can swap them; the errorNetView click
        // handler in submitListener swaps them back once the network returns.
        ErrorViewUtil.bindErrorViews(this,includeView,errorNetView);
        WebViewUtil.initWebViewClient(webView,this,includeView);
        // The request is started before any listener is registered, and newsBean stays null until
        // the response arrives, which is why the click handlers check it before acting.
        loadNews();
        submitListener();
        initUnseenCommentListener();
    }

    /**
     * Full reload of the page: paging goes back to page 1, and bindNewsData rebuilds the comment
     * and praise lists from the response.
     */
    private void loadNews(){
        noDataView.setVisibility(View.GONE);
        try {
            //处理请求参数
            page = 1;
            // The shared map carries p into every request, so resetting it here also resets the
            // page that loadMoreComments will increment next.
            map.put("p", page);
            // uid is read again on each load, so a login completed after onCreate is sent with the
            // request.
            String uid = MyApp.userInfo.getUid(); //没有登录，传给后台0
            map.put("uid", TextUtils.isEmpty(uid) ? "0" : uid);
            // The whole map, including p, uid, id and any referrer, is signed into the string map
            // the API call takes.
            Map<String, String> eventData = ParamSigner.signParams(map);
            MyApp.mainApiClient.getMineApi().getVideoNews(eventData).compose(ApiTransformer.<VideoNewsBean>apiTransformer()).
                    subscribe(new ApiSubscriber<VideoNewsBean>(VideoNewsActivity.this) {
                        @Override
                        public void onNext(VideoNewsBean newsBeanInfo) {
                            // A null bean leaves the screen as it was.
                            if (newsBeanInfo != null) {
                                bindNewsData(newsBeanInfo);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The subscription is stored so that onDestroy can unsubscribe it and no events reach this
     * activity after it is destroyed.
     */
    private void initUnseenCommentListener() {
        commentSubscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class).subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
            @Override
            public void onEvent(CommentSubmitEvent responseEvent) {

                // Only successful submissions change the screen; an event without success is
                // ignored.
                if(null != responseEvent && responseEvent.isCommitSuccess()){

                    // 新评论重新加载，回复则追加到对应评论
                    if(TextUtils.isEmpty(responseEvent.getNickName())) {
                        ToastHelper.showCenterToast(VideoNewsActivity.this, getString(R.string.food_commment_sucess));
                        loadNews();
                        scrollView.resetLoadState();
                    }else {
                        ToastHelper.showCenterToast(VideoNewsActivity.this, getString(R.string.food_review_sucess));
                        // Passing false makes addReplyToComment append the reply to the local list
                        // instead of refetching.
                        addReplyToComment(responseEvent.getNickName(), responseEvent.getRNickName(), responseEvent.getUid(),responseEvent.getRUid(),responseEvent.getCommentId(), responseEvent.getComment(),false);
                    }

                }
            }
        });
    }

    /**
     * Only looks views up; no listeners or data are attached here.
     */
    private void findView() {
        scrollView = findViewById(R.id.scro_observer);
        playerView = findViewById(R.id.videonews_player);
        webView = findViewById(R.id.videonews_web);
        commentRecyclerView = findViewById(R.id.xrecycler_view);
        bottomContainer = findViewById(R.id.bottom_container);
        commentButton = findViewById(R.id.bt_comment);
        shareLayout = findViewById(R.id.rl_share);

        collectView = findViewById(R.id.view_collect);
        collectAnimationView = findViewById(R.id.view_collect_animation);
        collectButton = findViewById(R.id.bt_collect);
        collectAnimationButton = findViewById(R.id.bt_collect_animation);
        collectCountView = findViewById(R.id.tv_collect);
        zanLayout = findViewById(R.id.ll_zan);
        zanAnimationLayout = findViewById(R.id.rl_zan_animation);
        zanButton = findViewById(R.id.bt_zan);
        zanAnimationButton = findViewById(R.id.iv_zan_animation);

        zanCountView = findViewById(R.id.tv_count_zan);
        zanPastView = findViewById(R.id.tv_zan_past);
        approvalTopicView = findViewById(R.id.approval_topic_text);
        commentTopicView = findViewById(R.id.comment_topic_text);
        praiseListView = findViewById(R.id.horizontialListView);
        blankView = findViewById(R.id.horizontal_view_blank);
        horizontalView = findViewById(R.id.view_horizontal_view);
        errorNetView = findViewById(R.id.erro_net);
        includeView = findViewById(R.id.include);
        noDataView = findViewById(R.id.tv_no_data);

    }

    /**
     * Registers every user action on the screen; runs once from onCreate, after the first load
     * request has started.
     */
    private void submitListener() {
        errorNetView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Retries only when the network is available again; otherwise the error view stays
                // and nothing is requested.
                if (NetworkUtil.isNetworkAvailable(VideoNewsActivity.this)) {
                    errorNetView.setVisibility(View.GONE);
                    includeView.setVisibility(View.VISIBLE);
                    loadNews();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
//收藏按钮
        //Rxbinding防抖
        RxView.clicks(collectView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ApiSubscriber<Void>(VideoNewsActivity.this) {
            // throttleFirst lets the first click through and drops any others within the next 2
            // seconds, so a double tap sends one toggle.
            @Override
            public void onNext(Void aBoolean) {
                // A loaded newsBean is needed because the helper reads its current collect status
                // and count.
                if (!TextUtils.isEmpty(newsId) && newsBean != null) {
                    // The helper returns the new status and count joined by "-". For example, a
                    // result of 1-12 sets likestatus to "1" and likenum to "12", so the next
                    // toggle starts from the updated values.
                    String updateCollectResult = CollectHelper.toggleCollectDualButtonGone(VideoNewsActivity.this, "10", newsId, newsBean.getLikestatus(), newsBean.getLikenum() , collectButton, collectCountView, collectAnimationButton,collectAnimationView);
                    String[] cs = updateCollectResult.split("-");
                    newsBean.likestatus = cs[0];
                    newsBean.likenum = cs[1];
                }
            }

        });

        //Rxbinding防抖
        RxView.clicks(zanLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ApiSubscriber<Void>(VideoNewsActivity.this) {
            // Same 2-second throttle as the collect button, so repeated taps send one praise
            // request.
            @Override
            public void onNext(Void aBoolean) {
                if(!TextUtils.isEmpty(newsId) && newsBean != null) {
                    // Not logged in: the user is sent to login and nothing is sent.
                    boolean isLoggedIn = LoginUtil.isLoggedIn();
                    if (!isLoggedIn) {
                        LoginUtil.requireLogin(VideoNewsActivity.this);
                    } else {
                        // Already praised (ps "1"): only the already-praised hint is flashed, and
                        // no request goes out.
                        if ("1".equals(newsBean.ps)) {
                            zanPastView.setVisibility(View.VISIBLE);
                            SlideFadeAnimations.slideAndFadeOutAndHide(zanPastView);

                        } else {
                            // The UI changes wait for the callback, so a failed request leaves the
                            // button and counts as they were.
                            ActionRequest.sendActionWithCallback(VideoNewsActivity.this, newsId, "10", new ActionCallback() {
                                @Override
                                public void onSuccess() {

                                    newsBean.ps = "1";
                                    // zan is a numeric string; it is incremented and stored back
                                    // so the count text and the topic label below use the new
                                    // value, e.g. "7" becomes 8.
                                    int zan = Integer.parseInt(newsBean.zan);
                                    zan++;
                                    newsBean.zan = "" + zan;
                                    zanAnimationLayout.setVisibility(View.VISIBLE);
                                    SlideFadeAnimations.slideAndFadeOut(zanAnimationLayout);
                                    zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                                    zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
                                    zanCountView.setText(DateTextUtil.formatCount(zan));
                                    boolean isExist = false;
                                    // Looks for the current user among the praise avatars so the
                                    // same user is not inserted a second time.
                                    for (int i = 0; i < praiseList.size(); i++) {

                                        if (praiseList.get(i).getUid().equals(MyApp.userInfo.getUid())) {
                                            isExist = true;
                                            break;
                                        }

                                    }

                                    final VideoNewsBean.PraiselistBean listBean = new VideoNewsBean.PraiselistBean();
                                    if ("1".equals(newsBean.getPs())) {
                                        if (isExist) {
                                            return;
                                        }
                                        // The new entry gets avatar and uid only when both are
                                        // known.
                                        if (MyApp.userInfo.getHeadpic() != null && MyApp.userInfo.getUid() != null) {
                                            listBean.setHeadpic(MyApp.userInfo.getHeadpic());
                                            listBean.setUid(MyApp.userInfo.getUid());
                                        }

                                        // bindNewsData creates praiseAdapter only for a non-empty
                                        // praise list, so with no avatars yet the page is reloaded
                                        // after 1000 ms to rebuild the row from the server instead
                                        // of inserting locally.
                                        if (praiseList.size() == 0) {
                                            new Handler().postDelayed(() -> {
                                                loadNews();
                                                scrollView.resetLoadState();
                                            }, 1000);
                                        } else {
                                            // Inserted at index 0, where PraiseAdapter fades the
                                            // avatar in when its uid is the current user's.
                                            praiseList.add(0, listBean);
                                            praiseAdapter.notifyDataSetChanged();
                                            // The label picks the singular string for 1 and the
                                            // plural one for 2 or more, e.g. "1" + zan versus "5"
                                            // + zans.
                                            if (Integer.parseInt(newsBean.zan) <= 1) {
                                                approvalTopicView.setText(newsBean.zan + VideoNewsActivity.this.getString(R.string.zan));
                                            } else {
                                                approvalTopicView.setText(newsBean.zan + VideoNewsActivity.this.getString(R.string.zans));
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // The error is cast to HttpcodeException to read its code. On
                                    // code 55 the praise buttons switch to the praised icon, ps
                                    // becomes "1" and the already-praised hint is shown, without
                                    // changing the count.
                                    HttpcodeException exception = (HttpcodeException) e;
                                    if (exception.getCode() == 55) {
                                        newsBean.ps = "1";
                                        zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                                        zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
                                        zanPastView.setVisibility(View.VISIBLE);
                                        SlideFadeAnimations.slideAndFadeOutAndHide(zanPastView);
                                    }
                                }
                            });
                        }
                    }
                }

            }

        });


        commentButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                String uid = MyApp.userInfo.getUid();
                // An empty uid means nobody is logged in: a toast is shown and LoginActivity is
                // opened.
                if (TextUtils.isEmpty(uid)) {

                    ToastHelper.showCenterToastWithDuration(VideoNewsActivity.this, getString(R.string.longin), 0);
                    openLogin();
                } else if (newsBean != null) {
                    // The same helper opens the reply dialogs in the comment rows. Here the
                    // nickname, reply-to name, target uid and comment id arguments are empty.
                    CommentDialogHelper.Companion.showCommentDialog(VideoNewsActivity.this, VideoNewsActivity.this.getString(R.string.problems), getWindow().getDecorView(), "0", "", "", "10", newsId, uid + "", "", "", "0");
                } else {
                    // newsBean is still null when the first load has not succeeded, so a network
                    // error toast is shown instead of the dialog.
                    ToastHelper.showCenterToastWithDuration(VideoNewsActivity.this, getString(R.string.net_erro), 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });


//分享被按
        shareLayout.setOnClickListener(new View.OnClickListener() {

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Sharing needs both an id and a loaded bean, since the popup is built from
                // newsBean's share data.
                if (!TextUtils.isEmpty(newsId) && null != newsBean) {
                    SharePopupHelper.createUserSharePopup(VideoNewsActivity.this, shareLayout, newsBean.getShare(), newsId, "videoType", false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

        // Offline, this listener only shows a toast; online, it asks for the next page of
        // comments.
        scrollView.setOnScrollViewDownListener(() -> {

            // -1 表示无网络
            if (NetworkUtil.getNetworkType(VideoNewsActivity.this) == -1) {
                // The toast is shown only while more pages remain and at most every 10 seconds.
                // With lastToastTime at 0 the first one shows at once, and calls within 10000 ms
                // after it stay silent.
                if (hasMore && System.currentTimeMillis() - lastToastTime > 10000) {
                    ToastHelper.showCenterToastWithDuration(VideoNewsActivity.this, getString(R.string.net_erro), 0);
                    lastToastTime = System.currentTimeMillis();
                }

            } else {
                //加载更多评论
                loadMoreComments();
            }

        });
    }

    /**
     * Builds one reply line: author name, an optional reply-to word and target name, then " : "
     * and the text. Each part has a clickable span: the author name opens that user's page, the
     * target name opens the target's page, and the text opens either the owner's manage dialog or
     * a reply dialog.
     */
    private SpannableString buildReplyText(String nickName, String rNickName, final String comment, final String uid, final String ruid, final String commentId, final String replyId, final int selectedCommentPosition, final int selectedReplyPosition) {

        String replyText = rNickName;
        // When the author and the target are the same user, no target name is shown, and therefore
        // no reply-to word either.
        if (uid.equals(ruid)) {
            replyText = "";
        }
        final String finalRNickName = replyText;
        View.OnClickListener nickNameClickListener = v -> {
            AppNavigator.openUserPage(uid, VideoNewsActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        View.OnClickListener rNameClickListener = v -> {

            AppNavigator.openUserPage(ruid, VideoNewsActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        };

        // 点击回复
        View.OnClickListener replyTextClickListener = v -> {
            // Own reply: the manage dialog opens, and both indexes are stored so onActivityResult
            // can remove this reply if the dialog returns "delete".
            if (uid.equals(MyApp.userInfo.getUid())) {
                AppNavigator.openShowDialog(VideoNewsActivity.this, comments.get(selectedCommentPosition).reply.get(selectedReplyPosition).id, "2", "me", comment);
                selectedCommentIndex = selectedCommentPosition;
                selectedReplyIndex = selectedReplyPosition;
            } else {

                // Someone else's reply: a reply dialog addressed to this reply's author opens, and
                // the row is remembered so the new reply is appended to the same comment.
                String title = getString(R.string.me_reply) + nickName + ":";
                String userID = MyApp.userInfo.getUid();
                VideoNewsActivity.this.selectedCommentPosition = selectedCommentPosition;
                CommentDialogHelper.Companion.showCommentDialog(VideoNewsActivity.this, title, getWindow().getDecorView(), "0", MyApp.userInfo.getNick_name(), nickName, "10", newsId, userID + "", uid, commentId, replyId);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        String replyToText = finalRNickName.equals("") ? "" : " " + getString(R.string.me_reply);
        String colon = " : ";
        String dataText = nickName + replyToText + finalRNickName + colon + comment;
        SpannableString spanString = new SpannableString(dataText);
        // Offsets follow the concatenation order. Example: nickName "Ann", no target, comment "hi"
        // gives the text "Ann : hi", a name span of 0-3, an empty target span of 3-3 and a text
        // span of 3-8, so the " : " separator belongs to the clickable text span.
        int nickS = 0;
        int nickE = nickName.length();
        int replyS = nickName.length() + replyToText.length();
        int replyE = nickName.length() + finalRNickName.length() + replyToText.length();
        int commentS = nickName.length() + replyToText.length() + finalRNickName.length();
        int commentE = nickName.length() + finalRNickName.length() + replyToText.length() + colon.length() + comment.length();
        // updateDrawState switches the underline off, so the links look like plain colored text.
        spanString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {

                nickNameClickListener.onClick(widget);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, nickS, nickE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 名字设置颜色
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ad8748")), nickS, nickE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // When the target name was blanked, this span runs from replyS to replyE at the same
        // offset and covers no characters.
        spanString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {

                rNameClickListener.onClick(widget);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, replyS, replyE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 被回复人名字设置颜色
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ad8748")), replyS, replyE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the text, including the separator, runs the reply-or-manage listener built
        // above.
        spanString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {


                replyTextClickListener.onClick(widget);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, commentS, commentE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 回复评论颜色
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), commentS, commentE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;


    }


    /**
     * The diff is computed against the adapter's current items before replaceItems swaps in the
     * new list. dispatchUpdatesTo then sends per-row change notifications to the adapter instead
     * of a full refresh.
     */
    private void updateComments(final List<VideoNewsBean.CommentsBean> oldComments, final List<VideoNewsBean.CommentsBean> newComments) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback<>(oldComments, newComments));
        commentAdapter.replaceItems(newComments);
        //dispatch update events to the CustomAdapter
        result.dispatchUpdatesTo(commentAdapter);
    }


    public void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    // 回复列表
    class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder> {


        /**
         * Index of the parent comment in comments. Each bind and count reads the reply list from
         * that entry, so the adapter shows whatever the entry holds at that moment.
         */
        int commentPosition;

        public ReplyAdapter(int commentPosition) {
            this.commentPosition = commentPosition;
        }

        @Override
        public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_detail_review_comment_item, parent, false);
            return new ReplyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ReplyViewHolder holder, final int position) {

            VideoNewsBean.CommentsBean.ReplyBean reply = comments.get(commentPosition).getReply().get(position);
            final String nickName = reply.getNickname();
            final String rNickName = reply.getRnickname();
            final String comment = reply.getContent();
            try {
                // Both indexes are passed so a tap can locate this reply again for a delete or a
                // reply.
                SpannableString spanReviewString = buildReplyText(nickName, rNickName, comment, reply.getUid(), reply.getRuid(), comments.get(commentPosition).getId(), reply.getId(), commentPosition, position);

                // The text shown is the emoji-processed result. If either step throws, the
                // exception is caught and the recycled row keeps its earlier text.
                SpannableString spanEmotionReviewString = TextSpanUtils.addLandlordEmoji(VideoNewsActivity.this, holder.replyContentView, spanReviewString, "");

                Log.d("ReviewRecyclerViewAdapt", "emotionContent:" + spanEmotionReviewString);
                holder.replyContentView.setText(spanEmotionReviewString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 去掉点击高亮
            holder.replyContentView.setHighlightColor(0);
            // ClickableLinkMovement is what lets the ClickableSpans in the text react to taps.
            holder.replyContentView.setMovementMethod(ClickableLinkMovement.getInstance());
            try {
                bindReplyLongClick(holder, reply, nickName, comment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Only other users' replies open the dialog on long press. Returning true consumes the
         * press in both cases, so no normal click fires after it.
         */
        private void bindReplyLongClick(ReplyViewHolder holder, final VideoNewsBean.CommentsBean.ReplyBean reply, final String nickName, final String comment) {

            holder.replyContentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (reply.getUid().equals(MyApp.userInfo.getUid())) {

                    } else {

                        AppNavigator.openShowDialog(VideoNewsActivity.this, reply.getId(), "2", "you", comment);

                    }
                    return true;
                }

            });
        }

        @Override
        public int getItemCount() {

            // A comment with no reply list counts as zero replies.
            return comments.get(commentPosition).getReply() == null ? 0 : comments.get(commentPosition).getReply().size();
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {


            TextView replyContentView;

            public ReplyViewHolder(View itemView) {
                super(itemView);

                replyContentView = itemView.findViewById(R.id.tv_review_comment);

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request 200 reloads the whole page; request 1
        // carries a "result" extra, and "delete" removes the item chosen in the last manage
        // dialog.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode != 1) {
            if (requestCode == 200) {
                loadNews();
            }
        } else if (data != null && "delete".equals(data.getExtras().getString("result"))) {
            int removedCount;
            // -2 marks a whole comment, as set by a tap on one's own comment text; its replies are
            // counted so the total drops by all of them.
            if (selectedReplyIndex == -2) {
                // 删除整条评论，连同其回复一起减掉
                removedCount = comments.get(selectedCommentIndex).reply != null ? comments.get(selectedCommentIndex).reply.size() : 0;
                comments.remove(selectedCommentIndex);
            } else {
                // A reply is removed only when both indexes were set by a reply tap.
                if (selectedCommentIndex >= 0 && selectedReplyIndex >= 0) {
                    comments.get(selectedCommentIndex).reply.remove(selectedReplyIndex);
                }
                removedCount = 0;
            }
            // Each delete removes one item, plus the replies of a deleted comment. A total of 6
            // with a comment holding 2 replies gives 6 - 2 - 1 = 3; deleting one reply from 6
            // gives 5.
            commentCount = commentCount - removedCount - 1;
            // Once the total reaches 0, the page is reloaded instead of patching the list.
            if (commentCount <= 0) {
                hasComments = false;
                onCommentsEmpty();
                return;
            }
            // With three or fewer items left, noDataView is made invisible.
            if (commentCount <= 3) {
                noDataView.setVisibility(View.INVISIBLE);
            }
            if (commentCount <= 1) {
                commentTopicView.setText(commentCount + getResources().getString(R.string.comment));
            } else {
                commentTopicView.setText(commentCount + getResources().getString(R.string.comments));
            }
            // The edited list is handed back to the adapter so the removed row or reply
            // disappears. The indexes are then cleared so a later result can't reuse them.
            commentAdapter.replaceItems(comments);
            selectedReplyIndex = -1;
            selectedCommentIndex = -1;
        }
    }


    @Override
    protected void onDestroy() {

        // playerView is destroyed and set to null; the null checks in onResume, onStop,
        // bindNewsData, adjustLayoutForOrientation and the player callbacks rely on that.
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }

        if (commentSubscription != null) {

            commentSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 处理返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first leaves full screen and consumes the key. Failing that it closes an open
        // comment popup, and only then finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (playerView.getScreenMode() == AliyunScreenMode.Full) {
                playerView.changeScreenMode(AliyunScreenMode.Small, false);
                return true;
            } else if (CommentDialogHelper.Companion.isPopupShowing()) {
                CommentDialogHelper.Companion.dismissPopup();

            } else {
                finish();

            }
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied here as well as in onConfigurationChanged, so the player size matches the
        // orientation in effect when the screen returns.
        adjustLayoutForOrientation();
        // Playback follows the lifecycle only when background play is off; with it on, neither
        // onResume nor onStop touches the player.
        if (GlobalPlayerConfig.PlayerSettings.playInBackground == false) {
            if (playerView != null) {
                playerView.setAutoPlay(true);
                playerView.onResume();
            }

        }
    }

    @Override
    protected void onStart() {
        // Starts the view-duration timer that onStop reports together with the news id and title.
        super.onStart();

        //video view

        ShareApi.getInstance().trackTimerStart2("videoView_duration");

    }


    @Override
    protected void onStop() {
        super.onStop();

        // The duration is reported only after newsBean has loaded, because the report needs its id
        // and title.
        if(this.newsBean != null) {
            ShareApi.getInstance().trackVideoViewDuration(this.newsBean.id, this.newsBean.title);
        }

        if (GlobalPlayerConfig.PlayerSettings.playInBackground == false) {
            if (playerView != null) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayoutForOrientation();
    }

    // 根据横竖屏调整播放器布局
    private void adjustLayoutForOrientation() {
        // Does nothing before playerView exists or after onDestroy has set it to null.
        if (playerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (bottomContainer != null) {
                // The bottom action bar is shown only in portrait.
                bottomContainer.setVisibility(orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                // Portrait keeps a 16:9 frame: a 1080 px wide screen gives 1080 * 9 / 16 = 607.5,
                // cut to 607 px.
                layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * 9.0F / 16.0F);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // When isBlacklistedDevice() is true, landscape skips the fullscreen window flag
                // and the immersive system UI flags, but the player is still stretched to fill the
                // screen.
                if (!isBlacklistedDevice()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /*初始化播放器参数*/
    private void initThePlayer(){
        // URL playback is set globally first. The values from GlobalPlayerConfig are then copied
        // into the player's PlayerConfig and applied with setPlayerConfig, and initPlayer runs
        // last so it starts with that configuration.
        GlobalPlayerConfig.playType = GlobalPlayerConfig.PLAYTYPE.URL;
        if (playerView != null) {
            playerView.setEnableHardwareDecoder(GlobalPlayerConfig.enableHardwareDecoder);
            playerView.setRenderRotate(GlobalPlayerConfig.renderRotate);
            playerView.setDefaultBandWidth(GlobalPlayerConfig.defaultBandWidth.getValue());
            PlayerConfig mPlayerConfig = playerView.getPlayerConfig();
            mPlayerConfig.mStartBufferDuration = GlobalPlayerConfig.PlayerSettings.startBufferDuration;
            mPlayerConfig.mHighBufferDuration = GlobalPlayerConfig.PlayerSettings.highBufferDuration;
            mPlayerConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayerSettings.maxBufferDuration;
            mPlayerConfig.mMaxDelayTime = GlobalPlayerConfig.PlayerSettings.maxDelayTime;
            mPlayerConfig.mNetworkTimeout = GlobalPlayerConfig.PlayerSettings.networkTimeout;
            mPlayerConfig.mMaxProbeSize = GlobalPlayerConfig.PlayerSettings.maxProbeSize;
            mPlayerConfig.mReferrer = GlobalPlayerConfig.PlayerSettings.referrer;
            mPlayerConfig.mHttpProxy = GlobalPlayerConfig.PlayerSettings.httpProxy;
            mPlayerConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayerSettings.networkRetryCount;
            mPlayerConfig.mEnableSEI = GlobalPlayerConfig.PlayerSettings.enableSei;
            mPlayerConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayerSettings.clearFrameWhenStop;
            playerView.setPlayerConfig(mPlayerConfig);
            // The listeners are static classes that reach the activity only through a
            // WeakReference, so the player view does not keep a finished activity alive. Each one
            // does nothing once the activity has been collected.
            playerView.setOnCompletionListener(new CompletionListener(this));
            playerView.setOnTipsViewBackClickListener(new TipsBackListener(this));
            playerView.setOnShareClickListener(new ShareClickListener(this));
            playerView.initPlayer();

        }
    }

    private static class CompletionListener implements IPlayer.OnCompletionListener {
        private WeakReference<VideoNewsActivity> activityRef;

        public CompletionListener(VideoNewsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            // A null reference means the activity is gone, and the completion is dropped.
            VideoNewsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onPlayerCompletion();
            }
        }
    }

    private static class TipsBackListener implements TipsViewListener {
        private WeakReference<VideoNewsActivity> activityRef;

        public TipsBackListener(VideoNewsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onBackClick() {
            VideoNewsActivity activity = activityRef.get();
            if (activity != null) {
                activity.closePage();
            }
        }
    }

    private static class ShareClickListener implements ControlVideoView.ControlClickListener {
        private WeakReference<VideoNewsActivity> activityRef;

        public ShareClickListener(VideoNewsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick() {
            VideoNewsActivity activity = activityRef.get();
            if (activity != null) {
                activity.refreshShareInfo();
            }

        }
    }

    /*弹出分享*/
    private void refreshShareInfo() {

        // Needs both an id and a loaded bean. AutoSize's screen width and global density are
        // recomputed from the current screen before the popup is built.
        if (!TextUtils.isEmpty(newsId)) {
            if (null != newsBean) {
                AutoSizeConfig.getInstance().setScreenWidth(DensityUtil2.getScreenWidth(VideoNewsActivity.this));
                AutoSize.autoConvertDensityOfGlobal(VideoNewsActivity.this);
                SharePopupHelper.createUserSharePopup(VideoNewsActivity.this, shareLayout, newsBean.getShare(), newsId, "videoType", false);
            }

        }

    }

    /**
     * The completion is passed to the view, unless onDestroy has already released it.
     */
    private void onPlayerCompletion() {
        if (playerView != null) {
            playerView.handleCompletion();
        }
    }


    private void closePage() {
        finish();
    }

    /**
     * With flag false, as the RxBus listener passes, a ReplyBean built from the event is appended
     * to the comment at selectedCommentPosition and the count goes up. With flag true the comments
     * are refetched instead: through reloadComments when a list existed, or loadNews when none
     * did.
     */
    private void addReplyToComment(String nickName, String rNickName, String uid, String ruid, String commentId, String comment, boolean flag) {

        try {
            scrollView.resetLoadState();

            if (hasComments && flag) {
                reloadComments();
            } else if (!hasComments && flag) {
                loadNews();
            } else {
                // The event's comment id is stored as the new reply's id, and its names and uids
                // become the reply's author and target.
                VideoNewsBean.CommentsBean.ReplyBean replyBean = new VideoNewsBean.CommentsBean.ReplyBean();
                replyBean.setContent(comment);
                replyBean.setId(commentId);
                replyBean.setNickname(nickName);
                replyBean.setRnickname(rNickName);
                replyBean.setUid(uid);
                replyBean.setRuid(ruid);
                // This needs selectedCommentPosition to be valid. An index of -1, as on a page where
                // the reply was not written, throws, and the catch below absorbs it. A comment with
                // no reply list gets an empty one first.
                if (comments.get(selectedCommentPosition).reply == null) {
                    comments.get(selectedCommentPosition).reply = new ArrayList<>();
                }
                comments.get(selectedCommentPosition).reply.add(replyBean);
                // A reply counts toward the shown total: 4 becomes 5, and the label uses the
                // plural string from 2 upward.
                commentCount++;
                if (commentCount <= 1) {
                    commentTopicView.setText(commentCount + getString(R.string.comment));
                } else {
                    commentTopicView.setText(commentCount + getString(R.string.comments));
                }
                commentAdapter.replaceItems(comments);
                // Reset so that a later event can't append to this row by accident.
                selectedCommentPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*刷新评论的数据*/
    private void reloadComments() {
        //处理请求参数
        page = 1;
        // Refetches page 1 with the current map. Unlike loadNews, uid is not refreshed here.
        map.put("p", page);
        Map<String, String> eventData = ParamSigner.signParams(map);
        MyApp.mainApiClient.getMineApi().getVideoNews(eventData).compose(ApiTransformer.<VideoNewsBean>apiTransformer()).
                subscribe(new ApiSubscriber<VideoNewsBean>(VideoNewsActivity.this) {
                    @Override
                    public void onNext(VideoNewsBean newsBeanInfo) {
                        if (newsBeanInfo != null) {

                            // An empty or missing comment list leaves the shown list as it is and
                            // only stops paging.
                            if (newsBeanInfo.comments != null && newsBeanInfo.comments.size() > 0) {

                                final List<VideoNewsBean.CommentsBean> oldComments = commentAdapter.getItems();
                                final List<VideoNewsBean.CommentsBean> newComments = newsBeanInfo.getComments();
                                // A full page of 10 or more means another page may exist; 7 means
                                // this was the last one.
                                hasMore = newComments.size() >= pageSize;
                                // comments is pointed at the new list before the diff, so the row
                                // handlers index into what the adapter shows.
                                comments = newComments;
                                updateComments(oldComments, newComments);

                                if (Integer.parseInt(newsBeanInfo.getComment_sum()) <= 1) {
                                    commentTopicView.setText(newsBeanInfo.getComment_sum() + getResources().getString(R.string.comment));
                                } else {
                                    commentTopicView.setText(newsBeanInfo.getComment_sum() + getResources().getString(R.string.comments));
                                }
                                // The total is taken from the server's count, replacing any local
                                // adjustments.
                                commentCount = Integer.parseInt(newsBeanInfo.getComment_sum());
                            } else {
                                hasMore = false;
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Schedules loadNews 500 ms later on a Handler, rebuilding the empty state from the server
     * response.
     */
    private void onCommentsEmpty() {
        // as the article page does: the dialog sends the delete without waiting, so it can land first
        new Handler().postDelayed(this::loadNews, 500);
    }


    // 加载更多评论
    private void loadMoreComments() {

        // Requests only when the last page came back full; otherwise it just shows noDataView.
        if (hasMore) {
            noDataView.setVisibility(View.GONE);
            // page is advanced before the request and stepped back in onError, so a failed page is
            // requested again next time: if page 2 fails, page returns to 1 and the next scroll
            // asks for 2 again.
            page++;
            map.put("p", page);
            final Map<String, String> eventData = ParamSigner.signParams(map);
            /*请求更多的news*/
            MyApp.mainApiClient.getMineApi().getVideoNews(eventData).compose(ApiTransformer.<VideoNewsBean>apiTransformer()).
                    subscribe(new ApiSubscriber<VideoNewsBean>(VideoNewsActivity.this) {
                        @Override
                        public void onNext(VideoNewsBean newsBeanInfo) {
                            if (newsBeanInfo != null) {
                                if (newsBeanInfo.getComments() != null && newsBeanInfo.getComments().size() > 0) {
                                    List<VideoNewsBean.CommentsBean> comments = newsBeanInfo.getComments();
                                    hasMore = comments.size() >= pageSize;
                                    // New rows are added both to comments and to the adapter so
                                    // positions stay aligned; the reply adapters and click
                                    // handlers index comments by adapter position.
                                    VideoNewsActivity.this.comments.addAll(comments);
                                    scrollView.resetLoadState();
                                    commentAdapter.addItems(comments);
                                } else {
                                    // An empty page ends paging and shows noDataView.
                                    hasMore = false;
                                    noDataView.setVisibility(View.VISIBLE);

                                }

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            page--;
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the whole screen from one response; both loadNews and the retry path end here.
     */
    private void bindNewsData(VideoNewsBean bean) {
        // A response that arrives after onDestroy is dropped.
        if (playerView == null) {
            return;
        }
        this.newsBean = bean;
        ShareApi.getInstance().trackVideoView(bean.id, bean.title);
        bottomContainer.setVisibility(View.VISIBLE);
        // The source is set only on the first load, so later reloads after a comment or praise
        // don't restart playback.
        if (!playerView.hasSource()) {
            UrlSource source = new UrlSource();
            source.setUri(bean.getVideo_url());
            playerView.setKeepScreenOn(true);
            playerView.setCoverUri(bean.getVideo_pic());
            playerView.setLocalSource(source);
        }
        playerView.setControlBarTitle(this.newsBean.getTitle());
        String html = TextSpanUtils.adjustDivPadding(this.newsBean.info);
        JSHookAop.loadDataWithBaseURL(webView, null, html, "text/html", "utf-8", null);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The app name and version are put in front of the WebView's default user agent.
        webView.getSettings().setUserAgentString("sampleapp/" + MyApp.getVersionName() + " " + webView.getSettings().getUserAgentString());
        webView.getSettings().setJavaScriptEnabled(true);

        /*评论列表*/
        List<VideoNewsBean.CommentsBean> newsComments = this.newsBean.comments;
        if (newsComments != null && newsComments.size() > 0) {
            hasComments = true;
            // A first page of 10 or more comments turns paging on.
            hasMore = this.newsBean.comments.size() >= pageSize;
            comments = this.newsBean.comments;
            commentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            commentAdapter = new CommentAdapter();
            // Vertical scrolling is turned off on the list so the surrounding scroll view moves
            // the whole page.
            commentLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commentRecyclerView.setLayoutManager(commentLayoutManager);
            commentAdapter.replaceItems(comments);
            commentRecyclerView.setAdapter(commentAdapter);
        } else {
            hasComments = false;
            hasMore = false;
        }

        /*点赞列表*/
        List<VideoNewsBean.PraiselistBean> praises = this.newsBean.praiselist;
        if (praises != null && praises.size() > 0) {
            hasPraise = true;
            // Refilled in place because praiseList is final and PraiseAdapter reads it directly.
            praiseList.clear();
            praiseList.addAll(this.newsBean.praiselist);
            praiseAdapter = new PraiseAdapter();
            praiseListView.setAdapter(praiseAdapter);
            praiseListView.setOnItemClickListener((parent, view, position, id) -> {
                if (!TextUtils.isEmpty(praiseList.get(position).getUid())) {
                    AppNavigator.openUserPage(praiseList.get(position).getUid(), VideoNewsActivity.this);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });
            praiseAdapter.notifyDataSetChanged();
        } else {
            hasPraise = false;
        }

        // Four cases: both lists shown; praise only, with the comment list kept invisible so it
        // holds its space; comments only, with the praise row gone; or neither, with the divider
        // and comment list gone.
        if (hasComments && hasPraise) {
            praiseListView.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.VISIBLE);
            commentRecyclerView.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
        } else if (hasPraise && !hasComments) {
            praiseListView.setVisibility(View.VISIBLE);
            blankView.setVisibility(View.INVISIBLE);
            commentRecyclerView.setVisibility(View.INVISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
        } else if (hasComments && !hasPraise) {
            horizontalView.setVisibility(View.VISIBLE);
            praiseListView.setVisibility(View.GONE);
            blankView.setVisibility(View.VISIBLE);
            commentRecyclerView.setVisibility(View.VISIBLE);
        } else {
            horizontalView.setVisibility(View.GONE);
            commentRecyclerView.setVisibility(View.GONE);
        }

        String zan = this.newsBean.zan;
        // "0" hides the praise label; any other value is parsed as an integer to choose between
        // the singular and plural text.
        if (zan.equals("0")) {
            approvalTopicView.setVisibility(View.GONE);
        } else {
            approvalTopicView.setVisibility(View.VISIBLE);
            if (Integer.parseInt(zan) <= 1) {
                approvalTopicView.setText(zan + getString(R.string.zan));
            } else {
                approvalTopicView.setText(zan + getString(R.string.zans));
            }
        }
        if (this.newsBean.comment_sum.equals("0")) {
            commentTopicView.setVisibility(View.GONE);
        } else {
            commentTopicView.setVisibility(View.VISIBLE);
            if (Integer.parseInt(this.newsBean.comment_sum) <= 1) {
                commentTopicView.setText(this.newsBean.comment_sum + getString(R.string.comment));
            } else {
                commentTopicView.setText(this.newsBean.comment_sum + getString(R.string.comments));
            }
            commentCount = Integer.parseInt(this.newsBean.comment_sum);
        }
        zanCountView.setText(DateTextUtil.formatCount(Integer.parseInt(zan)));
        collectCountView.setText(DateTextUtil.formatCount(Integer.parseInt(this.newsBean.likenum)));
        // Status 1 switches both collect buttons to the selected icon.
        if (Integer.parseInt(this.newsBean.likestatus) == 1) {
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            collectAnimationButton.setBackgroundResource(R.mipmap.teb_collection_selected);
        }
        // ps 1 means the user has already praised this item, so both praise buttons show the
        // praised icon.
        if (Integer.parseInt(this.newsBean.ps) == 1) {
            zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
        }
    }

    /**
     * Package-level accessors that let CommentZanCallback reach the comment list and a row's
     * praise views, which are private to this class.
     */
    static List<VideoNewsBean.CommentsBean> getComments(VideoNewsActivity activity) {
        return activity.comments;
    }

    static ImageView getApprovalIcon(CommentViewHolder holder) {
        return holder.approvalIcon;
    }

    static TextView getApprovalCount(CommentViewHolder holder) {
        return holder.approvalCountView;
    }


    /**
     * Every row uses a single view type, the comment item layout id.
     */
    class CommentAdapter extends BaseRecyclerAdapter<VideoNewsBean.CommentsBean> {

        @Override
        protected CommentViewHolder createViewHolder(View root, int viewType) {
            return new CommentViewHolder(root);
        }

        @Override
        protected int getItemType(int position, VideoNewsBean.CommentsBean item) {
            return R.layout.food_topic_comment_item_layout;
        }

    }

    /**
     * Reads praiseList directly, so any change to it needs notifyDataSetChanged before it shows.
     */
    class PraiseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return praiseList == null ? 0 : praiseList.size();
        }

        @Override
        public Object getItem(int pos) {
            return praiseList.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        /**
         * holder is an adapter field that each getView call reassigns; the view's tag keeps each
         * row's own holder.
         */
        PraiseViewHolder holder;

        @Override
        public View getView(int pos, View contentView, ViewGroup arg2) {
            if (contentView == null) {
                contentView = View.inflate(VideoNewsActivity.this, R.layout.food_zan_list_item, null);
                holder = new PraiseViewHolder();
                contentView.setTag(holder);
            } else {
                holder = (PraiseViewHolder) contentView.getTag();
            }
            // The avatar view is looked up again on every call, even when the row is reused.
            holder.avatarView = contentView.findViewById(R.id.iv_zan);
            MyApp.appHelper.loadUrlAvatar(holder.avatarView, praiseList.get(pos).headpic);
            // The first avatar fades in when it belongs to the current user, matching the insert
            // at index 0 after a successful praise.
            if (pos == 0) {
                if (!TextUtils.isEmpty(praiseList.get(pos).uid)) {

                    if (praiseList.get(pos).uid.equals(MyApp.userInfo.getUid())) {

                        AlphaAnimations.fadeIn(holder.avatarView);
                    }

                }
            }
            return contentView;
        }

    }

    static class PraiseViewHolder {
        ImageView avatarView;
    }


    class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder2<VideoNewsBean.CommentsBean> {

        /*头像*/
        private CircleImageView headerImage;
        /*姓名*/
        private TextView nameView;
        /*公司*/
        private TextView infoView;
        /*评论内容*/
        private TextView contentView;
        /*评论时间*/
        private TextView timeView;
        /*回复*/
        private TextView replyButton;
        /*点赞icon*/
        private ImageView approvalIcon;
        /*点赞数量*/
        private TextView approvalCountView;
        /*点赞动画*/
        private TextView approvalAnimView;
        /*回复layout*/
        private LinearLayout replyLayout;
        private RecyclerView replyRecyclerView;
        /*评论分割线*/
        private View dividerView;
        private CircleImageView authIconView;


        public CommentViewHolder(View view) {
            super(view);

            headerImage = view.findViewById(R.id.cimg_header);
            nameView = view.findViewById(R.id.tv_header_name);
            infoView = view.findViewById(R.id.tv_header_info);
            contentView = view.findViewById(R.id.detail_text);
            timeView = view.findViewById(R.id.publish_text);
            replyButton = view.findViewById(R.id.commen_replay);
            approvalIcon = view.findViewById(R.id.iv_approval);
            approvalCountView = view.findViewById(R.id.tv_approval_count);
            approvalAnimView = view.findViewById(R.id.animation);
            replyLayout = view.findViewById(R.id.ll_review_comment);
            replyRecyclerView = view.findViewById(R.id.lv_review_comment);
            dividerView = view.findViewById(R.id.food_topic_commtent_view);
            authIconView = view.findViewById(R.id.cimg_header_icon);


        }

        @Override
        protected void onBindData(final VideoNewsBean.CommentsBean item, final int position) {
            // The last row hides its divider.
            dividerView.setVisibility(position == comments.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            /*加载头像*/
            MyApp.appHelper.loadUrlAvatar(headerImage, item.headpic);

            /*个人认证*/
            if (TextUtils.isEmpty(item.auth_icon)) {
                authIconView.setVisibility(View.GONE);
            } else {
                authIconView.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(authIconView, item.auth_icon);
            }

            // Hot comments (ishot "1") get the "[ht] " marker put in front of the text before
            // addHotEmoji processes it.
            String textContent = "1".equals(item.ishot) ? "[ht] " + item.comment : item.comment;
            contentView.setText(TextSpanUtils.addHotEmoji(VideoNewsActivity.this, contentView, textContent));

            String timestamp = item.addtime;
            // addtime is in seconds; multiplying by 1000 gives milliseconds for the formatter, so
            // 90 becomes 90000.
            long time = Long.parseLong(timestamp);
            time = time * 1000;
            String timestring = TimeFormatUtils.formatRelativeTime(time);
            timeView.setText(timestring);

            nameView.setText(item.nickname);
            if(!TextUtils.isEmpty(item.getUnit_duty())) {
                infoView.setText(item.getUnit_duty());
            }
            /*评论的回复*/
            List<VideoNewsBean.CommentsBean.ReplyBean> reply = item.reply;
            if (reply != null && reply.size() > 0) {

                replyLayout.setVisibility(View.VISIBLE);
                replyRecyclerView.setVisibility(View.VISIBLE);
                // A new ReplyAdapter is made on each bind for this position; the replyAdapter
                // field holds the last one created.
                replyAdapter = new ReplyAdapter(position);
                // The reply list doesn't scroll itself, so its rows sit inside the comment row and
                // the page scrolls them.
                replyRecyclerView.setLayoutManager(new LinearLayoutManager(VideoNewsActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                replyRecyclerView.setAdapter(replyAdapter);
                replyAdapter.notifyDataSetChanged();
            } else {
                replyLayout.setVisibility(View.GONE);
                replyRecyclerView.setVisibility(View.GONE);
            }
            /*回复按钮*/
            replyButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {

                    // selectedCommentPosition stores this row so the reply arriving over RxBus is
                    // appended here.
                    String commenterName = comments.get(position).nickname;
                    String title = VideoNewsActivity.this.getString(R.string.me_reply) + commenterName + ":";
                    String userID = MyApp.userInfo.getUid();
                    selectedCommentPosition = position;
                    CommentDialogHelper.Companion.showCommentDialog(VideoNewsActivity.this, title, getWindow().getDecorView(), "0", MyApp.userInfo.getNick_name(), comments.get(position).getNickname(), "10", newsId, userID + "", item.getUid(), item.getId(),"0");


                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }


            });
            /*评论内容*/
            contentView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Tapping one's own comment opens the manage dialog and sets
                    // selectedReplyIndex to -2, which onActivityResult reads as a delete of the
                    // whole comment. Tapping someone else's comment opens a reply dialog instead.
                    if (comments.get(position).uid.equals(MyApp.userInfo.getUid())) {
                        AppNavigator.openShowDialog(VideoNewsActivity.this, comments.get(position).id, "1", "me", comments.get(position).comment);
                        selectedCommentIndex = position;
                        selectedReplyIndex = -2;
                    } else {

                        String commenterName = comments.get(position).nickname;
                        String title = VideoNewsActivity.this.getString(R.string.me_reply) + commenterName + ":";
                        String userID = MyApp.userInfo.getUid();
                        selectedCommentPosition = position;
                        CommentDialogHelper.Companion.showCommentDialog(VideoNewsActivity.this, title, getWindow().getDecorView(), "0", MyApp.userInfo.getNick_name(), comments.get(position).getNickname(), "10", newsId, userID + "", item.getUid(), item.getId(), "0");

                    }


                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }

            });

            contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only other users' comments open the dialog on long press; returning true
                    // consumes the press either way.
                    if (comments.get(position).uid.equals(MyApp.userInfo.getUid())) {

                    } else {

                        AppNavigator.openShowDialog(VideoNewsActivity.this, comments.get(position).id, "1", "you", comments.get(position).comment);
                    }
                    return true;
                }

            });
            /*评论的头像*/
            headerImage.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    AppNavigator.openUserPage(newsBean.comments.get(position).uid, VideoNewsActivity.this);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }

            });

            /*点赞图片*/
            if (Integer.parseInt(comments.get(position).ps) == 1) {
                approvalIcon.setImageResource(R.mipmap.comment_good_selected);
            } else {
                approvalIcon.setImageResource(R.mipmap.comment_good);
            }

            // A zero count shows no number and makes the view invisible so it keeps its space; any
            // other count is shown as it is.
            if (comments.get(position).zan.equals("0")) {
                approvalCountView.setText("");
            } else {
                approvalCountView.setText(comments.get(position).zan);
            }


            /*点赞数量*/
            if (comments.get(position).zan.equals("0")) {
                approvalCountView.setVisibility(View.INVISIBLE);
            } else {
                approvalCountView.setVisibility(View.VISIBLE);
                approvalCountView.setText(comments.get(position).zan);
            }
            /*评论点赞的按钮*/
            approvalIcon.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    boolean isLoggedIn = LoginUtil.isLoggedIn();
                    if (!isLoggedIn) {

                        LoginUtil.requireLogin(VideoNewsActivity.this);

                    } else {
                        // Already praised: the applaud animation plays and its view is hidden
                        // after 500 ms; nothing is sent.
                        if ("1".equals(comments.get(position).ps)) {
                            Animation animationsmall = AnimationUtils.loadAnimation(VideoNewsActivity.this, R.anim.applaud_animation);
                            approvalAnimView.setVisibility(View.VISIBLE);
                            approvalAnimView.startAnimation(animationsmall);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    hideApprovalAnim();
                                }

                            }, 500);
                        } else {
                            // The callback receives this holder and position so it can update the
                            // row when the request succeeds; an error leaves the row unchanged.
                            ActionRequest.sendActionWithCallback(VideoNewsActivity.this, comments.get(position).id, "9", new CommentZanCallback(VideoNewsActivity.this, CommentViewHolder.this, position));
                        }

                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }

            });
        }

        /**
         * Called from the delayed Runnable 500 ms after the animation starts.
         */
        private void hideApprovalAnim() {
            approvalAnimView.setVisibility(View.GONE);
        }
    }
}
