/*
 * Shows one tab of a user's profile content as a paged list of knowledge cards, loaded from the
 * signed getUserKnowledge API by uid, work type and selected tag. Lifecycle hooks drive the flow:
 * onCreate registers an RxBus listener and reads the arguments, onActivityCreated binds the views
 * and builds the grid and adapter, and lazyLoad fires the first request. Every load goes through
 * requestKnowledges, whose callback clears the list on page 1, appends new cards through
 * onKnowledgeLoaded and ends the refresh layout's spinner. The shared pageIndex, tagIndex and
 * items fields are changed by load-more, tag clicks, bus events and item actions (praise, follow,
 * removing a favorite), which update cards in place and notify the adapter by position.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.MultiItemBean;
import cn.com.brirovan.adapter.UserCenterBrandProductAdapter;
import cn.com.brirovan.adapter.UserCenterKnowledgeContentAdapter;
import cn.com.brirovan.listener.UserCenterListener;
import cn.com.brirovan.model.Knowledges;
import cn.com.brirovan.model.UserKnowledge;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ActionRequest;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.CancelCollectRequest;
import cn.com.brirovan.util.HtmlUtils;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.ConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.callback.ActionCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import rx.Subscription;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 用户中心的内容标签页
 */
public class UserCenterTabFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private static final String TAG = "UserCenterTabFragment";
    /**
     * Bundle keys written by newInstance and read back by readArguments in onCreate.
     */
    public static final String ARG_WORK_TYPE = "worktype";
    public static final String ARG_UID = "uid";

    /**
     * Work-type codes sent as work_type; they also pick the layout, the empty-state text and which
     * bus events reload this tab.
     */
    public static final int TYPE_ZUOPIN = 1;
    public static final int TYPE_INSPIRATION = 2;
    public static final int TYPE_FAVORITE = 3;
    public static final int TYPE_EXTRA = 8;
    public static final int TYPE_UNIT_ZUOPIN = 4;
    public static final int TYPE_UNIT_TRY = 5;
    public static final int TYPE_UNIT_PRODUCT = 6;
    public static final int TYPE_UNIT_DSYNC = 7;

    /**
     * Used by toggleFollow to block repeat taps on the follow button while its request is in
     * flight.
     */
    private void setViewClickable(boolean b, View mg){
        mg.setClickable(b);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Restarts at page 1 with loadType 1, so the callback clears the list and ends the refresh
        // spinner; pull-to-refresh is switched off in onActivityCreated.
        pageIndex = 1;
        requestKnowledges(workType, pageIndex, 1, uid);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // The index is advanced before the request; if the page comes back empty or fails, the
        // callback steps it back, so a failed page 3 leaves pageIndex at 2 and the next load-more
        // asks for page 3 again.
        pageIndex++;
        requestKnowledges(workType, pageIndex, 2, uid);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // loadType 0 marks a plain load, which neither finishLoad nor finishLoadWithState ends; it
        // uses the pageIndex set to 1 in onActivityCreated.
        requestKnowledges(workType, pageIndex, 0, uid);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) getRootView().findViewById(R.id.id_usercenter_content_rv);
        refreshLayout = (SmartRefreshLayout) getRootView().findViewById(R.id.id_usercenter_content_srl);
        tagScrollView = (HorizontalScrollView) getRootView().findViewById(R.id.id_usercentertab_tagwarrper_ll);
        tagAll = (TextView) getRootView().findViewById(R.id.id_usercentertab_tagall_tv);
        tagZuopin = (TextView) getRootView().findViewById(R.id.id_usercentertab_tagzuopin_tv);
        tagInspiration = (TextView) getRootView().findViewById(R.id.id_usercentertab_taginspiration_tv);
        tagType = (TextView) getRootView().findViewById(R.id.id_usercentertab_tagtype_tv);
        tagActivity = (TextView) getRootView().findViewById(R.id.id_usercentertab_tagactivity_tv);
        tagWiki = (TextView) getRootView().findViewById(R.id.id_usercentertab_tagwiki_tv);
        noContentView = (TextView) getRootView().findViewById(R.id.id_usercentertab_nocontent_tv);
        // Only load-more is active for this tab; pull-to-refresh stays off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        pageIndex = 1;
        // Must run after recyclerView is looked up above, since setupRecyclerView returns early
        // when it is null; the adapter it creates is the one every later callback notifies.
        setupRecyclerView();
        bindTagClicks();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes items, the list the adapter was built on.
        Knowledges knowledges = items.get(position).getData();
        switch (view.getId()) {
            case R.id.id_item_inspiration_zan_iv:
            case R.id.id_item_inspirationtagcontent_gao_zan_iv:
            case R.id.id_item_inspirationtagcontent_kuan_zan_iv:
            case R.id.id_item_inspirationtagcontent_equal_zan_iv:
                // ps equal to "1" marks a card already praised (praise sets it on success), so a
                // second tap sends nothing; logged-out users are sent to login instead.
                if (checkLogin() && !"1".equals(knowledges.getPs()))
                    praise(knowledges, position);
                break;
            case R.id.id_item_inspirationtagcontent_attention_warrper_ll:
                if (checkLogin())
                    toggleFollow(knowledges, view, position);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against an empty list or a null card before reading the tapped position.
        if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).getData() != null) {
            Knowledges knowledges = items.get(position).getData();
            // Card type 100 is the draft card built by insertDraftCard; it opens the draft screen
            // with the type string from getRequestWorkType.
            if ("100".equals(knowledges.getCard_type())) { //草稿箱跳转
                AppNavigator.openDataFragment(getActivity(), getRequestWorkType());
            } else if (workType == TYPE_FAVORITE && !"1".equals(knowledges.getStatus())) { //已经删除的收藏条目
                showDeleteDialog(knowledges, position);
            } else {
                if (workType == TYPE_UNIT_PRODUCT) { //品牌产品查看大图
                    AppNavigator.openPersonHead(getActivity(), knowledges.getPic_big(), false);
                } else {
                    // Favorited cards of type 12 or 13 are reported through trackWikiClick with
                    // source "collect" before the common route below.
                    if (workType == TYPE_FAVORITE && ("12".equals(knowledges.getCard_type())
                            || "13".equals(knowledges.getCard_type()))) {
                        ShareApi.getInstance().trackWikiClick(knowledges.getSkuid(),
                                knowledges.getTitle(), "collect");
                    }
                    AppNavigator.handleRoute(knowledges.getDes(), knowledges.getSkuid(), knowledges.getLink(), getActivity());
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.i(TAG, "onAttach");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each tag resets all six tags to the unselected style, then highlights the tapped one;
        // the selectTag values are 0 all, 1 zuopin, 2 inspiration, 3 type, 4 activity, 5 wiki.
        switch (v.getId()) {
            case R.id.id_usercentertab_tagall_tv: //全部
                resetTagStyles();
                tagAll.setBackgroundResource(R.drawable.shape_usercenter_tag_selected_bg);
                tagAll.setTextColor(getResources().getColor(R.color.color_main));
                selectTag(0);
                break;
            case R.id.id_usercentertab_tagzuopin_tv: //作品
                resetTagStyles();
                selectTag(1);
                tagZuopin.setBackgroundResource(R.drawable.shape_usercenter_tag_selected_bg);
                tagZuopin.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.id_usercentertab_taginspiration_tv: //灵感
                resetTagStyles();
                selectTag(2);
                tagInspiration.setBackgroundResource(R.drawable.shape_usercenter_tag_selected_bg);
                tagInspiration.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.id_usercentertab_tagtype_tv: //资讯
                resetTagStyles();
                selectTag(3);
                tagType.setBackgroundResource(R.drawable.shape_usercenter_tag_selected_bg);
                tagType.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.id_usercentertab_tagwiki_tv: //百科
                resetTagStyles();
                selectTag(5);
                tagWiki.setBackgroundResource(R.drawable.shape_usercenter_tag_selected_bg);
                tagWiki.setTextColor(getResources().getColor(R.color.color_main));
                break;
            case R.id.id_usercentertab_tagactivity_tv: //活动
                resetTagStyles();
                selectTag(4);
                tagActivity.setBackgroundResource(R.drawable.shape_usercenter_tag_selected_bg);
                tagActivity.setTextColor(getResources().getColor(R.color.color_main));
                break;
        }
        // Reports the click to Sensors Analytics after handling, for every view passed in,
        // including ones without a case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before readArguments is harmless because the bus callback reads workType
        // only when an event arrives.
        registerRxBus();
        readArguments();
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment from the adapter so item callbacks stop reaching it.
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
            adapter.setOnItemChildClickListener(null);
        }
        // The bus subscription is not bound with bindToLifecycle like the API calls, so it is
        // released here by hand.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usercentertab;
    }

    public void setOnChangeListener(UserCenterListener listener) {

    }

    /**
     * Page last requested, 1-based; requestKnowledges clamps it back to 1 when an empty or failed
     * first page drives it to 0.
     */
    private int pageIndex = 1;
    /**
     * 内容列表
     */
    RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    /**
     * Passed to the adapter's constructor; requestKnowledges, insertDraftCard and
     * onKnowledgeLoaded change it and then notify the adapter by position.
     */
    private final List<MultiItemBean<Knowledges>> items = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    /**
     * Set only when workType is TYPE_FAVORITE; decides whether the tag row with like counts is
     * shown.
     */
    private boolean isFavorite = false;
    /**
     * Default used when the arguments lack worktype.
     */
    private int workType = TYPE_ZUOPIN;
    /**
     * Sent as the type parameter of each request; changed only by selectTag.
     */
    private int tagIndex = 0; //0全部,1作品,2灵感,3资讯,4活动,5百科
    /**
     * Profile owner's uid; while it is empty requestKnowledges sends nothing.
     */
    private String uid = "";
    private Subscription rxSubscription;
    HorizontalScrollView tagScrollView;
    TextView tagAll; //全部
    TextView tagZuopin; //作品
    TextView tagInspiration;
    TextView tagType;
    TextView tagActivity;
    TextView tagWiki;
    TextView noContentView;
    /**
     * Last dialog built by showDeleteDialog; dismissDialog acts on it.
     */
    private ConfirmDialog dialog;

    /**
     * Maps workType to the draft screen's type string: "2" only for TYPE_INSPIRATION and "1" for
     * every other value, so TYPE_FAVORITE also yields "1".
     */
    private String getRequestWorkType() {
        String workType = this.workType == TYPE_ZUOPIN ? "1" : "1";
        workType = this.workType == TYPE_UNIT_ZUOPIN ? "1" : workType;
        workType = this.workType == TYPE_INSPIRATION ? "2" : workType;
        return workType;
    }

    /**
     * loadType is 0 for a plain load, 1 for refresh and 2 for load-more; it only decides how the
     * refresh layout is ended.
     */
    private void requestKnowledges(final int workType, int pageIndex, final int loadType, String uid) {

        // Without a uid nothing is requested and no callback runs.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Log.i(TAG, "getTagContent workType " + workType + " page " + pageIndex);
        // Both the parameter and the field are clamped to at least 1, so an index pushed to 0 by
        // an empty or failed first page is sent as page 1.
        pageIndex = pageIndex <= 0 ? 1 : pageIndex;
        this.pageIndex = this.pageIndex <= 0 ? 1 : this.pageIndex;
        HashMap<String, String> params = new HashMap<>();
        params.put("work_type", workType + "");
        // tagIndex is read at call time, so the tag selected when the request starts filters the
        // results.
        params.put("type", tagIndex + "");
        params.put("my_food_show_video", "1");
        params.put("page", pageIndex + "");
        params.put("uid", uid);
        // Copy of the page actually sent, so the callback tests that page rather than the field,
        // which later loads may have moved.
        final int page = pageIndex;

        ApiSubscriber<UserKnowledge> subscriber = new ApiSubscriber<UserKnowledge>(MyApp.getInstance()) {
            @Override
            public void onNext(UserKnowledge userKnowledge) {
                // A null body or an empty list counts as the end: the index steps back so the next
                // load-more retries the same page, and the layout is told there is no more data.
                boolean isNoMoreData = userKnowledge == null || userKnowledge.getList().size() <= 0;
                if (isNoMoreData) {
                    UserCenterTabFragment.this.pageIndex--;
                }
                finishLoadWithState(loadType, !isNoMoreData);

                // A first-page response replaces the list: items are cleared before the new cards
                // and draft card are added, which is how tag switches and bus reloads drop stale
                // cards.
                if (page == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }

                onKnowledgeLoaded(userKnowledge);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Steps back the index that onLoadMore advanced and ends the spinner as failed.
                UserCenterTabFragment.this.pageIndex--;
                finishLoad(loadType);
            }
        };

        // Params are signed before sending; bindToLifecycle ties the call to the fragment's
        // lifecycle.
        MyApp.mainApiClient.getApi().getUserKnowledge(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    private void readArguments() {
        // Without arguments the fields keep their defaults: TYPE_ZUOPIN and an empty uid, which
        // blocks every request.
        if (getArguments() != null) {
            workType = getArguments().getInt(ARG_WORK_TYPE, workType);
            uid = getArguments().getString(ARG_UID, "");
            if (workType == TYPE_FAVORITE) isFavorite = true;
        }
    }

    private void setupRecyclerView() {
        if (recyclerView == null) {
            return;
        }

        RecyclerView.LayoutManager layoutManager = null;
        // Brand products use a 3-column grid with their own adapter; every other type uses a
        // 2-column vertical staggered grid whose adapter is told whether this is the favorites tab
        // and which work type it shows.
        if (workType == TYPE_UNIT_PRODUCT) {
            layoutManager = new GridLayoutManager(getContext(), 3);
            adapter = new UserCenterBrandProductAdapter(R.layout.item_usercenter_brand_product, items);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            adapter = new UserCenterKnowledgeContentAdapter(items, workType == TYPE_FAVORITE, workType);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
        recyclerView.setAdapter(adapter);
        // This fragment handles both whole-item and child-view clicks.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    private void bindTagClicks() {
        tagAll.setOnClickListener(this);
        tagZuopin.setOnClickListener(this);
        tagInspiration.setOnClickListener(this);
        tagType.setOnClickListener(this);
        tagActivity.setOnClickListener(this);
        tagWiki.setOnClickListener(this);
    }

    private void insertDraftCard(UserKnowledge userKnowledge) {
        // A missing or unparsable draft count becomes 0, and a count of 0 leaves the list
        // untouched, including any draft card already at the top.
        int draftCount = HtmlUtils.parseIntOrDefault(userKnowledge.getDraft().getDraft_count(), 0);
        if (draftCount > 0) {
            // If a draft card already heads the list it is updated in place instead of inserted
            // again, so at most one draft card sits at position 0.
            if (items.size() > 0 && "100".equals(items.get(0).getData().getCard_type())) {
                items.get(0).getData().setDraft_img_url(userKnowledge.getDraft().getDraft_img_url());
                items.get(0).getData().setDraft_count(userKnowledge.getDraft().getDraft_count());
                adapter.notifyItemChanged(0);
            } else {
                String draftType = "100";
                // Builds a placeholder Knowledges with card type 100 that carries only the draft
                // image and count; its item type comes from CardTypeUtils like any other card.
                items.add(0, new MultiItemBean<>(CardTypeUtils.getItemType(draftType),
                        new Knowledges("", "", "", "", "", "", "", "", "", draftType,
                                "", "", "", "", "", userKnowledge.getDraft().getDraft_img_url(),
                                userKnowledge.getDraft().getDraft_count(), "", "", "", "", "",
                                "", "")));
                adapter.notifyItemInserted(0);
            }
        }
    }

    private void selectTag(int position) {
        // Restarts at page 1 for the new tag as a plain load; the old cards stay until the
        // first-page response clears them.
        tagIndex = position;
        pageIndex = 1;
        requestKnowledges(workType, pageIndex, 0, uid);
        // Lifts the no-more-data state a previous tag may have reached, so load-more works again.
        refreshLayout.setNoMoreData(false);
    }

    private boolean isOwnProfile(){
        // True only for a non-empty uid equal to the current user's uid; picks between own-profile
        // and other-user empty texts.
        return !TextUtils.isEmpty(uid) && uid.equals(MyApp.getCurrentUid());
    }


    private void deleteCollection(Knowledges knowledges, int position) {
        // Sends the cancel request and removes the row at once, without waiting for the result.
        CancelCollectRequest.cancelCollect(getContext(), knowledges.getLike_type(), knowledges.getId(), uid,"","");
        // If the position is no longer in range, it falls back to a full redraw instead of
        // removing a row.
        if (adapter.getData().size() > position) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleFollow(final Knowledges knowledges, final View view, final int position) {

        // Only a status of "0" counts as not followed; any other value leads to an unfollow.
        final boolean shouldFollow = "0".equals(knowledges.getFollow_status());
        String title = knowledges.getName();
        // The button stays disabled until the request ends either way, so repeated taps cannot
        // send duplicate follow or unfollow calls.
        setViewClickable(false, view);
        HashMap<String, String> paramMap = new HashMap<>();
        // The subject is identified by the card's name, signed like the other API params.
        paramMap.put("subject_title", title);
        paramMap = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber subscriber = new ApiSubscriber<Object>(MyApp.getInstance()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                setViewClickable(true, view);
            }

            @Override
            public void onNext(Object obj) {
                setViewClickable(true, view);

                if (knowledges != null) {
                    // On success the local status flips ("1" after follow, "0" after unfollow) and
                    // only that card is redrawn.
                    knowledges.setFollow_status(shouldFollow ? "1" : "0");
                    adapter.notifyItemChanged(position);
                }
            }
        };

        if (shouldFollow) {
            MyApp.mainApiClient.getApi().followSubjectForKnowledge(paramMap).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getApi().unfollowSubjectForKnowledge(paramMap).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Logged-out users are sent to the login flow through this fragment and the caller's action is
     * dropped here.
     */
    private boolean checkLogin() {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLoginFragment(this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 新建标签页 fragment
     */
    public static UserCenterTabFragment newInstance(int workType, String uid, boolean isfromHome) {
        // Packs workType and uid under the keys readArguments reads back in onCreate.
        UserCenterTabFragment userCenterTabFragment = new UserCenterTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_WORK_TYPE, workType);
        args.putString(ARG_UID, uid);
        args.putBoolean("isfrom_homecentertab", isfromHome);
        userCenterTabFragment.setArguments(args);
        return userCenterTabFragment;
    }

    /**
     * Failure ending: 1 ends the refresh and 2 ends load-more as unsuccessful; 0 and other values
     * change nothing.
     */
    private void finishLoad(int loadType) {
        switch (loadType) {
            case 1:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
                break;
            case 2:
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
                break;
        }
    }

    /**
     * Success ending; when hasMoreData is false the NoMoreData variants stop further load-more
     * until selectTag lifts that state.
     */
    private void finishLoadWithState(int loadType, boolean hasMoreData) {
        switch (loadType) {
            case 1:
                if (hasMoreData) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
                break;
            case 2:
                if (hasMoreData) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    /**
     * Puts all six tags back to the unselected background and grey text before onClick highlights
     * one.
     */
    private void resetTagStyles() {
        tagAll.setBackgroundResource(R.drawable.shape_usercenter_tag_bg);
        tagAll.setTextColor(getResources().getColor(R.color.color_999999));
        tagZuopin.setBackgroundResource(R.drawable.shape_usercenter_tag_bg);
        tagZuopin.setTextColor(getResources().getColor(R.color.color_999999));
        tagInspiration.setBackgroundResource(R.drawable.shape_usercenter_tag_bg);
        tagInspiration.setTextColor(getResources().getColor(R.color.color_999999));
        tagType.setBackgroundResource(R.drawable.shape_usercenter_tag_bg);
        tagType.setTextColor(getResources().getColor(R.color.color_999999));
        tagActivity.setBackgroundResource(R.drawable.shape_usercenter_tag_bg);
        tagActivity.setTextColor(getResources().getColor(R.color.color_999999));
        tagWiki.setBackgroundResource(R.drawable.shape_usercenter_tag_bg);
        tagWiki.setTextColor(getResources().getColor(R.color.color_999999));
    }

    private void updateEmptyText(){
        // Picks the empty-state text by workType; TYPE_EXTRA and any value without a case keep the
        // text the view already has.
        switch (workType) {
            case TYPE_ZUOPIN:
                if (isOwnProfile()) {
                    noContentView.setText(R.string.text_nocontent_user_zuopin);
                } else {
                    noContentView.setText(R.string.text_nocontent_user_zuopin_other);
                }
                break;
            case TYPE_INSPIRATION:
                if (isOwnProfile()) {
                    noContentView.setText(R.string.text_nocontent_user_lingan);
                } else {
                    noContentView.setText(R.string.text_nocontent_user_lingan_other);
                }
                break;
            case TYPE_EXTRA:
                break;
            case TYPE_FAVORITE:
                if (isOwnProfile()) {
                    // On the owner's favorites, an empty "all" tag and an empty specific tag get
                    // different texts.
                    if (tagIndex == 0) {
                        noContentView.setText(R.string.text_nocontent_user_favorite);
                    } else {
                        noContentView.setText(R.string.text_nocontent_user_favorite_specified_tag);
                    }
                } else {
                    noContentView.setText(R.string.text_nocontent_user_favorite_other);
                }
                break;
            case TYPE_UNIT_ZUOPIN:
                noContentView.setText(R.string.text_nocontent_unit_zuopin);
                break;
            case TYPE_UNIT_TRY:
                noContentView.setText(R.string.text_nocontent_unit_try);
                break;
            case TYPE_UNIT_PRODUCT:
                noContentView.setText(R.string.text_nocontent_unit_product);
                break;
            case TYPE_UNIT_DSYNC:
                noContentView.setText(R.string.text_nocontent_unit_dsync);
                break;
        }
    }

    private void registerRxBus() {
        // Listens for Integer events on the app-wide bus; matching codes reload this tab from page
        // 1 as a plain load.
        rxSubscription = RxBus.getInstance().toObservable(Integer.class).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void onEvent(Integer event) {
                // Codes 5555, 6666, 7777 and 8888 reload only the works and inspiration tabs, 9999
                // reloads only the favorites tab, and other values are ignored.
                if (event == 5555
                        || event == 6666
                        || event == 7777
                        || event == 8888) {
                    if (workType == TYPE_ZUOPIN || workType == TYPE_INSPIRATION) {
                        pageIndex = 1;
                        requestKnowledges(workType, pageIndex, 0, uid);
                    }
                } else if (event == 9999) {
                    if (workType == TYPE_FAVORITE) {
                        pageIndex = 1;
                        requestKnowledges(workType, pageIndex, 0, uid);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void showDeleteDialog(final Knowledges knowledges, final int position) {
        if (knowledges == null) {
            return;
        }
        // The dialog is kept in a field so the No button's dismissDialog can reach it; Yes removes
        // the favorite at the captured position.
        dialog = new ConfirmDialog(getActivity());
        dialog.setTitleText(getString(R.string.tv_dialog_coll_title));
        dialog.setMessage(getString(R.string.coll_del));
        dialog.setYesButton(getString(R.string.coll_del_yes),
                () -> deleteCollection(knowledges, position));

        dialog.setNoButton(getString(R.string.coll_del_no),
                this::dismissDialog);
        dialog.show();
    }

    private void bindLikeCounts(UserKnowledge userKnowledge){
        if (tagScrollView == null) {
            return;
        }
        // The tag row with per-category counts appears only in the favorites tab; counts are
        // filled only when the response has like data, otherwise the labels keep their previous
        // text.
        if (isFavorite) {
            tagScrollView.setVisibility(View.VISIBLE);
            if (userKnowledge.getLike() != null) {
                tagAll.setText(getString(R.string.text_usercenter_all, userKnowledge.getLike().getLike_all_count()));
                tagZuopin.setText(getString(R.string.text_usercenter_zuopin, userKnowledge.getLike().getLike_food_count()));
                tagInspiration.setText(getString(R.string.text_usercenter_inspiration, userKnowledge.getLike().getLike_inspiration_count()));
                tagType.setText(getString(R.string.text_usercenter_type, userKnowledge.getLike().getLike_content_count()));
                tagActivity.setText(getString(R.string.text_usercenter_activity, userKnowledge.getLike().getLike_activity_count()));
                tagWiki.setText(getString(R.string.text_usercenter_wiki, userKnowledge.getLike().getLike_wiki_count()));
            }
        } else {
            tagScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 请求返回成功更新界面
     */
    private void onKnowledgeLoaded(UserKnowledge userKnowledge) {
        // A null body was already treated as no more data by the caller; nothing is drawn.
        if (userKnowledge == null) {
            return;
        }
        tagScrollView.setVisibility(isFavorite ? View.VISIBLE : View.GONE);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        bindLikeCounts(userKnowledge);

        // The draft card is added only when the uid matches the logged-in user's own uid.
        if (uid.equals(MyApp.userInfo.getUid())) {
            insertDraftCard(userKnowledge);
        }

        // Holds the number of cards in this response. Example: 10 items plus 5 new gives 15, so
        // rows 10 to 14 are reported inserted; on page 1 with a draft card, 1 plus 5 gives 6 and
        // rows 1 to 5 are reported; with neither, size equals the count and a full redraw is used.
        int countBeforeInsert = userKnowledge.getList().size();
        for (Knowledges knowledges : userKnowledge.getList()) {
            items.add(new MultiItemBean<>(CardTypeUtils.getItemType(knowledges.getCard_type()), knowledges));
        }
        if (items.size() > countBeforeInsert) {
            adapter.notifyItemRangeInserted(items.size() - countBeforeInsert, countBeforeInsert);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The empty view shows only when the adapter has no rows after appending, and its text is
        // then chosen by updateEmptyText.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            noContentView.setVisibility(View.GONE);
        } else {
            noContentView.setVisibility(View.VISIBLE);
            updateEmptyText();
        }
    }

    private void praise(final Knowledges knowledges, final int position) {
        // Sends the praise action for the card's id and praise type; the local card changes only
        // in the success callback.
        ActionRequest.sendActionWithCallback(getActivity(), knowledges.getId(), knowledges.getPraise_type(), new ActionCallback() {
            @Override
            public void onSuccess() {
                knowledges.setPs("1");
                // zan is kept as a string, so it is parsed, incremented and written back, turning
                // "12" into "13", before only this row is redrawn.
                int zanCount = Integer.parseInt(knowledges.getZan());
                zanCount++;
                knowledges.setZan(String.valueOf(zanCount));
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
