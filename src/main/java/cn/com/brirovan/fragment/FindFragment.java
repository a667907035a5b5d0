/*
 * Builds a pull-to-refresh discovery screen: a news feed whose header holds a horizontal picture
 * strip, a label strip, a cover-flow rank carousel that advances every two seconds, an activity
 * banner and a horizontal trial strip. onCreateView wires the views, then initData attaches
 * adapters and requests pictures, rank cards and trials. loadNewsCache then reads cached feed JSON
 * on an io thread into a BehaviorSubject, after which refreshNews and loadFindMarks fetch fresh
 * data. Each header section starts hidden and is shown by its own load callback when data arrives.
 * Scrolling to the bottom pages the feed through loadMoreNews, and a pull refresh reruns every
 * request.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FindSearchActivity;
import cn.com.brirovan.activity.LableDeteilActivity;
import cn.com.brirovan.adapter.CoverAdapter;
import cn.com.brirovan.adapter.FindFragmentTrialAdapter;
import cn.com.brirovan.adapter.FindLabelAdapter;
import cn.com.brirovan.adapter.MyPicAdapter;
import cn.com.brirovan.adapter.TopicRecycleViewAdapter;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.FindMark;
import cn.com.brirovan.bean.FindRankList;
import cn.com.brirovan.bean.HomeBottom;
import cn.com.brirovan.bean.PicBean;
import cn.com.brirovan.bean.TrialPolymerizationBean;
import cn.com.brirovan.customview.HorizontialListView;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.CacheUtil;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.RefreshViewHelper;

import com.android.coverflow.CoverFlowLayoutManger;
import com.android.coverflow.RecyclerCoverFlow;
import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 发现界面
 */
