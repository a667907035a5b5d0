/*
 * Shows the community follow tab. It loads a feed page from the attention API and, depending on
 * the response type, shows either a list of recommended users or a timeline of followed content.
 * Pull-to-refresh and load-more both call loadAttentionData; isRefresh tells the response handler
 * whether to rebuild the adapter or append rows, and lastId carries the paging cursor between
 * calls. One ItemClickListener is given to both adapters and dispatches on the tapped view id. A
 * comment sent from the comment dialog comes back as a CommentSubmitEvent on the bus and is added
 * to the row stored in commentTarget, so that row must be recorded before the dialog opens.
 */
package cn.com.brirovan.community.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.CommentDetialActivity;
import cn.com.brirovan.activity.FoodImageActivity;
import cn.com.brirovan.activity.UploadPreVideoActivity;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.community.activity.DiscoverNewFriendActivity;
import cn.com.brirovan.community.adapter.CommunityAttentionAdapter;
import cn.com.brirovan.community.adapter.RecommendedAdapter;
import cn.com.brirovan.community.bean.CommentBean;
import cn.com.brirovan.community.bean.CommunityAttentionResponseData;
import cn.com.brirovan.community.bean.FoldListBean;
import cn.com.brirovan.community.bean.FoodBean;
import cn.com.brirovan.community.bean.LabelBean;
import cn.com.brirovan.community.bean.PicUrlListBean;
import cn.com.brirovan.community.bean.RecommendedUserListBean;
import cn.com.brirovan.community.bean.TrialBean;
import cn.com.brirovan.community.bean.UserInfoBean;
import cn.com.brirovan.event.CommentSubmitEvent;
import cn.com.brirovan.fragment.BaseFragment;
import cn.com.brirovan.fucation.bean.UserInfosBean;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.widget.LinearDividerDecoration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import callback.ItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Subscription;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 社区页关注tab
 */
public class CommunityAttentionFragment extends BaseFragment {

    /**
     * Prefix of the cache key that records the discover-more banner was closed. Every read and
     * write appends the current time formatted by DateUtil.formatIsoDate, so a stored flag is
     * found again only while that formatted value stays the same.
     */
    public static final String HAS_CLOSE_DISCOVER_MORE_SP_KEY = "has_close_discover_more_sp_key";
    /**
     * Mode strings passed to the adapters and compared back in childClickListener. A logged-out
     * response uses STATUS_NOT_LOGIN; the logged-in timeline picks one of the other four from
     * events, follow count and the closed flag.
     */
    public static final String STATUS_NOT_LOGIN = "status_not_login";
    public static final String STATUS_MORE_FRIEND = "status_more_friend";
    public static final String STATUS_EVENT = "status_event";
    public static final String STATUS_NORMAL = "status_normal";
    public static final String STATUS_MORE_FRIEND_AND_EVENT = "status_more_friend_and_event";
    /**
     * 空数据布局
     */
    private LinearLayout emptyAreaLayout;
    /**
     * 无关注banner
     */
    private RelativeLayout notNormalLayout;
    /**
     * 关闭更多banner
     */
    private ImageView closeMoreFriendIcon;
    /**
     * 点击添加好友
     */
    private TextView notNormalButton;
    /**
     * 关注页adapter
     */
    private CommunityAttentionAdapter timelineAdapter;
    /**
     * 全部陌生人adapter
     */
    private RecommendedAdapter recommendAdapter;
    /**
     * Timeline rows for a logged-in response. The same list object is passed to each new
     * CommunityAttentionAdapter. It is cleared and refilled on refresh, and appended to on
     * load-more before the inserted range is notified.
     */
    private List<CommunityAttentionResponseData.TimelineListBean> timelineList;
    /**
     * Recommended users for a logged-out response, refilled and appended the same way for
     * RecommendedAdapter.
     */
    private List<RecommendedUserListBean> recommendUserList;
    /**
     * 下拉刷新布局
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * 关注列表RecycleView
     */
    private RecyclerView recyclerView;
    /**
     * 是否已关闭发现更多
     */
    private boolean isMoreFriendClosed;
    /**
     * Last response received. onLoadMore reads its last timeline row to work out the next cursor.
     */
    private CommunityAttentionResponseData attentionData;
    /**
     * 是否是刷新
     */
    private boolean isRefresh = true;
    /**
     * Page counter that onError lowers by one after a failed load-more, but only while it is above
     * 1.
     */
    private int pageNo = 1;
    /**
     * Paging cursor sent as last_id. A refresh resets it to "0"; load-more takes it from the last
     * row of the previous logged-in page.
     */
    private String lastId = "0";
    /**
     * Bus subscription for submitted comments, held from initListeners until onDestroy.
     */
    private Subscription commentSubscription;
    /**
     * Set when the comment dialog is opened. The comment-event subscriber casts it to
     * TimelineListBean, so it must hold such a row when a successful event arrives.
     */
    private Object commentTarget; // 你评论对象的实体类，这里写的通用

