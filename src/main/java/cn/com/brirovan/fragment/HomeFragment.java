/*
 * Builds the home screen: a pull-to-refresh list of "bottom" items whose header view holds an
 * auto-scrolling banner pager, four fixed menu tabs plus an optional fifth, red dots, a date
 * label, a search box fed with hot words and a QR-scan button. onCreateView wires the views, fills
 * requestParams and calls loadHomeData, which pushes any cached HomeData through dataSubject to a
 * subscriber that calls bindHomeData and then triggers a refresh. The pull listener stamps a new
 * timestamp and calls refreshHomeData, which zips the bottom-list and home requests, caches the
 * JSON under "homepages", completes dataSubject and binds the result. requestParams, page and
 * bottomList are shared by refresh and paging, and bottomList is the adapter's own backing list.
 * Scroll listeners show a back-to-top button and, on Wi-Fi, start the first fully visible video
 * when scrolling stops.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FindSearchActivity;
import cn.com.brirovan.adapter.HomeRecycleViewAdapter;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.HomeData;
import cn.com.brirovan.bean.KandV;
import cn.com.brirovan.bean.NewBottom;
import cn.com.brirovan.customview.BannerAutoScroller;
import cn.com.brirovan.listener.VideoUserActionListener;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.CacheUtil;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.DateTextUtil;
import cn.com.brirovan.util.VideoVisibilityCalculator;
import cn.com.brirovan.util.ZanHelper;

import com.android.jzvd.JZVideoPlayer;
import com.android.jzvd.JZVideoPlayerStandard;
import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.pulltorefresh.PullableRecyclerView;
import com.android.zxing.CustomizeUIActivity;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.viewpagerindicator.LinePageIndicatorOrigin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Activities that contain this fragment must implement the
 * {@link HomeFragment.FragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends RxFragment implements ScreenAutoTracker {

    private PullToRefreshLayout refreshLayout;
    private View liveTab;
    private View newUserTab;
    private View foodTopicTab;
    private ViewPager bannerPager;

    private TextView liveText;
    private ImageView liveIcon;

    private TextView newUserText;
    private TextView foodTopicText;
    private TextView weekText;

    private ImageView newUserIcon;
    private ImageView foodTopicIcon;
    private ImageView weekIcon;

    private TextView hotDynamicsText;
    private ImageView hotDynamicsIcon;
    /**
     * Shared request map for the home, bottom-list and paging calls; it holds uid, timestamp,
     * listrow and page, and each request replaces it with the map returned by ParamSigner.sign.
     */
    private HashMap requestParams;
    /**
     * Seconds since the epoch, taken at view creation and again on every pull refresh, and copied
     * into requestParams as "timestamp".
     */
    private long refreshTimestamp;
    private TextView timeNewsText;

    private PullableRecyclerView recyclerView;
    private View hotDynamicsTab;
    private View weekTab;

    private LinePageIndicatorOrigin bannerIndicator;

    /**
     * The same list instance is handed to bannerAdapter, so clearing and refilling it in
     * setupBanner changes the pager's pages once the adapter is notified.
     */
    private ArrayList<ImageView> bannerViews;
    private BannerPagerAdapter bannerAdapter;
    private HomeRecycleViewAdapter adapter;
    /**
     * Carries the cached HomeData from loadHomeData's cache observable to its binding subscriber;
     * refreshHomeData completes it when the first network result arrives.
     */
    private rx.subjects.BehaviorSubject<HomeData> dataSubject;
    /**
     * Parameters for reportAdClick; uid and admanagerid are rewritten before every report and the
     * map is then replaced by its signed copy.
     */
    private HashMap<String, String> adParams;


    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Current page of the bottom list: refreshHomeData resets it to 1, loadMoreBottom raises it
     * before a request and lowers it again when that page comes back empty.
     */
    private int page = 1;
    private boolean scrolling = false;
    /**
     * Written by VideoScrollListener.onScrolled; visibleCount is the number of attached child
     * views and bounds the loop in playVisibleVideo.
     */
    private int lastVisiblePos = 0, firstVisiblePos = 0, visibleCount = 0;
    private String mParam1;
    private String mParam2;
    private FragmentInteractionListener listener;
    private HomeData homeData;
    /**
     * Passed to HomeRecycleViewAdapter as its data, so every add, clear or insert here must be
     * followed by a notify call on the adapter.
     */
    private ArrayList<NewBottom> bottomList;
    private int spareY = 0, spareZ = 0;
    public int publicA= 0, publicB = 0, publicC = 0;
    /**
     * Index of the banner page currently selected, set by both page-change listeners and read when
     * a banner is tapped to pick the slider entry.
     */
    private int bannerIndex = 0;

    private ImageView returnTopView;//返回顶部按钮
    //热搜关键字
    private ArrayList<KandV> hotWords;
    private RelativeLayout searchLayout;
    private TextView searchText;
    /**
     * Drives banner auto-scroll with messages whose what is 0; created once in setupBanner and
     * cleared in onDetach.
     */
    private Handler bannerHandler;

    //顶部功能栏的小红点
    private ImageView redDot1;
    private ImageView redDot2;
    private ImageView redDot3;
    private ImageView redDot4;
    private int pendingFlag;
    private ImageView redDot5; //最后一个按钮的小红点

    private ImageView scanView;
    /**
     * Kept so that showHotWords can unsubscribe the current search-box click handler before
     * installing a new one.
     */
    private rx.Subscription searchClickSubscription;
    private int pendingCount;
    /**
     * Request code for the scanner activity; onActivityResult also handles code 202 for the return
     * from login.
     */
    private static final int REQUEST_CODE = 203;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Completes every video player on each resume and sets the manager's homeState to 1, while
     * onCreateView sets it to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        com.android.jzvd.JZVideoPlayerManager.completeAll();
        com.android.jzvd.JZVideoPlayerManager.homeState = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        //扫一扫
        scanView = (ImageView) view.findViewById(R.id.home_img_scan);
        scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 23 the camera permission is requested at runtime through RxPermissions;
                // on older versions the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0之后需要动态权限申请
                    RxPermissions rxPermission = new RxPermissions(getActivity());
                    rxPermission.request(Manifest.permission.CAMERA)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    launchScanner(granted);
                                }

                                public void launchScanner(Boolean granted) {
                                    // A refused permission does nothing, so the scanner opens only
                                    // after the user grants the camera.
                                    if (granted) {//打开二维码扫描界面
                                        Intent intent = new Intent(getActivity(), CustomizeUIActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE);
                                    }
                                }
                            });
                } else {//android 6.0之前直接打开扫描界面进行二维码扫描
                    Intent intent = new Intent(getActivity(), CustomizeUIActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
        searchLayout =  (RelativeLayout) view.findViewById(R.id.re_title_search);//搜索布局
        hotWords = new ArrayList<KandV>();
        //点击搜索框
        searchClickSubscription = RxView.clicks(searchLayout)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onSearchClick(aVoid);
                    }

                    public void onSearchClick(Void aVoid) {
                        // Once hot words are known the first one is passed as the search hint;
                        // before any arrive the plain search activity opens.
                        if (hotWords != null && hotWords.size() > 0) {
                            JumpUtil.jumpToSearch(getActivity(), "hint", hotWords.get(0).getName(),"find");
                        } else {
                            Intent intent = new Intent(getActivity(), FindSearchActivity.class);
                            startActivity(intent);
                        }
                    }
                });
        returnTopView = (ImageView) view.findViewById(R.id.iv_return_top);

        searchText = (TextView) view.findViewById(R.id.home_search);//搜索文本视图
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);//外层刷新

        com.android.jzvd.JZVideoPlayerManager.completeAll();
        com.android.jzvd.JZVideoPlayerManager.homeState = 0;
        JZVideoPlayer.setJzUserAction(new VideoUserActionListener());
        bannerViews = new ArrayList<>();
        PullRefreshListener refreshListener = new PullRefreshListener();
        refreshLayout.setOnPullListener(refreshListener);
        //禁用上拉事件
        refreshLayout.setPullUpEnable(false);

        // RefreshViewHelper sets up the refresh animation and returns the scrollable child, which
        // is cast to PullableRecyclerView for its header and scroll-up hooks.
        recyclerView = (PullableRecyclerView) RefreshViewHelper.setupGifRefresh(refreshLayout, getActivity(), refreshListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The banner, tabs and date label live in a separately inflated view added as the list
        // header, so they scroll away with the items.
        View bannerView = PullableRecyclerView.inflate(getActivity(), R.layout.viewpager_adiverse, null);
        timeNewsText = (TextView) bannerView.findViewById(R.id.tv_time_news);
        bannerPager = (ViewPager) bannerView.findViewById(R.id.vp_adverse);
        liveTab = bannerView.findViewById(R.id.home_headtab_live);
        hotDynamicsTab = bannerView.findViewById(R.id.home_headtab_hotdynamics);
        weekTab = bannerView.findViewById(R.id.home_headtab_week);
        newUserTab = bannerView.findViewById(R.id.home_headtab_newuser);
        foodTopicTab = bannerView.findViewById(R.id.home_headtab_foodtopic);

        redDot1 = (ImageView) bannerView.findViewById(R.id.home_headtab_red1);
        redDot2 = (ImageView) bannerView.findViewById(R.id.home_headtab_red2);
        redDot3 = (ImageView) bannerView.findViewById(R.id.home_headtab_red3);
        redDot4 = (ImageView) bannerView.findViewById(R.id.home_headtab_red4);
        redDot5 = (ImageView) bannerView.findViewById(R.id.home_headtab_red5);

        liveText = (TextView) bannerView.findViewById(R.id.home_headtab_live_txt);
        liveIcon = (ImageView) bannerView.findViewById(R.id.home_headtab_live_img);

        hotDynamicsText = (TextView) bannerView.findViewById(R.id.home_headtab_hotdynamics_txt);
        hotDynamicsIcon = (ImageView) bannerView.findViewById(R.id.home_headtab_hotdynamics_img);

        weekText = (TextView) bannerView.findViewById(R.id.home_headtab_week_txt);
        weekIcon = (ImageView) bannerView.findViewById(R.id.home_headtab_week_img);

        newUserText = (TextView) bannerView.findViewById(R.id.home_headtab_newusertxt);
        newUserIcon = (ImageView) bannerView.findViewById(R.id.home_headtab_newuser_img);
        foodTopicText = (TextView) bannerView.findViewById(R.id.home_headtab_foodtopictxt);
        foodTopicIcon = (ImageView) bannerView.findViewById(R.id.home_headtab_foodtopic_img);

        bannerIndicator = (LinePageIndicatorOrigin) bannerView.findViewById(R.id.titleIndicator);
        bannerAdapter = new BannerPagerAdapter(bannerViews);
        bannerPager.setAdapter(bannerAdapter);
        recyclerView.addHeaderView(bannerView);
        bottomList = new ArrayList<NewBottom>();
        // bottomList is empty here and is filled by bindHomeData and loadMoreBottom.
        adapter = new HomeRecycleViewAdapter(getActivity(), bottomList);
        recyclerView.setAdapter(adapter);
        // A local copy of the list view is captured by the back-to-top click handler below.
        final RecyclerView rv = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//滚动超过一定距离时显示返回顶部按钮
            // Running sum of every vertical scroll delta since the listener was added; scrolling
            // up subtracts, so it tracks the scroll offset.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {//dx水平滚动距离，dy垂直滚动距离
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // Integer halving means the button shows only past twice the screen height: with a
                // 1920 px screen, totalDy 3841 gives 1920 and stays hidden, while 3842 gives 1921
                // and shows it.
                if (totalDy / 2 > MyApp.getInstance().getScreenHeight()) {
                    returnTopView.setVisibility(View.VISIBLE);
                    // The same click action is set again on each scroll event above the threshold;
                    // tapping smooth-scrolls to adapter position 0.
                    returnTopView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rv.smoothScrollToPosition(0);
                        }
                    });
                } else {
                    returnTopView.setVisibility(View.GONE);
                }
            }
        });

        //添加Item的动画时长设为1000毫秒
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        recyclerView.setItemAnimator(animator);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        adParams = new HashMap<>();
        //用户已登录时传递用户id
        if (MyApp.userInfo.getUid() != null) {
            adParams.put("uid", MyApp.userInfo.getUid());
        } else {
            adParams.put("uid", "0");
        }
        requestParams = new HashMap();
        refreshTimestamp = System.currentTimeMillis() / 1000;
        // TextUtils.isEmpty treats both null and "" as a logged-out user, and either sends "0".
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            requestParams.put("uid", "0");
        } else {
            requestParams.put("uid", MyApp.userInfo.getUid());

        }
        requestParams.put("timestamp", refreshTimestamp);
        // listrow is fixed at 10 for every home and bottom-list request.
        requestParams.put("listrow", 10);
        dataSubject = rx.subjects.BehaviorSubject.create();
        loadHomeData();
        // The next page loads only when the list already has rows, so a scroll-up before the first
        // data arrives triggers no request.
        recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean isScroll) {
                if (isScroll && bottomList.size() > 0) {
                    loadMoreBottom();
                }
            }

        });
        //给recycleView添加滚动监听事件
        recyclerView.addOnScrollListener(new VideoScrollListener());

        return view;
    }

    /**
     * 处理二维码扫描结果，以及登录返回后补发缓存的点赞
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 202 is the return from login: every cached "zan_back" entry whose value is
        // "clickzan" is sent again with the now known uid and auth token.
        if (requestCode == 202) {//登录返回后补发缓存的点赞
            if (MyApp.userInfo.getUid() != null) {
                Map<String, String> map = CacheHelper.getStringMap(getActivity(), "zan_back");
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String uid_key = (String) entry.getKey();
                    String uid_value = MyApp.userInfo.getUid();
                    String click_key = (String) entry.getValue();
                    String click_value = MyApp.userInfo.getAuth_token();
                    if (click_key.equals("clickzan")) {
                        // The key holds the type before its first dot and the id after its last
                        // dot; for "food.12" the type is "food" and the id "12".
                        String zan_type = uid_key.substring(0, uid_key.indexOf("."));
                        String zan_id = uid_key.substring(uid_key.lastIndexOf(".") + 1);
                        ZanHelper.sendZan(getActivity(), zan_id, zan_type, uid_value, click_value);
                        try {
                            // The row at the cached "position2" index (default 0) gets its like
                            // count raised by one and ps set to "1"; any failure, such as a bad
                            // index or a non-numeric count, is swallowed so the remaining entries
                            // still go out.
                            int position = CacheHelper.getInt(getActivity(), "position2", 0);
                            int currentZanValue = Integer.parseInt(bottomList.get(position).getFoodView().getZan());
                            bottomList.get(position).getFoodView().setZan((currentZanValue + 1) + "");
                            bottomList.get(position).getFoodView().setPs("1");
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                }
                // The cache is emptied only after every entry has been sent, and only when a uid
                // exists, so likes are not sent twice.
                CacheHelper.putStringMap(getActivity(), "zan_back", new HashMap<String, String>());
            }
        } else if (requestCode == REQUEST_CODE) {
            // The scanner result is handed on only when the activity returned an Intent.
            if (data != null) {
                QrCodeUtils.handleShareIntent(data, getActivity());
            }
        }
    }

    //请求刷新回来的热搜关键字
    public void showHotWords(final ArrayList<KandV> hotWordList) {
        // The list must hold at least one word, since its first name is shown at once.
        hotWords = hotWordList;
        searchText.setText(hotWordList.get(0).getName());
        // The click handler already on the search box is replaced here, so only one handler is
        // active.
        if (searchClickSubscription != null) {
            searchClickSubscription.unsubscribe();
        }
        // The new handler captures the hotWordList argument and always searches for its first word
        // with the "默认关键词" label, unlike the first handler's "find" label.
        searchClickSubscription = RxView.clicks(searchLayout)
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onHintClick(aVoid);
                    }

                    public void onHintClick(Void aVoid) {
                        JumpUtil.jumpToSearch(getActivity(), "hint", hotWordList.get(0).getName(), "默认关键词");
                    }
                });
    }

    //随机显示一个热搜词
    public void rotateHotWord() {
        // With fewer than two words there is nothing to rotate to, so the shown text stays.
        if (hotWords == null || hotWords.size() <= 1) {
            return;
        }
        // Math.random() in [0,1) scaled by the size gives an index in range: for 5 words, 0.73
        // yields 3.65, which truncates to index 3. The same word can come up again.
        int index = (int) (Math.random() * hotWords.size());
        searchText.setText(hotWords.get(index).getName());
    }
//上拉加载更多

    private void loadMoreBottom() {
        // The page is raised before the request and ParamSigner.sign replaces requestParams with
        // the signed map.
        page++;
        requestParams.put("page", page);
        requestParams = (HashMap) ParamSigner.sign(requestParams);
        Subscriber bo = new ProgressSubscriber<ArrayList<NewBottom>>(getActivity()) {

            @Override
            public void onNext(ArrayList<NewBottom> bt) {
                appendBottom(bt);
            }

            public void appendBottom(ArrayList<NewBottom> bt) {
                // A null or empty page lowers page again, so the next scroll-up asks for the same
                // page; for example an empty page 3 puts page back to 2.
                if (bt != null && !(bt.size() == 0)) {
                    bottomList.addAll(bt);
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    page--;
                }
            }
        };

        // Rows are appended to bottomList, so earlier pages stay on screen.
        MyApp.mainApiClient.getApi().getBottomList(requestParams).compose(RxSchedulers.apply()).subscribe(bo);
    }

    public void loadHomeData() {
        // 先触发缓存数据
        Observable<HomeData> cacheObs = Observable.create(new Observable.OnSubscribe<HomeData>() {

            @Override
            public void call(Subscriber<? super HomeData> observer) {
                String homeData = CacheUtil.get("homepages", MyApp.getInstance());
                if (!(TextUtils.isEmpty(homeData))) {
                    Gson gson = new Gson();
                    HomeData cachedData = gson.fromJson(homeData, HomeData.class);
                    if (cachedData.getMenu() != null && cachedData.getMenu().size() >= 1 && cachedData.getSlider() != null && cachedData.getSlider().size() >= 1) {
                        observer.onNext(cachedData);
                    }


                }
                refreshLayout.autoRefresh();
            }
        });
        // The cache observable feeds its value into dataSubject; subscribeOn runs the cache read
        // and autoRefresh on the main thread.
        cacheObs.subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(dataSubject);
        // Binds any emitted HomeData, closes the refresh header with 0 on data or completion, and
        // with 1 on error.
        Subscriber o = new ProgressSubscriber<HomeData>(getActivity()) {

            @Override
            public void onNext(HomeData data) {
                onData(data);
            }

            @Override
            public void onCompleted() {
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable throwable) {
                refreshLayout.refreshFinish(1);
            }

            public void onData(HomeData data) {
                if (data != null) {
                    bindHomeData(data);
                }
                refreshLayout.refreshFinish(0);
            }
        };
        // BehaviorSubject replays its latest value to a new subscriber, so the cached data pushed
        // above still reaches this subscriber.
        dataSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(o);
    }

    public void refreshHomeData() {
        // A refresh always starts from page 1 with a freshly signed copy of requestParams.
        page = 1;
        requestParams.put("page", page);
        requestParams = (HashMap) ParamSigner.sign(requestParams);
        //网络请求
        final Subscriber lo = new Subscriber<HomeData>() {
            @Override
            public void onCompleted() {
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.refreshFinish(1);
            }

            @Override
            public void onNext(HomeData data) {
                onData(data);
            }

            public void onData(HomeData data) {
                refreshLayout.refreshFinish(0);
                if (dataSubject != null) {
                    dataSubject.onCompleted();
                }
                if (data != null) {
                    bindHomeData(data);
                }

            }
        };
        Observable<ArrayList<NewBottom>> bottomObs = MyApp.mainApiClient
                .getApi()
                .getBottomList(requestParams)
                .compose(RxSchedulers.apply())
                .compose(this.bindToLifecycle());

        Observable<HomeData> indexObs = MyApp.mainApiClient
                .getApi()
                .getHomeData(requestParams)
                .compose(RxSchedulers.apply())
                .compose(this.bindToLifecycle());
        // zip waits for one result from each request and pairs them; a non-empty bottom list
        // overwrites the home data's bottom, while an empty or null one leaves the home data's own
        // bottom.
        Observable<HomeData> homeData = Observable.zip(bottomObs, indexObs, new Func2<ArrayList<NewBottom>, HomeData, HomeData>() {
            @Override
            public HomeData call(ArrayList<NewBottom> bottoms, HomeData homeData) {
                if (bottoms != null && bottoms.size() > 0) {
                    homeData.setBottom(bottoms);
                }
                return homeData;
            }
        });
        // The combined result is written to the "homepages" cache before it is delivered on the
        // main thread, which is the copy the next loadHomeData reads.
        homeData
                .doOnNext(new Action1<HomeData>() {
                    @Override
                    public void call(HomeData data) {
                        cacheHomeData(data);
                    }

                    public void cacheHomeData(HomeData data) {
                        //缓存数据
                        if (data != null) {
                            Gson gson = new Gson();
                            CacheUtil.put("homepages", gson.toJson(data), getActivity());
                        }
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(lo);

    }

    /**
     * Stores the data, rebuilds the banner, wires the tabs from menu entries 0 to 3, shows the
     * fifth tab only when a fifth entry exists, then merges the bottom items into bottomList. Menu
     * entries 0 to 3 are read unconditionally, so the menu must hold at least four entries.
     */
    private void bindHomeData(final HomeData data) {
        homeData = data;
        if (homeData == null) {
            return;
        }
        setupBanner();
        // Each tab handler reads the homeData field when tapped, so a later bind changes its
        // target; it reports the entry's id, hides that tab's red dot, and uses jumpFrom with the
        // "Home_Fragment" source when des is "markview", plain jump otherwise.
        liveTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (homeData.getMenu().size() > 0) {
                    reportAdClick(homeData.getMenu().get(0).getId());
                }
                redDot1.setVisibility(View.GONE);
                if (homeData.getMenu().get(0).getDes().equals("markview")) {
                    JumpUtil.jumpFrom(homeData.getMenu().get(0).getDes(), homeData.getMenu().get(0).getSkuid(), homeData.getMenu().get(0).getLink(),
                            getActivity(), "Home_Fragment");
                } else {
                    JumpUtil.jump(homeData.getMenu().get(0).getDes(), homeData.getMenu().get(0).getSkuid(), homeData.getMenu().get(0).getLink(),
                            getActivity());
                }


            }
        });
        hotDynamicsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (homeData.getMenu().size() > 1) {
                    reportAdClick(homeData.getMenu().get(1).getId());
                }
                redDot2.setVisibility(View.GONE);
                if (homeData.getMenu().get(1).getDes().equals("markview")) {
                    JumpUtil.jumpFrom(homeData.getMenu().get(1).getDes(), homeData.getMenu().get(1).getSkuid(), homeData.getMenu().get(1).getLink(),
                            getActivity(), "Home_Fragment");
                } else {
                    JumpUtil.jump(homeData.getMenu().get(1).getDes(), homeData.getMenu().get(1).getSkuid(), homeData.getMenu().get(1).getLink(),
                            getActivity());
                }


            }
        });
        weekTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (homeData.getMenu().size() > 2) {
                    reportAdClick(homeData.getMenu().get(2).getId());
                }
                redDot3.setVisibility(View.GONE);
                if (homeData.getMenu().get(2).getDes().equals("markview")) {
                    JumpUtil.jumpFrom(homeData.getMenu().get(2).getDes(), homeData.getMenu().get(2).getSkuid(), homeData.getMenu().get(2).getLink(),
                            getActivity(), "Home_Fragment");
                } else {
                    JumpUtil.jump(homeData.getMenu().get(2).getDes(), homeData.getMenu().get(2).getSkuid(), homeData.getMenu().get(2).getLink(),
                            getActivity());
                }


            }
        });
        newUserTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (homeData.getMenu().size() > 3) {
                    reportAdClick(homeData.getMenu().get(3).getId());
                }
                redDot4.setVisibility(View.GONE);
                if (homeData.getMenu().get(3).getDes().equals("markview")) {
                    JumpUtil.jumpFrom(homeData.getMenu().get(3).getDes(), homeData.getMenu().get(3).getSkuid(), homeData.getMenu().get(3).getLink(),
                            getActivity(), "Home_Fragment");
                } else {
                    JumpUtil.jump(homeData.getMenu().get(3).getDes(), homeData.getMenu().get(3).getSkuid(), homeData.getMenu().get(3).getLink(),
                            getActivity());
                }


            }
        });
        liveText.setText(homeData.getMenu().get(0).getName());
        hotDynamicsText.setText(homeData.getMenu().get(1).getName());
        weekText.setText(homeData.getMenu().get(2).getName());
        newUserText.setText(homeData.getMenu().get(3).getName());
        //直播tab
        String liveIconFileEnd = homeData.getMenu().get(0).getIcon();
        // The extension is the text after the last dot; "a/icon.gif" gives "gif" and loads an
        // animated image, any other ending loads a still one. With no dot at all, lastIndexOf
        // gives -1 and the whole string is compared.
        String liveIconFile = liveIconFileEnd.substring(liveIconFileEnd.lastIndexOf(".") + 1);
        if (liveIconFile.equals("gif")) {
            MyApp.appHelper.loadGif(getActivity(), liveIcon, homeData.getMenu().get(0).getIcon());
        } else {
            MyApp.appHelper.loadImage(liveIcon, homeData.getMenu().get(0).getIcon());
        }
        //热门动态tab
        String dynamicsIconFileEnd = homeData.getMenu().get(1).getIcon();
        String dynamicsIconFile = dynamicsIconFileEnd.substring(dynamicsIconFileEnd.lastIndexOf(".") + 1);
        if (dynamicsIconFile.equals("gif")) {
            MyApp.appHelper.loadGif(getActivity(), hotDynamicsIcon, homeData.getMenu().get(1).getIcon());
        } else {
            MyApp.appHelper.loadImage(hotDynamicsIcon, homeData.getMenu().get(1).getIcon());
        }
        //本周精选tab
        String weekIconFileEnd = homeData.getMenu().get(2).getIcon();
        String weekIconFile = weekIconFileEnd.substring(weekIconFileEnd.lastIndexOf(".") + 1);
        if (weekIconFile.equals("gif")) {
            MyApp.appHelper.loadGif(getActivity(), weekIcon, homeData.getMenu().get(2).getIcon());
        } else {
            MyApp.appHelper.loadImage(weekIcon, homeData.getMenu().get(2).getIcon());
        }
        //新人tab
        String newIconFileEnd = homeData.getMenu().get(3).getIcon();
        String newIconFile = newIconFileEnd.substring(newIconFileEnd.lastIndexOf(".") + 1);
        if (newIconFile.equals("gif")) {
            MyApp.appHelper.loadGif(getActivity(), newUserIcon, homeData.getMenu().get(3).getIcon());
        } else {
            MyApp.appHelper.loadImage(newUserIcon, homeData.getMenu().get(3).getIcon());
        }
        //前四个按钮的小红点
        if (homeData.getMenu().get(0).getRed_dot_num() == 0) {
            redDot1.setVisibility(View.GONE);
        } else {
            redDot1.setVisibility(View.VISIBLE);
        }
        if (homeData.getMenu().get(1).getRed_dot_num() == 0) {
            redDot2.setVisibility(View.GONE);
        } else {
            redDot2.setVisibility(View.VISIBLE);
        }
        if (homeData.getMenu().get(2).getRed_dot_num() == 0) {
            redDot3.setVisibility(View.GONE);
        } else {
            redDot3.setVisibility(View.VISIBLE);
        }
        if (homeData.getMenu().get(3).getRed_dot_num() == 0) {
            redDot4.setVisibility(View.GONE);
        } else {
            redDot4.setVisibility(View.VISIBLE);
        }

        //如果有美食专题
        if (homeData.getMenu() != null && data.getMenu().size() > 4) {
            foodTopicTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeData.getMenu().size() > 4) {
                        reportAdClick(homeData.getMenu().get(4).getId());
                    }
                    redDot5.setVisibility(View.GONE);
                    JumpUtil.jump(homeData.getMenu().get(4).getDes(), homeData.getMenu().get(4).getSkuid(),
                            homeData.getMenu().get(4).getLink(), getActivity());

                }
            });
            foodTopicText.setText(homeData.getMenu().get(4).getName());

            //美食专题tab
            String topicIconFileEnd = homeData.getMenu().get(4).getIcon();
            String topicIconFile = topicIconFileEnd.substring(topicIconFileEnd.lastIndexOf(".") + 1);
            if (topicIconFile.equals("gif")) {
                MyApp.appHelper.loadGif(getActivity(), foodTopicIcon, homeData.getMenu().get(4).getIcon());
            } else {
                MyApp.appHelper.loadImage(foodTopicIcon, homeData.getMenu().get(4).getIcon());
            }
            foodTopicTab.setVisibility(View.VISIBLE);

            if (homeData.getMenu().get(4).getRed_dot_num() == 0) {//小红点数量为0时隐藏
                redDot5.setVisibility(View.GONE);
            } else {
                redDot5.setVisibility(View.VISIBLE);
            }
        } else foodTopicTab.setVisibility(View.GONE);
        // The date label is drawn from the current time on every bind, not from the data.
        DateTextUtil.showDateImages(System.currentTimeMillis(), timeNewsText, getActivity());

        List<NewBottom> bo = homeData.getBottom();
        // The first bottom item is taken before the list is changed; it is null when the bottom
        // list is empty, and the current rows are then kept.
        NewBottom ins_nb = bo.isEmpty() ? null : bo.get(0);

        // Rows are merged only when the list already has rows and the new bottom is non-empty;
        // otherwise the new items are appended, which on the first load fills the empty list.
        if (bottomList != null && bottomList.size() != 0 && ins_nb != null) {
            // The list is replaced only when the new content differs by its string form; the first
            // item is added back at index 0 after the rest.
            if (!bo.toString().equals(bottomList.toString())) {
                bottomList.clear();
                homeData.getBottom().remove(0);
                bottomList.addAll(homeData.getBottom());

                bottomList.add(0, ins_nb);
                // The whole list was replaced, so every row is rebound.
                recyclerView.getAdapter().notifyDataSetChanged();

                // A second full refresh is posted 500 ms later on the main thread.
                Observable<Long> delaySync = Observable.timer(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                Subscriber refreshSubscriber = new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long o) {
                        refreshList(o);

                    }

                    public void refreshList(Long tick) {
                        recyclerView.getAdapter().notifyDataSetChanged();


                    }

                };
                delaySync.subscribe(refreshSubscriber);
            } else {
                // Even unchanged content triggers a notify, so rows are rebound on every bind.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else {
            bottomList.addAll(homeData.getBottom());
            recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Pull-down refresh handler; onLoadMore does nothing, since pull-up is turned off in
     * onCreateView.
     */
    class PullRefreshListener implements PullToRefreshLayout.OnRefreshListener {


        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // A new seconds timestamp is stored before refreshHomeData signs requestParams, so
            // every refresh sends its own time.
            refreshTimestamp = System.currentTimeMillis() / 1000;
            requestParams.put("timestamp", refreshTimestamp);
            refreshHomeData();

        }
    }

    /**
     * 广告点击上报
     */
    private void reportAdClick(String ad_id) {
        // uid is read again on each report, so a login or logout since the last tap is reflected.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            adParams.put("uid", "0");
        } else {
            adParams.put("uid", MyApp.userInfo.getUid());
        }
        adParams.put("admanagerid", ad_id);
        // The signed map replaces the field, so the next report starts from this signed copy.
        adParams = (HashMap<String, String>) ParamSigner.sign(adParams);
        // A network type of -1 skips the report altogether; nothing is queued for later.
        if (NetworkUtil.getNetworkType(getActivity()) != -1) {

            // Failures go through ResponseFunc for retries; the result message and any final error
            // are only logged.
            MyApp.mainApiClient.getApi().adClick(adParams).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .retryWhen(new ResponseFunc())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BaseModel>() {
                        @Override
                        public void call(BaseModel baseModel) {
                            onReportResult(baseModel);
                        }

                        public void onReportResult(BaseModel baseModel) {
                            LogUtil.log(baseModel.getMessage(), baseModel.toString());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.logWithTag("adClick", String.valueOf(throwable));
                        }
                    });
        }

    }

    /**
     * 读取缓存的首页栏目
     */
    public void prefetchIndex() {
        Observable<HomeData> cacheObs = Observable.create(new Observable.OnSubscribe<HomeData>() {

            @Override
            public void call(Subscriber<? super HomeData> observer) {
                // Reads the JSON cached under "Home/getIndex", emits it if present, and always
                // completes.
                String menuData = CacheUtil.get("Home/getIndex", MyApp.getInstance());
                if (!(TextUtils.isEmpty(menuData))) {
                    Gson gson = new Gson();
                    HomeData cachedData = gson.fromJson(menuData, HomeData.class);
                    observer.onNext(cachedData);
                }
                observer.onCompleted();
            }
        });

        // Builds and signs a first-page request with uid 0, listrow 10 and p 1.
        HashMap params = new HashMap();
        params.put("uid", 0);
        params.put("listrow", 10);
        params.put("p", 1);
        params = (HashMap<String, String>) ParamSigner.sign(params);
        MyApp.mainApiClient.getApi().getIndex(params).compose(RxSchedulers.apply());
        // The second merged source emits nothing, so only the cached value, if any, reaches
        // prefetchSub.
        Observable mergeObs = Observable.merge(cacheObs, Observable.create(new Observable.OnSubscribe<HomeData>() {

            @Override
            public void call(Subscriber<? super HomeData> observer) {
            }
        }));
        Subscriber prefetchSub = new ProgressSubscriber<HomeData>(getActivity()) {

            @Override
            public void onNext(HomeData data) {
                onPrefetched(data);
            }

            public void onPrefetched(HomeData data) {
            }
        };

        mergeObs.subscribe(prefetchSub);
    }

    /**
     * Rebuilds one ImageView per slider entry in the shared bannerViews list and refreshes the
     * pager and indicator; it relies on homeData having been set by bindHomeData just before.
     */
    private void setupBanner() {
        if (homeData.getSlider() != null) {

            bannerViews.clear();
            for (int i = 0; i < homeData.getSlider().size(); i++) {
                final ImageView item = new ImageView(getActivity());
                item.setScaleType(ImageView.ScaleType.FIT_XY);
                // The local placeholder shows until loadBannerImage fills in the remote picture.
                item.setImageResource(R.mipmap.lunbotu);
                MyApp.appHelper.loadBannerImage(item, homeData.getSlider().get(i).getAd_picurl(), getActivity());
                // Taps within 1000 ms of an accepted tap are dropped; the handler uses
                // bannerIndex, the selected page, rather than the loop index, to pick the slider
                // entry.
                RxView.clicks(item).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBannerClick(aVoid);
                    }

                    public void onBannerClick(Void aVoid) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("banner_id", homeData.getSlider().get(bannerIndex)
                                .getId());
                        params.put("banner_postion", bannerIndex);
                        params.put("des", homeData.getSlider().get(bannerIndex).getDes());
                        params.put("sk_uid", homeData.getSlider().get(bannerIndex).getSkuid());
                        params.put("link", homeData.getSlider().get(bannerIndex).getLink());
                        params.put("banner_name", homeData.getSlider().get(bannerIndex).getAd_name());
                        AnalyticsTracker.getInstance().track(params, "clickBanner");
                        // The analytics event is sent for every tap, but navigation happens only
                        // when des is non-empty; auto-scroll is then scheduled again after 3600
                        // ms.
                        if (!TextUtils.isEmpty(homeData.getSlider().get(bannerIndex).getDes())) {
                            JumpUtil.jumpFrom(homeData.getSlider().get(bannerIndex).getDes(), homeData.getSlider().get
                                    (bannerIndex).getSkuid(), homeData.getSlider().get(bannerIndex).getLink(), getActivity(), "Rotation_Chart");
                        }
                        bannerHandler.sendEmptyMessageDelayed(0, 3600);
                    }
                });
                item.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A finger down stops pending auto-scroll messages and lifting it
                        // schedules one after 3600 ms; returning false lets the event go on to the
                        // click handler.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                if (bannerHandler != null) {
                                    bannerHandler.removeMessages(0);
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                if (bannerHandler != null) {
                                    bannerHandler.sendEmptyMessageDelayed(0, 3600);
                                }
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                if (bannerHandler != null) {
                                    bannerHandler.removeMessages(0, 3600);
                                }
                            default:
                                break;
                        }
                        return false;
                    }
                });
                bannerViews.add(item);
            }
            // The adapter returns POSITION_NONE for every page, so this notify makes the pager
            // drop and rebuild all pages from the refilled list.
            bannerAdapter.notifyDataSetChanged();
            // The indicator is bound to the pager, and both the indicator's listener and the
            // pager's own listener record the selected index in bannerIndex.
            bannerIndicator.setViewPager(bannerPager);
            bannerIndicator
                    .setOnPageChangeListener(new ViewPager
                            .OnPageChangeListener() {

                        @Override
                        public void onPageScrollStateChanged(int arg0) {

                        }

                        @Override
                        public void onPageScrolled(int arg0, float arg1, int arg2) {

                        }

                        @Override
                        public void onPageSelected(int arg0) {
                            bannerIndex = arg0;
                        }

                    });
            // The indicator and the pager both start on page 0; line sizes are converted from dp
            // to pixels.
            bannerIndicator.onPageSelected(0);
            bannerIndicator.setCentered(true);
            bannerIndicator.setSelectedColor(Color.parseColor(
                    "#ad8748"));
            bannerIndicator.setUnselectedColor(Color.parseColor("#FFFFFF"));
            bannerIndicator.setLineWidth(MyApp.dpToPx(10));
            bannerIndicator.setStrokeWidth(MyApp.dpToPx(2));
            bannerIndicator.setSelectLineAddLen(MyApp.dpToPx(2));
            bannerPager.setCurrentItem(0);

            bannerPager.addOnPageChangeListener(new ViewPager
                    .OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {

                    bannerIndex = arg0;

                }

            });
            BannerAutoScroller.init(1000, this.bannerPager, getActivity());
        }
        // The handler is created only once per fragment life; its first tick comes after 5600 ms
        // and each tick schedules the next after 3600 ms.
        if (bannerHandler == null) {
            bannerHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    //切到下一张，最后一张之后回到第一张
                    int position = bannerPager.getCurrentItem();
                    // Advances one page and wraps after the last without animation: with 3 slides,
                    // page 0 goes to 1 and 1 to 2 animated, while page 2 jumps straight to 0.
                    if (homeData.getSlider() != null && homeData.getSlider().isEmpty() == false) {
                        bannerPager.setVisibility(View.VISIBLE);
                        if (position < homeData.getSlider().size() - 1) {
                            position++;
                        } else {
                            position = 0;
                        }
                        if (position == 0 || homeData.getSlider().size() - 1 < position) {
                            bannerPager.setCurrentItem(0, false);
                        } else {
                            bannerPager.setCurrentItem(position);
                        }

                    }

                    // The next tick is scheduled even when there are no slides, so the loop keeps
                    // running until onDetach removes the messages.
                    bannerHandler.sendEmptyMessageDelayed(0, 3600);
                }
            };
            bannerHandler.sendEmptyMessageDelayed(0, 5600);
        }
        // One-element arrays hold the down position, since the anonymous listener can only capture
        // effectively final locals.
        final float[] downX = new float[1];
        final float[] downY = new float[1];
        bannerPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down records the position and stops auto-scroll, up resumes it, and cancel
                // resumes it only for a mostly vertical move, for example a dx of 10 and a dy of
                // 40.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        bannerHandler.sendEmptyMessageDelayed(0, 3600);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        float currentX = event.getX();
                        float currentY = event.getY();
                        float deltaX = currentX - downX[0];
                        float deltaY = currentY - downY[0];
                        if (Math.abs(deltaX) < Math.abs(deltaY)) {
                            bannerHandler.sendEmptyMessageDelayed(0, 3600);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        downX[0] = event.getX();
                        downY[0] = event.getY();
                        bannerHandler.removeMessages(0);
                        break;
                    }
                }
                return false;
            }
        });

    }

    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement FragmentInteractionListener; any other activity fails
        // at attach with a RuntimeException.
        if (activity instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + getString(R.string.live_font_exception));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // All pending banner messages are removed and the handler dropped, so the next setupBanner
        // creates a new one.
        if (bannerHandler != null) {
            try {
                bannerHandler.removeCallbacksAndMessages(null);
                bannerHandler = null;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every video is released when the fragment pauses, and onResume completes any left in the
        // manager.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface FragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Pages are the prebuilt ImageViews from the shared list: instantiateItem adds the view itself
     * as the page key, isViewFromObject compares by identity, and POSITION_NONE forces every page
     * to be rebuilt on notify.
     */
    class BannerPagerAdapter extends PagerAdapter {

        private ArrayList<ImageView> items;

        public BannerPagerAdapter(ArrayList<ImageView> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            if (items != null && items.size() != 0) {
                return items.size();
            } else {
                return 0;
            }

        }

        /**
         * Returns the same value as getCount: the item count, or 0 for a null or empty list.
         */
        public int getBannerCount() {
            if (items != null && items.size() != 0) {
                return items.size();
            } else {
                return 0;
            }

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(items.get(position));
            return items.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(items.get(position));
        }
    }

    /**
     * recyclerview滚动监听事件，判断视频是否完全显示在屏幕当中
     */
    private class VideoScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                //列表静止
                case RecyclerView.SCROLL_STATE_IDLE:
                    scrolling = false;

                    if (NetworkUtil.isWifi(getActivity())) {
                        playVisibleVideo(recyclerView);
                    }

                    break;
                //正在滚动
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    //正在被外部拖拽,一般为用户正在用手指滚动
                    scrolling = true;
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://在滑动触摸后会进入此状态（惯性自然滚动）
                    scrolling = true;
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
                // Positions and the child count are refreshed on every scroll step, so
                // playVisibleVideo sees the latest layout.
                lastVisiblePos = mLinearLayoutManager.findLastVisibleItemPosition();
                firstVisiblePos = mLinearLayoutManager.findFirstVisibleItemPosition();
                visibleCount = mLinearLayoutManager.getChildCount();
            }
        }
    }

    /**
     * 播放第一个完全显示的视频，没有则调用JZVideoPlayer.releaseAllVideos()
     */
    private void playVisibleVideo(RecyclerView recyclerView) {
        // Loops over attached child views, not adapter positions; each child is checked for a food
        // video player first, then a home video player, and the header has neither.
        for (int i = 0; i < visibleCount; i++) {
            if (recyclerView != null && recyclerView.getChildAt(i).findViewById(R.id.food_videoview) != null) {

                final JZVideoPlayerStandard childAt = (JZVideoPlayerStandard) recyclerView.getChildAt(i).findViewById
                        (R.id.food_videoview);
                int visibilityPercents = VideoVisibilityCalculator.getInstance().getVisibilityPercents(childAt);
                Log.e("菜品类型video", "visibilityPercents=" + visibilityPercents + "=================");
                // The first player that is 100% visible ends the search: it is started only from
                // the normal or error state, and one already playing is left alone.
                if (visibilityPercents == 100) {
                    Log.e("菜品类型video", "childAt.currentState=" + childAt.currentState + "=================");
                    if (childAt.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || childAt.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                        Log.e("菜品类型video", childAt.currentState + "======================performClick======================");
                        childAt.startVideo();
                        return;
                    } else {
                        return;
                    }
                }
            } else if (recyclerView != null && recyclerView.getChildAt(i).findViewById(R.id.home_videoview) != null) {
                final JZVideoPlayerStandard childAt = (JZVideoPlayerStandard) recyclerView.getChildAt(i).findViewById
                        (R.id.home_videoview);
                int visibilityPercents = VideoVisibilityCalculator.getInstance().getVisibilityPercents(childAt);
                if (visibilityPercents == 100) {
                    Log.e("短视频类型video", "childAt.currentState=" + childAt.currentState + "=================");
                    if (childAt.currentState == JZVideoPlayer.CURRENT_STATE_NORMAL || childAt.currentState == JZVideoPlayer.CURRENT_STATE_ERROR) {
                        Log.e("短视频类型video", childAt.currentState + "======================performClick======================");
                        childAt.startVideo();
                        return;
                    } else {
                        return;
                    }
                }
            }
        }
        // Reached only when no attached child holds a fully visible player, so every video is
        // released.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported to the ScreenAutoTracker.
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // The page title sent with auto-tracked screen events is given under the "$title" key.
        JSONObject properties = new JSONObject();
        properties.put("$title", "首页");
        return properties;
    }
}