public class FindFragment extends RxFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    /**
     * Host activity, set in onAttach and cleared in onDetach; onAttach throws if the host does not
     * implement the interface.
     */
    private OnFragmentInteractionListener listener;
    private PullToRefreshLayout refreshLayout; //下拉管理
    private PullableRecyclerView newsList;
    private RelativeLayout searchTitle; //搜索条
    private ImageView returnTopButton;//返回顶部按钮
    private LinearLayout liveHeader;
    private HorizontialListView labelList; //标签 listview
    private RecyclerView picList;  //大图 RecyclerView
    private RecyclerView trialList;
    private FindLabelAdapter labelAdapter; //标签适配器
    private MyPicAdapter picAdapter;//大图适配器
    private TopicRecycleViewAdapter newsAdapter;
    /**
     * The pics, marks and news lists are handed to their adapters once in initData. Later loads
     * mutate these same lists and call notifyDataSetChanged, so reassigning a field would leave
     * its adapter showing the old list.
     */
    private List<PicBean> pics;//大图数据
    private ArrayList<FindMark> marks; //标签数据
    private ArrayList<HomeBottom.News> news;
    private LinearLayout rankHeader;
    private RecyclerCoverFlow rankFlow;
    private LinearLayout activeHeader;
    private ImageView activeImage;
    /**
     * Timer subscriber that advances the rank carousel. It is created once, on the first non-empty
     * rank load, and unsubscribed in onDetach.
     */
    private Subscriber subscription;
    private LinearLayout trialHeader;
    private ArrayList<TrialPolymerizationBean.TrialBean> trials;
    /**
     * Receives the cached feed, and fresh feeds when refreshNews is called with append true. The
     * main-thread subscriber in loadNewsCache still gets the latest value even if it was emitted
     * before that subscriber attached.
     */
    private rx.subjects.BehaviorSubject<ArrayList<HomeBottom.News>> newsSubject;
    /**
     * Feed request parameters shared by loadNewsCache, refreshNews and the pull refresh.
     * refreshNews replaces this field with the map returned by ParamSigner.sign, so later puts go
     * into that returned map.
     */
    private HashMap requestParams;
    /**
     * Request time in whole seconds (currentTimeMillis / 1000), refreshed on each pull.
     */
    private long timestamp;

    /**
     * 控制加载
     */
    int page = 1;
    /**
     * Page number of the last feed page asked for. refreshNews resets it to 1, loadMoreNews
     * increments it, and its callbacks step it back after a failed or empty load.
     */
    public Boolean flag = false;
    /**
     * Index of the centered rank card. It is updated by the carousel's selection callback and by
     * taps, and the timer scrolls to selectedPos + 1.
     */
    private int selectedPos = 100;
    private boolean pendingFlag = false;
    /**
     * Set after a tap scrolls the carousel to another card. The next timer tick clears it instead
     * of advancing, so the tapped card is not moved on at once.
     */
    private boolean skipAutoScroll = false;
    /**
     * Checked by the bottom-scroll listener before paging. loadMoreNews clears it when a load
     * fails or comes back empty while page is not above 1.
     */
    private boolean hasMorePages = true;
    /**
     * True from the start of a loadMoreNews request until its onNext or onError, so reaching the
     * bottom again does not start an overlapping page load.
     */
    private boolean loadingMore = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments travel in the Bundle instead.
     */
    public FindFragment() {
    }

    /**
     * Puts both strings into the arguments Bundle, so they survive recreation and onCreate can
     * read them back.
     */
    public static FindFragment newInstance(String param1, String param2) {
        FindFragment fragment = new FindFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fragment2, container, false);

        returnTopButton = (ImageView) view.findViewById(R.id.iv_return_top);
        searchTitle = (RelativeLayout) view.findViewById(R.id.re_title_search);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        // The same listener instance is passed to RefreshViewHelper below, so both paths trigger
        // the same onRefresh.
        PullRefreshListener pullListener = new PullRefreshListener();
        refreshLayout.setOnPullListener(pullListener);
        // Pull-up loading is off. Paging is driven instead by the OnScrollUpListener on newsList.
        refreshLayout.setPullUpEnable(false);
        // Inflated without a parent and later added as a header view of newsList, so all these
        // sections scroll together with the feed.
        View headView = View.inflate(getActivity(), R.layout.lable_head, null);
        rankHeader = (LinearLayout) headView.findViewById(R.id.year_user_rank);
        rankFlow = (RecyclerCoverFlow) headView.findViewById(R.id.year_user_rank_list);
        activeHeader = (LinearLayout) headView.findViewById(R.id.year_active);
        activeImage = (ImageView) headView.findViewById(R.id.year_active_img);
        liveHeader = (LinearLayout) headView.findViewById(R.id.live_header);
        trialHeader = (LinearLayout) headView.findViewById(R.id.trial_header);
        // throttleFirst drops any tap within one second of the last accepted one, so a double tap
        // opens only one search screen.
        RxView.clicks(headView.findViewById(R.id.iv_search)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(getActivity(), FindSearchActivity.class);
                startActivity(intent);
            }
        });

        // All four sections stay hidden until their load callbacks find data to show.
        liveHeader.setVisibility(View.GONE);
        trialHeader.setVisibility(View.GONE);
        rankHeader.setVisibility(View.GONE);
        activeHeader.setVisibility(View.GONE);

        picList = (RecyclerView) headView.findViewById(R.id.id_recyclerview); //大图列表
        // Snaps the horizontal picture strip so that a fling settles with one item aligned instead
        // of stopping part-way.
        new LinearSnapHelper().attachToRecyclerView(picList);
        labelList = (HorizontialListView) headView.findViewById(R.id.fragment2_label_listview); //标签
        labelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes marks directly because labelAdapter was built on that same
                // list in initData.
                openLabelDetail(marks.get(position).id, marks.get(position).name, marks.get(position).type
                        , marks.get(position).pictop, marks.get(position).sharetitle, marks.get(position).pic);
            }
        });
        TextView tv = (TextView) headView.findViewById(R.id.tv_find_more);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.toFindMore(getActivity());
            }
        });

        trialList = (RecyclerView) headView.findViewById(R.id.fragment2_trial_listview);
        View trial_more = headView.findViewById(R.id.fragment2_trial_more);
        trial_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.toTrialList(getActivity());
            }
        });
        newsList = (PullableRecyclerView) RefreshViewHelper.setupGifRefresh(refreshLayout, getActivity(), pullListener);
        newsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsList.addHeaderView(headView);
        // With nested scrolling off, a parent that takes part in nested scrolling receives no
        // nested-scroll events from the feed.
        newsList.setNestedScrollingEnabled(false);
        newsList.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean isBottom) {
                // A bottom hit starts a page load only while more pages are expected and no other
                // page load is running.
                if (isBottom) {
                    if (hasMorePages && !loadingMore) {
                        loadMoreNews();
                    }
                }
            }
        });

        //滑动
        newsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll since the listener was attached: down adds and up
            // subtracts.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // The button appears once half the scrolled distance exceeds one screen height.
                // For example, with a 1920 px screen it shows after more than 3840 px of downward
                // scroll and hides again when the sum falls back to 3840 or less.
                if (totalDy / 2 > MyApp.getInstance().getScreenHeight()) {
                    returnTopButton.setVisibility(View.VISIBLE);
                    // A new click listener is set on each scroll event past the threshold; it
                    // animates the feed back to position 0, the header.
                    returnTopButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recyclerView.smoothScrollToPosition(0);
                        }
                    });
                } else {
                    returnTopButton.setVisibility(View.GONE);
                }
            }
        });

        // Must exist before loadNewsCache subscribes both the cache source and the UI subscriber
        // to it.
        newsSubject = rx.subjects.BehaviorSubject.create();
        // initData creates news and newsAdapter, which the callbacks started by loadNewsCache
        // write into, so this order is required.
        initData();
        loadNewsCache();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both header strips use horizontal linear layouts; the feed itself uses a vertical one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picList.setLayoutManager(layoutManager);

        LinearLayoutManager trialManager = new LinearLayoutManager(getActivity());
        trialManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trialList.setLayoutManager(trialManager);

        //大图显示的数据源，传入到适配器
        pics = new ArrayList<>();
        picAdapter = new MyPicAdapter(pics, getActivity());

        trials = new ArrayList<>();

        picList.setAdapter(picAdapter);
        trialList.setAdapter(new FindFragmentTrialAdapter(trials, getActivity()));

        //标签的数据源，传入到适配器中
        marks = new ArrayList<>();
        labelAdapter = new FindLabelAdapter(getActivity(), marks);
        labelList.setAdapter(labelAdapter);

        //新闻内容数据源
        news = new ArrayList<>();
        newsAdapter = new TopicRecycleViewAdapter(getActivity(), news);
        newsList.setAdapter(newsAdapter);

        // First page of pictures, up to 50 rows, signed before it is sent.
        Map picRequestParams = new HashMap<>();
        picRequestParams.put("p", 1);
        picRequestParams.put("listrow", 50);
        HashMap<String, String> signedPicParams = (HashMap) ParamSigner.sign(picRequestParams);
        Observable<BaseModel<List<PicBean>>> picCall = MyApp.mainApiClient.getApi().getPicList(signedPicParams);

        picCall.compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressSubscriber<List<PicBean>>(getActivity()) {
                    @Override
                    public void onNext(List<PicBean> picBeens) {
                        onPicsLoaded(picBeens);
                    }

                    public void onPicsLoaded(List<PicBean> picBeens) {
                        // Appends to the list, which is still empty on first load. liveHeader is
                        // shown when there is at least one picture and is not hidden again here.
                        pics.addAll(picBeens);
                        if (pics.size() > 0) {
                            liveHeader.setVisibility(View.VISIBLE);
                        }
                        picList.getAdapter().notifyDataSetChanged();
                    }
                });

        //加载排行
        loadRankCards();

        //加载试用
        loadTrialData();

    }


    /**
     * 加载排行数据
     */
    private void loadRankCards() {
        // Only the fields that ParamSigner.sign adds are sent with this request.
        HashMap<String, String> rankParams = new HashMap<>();
        rankParams = (HashMap<String, String>) ParamSigner.sign(rankParams);
        MyApp.mainApiClient.getApi().getRankList(rankParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ProgressSubscriber<FindRankList>(getActivity()) {
                    @Override
                    public void onNext(FindRankList rankList) {
                        onRankLoaded(rankList);
                    }

                    public void onRankLoaded(final FindRankList rankList) {
                        // With a null response both sections stay hidden and no timer is started.
                        if (rankList == null) {
                            rankHeader.setVisibility(View.GONE);
                        } else {
                            // Only a non-empty card list builds the carousel. An empty or null
                            // list hides the rank section.
                            if (rankList.getCard_rotate() != null && rankList.getCard_rotate().size() != 0) {

                                rankHeader.setVisibility(View.VISIBLE);
                                rankFlow.setAlphaItem(true);
                                CoverAdapter coverAdapter = new CoverAdapter(getActivity(),
                                        new CoverAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int realPos, int pos) {
                                                Log.d("=========>hahaha", pos + "\n" + realPos + "\n" + rankFlow.getCoverFlowLayout().getCenterPosition());
                                                // A tap on any card other than the selected one
                                                // scrolls it to the center and makes the next timer
                                                // tick skip. A tap on the selected card opens the
                                                // user page of the card at realPos in the card list.
                                                if (pos != rankFlow.getSelectedPos()) {
                                                    selectedPos = pos;
                                                    rankFlow.smoothScrollToPosition(pos);
                                                    skipAutoScroll = true;
                                                } else {
                                                    Log.d("=========>hahaha===", pos + "\n" + realPos + "\n" + rankFlow.getCoverFlowLayout().getCenterPosition());
                                                    JumpUtil.toUserPage(rankList.getCard_rotate().get(realPos).getUid() + "", getActivity());
                                                }
                                            }
                                        }, rankList.getCard_rotate());
                                rankFlow.setAdapter(coverAdapter);
                                rankFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnSelected() {
                                    @Override
                                    public void onItemSelected(int position) {
                                        selectedPos = position;
                                    }
                                });
                                // Starts at a multiple of the card count instead of position 0.
                                // For example, with 5 cards the target is position 50000.
                                rankFlow.smoothScrollToPosition(rankList.getCard_rotate().size() * 10000);
                                // Later rank loads, such as on pull refresh, reuse this
                                // subscriber, so only one two-second timer runs at a time.
                                if (subscription == null) {
                                    subscription = new Subscriber() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            // Each tick moves one card past the current selection,
                                            // for example from 50000 to 50001, unless a tap has
                                            // just set skipAutoScroll.
                                            if (!skipAutoScroll) {
                                                rankFlow.smoothScrollToPosition(selectedPos + 1);
                                            } else {
                                                // Clears the flag, so only the single tick after a
                                                // tap is skipped.
                                                skipAutoScroll = !skipAutoScroll;
                                            }
                                        }
                                    };
                                    // Ticks are produced on an io thread and moved to the main
                                    // thread before they scroll the view. The first tick comes two
                                    // seconds after subscribing.
                                    Observable.interval(2L, TimeUnit.SECONDS, rx.schedulers.Schedulers.io())
                                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(subscription);
                                }

                            } else {
                                rankHeader.setVisibility(View.GONE);
                            }

                            // The banner is shown only when list_gif carries a non-empty image
                            // URL. A URL ending in "gif" goes to the GIF loader, and any other URL
                            // goes to the plain image loader.
                            if (rankList.getList_gif() != null && !TextUtils.isEmpty(rankList.getList_gif().getList_gif())) {
                                activeHeader.setVisibility(View.VISIBLE);
                                if (rankList.getList_gif().getList_gif().endsWith("gif")) {
                                    MyApp.appHelper.loadGifUrlWithContext(getActivity(), activeImage, rankList.getList_gif().getList_gif());
                                } else {
                                    MyApp.appHelper.loadUrl(activeImage, rankList.getList_gif().getList_gif());
                                }
                                // Taps within 1.5 seconds of an accepted tap are dropped. Each
                                // accepted tap passes the banner's description, sku id and link to
                                // JumpUtil.toLink.
                                RxView.clicks(activeHeader).
                                        throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        JumpUtil.toLink(rankList.getList_gif().getDes(), rankList.getList_gif().getSkuid(), rankList.getList_gif().getLink(),
                                                getActivity());
                                    }
                                });
                            } else {
                                activeHeader.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadTrialData() {
        // Asks for the first page of trials, up to 50 rows. The uid is sent as "0" when the user
        // info has no uid.
        HashMap trialParams = new HashMap<>();
        trialParams.put("listrow", "50");
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            trialParams.put("uid", "0");
        } else {
            trialParams.put("uid", MyApp.userInfo.getUid());
        }
        trialParams.put("p", 1);
        Map<String, String> signedTrialParams = ParamSigner.sign(trialParams);
        // onCompleted and onError are overridden with empty bodies, so a failed trial request
        // leaves the trial strip as it was.
        ProgressSubscriber<TrialPolymerizationBean> subscriber = new ProgressSubscriber<TrialPolymerizationBean>(getActivity()) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(TrialPolymerizationBean bean) {
                onTrialsLoaded(bean);
            }

            public void onTrialsLoaded(TrialPolymerizationBean bean) {
                // A null or empty response leaves the current trial items and the section's
                // visibility unchanged. Otherwise the list is replaced and the section is shown.
                if (bean != null && bean.getTrial() != null && bean.getTrial().size() > 0) {
                    trialHeader.setVisibility(View.VISIBLE);
                    trials.clear();
                    trials.addAll(bean.getTrial());
                    trialList.getAdapter().notifyDataSetChanged();
                }
            }
        };
        MyApp.mainApiClient.getApi().getTrialPolymerization(signedTrialParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public void loadFindMarks() {
        HashMap markParams = new HashMap<>();
        // This request sends the key "page", where the picture and trial requests send "p".
        markParams.put("page", 1);
        HashMap<String, String> signedMarkParams = (HashMap) ParamSigner.sign(markParams);
        ProgressSubscriber<List<FindMark>> markSubscriber = new ProgressSubscriber<List<FindMark>>(getActivity()) {
            @Override
            public void onNext(List<FindMark> findMarks) {
                onMarksLoaded(findMarks);
            }

            public void onMarksLoaded(List<FindMark> findMarks) {
                // The label list is replaced only by a non-empty response; a null or empty one
                // keeps the current labels.
                if (findMarks != null && findMarks.size() > 0) {
                    marks.clear();
                    marks.addAll(findMarks);
                    labelAdapter.notifyDataSetChanged();
                }
            }
        };
        MyApp.mainApiClient.getApi().getMarkList(signedMarkParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(markSubscriber);
    }

    public void loadNewsCache() {
        // Starts a fresh parameter map holding only the timestamp; refreshNews adds page and type
        // before signing.
        requestParams = new HashMap<>();
        timestamp = System.currentTimeMillis() / 1000;
        requestParams.put("timestamp", timestamp);


        // Runs on an io thread. It reads the feed JSON that refreshNews saved, emits it into
        // newsSubject when present, and then starts the network feed refresh and the label load.
        // It never calls onCompleted, so newsSubject stays open for later values.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                loadCachedNews((Subscriber<? super ArrayList<HomeBottom.News>>) subscriber);
            }

            public void loadCachedNews(Subscriber<? super ArrayList<HomeBottom.News>> subscriber) {
                String str = CacheUtil.get("apifindpages", MyApp.getInstance());
                if (!TextUtils.isEmpty(str)) {
                    // Parses the JSON written by saveNews back into a list of news items.
                    ArrayList<HomeBottom.News> result = new Gson().fromJson(str  , new TypeToken<ArrayList<HomeBottom.News>>() {}.getType());
                    Log.d("=====memory",result.toString());
                    subscriber.onNext(result);
                }
                // append is false, so the fresh feed skips newsSubject and replaces the list
                // through showNews.
                refreshNews(false);
                loadFindMarks();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(newsSubject);
        // Observes on the main thread because the callbacks change adapter data and the refresh
        // layout.
        newsSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<ArrayList<HomeBottom.News>>(getActivity()) {
                    @Override
                    public void onNext(ArrayList<HomeBottom.News> newses) {
                        onNewsLoaded(newses);
                    }

                    @Override
                    public void onCompleted() {
                        refreshLayout.refreshFinish(0);
                        Log.d("===onCompleted==memory", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("====onError=memory", e.toString());
                        refreshLayout.refreshFinish(1);
                    }

                    public void onNewsLoaded(ArrayList<HomeBottom.News> newses) {
                        if (newses != null) {
                            // Cached items are appended to the feed list, which is still empty
                            // right after initData.
                            showNews(newses, true);
                        }
                        // Passes 0 to refreshFinish to end the refresh indicator, the same value
                        // used on other success paths.
                        refreshLayout.refreshFinish(0);
                    }
                });

    }

    /**
     * new data and show them
     * @param append true to add to list,false to replace list
     */
    private void refreshNews(final boolean append) {
        // Resetting to 1 means the next loadMoreNews asks for page 2.
        page = 1;
        requestParams.put("page", page);
        requestParams.put("type", 1);
        // The field now holds the signed map, and the request uses it.
        requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
        MyApp.mainApiClient.getApi().getFindPages(requestParams)
                .compose(RxSchedulers.applySchedulers())
                .doOnNext(new Action1<ArrayList<HomeBottom.News>>() {
                    @Override
                    public void call(final ArrayList<HomeBottom.News> newses) {
                        saveNews(newses);
                    }

                    public void saveNews(final ArrayList<HomeBottom.News> newses) {
                       if(newses!=null)
                        CacheUtil.put("apifindpages", new Gson().toJson(newses) ,getActivity());
                    }
                })
                .subscribe(new Action1<ArrayList<HomeBottom.News>>() {
                    @Override
                    public void call(ArrayList<HomeBottom.News> newses) {
                        showRefreshed(newses);
                    }

                    public void showRefreshed(final ArrayList<HomeBottom.News> newses) {
                        refreshLayout.refreshFinish(0);
                        // When append is true the list goes through newsSubject and is appended by
                        // its subscriber. Otherwise it replaces the feed directly. Both callers in
                        // this class pass false.
                        if (newsSubject != null && append) {
                            newsSubject.onNext(newses);
                        } else {
                            if (newses != null) {
                                showNews(newses, append);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                       onRefreshError(throwable);
                    }
                    public void onRefreshError(Throwable throwable) {
                        // Passes 1 to refreshFinish on failure, where success paths pass 0.
                        refreshLayout.refreshFinish(1);
                    }
                    });
    }

    private void loadMoreNews() {
        // The page is advanced before the request and stepped back on failure. For example, from
        // page 1 a bottom hit asks for page 2; if that fails, page returns to 1 and the next
        // bottom hit asks for page 2 again.
        page++;
        loadingMore = true;
        // Unlike refreshNews, this request signs only the page key, with no timestamp or type.
        HashMap findPageParams = new HashMap<>();
        findPageParams.put("page", page);
        HashMap<String, String> signedPageParams = (HashMap) ParamSigner.sign(findPageParams);
        MyApp.mainApiClient.getApi().getFindPages(signedPageParams).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ProgressSubscriber<ArrayList<HomeBottom.News>>(getActivity()) {
                    @Override
                    public void onNext(ArrayList<HomeBottom.News> finds) {
                        loadingMore = false;
                        onMoreLoaded(finds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingMore = false;
                        // Only these two failures, a String body where an object was expected or a
                        // 404, are treated as running out of pages. Any other error moves page
                        // back so the same page is asked for again.
                        if (e.toString().equals("java.lang.ClassCastException: java.lang.String cannot be cast to cn.com.brirovan.bean.Find")
                                || e.toString().contains("404")) {
                            if (page > 1) {
                                page--;
                            } else {
                                hasMorePages = false;
                            }
                        } else if (page > 1) {
                            page--;
                        }

                    }

                    public void onMoreLoaded(ArrayList<HomeBottom.News> finds) {
                        // An empty or null page is handled like running out: page is stepped back,
                        // or hasMorePages is cleared when page is not above 1.
                        if (finds == null || finds == null || finds.size() == 0) {
                            if (page > 1) {
                                page--;
                            } else {
                                hasMorePages = false;
                            }
                        } else {
                            LogUtil.logWithTag("Lena================>", finds.toString());
                            // New items are appended only when the feed already holds items; a
                            // page that arrives while the feed is empty is not added.
                            if (news.size() != 0) {
                                news.addAll(finds);
                                newsList.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * display news to screen
     *
     * @param news  articals to show
     * @param isAdd is add or reset list
     */
    public void showNews(ArrayList<HomeBottom.News> news, boolean isAdd) {
        // When isAdd is false the current items are cleared before the new ones are added, so the
        // feed is replaced.
        if (!isAdd) {
            if (this.news != null) {
                this.news.clear();
            }

        }
        // With isAdd false the list is cleared first. An empty list then leaves the screen empty.
        if (news.size() != 0) {
            this.news.addAll(news);
        }
        // Notifies even when nothing was added, so a cleared list is redrawn as empty.
        newsList.getAdapter().notifyDataSetChanged();
    }


    /**
     * Forwards the URI to the host activity, and does nothing after onDetach has cleared the
     * listener.
     */
    public void notifyListener(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throwing here means listener is never null between onAttach and onDetach.
        if (activity instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Stops the carousel timer so it no longer scrolls rankFlow once the fragment has
        // detached.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Callback that the host activity must implement for notifyListener to reach it.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Opens the label detail screen. The label's fields go in as extras, together with a fixed
     * "from" value naming this screen.
     */
    private void openLabelDetail(String id, String name, String type, String pictop, String sharetitle, String pic) {
        Intent intent = new Intent(getActivity(), LableDeteilActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("markId", id);
        intent.putExtra("markName", name);
        intent.putExtra("pictop", pictop);
        intent.putExtra("sharetitle", sharetitle);
        intent.putExtra("pic", pic);
        intent.putExtra("from", "Find_Fragment");
        startActivity(intent);
    }

    /**
     * Jumps without animation to adapter position 4 of the feed list.
     */
    public void scrollToContent() {
        newsList.scrollToPosition(4);
    }

    /**
     * Handles pull gestures on refreshLayout. onLoadMore does nothing because pull-up is disabled;
     * paging runs through the scroll listener instead.
     */
    class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {


        }

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // Same picture request as in initData, but the callback clears the list before adding.
            Map picRequestParams = new HashMap<>();
            picRequestParams.put("p", 1);
            picRequestParams.put("listrow", 50);
            HashMap<String, String> signedPicParams = (HashMap) ParamSigner.sign(picRequestParams);
            Observable<BaseModel<List<PicBean>>> picCall = MyApp.mainApiClient.getApi().getPicList(signedPicParams);

            picCall.compose(RxSchedulers.applySchedulers())
                    .subscribe(new ProgressSubscriber<List<PicBean>>(getActivity()) {

                        @Override
                        public void onNext(List<PicBean> picBeens) {
                            onPicsRefreshed(picBeens);
                        }

                        public void onPicsRefreshed(List<PicBean> picBeens) {
                            // Clearing first stops a refresh from duplicating pictures. An empty
                            // result empties the strip without hiding liveHeader.
                            pics.clear();
                            pics.addAll(picBeens);
                            if (pics.size() > 0) {
                                liveHeader.setVisibility(View.VISIBLE);
                            }
                            picList.getAdapter().notifyDataSetChanged();
                        }
                    });
            // Puts a new timestamp into the shared requestParams before refreshNews signs them
            // again.
            timestamp = System.currentTimeMillis() / 1000;
            requestParams.put("timestamp", timestamp);
            // Reloads the feed, labels, trials and rank cards. The carousel timer is already
            // running, so it is not started again.
            refreshNews(false);
            loadFindMarks();
            loadTrialData();
            loadRankCards();
        }
    }
}
