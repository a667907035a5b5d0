/*
 * Runs content searches driven by SearchEvent messages on the RxBus and shows the results in a
 * paged RecyclerView, along with a no-data panel, a searching panel, a no-network panel and
 * hot-search tags. onCreateView wires the views and the bus subscription. A search event stores
 * the keyword and either searches at once or, while the page is not visible, waits until
 * onVisibilityChanged reports it visible. search resets paging to page 1 and builds a fresh
 * adapter through showResults, whose scroll listener calls loadMore for later pages. The shared
 * params map carries uid, listrow, type, p and keyword across these requests, while page, hasMore
 * and canLoadMore together decide whether another page may be requested.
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
import cn.com.brirovan.adapter.SearchNewContentAdapter;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.search.SearchAllNews;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ErrorViewUtil;

import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.android.tag.OnTagClickListener;
import com.android.tag.Tag;
import com.android.tag.TagView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class NewSearchContentFragment extends SearchViewPagerFragment {

    private RecyclerView recyclerView;
    private SearchNewContentAdapter adapter;
    private RelativeLayout noDataLayout;
    private TextView noDataTip;
    private LinearLayout hotTagContainer;
    private TagView hotTagView;
    private RelativeLayout searchingLayout, noNetLayout;
    /**
     * Current result rows; the first page of each search replaces them, and they are cleared when
     * a search or a non-search event reports no results.
     */
    private List<PersonInfoBean.PersonalRelation> relations = new ArrayList<>();
    private Subscription subscription;
    private String keyword;
    /**
     * Request parameters reused by every search and page load: resetState fills uid, listrow and
     * type, search sets p and keyword, and loadMore updates p. It is a raw map, so p is stored as
     * an Integer while the other values are strings.
     */
    private HashMap params = new HashMap();
    /**
     * Page number sent as p; search sets it to 1, each scroll to the end adds 1 before loadMore,
     * and a failed loadMore takes it back.
     */
    private int page = 1;
    /**
     * True when the last page returned at least 10 rows, matching listrow, so another page may
     * exist; for example 10 rows give true and 7 rows give false.
     */
    private boolean hasMore = false;
    private OnFragmentInteractionListener listener;
    /**
     * Stays true until the first non-search SearchEvent arrives; that first event only clears the
     * flag, while later ones show the no-data panel and send a no-result analytics record.
     */
    private boolean firstSearch = true;
    private Activity activity;
    private boolean canLoadMore = true;
    private String source = "";
    /**
     * visible mirrors the last onVisibilityChanged value; mPendingSearch marks a keyword that
     * arrived while the page was not visible, so its search runs when the page next becomes
     * visible.
     */
    boolean visible = false;
    private boolean mPendingSearch = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view rebuilds, but views are looked up and the bus is subscribed
        // again every time, after the previous subscription is dropped. onDetach unsubscribes the
        // last subscription.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_content_layout, container, false);
        }
        initViews(rootView);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscribeEvents();
        // Runs on every view creation, refilling uid, listrow and type in params before any search
        // can use them.
        resetState();

        return rootView;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Records visibility for the bus handler and, on becoming visible, runs a search that
        // arrived while hidden; clearing mPendingSearch afterwards keeps that search from running
        // a second time.
        this.visible = visible;
        if (visible && mPendingSearch) {
            search(keyword);
            mPendingSearch = false;
        }
    }

    private void resetState() {
        // An empty uid is sent as "0". MyApp.userInfo itself is read without a null check, so a
        // user object must exist when the view is created.
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        params.put("uid", uid);
        params.put("listrow", "10");
        params.put("type", "content");
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_search_content);
        noDataLayout = (RelativeLayout) view.findViewById(R.id.re_no_data);
        noDataTip = (TextView) view.findViewById(R.id.iv_no_data_tip1);
        hotTagContainer = (LinearLayout) view.findViewById(R.id.search_nodata_hottag);
        hotTagView = (TagView) view.findViewById(R.id.search_activity_hot_tagview);
        searchingLayout = view.findViewById(R.id.re_searching);
        noNetLayout = view.findViewById(R.id.re_has_no_net);
        // Checks the network once when the views are built; tapping the no-network panel checks
        // again and, if a keyword has already been received, repeats that search.
        ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The no-data panel starts invisible but keeps its space; later search outcomes switch it
        // to VISIBLE or GONE.
        noDataLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setHotList(ArrayList<KandV> list) {
        super.setHotList(list);
        // A null or empty list hides the whole hot-tag area; otherwise each entry becomes one
        // non-deletable tag that carries its name as text and its id.
        if (list == null || list.size() == 0) {
            hotTagContainer.setVisibility(View.GONE);
        } else {
            hotTagContainer.setVisibility(View.VISIBLE);
            for (KandV kv : list) {
                Tag tag = new Tag(kv.getName());
                tag.id = kv.getId();
                tag.isDeletable = false;
                tag.layoutBorderSize = 1;
                tag.layoutColor = Color.parseColor("#ece4d5");
                tag.selected = false;
                tag.tagTextColor = Color.parseColor("#525252");
                tag.layoutColorPress = Color.parseColor("#ffffff");
                tag.layoutBorderColor = Color.parseColor("#cccccc");
                tag.tagTextSize = 14;
                tag.radius = 4;
                hotTagView.addTag(tag);
            }

            // Any exception in the handler, such as getActivity() returning null once the fragment
            // is detached, is swallowed, so the tap then has no further effect.
            hotTagView.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(int position, Tag tag) {
                    // getCurrentFocus() can be null; then there is no keyboard to hide and the
                    // event is still posted and the search started.
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getActivity().getCurrentFocus() != null)
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Posting with isSearch true sends the tag text through this fragment's
                        // own bus subscription, like any other search; searchKeyword then reports
                        // the same keyword to the host with source 5.
                        RxBus.getInstance().post(new SearchEvent(true, tag.text, "热搜"));
                        searchKeyword(tag.text, 5);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }


    private void subscribeEvents() {
        // An event with isSearch true and a non-empty keyword starts or defers a search; an event
        // with isSearch false counts as a no-result report for the current keyword. Null events,
        // and search events with an empty keyword, are ignored.
        subscription = RxBus.getInstance().toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent searchEvent) {
                        if (searchEvent != null) {
                            if (searchEvent.isSearch) {
                                // 搜索
                                if (!TextUtils.isEmpty(searchEvent.keyword)) {
                                    keyword = searchEvent.keyword;
                                    // The pending flag is set first and cleared only when the
                                    // search runs immediately, so a hidden page picks the search
                                    // up later in onVisibilityChanged.
                                    mPendingSearch = true;
                                    ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                                    if (NewSearchContentFragment.this.visible) {
                                        search(keyword);
                                        mPendingSearch = false;
                                    }
                                }
                            } else {
                                if (!firstSearch) {
                                    relations.clear();
                                    noDataTip.setText(getString(R.string.search_no_data_tip0) +
                                            "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    HashMap map = new HashMap();
                                    map.put("keyword", keyword);
                                    map.put("has_result", false);
                                    map.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                                    map.put("type", "content");
                                    map.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                                    map.put("source", TextUtils.isEmpty(source) ? "" : source);
                                    AnalyticsTracker.getInstance().track(map, "search");
                                }
                                firstSearch = false;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                });
    }

    private void search(final String keyword) {
        // Every new search starts over at page 1 and reopens paging, even if an earlier keyword
        // had run out of pages.
        page = 1;
        canLoadMore = true;
        params.put("p", page);
        params.put("keyword", keyword);
        // The signed copy of params is what this first-page request sends.
        Map<String, String> signedParams = ParamSigner.sign(params);
        ProgressSubscriber<SearchAllNews> subscriber = new ProgressSubscriber<SearchAllNews>(getActivity()) {

            @Override
            public void onNext(SearchAllNews searchAllNews) {
                showResults(searchAllNews);
            }

            @Override
            public void onStart() {
                // The searching panel shows when the request starts and hides on completion, or in
                // onError while the fragment is still added.
                searchingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                searchingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // isAdded guards the view and getString calls once the fragment is detached; the
                // analytics record below is sent either way.
                if (isAdded()) {
                    searchingLayout.setVisibility(View.GONE);
                    noDataTip.setText(getString(R.string.search_no_data_tip0) +
                            "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                HashMap map = new HashMap();
                map.put("keyword", keyword);
                map.put("has_result", false);
                map.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                map.put("type", "content");
                map.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                map.put("source", TextUtils.isEmpty(source) ? "" : source);
                AnalyticsTracker.getInstance().track(map, "search");
            }

            public void showResults(SearchAllNews searchAllNews) {
                // A null response leaves the screen unchanged. A non-empty list replaces relations
                // and rebuilds the list, while an empty or missing list clears relations and shows
                // the no-data tip naming the keyword. Both branches send a search analytics record
                // that differs only in has_result.
                if (searchAllNews != null) {
                    if (searchAllNews.getList() != null && searchAllNews.getList().size() > 0) {
                        hasMore = searchAllNews.getList().size() >= 10 ? true : false;
                        noDataLayout.setVisibility(View.GONE);
                        relations = searchAllNews.getList();
                        NewSearchContentFragment.this.showResults(relations, searchAllNews.getKeyword());
                        HashMap map = new HashMap();
                        map.put("keyword", keyword);
                        map.put("has_result", true);
                        map.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                        map.put("type", "content");
                        map.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                        map.put("source", TextUtils.isEmpty(source) ? "" : source);
                        AnalyticsTracker.getInstance().track(map, "search");
                    } else {
                        relations.clear();
                        noDataTip.setText(getString(R.string.search_no_data_tip0) +
                                "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        HashMap map = new HashMap();
                        map.put("keyword", keyword);
                        map.put("has_result", false);
                        map.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                        map.put("type", "content");
                        map.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                        map.put("source", TextUtils.isEmpty(source) ? "" : source);
                        AnalyticsTracker.getInstance().track(map, "search");
                    }
                }
            }
        };

        MyApp.mainApiClient.getApi()
                .searchContent(signedParams)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    private void showResults(List<PersonInfoBean.PersonalRelation> list, List<String> keywords) {
        // Each call installs a new layout manager and a new adapter built with the current
        // keyword, so the rows of an earlier search are replaced rather than merged.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchNewContentAdapter(getActivity(), keyword);
        recyclerView.setAdapter(adapter);
        adapter.setRelations(list);

        // The listener acts when scrolling stops with the last row visible. With 10 rows,
        // lastVisibleItem 9 equals totalItemCount - 1, so page 2 is requested if hasMore and
        // canLoadMore are both true. childCount > 0 keeps an empty list from matching, where the
        // -1 position would equal 0 - 1.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int childCount = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem) == (totalItemCount - 1) && childCount > 0) {
                    if (hasMore && canLoadMore) {
                        // canLoadMore is set false to block repeat requests. A non-empty or failed
                        // page sets it back to true; an empty page stops further paging until the
                        // next search.
                        canLoadMore = false;
                        ++page;
                        ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                        loadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void loadMore() {
        // Only p changes here; keyword, uid, listrow and type stay as the last search set them, so
        // the next page belongs to the same query.
        params.put("p", page);
        ParamSigner.sign(params);
        ProgressSubscriber<SearchAllNews> subscriber = new ProgressSubscriber<SearchAllNews>(getActivity()) {

            @Override
            public void onNext(SearchAllNews searchAllNews) {
                appendResults(searchAllNews);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoing the increment made by the scroll listener lets the next scroll to the
                // end retry the same page.
                --page;
                canLoadMore = true;
            }

            public void appendResults(SearchAllNews searchAllNews) {

                // A non-empty page is appended to the existing adapter and recomputes hasMore, so
                // a page of fewer than 10 rows ends paging even though canLoadMore reopens.
                if (searchAllNews != null && searchAllNews.getList() != null
                        && searchAllNews.getList().size() > 0) {
                    canLoadMore = true;
                    hasMore = searchAllNews.getList().size() >= 10 ? true : false;
                    adapter.addRelations(searchAllNews.getList());
                }
            }
        };

        MyApp.mainApiClient.getApi()
                .searchContent(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; this reference is used for the CacheHelper
        // lookups.
        this.activity = (Activity) context;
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
        // Drops the bus subscription made in onCreateView, so search events stop reaching this
        // fragment once it is detached; this expects onCreateView to have run.
        subscription.unsubscribe();
    }

    /**
     * Forwards a keyword to the host while attached and does nothing after onDetach; a hot-tag
     * click passes 5 as source.
     */
    public void searchKeyword(String keyword, int source) {
        if (listener != null) {
            listener.onSearchKeyword(keyword, source);
        }
    }

    /**
     * Implemented by the host activity, which onAttach requires, to receive keywords picked inside
     * this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onSearchKeyword(String keyword, int source);
    }
}
