/*
 * Shows content search results. Keywords arrive as SearchEvent posts on RxBus; requestSearch
 * fetches page 1 from the signed searchAllNews API, with an optional filter chosen from the tab
 * menu, and loadMoreData fetches later pages as the user scrolls. onCreateView wires the views,
 * subscribes to events and fills the fixed request params. onAttach requires the host to implement
 * SearchKeyListener, and onDetach drops the host and the subscription. A keyword that arrives
 * while the page is hidden is marked pending and searched once onLazyLoad reports it visible. Hot
 * tags from setItems form a tag cloud whose clicks start a new search, and each outcome is
 * reported through ShareApi.trackSearch.
 */
package cn.com.brirovan.fragment;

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
import cn.com.brirovan.adapter.SearchResultAdapter;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.search.SearchAllNews;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.RecyclerScrollHelper;
import cn.com.brirovan.widget.SearchSortAndTabMenu;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.Subscription;

import cn.com.brirovan.fragment.ResponseSubscriber;

public class SearchResultFragment extends LazyLoadFragment {


    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout noDataLayout;
    private TextView noDataTipView;
    private RelativeLayout searchingLayout;
    private RelativeLayout noNetLayout;

    /**
     * Replaced by the first page's list on a hit and cleared when a search finds nothing.
     */
    private List<PersonInfoBean.PersonalRelation> resultList = new ArrayList<>();
    private SearchResultAdapter resultAdapter;
    /**
     * One map reused by every request. uid, listrow and type are set once, while page, keyword and
     * filter are overwritten per request.
     */
    private final HashMap<String, String> requestParams = new HashMap<>();
    private String keyword;
    /**
     * Reset to 1 by requestSearch, raised by onLoadMore and lowered again when a load-more request
     * fails.
     */
    private int page = 1;
    /**
     * Starts true, so the first SearchEvent without a key does not show the no-result view. Each
     * such event then sets it to false, and a search that returns results sets it back to true.
     */
    private boolean searchDone = true;
    /**
     * Index of the selected tab, 0 to 6. 0 means no filter; 1 to 6 map to filter values in
     * requestSearch.
     */
    private int filterType;
    private String hotKeyword = "";

    private Subscription eventSubscription;
    private SearchSortAndTabMenu searchSortMenu;

    private SearchKeyListener listener;


    /**
     * notifyListener passes type 5 when the search comes from a hot tag.
     */
    public interface SearchKeyListener {
        void onSearch(String key, int type);
    }

    private LinearLayout hotTagLayout;
    private TagView hotTagView;

