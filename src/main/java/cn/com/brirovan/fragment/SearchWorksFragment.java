/*
 * Runs the works tab of a search screen and shows a paged list of matching works. A keyword comes
 * in as a SearchEvent on the bus. If the tab is visible, search runs at once; otherwise
 * pendingLoad holds the request until onLazyLoad reports the tab as visible. search builds a
 * page-1 query on the shared params map, which initParams seeds, and either shows the results
 * through a new adapter or shows a no-data message. loadMoreData reuses that map with only the
 * page changed. Hot tags passed to setItems appear in the no-data area, and clicking one sends the
 * keyword back out through the bus and to the host. Each search outcome is reported as an
 * analytics event.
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
import cn.com.brirovan.adapter.SearchWorksAdapter2;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.search.SearchWorks;
import cn.com.brirovan.bean.search.SearchWorksBean;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.widget.RecyclerScrollHelper;
import cn.com.brirovan.widget.SearchSortAndTabMenu;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rx.Subscription;

import cn.com.brirovan.fragment.ResponseSubscriber;

/**
 * 搜索-作品搜索页
 */

public class SearchWorksFragment extends LazyLoadFragment {

    /**
     * The host activity must implement this interface. Otherwise onAttach throws.
     */
    public interface OnSearchListener {
        void onSearch(String key, int searchType);
    }

    private SearchSortAndTabMenu searchMenu;
    private RelativeLayout noDataLayout;
    private TextView noDataTipView;
    private LinearLayout hotTagContainer;
    private TagView hotTagView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SearchWorksAdapter2 adapter;
    /**
     * Replaced by the server's list when a search returns results, and cleared when it returns
     * none.
     */
    private List<SearchWorksBean> works = new ArrayList<>();
    private OnSearchListener listener;
    private Activity hostActivity;
    private RelativeLayout searchingLayout, noNetLayout;
    /**
     * Holds the origin label of the last keyword event. It is sent as "source" in analytics and as
     * an empty string when unset.
     */
    private String source = "";

    /**
     * Shared query map. initParams seeds uid, listrow and type. search sets page and keyword, and
     * adds or removes sort and filter. loadMoreData changes only page, so later pages repeat the
     * same query as the first.
     */
    private final HashMap<String, Object> params = new HashMap<>();

    //是否有结果
    private boolean hasResult = true;

    private int page = 1;
    private String keyword;
    private Subscription subscription;
    /**
     * Set when a keyword arrives and cleared once search actually runs. It lets a keyword that
     * arrived while the tab was hidden be searched when the tab becomes visible.
     */
    private boolean pendingLoad = false;
    /**
     * Updated only by onLazyLoad. The bus handler reads it to decide whether to search at once.
     */
    boolean visibleToUser=false;

    /**
     * An empty value means no sort parameter is sent.
     */
    private String sortType = "";
    /**
     * Set from the tab index: 0 (all) sends no filter, and 1 or 2 become work_type 1 or 2.
     */
    private int filterType = 0;//工作类型，1工作；2灵感

    @Override
    public void setItems(ArrayList<KandV> datas) {
        super.setItems(datas);
        // A null or empty list hides the whole hot-tag area.
        if (datas == null || datas.size() == 0){
            hotTagContainer.setVisibility(View.GONE);
        }else {
            hotTagContainer.setVisibility(View.VISIBLE);
            List<Tag> hottags = new ArrayList<>();
            for (KandV hot : datas) {
                Tag tag = new Tag (hot.getName());
                tag.id = hot.getId();
                tag.isDeletable = false;
                tag.layoutColor = Color.parseColor("#ece4d5");
                tag.selectable = false;
                tag.tagTextColor = Color.parseColor("#666666");
                tag.tagTextSize = 14;
                tag.background = ContextCompat.getDrawable(getActivity(), R.drawable.circle_2_f9f8f8);
                // List.contains compares with Tag.equals, so only tags that are unequal to those
                // already added make it into the list.
                if (!hottags.contains(tag)) {
                    hottags.add(tag);
                }
            }
            hotTagView.addTags(hottags);
            // Every tag gets the same click handler, which forwards the clicked tag to
            // onHotTagClick.
            hotTagView.setOnTagClickListener((position, clickedTag) -> onHotTagClick(position, clickedTag));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnSearchListener, attaching throws a RuntimeException.
        if (context instanceof OnSearchListener) {
            listener = (OnSearchListener) context;
            // The activity is kept so that CacheHelper can read the search flags during analytics
            // reporting.
            hostActivity = getActivity();
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Ends the bus subscription when the fragment leaves its host.
        subscription.unsubscribe();
    }

    public void notifyListener(String key, int searchType) {
        if (listener != null)
            listener.onSearch(key, searchType);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is reused across calls, but initViews and the setup below run on every
        // call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_works_layout, container, false);
        }

        initViews(rootView);
        // Any earlier subscription is dropped before a new one is registered, so each keyword
        // event is handled once rather than once per view creation.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        registerSearchEvent();
        initParams();
        return rootView;
    }

    @Override
    protected void onLazyLoad(boolean visibleToUser) {
        super.onLazyLoad(visibleToUser);
        this.visibleToUser = visibleToUser;
        // Runs a keyword that arrived while the tab was hidden, then clears the flag so it is not
        // searched twice.
        if (visibleToUser && pendingLoad) {
            search(keyword);
            pendingLoad = false;
        }
    }

    private void initViews(View view) {
        searchMenu = view.findViewById(R.id.search_sort_menu);
        noDataLayout = view.findViewById(R.id.re_no_data);
        noDataTipView = view.findViewById(R.id.iv_no_data_tip1);
        hotTagContainer = view.findViewById(R.id.search_nodata_hottag);
        hotTagView = view.findViewById(R.id.search_activity_hot_tagview);
        refreshLayout = view.findViewById(R.id.srl);
        // Refresh and load-more stay off until displayWorks enables load-more for a non-empty
        // result.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView = view.findViewById(R.id.recyclerview_search);
        RecyclerScrollHelper.Companion.attachScrollListener(recyclerView);
        searchingLayout = view.findViewById(R.id.re_searching);
        noNetLayout = view.findViewById(R.id.re_has_no_net);
        ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);

        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 没有网络情况下点击
                ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);
                // Tapping the no-network view retries only when a keyword has already been
                // received.
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // INVISIBLE hides the no-data view while keeping its space in the layout.
        noDataLayout.setVisibility(View.INVISIBLE);

