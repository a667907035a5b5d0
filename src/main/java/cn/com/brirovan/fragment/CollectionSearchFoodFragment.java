/*
 * Shows a paged search over the user's collected foods. It listens on RxBus for SearchEvent, and
 * each search event with a keyword starts a signed request through the main API client. The first
 * page goes into a RecyclerView, and scrolling to the bottom fetches and appends later pages.
 * keyword, page, hasMore and canLoadMore are shared by searchFood, the scroll listener and
 * loadNextPage. While the page is not visible, a search is held in pendingSearch and runs from
 * onVisibilityChanged. Hot tags, when supplied, post their own search event on tap. Each outcome
 * is reported to AnalyticsTracker.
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
import cn.com.brirovan.adapter.CollectionSearchFoodAdapter;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.MyCollectionFoodSearch;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.ErrorViewUtil;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tag.TagView;
import com.android.tag.OnTagClickListener;
import com.android.tag.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * Activities that contain this fragment must implement the
 * {@link CollectionSearchFoodFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link CollectionSearchFoodFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CollectionSearchFoodFragment extends SearchViewPagerFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * RxBus subscription for SearchEvent; replaced in subscribeSearchEvent and unsubscribed in
     * onDetach.
     */
    private Subscription subscription;
    private CollectionSearchFoodAdapter adapter;
    /**
     * Holds the first page last shown; replaced by the server list on a non-empty result and
     * cleared on an empty one.
     */
    private ArrayList<MyCollectionFoodSearch> results = new ArrayList<>();
    private RecyclerView worksRecyclerView;
    /**
     * 过滤参数列表
     */
    private HashMap requestParams = new HashMap<>();
    /**
     * Recreated on each onCreateView with type=food; keyword and has_result are added as searches
     * run.
     */
    private HashMap analyticsParams;

    /**
     * True when the last page held at least 10 items, the same count sent as listrow.
     */
    private boolean hasMore = false;
    /**
     * 1-based page number; reset to 1 by searchFood and advanced by the scroll listener.
     */
    private int page = 1;
    private RelativeLayout noDataLayout;
    private RelativeLayout searchingLayout;
    private RelativeLayout noNetLayout;
    private TextView noDataTipView;
    private OnFragmentInteractionListener listener;
    private String keyword;
    private String keywordId;
    /**
     * The first non-search event is skipped; each later one clears the results and shows the
     * no-data tip.
     */
    private boolean firstSearch = true;
    /**
     * To prevent duplicated search
     */
    private boolean canLoadMore = true;
    /**
     * Mirrors the visibility passed to onVisibilityChanged; a search event runs at once only while
     * this is true.
     */
    boolean isVisible = false;
    /**
     * 当前页不可见时，记录“有关键字的搜索事件没执行”
     */
    private boolean pendingSearch = false;
    /**
     * Taken from ARG_PARAM1; the value 1 hides the hot tag layout in initViews.
     */
    private int sourceType = 0;
    private String extraParam;
    private Activity activity;
    private LinearLayout hotTagLayout;
    private TagView hotTagView;

    public CollectionSearchFoodFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CollectionSearchFoodFragment.
     */
    public static CollectionSearchFoodFragment newInstance(int param1, String param2) {
        // param1 is read back as sourceType and param2 as extraParam in onCreate.
        CollectionSearchFoodFragment fragment = new CollectionSearchFoodFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, sourceType stays 0 and extraParam null.
        if (getArguments() != null) {
            sourceType = getArguments().getInt(ARG_PARAM1);
            extraParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An already inflated rootView is reused, but views are looked up again and the analytics
        // map is rebuilt on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_collection_search_food, container, false);
        }
        analyticsParams = new HashMap();
        analyticsParams.put("type", "food");
        initViews(rootView);
        // subscribeSearchEvent drops any earlier subscription first, so a repeated onCreateView
        // does not leave two listeners on the bus.
        subscribeSearchEvent();
        resetState();
        return rootView;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // Runs the held search with the latest keyword, because each search event overwrites
        // keyword before setting pendingSearch.
        if (isVisibleToUser && pendingSearch) {
            searchFood(keyword);
            pendingSearch = false;
        }
    }


    private void resetState() {
        requestParams.put("listrow", "10");
    }

    private void initViews(View views) {
        /** 1. 初始化布局*/
        noDataLayout = views.findViewById(R.id.re_no_data);
        noDataTipView = views.findViewById(R.id.iv_no_data_tip1);
        hotTagLayout = views.findViewById(R.id.search_nodata_hottag);
        hotTagView = views.findViewById(R.id.search_activity_hot_tagview);
        if (sourceType == 1) {
            hotTagLayout.setVisibility(View.GONE);
        }
        worksRecyclerView = views.findViewById(R.id.recyclerview_search_works);
        searchingLayout = views.findViewById(R.id.re_searching);
        noNetLayout = views.findViewById(R.id.re_has_no_net);
        ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap re-checks the network and retries the current keyword; before any keyword
                // has arrived, it only re-checks.
                ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                if (!TextUtils.isEmpty(keyword)) {
                    searchFood(keyword);
                }
            }
        });
        // INVISIBLE rather than GONE, so the layout keeps its space until a result decides.
        noDataLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public void setHotList(ArrayList<KandV> hotList) {
        super.setHotList(hotList);
        // A null or empty list hides the layout; otherwise one non-deletable tag per entry is
        // added, styled with fixed colours and sizes.
        if (hotList != null && hotList.size() != 0) {
            hotTagLayout.setVisibility(View.VISIBLE);
            for (KandV kv : hotList) {
                Tag tag = new Tag(kv.getName());
                tag.id = kv.getId();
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
                    // Any failure is swallowed, and then neither the search event nor the keyword
                    // callback is sent for that tap. With no focused view there is no keyboard to
                    // hide and the search still goes ahead.
                    try {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getActivity().getCurrentFocus() != null)
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // This fragment's own bus subscription also receives the event and runs
                        // searchFood; the activity is then told of the keyword with type 5.
                        RxBus.getInstance().post(new SearchEvent(true, tag.text));
                        notifyKeywordSelected(tag.text, 5);
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            hotTagLayout.setVisibility(View.GONE);
        }
    }

    private void subscribeSearchEvent() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = RxBus.getInstance().toObservable(SearchEvent.class).subscribe(new RxBusSubscriber<SearchEvent>() {
            @Override
            public void onEvent(SearchEvent event) {
                // A search event with an empty keyword is ignored. pendingSearch is set first and
                // cleared only if the search ran here because the page is visible.
                if (event != null) {
                    if (event.isSearch) {
                        if (!TextUtils.isEmpty(event.keyword)) {
                            keyword = event.keyword;
                            keywordId = event.keywordId;
                            analyticsParams.put("keyword", keyword);
                            ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                            pendingSearch = true;
                            if (isVisible) {
                                searchFood(event.keyword);
                                pendingSearch = false;
                            }
                        }
                    } else {
                        // A non-search event shows the no-data tip for the current keyword and
                        // tracks a "search" event with has_result false.
                        if (!firstSearch) {
                            results.clear();
                            noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                            noDataLayout.setVisibility(View.VISIBLE);
                            analyticsParams.put("has_result", false);
                            AnalyticsTracker.getInstance().track(analyticsParams, "search");
                        }
                        firstSearch = false;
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
     * page and canLoadMore are reset even for an empty keyword, which sends no request.
     */
    private void searchFood(final String keyword) {
        page = 1;
        canLoadMore = true;
        if (!TextUtils.isEmpty(keyword)) {
            requestParams.put("page", page);
            requestParams.put("keyword", keyword);
            // Signed after page and keyword are put, so both are part of the signed parameters.
            Map<String, String> params = ParamSigner.sign(requestParams);
            ProgressSubscriber searchSubscriber = new ProgressSubscriber(getActivity()) {
                @Override
                public void onNext(Object results) {
                    handleResults((ArrayList<MyCollectionFoodSearch>) results);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The searching layout shows from onStart and is hidden in onCompleted or
                    // onError.
                    searchingLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCompleted() {
                    searchingLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    // getString needs the fragment to be attached, so the UI is updated only while
                    // added; the analytics event is sent either way.
                    if (isAdded()) {
                        noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                        noDataLayout.setVisibility(View.VISIBLE);
                        searchingLayout.setVisibility(View.GONE);
                    }
                    analyticsParams.put("has_result", false);

                    AnalyticsTracker.getInstance().track(analyticsParams, "search");
                }

                public void handleResults(ArrayList<MyCollectionFoodSearch> result) {
                    if (result != null) {
                        // A non-empty page sets hasMore from its size: 10 items give true and 7
                        // give false. A null result changes nothing.
                        if (result.size() > 0 && result != null) {
                            hasMore = result.size() >= 10;
                            noDataLayout.setVisibility(View.GONE);
                            // Replaces the list field, and showResults builds a new adapter around
                            // it.
                            results = result;

                            showResults(results);
                            analyticsParams.put("has_result", true);
                            AnalyticsTracker.getInstance().track(analyticsParams, "collectSearch");
                        } else {
                            // An empty first page clears the list and shows the no-data tip with
                            // the keyword in quotes.
                            results.clear();
                            noDataTipView.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                            noDataLayout.setVisibility(View.VISIBLE);
                            analyticsParams.put("has_result", false);

                            AnalyticsTracker.getInstance().track(analyticsParams, "collectSearch");
                        }
                    }
                }
            };
            // Both the first page and later pages go through the same searchCollectionFoods call
            // with the shared scheduler transformer.
            MyApp.mainApiClient.getApi().searchCollectionFoods(params).compose(RxSchedulers.applySchedulers()).subscribe(searchSubscriber);


        }
    }

    /**
     * Each first page gets a fresh layout manager and adapter, and another scroll listener is
     * added. Because of the canLoadMore check, only the first listener that sees the bottom starts
     * a load.
     */
    private void showResults(List<MyCollectionFoodSearch> results) {
        RecyclerView worksRecyclerView = this.worksRecyclerView;
        worksRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new CollectionSearchFoodAdapter(getActivity());
        worksRecyclerView.setAdapter(adapter);
        adapter.setFoods(results);
        worksRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling stops, the last visible position is the last
                // adapter item, and at least one child is laid out. For example, with 10 items the
                // condition needs position 9.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                // 当滑到底部时自动加载
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int loadedPos = recyclerView.getChildCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == totalItemCount - 1 && loadedPos > 0) {
                    if (hasMore && canLoadMore) {
                        // Cleared before the request so repeated idle events cannot fetch the same
                        // page twice; a non-empty or failed next page sets it back to true.
                        canLoadMore = false;
                        // The page number goes up before the request and is lowered again if the
                        // request fails; if it returns nothing, canLoadMore stays false, so further
                        // pages stop until the next search resets page to 1.
                        page++;
                        ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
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
     * Only page is updated here; keyword and listrow come from the last searchFood call.
     */
    private void loadNextPage() {
        requestParams.put("page", page);
        Map<String, String> params = ParamSigner.sign(requestParams);
        ProgressSubscriber searchSubscriber = new ProgressSubscriber(getActivity()) {
            @Override
            public void onNext(Object result) {
                handleResults((ArrayList<MyCollectionFoodSearch>) result);

            }

            public void handleResults(ArrayList<MyCollectionFoodSearch> result) {
                if (result != null) {
                    // A non-empty page is appended, turns loading back on and recomputes hasMore
                    // with the same 10-item rule.
                    if (result != null && result.size() > 0) {
                        canLoadMore = true;
                        hasMore = result.size() >= 10;
                        adapter.appendFoods(result);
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
        MyApp.mainApiClient.getApi().searchCollectionFoods(params).compose(RxSchedulers.applySchedulers()).subscribe(searchSubscriber);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching throws a
        // RuntimeException.
        activity = (Activity) context;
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
        // Stops bus events once the fragment is detached; the subscription is created again in the
        // next onCreateView.
        subscription.unsubscribe();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * 用户在大家都在搜中选择了关键字
         */
        void onKeywordSelected(String keyword, int type);
    }

    /**
     * Does nothing while detached, because onDetach clears the listener.
     */
    public void notifyKeywordSelected(String keyword, int type) {
        if (listener != null) {
            listener.onKeywordSelected(keyword, type);
        }
    }
}
