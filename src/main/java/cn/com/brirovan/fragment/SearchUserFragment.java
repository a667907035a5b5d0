/*
 * Shows user search results on a lazily loaded tab. Keywords arrive as SearchEvent over RxBus: the
 * keyword and source are stored, and searchUsers runs at once if onLazyLoad last reported the tab
 * visible; otherwise pendingLoad defers it to the next visible call. searchUsers resets page to 1
 * and rewrites the shared params map, adding a role filter from the tab menu, before calling the
 * signed searchUser API. onLoadMore advances page, and loadMoreData reuses that same map. Results,
 * misses and errors switch the searching and no-data layouts and send a "search" tracking event,
 * and FollowUserEvent updates follow state in the adapter.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SearchUserAdapter;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.search.SearchUser;
import cn.com.brirovan.bean.search.SearchUserBean;
import cn.com.brirovan.event.FollowUserEvent;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.RecyclerScrollHelper;
import cn.com.brirovan.widget.SearchSortAndTabMenu;
import cn.com.brirovan.subscriber.ApiSubscriber;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tag.TagView;
import com.android.tag.Tag;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.Subscription;

/**
 * 搜索用户的fragment
 */

public class SearchUserFragment extends LazyLoadFragment {

    private TextView noDataTipView;
    private RelativeLayout noDataLayout;
    private RelativeLayout searchingLayout;
    private RelativeLayout noNetLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private SearchUserAdapter adapter;
    /**
     * Origin label of the latest search, copied from SearchEvent.from and sent as "source" in
     * tracking events; it is an empty string until a keyed event arrives.
     */
    private String source = "";

    private String keyword;
    /**
     * 1-based page index. searchUsers resets it to 1, onLoadMore raises it before each load-more,
     * and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * One request map shared by the first-page search and every load-more. initParams fills uid,
     * listrow and type on each view creation. searchUsers and loadMoreData overwrite page, keyword
     * and filter in place, so a load-more always repeats the last search's keyword and filter.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private OnSearchListener listener;
    private SearchSortAndTabMenu sortMenu;
    /**
     * Starts true. The first keyless SearchEvent only flips it to false; each later keyless event
     * shows the no-data message and sends a tracking event.
     */
    private boolean hasMore = true;
    /**
     * Sent as "listrow", the number of users requested per page.
     */
    private int pageSize = 30;
    /**
     * RxBus subscription for SearchEvent. It is created in onCreateView when absent or already
     * unsubscribed, and cancelled in onDetach.
     */
    private Subscription subscription;
    private Activity activity;

    private LinearLayout hotTagLayout;
    private TagView hotTagView;

    /**
     * Tab position chosen in sortMenu. 0 means no filter, and 1 to 4 select role lists in
     * searchUsers.
     */
    private int filterRole;

    public interface OnSearchListener {
        void onSearch(String key, int type);
    }

    /**
     * Last visibility reported by onLazyLoad. pendingLoad marks a keyword that arrived while the
     * tab was hidden and still needs a search.
     */
    private boolean visible = false;
    private boolean pendingLoad = false;