        searchMenu.setDropDownFilterVisible(true, this::onSortChanged);
        searchMenu.setTabOptions(
                Arrays.asList(getString(R.string.all_select),
                        getString(R.string.work),
                        getString(R.string.home_inspiration)), new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        // Changing the tab resets to page 1 and searches the current keyword again
                        // with the new filter.
                        filterType = integer;
                        search(keyword);
                        return null;
                    }
                }
        );
    }

    /**
     * Stores the chosen sort key and searches again. A key k is later sent as the JSON {"k":1}.
     */
    private Unit onSortChanged(String sort) {
        this.sortType = sort;
        search(keyword);
        return null;
    }

    /**
     * 热门标签点击事件
     */
    private void onHotTagClick(int position, Tag keyword) {
        // Any exception in here, such as one from a detached activity, is caught and printed so a
        // tag tap cannot crash the screen.
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getActivity().getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            // Posts the tag text as a keyed search event labelled with the hot-search source, then
            // tells the host with search type 5.
            RxBus.getInstance().post(new SearchEvent(true, keyword.text, "热搜"));
            notifyListener(keyword.text, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上拉加载
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and loadMoreData's onError lowers it again.
        page++;
        ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);
        loadMoreData();
    }

    private void registerSearchEvent() {
        subscription = RxBus.getInstance().toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent searchEvent) {
                        if (searchEvent != null) {
                            // A keyed event with a non-empty key replaces the keyword and source.
                            // An empty key is ignored.
                            if (searchEvent.isHasKey) {
                                if (!TextUtils.isEmpty(searchEvent.key)) {
                                    keyword = searchEvent.key;
                                    source = searchEvent.from;
                                    ErrorViewUtil.updateNoNetView(getActivity(), noNetLayout);
                                    // pendingLoad is set first and cleared only when the search
                                    // runs now, so a hidden tab keeps the keyword for onLazyLoad.
                                    pendingLoad = true;
                                    if (visibleToUser) {
                                        search(searchEvent.key);
                                        pendingLoad = false;
                                    }
                                }
                            } else {
                                // A keyless event shows no-data and reports it only when hasResult
                                // is already false. Since hasResult starts true, the first keyless
                                // event only sets it to false, and later ones show the message and
                                // send the event.
                                if (!hasResult) {
                                    //若无结果埋点
                                    works.clear();
                                    noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" +
                                            getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    HashMap<String, Object> m = new HashMap<>();
                                    m.put("keyword", keyword);
                                    m.put("has_result", false);
                                    m.put("type", "food");
                                    m.put("source", TextUtils.isEmpty(source) ? "" : source);
                                    m.put("is_history", CacheHelper.getBoolean(
                                            hostActivity, "searchHIstory", false));
                                    m.put("is_hot", CacheHelper.getBoolean(
                                            hostActivity, "searchHot", false));
                                    ShareApi.getInstance().trackEvent(m, "search");
                                }
                                hasResult = false;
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
     * 搜索作品
     */
    private void search(String key) {
        // The page is reset before the empty check, so an empty key also sets it to 1 without
        // sending a request.
        page = 1;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        params.put("page", page + "");
        params.put("keyword", key);
        // A set sort key is sent as JSON. An empty one removes any sort left over from an earlier
        // search.
        if (!TextSpanUtils.isNullOrEmpty(sortType)) {
            HashMap<String, Integer> sort = new HashMap<>();
            sort.put(sortType, 1);
            params.put("sort", new Gson().toJson(sort));
        } else {
            params.remove("sort");
        }

        // A filter is sent only for tab 1 or 2. Tab 0 removes any earlier filter.
        if (filterType > 0) {
            HashMap<String, Integer> filter = new HashMap<>();
            filter.put("work_type", filterType);
            params.put("filter", new Gson().toJson(filter));
        } else {
            params.remove("filter");
        }

        ResponseSubscriber<SearchWorks> subscriber = new ResponseSubscriber<SearchWorks>(getActivity()) {
            @Override
            public void onNext(SearchWorks searchWorks) {
                if (searchWorks != null) {
                    // A non-empty list replaces the results and rebuilds the list view. A null or
                    // empty list shows the no-data message with the keyword in quotes.
                    if (searchWorks.getList() != null && searchWorks.getList().size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        works = searchWorks.getList();
                        displayWorks(works, key);
                        trackSearch(key, true);
                    } else {
                        works.clear();
                        noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + key + "”" +
                                getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        trackSearch(key, false);
                    }
                }
            }

            @Override
            public void onCompleted() {
                // The searching overlay shown in onStart is hidden both here and in onError, so it
                // disappears on either outcome.
                searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                searchingLayout.setVisibility(View.GONE);
                // getString needs the fragment to be attached, so the message is set only while it
                // is added, but the failure is still reported.
                if (SearchWorksFragment.this.isAdded()) {
                    noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + key + "”" +
                            getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);

                }
                trackSearch(key, false);
            }


            @Override
            public void onStart() {
                super.onStart();
                searchingLayout.setVisibility(View.VISIBLE);
            }
        };

        MyApp.mainApiClient.getApi().searchWorks(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 初始化搜索的公共参数
     */
    private void initParams() {
        // An empty uid is sent as "0".
        String uid = MyApp.userInfo.getUid();
        uid = TextUtils.isEmpty(uid) ? "0" : uid;
        params.put("uid", uid);
        params.put("listrow", "10");
        params.put("type", "food");
    }

    /**
     * 上拉加载更多数据
     */
    private void loadMoreData() {
        // Only the page changes, so keyword, sort and filter stay as the last search set them.
        params.put("page", page + "");
        ResponseSubscriber<SearchWorks> subscriber = new ResponseSubscriber<SearchWorks>(getActivity()) {
            @Override
            public void onNext(SearchWorks searchWorks) {
                if (searchWorks != null) {
                    if (searchWorks.getList() != null && searchWorks.getList().size() > 0) {
                        // Results are appended to the current adapter. An empty page marks no more
                        // data, which blocks further loads until displayWorks clears the flag.
                        adapter.appendWorks(searchWorks.getList());
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the increment from onLoadMore, so the next pull asks for the same page
                // again.
                page--;
                refreshLayout.finishLoadMore();
            }
        };

        MyApp.mainApiClient.getApi().searchWorks(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 展示搜索结果作品列表
     */
    private void displayWorks(List<SearchWorksBean> works, String key) {
        // A new adapter is built for each fresh search, so rows loaded for an earlier keyword are
        // dropped.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchWorksAdapter2(getActivity(), key);
        recyclerView.setAdapter(adapter);
        adapter.setWorks(works);
        // Clears the no-more-data state that a previous search may have left.
        refreshLayout.setNoMoreData(false);
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Builds the analytics map from the keyword, the result flag, the cached history and hot
     * flags, and the source, then sends it as a search event.
     */
    private void trackSearch(String keyword, boolean hasResult) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("keyword", keyword);
        m.put("has_result", hasResult);
        m.put("is_history", CacheHelper.getBoolean(hostActivity,
                "searchHIstory", false));
        m.put("type", "food");
        m.put("is_hot", CacheHelper.getBoolean(hostActivity,
                "searchHot", false));
        m.put("source", TextUtils.isEmpty(source) ? "" : source);
        if (!TextSpanUtils.isNullOrEmpty(sortType)) {
            HashMap<String, Integer> sort = new HashMap<>();
            sort.put(sortType, 1);
            params.put("sort", new Gson().toJson(sort));
        }
        if (filterType > 0) {
            HashMap<String, Integer> filter = new HashMap<>();
            filter.put("work_type", filterType);
            params.put("filter", new Gson().toJson(filter));
        }
        ShareApi.getInstance().trackEvent(m, "search");
    }
}