    /**
     * Always restarts at page 1. It writes keyword and filter into the shared map, so loadMoreData
     * later pages through the same query.
     */
    private void requestSearch(String key) {
        page = 1;
        requestParams.put("page", page + "");
        requestParams.put("keyword", key);
        // Example: filterType 2 gives {"table_type":"news","news_type":[4]}, serialized by Gson
        // into the filter param. filterType 0 removes any filter left by an earlier search.
        if (filterType > 0) {
            HashMap filter = new HashMap();
            if (filterType <= 2) {
                filter.put("table_type", "news");
                if (filterType == 1) {

                    filter.put("news_type", Arrays.asList(1, 2, 3));

                } else {
                    filter.put("news_type", ListHelper.ofSingle(4));
                }
            } else if (filterType == 3) {     //食材百科
                filter.put("table_type", "subject");
            } else if (filterType == 4) {     //直播
                filter.put("table_type", "live");
            } else if (filterType == 5) {   //试吃
                filter.put("table_type", "trial");
            } else if (filterType == 6) {   //活动
                filter.put("table_type", "operation_activity");
            }

            // A filterType above 6 adds nothing, so the map keeps whatever filter the previous
            // request set.
            if (!filter.isEmpty()) {
                Gson gson = new Gson();
                String mapJson = gson.toJson(filter);
                requestParams.put("filter", mapJson);
            }
        } else {
            requestParams.remove("filter");
        }
        // onStart shows the searching overlay, and onCompleted or onError hides it.
        ResponseSubscriber<SearchAllNews> subscriber = new ResponseSubscriber<SearchAllNews>(getActivity()) {
            @Override
            public void onNext(SearchAllNews result) {
                if (result != null) {
                    // A non-empty first page rebuilds the adapter through showResults and sets
                    // searchDone. An empty one shows the tip text with the key in quotes between
                    // tip0 and tip1.
                    if (result.getList() != null && result.getList().size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        searchDone = true;
                        resultList = result.getList();
                        showResults(result);
                        ShareApi.getInstance().trackSearch(key, true, CacheHelper.getBoolean(null, "searchHIstory", false), "content", CacheHelper.getBoolean(null, "searchHot", false), TextUtils.isEmpty(hotKeyword)?"":hotKeyword);
                    } else {
                        resultList.clear();
                        // 搜索无结果
                        noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + key + "”" + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        ShareApi.getInstance().trackSearch(key, false, CacheHelper.getBoolean(null, "searchHIstory", false), "content", CacheHelper.getBoolean(null, "searchHot", false), TextUtils.isEmpty(hotKeyword)?"":hotKeyword);
                    }
                }
            }

            @Override
            public void onCompleted() {
                searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                searchingLayout.setVisibility(View.VISIBLE);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                searchingLayout.setVisibility(View.GONE);
                // getString needs an attached fragment, so the no-result text is set only while
                // the fragment is added; the failure is tracked either way.
                if (isAdded()) {
                    noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + key + "”" + getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                ShareApi.getInstance().trackSearch(key, false, CacheHelper.getBoolean(null, "searchHIstory", false), "content", CacheHelper.getBoolean(null, "searchHot", false), TextUtils.isEmpty(hotKeyword)?"":hotKeyword);
            }
        };
        MyApp.mainApiClient.getApi().searchAllNews(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.create())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * An empty uid is sent as "0". These values survive every later request because only page,
     * keyword and filter are rewritten.
     */
    private void initRequestParams() {
        //获取uid
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        requestParams.put("uid", uid);
        requestParams.put("listrow", "10");
        requestParams.put("type", "content");
    }

    /**
     * Refresh and load-more start disabled; showResults turns load-more on once a first page
     * arrives. Tapping the no-network view rechecks the connection and repeats the search for the
     * stored keyword, if any.
     */
    private void initViews(View view) {

        searchSortMenu = view.findViewById(R.id.search_sort_menu);
        recyclerView = view.findViewById(R.id.recyclerview_search);
        RecyclerScrollHelper.Companion.attachScrollListener(recyclerView);
        refreshLayout = view.findViewById(R.id.srl);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        noDataLayout = view.findViewById(R.id.re_no_data);
        noDataTipView = view.findViewById(R.id.iv_no_data_tip1);
        hotTagLayout = view.findViewById(R.id.search_nodata_hottag);
        hotTagView = view.findViewById(R.id.search_activity_hot_tagview);
        searchingLayout = view.findViewById(R.id.re_searching);
        noNetLayout = view.findViewById(R.id.re_has_no_net);
        ErrorViewUtil.updateNetState(getActivity(), noNetLayout);
        noNetLayout.setOnClickListener(v -> {
            ErrorViewUtil.updateNetState(getActivity(), noNetLayout);
            if (!TextUtils.isEmpty(keyword)) {
                requestSearch(keyword);

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The seven labels map by position to filterType 0 to 6 through onFilterChanged, with
        // index 0 meaning all.
        searchSortMenu.setTabOptions(Arrays.asList(
                getString(R.string.all_select),
                getString(R.string.news_title),
                getString(R.string.topic_title),
                getString(R.string.search_filter_topic),
                getString(R.string.live_font),
                getString(R.string.home_trial),
                getString(R.string.text_usercenter_event)
        ), this::onFilterChanged);

    }

    /**
     * Switching tabs reruns the current keyword from page 1 with the new filter.
     */
    private Unit onFilterChanged(Integer integer) {
        filterType = integer;
        requestSearch(keyword);
        return null;
    }

    private void onHotTagClick(int i, Tag tag) {
        // getCurrentFocus() can be null when nothing holds focus, and the keyboard is then left
        // as it is.
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The posted event carries a key, so this fragment's own subscriber runs the search.
            // Any exception in these steps is printed and not rethrown.
            RxBus.getInstance().post(new SearchEvent(true, tag.text, "热搜"));
            notifyListener(tag.text, 5);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The page is raised before the request; loadMoreData lowers it again on error.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        ErrorViewUtil.updateNetState(getActivity(), noNetLayout);
        loadMoreData();
    }

    /**
     * An earlier subscription is dropped first, so a repeated onCreateView leaves only one
     * subscriber and one search per event.
     */
    private void subscribeSearchEvents() {
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        eventSubscription = RxBus.getInstance()
                .toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent searchEvent) {
                        if (searchEvent != null) {
                            // A keyed event with a non-empty key stores the keyword and marks it
                            // pending. If the page is visible the search runs at once; otherwise
                            // onLazyLoad runs it later. Events with an empty key do nothing.
                            if (searchEvent.isHasKey) {
                                if (!TextUtils.isEmpty(searchEvent.key)) {
                                    keyword = searchEvent.key;
                                    pendingSearch = true;
                                    ErrorViewUtil.updateNetState(getActivity(), noNetLayout);
                                    if (visibleToUser) {
                                        requestSearch(keyword);
                                        pendingSearch = false;
                                    }
                                }
                            } else {
                                // An event without a key and no earlier one shows the no-result
                                // view for the stored keyword. The flag is then cleared, so the
                                // next such event also hits this path unless results arrive first.
                                if (!searchDone) { // 在搜索列表没有获取到搜索数据时，认为无结果
                                    resultList.clear();
                                    // 搜索无结果
                                    noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    ShareApi.getInstance().trackSearch(keyword, false, CacheHelper.getBoolean(null, "searchHIstory", false), "content", CacheHelper.getBoolean(null, "searchHot", false), TextUtils.isEmpty(hotKeyword)?"":hotKeyword);
                                }
                                searchDone = false;
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * A new layout manager and adapter are made for every first page, so rows from an earlier
     * keyword are dropped. Mode 1 is used when the result has events, otherwise mode 2.
     * setNoMoreData(false) clears the end-of-list state from a previous search.
     */
    private void showResults(SearchAllNews result) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultAdapter = new SearchResultAdapter(getActivity(), keyword);

        recyclerView.setAdapter(resultAdapter);
        resultAdapter.setResults(result);
        if (result.getEvent() != null && result.getEvent().size() > 0) {
            resultAdapter.setMode(1);
        } else {
            resultAdapter.setMode(2);
        }
        refreshLayout.setNoMoreData(false);
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Only page changes, so the keyword and filter stay those of the last requestSearch. Example:
     * page 3 fails and page drops back to 2, so the next scroll asks for 3 again. An empty page
     * ends further loading.
     */
    private void loadMoreData() {
        requestParams.put("page", page + "");
        ResponseSubscriber<SearchAllNews> subscriber = new ResponseSubscriber<SearchAllNews>(getActivity()) {
            @Override
            public void onNext(SearchAllNews result) {
                if (result != null) {
                    if (result.getList() != null && result.getList().size() > 0) {
                        resultAdapter.appendContent(result);
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page--;
                refreshLayout.finishLoadMore();
            }
        };

        MyApp.mainApiClient.getApi().searchAllNews(ParamSigner.signParams(requestParams))
                .compose(ApiTransformer.create())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * Does nothing once onDetach has cleared the listener.
     */
    public void notifyListener(String key, int type) {
        if (listener != null) {
            listener.onSearch(key, type);
        }
    }


    boolean visibleToUser = false;
    private boolean pendingSearch = false;


    /**
     * Records visibility for the event handler and runs a search that was deferred while the page
     * was hidden.
     */
    @Override
    protected void onLazyLoad(boolean isVisible) {
        super.onLazyLoad(isVisible);
        visibleToUser = isVisible;
        if (isVisible && pendingSearch) {
            requestSearch(keyword);
            pendingSearch = false;
        }
    }


    @Override
    public void setItems(ArrayList<KandV> items) {
        super.setItems(items);
        // A null or empty list hides the hot-tag area and adds no tags.
        if(items == null || items.size() == 0){
            hotTagLayout.setVisibility(View.GONE);
            return;
        }
        hotTagLayout.setVisibility(View.VISIBLE);
        List<Tag> hotTags = new ArrayList<>();
        for (KandV kandV : items) {
            Tag hotTag = new Tag(kandV.getName());
            hotTag.id = kandV.getId();

            hotTag.isDeletable = false;
            //标签
            hotTag.layoutColor = Color.parseColor("#ece4d5");
            hotTag.selected = false;
            //标签文字颜色
            hotTag.tagTextColor = Color.parseColor("#666666");
            hotTag.tagTextSize = 14f;
            hotTag.background = ContextCompat.getDrawable(getActivity(), R.drawable.circle_2_f9f8f8);
            //过滤掉相同的标签
            if (!hotTags.contains(hotTag)) {
                hotTags.add(hotTag);
            }
        }
        hotTagView.addTags(hotTags);
        hotTagView.setOnTagClickListener((position, tag) -> {
            onHotTagClick(position, tag);
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchKeyListener) {
            listener = (SearchKeyListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // rootView is reused if it was already inflated, but the views are still rewired, events
        // resubscribed and params reset on each call.
        if (null == rootView) {
            // 将布局文件转换成view
            rootView = inflater.inflate(R.layout.fragment_search_works_layout, container, false);

        }
        initViews(rootView);
        subscribeSearchEvents();
        initRequestParams();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Only the subscription from the latest onCreateView is stored; earlier ones were
        // unsubscribed when it was made.
        eventSubscription.unsubscribe();
    }

}
