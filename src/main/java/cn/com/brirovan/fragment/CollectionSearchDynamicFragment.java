/*
 * Shows a page-by-page list of results for a keyword, fetched with the searchCollectionDynamic
 * request. Searches arrive as SearchEvent posts on the shared RxBus. An accepted event stores the
 * keyword and runs loadFirstPage at once while the fragment is visible; otherwise it is left
 * pending for onVisibilityChanged. loadFirstPage resets paging and passes the rows to showResults,
 * whose scroll listener fetches further pages through loadNextPage while hasMore and canLoadMore
 * hold. First-page outcomes and later no-data events are reported to AnalyticsTracker through
 * trackParams.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CollectionSearchDynamicAdapter;
import cn.com.brirovan.bean.MyCollectionDynamicSearch;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.ErrorViewUtil;

import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.android.tag.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Any host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class CollectionSearchDynamicFragment extends SearchViewPagerFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CollectionSearchDynamicAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout noDataLayout,noNetLayout;
    private RelativeLayout searchingLayout;
    /**
     * One map is shared by every request. resetState puts listrow, and page and keyword are
     * overwritten before each ParamSigner.sign call.
     */
    private HashMap requestParams = new HashMap();
    private TextView noDataText;
    private LinearLayout hotTagLayout;
    private TagView hotTagView;
    private Subscription loadSubscription ;
    /**
     * keyword keeps the last non-empty search text for the no-network retry and for
     * onVisibilityChanged.
     */
    private String keyword,source = "";

    /**
     * loadFirstPage sets this to 1, the scroll listener raises it before loadNextPage, and a
     * failed next page lowers it again.
     */
    private int page = 1;
    /**
     * True when the latest page had at least 10 rows, the listrow size, meaning another page may
     * exist.
     */
    private boolean hasMore = false;
    /**
     * Starts true, so the first non-searching event only clears it and each later one shows the
     * no-data view.
     */
    private boolean awaitingFirstResult = true;
    /**
     * Allows only one next-page request at a time. It is reopened by a non-empty or failed next
     * page and when a new first-page search starts.
     */
    private boolean canLoadMore = true;

    private String extraParam;

    private OnFragmentInteractionListener listener;

    private List<MyCollectionDynamicSearch> items = new ArrayList<>();
    private int type = 0;

    /**
     * Here trackParams carries type and has_result only. keyword and source are not added to it.
     */
    private HashMap trackParams;

    public CollectionSearchDynamicFragment() {
    }

    private void resetState() {
        // This sets the page size sent with every request; both hasMore checks compare against the
        // same 10.
        requestParams.put("listrow","10");
    }

    /**
     * Mirrors the last value given to onVisibilityChanged; search events start a request at once
     * only while it is true.
     */
    boolean visibleToUser = false;
    /**
     * Set by each accepted search event and cleared after loadFirstPage is called for it.
     */
    private boolean pendingSearch = false;

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        visibleToUser = visible;

        // A search received while hidden runs here, and pendingSearch is cleared afterwards so it
        // does not repeat.
        if (visible && pendingSearch) {
            loadFirstPage(keyword);
            pendingSearch = false;
        }
    }

    public static CollectionSearchDynamicFragment newInstance(int type,String param) {
        // The Bundle lets onCreate read type and param back, also after the framework recreates
        // the fragment with the empty constructor.
        CollectionSearchDynamicFragment fragment = new CollectionSearchDynamicFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2,param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused, while views and listeners are set up again on
        // each call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_dynamic, container, false);
        }

        trackParams = new HashMap();
        trackParams.put("type","content");

        initViews(rootView);
        // Ending the previous bus subscription first keeps one handler, so a single event does not
        // start two requests.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        bindSearchEvents();
        resetState();
        return rootView;
    }

    private void initViews(View rootView){
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_search_content);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.re_no_data);
        noDataText = (TextView) rootView.findViewById(R.id.iv_no_data_tip1);
        hotTagLayout = (LinearLayout) rootView.findViewById(R.id.search_nodata_hottag);
        hotTagView = (TagView) rootView.findViewById(R.id.search_activity_hot_tagview);
        // A type of 1, read from the arguments in onCreate, hides the hot tag area.
        if(type == 1){
            hotTagLayout.setVisibility(View.GONE);
        }
        searchingLayout = (RelativeLayout) rootView.findViewById(R.id.re_searching);
        noNetLayout = (RelativeLayout)rootView.findViewById(R.id.re_has_no_net);
        ErrorViewUtil.refreshNoNetView(getActivity(),noNetLayout);
        // A tap on the no-network view refreshes it and retries the first page, but only once a
        // keyword exists.
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorViewUtil.refreshNoNetView(getActivity(),noNetLayout);
                if(!TextUtils.isEmpty(keyword)){
                    loadFirstPage(keyword);
                }
            }
        });
        // INVISIBLE keeps the no-data view's space until a search reports no rows.
        noDataLayout.setVisibility(View.INVISIBLE);
    }

    private void bindSearchEvents() {
        //监听搜索动作
        loadSubscription = RxBus.getInstance().toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent searchEvent) {
                        if(searchEvent != null){
                            if(searchEvent.searching){
                                // A searching event whose keyword is null or empty is ignored.
                                if(!TextUtils.isEmpty(searchEvent.keyword)){
                                    keyword = searchEvent.keyword;
                                    source = searchEvent.source;
                                    pendingSearch = true;
                                    ErrorViewUtil.refreshNoNetView(getActivity(),noNetLayout);
                                    if (visibleToUser) {
                                        loadFirstPage(keyword);
                                        pendingSearch = false;
                                    }
                                }
                            }else{
                                // The first non-searching event only clears awaitingFirstResult.
                                // Each later one clears items, shows no-data for the current
                                // keyword and tracks has_result false.
                                if(!awaitingFirstResult){
                                    items.clear();
                                    noDataText.setText(getString(R.string.search_no_data_tip0)
                                            +"“"+keyword+"”"
                                            +getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    trackParams.put("has_result",false);
                                    AnalyticsTracker.getInstance().track(trackParams,"collectSearch");
                                }
                                awaitingFirstResult = false;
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
     * 加载第一页数据
     * @param keyWord 搜索内容
     */
    private void loadFirstPage(final String keyWord){

        // The new search starts from page 1 with the gate open, whatever paging state the previous
        // search left.
        page = 1;
        canLoadMore = true;
        requestParams.put("page",page);
        requestParams.put("keyword",keyWord);
        Map<String,String> map = ParamSigner.sign(requestParams);

        ProgressSubscriber subscriber = new ProgressSubscriber<ArrayList<MyCollectionDynamicSearch>>(getActivity()) {
            // The overlay is shown at start and hidden on completion. Rx ends with either
            // onCompleted or onError, so the error path hides it as well.
            @Override
            public void onStart() {
                searchingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                searchingLayout.setVisibility(View.GONE);
                if(isAdded()){
                    noDataText.setText(getString(R.string.search_no_data_tip0)
                            +"“"+keyWord+"”"
                            +getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);
                }else{
                    noDataText.setText(getString(R.string.search_no_data_tip0)
                            +"“"+keyWord+"”"
                            +getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                trackParams.put("has_result",false);
                AnalyticsTracker.getInstance().track(trackParams,"collectSearch");
            }

            @Override
            public void onNext(ArrayList<MyCollectionDynamicSearch> items) {
                handleResults(items);
            }

            public void handleResults(ArrayList<MyCollectionDynamicSearch> items){
                if(items != null){
                    // An empty list clears items and shows no-data, and a null list changes
                    // nothing. For example, 10 rows set hasMore true and allow scroll paging,
                    // while 3 rows set it false.
                    if(items.size() > 0){//有数据返回
                        hasMore = items.size() >= 10 ;
                        noDataLayout.setVisibility(View.GONE);
                        CollectionSearchDynamicFragment.this.items = items;
                        showResults(CollectionSearchDynamicFragment.this.items);
                        trackParams.put("has_result",true);
                        AnalyticsTracker.getInstance().track(trackParams,"collectSearch");
                    }else{
                        CollectionSearchDynamicFragment.this.items.clear();
                        noDataText.setText(getString(R.string.search_no_data_tip0)
                                +"“"+keyWord+"”"
                                +getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        trackParams.put("has_result",false);
                        AnalyticsTracker.getInstance().track(trackParams,"collectSearch");
                    }
                }
            }
        };
        MyApp.mainApiClient.getApi()
                .searchCollectionDynamic(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 显示结果
     */
    private void showResults(List<MyCollectionDynamicSearch> items) {
        // A new layout manager and adapter are set on every first page, so earlier rows are
        // replaced rather than kept.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CollectionSearchDynamicAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setDynamics(items);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                // This is the last row's index; with 10 rows it is 9, and paging waits until
                // position 9 is the last visible one.
                int adapterItemCount = recyclerView.getAdapter().getItemCount() - 1;
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // getChildCount is the number of rows attached on screen, so an empty list cannot
                // trigger paging.
                int itemCount = recyclerView.getChildCount();
                //如果屏幕上的item数量大于0，而且已经滚动到底部，则加载更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE&&
                        lastVisibleItem == adapterItemCount &&
                        itemCount > 0 && hasMore) {
                    if (canLoadMore) {
                        // Closed before the request and reopened when the next page returns data
                        // or fails.
                        canLoadMore = false;
                        // page goes up before the request. The first scroll to the bottom after
                        // page 1 asks for page 2.
                        ++page;
                        ErrorViewUtil.refreshNoNetView(getActivity(),noNetLayout);
                        loadNextPage();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage(){
        // Only the page number changes, and the keyword from the last loadFirstPage is sent again.
        requestParams.put("page",page);
        Map<String, String> map = ParamSigner.sign(requestParams);

        ProgressSubscriber subscriber = new ProgressSubscriber<ArrayList<MyCollectionDynamicSearch>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyCollectionDynamicSearch> items) {
                handleResults(items);
            }

            public void handleResults(ArrayList<MyCollectionDynamicSearch> items){
                if(items != null){
                    // Rows are appended and the gate reopens; 10 rows keep hasMore true, fewer set
                    // it false. An empty page leaves canLoadMore false until the next
                    // loadFirstPage.
                    if(items.size() > 0){//有数据返回
                        canLoadMore = true;
                        hasMore = items.size() < 10 ? false : true;
                        adapter.appendDynamics(items);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failed page is asked for again at the next scroll to the bottom.
                --page;
                canLoadMore = true;
            }
        };
        MyApp.mainApiClient.getApi()
                .searchCollectionDynamic(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 把标签点击事件转发给Activity
     */
    public void forwardTagClick(String keyword,int viewPagerIndex){
        // listener is null between onDetach and the next onAttach, and forwards in that window do
        // nothing.
        if(listener != null){
            listener.onTagSelected(keyword, viewPagerIndex);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            // A host that does not implement the listener gets a RuntimeException on attach.
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus subscription outlives detach and view recreation and ends only here, so search
        // events reach the fragment until it is destroyed.
        loadSubscription.unsubscribe();
    }

    /**
     * The host activity implements this, as onAttach requires. onTagSelected receives the keyword
     * and index passed to forwardTagClick.
     */
    public interface OnFragmentInteractionListener {
        //标签选中了。
        public void onTagSelected(String keyword,int viewPagerIndex);
    }
}
