/*
 * Shows one combined search result page with a user strip, a works list and a contents list for a
 * keyword that arrives as a SearchEvent on RxBus. The event handler stores the keyword and the
 * event's source, then runs search() at once if the page is visible, or sets pendingSearch so
 * onVisibilityChanged runs it later. search() signs the shared params map and calls the searchAll
 * API. Its subscriber fills each section, hides empty ones, shows the no-data tip when all three
 * are empty, and logs a "search" analytics event. Hot tags, "more" links and some user taps hand a
 * keyword and search type to the host through OnFragmentInteractionListener.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import cn.com.brirovan.adapter.SearchAllUserViewAdapter;
import cn.com.brirovan.adapter.SearchNewContentAdapter;
import cn.com.brirovan.adapter.SearchWorksAdapter2;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.search.SearchAllBean;
import cn.com.brirovan.bean.search.SearchUserBean;
import cn.com.brirovan.bean.search.SearchWorksBean;
import cn.com.brirovan.event.SearchEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.JumpUtil;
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

public class SearchAllFragment extends SearchViewPagerFragment {

    /**
     * Bundle keys used by newInstance to store its two arguments and by onCreate to read them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The host Activity must implement this, or onAttach throws. navigateToSearch forwards to it
     * with type 3 from the user "more" link, 1 from the works link, 2 from the contents link and 5
     * from a hot tag.
     */
    public interface OnFragmentInteractionListener {
        void onSearchRequested(String keyword, int searchType);
    }

    /**
     * Set only by onVisibilityChanged. The SearchEvent handler reads it to decide whether to
     * search now or defer.
     */
    boolean isVisibleToUser = false;
    /**
     * True while a keyword has arrived but not yet been searched because the page was not visible.
     * Cleared once search() is called for it.
     */
    private boolean pendingSearch = false;

    /**
     * The RxBus SearchEvent subscription. onCreateView replaces it and onDetach unsubscribes it.
     */
    private Subscription subscription;
    /**
     * The last non-empty keyword taken from a search event. It is used to retry from the
     * no-network view, to run deferred searches and to build the no-data tip.
     */
    private String keyword;

    private RelativeLayout searchingLayout;
    private RelativeLayout noNetLayout;
    private RelativeLayout noDataLayout;
    private LinearLayout hotTagLayout;
    private TextView noDataTip;
    private TagView hotTagView;


    private RelativeLayout userView;
    private TextView userTitle;
    private RecyclerView searchAllUserList;

    private TextView userMoreView;

    private LinearLayout foodView;

    private TextView foodTitle;
    private RecyclerView foodList;

    private LinearLayout foodMoreView;

    private LinearLayout newsView;
    private TextView newsTitle;
    private RecyclerView newsList;
    private LinearLayout newsMoreView;

    /**
     * Filled in place from each response and shown by userAdapter. The works and contents lists
     * are given straight to their adapters instead.
     */
    private ArrayList<SearchUserBean> users;
    private ArrayList<SearchWorksBean> works;
    private ArrayList<PersonInfoBean.PersonalRelation> relations;
    private ArrayList<String> keywords;

    private SearchAllUserViewAdapter userAdapter;
    private SearchWorksAdapter2 worksAdapter;
    private SearchNewContentAdapter newsAdapter;


    private OnFragmentInteractionListener listener;
    private Activity activity;

    private String mParam1;
    private String mParam2;

    /**
     * Copied from each search event, so it always holds the source of the latest keyword. Every
     * analytics call sends it, with null mapped to "".
     */
    private String source="";

    /**
     * Stores both strings in the argument Bundle so the framework can restore them when it
     * recreates the fragment.
     */
    public static SearchAllFragment newInstance(String param1, String param2) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Inflates the layout, binds views, then seeds the request params before any search can start.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_all, container, false);
        initViews(view);
        initParams();
        // Drops the subscription left by an earlier view of this instance before subscribing
        // again. Without this, both subscriptions would receive each SearchEvent and run the
        // search twice.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscribeSearchEvent();
        return view;
    }

    private void initViews(View view) {

        // 无内容提示
        noDataLayout = (RelativeLayout) view.findViewById(R.id.re_no_data);
        // The no-data view shows one line built as tip0 + “keyword” + tip1. For the keyword
        // "cake", that is tip0 followed by “cake” and then tip1.
        noDataTip = (TextView) view.findViewById(R.id.iv_no_data_tip1);
        hotTagLayout = (LinearLayout) view.findViewById(R.id.search_nodata_hottag);
        hotTagView = (TagView) view.findViewById(R.id.search_activity_hot_tagview);

        // 搜索加载提示
        searchingLayout = (RelativeLayout) view.findViewById(R.id.re_searching);

        // 无网络
        noNetLayout = (RelativeLayout) view.findViewById(R.id.re_has_no_net);
        // Sets the no-network view for the current connection state as soon as the view exists.
        ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
        noNetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                // A tap on the no-network view checks the network again. It retries only when a
                // keyword has already been received, so a tap before any search does nothing
                // beyond the check.
                if(!TextUtils.isEmpty(keyword)){
                    search(keyword);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // INVISIBLE rather than GONE, so the layout keeps its space until a result or error
        // decides what to show.
        noDataLayout.setVisibility(View.INVISIBLE);
        userView = (RelativeLayout) view.findViewById(R.id.search_all_user_view);
        userTitle = (TextView) view.findViewById(R.id.search_all_user_view_title);
        searchAllUserList = (RecyclerView) view.findViewById(R.id.search_all_user_view_list);
        userMoreView = (TextView) view.findViewById(R.id.search_all_user_view_more);
        foodView = (LinearLayout) view.findViewById(R.id.search_all_food_view);
        foodTitle = (TextView) view.findViewById(R.id.search_all_food_view_title);
        foodList = (RecyclerView) view.findViewById(R.id.search_all_food_list);
        foodMoreView = (LinearLayout) view.findViewById(R.id.search_all_food_view_more);
        newsView = (LinearLayout) view.findViewById(R.id.search_all_news_view);
        newsTitle = (TextView) view.findViewById(R.id.search_all_news_title);
        newsList = (RecyclerView) view.findViewById(R.id.search_all_news_view_list);
        newsMoreView = (LinearLayout) view.findViewById(R.id.search_all_news_view_more);


        // Binding the views first is required, because resetState sets listeners and adapters on
        // them.
        resetState();

    }

    /**
     * Creates empty result lists, wires the three "more" links to their search types, and attaches
     * a layout manager and adapter to each RecyclerView.
     */
    private void resetState() {
        users = new ArrayList<>();
        works = new ArrayList<>();
        relations = new ArrayList<>();
        keywords = new ArrayList<>();

        userMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateToSearch("", 3);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The user strip scrolls sideways, unlike the two vertical lists below it.
        searchAllUserList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        userAdapter = new SearchAllUserViewAdapter(users);
        userAdapter.setItemClickListener(new SearchAllUserViewAdapter.OnUserClickListener() {
            @Override
            public void onItemClick(int index) {
                // The bounds check ignores taps on positions beyond the current users list.
                if (index < users.size()) {
                    // Position 9, the tenth card, opens the user search tab with an empty keyword
                    // instead of a profile. For example, with 12 users, index 9 calls
                    // navigateToSearch("", 3) and index 4 opens users.get(4)'s page by uid.
                    if (index == 9) {
                        navigateToSearch("", 3);
                    } else {
                        JumpUtil.openUserPage(users.get(index).getUid() + "", getActivity());
                    }
                }
            }
        });
        searchAllUserList.setAdapter(userAdapter);
        // With nested scrolling off, this list does not take part in nested scrolling with a
        // parent view.
        searchAllUserList.setNestedScrollingEnabled(false);

        foodMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateToSearch("", 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // canScrollVertically returns false, so the works list never scrolls by itself.
        foodList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Built with an empty keyword. The event handler passes the real keyword later through
        // setKeyword.
        worksAdapter = new SearchWorksAdapter2(getActivity(), "");
        foodList.setAdapter(worksAdapter);
        foodList.setNestedScrollingEnabled(false);

        newsMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateToSearch("", 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        newsList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Uses the keyword field as it stands now, which is null before any event. The event
        // handler calls setKeyword on each new keyword.
        newsAdapter = new SearchNewContentAdapter(getActivity(), keyword, true);
        newsList.setAdapter(newsAdapter);
        newsList.setNestedScrollingEnabled(false);


    }

    /**
     * Hides the hot-tag area for a null or empty list. Otherwise it appends one styled tag per
     * entry to hotTagView and sets the tag click handler.
     */
    @Override
    public void setHotList(ArrayList<KandV> hotList) {
        super.setHotList(hotList);
        if(hotList==null || hotList.size()==0){
            hotTagLayout.setVisibility(View.GONE);
        }else{
            hotTagLayout.setVisibility(View.VISIBLE);
            // Each KandV becomes a fixed-style tag that cannot be deleted or selected. Its name is
            // the tag text and its id is carried in tag.id.
            for (KandV kandV : hotList) {
                Tag tag = new Tag(kandV.getName());
                tag.id = kandV.getId();
                tag.isDeletable = false;
                tag.alpha = 1f;
                tag.layoutColor = Color.parseColor("#ece4d5");
                tag.selectable = false;
                tag.tagTextColor = Color.parseColor("#525252");
                tag.layoutColorPress = Color.parseColor("#ffffff");
                tag.layoutBorderColor = Color.parseColor("#cccccc");
                tag.tagTextSize = 14f;
                tag.radius = 4f;
                hotTagView.addTag(tag);
            }
            // The try block wraps keyboard hiding, the event post and the navigation, so an
            // exception in any step stops the later ones without surfacing.
            hotTagView.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onTagClick(int position, Tag tag) {
                    // Any failure here is swallowed. getCurrentFocus() can return null when
                    // nothing has focus; then there is no keyboard to hide and the search still
                    // goes ahead.
                    try {
                        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (getActivity().getCurrentFocus() != null)
                            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        // Posts a search event with the tag text and a fixed source label. Any
                        // SearchEvent subscriber gets it, including this fragment's own, which
                        // stores the keyword and searches if the page is visible.
                        RxBus.getInstance().post(new SearchEvent(true, tag.text, "热搜"));
                        // Type 5 is the search type used for hot-tag picks.
                        navigateToSearch(tag.text, 5);
                    }catch (Exception e){

                    }

                }
            });

        }
    }

    /**
     * Does nothing when no listener is set, which is the case before onAttach and after onDetach.
     */
    public void navigateToSearch(String keyword, int searchType) {
        if (listener != null) {
            listener.onSearchRequested(keyword, searchType);
        }
    }

    /**
     * Keeps the context as an Activity for the CacheHelper reads in analytics code. A host that
     * does not implement OnFragmentInteractionListener fails here with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Clearing the listener turns navigateToSearch into a no-op. Unsubscribing stops search events
     * from reaching views this fragment no longer owns.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        subscription.unsubscribe();
    }

    /**
     * Runs a deferred search once the page becomes visible. For example, if an event for "tea"
     * arrived while hidden, pendingSearch is true, so becoming visible calls search("tea") and
     * clears the flag.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser && pendingSearch) {
            search(keyword);
            pendingSearch = false;
        }
    }

    /**
     * One map shared by every search. initParams writes the fixed entries once per view, and
     * search() overwrites "p" and "keyword" on each call, so the other entries carry over.
     */
    private HashMap params = new HashMap<>();

    private void initParams() {
        String uid = MyApp.userInfo.getUid();
        // A missing user id is sent as "0". For example, a null or "" uid becomes "0", while "57"
        // is sent as is.
        uid = TextUtils.isEmpty(uid) ? "0" : uid;
        params.put("uid", uid);
        params.put("listrow", "100");
        params.put("type", "all");
    }

    /**
     * Reset to 1 by every search, so only the first page is ever requested.
     */
    private int page = 1;
    private boolean isFirstSearch = false;
    private boolean isFirstResult = true;
    private boolean isFirstVisible = true;

    /**
     * Fills page and keyword into the shared params, signs them with ParamSigner, and subscribes a
     * ProgressSubscriber to the searchAll call on the schedulers from RxSchedulers. Results arrive
     * in handleResult, and failures in onError.
     */
    private void search(final String keyword) {
        page = 1;
        params.put("p", page);
        params.put("keyword", keyword);
        // Signing happens after the keyword is set, so the signature covers the final request
        // values.
        Map<String, String> p = ParamSigner.sign(params);
        ProgressSubscriber<SearchAllBean> subscriber = new ProgressSubscriber<SearchAllBean>(getActivity()) {

            @Override
            public void onNext(SearchAllBean data) {
                handleResult(data);
            }

            // The searching overlay shows when the request starts and is hidden by onCompleted or
            // onError, whichever ends it.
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
                super.onError(e);
                // getString needs the fragment to be attached, so the tip is built only when
                // isAdded() is true. The analytics event below is logged either way.
                if (isAdded()) {
                    searchingLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataTip.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                }

                // Records a failed request as a search with no result, using the same fields as
                // the empty-result case.
                HashMap params = new HashMap<>();
                params.put("keyword", keyword);
                params.put("has_result", false);
                params.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                params.put("type", "all");
                params.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                params.put("source",TextUtils.isEmpty(source)?"":source);
                AnalyticsTracker.getInstance().track(params, "search");
            }
            // Each non-empty section is refilled and shown, and each empty or null one is hidden.
            // viewCount counts the shown sections. For example, 3 users, no works and 5 contents
            // give viewCount 2, so the no-data view is hidden and has_result is logged as true.
            public void handleResult(SearchAllBean data) {
                if (data != null) {
                    // Keeps the response keywords. An empty or missing list resets the field to a
                    // new empty list.
                    if (data.getKeyword() != null && data.getKeyword().size() > 0) {
                        keywords.clear();
                        keywords.addAll(data.getKeyword());
                    } else {
                        keywords = new ArrayList<>();
                    }

                    int viewCount = 0;
                    if (data.getUsers() != null && data.getUsers().size() > 0) {
                        viewCount++;
                        userView.setVisibility(View.VISIBLE);
                        users.clear();
                        users.addAll(data.getUsers());
                        userAdapter.notifyDataSetChanged();
                    } else {
                        userView.setVisibility(View.GONE);
                    }

                    if (data.getFoods() != null && data.getFoods().size() > 0) {
                        viewCount++;
                        foodView.setVisibility(View.VISIBLE);
                        // The works adapter takes the whole new list through setWorks, with no
                        // separate notify call here.
                        worksAdapter.setWorks(data.getFoods());
                    } else {
                        foodView.setVisibility(View.GONE);
                    }

                    if (data.getContents() != null && data.getContents().size() > 0) {
                        viewCount++;
                        newsView.setVisibility(View.VISIBLE);
                        // The contents adapter swaps in the new list with replaceRelations.
                        newsAdapter.replaceRelations(data.getContents());
                    } else {
                        newsView.setVisibility(View.GONE);
                    }


                    // All three sections are empty here, so the no-data tip with the keyword is
                    // shown. The tip text is set only while attached, but the layout is shown
                    // either way.
                    if(viewCount==0){
                        if (isAdded()) {
                            noDataTip.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”"+ getString(R.string.search_no_data_tip1));
                        }
                        noDataLayout.setVisibility(View.VISIBLE);

                        // Analytics for an empty result: has_result is false, and is_history and
                        // is_hot are read from cached flags that default to false.
                        HashMap params = new HashMap<>();
                        params.put("keyword", keyword);
                        params.put("has_result", false);
                        params.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                        params.put("type", "all");
                        params.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                        params.put("source",TextUtils.isEmpty(source)?"":source);
                        AnalyticsTracker.getInstance().track(params, "search");
                    }else{
                        noDataLayout.setVisibility(View.GONE);

                        // Same analytics fields as the empty case, with has_result set to true.
                        HashMap params = new HashMap<>();
                        params.put("keyword", keyword);
                        params.put("has_result", true);
                        params.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                        params.put("type", "all");
                        params.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                        params.put("source",TextUtils.isEmpty(source)?"":source);
                        AnalyticsTracker.getInstance().track(params, "search");
                    }
                }
            }
        };
        // The signed map p, not the raw params, is what goes to the API.
        MyApp.mainApiClient.getApi().searchAll(p)
                .compose(RxSchedulers.<SearchAllBean>applySchedulers())
                .subscribe(subscriber);
    }

    private void handleRelations(List<PersonInfoBean.PersonalRelation> contents, List<String> keywords) {
    }

    /**
     * Subscribes to SearchEvent on RxBus. Events with isSearch set carry a new keyword, and other
     * events may show the no-data view.
     */
    private void subscribeSearchEvent() {
        subscription = RxBus.getInstance().toObservable(SearchEvent.class)
                .subscribe(new RxBusSubscriber<SearchEvent>() {
                    @Override
                    public void onEvent(SearchEvent event) {
                        // Null events are ignored. An event with isSearch true but an empty
                        // keyword is ignored too, so the previous keyword and source stay.
                        if (event != null) {
                            if(event.isSearch) {
                                if (!TextUtils.isEmpty(event.keyword)) {
                                    // Both adapters get the new keyword before any results arrive.
                                    keyword = event.keyword;
                                    worksAdapter.setKeyword(keyword);
                                    newsAdapter.setKeyword(keyword);
                                    source=event.source;
                                    // Set first and cleared only if the search runs right away. On
                                    // a hidden page it stays true until onVisibilityChanged
                                    // reports it visible.
                                    pendingSearch = true;
                                    ErrorViewUtil.checkNetwork(getActivity(), noNetLayout);
                                    if (isVisibleToUser) {
                                        search(event.keyword);
                                        pendingSearch = false;
                                    }

                                }
                            }else{
                                // The first non-search event only clears isFirstResult. Each later
                                // one shows the no-data tip for the current keyword and logs
                                // has_result false. For example, the first such event shows
                                // nothing, and the second shows the tip.
                                if(!isFirstResult) {
                                    noDataTip.setText(getString(R.string.search_no_data_tip0) + "“" + keyword + "”" + getString(R.string.search_no_data_tip1));
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    HashMap params = new HashMap<>();
                                    params.put("keyword", keyword);
                                    params.put("has_result", false);
                                    params.put("is_history", CacheHelper.getBoolean(activity, "searchHIstory", false));
                                    params.put("type", "all");
                                    params.put("is_hot", CacheHelper.getBoolean(activity, "searchHot", false));
                                    params.put("source",TextUtils.isEmpty(source)?"":source);
                                    AnalyticsTracker.getInstance().track(params, "search");
                                }
                                isFirstResult=false;
                            }
                        }
                    }

                    // Errors on the event stream are passed to RxBusSubscriber's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
