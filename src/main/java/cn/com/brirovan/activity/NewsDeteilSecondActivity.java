/*
 * Displays a single news article with its comments, likes and paywall. onCreate picks an HTML
 * template from the app's files or, when that file is absent, from the remote H5 base, loads it
 * into a bridged WebView, and sends a signed detail request. bindNews then spreads the result over
 * the comment, praise, recommendation, count and paywall views. The page script reaches back
 * through the content callbacks to report load, images and layout. Comments live in one shared
 * list that the comment adapter, its nested reply adapters, the click handlers and the delete and
 * reply paths all index by position, so a position recorded by a click (replyGroupIndex,
 * replyIndex, replyCommentIndex) must still match that list when the later result arrives.
 */
package cn.com.brirovan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.RecommendNewDetailAdapter;
import cn.com.brirovan.bean.FicBean;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.news.NewsBean;
import cn.com.brirovan.customview.AlphaAnimations;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.ClickableLinkMovement;
import cn.com.brirovan.customview.HorizontialListView;
import cn.com.brirovan.customview.ObservableScrollView;
import cn.com.brirovan.customview.SlideFadeAnimations;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.interfacejs.WebContentJsInterface;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.WebViewUtil;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CollectHelper;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.FileUtils;
import cn.com.brirovan.util.LanguagePickerHelper;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.NoticePopups;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SessionHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.ActionRequest;

import com.android.diff.BaseRecyclerAdapter;
import com.android.diff.DiffCallback;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.dsbridge.DWebView;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ui.callback.ActionCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * Implements both bridge interfaces. The bridge object built in initViews receives this activity,
 * and the overrides onContentLoaded, showImage and finishContent are the entry points it can
 * reach.
 */
public class NewsDeteilSecondActivity extends BaseActivity implements WebContentJsInterface.ContentDataCallback, WebContentJsInterface.WebContentListener {

    /**
     * Holds the fullscreen video view handed over by the chrome client. It is bound after the
     * chrome client is created, and it is used only from that client's show and hide callbacks and
     * from the back key.
     */
    private FrameLayout fullVideoLayout;
    /**
     * Saved when fullscreen video starts. Both the chrome client's hide path and the back key call
     * it, so the page learns that the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private LinearLayout backLayout, collectLayout, recommendLayout, languageLayout, collectAnimationLayout, zanLayout, zanAnimationLayout;
    private TextView backText, languageText, languageClickView, commentTopicText, approvalTopicText, collectText, noDataText, zanCountText, zanAnimationText, realizeText, payText;
    private RecyclerView commentList, recommendList;
    private DWebView webView;
    private Button commentButton, collectButton, collectAnimationButton, zanButton, zanAnimationButton;
    private RelativeLayout bottomContainer, bottomFicLayout, shareLayout;
    private HorizontialListView horizontalList;
    private View includeView, praiseCommentView, horizontalBlankView, horizontalView, errorNetView;
    private ObservableScrollView scrollView;
    private String newsId, newsTitle;

    /**
     * Not final, because bindNews and reloadComments replace it with the server's list. Every
     * position-based lookup in the adapters and handlers reads whichever list is current at that
     * moment.
     */
    private List<NewsBean.CommentsBean> comments = new ArrayList<>();
    /**
     * Final and only changed in place (clear, addAll, add at 0). PraiseAdapter reads this field
     * directly, so it always sees the current content after notifyDataSetChanged.
     */
    private final List<NewsBean.PraiselistBean> praiseList = new ArrayList<>();
    private NewsBean newsBean;
    private LinearLayoutManager layoutManager;
    private CommentAdapter commentAdapter;
    private ReplyAdapter replyAdapter;
    private PraiseAdapter praiseAdapter;
    private RecommendNewDetailAdapter recommendAdapter;
    /**
     * page is the last comment page requested. loadNews and reloadComments reset it to 1, and
     * loadMoreComments advances it.
     */
    private int page = 1, pageSize = 10;
    /**
     * Time of the last offline toast. onScrollToBottom uses it to show at most one such toast per
     * ten seconds.
     */
    long lastToastTime = 0;
    /**
     * Shared parameters for the news detail request. id, uid and referrer are set once in
     * initRequestParams, and loadNews and reloadComments overwrite "page" with 1 before signing.
     */
    HashMap<Object, Object> requestParams = new HashMap<>();
    private String referrer = "";
    /**
     * Positions recorded by click handlers for results that arrive later. replyGroupIndex and
     * replyIndex name the comment or reply opened in the show dialog, and replyIndex -2 means the
     * top-level comment itself. replyCommentIndex names the comment a new reply will be attached
     * to. -1 means nothing is recorded.
     */
    private int replyGroupIndex = -1, replyIndex = -1, commentCount = 0, replyCommentIndex = -1;

    List<String> imageUrls = new ArrayList<>();
    private String newsUrl;
    private PopupWindow payPopup, languagePopup, imagesPopup;
    private FicBean ficBean;
    private String versionCode;
    private Subscription commentSubscription;
    private WebContentJsInterface jsBridge;
    /**
     * Whether the last detail response had any comments or any praise entries. bindNews picks one
     * of four visibility layouts from this pair, and the like handler reads hasComments when it
     * inserts the first avatar.
     */
    boolean hasComments, hasPraise;
    /**
     * Set when the page reports its content without a locked article being bound, so that a later
     * bindNews with is_allow 0 applies the paywall itself.
     */
    private Boolean ficLoaded = false;
    private String currentLanguageId = null;

