/*
 * Shows a page-by-page list of results for a keyword, fetched with the searchCollectionContent
 * request and driven by SearchEvent posts on the shared RxBus. A search event stores the keyword.
 * It then runs loadFirstPage at once if the fragment is visible, or marks the search pending so
 * onVisibilityChanged runs it later. loadFirstPage resets paging and hands the rows to
 * showResults, whose scroll listener calls loadNextPage when the last row is reached while hasMore
 * and canLoadMore both hold. Each first-page outcome and each later no-data event is reported
 * through AnalyticsTracker using trackParams.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CollectionSearchContentAdapter;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.MyCollectionContentSearch;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.ErrorViewUtil;

import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.android.tag.OnTagClickListener;
import com.android.tag.Tag;
import com.android.tag.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Any host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class CollectionSearchContentFragment extends SearchViewPagerFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Activity activity;
    private OnFragmentInteractionListener listener;
    private Subscription loadSubscription;
    /**
     * keyword holds the last non-empty search text and is reused by the no-network retry and by
     * onVisibilityChanged. source is only copied into trackParams.
     */
    private String keyword, source = "";
    private String extraParam;

    private List<MyCollectionContentSearch> items = new ArrayList<>();
    private CollectionSearchContentAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout searchingLayout;
    private RelativeLayout noDataLayout, noNetLayout;
    /**
     * One map is reused by every request. listrow is put once by resetState, and page and keyword
     * are overwritten before each call to ParamSigner.sign.
     */
    private HashMap requestParams = new HashMap();
    private TextView noDataText;
    private LinearLayout hotTagLayout;
    private TagView hotTagView;

    /**
     * The page number sent with each request starts at 1. loadFirstPage sets it back to 1, the
     * scroll listener raises it before loadNextPage, and a failed next page lowers it again.
     */
    private int page = 1;
    /**
     * True when the latest page held at least 10 rows, the listrow size, so another page may
     * exist; the scroll listener checks it before paging.
     */
    private boolean hasMore = false;
    /**
     * Starts true, so the first non-searching event only clears it; each later one shows the
     * no-data view.
     */
    private boolean awaitingFirstResult = true;
    /**
     * Gate so only one next-page request runs at a time. It is reopened when a next page
     * comes back non-empty or fails and when a new first-page search starts.
     */
    private boolean canLoadMore = true;
    private int type = 0;
    /**
     * Mirrors the last value passed to onVisibilityChanged. A search event starts a request at
     * once only while this is true.
     */
    boolean visibleToUser = false;
    /**
     * Set by every accepted search event and cleared once loadFirstPage has been called for it,
     * either at once or at the next change to visible.
     */
    private boolean pendingSearch = false;

    /**
     * type is fixed in onCreateView, keyword and source come from search events, and has_result is
     * set by each first-page outcome or no-data event.
     */
    private HashMap trackParams;

    public CollectionSearchContentFragment() {}

    /**
     * @param type 启动标识
     * @return 返回一个新的Fragment
     */
    public static CollectionSearchContentFragment newInstance(int type, String param) {
        // The arguments go into a Bundle so onCreate can read them back, also when the framework
        // recreates the fragment through the empty constructor.
        CollectionSearchContentFragment fragment = new CollectionSearchContentFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A type of 1 makes initViews hide the hot tag area. Without arguments, type stays 0 and
        // extraParam stays null.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and reused on later calls, while views are looked up
        // and listeners set again each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_collection_search_content,
                    container, false);
        }

        trackParams = new HashMap();
        trackParams.put("type", "content");

        initViews(rootView);
        // The old bus subscription is dropped before bindSearchEvents so that one search event
        // starts only one request from this fragment.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        bindSearchEvents();
        resetState();
        return rootView;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        visibleToUser = visible;

        // A search that arrived while the fragment was hidden runs now, and pendingSearch is
        // cleared so it runs only once.
        if (visible && pendingSearch) {
            loadFirstPage(keyword);
            pendingSearch = false;
        }
    }

    private void resetState() {
        // This sets the page size asked of the server. The hasMore checks compare against the same
        // 10.
        requestParams.put("listrow", "10");
    }

    private void initViews(View rootView) {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_search_content);
        noDataLayout = (RelativeLayout) rootView.findViewById(R.id.re_no_data);
        noDataText = (TextView) rootView.findViewById(R.id.iv_no_data_tip1);
        hotTagLayout = (LinearLayout) rootView.findViewById(R.id.search_nodata_hottag);
        hotTagView = (TagView) rootView.findViewById(R.id.search_activity_hot_tagview);
        if (type == 1) {
            hotTagLayout.setVisibility(View.GONE);
        }
        searchingLayout = (RelativeLayout) rootView.findViewById(R.id.re_searching);
        noNetLayout = (RelativeLayout) rootView.findViewById(R.id.re_has_no_net);
        ErrorViewUtil.refreshNoNetView(getActivity(), noNetLayout);
        // Tapping the no-network view refreshes it and repeats the first-page request, but only
        // after a keyword has been searched.
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorViewUtil.refreshNoNetView(getActivity(), noNetLayout);
                if(!TextUtils.isEmpty(keyword)){
                    loadFirstPage(keyword);
                }
            }
        });
        // INVISIBLE keeps the no-data view's space until a search reports no rows.
        noDataLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setHotList(ArrayList<KandV> list) {
        super.setHotList(list);
        // A null or empty list hides the tag area and returns before any tags are added.
        if (list == null || list.size() == 0) {
            hotTagLayout.setVisibility(View.GONE);
            return;
        }
        hotTagLayout.setVisibility(View.VISIBLE);
        Tag tag;

        // Each KandV becomes a non-deletable tag that shows its name and keeps its id.
        for (KandV name : list) {
            tag = new Tag(name.getName());
            tag.id = name.getId();
            tag.isDeletable = false;
            tag.layoutBorderSize = 1.0f;
            tag.layoutColorPress = Color.parseColor("#ece4d5");
            tag.selected = false;
            tag.tagTextColor = Color.parseColor("#525252");
            tag.layoutColor = Color.parseColor("#ffffff");
            tag.layoutBorderColor = Color.parseColor("#cccccc");
            tag.tagTextSize = 14;
            tag.radius = 4;
            hotTagView.addTag(tag);
        }
        hotTagView.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(int position, Tag tag) {
                // If anything here throws, the search event and the forward are both skipped
                // silently. With no focused view there is no keyboard to hide and the search
                // still goes ahead.
                try {
                    if (getActivity().getCurrentFocus() != null)
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getActivity()
                                                .getCurrentFocus()
                                                .getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    // The posted event also reaches this fragment through bindSearchEvents, so the
                    // tag text is searched here as well as in any other subscriber.
                    RxBus.getInstance().post(new SearchEvent(true, tag.text));

                    // Passes the tag text and index 5 to the host. It does nothing when no
                    // listener is attached.
                    forwardTagClick(tag.text, 5);
                } catch (Exception e) {

                }
            }
        });
    }

    private void bindSearchEvents() {
        //监听搜索动作
        loadSubscription = RxBus.getInstance().toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent searchEvent) {
                        if (searchEvent != null) {
                            if (searchEvent.searching) {
                                // A searching event with a null or empty keyword is ignored and
                                // leaves the previous keyword in place.
                                if (!TextUtils.isEmpty(searchEvent.keyword)) {
                                    keyword = searchEvent.keyword;
                                    source = searchEvent.source;
                                    trackParams.put("keyword", keyword);
                                    trackParams.put("source", source);
                                    pendingSearch = true;
                                    ErrorViewUtil.refreshNoNetView(getActivity(),noNetLayout);
                                    if (visibleToUser) {
                                        loadFirstPage(keyword);
                                        pendingSearch = false;
                                    }
                                }
                            } else {
                                // The first non-searching event only clears awaitingFirstResult.
                                // For example, the second such event clears items, shows the
                                // no-data text for the current keyword and tracks has_result
                                // false.
                                if(!awaitingFirstResult){
                                    items.clear();
                                    noDataText.setText(getString(R.string.search_no_data_tip0)
                                            + "“" + keyword + "”"
                                            + getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    trackParams.put("has_result", false);
                                    AnalyticsTracker.getInstance().track(trackParams, "collectSearch");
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
     *
     * @param keyWord 搜索内容
     */
    private void loadFirstPage(final String keyWord) {

        // A new search resets page to 1 and reopens canLoadMore, so a next-page gate left closed
        // by an earlier search does not block paging in this one.
        page = 1;
        canLoadMore = true;
        requestParams.put("page", page);
        requestParams.put("keyword", keyWord);
        // At this point requestParams holds listrow 10, page 1 and the new keyword.
        Map<String, String> map = ParamSigner.sign(requestParams);
        ProgressSubscriber subscriber = new ProgressSubscriber<ArrayList<MyCollectionContentSearch>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyCollectionContentSearch> items) {
                handleResults(items);
            }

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
                // The no-data text is set only while the fragment is attached, because getString
                // needs an attached fragment. The failure is tracked either way.
                if (isAdded()) {
                    noDataText.setText(getString(R.string.search_no_data_tip0)
                            + "“" + keyWord + "”"
                            + getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                trackParams.put("has_result", false);
                AnalyticsTracker.getInstance().track(trackParams, "collectSearch");
            }

            public void handleResults(ArrayList<MyCollectionContentSearch> items) {
                // A null list changes nothing. An empty list clears items and shows no-data. A
                // non-empty one replaces the items field and rebuilds the list; for example, 10
                // rows set hasMore true and 4 rows set it false, which stops scroll paging.
                if (items != null) {
                    if (items != null && items.size() > 0) {//有数据返回
                        hasMore = items.size() >= 10;
                        noDataLayout.setVisibility(View.GONE);
                        CollectionSearchContentFragment.this.items = items;
                        showResults(CollectionSearchContentFragment.this.items);
                        trackParams.put("has_result", true);
                        AnalyticsTracker.getInstance().track(trackParams, "collectSearch");
                    } else {
                        CollectionSearchContentFragment.this.items.clear();
                        noDataText.setText(getString(R.string.search_no_data_tip0)
                                + "“" + keyWord + "”"
                                + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        trackParams.put("has_result", false);
                        AnalyticsTracker.getInstance().track(trackParams, "collectSearch");
                    }
                }
            }

        };
        MyApp.mainApiClient.getApi()
                .searchCollectionContent(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(this.bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 显示结果
     */
    private void showResults(List<MyCollectionContentSearch> items) {
        // Each call sets a new layout manager and adapter, so a new first page replaces the shown
        // rows instead of adding to them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CollectionSearchContentAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager)
                        recyclerView.getLayoutManager();
                // This is the index of the last adapter row. For example, 10 rows give 9, so
                // paging starts only when row 9 is the last visible one.
                int adapterItemCount = recyclerView.getAdapter().getItemCount() - 1;
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // getChildCount counts the rows attached on screen, so an empty list never starts
                // paging.
                int itemCount = recyclerView.getChildCount();
                //如果屏幕上的item数量大于0，而且已经滚动到底部，则加载更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem == adapterItemCount &&
                        itemCount > 0 && hasMore) {
                    if (canLoadMore) {
                        // Closed before the request and reopened in loadNextPage on non-empty data
                        // or an error.
                        canLoadMore = false;
                        // page is raised before the request. After the first page, page becomes 2
                        // and loadNextPage sends 2.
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
    private void loadNextPage() {
        // Only page changes here, while keyword and listrow stay as the last loadFirstPage left
        // them.
        requestParams.put("page", page);
        Map<String, String> map = ParamSigner.sign(requestParams);
        ProgressSubscriber subscriber = new ProgressSubscriber<ArrayList<MyCollectionContentSearch>>(getActivity()) {
            @Override
            public void onNext(ArrayList<MyCollectionContentSearch> items) {
                handleResults(items);
            }

            public void handleResults(ArrayList<MyCollectionContentSearch> items) {
                if (items != null) {
                    // A non-empty page reopens the gate and appends its rows; for example, 10 rows
                    // keep hasMore true and 6 rows set it false. An empty page changes neither
                    // flag, so canLoadMore stays false until the next loadFirstPage.
                    if (items != null && items.size() > 0) {//有数据返回
                        canLoadMore = true;
                        hasMore = items.size() < 10 ? false : true;
                        adapter.appendItems(items);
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
                .searchCollectionContent(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // Attaching to a context that does not implement the listener throws a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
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
        // The RxBus subscription ends on detach, so search events stop reaching this fragment once
        // it leaves its activity.
        loadSubscription.unsubscribe();
    }

    /**
     * 把标签点击事件转发给Activity
     */
    public void forwardTagClick(String keyword, int viewPagerIndex) {
        // listener is null from onDetach until the next onAttach, and any tag forward in that
        // window is dropped.
        if (listener != null) {
            listener.onTagSelected(keyword, viewPagerIndex);
        }
    }

    /**
     * The host activity implements this, as onAttach requires. onTagSelected receives the tag text
     * and the index given to forwardTagClick.
     */
    public interface OnFragmentInteractionListener {
        //标签选中了。
        public void onTagSelected(String keyword, int viewPagerIndex);
    }
}