    /**
     * 首次切换到关注页面时自动触发刷新
     */
    private boolean shouldRefreshOnResume = true;

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_attention;
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_community_attention, container, false);
        // Views and listeners must be wired here, before onResume calls scrollToTopAndRefresh,
        // which uses recyclerView and refreshLayout.
        initViews(rootView);
        return rootView;
    }

    /**
     * 初始化Views
     */
    private void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rlv_attention);
        refreshLayout = rootView.findViewById(R.id.smart_refresh_attention);
        emptyAreaLayout = rootView.findViewById(R.id.ll_empty_area);
        notNormalLayout = rootView.findViewById(R.id.attention_not_normal);
        closeMoreFriendIcon = rootView.findViewById(R.id.iv_close_more_friend);
        // The close icon starts visible; tapping it hides the whole notNormalLayout banner and
        // stores the closed flag.
        closeMoreFriendIcon.setVisibility(View.VISIBLE);
        notNormalButton = rootView.findViewById(R.id.tv_not_normal_status_btn);

        // Both gestures are enabled up front. A logged-out refresh response turns load-more off,
        // and a logged-in one turns it back on.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        initListeners();
    }

    private void initListeners() {
        // Both gestures share loadAttentionData. They differ only in the isRefresh value and in
        // how lastId is set before the request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // isRefresh must be set before the request, because the response and error
                // handlers read it when the call completes, not when it starts.
                isRefresh = true;
                lastId = "0";
                ShareApi.getInstance().trackCommunityRefresh(getString(R.string.string_community_attention));
                loadAttentionData();
                // This event is posted right after the request starts, so bus listeners run while
                // the load is still in flight.
                RxBus.getInstance().post(100012);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The cursor advances only for a type "1" response with at least one row;
                // otherwise the previous lastId is sent again. For example, if the last row's
                // last_id is "873", the next request sends last_id "873". getType must be non-null
                // here.
                if (attentionData != null && attentionData.getTimeline_list().size() != 0 && attentionData.getType().equals("1")) {
                    lastId = attentionData.getTimeline_list().get(attentionData.getTimeline_list().size() - 1).getLast_id();
                }
                ShareApi.getInstance().trackCommunityRefreshMore(getString(R.string.string_community_attention));
                loadAttentionData();
            }
        });

        // These lambdas handle the banner in the fragment's own layout, not taps inside list rows.
        closeMoreFriendIcon.setOnClickListener(view -> onCloseMoreFriendClick(view));
        notNormalButton.setOnClickListener(view -> onNotNormalButtonClick(view));
        // The lists are created once here, so both load paths and scrollToTopAndRefresh can rely
        // on them being non-null.
        timelineList = new ArrayList<>();
        recommendUserList = new ArrayList<>();

        // 评论提交成功后更新列表
        if (commentSubscription != null) {
            // Any earlier subscription is dropped first, so a second call does not register a
            // second handler that would insert each comment twice.
            commentSubscription.unsubscribe();
        }
        commentSubscription = RxBus.getInstance()
                .toObservable(CommentSubmitEvent.class)
                .subscribe(new RxBusSubscriber<CommentSubmitEvent>() {
                    @Override
                    public void onEvent(CommentSubmitEvent commentSubmitEvent) {
                        // Only successful submits made while the follow tab is selected
                        // (selectedTab 0) are applied, so a comment sent from another tab does not
                        // change this list.
                        if (commentSubmitEvent != null && commentSubmitEvent.isCommitSuccess()) {
                            if (CommunityFragment.selectedTab == 0) {
                                ShareApi.getInstance().trackCommunitySendComment();
                                // The display name falls back to rename when nick_name is empty.
                                String nickname = null;
                                if (!TextUtils.isEmpty(MyApp.userInfo.getNick_name())) {
                                    nickname = MyApp.userInfo.getNick_name();
                                } else {
                                    nickname = MyApp.userInfo.getRename();
                                }
                                // The comment is added to the row saved in commentTarget when the
                                // dialog was opened; an existing comment list gets the new entry
                                // at index 0.
                                if (((CommunityAttentionResponseData.TimelineListBean) commentTarget).getComment() != null) {
                                    // 新评论显示在最前面
                                    ((CommunityAttentionResponseData.TimelineListBean) commentTarget).getComment().
                                            add(0, new CommentBean(nickname, commentSubmitEvent.getComment()));
                                } else {
                                    List<CommentBean> list = new ArrayList<>();
                                    list.add(new CommentBean(nickname, commentSubmitEvent.getComment()));
                                    ((CommunityAttentionResponseData.TimelineListBean) commentTarget).setComment(list);
                                }
                                ((CommunityAttentionResponseData.TimelineListBean) commentTarget).setComment_sum("" +
                                        (Integer.parseInt(((CommunityAttentionResponseData.TimelineListBean) commentTarget).getComment_sum()) + 1));
                                // The count above is parsed and incremented, so "5" becomes "6";
                                // comment_sum must hold an integer string or parseInt throws. The
                                // whole list is then rebound, because the position of
                                // commentTarget is not tracked.
                                timelineAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops the bus from delivering comment events to a destroyed fragment
        // and its views.
        if (commentSubscription != null) {
            commentSubscription.unsubscribe();
        }
    }

    /**
     * 发现更多陌生人点击关闭事件
     */
    @SensorsDataInstrumented
    private void onCloseMoreFriendClick(View rootView) {
        // Stores the closed flag under the time-suffixed key, so the next refresh picks the
        // STATUS_EVENT or STATUS_NORMAL mode, then hides the banner at once.
        CacheHelper.putBoolean(getContext(), HAS_CLOSE_DISCOVER_MORE_SP_KEY + DateUtil.formatIsoDate("" + System.currentTimeMillis()), true);
        notNormalLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(rootView);
    }

    /**
     * 点击去添加好友事件
     *
     * @param rootView 控件对象
     */
    @SensorsDataInstrumented
    private void onNotNormalButtonClick(View rootView) {
        // Opens the discover screen without a login check, unlike the tv_not_normal_status_btn
        // case in childClickListener.
        Intent intent = new Intent(getContext(), DiscoverNewFriendActivity.class);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(rootView);
    }

    /**
     * 加载关注Tab页签的数据
     */
    private void loadAttentionData() {
        // Only the cursor is sent; the map goes through ParamSigner.signParams before the request.
        Map<String, String> params = new HashMap<>();
        params.put("last_id", lastId);
        ApiSubscriber<CommunityAttentionResponseData> subscriber = new ApiSubscriber<CommunityAttentionResponseData>(getContext()) {
            @Override
            public void onNext(CommunityAttentionResponseData communityAttentionResponseData) {
                Log.d("getAttentionData", "communityAttentionResponseData=" + communityAttentionResponseData.toString());
                // 记录是否已经关闭过陌生人的入口
                isMoreFriendClosed = CacheHelper.getBoolean(getContext(), HAS_CLOSE_DISCOVER_MORE_SP_KEY + DateUtil.formatIsoDate("" + System.currentTimeMillis()), false);
                // Stored before branching, so the next onLoadMore can read the last row of this
                // page.
                attentionData = communityAttentionResponseData;
                if (isRefresh) {
                    // UI隐藏loading加载状态
                    refreshLayout.finishRefresh(true);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    // Type "0" fills the recommended-user list and turns load-more off; any other
                    // type builds a timeline adapter. On every refresh a new adapter replaces
                    // whichever adapter was set before.
                    if (communityAttentionResponseData.getType().equals("0")) { // 未登录展示
                        refreshLayout.setEnableLoadMore(false);
                        recommendUserList.clear();
                        recommendUserList.addAll(communityAttentionResponseData.getRecommended_user_list());
                        // This replaces even a timeline adapter left by an earlier logged-in
                        // response, so the list switches fully to recommended users.
                        recommendAdapter = new RecommendedAdapter(getContext(), STATUS_NOT_LOGIN, recommendUserList, childClickListener);
                        recyclerView.setAdapter(recommendAdapter);
                    } else { // 已登录展示
                        // Mode choice for a logged-in response. With events: STATUS_EVENT if
                        // follow_count is above 5 or the banner was closed, else
                        // STATUS_MORE_FRIEND_AND_EVENT. Without events: STATUS_MORE_FRIEND when
                        // follow_count is 5 or less and not closed, else STATUS_NORMAL. For
                        // example, follow_count "3" with no events and no close gives
                        // STATUS_MORE_FRIEND, while "8" gives STATUS_NORMAL.
                        if (communityAttentionResponseData.getEvent_activity() != null && communityAttentionResponseData.getEvent_activity().size() > 0) {
                            refreshLayout.setEnableLoadMore(true);
                            timelineList.clear();
                            timelineList.addAll(communityAttentionResponseData.getTimeline_list());
                            emptyAreaLayout.setVisibility(View.VISIBLE);
                            notNormalLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // follow_count must be an integer string; Integer.parseInt throws
                            // NumberFormatException otherwise.
                            if (Integer.parseInt(communityAttentionResponseData.getFollow_count()) > 5 || isMoreFriendClosed) {
                                // This constructor also takes the event list, unlike the adapters
                                // built in the two branches below.
                                timelineAdapter = new CommunityAttentionAdapter(getContext(), timelineList, communityAttentionResponseData.getEvent_activity(), STATUS_EVENT, childClickListener);
                            } else {
                                timelineAdapter = new CommunityAttentionAdapter(getContext(), timelineList, communityAttentionResponseData.getEvent_activity(), STATUS_MORE_FRIEND_AND_EVENT, childClickListener);
                            }
                            // 关注列表的适配器
                            recyclerView.setAdapter(timelineAdapter);

                        } else if (Integer.parseInt(communityAttentionResponseData.getFollow_count()) <= 5 && !isMoreFriendClosed) {
                            // Reached only without events, with follow_count 5 or less and the
                            // banner not closed.
                            refreshLayout.setEnableLoadMore(true);
                            timelineList.clear();
                            timelineList.addAll(communityAttentionResponseData.getTimeline_list());
                            // 关注列表的适配器
                            timelineAdapter = new CommunityAttentionAdapter(getContext(), timelineList, STATUS_MORE_FRIEND, childClickListener);
                            recyclerView.setAdapter(timelineAdapter);
                            // An empty timeline shows emptyAreaLayout in place of the list.
                            if (timelineList != null && timelineList.size() != 0) {
                                emptyAreaLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                emptyAreaLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // The remaining logged-in case: no events, and either more than 5
                            // follows or the banner closed.
                            refreshLayout.setEnableLoadMore(true);
                            timelineList.clear();
                            timelineList.addAll(communityAttentionResponseData.getTimeline_list());
                            // 关注列表的适配器
                            timelineAdapter = new CommunityAttentionAdapter(getContext(), timelineList, STATUS_NORMAL, childClickListener);
                            recyclerView.setAdapter(timelineAdapter);
                            if (timelineList != null && timelineList.size() != 0) {
                                emptyAreaLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                emptyAreaLayout.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The layout manager is set on each refresh, after the adapter has been
                    // chosen above; the divider is added only once.
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // The decoration is built from the rlv_divider drawable in vertical
                    // orientation on each refresh, even when it ends up unused.
                    LinearDividerDecoration pinnedHeaderItemDecoration = new LinearDividerDecoration(getContext().getDrawable(R.drawable.rlv_divider), LinearLayoutManager.VERTICAL, 0);
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(pinnedHeaderItemDecoration);
                    }
                } else {
                    // Load-more only appends rows; the adapter and its mode stay as chosen by the
                    // last refresh.
                    refreshLayout.finishLoadMore(true);
                    // The append target follows the type of this page, not the type of the last
                    // refresh.
                    if ("0".equals(communityAttentionResponseData.getType())) { // 未登录
                        recommendUserList.addAll(communityAttentionResponseData.getRecommended_user_list());
                        // The appended rows are the adapter's last ones, after the log-in prompt row.
                        // For example, 20 existing plus 10 new gives 31 rows, start 21 and count 10.
                        // This needs recommendAdapter from an earlier type "0" refresh.
                        recommendAdapter.notifyItemRangeInserted(recommendAdapter.getItemCount() - communityAttentionResponseData.getRecommended_user_list().size(), communityAttentionResponseData.getRecommended_user_list().size());
                    } else { // 已登录
                        // This needs timelineAdapter from an earlier logged-in refresh.
                        timelineList.addAll(communityAttentionResponseData.getTimeline_list());
                        // The same start calculation is used for the timeline, whose fixed rows come
                        // first. An empty page gives count 0 at the end of the list.
                        timelineAdapter.notifyItemRangeInserted(timelineAdapter.getItemCount() - communityAttentionResponseData.getTimeline_list().size(), communityAttentionResponseData.getTimeline_list().size());
                        // A load-more that leaves the timeline empty still swaps in the empty
                        // area.
                        if (timelineList != null && timelineList.size() != 0) {
                            emptyAreaLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyAreaLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber's error handling runs first; then the spinner for the
                // matching request kind is closed with failure.
                super.onError(e);
                if (isRefresh) {
                    // UI隐藏loading加载状态
                    refreshLayout.finishRefresh(false);
                } else {
                    // pageNo is kept at 1 or more: for example, 3 becomes 2 and 1 stays 1.
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                    refreshLayout.finishLoadMore(false);
                }
            }
        };
        // ApiTransformer is applied first. bindToLifecycle then ends the subscription with the
        // fragment's lifecycle, so onNext does not run against a torn-down view.
        MyApp.mainApiClient
                .getApi()
                .getAttentionData(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 列表有数据时回到顶部，并自动刷新
     */
    public void scrollToTopAndRefresh() {
        // Scrolls to the top only when one of the lists has rows, then always starts a refresh.
        // autoRefresh shows the header and calls the onRefresh above, which resets lastId.
        if (timelineList != null && timelineList.size() != 0) {
            recyclerView.scrollToPosition(0);
        } else if (recommendUserList != null && recommendUserList.size() != 0) {
            recyclerView.scrollToPosition(0);
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume时要检测重设刷新的状态
        if (shouldRefreshOnResume) {
            // The flag is cleared before refreshing, so only the first resume loads automatically.
            // Later visits keep their list until the user pulls down or scrollToTopAndRefresh is
            // called.
            shouldRefreshOnResume = false;
            scrollToTopAndRefresh();
        }
    }

    /**
     * 关注/取消关注
     */
    private void followUser(RecommendedUserListBean followItem) {
        // Follow and unfollow send the same pair: the current user's uid and the target uid. The
        // endpoint is chosen from the status before the call.
        Map<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("follow_user_id", followItem.getUid());
        // The cast relies on signParams returning a HashMap instance.
        HashMap<String, String> requestParams = (HashMap<String, String>) ParamSigner.signParams(params);
        ApiSubscriber<Object> followSubscriber = new ApiSubscriber<Object>(getContext()) {
            @Override
            public void onNext(Object userId) {
                // The new status comes from the item's status when the response arrives: "1" or
                // "2" becomes "0", "3" becomes "2", and any other value becomes "1". For example,
                // a user at "0" is followed and then shown as "1".
                String oldStatus = followItem.getFollow_status();
                String newStatus = "1";
                if ("1".equals(oldStatus) || "2".equals(oldStatus)) {
                    newStatus = "0";
                } else if ("3".equals(oldStatus)) {
                    newStatus = "2";
                }
                // The change is made on the shared bean, so rebinding recommendAdapter redraws the
                // follow button from it.
                followItem.setFollow_status(newStatus);
                // 刷新关注按钮状态
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the follow status is left unchanged and the button is not redrawn.
                super.onError(e);
            }
        };

        // "1" and "2" count as already followed and call unfollow; every other value, "3"
        // included, calls follow. This request is not bound to the lifecycle, unlike
        // loadAttentionData.
        if ("1".equals(followItem.getFollow_status()) || "2".equals(followItem.getFollow_status())) { // 已经关注
            // 取关
            MyApp.mainApiClient
                    .getApi()
                    .unfollow(requestParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(followSubscriber);
        } else { // 无关注状态
            // 添加关注
            MyApp.mainApiClient
                    .getApi()
                    .follow(requestParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(followSubscriber);
        }
    }

    /**
     * ChildView的点击事件，集一处之管理
     */
    private final ItemClickListener childClickListener = new ItemClickListener() {
        // Dispatches on the tapped view's id. data and extra depend on the row that fired the tap,
        // so each case checks or casts data to the type it expects.
        @Override
        public void onItemClick(View v, Object data, int... extra) {
            switch (v.getId()) {
                // Header or recommended-user taps open that user's page, but only when the row
                // carries a RecommendedUserListBean.
                case R.id.cl_header:
                case R.id.rl_recommend_focus_content: // 引导关注位置的陌生人关注显示
                    if (data instanceof RecommendedUserListBean) {
                        RecommendedUserListBean user = (RecommendedUserListBean) data;
                        AppNavigator.handleRoute("userview",
                                user.getUid(), "", getContext());
                    }
                    break;
                case R.id.iv_focus: // 关注或取消关注
                    if (data instanceof RecommendedUserListBean) {
                        RecommendedUserListBean followItem = (RecommendedUserListBean) data;
                        followUser(followItem);
                    }
                    break;
                case R.id.iv_close_more_friend: // 关闭发现更多陌生人
                    // data is compared by reference with the mode constants, so it matches only
                    // when the adapter passes the same constant back. Closing moves
                    // STATUS_MORE_FRIEND_AND_EVENT to STATUS_EVENT and STATUS_MORE_FRIEND to
                    // STATUS_NORMAL, and stores the closed flag so the next refresh agrees.
                    if (data == STATUS_MORE_FRIEND_AND_EVENT) {
                        timelineAdapter.setStatus(STATUS_EVENT);
                    } else if (data == STATUS_MORE_FRIEND) {
                        timelineAdapter.setStatus(STATUS_NORMAL);
                    }
                    CacheHelper.putBoolean(getContext(), HAS_CLOSE_DISCOVER_MORE_SP_KEY + DateUtil.formatIsoDate("" + System.currentTimeMillis()), true);
                    timelineAdapter.notifyDataSetChanged();
                    break;
                case R.id.banner_layout: // 切换列表状态
                    // STATUS_MORE_FRIEND_AND_EVENT switches to STATUS_MORE_FRIEND and STATUS_EVENT
                    // switches to STATUS_NORMAL; other modes are left as they are and the list is
                    // not redrawn.
                    if (data == STATUS_MORE_FRIEND_AND_EVENT) {
                        timelineAdapter.setStatus(STATUS_MORE_FRIEND);
                        timelineAdapter.notifyDataSetChanged();
                    } else if (data == STATUS_EVENT) {
                        timelineAdapter.setStatus(STATUS_NORMAL);
                        timelineAdapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.iv_content_pic: // 点击图片：作品详情、视频或大图
                    // extra[0] is the tapped index in the media list and extra[1] the watermark
                    // location for openFoodImages. A FoodBean opens its detail page; a
                    // PicUrlListBean with a video URL plays the video, otherwise the images open
                    // at that index.
                    if (data instanceof List) {
                        List mediaList = (List) data;
                        if (mediaList.get(extra[0]) instanceof FoodBean) {
                            FoodBean food = (FoodBean) mediaList.get(extra[0]);
                            AppNavigator.openFoodDetail("" + food.getId(), getActivity());
                        } else if (mediaList.get(extra[0]) instanceof PicUrlListBean) {
                            if (mediaList.get(extra[0]) != null && !TextUtils.isEmpty(((PicUrlListBean) mediaList.get(extra[0])).getFoodlive())) {
                                playVideo(((PicUrlListBean) mediaList.get(extra[0])).getFoodlive());
                            } else {
                                openFoodImages(mediaList, extra[0], extra[1]);
                            }
                        }
                    }
                    break;
                case R.id.iv_media_play: // 播放视频
                    if (data instanceof PicUrlListBean) {
                        playVideo(((PicUrlListBean) data).getFoodlive());
                    } else if (data instanceof FoodBean) {
                        playVideo(((FoodBean) data).getFoodlive());
                    }
                    break;
                case R.id.ll_bg:
                case R.id.iv_pic:
                    // There is no type check before this cast, so these ids must only be bound to
                    // TimelineListBean rows.
                    CommunityAttentionResponseData.TimelineListBean item = (CommunityAttentionResponseData.TimelineListBean) data;
                    AppNavigator.handleRoute(item.getDes(), item.getSkuid(), item.getLink(), getContext());
                    break;
                case R.id.rl_outer_most:
                case R.id.ll_outer_most:
                case R.id.ll_publish_content:
                case R.id.tv_publish_content:
                case R.id.tv_publish_content_title:
                case R.id.tv_publish_content_desc:
                    if (data instanceof CommunityAttentionResponseData.TimelineListBean) {
                        CommunityAttentionResponseData.TimelineListBean item1 = (CommunityAttentionResponseData.TimelineListBean) data;
                        // The click is tracked before routing. Card type "4" routes with the
                        // followed user's uid; "6" opens the action list of the first user of the
                        // first folded item; any other type routes by des, skuid and link.
                        // card_type must be non-null.
                        ShareApi.getInstance().trackCommunityClickContent(item1.getId(), item1.getCard_type(),
                                item1.getLink(), item1.getDes(), item1.getSkuid(), item1.getTitle());
                        if (item1.getCard_type().equals("4")) { // 推荐的陌生人
                            AppNavigator.handleRoute(item1.getDes(),
                                    item1.getFollow_user().getUid(), item1.getLink(), getContext());
                        } else if (item1.getCard_type().equals("6")) { // 用户动态列表
                            AppNavigator.handleRoute("user_action_list",
                                    item1.getFold_list().get(0).getUser_infos().get(0).getUid(),
                                    "",
                                    getContext());
                            ShareApi.getInstance().trackCommunityFoldLikes(item1.getId(), item1.getAction_type(), "", item1.getFold_list().get(0).getUser_infos().get(0).getUid(), item1.getFold_list().get(0).getUser_infos().get(0).getNick_name());
                        } else {
                            AppNavigator.handleRoute(item1.getDes(), item1.getSkuid(), item1.getLink(), getContext());
                        }

                    }
                    break;
                case R.id.rl_content_pic_more://点击图片查看更多图片回调
                    if (data instanceof List) {
                        List modelList = (List) data;
                        // extra carries the start index and the watermark location, as in the
                        // iv_content_pic case.
                        openFoodImages(modelList, extra[0], extra[1]);
                    }
                    break;
                case R.id.rl_top:
                    if (data instanceof CommunityAttentionResponseData.TimelineListBean) {
                        CommunityAttentionResponseData.TimelineListBean item2 = (CommunityAttentionResponseData.TimelineListBean) data;
                        ShareApi sensorsTracker = ShareApi.getInstance();
                        sensorsTracker.trackSubjectDetail(item2.getSkuid(), item2.getTitle());
                        // The route target falls back to the title when skuid is empty.
                        AppNavigator.handleRoute(item2.getDes(),
                                TextUtils.isEmpty(item2.getSkuid()) ? item2.getTitle() : item2.getSkuid(),
                                item2.getFood_name(), getContext());
                    }
                    break;
                case R.id.myrl_top_header:
                case R.id.tv_publish_user_name:
                case R.id.rlv_publish_user_header:
                    if (data instanceof UserInfoBean) {
                        UserInfoBean item3 = (UserInfoBean) data;
                        AppNavigator.handleRoute("userview",
                                item3.getUid(), item3.getNick_name(), getContext());
                    } else if (data instanceof CommunityAttentionResponseData.TimelineListBean) {
                        CommunityAttentionResponseData.TimelineListBean item3 = (CommunityAttentionResponseData.TimelineListBean) data;
                        List<UserInfosBean> userInfosBeanList = item3.getUser_infos();
                        // Exactly one user opens that user's page. Zero or several users are
                        // tracked as a content click and routed to the content itself.
                        if (userInfosBeanList.size() == 1) {
                            AppNavigator.handleRoute("userview",
                                    userInfosBeanList.get(0).getUid(), userInfosBeanList.get(0).getNick_name(),
                                    getContext());
                        } else {
                            ShareApi.getInstance().trackCommunityClickContent(item3.getId(), item3.getWork_type(),
                                    item3.getLink(), item3.getDes(), item3.getSkuid(), item3.getTitle());
                            AppNavigator.handleRoute(item3.getDes(),
                                    item3.getSkuid(), item3.getLink(), getContext());
                        }
                    }

                    break;
                case R.id.ll_join:
                    if (data instanceof CommunityAttentionResponseData.TimelineListBean) {
                        CommunityAttentionResponseData.TimelineListBean item4 = (CommunityAttentionResponseData.TimelineListBean) data;
                        ShareApi.getInstance().trackCommunityClickContent(item4.getId(), item4.getCard_type(),
                                item4.getLink(), item4.getDes(), item4.getSkuid(), item4.getTitle());
                        // Same routing by card type as the content-area case above.
                        if (item4.getCard_type().equals("4")) {
                            AppNavigator.handleRoute(item4.getDes(), item4.getFollow_user().getUid(),
                                    item4.getLink(),
                                    getContext());
                        } else if (item4.getCard_type().equals("6")) { // 用户动态列表
                            AppNavigator.handleRoute("user_action_list",
                                    item4.getFold_list().get(0).getUser_infos().get(0).getUid(),
                                    "",
                                    getContext());
                            ShareApi.getInstance().trackCommunityFoldLikes(item4.getId(), item4.getAction_type(), "", item4.getFold_list().get(0).getUser_infos().get(0).getUid(), item4.getFold_list().get(0).getUser_infos().get(0).getNick_name());
                        } else {
                            AppNavigator.handleRoute(
                                    item4.getDes(),
                                    item4.getSkuid(),
                                    item4.getLink(),
                                    getContext());
                        }
                    }
                    break;
                case R.id.constlayout_comment_area:
                case R.id.tv_what_say_something:
                    // The row is saved before the login check and before the dialog opens. The
                    // CommentSubmitEvent subscriber later adds the new comment to this object.
                    commentTarget = data;
                    ShareApi.getInstance().trackCommunityComment();
                    String uid = MyApp.userInfo.getUid();
                    // An empty uid means not logged in: a toast is shown and the login screen
                    // opens instead of the dialog.
                    if (TextUtils.isEmpty(uid)) {
                        ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.longin), 0);
                        AppNavigator.openLoginClearTop(getActivity());
                    } else {
                        // A row without an id gets the network error toast instead of a dialog.
                        if (!TextUtils.isEmpty(((CommunityAttentionResponseData.TimelineListBean) commentTarget).getId())) {
                            CommentDialogHelper.Companion
                                    .showCommentDialog(getActivity(),
                                            getContext().getString(R.string.problems),
                                            getActivity().getWindow().getDecorView(),
                                            "0",
                                            "",
                                            "",
                                            ((CommunityAttentionResponseData.TimelineListBean) commentTarget).getComment_type(),
                                            ((CommunityAttentionResponseData.TimelineListBean) commentTarget).getSkuid(),
                                            uid,
                                            "",
                                            "",
                                            "0");
                        } else {
                            ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.net_erro), 0);
                        }
                    }
                    break;
                case R.id.ll_comment_area: { // 评论区：进入评论详情或内容页
                    // Clears the saved comment target, since this tap opens another screen rather
                    // than the comment dialog.
                    commentTarget = null;
                    CommunityAttentionResponseData.TimelineListBean commentItem = (CommunityAttentionResponseData.TimelineListBean) data;
                    // Card type "1" opens the comment detail screen with skuid as foodId plus the
                    // author's uid; "4" routes with the followed user's uid; other types route by
                    // des, skuid and link.
                    if ("1".equals(commentItem.getCard_type())) {
                        Intent intent = new Intent(getActivity(), CommentDetialActivity.class);
                        intent.putExtra("foodId", commentItem.getSkuid());
                        intent.putExtra("userUid", commentItem.getUser_info().getUid());
                        startActivity(intent);
                        ShareApi.getInstance().trackInspirationComment(commentItem.getId(), "2", commentItem.getWork_type());
                    } else if (commentItem.getCard_type().equals("4")) {
                        AppNavigator.handleRoute(commentItem.getDes(), commentItem.getFollow_user().getUid(),
                                commentItem.getLink(), getContext());
                    } else {
                        AppNavigator.handleRoute(commentItem.getDes(), commentItem.getSkuid(), commentItem.getLink(), getContext());
                    }
                    break;
                }
                case R.id.rl_parent:
                    if (data instanceof CommunityAttentionResponseData.TimelineListBean) {
                        CommunityAttentionResponseData.TimelineListBean item5 = (CommunityAttentionResponseData.TimelineListBean) data;
                        List<FoldListBean> fold_list_data = item5.getFold_list();

                        // extra[0] selects the folded item. The value 4 instead routes to the
                        // row's own target and tracks an empty skuid. Otherwise, for example,
                        // extra[0] of 2 tracks and routes to fold_list entry 2.
                        if (4 == extra[0]) {
                            ShareApi.getInstance().trackCommunityFoldLikes(item5.getId(),
                                    item5.getAction_type(),
                                    "",
                                    item5.getUser_infos().get(0).getUid(),
                                    item5.getUser_infos().get(0).getNick_name());
                            AppNavigator.handleRoute(item5.getDes(), item5.getSkuid(), "", getActivity());
                        } else {
                            ShareApi.getInstance().trackCommunityFoldLikes(item5.getId(),
                                    item5.getAction_type(),
                                    fold_list_data.get(extra[0]).getSkuid(),
                                    item5.getUser_infos().get(0).getUid(),
                                    item5.getUser_infos().get(0).getNick_name());
                            AppNavigator.handleRoute(fold_list_data.get(extra[0]).getDes(), fold_list_data.get(extra[0]).getSkuid(), "", getActivity());
                        }
                    }
                    break;
                case R.id.tv_not_normal_status_btn: // 发现陌生人
                    // Unlike the banner button handler, this path checks login first and opens the
                    // login screen when needed.
                    if (LoginUtil.isLoggedIn()) {
                        Intent intent = new Intent(getContext(), DiscoverNewFriendActivity.class);
                        startActivity(intent);
                    } else {
                        AppNavigator.openLogin(getActivity());
                    }
                    break;
            }
        }

        @Override
        public void onItemContentClick(View v, Object model, Object tag, int... extra) {
            // Only theme-label taps on a TimelineListBean row are handled. A LabelBean routes by
            // its own des, skuid and title; a TrialBean opens its trial page by id. Tracking uses
            // the row's skuid and food name.
            if (v.getId() == R.id.tv_publish_theme_label) {
                if (tag instanceof CommunityAttentionResponseData.TimelineListBean) {
                    if (model instanceof LabelBean) {
                        ShareApi.getInstance().trackWorkRelationTheme(((LabelBean) model).getId(),
                                ((LabelBean) model).getTitle(),
                                ((CommunityAttentionResponseData.TimelineListBean) (tag)).getSkuid(),
                                ((CommunityAttentionResponseData.TimelineListBean) (tag)).getFood_name());
                        LabelBean labelItem = (LabelBean) model;
                        AppNavigator.handleRoute(labelItem.getDes(),
                                labelItem.getSkuid(), labelItem.getTitle(), getContext());
                    } else if (model instanceof TrialBean) {
                        ShareApi.getInstance().trackCommunityTrailRelation(((TrialBean) model).getId(),
                                ((TrialBean) model).getTitle(),
                                ((CommunityAttentionResponseData.TimelineListBean) (tag)).getSkuid(),
                                ((CommunityAttentionResponseData.TimelineListBean) (tag)).getFood_name());
                        TrialBean trialBean = ((TrialBean) model);
                        AppNavigator.handleRoute("trialview",
                                trialBean.getId(),
                                trialBean.getTitle(), getContext());
                    }
                }
            }
        }
    };

    /**
     * Nothing happens for a null or empty URL. Otherwise the preview screen receives the URL with
     * islocal true and from set to community.
     */
    public void playVideo(String videoUrl) {
        Intent intent = new Intent(getContext(), UploadPreVideoActivity.class);
        if (!TextUtils.isEmpty(videoUrl)) {
            intent.putExtra("foodvideo", videoUrl);
            intent.putExtra("islocal", true);
            intent.putExtra("from", "community");
            startActivity(intent);
        }
    }

    /**
     * Builds the image viewer's picture list from a mixed list: PicUrlListBean uses picurl_photo,
     * FoodBean uses pic_url, and other element types are skipped. A null or empty list opens
     * nothing. position is sent as a string.
     */
    public void openFoodImages(List<? extends Parcelable> foodBeans, int position, int waterMarkLocation) {
        if (null == foodBeans || foodBeans.size() == 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), FoodImageActivity.class);
        intent.putExtra("waterMarkLocation", waterMarkLocation);
        intent.putExtra("position", "" + position);
        // The viewer title comes only from the first element, and only if it is a PicUrlListBean
        // with a non-empty picture nickname.
        if (foodBeans.get(0) instanceof PicUrlListBean && !TextUtils.isEmpty(((PicUrlListBean) foodBeans.get(0)).getPictureNickName())) {
            intent.putExtra("name", ((PicUrlListBean) foodBeans.get(0)).getPictureNickName());
        }
        Bundle bundle = new Bundle();
        ArrayList<FoodViewPic> pictures = new ArrayList<>();
        // Each element is checked on its own type. For example, two PicUrlListBean items and one
        // unrelated Parcelable give a list of two pictures.
        for (int i = 0; i < foodBeans.size(); i++) {
            if (foodBeans.get(i) instanceof PicUrlListBean) {
                FoodViewPic foodViewPic = new FoodViewPic(((PicUrlListBean) foodBeans.get(i)).getPicurl_photo());
                pictures.add(foodViewPic);
            } else if (foodBeans.get(i) instanceof FoodBean) {
                FoodViewPic foodViewPic = new FoodViewPic(((FoodBean) foodBeans.get(i)).getPic_url());
                pictures.add(foodViewPic);
            }
        }
        // The ArrayList goes into the bundle with putSerializable under the key piclist, so its
        // elements must be serializable.
        bundle.putSerializable("piclist", pictures);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