    /**
     * 根据关键字进行搜索
     *
     * @param key
     */
    private void searchUsers(final String key) {
        // Every new keyword or filter starts over at page 1; loadMoreData later advances from
        // here.
        page = 1;
        params.put("page",""+page);
        params.put("keyword", key);
        // For example, filterRole 1 puts {"role":[1,2,3,4]} as JSON under "filter", and filterRole
        // 3 puts {"role":[6]}. A value above 4 leaves role null and the map empty, so params keeps
        // whatever filter it already holds.
        if (filterRole>0){
            // 按用户身份筛选
            Map<String, Object> filter = new HashMap<>();
            List<Integer> role = null;
            if (filterRole==1){
                role = Arrays.asList(1,2,3,4);
            } else if (filterRole==2){
                role = Collections.singletonList(5);
            }else if (filterRole==3){
                role = Collections.singletonList(6);
            }else if (filterRole==4){
                role = Collections.singletonList(7);
            }
            if (role!=null){
                filter.put("role", role);
            }
            if (!filter.isEmpty()){
                String toJson = new Gson().toJson(filter);
                params.put("filter",toJson);
            }
        }else {
            // filterRole 0 drops the filter key so the request covers every role.
            params.remove("filter");
        }
        // The searching overlay appears in onStart; onCompleted and onError both hide it again.
        ApiSubscriber<SearchUser> subscriber = new ApiSubscriber<SearchUser>(getActivity()) {

            @Override
            public void onStart() {
                super.onStart();
                searchingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {

                searchingLayout.setVisibility(View.GONE);
            }


            @Override
            public void onError(Throwable e) {
                // Unlike loadMoreData, this override does not call super.onError. It reports a
                // no-result "search" event and shows the no-data text with the keyword in quotes.
                // That text is set only while isAdded(), because getString needs an attached
                // fragment.
                searchingLayout.setVisibility(View.GONE);

                HashMap<String, Object> hash = new HashMap<>();
                hash.put("keyword", key);
                hash.put("has_result", false);
                hash.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                hash.put("type", "user");
                hash.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                hash.put("source", TextUtils.isEmpty(source)?"":source);
                ShareApi.getInstance().trackEvent(hash, "search");
                if(isAdded()){
                    noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + key + "”" + getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNext(SearchUser bean) {
                // A null bean changes nothing. A non-empty list replaces the adapter contents
                // through showSearchResults, while an empty or missing list shows the no-data
                // message. Each branch sends a "search" event with has_result set to match.
                if (bean != null) {
                    if (bean.getList() != null && bean.getList().size()> 0) {
                        noDataLayout.setVisibility(View.GONE);
                        showSearchResults(bean.getList(),bean.getKeyword());
                        HashMap<String, Object> hash = new HashMap<>();
                        hash.put("keyword",key);
                        hash.put("has_result", true);
                        hash.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                        hash.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                        hash.put("type", "user");
                        hash.put("source", TextUtils.isEmpty(source)?"":source);
                        ShareApi.getInstance().trackEvent(hash,"search");
                    } else {
                        noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + key + "”" + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);

                        HashMap<String,Object> hash = new HashMap<>();
                        hash.put("keyword",key);
                        hash.put("has_result",false);

                        hash.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                        hash.put("type","user");
                        hash.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                        hash.put("source", TextUtils.isEmpty(source)?"":source);
                        ShareApi.getInstance().trackEvent(hash,"search");
                    }
                }
            }

        };
        // Same signed params as load-more; this.bindToLifecycle() ties the request to the fragment lifecycle.
        MyApp.mainApiClient.getApi().searchUser(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).compose(this.bindToLifecycle()).subscribe(subscriber);
    }


    /**
     * Called only from onLoadMore after page was raised. The keyword and filter still in params
     * come from the last searchUsers call.
     */
    private void loadMoreData() {
        params.put("page", "" + page);

        ApiSubscriber<SearchUser> subscriber = new ApiSubscriber<SearchUser>(getActivity()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls page back so the next pull retries the same page; for example, a failed
                // request for page 3 leaves page at 2.
                page -= 1;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(SearchUser bean) {
                if (bean != null) {
                    // A non-empty page is appended. An empty list marks the footer as having no
                    // more data, which stops load-more until showSearchResults clears that state
                    // with setNoMoreData(false).
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        adapter.appendUsers(bean.getList());
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                }
            }


        };
        MyApp.mainApiClient.getApi().searchUser(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).compose(this.bindToLifecycle()).subscribe(subscriber);
    }

    private void initParams() {
        String uid = MyApp.userInfo.getUid();
        // Users without a uid are sent as uid "0". This runs on every onCreateView, so the three
        // keys are rewritten each time the view is built.
        if (TextUtils.isEmpty(uid)) uid = "0";
        params.put("uid", uid);
        params.put("listrow", "" + pageSize);
        params.put("type","user");
    }

    private void initViews(View view) {
        sortMenu = view.findViewById(R.id.search_sort_menu);
        noDataLayout = view.findViewById(R.id.re_no_data);
        noDataTipView = view.findViewById(R.id.iv_no_data_tip1);
        hotTagLayout = view.findViewById(R.id.search_nodata_hottag);
        hotTagView = view.findViewById(R.id.search_activity_hot_tagview);
        searchingLayout = view.findViewById(R.id.re_searching);

        noNetLayout = view.findViewById(R.id.re_has_no_net);
        ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);

        // Tapping the no-network view refreshes it and retries the current keyword; before any
        // keyword has arrived, the tap only refreshes the view.
        noNetLayout.setOnClickListener(v -> {

            ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);
            if(!TextUtils.isEmpty(keyword)){
                searchUsers(keyword);
            }
        });
        noDataLayout.setVisibility(View.INVISIBLE);
        refreshLayout = view.findViewById(R.id.srl);
        // Pull-to-refresh and load-more start disabled; showSearchResults turns load-more on once
        // a first page has results.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        recyclerView = view.findViewById(R.id.recyclerview_search);
        RecyclerScrollHelper.Companion.attachScrollListener(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter receives the keyword when it is created; later keywords reach it through
        // setKeyword in the RxBus handler.
        adapter = new SearchUserAdapter(getActivity(), keyword);
        recyclerView.setAdapter(adapter);

        // Tab positions 0 to 4 follow this list. The callback stores the chosen position as
        // filterRole, then searches again with the current keyword.
        sortMenu.setTabOptions(Arrays.asList(
                getString(R.string.all_select),
                getString(R.string.search_filter_person),
                getString(R.string.search_filter_company),
                getString(R.string.search_filter_restaurant),
                getString(R.string.search_filter_hotel)
        ), integer -> {
            filterRole = integer;
            searchUsers(keyword);
            return null;
        });
    }

    private void showSearchResults(List<SearchUserBean> users, List<String> searchAbout) {


        // Scrolls to the top before replacing the list, so a new result set starts at its first
        // item. The load-more listener is set again on every call, replacing the previous one.
        recyclerView.scrollToPosition(0);

        adapter.replaceUsers(users);
        refreshLayout.setNoMoreData(false);
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Raising page before the request means that, after a first page, the first pull asks for
        // page 2.
        page++;
        ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);

        loadMoreData();
    }