    /**
     * Languages offered by the page. onContentLoaded fills the list, and the language picker reads
     * it by position.
     */
    private final List<KandV> languages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_deteil_second);
        setWhiteStatusBar();
        // newsId and referrer come from the launching intent. A missing referrer becomes the empty
        // string, so the request map never holds null for that key.
        newsId = getIntent().getStringExtra("newsId");
        referrer = getIntent().getStringExtra("referrer");
        if (referrer == null || TextUtils.isEmpty(referrer)) {
            referrer = "";
        }
        versionCode = CacheHelper.getString(this, "versionCode", "");
        newsUrl = "file:" + getFilesDir() + File.separator + "news/version" + versionCode + "/template/news.html";
        // When the downloaded template for the cached version code is missing, the page loads from
        // the remote H5 base instead and the session is refreshed.
        if (!FileUtils.fileExists(getFilesDir() + "/news/version" + versionCode + "/template/news.html")) {
            newsUrl = MyApp.getH5Url() + "template/news.html";
            SessionHelper.refreshSession(this);
        }
        // Order matters here. initViews must run first, because it binds the views loadNews
        // touches (noDataText and others) and creates the bridge with newsId. initRequestParams
        // must run before loadNews, because the request is signed from requestParams.
        initViews();
        subscribeCommentSubmit();
        initRequestParams();
        // No request is sent without a news id, which leaves the page showing only the template.
        if (!TextUtils.isEmpty(newsId)) {
            loadNews(false);
        }
        // A failure while wiring listeners is only logged. The activity stays open with whatever
        // listeners were attached before the exception.
        try {
            initListeners();
        } catch (Exception e) {
            Log.d("NewsDeteilSecondActivit", e.getMessage());
        }
    }

    /**
     * Runs on the UI thread after the page reports finishContent. New parameters with full width
     * and wrap-content height make the WebView measure again against its rendered content. Because
     * the parameters are replaced, any RelativeLayout rules set in the layout file are dropped
     * too.
     */
    private void resizeWebView() {
        if (webView != null) {
            webView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * A signed-out user is sent as uid "0". The map is shared with later requests, so these three
     * keys stay fixed for the activity's life while "page" is rewritten for each request.
     */
    private void initRequestParams() {
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        requestParams.put("id", newsId);
        requestParams.put("uid", uid);
        requestParams.put("referrer", referrer);
    }

    /**
     * Feeds the horizontal avatar strip straight from the activity's praiseList, using the
     * position as the item id.
     */
    class PraiseAdapter extends BaseAdapter {
        PraiseViewHolder holder;

        @Override
        public int getCount() {
            return praiseList == null ? 0 : praiseList.size();
        }

        @Override
        public Object getItem(int position) {
            return praiseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(NewsDeteilSecondActivity.this, R.layout.food_zan_list_item, null);
                holder = new PraiseViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (PraiseViewHolder) convertView.getTag();
            }
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_zan);
            MyApp.appHelper.loadUrlAvatar(holder.avatar,
                    praiseList.get(position).head_pic);
            if (position == 0 && praiseList.get(position).uid.equals(MyApp.userInfo.getUid())) {
                AlphaAnimations.fadeIn(holder.avatar);
            }
            return convertView;
        }
    }

    static class PraiseViewHolder {
        ImageView avatar;
    }

    /**
     * Binds every view, builds the JS bridge and the WebView, and starts the first page load.
     * fullVideoLayout and the language views are bound after the load call, in the same UI-thread
     * pass.
     */
    private void initViews() {
        scrollView = (ObservableScrollView) findViewById(R.id.scro_observer);
        backLayout = (LinearLayout) findViewById(R.id.rl_back);
        backText = (TextView) findViewById(R.id.bt_back);
        commentList = (RecyclerView) findViewById(R.id.xrecycler_view);
        recommendList = (RecyclerView) findViewById(R.id.view_ry);
        bottomContainer = (RelativeLayout) findViewById(R.id.bottom_container);
        bottomFicLayout = findViewById(R.id.bottom_fic);
        commentButton = (Button) findViewById(R.id.bt_comment);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        collectLayout = (LinearLayout) findViewById(R.id.view_collect);
        collectAnimationLayout = findViewById(R.id.view_collect_animation);
        collectButton = (Button) findViewById(R.id.bt_collect);
        collectAnimationButton = findViewById(R.id.bt_collect_animation);
        collectText = (TextView) findViewById(R.id.tv_collect);
        zanLayout = findViewById(R.id.ll_zan);
        zanAnimationLayout = findViewById(R.id.rl_zan_animation);
        zanButton = findViewById(R.id.bt_zan);
        zanAnimationButton = findViewById(R.id.iv_zan_animation);
        zanCountText = findViewById(R.id.tv_count_zan);
        zanAnimationText = findViewById(R.id.tv_zan_past);
        realizeText = findViewById(R.id.fic_to_realize);
        payText = findViewById(R.id.fic_to_pay);
        realizeText.setOnClickListener(this::onRealizeClick);
        payText.setOnClickListener(this::onPayClick);
        webView = findViewById(R.id.web_view);

        recommendLayout = (LinearLayout) findViewById(R.id.ll_recommend);
        approvalTopicText = (TextView) findViewById(R.id.approval_topic_text);
        commentTopicText = (TextView) findViewById(R.id.comment_topic_text);

        horizontalList = findViewById(R.id.horizontialListView);
        praiseAdapter = new PraiseAdapter();
        horizontalList.setAdapter(praiseAdapter);
        horizontalList.setOnItemClickListener(this::onPraiseItemClick);
        horizontalBlankView = findViewById(R.id.horizontal_view_blank);
        horizontalView = findViewById(R.id.view_horizontal_view);
        praiseCommentView = findViewById(R.id.view_praise_comment);
        errorNetView = findViewById(R.id.erro_net);
        includeView = findViewById(R.id.include);
        ErrorViewUtil.bindErrorView(this, includeView, errorNetView);
        // The bridge receives this activity three times (context and both callback interfaces)
        // plus the news id. Its language starts as the app's language code, and onLanguageSelected
        // replaces it.
        jsBridge = new WebContentJsInterface(this, this, this, newsId);
        jsBridge.setLangId(TextSpanUtils.getLanguageCode());
        webView.addJavascriptObject(jsBridge, null);
        WebViewUtil.initOfflineWebView(webView, this);
        // JavaScript, DOM storage and database support are enabled for the template script.
        // LOAD_NO_CACHE makes every load fetch fresh content instead of using the HTTP cache.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // An app tag with the version name is prepended to the platform's default user agent,
        // separated from it by a space.
        webView.getSettings().setUserAgentString("brirovan/" + MyApp.getVersionName() + " " + webView.getSettings().getUserAgentString());
        // Fullscreen video from the page swaps the WebView for the supplied custom view in
        // fullVideoLayout and flips the orientation. Hiding reverses each step. onKeyDown repeats
        // the hide steps itself when back is pressed during video.
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                toggleOrientation();
                if (customViewCallback != null)
                    customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                fullVideoLayout.removeAllViews();
                fullVideoLayout.setVisibility(View.GONE);
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                toggleOrientation();
                webView.setVisibility(View.GONE);
                fullVideoLayout.setVisibility(View.VISIBLE);
                fullVideoLayout.addView(view);
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }
        };
        webView.setWebChromeClient(mWebChromeClient);
        // The JSHookAop call comes right before the real loadUrl, both here and in
        // onLanguageSelected, so the two load paths match.
        JSHookAop.loadUrl(webView, newsUrl);
        webView.loadUrl(newsUrl);
        // Remote debugging of web contents is switched on only when the API URL has "test" or
        // "dev" starting at character offset 10.
        if (MyApp.getApiUrl().startsWith("test", 10) ||
                MyApp.getApiUrl().startsWith("dev", 10)) {
            DWebView.setWebContentsDebuggingEnabled(true);
        }

        fullVideoLayout = findViewById(R.id.full_video);

        commentButton.setBackgroundResource(R.mipmap.comment_inputbox);
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        languageLayout = findViewById(R.id.news_change_language);
        languageText = findViewById(R.id.news_language);
        languageClickView = findViewById(R.id.new_language_click);
        // languageClickView opens the picker. Its entries come from the list stored by
        // onContentLoaded.
        languageClickView.setOnClickListener(this::onLanguageClick);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "资讯详情页");
        return properties;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (data != null && "delete".equals(data.getExtras().getString("result"))) {
                    int size = 0;
                    // replyIndex -2 means a top-level comment was deleted. Its replies go with it,
                    // so size holds their count for the subtraction. Example: a comment with 2
                    // replies and commentCount 10 leaves 10 - 2 - 1 = 7.
                    if (replyIndex == -2) {
                        size = comments.get(replyGroupIndex).reply != null ? comments.get(replyGroupIndex).reply.size() : 0;
                        comments.remove(replyGroupIndex);
                    } else {
                        // For a single reply, that reply is dropped from its parent comment and
                        // size stays 0, so the total falls by one.
                        if (replyGroupIndex >= 0 && replyIndex >= 0) {
                            comments.get(replyGroupIndex).reply.remove(replyIndex);
                        }
                    }
                    commentCount = commentCount - size - 1;
                    // When no comments are left, a delayed full reload rebuilds the empty state
                    // instead of editing the list in place.
                    if (commentCount <= 0) {
                        hasComments = false;
                        refreshComments();
                        return;
                    }
                    if (commentCount <= 3) {
                        noDataText.setVisibility(View.INVISIBLE);
                    }
                    // A count of one uses the singular string and larger counts use the plural.
                    // For example, 1 is followed by the comment string and 5 by the comments
                    // string.
                    if (Integer.valueOf(commentCount) <= 1) {
                        commentTopicText.setText(commentCount + getResources().getString(R.string.comment));
                    } else {
                        commentTopicText.setText(commentCount + getResources().getString(R.string.comments));
                    }
                    // The adapter receives the edited list. The recorded positions are then
                    // cleared to -1, so a later result cannot reuse them.
                    commentAdapter.replaceItems(comments);
                    replyIndex = -1;
                    replyGroupIndex = -1;
                }
                break;
            case 200:
                loadNews(false);
                break;
        }
    }

    /**
     * Shows the replies of the comment at commentIndex in the shared list. With four or more
     * replies it shows three rows plus a toggle row while collapsed, or all replies plus the
     * toggle while expanded. The expanded flag belongs to each instance, and CommentViewHolder
     * creates a new instance on every bind, so a rebound comment starts collapsed.
     */
    class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int commentIndex;
        boolean expanded = false;

        public ReplyAdapter(int groupPosition) {
            commentIndex = groupPosition;
        }

        /**
         * Long-pressing another user's reply opens the show dialog in "you" mode. Returning true
         * consumes the press in every case, including on one's own reply, so no click follows it.
         */
        private boolean onReplyLongClick(NewsBean.CommentsBean.ReplyBean replyBean, String comment, View v) {
            if (!replyBean.getUid().equals(MyApp.userInfo.getUid()))
                AppNavigator.openShowDialog(NewsDeteilSecondActivity.this, replyBean.getId(), "2", "you", comment);
            return true;
        }

        private void bindLongClick(final ReplyViewHolder childHolder, final NewsBean.CommentsBean.ReplyBean review,
                                   String nickname, String comment) {

            childHolder.contentText.setOnLongClickListener(v -> onReplyLongClick(review, comment, v));
        }

        /**
         * While collapsed in a Chinese locale, the label is formatted with the hidden count, which
         * is the reply count minus the three shown; for example, 7 replies give 4. Other locales
         * use the string unformatted.
         */
        @SuppressLint("StringFormatInvalid")
        private void bindShowMore(ShowMoreViewHolder holder, int position) {
            if (expanded) {
                holder.arrowIcon.setImageResource(R.mipmap.comment_second_up);
                holder.showMoreText.setText(getString(R.string.comment_second_hide));
            } else {
                holder.arrowIcon.setImageResource(R.mipmap.comment_second_down);

                int replyCount = comments.get(commentIndex).getReply().size();

                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                    holder.showMoreText.setText(String.format(getString(R.string.comment_second_show), replyCount - 3 + ""));
                } else {
                    holder.showMoreText.setText(getString(R.string.comment_second_show));
                }
            }
            holder.showMoreText.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    // Flipping expanded and redrawing the whole list changes getItemCount and the
                    // view types together, so the replies and the toggle row move at the same
                    // time.
                    if (expanded) {
                        expanded = false;
                    } else {
                        expanded = true;
                    }
                    notifyDataSetChanged();
                    //点击显示隐藏更多评论
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Builds the reply text from the reply's names and ids, passes it through the emoji helper
         * and makes its spans tappable. When author and target share a nickname, the target name
         * is blanked here. buildCommentSpan also blanks it when their uids match, so a self-reply
         * reads like a plain comment.
         */
        private void bindReply(ReplyViewHolder childHolder, int childPosition) {
            NewsBean.CommentsBean.ReplyBean review = comments.get(commentIndex).getReply().get(childPosition);
            String nickname = review.getNickname();
            String rNickname = review.getRnickname();
            String comment = review.getContent();
            String commentHtml;
            if (nickname.equals(rNickname)) {
                commentHtml = "<font color='#ad8748' >" + nickname + "</font>"
                        + "<font color='#4a4a4a' >" + "" + "</font>"
                        + "<font color='#ad8748' >" + "" + ":</font>";
                rNickname = "";
            } else {
                commentHtml = "<font color='#ad8748' >" + nickname + "</font>"
                        + "<font color='#4a4a4a' >" + getString(R.string.answer) + "</font>"
                        + "<font color='#ad8748' >" + review.getRnickname() + ":</font>";
                rNickname = review.getRnickname();
            }

            // An exception while building the span or the emoji text is printed, and the row keeps
            // whatever text it held before.
            try {
                SpannableString spannableString = buildCommentSpan(nickname, rNickname, comment, review.getUid(), review.getRuid(), comments.get(commentIndex).getId(), review.getId(), commentIndex, childPosition);
                SpannableString emotionContent = TextSpanUtils.addLandlordEmoji(
                        NewsDeteilSecondActivity.this,
                        childHolder.contentText,
                        spannableString,
                        "");
                Log.d("ReviewRecyclerViewAdapt", "emotionContent:" + emotionContent);
                childHolder.contentText.setText(emotionContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A transparent highlight hides the press color on the spans. The link movement method
            // routes taps on the text to its ClickableSpans.
            childHolder.contentText.setHighlightColor(Color.TRANSPARENT);
            childHolder.contentText.setMovementMethod(ClickableLinkMovement.getInstance());
            try {
                bindLongClick(childHolder, review, nickname, comment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * No replies give 0 rows, and fewer than four replies are all shown. Four or more give 4
         * rows while collapsed (three replies plus the toggle) or size + 1 while expanded.
         * Example: 6 replies give 4 rows collapsed and 7 rows expanded, with the toggle in row 6.
         */
        @Override
        public int getItemCount() {
            int count = 4;
            if (comments.get(commentIndex).getReply() != null && comments.get(commentIndex).getReply().size() != 0) {
                if (comments.get(commentIndex).getReply().size() < 4) {
                    count = comments.get(commentIndex).getReply().size();
                } else if (expanded) {
                    count = comments.get(commentIndex).getReply().size() + 1;
                }
            } else {
                count = 0;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            // With fewer than four replies the count never exceeds 3, so every row is type 0. With
            // 6 replies expanded, positions 0 to 5 are replies and position 6, equal to the reply
            // count, is the toggle.
            int count = getItemCount();
            // 1 is the show-more/hide row: fourth row while collapsed, last row while expanded
            if (count > 3 && (!expanded && position == 3 || position == comments.get(commentIndex).getReply().size())) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ReplyViewHolder) {
                bindReply((ReplyViewHolder) holder, position);
            } else if (holder instanceof ShowMoreViewHolder) {
                bindShowMore((ShowMoreViewHolder) holder, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == 0) {
                holder = new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_detail_review_comment_item, parent, false));
            } else {
                holder = new ShowMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_more_or_hide, parent, false));
            }
            return holder;
        }

        class ReplyViewHolder extends RecyclerView.ViewHolder {
            TextView contentText;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                contentText = (TextView) itemView.findViewById(R.id.tv_review_comment);
            }
        }

        class ShowMoreViewHolder extends RecyclerView.ViewHolder {
            TextView showMoreText;
            ImageView arrowIcon;

            public ShowMoreViewHolder(View itemView) {
                super(itemView);
                showMoreText = (TextView) itemView.findViewById(R.id.tv_show_more);
                arrowIcon = itemView.findViewById(R.id.iv_right);
            }
        }
    }

    /**
     * getItemType returns the same layout resource id for every item, so all comments share a
     * single view type.
     */
    class CommentAdapter extends BaseRecyclerAdapter<NewsBean.CommentsBean> {

        @Override
        protected BaseViewHolder2<NewsBean.CommentsBean> createViewHolder(View view, int viewType) {
            return new CommentViewHolder(view);
        }

        @Override
        protected int getItemType(int position, NewsBean.CommentsBean item) {
            return R.layout.food_topic_comment_item_layout;
        }
    }

    /**
     * Binds one top-level comment, its nested reply list and its like button. Every handler looks
     * the comment up again by position in the shared list instead of keeping the bound item.
     */
    class CommentViewHolder extends BaseRecyclerAdapter.BaseViewHolder2<NewsBean.CommentsBean> {
        private CircleImageView headerImage, headerIcon;
        private TextView nameText, infoText, detailText, publishText, replyText, approvalCountText, animationText;
        private ImageView approvalIcon;
        private LinearLayout replyLayout;
        private RecyclerView replyList;
        private View commentView;

        public CommentViewHolder(View view) {
            super(view);
            headerImage = view.findViewById(R.id.cimg_header);
            headerIcon = view.findViewById(R.id.cimg_header_icon);
            nameText = view.findViewById(R.id.tv_header_name);
            infoText = view.findViewById(R.id.tv_header_info);
            detailText = view.findViewById(R.id.detail_text);
            publishText = view.findViewById(R.id.publish_text);
            replyText = view.findViewById(R.id.commen_replay);

            approvalIcon = view.findViewById(R.id.iv_approval);
            approvalCountText = view.findViewById(R.id.tv_approval_count);
            animationText = view.findViewById(R.id.animation);
            replyLayout = view.findViewById(R.id.ll_review_comment);
            replyList = view.findViewById(R.id.lv_review_comment);
            commentView = view.findViewById(R.id.food_topic_commtent_view);
        }

        @Override
        protected void onBindData(NewsBean.CommentsBean commentsBean, int position) {
            // The divider is hidden under the last comment, judged against the shared list's
            // current size.
            commentView.setVisibility(position == comments.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(headerImage, commentsBean.head_pic);
            if (!TextUtils.isEmpty(commentsBean.auth_icon)) {
                headerIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(headerIcon, commentsBean.auth_icon);
            } else {
                headerIcon.setVisibility(View.GONE);
            }
            String comment;
            // A hot comment gets the "[ht] " prefix before addHotEmoji renders it. A null or empty
            // comment becomes the empty string.
            if ("1".equals(commentsBean.is_hot)) {
                comment = "[ht] " + commentsBean.comment;
            } else {
                comment = commentsBean.comment;
            }

            if (TextUtils.isEmpty(comment)) {
                comment = "";
            }
            detailText.setText(TextSpanUtils.addHotEmoji(
                    NewsDeteilSecondActivity.this,
                    detailText,
                    comment));
            // addtime is in seconds and is multiplied by 1000 for the millisecond formatter. A
            // non-numeric value throws here.
            String formatTime = TimeFormatUtils.formatRelativeTime(Long.parseLong(commentsBean.addtime) * 1000L);
            publishText.setText(formatTime);
            nameText.setText(commentsBean.nickname);

            if (!TextUtils.isEmpty(commentsBean.getUnit_duty())) {
                infoText.setText(commentsBean.getUnit_duty());
            }

            // A fresh ReplyAdapter for this position is created on every bind. Its layout manager
            // refuses vertical scrolling, so only the outer scroll view scrolls. The replyAdapter
            // field only holds the adapter bound last.
            List<NewsBean.CommentsBean.ReplyBean> reply = commentsBean.reply;
            if (null != reply && reply.size() > 0) {
                replyLayout.setVisibility(View.VISIBLE);
                replyList.setVisibility(View.VISIBLE);
                replyAdapter = new ReplyAdapter(position);
                replyList.setLayoutManager(new LinearLayoutManager(NewsDeteilSecondActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                replyList.setAdapter(replyAdapter);
                replyAdapter.notifyDataSetChanged();
            } else {
                replyLayout.setVisibility(View.GONE);
                replyList.setVisibility(View.GONE);
            }

            // The reply button, the comment body, the long press and the avatar all capture the
            // position, which must still index the same comment when the handler runs.
            replyText.setOnClickListener(v -> onReplyTextClick(position, commentsBean, v));

            detailText.setOnClickListener(v -> onContentClick(position, commentsBean, v));

            detailText.setOnLongClickListener(view -> onContentLongClick(position, view));

            headerImage.setOnClickListener(v -> onHeaderClick(position, v));
            // ps "1" marks a comment the user already liked. zan "0" hides the like count and any
            // other value shows it.
            if (Integer.parseInt(comments.get(position).ps) == 1) {
                approvalIcon.setImageResource(R.mipmap.comment_good_selected);
            } else {
                approvalIcon.setImageResource(R.mipmap.comment_good);
            }
            if (comments.get(position).zan.equals("0")) {
                approvalCountText.setText("");
            } else {
                approvalCountText.setText(comments.get(position).zan);
            }
            if (comments.get(position).zan.equals("0")) {
                approvalCountText.setVisibility(View.INVISIBLE);
            } else {
                approvalCountText.setVisibility(View.VISIBLE);
                approvalCountText.setText(comments.get(position).zan);
            }
            approvalIcon.setOnClickListener(v -> onApprovalClick(position, v));
        }

        /**
         * Records the comment in replyCommentIndex before opening the reply dialog. When the
         * submit event arrives, addReply attaches the new reply to that comment and resets the
         * index to -1.
         */
        @SensorsDataInstrumented
        private void onReplyTextClick(int position, NewsBean.CommentsBean commentsBean, View v) {
            String nickname = comments.get(position).nickname;
            String reply_placeholder = getString(R.string.me_reply) + nickname + ":";

            String uid = MyApp.userInfo.getUid();
            replyCommentIndex = position;
            CommentDialogHelper.Companion.showCommentDialog(NewsDeteilSecondActivity.this, reply_placeholder,
                    getWindow().getDecorView(),
                    "0",
                    MyApp.userInfo.getNick_name(),
                    comments.get(position).getNickname(),
                    "4",
                    newsId,
                    uid,
                    commentsBean.getUid(),
                    commentsBean.getId(),
                    "0");
            //评论回复
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Tapping one's own comment opens the show dialog in "me" mode and records replyGroupIndex
         * with replyIndex -2, which onActivityResult reads as a whole-comment delete. Another
         * user's comment opens the reply dialog, as the reply button does.
         */
        @SensorsDataInstrumented
        private void onContentClick(int position, NewsBean.CommentsBean commentsBean, View v) {
            if (comments.get(position).uid.equals(MyApp.userInfo.getUid())) {
                //显示我的评论
                AppNavigator.openShowDialog(NewsDeteilSecondActivity.this, comments.get(position).id, "1", "me", comments.get(position).comment);
                replyGroupIndex = position;
                replyIndex = -2;
            } else {
                String nickname = comments.get(position).nickname;
                String reply_placeholder = getString(R.string.me_reply) + nickname + ":";

                String uid = MyApp.userInfo.getUid();
                replyCommentIndex = position;
                CommentDialogHelper.Companion.showCommentDialog(NewsDeteilSecondActivity.this,
                        reply_placeholder,
                        getWindow().getDecorView(),
                        "0",
                        MyApp.userInfo.getNick_name(),
                        comments.get(position).getNickname(),
                        "4",
                        newsId,
                        uid,
                        commentsBean.getUid(),
                        commentsBean.getId(),
                        "0");
            }
            //评论内容
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * A long press opens the show dialog in "you" mode only for other users' comments.
         * Returning true consumes the press in both cases.
         */
        private boolean onContentLongClick(int position, View view) {
            if (!comments.get(position).uid.equals(MyApp.userInfo.getUid())) {
                AppNavigator.openShowDialog(NewsDeteilSecondActivity.this,
                        comments.get(position).id,
                        "1",
                        "you",
                        comments.get(position).comment);
            }
            return true;
        }

        /**
         * Reads the uid from newsBean.comments. That is the same list object as comments until
         * reloadComments swaps in a new one.
         */
        @SensorsDataInstrumented
        private void onHeaderClick(int position, View v) {
            AppNavigator.openUserPage(newsBean.comments.get(position).uid, NewsDeteilSecondActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Hides the applause text once the 500 ms delay posted by onApprovalClick has passed.
         */
        private void hideAnimation() {
            animationText.setVisibility(View.GONE);
        }

        /**
         * A signed-out user is sent to login. An already liked comment only replays the applause
         * text for 500 ms. Otherwise action "9" is sent for the comment, and on success the local
         * item is marked liked and its count raised; for example, zan "4" becomes "5". A failed
         * request leaves the row unchanged.
         */
        @SensorsDataInstrumented
        private void onApprovalClick(int position, View v) {
            if (!LoginUtil.isLoggedIn()) {
                LoginUtil.requireLogin(NewsDeteilSecondActivity.this);
            } else if ("1".equals(comments.get(position).ps)) {
                Animation animation = AnimationUtils.loadAnimation(NewsDeteilSecondActivity.this, R.anim.applaud_animation);
                animationText.setVisibility(View.VISIBLE);
                animationText.startAnimation(animation);
                new Handler().postDelayed(this::hideAnimation, 500);
            } else {
                ActionRequest.sendActionWithCallback(NewsDeteilSecondActivity.this, comments.get(position).getId(), "9", new ActionCallback() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSuccess() {
                        comments.get(position).ps = "1";
                        int zan = Integer.parseInt(comments.get(position).zan) + 1;
                        comments.get(position).zan = String.valueOf(zan);
                        approvalIcon.setImageResource(R.mipmap.comment_good_selected);
                        approvalCountText.setVisibility(View.VISIBLE);
                        approvalCountText.setText(String.valueOf(zan));
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Finishes at once, without the popup and video checks that the back key goes through in
     * onKeyDown.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Without a connection the tap is only tracked. With a connection, the error view is swapped
     * for the loading view and the article reloads.
     */
    @SensorsDataInstrumented
    private void onErrorRetryClick(View view) {
        if (NetworkUtil.isConnected(this)) {
            errorNetView.setVisibility(View.GONE);
            includeView.setVisibility(View.VISIBLE);
            loadNews(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Signed-out users see a toast and go to login. A loaded article opens the top-level comment
     * dialog with empty target fields. An article not yet loaded shows the network error toast
     * instead.
     */
    @SensorsDataInstrumented
    private void onReportClick(View v) {
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.longin)
                    , Toast.LENGTH_SHORT);
            goToLogin();
        } else {
            if (newsBean != null) {
                CommentDialogHelper.Companion.showCommentDialog(this, getString(R.string.problems),
                        getWindow().getDecorView(),
                        "0",
                        "",
                        "",
                        "4",
                        newsId,
                        uid,
                        "",
                        "",
                        "0");
            } else {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
            }
        }
        //底部评论按钮
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sharing needs both an id and a loaded article. Otherwise the tap is only tracked.
     */
    @SensorsDataInstrumented
    private void onShareClick(View view) {
        if (!TextUtils.isEmpty(newsId) && newsBean != null)
            SharePopupHelper.createUserSharePopup(this, shareLayout, newsBean.getShare(), newsId, "newsType", false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Registered with setOnScrollViewDownListener in initListeners. Network type -1 is treated as
     * offline and shows a toast at most once per ten seconds: a toast at 0 s suppresses one at 5 s
     * but not one at 12 s. Any other type loads the next comment page.
     */
    private void onScrollToBottom() {
        if (NetworkUtil.getNetworkType(this) == -1) {
            if (System.currentTimeMillis() - lastToastTime > 10000) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
                lastToastTime = System.currentTimeMillis();
            }
        } else {
            loadMoreComments();
        }
    }

    /**
     * Expects a JSON array of strings. The new list is built before imageUrls is touched, so
     * malformed input leaves the previous images and popup as they were. On success, the image
     * popup is rebuilt from the new list and the given title.
     */
    private void parseImageList(String newsTitle, String images) {
        List<String> urls = new ArrayList<>();
        try {
            JSONArray imageArray = new JSONArray(images);
            for (int i = 0; i < imageArray.length(); i++) {
                urls.add(imageArray.getString(i));
            }
            imageUrls.clear();
            imageUrls.addAll(urls);
            imagesPopup = NoticePopups.Companion.createImagePopup(this, imageUrls, newsTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the page's "getAllImg" handler for the image list and treats the returned value as a
     * string. Nothing happens once onDestroy has nulled the WebView.
     */
    private void fetchAllImages(String newsTitle) {
        if (webView != null) {
            webView.callHandler("getAllImg", null, images -> parseImageList(newsTitle, (String) images));
        }
    }

    /**
     * Target of the author-name span. onUserNameClick below serves the replied-to name. Both open
     * the profile of the uid they receive.
     */
    @SensorsDataInstrumented
    private void onUserClick(String uid, View view) {
        AppNavigator.openUserPage(uid, NewsDeteilSecondActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onUserNameClick(String uid, View view) {
        AppNavigator.openUserPage(uid, NewsDeteilSecondActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Target of the content span of a reply. On one's own reply, the show dialog opens in "me"
     * mode and both the comment and reply positions are recorded for a delete in onActivityResult.
     * On another user's reply, the reply dialog opens with this reply's id along with its comment
     * id, and replyCommentIndex is set for addReply.
     */
    @SensorsDataInstrumented
    private void onReplyClick(String userId, int commentIndex, int replyIndex, String commentText, String commentNickname, String commentId, String replyId, View view) {
        if (userId.equals(MyApp.userInfo.getUid())) {
            //显示我的评论
            AppNavigator.openShowDialog(NewsDeteilSecondActivity.this,
                    comments.get(commentIndex).reply.get(replyIndex).id,
                    "2",
                    "me",
                    commentText);

            replyGroupIndex = commentIndex;
            this.replyIndex = replyIndex;

        } else {
            String nickname = commentNickname;
            String reply_placeholder = getString(R.string.me_reply) + nickname + ":";

            String uid = MyApp.userInfo.getUid();
            replyCommentIndex = commentIndex;
            CommentDialogHelper.Companion.showCommentDialog(NewsDeteilSecondActivity.this,
                    reply_placeholder,
                    getWindow().getDecorView(),
                    "0",
                    MyApp.userInfo.getNick_name(),
                    commentNickname,
                    "4",
                    newsId,
                    uid,
                    userId,
                    commentId,
                    replyId);
        }
        //评论类型回复
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Routes using the description and link of the first fic_info entry stored by loadNews.
     */
    @SensorsDataInstrumented
    private void onRealizeClick(View view) {
        AppNavigator.handleRoute(ficBean.getDes(), "", ficBean.getLink(), NewsDeteilSecondActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onPayClick(View view) {
        showPayPopup();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the profile behind a tapped avatar only when that entry has a non-empty uid.
     */
    @SensorsDataInstrumented
    private void onPraiseItemClick(AdapterView<?> parent, View view, int position, long id) {
        String targetUserId = praiseList.get(position).getUid();
        if (!TextUtils.isEmpty(targetUserId)) {
            AppNavigator.openUserPage(targetUserId, NewsDeteilSecondActivity.this);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Passes the picked language id to the bridge and reloads the template, so the page starts
     * again with the new id set. It then scrolls to the top and closes the picker. The position
     * indexes the list stored by the last onContentLoaded.
     */
    private void onLanguageSelected(int position) {
        String selectedId = languages.get(position).getId();
        currentLanguageId = selectedId;
        jsBridge.setLangId(selectedId);
        JSHookAop.loadUrl(webView, newsUrl);
        webView.loadUrl(newsUrl);
        scrollView.scrollTo(0, 0);
        languagePopup.dismiss();
    }

    /**
     * A new popup is built from the current language list on every click, and the selection
     * listener is set again. The popup is shown centered unless it is already showing, in which
     * case it is dismissed.
     */
    @SensorsDataInstrumented
    private void onLanguageClick(View view) {
        languagePopup = LanguagePickerHelper.getInstance().createLanguagePopup(languages);
        LanguagePickerHelper.getInstance().setListener(this::onLanguageSelected);
        if (languagePopup != null && !languagePopup.isShowing()) {
            languagePopup.showAtLocation(backText, Gravity.CENTER, 0, 0);
        } else {
            if (languagePopup != null)
                languagePopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The collect and like taps go through RxBinding with throttleFirst of two seconds, so only
     * the first tap in each window is handled. For example, taps at 0 s, 1 s and 2.5 s yield two
     * handled taps.
     */
    private void initListeners() {
        backLayout.setOnClickListener(this::onBackClick);

        errorNetView.setOnClickListener(this::onErrorRetryClick);
        RxView.clicks(collectLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ApiSubscriber<Void>(this) {
            @Override
            public void onNext(Void aVoid) {
                // Ignored until both an id and a loaded article exist.
                if (newsBean == null || TextUtils.isEmpty(newsId)) return;
                // The helper toggles the collect buttons and returns status and count joined by
                // "-". They are split back into newsBean; for example, "1-15" sets like_status "1"
                // and like_num "15".
                String[] results = CollectHelper.toggleCollectDualButtonGone(NewsDeteilSecondActivity.this,
                        "4",
                        newsId,
                        newsBean.getLike_status(),
                        newsBean.getLike_num(),
                        collectButton,
                        collectText,
                        collectAnimationButton, collectAnimationLayout
                ).split("-");
                newsBean.like_status = results[0];
                newsBean.like_num = results[1];
            }
        });

        RxView.clicks(zanLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(new ApiSubscriber<Void>(this) {
            @Override
            public void onNext(Void aVoid) {
                // The like tap is ignored until the article is loaded, and it sends signed-out
                // users to login.
                if (TextUtils.isEmpty(newsId) || newsBean == null) {
                    return;
                }
                if (!LoginUtil.isLoggedIn()) {
                    LoginUtil.requireLogin(NewsDeteilSecondActivity.this);
                } else {
                    // ps "1" means the article is already liked, so only zanAnimationText slides
                    // and fades out and no request is sent.
                    if ("1".equals(newsBean.ps)) {
                        zanAnimationText.setVisibility(View.VISIBLE);
                        SlideFadeAnimations.slideAndFadeOutAndHide(zanAnimationText);
                    } else {
                        // Action "4" sends the like for the article itself, keyed by newsId.
                        ActionRequest.sendActionWithCallback(NewsDeteilSecondActivity.this, newsId, "4", new ActionCallback() {
                            @Override
                            public void onError(Throwable e) {
                                // Error code 55 is treated as already liked and the liked state is
                                // shown. Only an HttpcodeException carries such a code.
                                if (e instanceof HttpcodeException && ((HttpcodeException) e).getCode() == 55) {
                                    newsBean.ps = "1";
                                    zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                                    zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
                                    zanAnimationText.setVisibility(View.VISIBLE);
                                    SlideFadeAnimations.slideAndFadeOutAndHide(zanAnimationText);
                                }
                            }

                            @Override
                            public void onSuccess() {
                                // On success the local count rises by one (for example, zan "9"
                                // becomes "10"), both like buttons switch to the liked icon and
                                // the count label is formatted again.
                                newsBean.ps = "1";
                                int zans = Integer.parseInt(newsBean.zan) + 1;
                                newsBean.zan = String.valueOf(zans);
                                zanAnimationLayout.setVisibility(View.VISIBLE);
                                SlideFadeAnimations.slideAndFadeOut(zanAnimationLayout);
                                zanButton.setBackgroundResource(R.mipmap.icon_ingood);
                                zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
                                zanCountText.setText(DateTextUtil.formatCount(zans));
                                // The user's own avatar is added at the front of the strip only
                                // when their uid is not already in it, so a repeated success does
                                // not add it twice.
                                boolean has = false;
                                for (int i = 0; i < praiseList.size(); i++) {
                                    if (praiseList.get(i).getUid().equals(MyApp.userInfo.getUid())) {
                                        has = true;
                                        break;
                                    }
                                }
                                NewsBean.PraiselistBean praiselistBean = new NewsBean.PraiselistBean();
                                if ("1".equals(newsBean.getPs()) && !has) {
                                    if (MyApp.userInfo.getHeadpic() != null) {
                                        praiselistBean.setHead_pic(MyApp.userInfo.getHeadpic());
                                    }
                                    praiselistBean.setUid(MyApp.userInfo.getUid());
                                    // When this is the first avatar, the praise area has to
                                    // appear. The layout mirrors bindNews: without comments the
                                    // comment list stays invisible, and with comments both lists
                                    // show.
                                    if (praiseList.size() == 0) {
                                        if (!hasComments) {
                                            praiseCommentView.setVisibility(View.VISIBLE);
                                            horizontalList.setVisibility(View.VISIBLE);
                                            horizontalBlankView.setVisibility(View.INVISIBLE);
                                            commentList.setVisibility(View.INVISIBLE);
                                            horizontalView.setVisibility(View.VISIBLE);
                                        } else {
                                            horizontalList.setVisibility(View.VISIBLE);
                                            horizontalBlankView.setVisibility(View.VISIBLE);
                                            praiseCommentView.setVisibility(View.VISIBLE);
                                            commentList.setVisibility(View.VISIBLE);
                                            horizontalView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    approvalTopicText.setVisibility(View.VISIBLE);
                                    praiseList.add(0, praiselistBean);
                                    praiseAdapter.notifyDataSetChanged();
                                    // The heading uses the singular string only when the new total
                                    // is exactly 1.
                                    if (Integer.parseInt(newsBean.zan) == 1) {
                                        approvalTopicText.setText(newsBean.zan + getString(R.string.zan));
                                    } else {
                                        approvalTopicText.setText(newsBean.zan + getString(R.string.zans));
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });

        commentButton.setOnClickListener(this::onReportClick);
        shareLayout.setOnClickListener(this::onShareClick);
        scrollView.setOnScrollViewDownListener(this::onScrollToBottom);
    }

    /**
     * The loading cover is removed 300 ms after the page reports its content. If the article is
     * already bound with is_allow 0, the pay bar replaces the bottom bar and every touch on the
     * scroll view is consumed. Otherwise, including when no article is bound yet, ficLoaded is set
     * so that a later bindNews with is_allow 0 applies the same lock.
     */
    @Override
    public void onContentLoaded(String newsTitle, String author, String languageName, List<KandV> languages) {
        includeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                includeView.setVisibility(View.GONE);
            }
        }, 300);
        if (newsBean != null && newsBean.getIs_allow() == 0) {
            bottomContainer.setVisibility(View.GONE);
            bottomFicLayout.setVisibility(View.VISIBLE);
            payText.setText(getString(R.string.fic_button21) + newsBean.getIntegral() + getString(R.string.fic_button22));
            scrollView.setOnTouchListener((v, event) -> consumeTouch(v, event));
        } else {
            ficLoaded = true;
        }
        // With no languages the language switch is hidden. Otherwise the list is copied into the
        // field for the picker, and the current language name is shown with a trailing comma.
        if (languages.size() < 1) {
            languageLayout.setVisibility(View.GONE);
        } else {
            languageLayout.setVisibility(View.VISIBLE);
            this.languages.clear();
            this.languages.addAll(languages);
            languageText.setText(languageName + ",");
        }
    }

    @Override
    public void showImage(String newsTitle) {
        runOnUiThread(() -> fetchAllImages(newsTitle));
    }

    @Override
    public void finishContent() {
        runOnUiThread(() -> resizeWebView());
    }

    /**
     * Returning true marks every touch as handled, so the locked scroll view does not move.
     * onContentLoaded uses it while the paywall is shown.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Returning false leaves touches to the scroll view's own handling. bindNews uses it once the
     * article is allowed.
     */
    private static boolean passTouchEvent(View v, MotionEvent event) {
        return false;
    }

    /**
     * Behaves like consumeTouch. bindNews uses it when it applies the paywall after the page has
     * loaded.
     */
    private static boolean blockTouchEvent(View v, MotionEvent event) {
        return true;
    }

    /**
     * The diff is computed from the old and new lists before the adapter takes the new items, and
     * then dispatched. The adapter therefore gets item-level change events instead of a full
     * redraw.
     */
    private void updateComments(List<NewsBean.CommentsBean> oldCommentsList, List<NewsBean.CommentsBean> newCommentsList) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback<>(oldCommentsList, newCommentsList));
        commentAdapter.replaceItems(newCommentsList);
        diffResult.dispatchUpdatesTo(commentAdapter);
    }

    /**
     * Clears the shared list and resets paging, then reloads through refreshNews after 500 ms.
     */
    private void refreshComments() {
        comments.clear();
        page = 1;
        new Handler().postDelayed(() -> refreshNews(), 500);
    }

    /**
     * Resets paging to the first page, signs the shared parameters and requests the full detail,
     * tied to the activity's lifecycle. A non-null response stores the first fic_info entry, when
     * there is one, and is handed to bindNews.
     */
    private void loadNews(boolean refresh) {
        noDataText.setVisibility(View.GONE);
        try {
            page = 1;
            requestParams.put("page", 1);
            ApiSubscriber<NewsBean> newsBeanApiSubscriber = new ApiSubscriber<NewsBean>(this) {
                @Override
                public void onNext(NewsBean bean) {
                    if (null != bean) {
                        if (null != bean.getFic_info() && bean.getFic_info().size() != 0) {
                            ficBean = bean.getFic_info().get(0);
                        }
                        bindNews(bean);
                    }
                }

                @Override
                public void onCompleted() {
                }
            };
            MyApp.mainApiClient.getNewsApi().getNewsDetail(ParamSigner.signParams(requestParams)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle())
                    .subscribe(newsBeanApiSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The page number is advanced before the request is sent. A failed request moves it back, so
     * the next load asks for the same page again.
     */
    private void loadMoreComments() {
        // Builds its own map holding only the page, as a string, and the id, rather than using the
        // shared requestParams. An empty page shows the no-data text and keeps the advanced page
        // number.
        noDataText.setVisibility(View.GONE);
        HashMap<Object, Object> requestParams = new HashMap<>();
        page++;
        requestParams.put("page", "" + page);
        requestParams.put("id", newsId);
        ApiSubscriber<List<NewsBean.CommentsBean>> subscribe = new ApiSubscriber<List<NewsBean.CommentsBean>>(NewsDeteilSecondActivity.this) {
            @Override
            public void onNext(List<NewsBean.CommentsBean> commentsBeans) {
                // New comments go into both the shared list and the adapter.
                // scrollView.loadComplete is called only when something arrived.
                if (null != commentsBeans && commentsBeans.size() > 0) {
                    comments.addAll(commentsBeans);
                    scrollView.loadComplete();
                    commentAdapter.addItems(commentsBeans);
                } else {
                    noDataText.setVisibility(View.VISIBLE);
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
        };
        MyApp.mainApiClient.getNewsApi().getNewsComments(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.apiTransformer())
                .compose(NewsDeteilSecondActivity.this.bindToLifecycle())
                .subscribe(subscribe);
    }

    /**
     * Opens the login screen without waiting for a result.
     */
    public void goToLogin() {
        Intent intentToLogin = new Intent(NewsDeteilSecondActivity.this, LoginActivity.class);
        startActivity(intentToLogin);
    }

    /**
     * Reloads the article and tells the scroll view its load is complete right away, without
     * waiting for the response.
     */
    private void refreshNews() {
        loadNews(true);
        scrollView.loadComplete();
    }

    @SensorsDataInstrumented
    private void onPayCancelClick(View view) {
        payPopup.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A signed-in user buys the article with a request holding only the news id, and
     * PayResultSubscriber unlocks the page on success. Without a uid, login opens for a result
     * with request code 203.
     */
    @SensorsDataInstrumented
    private void onPayConfirmClick(View view) {
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            HashMap<Object, Object> map0 = new HashMap<>();
            map0.put("id", newsId);
            PayResultSubscriber getMember = new PayResultSubscriber(this, this);
            MyApp.mainApiClient.getNewsApi().buyNews(ParamSigner.signParams(map0))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(getMember);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 203);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The popup is built on first use from the article bound at that moment, and its texts are not
     * rebuilt afterwards. Outside Chinese locales a price of exactly 1 uses the literal singular
     * ending. Calling again while the popup is showing dismisses it.
     */
    private void showPayPopup() {
        if (payPopup == null) {
            View view = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_live_integer_pay, null);
            LinearLayout payBt = view.findViewById(R.id.pop_ll_pay);
            TextView cancelText = view.findViewById(R.id.pop_tx_cancel);
            TextView contextText = view.findViewById(R.id.pop_tx_context);
            TextView canUseText = view.findViewById(R.id.tx_integer_can_use);
            if (!LanguageUtil.getLocaleLanguage().contains("zh") && newsBean.getIntegral() == 1) {
                contextText.setText(getString(R.string.fic_pop_context1) + newsBean.getIntegral() + "point to read?");
            } else {
                contextText.setText(getString(R.string.fic_pop_context1) + newsBean.getIntegral() + getString(R.string.fic_pop_context2));
            }
            canUseText.setText("(" + newsBean.getAvailable_integral() + getString(R.string.fic_pop_tip) + ")");
            cancelText.setOnClickListener(this::onPayCancelClick);
            payBt.setOnClickListener(this::onPayConfirmClick);
            payPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            payPopup.setBackgroundDrawable(new ColorDrawable(0xB0000000));
            payPopup.setFocusable(false);
        }
        if (!payPopup.isShowing()) {
            payPopup.showAtLocation(backText, Gravity.BOTTOM, 0, 0);
        } else {
            payPopup.dismiss();
        }
    }

    /**
     * Stores the article and its title, then decides the bottom bar. is_allow 1 shows the normal
     * bar and lets touches through. is_allow 0 locks the page only when ficLoaded is set;
     * onContentLoaded covers the case where the article was bound before the page finished.
     */
    private void bindNews(NewsBean bean) {
        newsBean = bean;
        newsTitle = bean.getNews_title();
        if (newsBean.getIs_allow() == 1) {
            bottomContainer.setVisibility(View.VISIBLE);
            bottomFicLayout.setVisibility(View.GONE);
            scrollView.setOnTouchListener((v, event) -> passTouchEvent(v, event));
        }
        if (ficLoaded && newsBean.getIs_allow() == 0) {
            bottomContainer.setVisibility(View.GONE);
            bottomFicLayout.setVisibility(View.VISIBLE);
            payText.setText(getString(R.string.fic_button21) + newsBean.getIntegral() + getString(R.string.fic_button22));
            scrollView.setOnTouchListener((v, event) -> blockTouchEvent(v, event));
        }
        // Comments replace the shared list by reference, and a new adapter with a non-scrolling
        // layout manager is attached. A response without comments leaves the previous list and
        // adapter in place.
        if (null != bean.comments && bean.comments.size() > 0) {
            hasComments = true;
            comments = bean.comments;
            commentAdapter = new CommentAdapter();
            layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            commentList.setLayoutManager(layoutManager);
            commentAdapter.replaceItems(comments);
            commentList.setAdapter(commentAdapter);
        } else {
            hasComments = false;
        }

        // Praise entries are copied into the final list, so the existing PraiseAdapter sees them
        // after the notify.
        if (null != bean.praise_list && bean.praise_list.size() > 0) {
            hasPraise = true;
            praiseList.clear();
            praiseList.addAll(bean.praise_list);
            praiseAdapter.notifyDataSetChanged();
        } else {
            hasPraise = false;
        }

        // Four layouts are possible: both lists; praise only, with the comment list invisible so
        // it still takes space; comments only, with the avatar strip gone; or neither, with the
        // whole area gone.
        if (hasComments && hasPraise) {
            horizontalList.setVisibility(View.VISIBLE);
            horizontalBlankView.setVisibility(View.VISIBLE);
            praiseCommentView.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
        } else if (hasPraise && !hasComments) {
            praiseCommentView.setVisibility(View.VISIBLE);
            horizontalList.setVisibility(View.VISIBLE);
            horizontalBlankView.setVisibility(View.INVISIBLE);
            commentList.setVisibility(View.INVISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
        } else if (hasComments && !hasPraise) {
            praiseCommentView.setVisibility(View.VISIBLE);
            horizontalView.setVisibility(View.VISIBLE);
            horizontalList.setVisibility(View.GONE);
            horizontalBlankView.setVisibility(View.VISIBLE);
            commentList.setVisibility(View.VISIBLE);
        } else {
            horizontalView.setVisibility(View.GONE);
            commentList.setVisibility(View.GONE);
        }

        // zan "0" hides the like heading. A count of 1 uses the singular string and larger counts
        // use the plural; for example, "3" is followed by the plural string.
        String zanCount = newsBean.zan;
        if (zanCount.equals("0")) {
            approvalTopicText.setVisibility(View.GONE);
        } else {
            approvalTopicText.setVisibility(View.VISIBLE);
            if (Integer.valueOf(zanCount) <= 1) {
                approvalTopicText.setText(zanCount + getString(R.string.zan));
            } else {
                approvalTopicText.setText(zanCount + getString(R.string.zans));
            }
        }
        // commentCount is reset from comment_sum only when that value is not "0". It is the
        // running total that the delete and reply handling adjust locally.
        if (newsBean.comment_sum.equals("0")) {
            commentTopicText.setVisibility(View.GONE);
        } else {
            commentTopicText.setVisibility(View.VISIBLE);
            if (Integer.valueOf(newsBean.comment_sum) <= 1) {
                commentTopicText.setText(newsBean.comment_sum + getString(R.string.comment));
            } else {
                commentTopicText.setText(newsBean.comment_sum + getString(R.string.comments));
            }
            commentCount = Integer.parseInt(newsBean.comment_sum);
        }
        // Both counts are parsed as integers and formatted for the bottom bar; a non-numeric value
        // throws here.
        zanCountText.setText(DateTextUtil.formatCount(Integer.parseInt(zanCount)));
        collectText.setText(DateTextUtil.formatCount(Integer.parseInt(newsBean.like_num)));

        // Only the liked and collected states are applied. A status of 0 leaves the icons as the
        // layout or an earlier bind set them.
        if (Integer.parseInt(newsBean.like_status) == 1) {
            collectButton.setBackgroundResource(R.mipmap.teb_collection_selected);
            collectAnimationButton.setBackgroundResource(R.mipmap.teb_collection_selected);
        }
        if (Integer.parseInt(newsBean.ps) == 1) {
            zanButton.setBackgroundResource(R.mipmap.icon_ingood);
            zanAnimationButton.setBackgroundResource(R.mipmap.icon_ingood);
        }
        // The recommendation block appears only when the response carries at least one related
        // item.
        List<NewsBean.RecommendNewsBean> news = newsBean.news;
        if (null != news && news.size() != 0) {
            recommendLayout.setVisibility(View.VISIBLE);
            bindRecommend(newsBean.news);
        }
    }

    /**
     * The list gets a layout manager that refuses vertical scrolling, so the outer scroll view
     * does all the scrolling.
     */
    private void bindRecommend(List<NewsBean.RecommendNewsBean> newsList) {
        recommendAdapter = new RecommendNewDetailAdapter(R.layout.item_news_deteil_list, newsList);
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recommendList.setLayoutManager(recommendLayoutManager);
        recommendList.setAdapter(recommendAdapter);
    }

    /**
     * Builds the text nickname, optional reply word, target name, " : ", comment, with three
     * clickable ranges. The author name opens the author's profile, the target name opens the
     * target's profile, and everything from the end of the target name onward goes to
     * onReplyClick. Example: nickname "Ann", an empty target and comment "hi" give "Ann : hi" (8
     * characters) with ranges [0,3), an empty [3,3) and [3,8). With target "Bob" and a reply word
     * of length R, the target range is [3+R, 6+R).
     */
    private SpannableString buildCommentSpan(String nickname, String rNickname, String commentStr, String uid, String ruid, String commentId, String replyId, int commentIndex, int replyIndex) {
        if (uid.equals(ruid)) {
            rNickname = "";
        }
        View.OnClickListener blueClick = v -> onUserClick(uid, v);

        View.OnClickListener redClick = v -> onUserNameClick(ruid, v);

        View.OnClickListener blackClick = v -> onReplyClick(uid, commentIndex, replyIndex, commentStr, nickname, commentId, replyId, v);

        // The reply word, with its leading space, appears only when there is a target name. An
        // empty rNickname therefore collapses the text to "nickname : comment".
        String returnMsg = rNickname.equals("") ? "" : " " + getString(R.string.me_reply);

        String msgPrefix = ":";

        // 从nickname到第一个回复中间显示回复字样，然后是被回复人nackname，紧跟着就是了再之后是回复内容
        SpannableString spanString = new SpannableString(nickname + returnMsg + rNickname + " " + msgPrefix + " " + commentStr);
        int blackStartIndex = nickname.length();
        int redStartIndex = nickname.length() + returnMsg.length();
        int reedEndIndex = nickname.length() + returnMsg.length() + rNickname.length();
        int coloRdStartIndex = nickname.length() + returnMsg.length() + rNickname.length();
        // The content end adds the colon, the two spaces around it and the comment, which equals
        // the full string length, so the last span runs to the end.
        int colorRedEndIndex = nickname.length() + returnMsg.length() + rNickname.length() + msgPrefix.length() + 2 + commentStr.length();

        ClickableSpan userClickSpan = new ClickableSpan() {

            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                blueClick.onClick(widget);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //去掉超链接下划线
                ds.setUnderlineText(false);
            }
        };


        ClickableSpan replyUserClickSpan = new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View view) {
                redClick.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan contentClickSpan = new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View view) {
                blackClick.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        spanString.setSpan(userClickSpan, 0, blackStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ad8748")), 0, blackStartIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(replyUserClickSpan, redStartIndex, reedEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#ad8748")), redStartIndex, reedEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(contentClickSpan, coloRdStartIndex, colorRedEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#4a4a4a")), coloRdStartIndex, colorRedEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Requests the orientation opposite to the current one. It is called once when fullscreen
     * video starts and once when it ends, so portrait goes to landscape on show and back to
     * portrait on hide.
     */
    private void toggleOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 强制为横屏
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Listens on the app event bus for submitted comments until onDestroy unsubscribes. An event
     * with no nickname is handled as a new top-level comment and triggers a full reload. An event
     * with a nickname is appended locally through addReply, which relies on replyCommentIndex set
     * by the click that opened the dialog.
     */
    private void subscribeCommentSubmit() {
        commentSubscription = RxBus.getInstance().toObservable(CommentSubmitEvent.class)
                .subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
                    @Override
                    public void onEvent(CommentSubmitEvent event) {
                        if (null != event && event.isCommitSuccess()) {
                            if (TextUtils.isEmpty(event.getNickName())) {
                                loadNews(true);
                                scrollView.loadComplete();
                                ToastHelper.showCenterToast(NewsDeteilSecondActivity.this, getString(R.string.food_commment_sucess));
                            } else {
                                ToastHelper.showCenterToast(NewsDeteilSecondActivity.this, getString(R.string.food_review_sucess));
                                addReply(event.getNickName(),
                                        event.getRNickName(),
                                        event.getUid(),
                                        event.getRUid(),
                                        event.getCommentId(),
                                        event.getComment(), false);
                            }
                        }
                    }
                });
    }

    /**
     * The only caller passes islive false, so the last branch runs. It builds a reply from the
     * event, appends it to the comment at replyCommentIndex (creating the reply list when null),
     * raises the total and updates the heading. Any exception, including one from an index of -1,
     * is printed and the list is left as it was.
     */
    private void addReply(String nickName, String rNickName, String uid, String ruid, String replyId, String comment, boolean islive) {
        try {
            scrollView.loadComplete();
            // In the islive branches, existing comments lead to a fetch that refreshes only the
            // comment list, while no comments lead to a reload of the whole article.
            if (hasComments && islive) {
                reloadComments();
            } else if (!hasComments && islive) {
                loadNews(true);
                return;
            } else {
                NewsBean.CommentsBean.ReplyBean review = new NewsBean.CommentsBean.ReplyBean();
                review.setContent(comment);
                review.setId(replyId);
                review.setNickname(nickName);
                review.setRnickname(rNickName);
                review.setUid(uid);
                review.setRuid(ruid);
                if (comments.get(replyCommentIndex).reply == null) {
                    comments.get(replyCommentIndex).reply = new ArrayList<>();
                }
                comments.get(replyCommentIndex).reply.add(review);
                commentCount++;
                if (Integer.valueOf(commentCount) <= 1) {
                    commentTopicText.setText(commentCount + getString(R.string.comment));
                } else {
                    commentTopicText.setText(commentCount + getString(R.string.comments));
                }
                commentAdapter.replaceItems(comments);

                replyCommentIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests page 1 of the detail again with the shared parameters, but applies only the fic
     * entry, the comments and the count. A response without comments leaves the current list on
     * screen.
     */
    private void reloadComments() {
        page = 1;
        requestParams.put("page", 1);
        ApiSubscriber<NewsBean> newsBeanApiSubscriber = new ApiSubscriber<NewsBean>(NewsDeteilSecondActivity.this) {
            @Override
            public void onNext(NewsBean bean) {
                if (null != bean) {
                    if (null != bean.getFic_info() && bean.getFic_info().size() != 0) {
                        ficBean = bean.getFic_info().get(0);
                    }
                    List<NewsBean.CommentsBean> comments = bean.comments;
                    if (comments != null && comments.size() > 0) {
                        // The old items come from the adapter rather than the field, so the diff
                        // compares what is displayed with the new list.
                        List<NewsBean.CommentsBean> oldData = commentAdapter.getItems();
                        List<NewsBean.CommentsBean> newData = bean.getComments();
                        NewsDeteilSecondActivity.this.comments = newData;
                        updateComments(oldData, newData);
                        if (Integer.parseInt(bean.getComment_sum()) <= 1) {
                            commentTopicText.setText(bean.getComment_sum() + getResources().getString(R.string.comment));
                        } else {
                            commentTopicText.setText(bean.getComment_sum() + getResources().getString(R.string.comments));
                        }
                        commentCount = Integer.parseInt(bean.getComment_sum());
                    }
                }
            }

            @Override
            public void onCompleted() {
            }
        };
        MyApp.mainApiClient.getNewsApi()
                .getNewsDetail(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(newsBeanApiSubscriber);
    }

    /**
     * The WebView is detached from its parent before it is stopped and destroyed. Its field is
     * then nulled, so resizeWebView and fetchAllImages skip it. The bus subscription is released
     * here because, unlike the API requests, it is not bound to the lifecycle.
     */
    @Override
    protected void onDestroy() {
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
        if (commentSubscription != null) {
            commentSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The back key closes the innermost layer first: the comment popup, then the image popup, then
     * fullscreen video using the same steps as the chrome client's hide, and finally the activity.
     * Returning false reports every key, back included, as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CommentDialogHelper.Companion.isPopupShowing()) {
                CommentDialogHelper.Companion.dismissPopup();
            } else if (imagesPopup != null && imagesPopup.isShowing()) {
                imagesPopup.dismiss();
            } else if (fullVideoLayout.getVisibility() == View.VISIBLE) {
                toggleOrientation();
                if (customViewCallback != null)
                    customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                fullVideoLayout.removeAllViews();
                fullVideoLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused with the activity, so the page's extra processing stops while the
        // activity is paused.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView's processing together with the activity.
        webView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the named duration timer each time the page becomes visible. onStop reports it
        // with the news id, the title and a fixed "1".
        ShareApi.getInstance().trackTimerStart2("newsDetail_duration");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShareApi.getInstance().trackNewsDetailDuration(newsId, newsTitle, "1");
    }

    /**
     * Handles the purchase result. On success it shows the normal bottom bar, hides the pay bar,
     * lets touches reach the scroll view again, shows the server's message as a toast and closes
     * the pay popup. Being static, it reaches the activity only through the reference passed to
     * its constructor.
     */
    static class PayResultSubscriber extends ApiSubscriber<String> {
        final NewsDeteilSecondActivity activity;

        PayResultSubscriber(NewsDeteilSecondActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void onNext(String o) {
            activity.bottomContainer.setVisibility(View.VISIBLE);
            activity.bottomFicLayout.setVisibility(View.GONE);
            activity.scrollView.setOnTouchListener((v, event) -> passTouchEvent(v, event));
            ToastHelper.showCenterToastWithDuration(activity, o, Toast.LENGTH_SHORT);
            activity.payPopup.dismiss();
        }

        /**
         * Returns false, so the scroll view handles touches again after a purchase.
         */
        private static boolean passTouchEvent(View v, MotionEvent event) {
            return false;
        }

    }

}