    //搜索结果页面 热门搜索点击事件回调
    private void onHotTagClick(int position, Tag tag) {
        // Any exception here, such as one from a null activity, is printed and the search is
        // skipped.
        try {
            // getCurrentFocus can be null; then there is no keyboard to hide and the search
            // still goes ahead.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Broadcasts the tag text as a keyed SearchEvent with source "热搜", then passes the
            // same text and type 5 to the host's onSearch.
            RxBus.getInstance().post(new SearchEvent(true, tag.text, "热搜"));
            dispatchSearch(tag.text, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dispatchSearch(String key, int postion) {
        // listener is null after onDetach, so calls made then are ignored.
        if (listener != null) listener.onSearch(key, postion);
    }

    @Override
    protected void onLazyLoad(boolean isVisibleToUser) {
        super.onLazyLoad(isVisibleToUser);
        visible = isVisibleToUser;
        // Runs a search that was deferred while the tab was hidden. For example, a keyword posted
        // while another tab was showing sets pendingLoad, and the first onLazyLoad(true) after
        // that searches it once.
        if (visible&&pendingLoad){
            searchUsers(keyword);
            pendingLoad = false;
        }
    }

    @Override
    public void setItems(ArrayList<KandV> items) {
        super.setItems(items);
        // hotTagLayout is assigned in initViews, so this must be called after onCreateView. Null
        // or empty items hide the hot-tag area.
        if (items == null || items.size() == 0) {
            hotTagLayout.setVisibility(View.GONE);
        } else {
            hotTagLayout.setVisibility(View.VISIBLE);
            List<Tag> tags = new ArrayList<>();
            for (KandV kandV : items) {
                Tag tag = new Tag(kandV.getName());
                tag.id = kandV.getId();
                tag.isDeletable = false;
                tag.layoutColorPress = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.tagTextColor = Color.parseColor("#666666");
                tag.tagTextSize = 14;
                tag.background = ContextCompat.getDrawable(getActivity(), R.drawable.circle_2_f9f8f8);
                // A tag is skipped when the list already holds one equal to it.
                if (!tags.contains(tag)) tags.add(tag);
            }
            hotTagView.addTags(tags);
            hotTagView.setOnTagClickListener((position, tag) -> onHotTagClick(position, tag));
        }

    }

    @Override
    public void onAttach(Context context) {
        // The host must implement OnSearchListener, or attaching throws a RuntimeException.
        super.onAttach(context);
        activity = getActivity();

        if (context instanceof OnSearchListener) {
            listener = (OnSearchListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView is inflated once and reused when the view is recreated; a non-null rootView
        // also lets LazyLoadFragment's setUserVisibleHint go ahead. initViews still runs every
        // time, building a new adapter on the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_works_layout, container, false);
        }
        // Registers only when no live subscription exists; onDetach unsubscribes it.
        if (subscription == null || subscription.isUnsubscribed()) registerRxBus();

        initViews(rootView);
        initParams();
        // The check keeps a repeated onCreateView from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    private void registerRxBus() {
        // A keyed event with a non-empty key starts or queues a search. Keyless events drive the
        // no-data state through hasMore.
        subscription = RxBus.getInstance()
                .toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent event) {
                        if (event != null) {
                            if (event.isHasKey) {
                                if (!TextUtils.isEmpty(event.key)) {
                                    keyword = event.key;
                                    if (adapter != null) {
                                        adapter.setKeyword(keyword);
                                    }
                                    source = event.from;

                                    // Set before the visibility check: while the tab is hidden the
                                    // flag stays true for onLazyLoad; when it is visible, the flag
                                    // is cleared right after searching.
                                    pendingLoad = true;
                                    ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);
                                    if (visible){
                                        searchUsers(event.key);
                                        pendingLoad = false;
                                    }
                                }
                            } else {
                                // The no-data text uses the stored keyword from the last keyed
                                // event, not a key from this event.
                                if (!hasMore) {
                                    noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);

                                    HashMap<String , Object> hash = new HashMap<>();
                                    hash.put("keyword",keyword);
                                    hash.put("has_result",false);
                                    hash.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                                    hash.put("type","user");
                                    hash.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                                    hash.put("source", TextUtils.isEmpty(source)?"":source);
                                    ShareApi.getInstance().trackEvent(hash,"search");
                                }
                                hasMore = false;

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Stops SearchEvent delivery to the detached fragment, and the EventBus registration is
        // removed as well.
        subscription.unsubscribe();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowUserEvent msg){
        // Runs on the main thread. The adapter looks up the user by uid and applies the new follow
        // status; events that arrive before the adapter exists are dropped.
        if (msg!=null && msg.user!=null && adapter!=null){
            adapter.updateFollowState(msg.user.getUid(),msg.user.getFollow_status());
        }
    }
}
