/*
 * Shows one topic's posts as a paged list beneath a header holding the topic image, title,
 * description, up to three participant avatars and time or hot sort controls. onCreate reads the
 * topic id, fills the shared request map, builds the views and, when online, requests page 1. Each
 * request puts the page and order into that map, signs it with ParamSigner and subscribes through
 * the same API chain. First-page responses rebuild the header and adapter, while scroll-driven
 * later pages append to that adapter as long as hasMore is true. Delete and publish events from
 * RxBus reload the list in time order, and both subscriptions end in onDestroy.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.DynamicsAdapter;
import cn.com.brirovan.bean.dynamics.DynamicsBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.DynamicExpandableTextView;
import cn.com.brirovan.event.DeleteRefreshEvent;
import cn.com.brirovan.event.PublishRefreshEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.RefreshViewHelper;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.ErrorViewUtil;

import com.android.pulltorefresh.PullToRefreshLayout;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

import rx.Subscriber;
import rx.Subscription;

/**
 * 动态页
 *
 * 功能说明：
 * 1、显示动态列表和topic信息
 * 2、滑动到底部自动加载下一页的数据
 * 3、支持时间搜索、热度排序（默认时间排序）
 * 4、支持滑动渐变背景色
 * 5、删除帖子后刷新当前list,发帖后刷新当前list
 */
public class DynamicsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView closeButton;//关闭按钮
    private ImageView shareButton;//分享按钮
    private TextView backText;//返回按钮
    private PullToRefreshLayout refreshLayout;//刷新布局
    private ListView listView;//列表
    private ImageView overlayImage;//上方的大图
    private ImageView headerCloseButton;//悬浮头部的关闭按钮
    private ImageView headerShareButton;//悬浮头部的分享按钮
    /**
     * Second title view in the header; bindTopicInfo gives it the same topic name as titleText.
     */
    private TextView shadowTitleText;
    private TextView titleText;//大图上的标题
    private ImageView timeSortIcon;//时间排序图标
    private TextView timeSortText;//时间文字以及点击事件
    private ImageView hotSortIcon;//热度排序图标
    private TextView hotSortText;//热度排序文字和点击事件
    /**
     * Avatar row in the header; hidden when the response has no join user list.
     */
    private RelativeLayout imageLayout;
    /**
     * Wrappers around joinAvatar1 to joinAvatar3; showJoinAvatars makes the first count of them
     * visible.
     */
    private View joinAvatarContainer1;
    private View joinAvatarContainer2;
    private View joinAvatarContainer3;
    private CircleImageView joinAvatar1;
    private CircleImageView joinAvatar2;
    private CircleImageView joinAvatar3;
    /**
     * peopleCount and shadowPeopleCount always receive the same text and visibility.
     */
    private TextView peopleCount;
    private TextView shadowPeopleCount;
    /**
     * Overwritten by the "id" extra in readTopicId, then sent as the request "id" and used in the
     * tracking event and the adapter.
     */
    private String topicId = ""; // from intent
    /**
     * Sent as "uid"; replaced by "0" when the stored uid is empty.
     */
    private String userId;
    /**
     * Set from the topic name in bindTopicInfo and passed to each new adapter.
     */
    private String topicName;;
    /**
     * Null until the first response that carries a topic; bindTopicInfo replaces it on every
     * first-page or reload response.
     */
    private DynamicsAdapter adapter;
    private RelativeLayout noDataLayout;//话题不存在时显示的layout
    private RelativeLayout titleLayout;
    private TextView noDataBackText;//返回按钮
    private ImageView noDataCloseButton;//无数据时的关闭按钮
    /**
     * One-based page of the last request: set to 1 by loadFirstPage and reloadList, advanced by
     * loadMoreIfNeeded, rolled back by a failed loadPage.
     */
    private int page = 1;
    /**
     * Sent as "listrow"; a response with at least this many items sets hasMore.
     */
    private int pageSize = 10;
    /**
     * Sent as "order": "new" for time sort, "default" for hot sort.
     */
    private String order = "new";
    private DynamicExpandableTextView contentText;
    /*  -------------     http请求相关参数      ----------------- */
    HashMap params = new HashMap();
    /**
     * Both are assigned in onCreate and released in onDestroy.
     */
    private Subscription deleteSubscription;
    private Subscription publishSubscription;
    /**
     * Points at the list object from the last first-page response; it is replaced by reference,
     * not copied.
     */
    private List<DynamicsBean.ListBean> dynamicsList = new ArrayList<>();
    /**
     * Empty bean until a response carries a topic; onClick reads its id and share data for the
     * share popup.
     */
    private DynamicsBean.TopicSBean topic = new DynamicsBean.TopicSBean();
    /**
     * Gate for paging: loadMoreIfNeeded requests a further page only while this is true. It starts
     * false, so paging needs a first page that built the adapter.
     */
    private boolean hasMore = false;
    private View includeView; //请求数据过程中显示的界面
    private GifImageView loadMoreGif;
    private View errorNetView;//请求错误时显示的界面
    /**
     * Starts at 0, so the first offline toast always shows.
     */
    long lastToastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamics);
        // Must run before initRequestParams, which copies topicId into the request map.
        readTopicId();//获取传过来的话题id
        initRequestParams();//添加请求所需的参数
        // Must run before bindClickListeners and before any load, since both use the view fields
        // it assigns.
        initViews();//初始化views
        bindClickListeners();//添加通用的点击事件
        // When offline no request is made here; a tap on the error view retries later.
        if (NetworkUtil.isNetworkConnected(this)) {
            loadFirstPage(false);//加载第一页
        }
        subscribeDeleteRefresh();//订阅删除帖子的消息
        subscribePublishRefresh();//订阅发表新帖的消息
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage(boolean isShowLoading) {
        // Resetting to 1 here restarts paging; onNext then replaces the adapter's items with this
        // page.
        page = 1;
        params.put("p", page);
        params.put("order", order);
        // The shared map still holds "listrow", "uid" and "id" from initRequestParams, so those
        // are signed along with "p" and "order".
        Map<String, String> signParams = ParamSigner.signParams(params);
        Subscriber<DynamicsBean> subscriber = new Subscriber<DynamicsBean>() {
            @Override
            public void onCompleted() {
                // Runs after onNext on success: hides the loading, error and load-more views and
                // ends the refresh with code 0.
                includeView.setVisibility(View.GONE);
                errorNetView.setVisibility(View.GONE);
                loadMoreGif.setVisibility(View.GONE);
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                // String.valueOf turns a null message into "null", so the equals and contains
                // checks below cannot throw.
                String message = String.valueOf(e.getMessage());
                Log.d("DynamicsActivity", message);
                // A 403 or a message containing 404 is treated as a missing topic and shows the
                // no-data layout; any other error shows the retry view.
                if (message.equals("HTTP 403 Forbidden") || message.contains("404")) {
                    includeView.setVisibility(View.GONE);
                    errorNetView.setVisibility(View.GONE);
                    loadMoreGif.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    includeView.setVisibility(View.GONE);
                    errorNetView.setVisibility(View.VISIBLE);
                }
                // Any error ends the refresh with code 1, whichever branch ran.
                refreshLayout.refreshFinish(1);


            }

            @Override
            public void onNext(DynamicsBean dynamicsBean) {
                if (dynamicsBean != null) {
                    // The tracking event is sent only when the response carries a topic.
                    if (dynamicsBean.getTopic() != null) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("topic_id", topicId);
                        map.put("topic_title", dynamicsBean.getTopic().getName());
                        map.put("topic_join_count", dynamicsBean.getTopic().getJoin_num());
                        //话题集合展示埋点
                        ShareApi.getInstance().trackEvent(map, "topicColection");
                    }

                    // 请求成功，显示分享按钮，隐藏无数据布局
                    shareButton.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);

                    // A response without a topic only updates the share button and no-data layout;
                    // the list is left as it was.
                    if (dynamicsBean.getTopic() != null) {
                        topic = dynamicsBean.getTopic();
                        // bindTopicInfo creates a fresh adapter, so setItems below fills the new
                        // one.
                        bindTopicInfo(topic);
                        int count = dynamicsBean.getList().size();
                        if (count > 0) {
                            // With pageSize 10, a full page of 10 items sets hasMore to true and 7
                            // items set it to false.
                            hasMore = count >= pageSize;
                            dynamicsList.clear();
                            dynamicsList = dynamicsBean.getList();
                            adapter.setItems(dynamicsList);
                        } else {
                            hasMore = false;
                            // A single placeholder with isNoData set stands in for the empty list
                            // so the adapter can show a no-data row.
                            DynamicsBean.ListBean noDataBean = new DynamicsBean.ListBean();
                            noDataBean.isNoData = true;
                            List<DynamicsBean.ListBean> list = new ArrayList<>();
                            list.add(noDataBean);
                            adapter.setItems(list);
                        }
                    }
                }
            }
        };
        MyApp.mainApiClient.getDynamicsApi()
                .getTopicDynamics(signParams)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 根据topicName绑定相应的信息
     */
    private void bindTopicInfo(DynamicsBean.TopicSBean bean) {
        // Fills the header from the topic bean and then swaps in a new adapter for the list.
        MyApp.appHelper.loadUrl(overlayImage, bean.getToppic());//图片
        titleText.setText(bean.getName());
        shadowTitleText.setText(bean.getName());//名字
        topicName = bean.getName();
        List<DynamicsBean.TopicSBean.JoinuserlistBean> joinuserlist = bean.getJoinuserlist();
        // A null list hides the avatar row; a non-null one passes its size, so only sizes 1 to 3
        // show avatars.
        if (joinuserlist != null) {
            showJoinAvatars(joinuserlist.size(), joinuserlist);
        } else {
            imageLayout.setVisibility(View.GONE);
        }

        // A null description hides the expandable text view; any other value, including an empty
        // string, is shown.
        if (bean.getContent() != null) {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(bean.getContent());
        } else {
            contentText.setVisibility(View.GONE);
        }
        // A new adapter on each call drops all items of the old one, including appended pages;
        // callers then set the items.
        adapter = new DynamicsAdapter(this, topicName, topicId);//初始化adapter
        listView.setAdapter(adapter);
        adapter.setTopicTitle(bean.getName());
        // The count is shown only with a non-empty join list, as join_num followed by the string,
        // e.g. 25 plus the people_have_been_involved text.
        if (joinuserlist != null && joinuserlist.size() > 0) {
            peopleCount.setVisibility(View.VISIBLE);
            shadowPeopleCount.setVisibility(View.VISIBLE);
            peopleCount.setText(bean.getJoin_num() + getString(R.string.people_have_been_involved));
            shadowPeopleCount.setText(bean.getJoin_num() + getString(R.string.people_have_been_involved));
        } else {
            peopleCount.setVisibility(View.GONE);
            shadowPeopleCount.setVisibility(View.GONE);
        }
    }

    /**
     * 显示头像栏
     *
     * @param count 头像个数
     */
    public void showJoinAvatars(int count, List<DynamicsBean.TopicSBean.JoinuserlistBean> list) {
        // Counts other than 1, 2 or 3, such as 0 or 4, change nothing, and views already visible
        // are never hidden here. count must not exceed the list size.
        if (count == 1) {//只有一个头像
            joinAvatarContainer1.setVisibility(View.VISIBLE);//设置第一个头像容器可见
            joinAvatar1.setVisibility(View.VISIBLE);//设置第一个头像可见
            MyApp.appHelper.loadUrlAvatar(joinAvatar1, list.get(0).getHeadpic());
        } else if (count == 2) {//有2个头像
            joinAvatarContainer1.setVisibility(View.VISIBLE);//设置第一个头像容器可见
            joinAvatar1.setVisibility(View.VISIBLE);//设置第一个头像可见
            joinAvatarContainer2.setVisibility(View.VISIBLE);//设置第二个头像容器可见
            joinAvatar2.setVisibility(View.VISIBLE);//设置第二个头像可见
            MyApp.appHelper.loadUrlAvatar(joinAvatar1, list.get(0).getHeadpic());
            MyApp.appHelper.loadUrlAvatar(joinAvatar2, list.get(1).getHeadpic());
        } else if (count == 3) {//有3个头像
            joinAvatarContainer1.setVisibility(View.VISIBLE);//设置第一个头像容器可见
            joinAvatar1.setVisibility(View.VISIBLE);//设置第一个头像可见
            joinAvatarContainer2.setVisibility(View.VISIBLE);//设置第二个头像容器可见
            joinAvatar2.setVisibility(View.VISIBLE);//设置第二个头像可见
            joinAvatarContainer3.setVisibility(View.VISIBLE);//设置第三个头像容器可见
            joinAvatar3.setVisibility(View.VISIBLE);//设置第三个头像可见
            MyApp.appHelper.loadUrlAvatar(joinAvatar1, list.get(0).getHeadpic());
            MyApp.appHelper.loadUrlAvatar(joinAvatar2, list.get(1).getHeadpic());
            MyApp.appHelper.loadUrlAvatar(joinAvatar3, list.get(2).getHeadpic());
        }
    }

    /**
     * 读取topicId
     */
    private void readTopicId() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        topicId = intent.getStringExtra("id");
    }
    /**
     * 请求相关数据（初始化）
     */
    private void initRequestParams() {
        // These three entries stay in the shared map for the life of the activity; each load only
        // changes "p" and "order".
        userId = MyApp.userInfo.getUid();//用户ID
        params.put("listrow", pageSize);
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        params.put("uid", userId);
        params.put("id", topicId);
    }

    /**
     * 初始化views
     */
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.topic_close);
        shareButton = (ImageView) findViewById(R.id.topic_share);
        backText = (TextView) findViewById(R.id.tv_back);
        titleLayout = (RelativeLayout) findViewById(R.id.relative_title);
        Log.d("DynamicsActivity", "relative_title:" + titleLayout);
        // The top title bar starts fully transparent and fades in through the scroll listener.
        titleLayout.setAlpha(0);//初始的alpha值为0
        errorNetView = findViewById(R.id.erro_net);

        includeView = findViewById(R.id.include);
        loadMoreGif = (GifImageView) findViewById(R.id.iv_load_more);
        /* -----------  headerview相关事件添加 -------------*/
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_dynamics_header, null);
        contentText = (DynamicExpandableTextView) headerView.findViewById(R.id.expand_activities_button);
        overlayImage = (ImageView) headerView.findViewById(R.id.overlay);
        headerCloseButton = (ImageView) headerView.findViewById(R.id.topic_close_header);
        headerCloseButton.setOnClickListener(this);
        headerShareButton = (ImageView) headerView.findViewById(R.id.topic_share_header);
        headerShareButton.setOnClickListener(this);
        shadowTitleText = (TextView) headerView.findViewById(R.id.topic_title_text_beijing);
        titleText = (TextView) headerView.findViewById(R.id.topic_title_text);
        timeSortIcon = (ImageView) headerView.findViewById(R.id.iv_time_sort);
        timeSortIcon.setOnClickListener(this);
        timeSortText = (TextView) headerView.findViewById(R.id.tv_time_sort);
        timeSortText.setOnClickListener(this);
        hotSortIcon = (ImageView) headerView.findViewById(R.id.iv_hot_sort);
        hotSortIcon.setOnClickListener(this);
        hotSortText = (TextView) headerView.findViewById(R.id.tv_hot_sort);
        hotSortText.setOnClickListener(this);

        imageLayout = (RelativeLayout) headerView.findViewById(R.id.re_image);
        joinAvatarContainer1 = headerView.findViewById(R.id.view_rv_iv1);
        joinAvatarContainer2 = headerView.findViewById(R.id.view_rv_iv2);
        joinAvatarContainer3 = headerView.findViewById(R.id.view_rv_iv3);
        joinAvatar1 = (CircleImageView) headerView.findViewById(R.id.rv_iv1);
        joinAvatar2 = (CircleImageView) headerView.findViewById(R.id.rv_iv2);
        joinAvatar3 = (CircleImageView) headerView.findViewById(R.id.rv_iv3);
        peopleCount = (TextView) headerView.findViewById(R.id.topic_people_count);
        shadowPeopleCount = (TextView) headerView.findViewById(R.id.topic_people_count_beijing);
        /* -----------  end -------------*/

        noDataLayout = (RelativeLayout) findViewById(R.id.re_no_data);

        RefreshListener listener = new RefreshListener();
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refreshLayout.setOnPullListener(listener);
        // Pull-up loading is off and onLoadMore is empty, so further pages come only from the
        // scroll listener.
        refreshLayout.setPullUpEnable(false);
        // The list view is taken from RefreshViewHelper.setupGifRefresh, which gets the same
        // listener.
        listView = (ListView) RefreshViewHelper.setupGifRefresh(refreshLayout, this, listener);
        noDataBackText = (TextView) findViewById(R.id.no_data_tv_back);
        noDataCloseButton = (ImageView) findViewById(R.id.no_data_topic_close);

        // The header takes position 0, so getCount and positions in the scroll listener include
        // it.
        listView.addHeaderView(headerView, null, true);

        ErrorViewUtil.setupStateViews(this, includeView, errorNetView);
        //事件处理
        errorNetView.setOnClickListener(view -> {
            // The retry does nothing while offline; when online it swaps the error view for the
            // loading view and requests page 1.
            if (NetworkUtil.isNetworkConnected(this)) {
                errorNetView.setVisibility(View.GONE);
                includeView.setVisibility(View.VISIBLE);
                loadFirstPage(false);
            }
        });
        // 滑动渐变
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only when scrolling stops with the last position visible; hasMore and the
                // network state are checked in loadMoreIfNeeded.
                if (i == SCROLL_STATE_IDLE) {
                    if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        loadMoreIfNeeded();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                int scrollY = getScrollY();//滑动的距离
                // Alpha is the scroll distance over 100 dp in pixels: if that is 300 px, scrolling
                // 150 px gives 0.5.
                float v = (float) scrollY / MyApp.dpToPx(100);
                Log.d("DynamicsActivity", "scrollY:" + scrollY + "    v:--" + v);
                titleLayout.setAlpha(v);
            }
        });
    }

    /**
     * 计算列表的滑动距离
     */
    public int getScrollY() {
        // Estimates the scroll offset from the first visible row. Example: position 0 with top -50
        // gives 50; position 2, top -30, row height 100 and list height 800 give 30 + 200 + 800 =
        // 1030.
        View c = listView.getChildAt(0); //this is the first visible row
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();
        int anInt = 0;
        // Once the first visible position is 1 or more, the list height is added, so the result
        // jumps above the list height.
        if (firstVisiblePosition >= 1) {
            anInt = listView.getHeight();
        }
        return -top + firstVisiblePosition * c.getHeight() + anInt;
    }

    /**
     * 绑定通用的点击事件
     */
    private void bindClickListeners() {
        //头部的关闭点击事件
        closeButton.setOnClickListener(this);
        //头部的分享点击事件
        shareButton.setOnClickListener(this);
        //头部的返回点击事件
        backText.setOnClickListener(this);
        //无数据布局的返回点击事件
        noDataBackText.setOnClickListener(this);
        //无数据布局的关闭点击事件
        noDataCloseButton.setOnClickListener(this);

    }

    /**
     * 刷新监听
     */
    class RefreshListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // reloadList only starts the request, so the refresh is ended here at once rather than
            // after the response.
            reloadList();
            pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

        }


    }

    /**
     * 刷新列表
     */
    private void reloadList() {
        // Same flow as loadFirstPage, except errors show the no-data layout only for 403 or 404
        // and no tracking event is sent.
        page = 1;
        params.put("p", page);
        params.put("order", order);
        Map<String, String> signParams = ParamSigner.signParams(params);
        Subscriber<DynamicsBean> subscriber = new Subscriber<DynamicsBean>() {
            @Override
            public void onCompleted() {
                includeView.setVisibility(View.GONE);
                errorNetView.setVisibility(View.GONE);
                loadMoreGif.setVisibility(View.GONE);

                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                String message = String.valueOf(e.getMessage());
                // Other errors change no views here and only end the refresh with code 1.
                if (message.equals("HTTP 403 Forbidden") || message.contains("404")) {
                    includeView.setVisibility(View.GONE);
                    errorNetView.setVisibility(View.GONE);
                    loadMoreGif.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                refreshLayout.refreshFinish(1);

            }

            @Override
            public void onNext(DynamicsBean dynamicsBean) {
                if (dynamicsBean != null) {

                    // 请求成功，显示分享按钮，隐藏无数据布局
                    shareButton.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);

                    if (dynamicsBean.getTopic() != null) {
                        topic = dynamicsBean.getTopic();
                        bindTopicInfo(topic);
                        int count = dynamicsBean.getList().size();
                        if (count > 0) {
                            hasMore = count >= pageSize;
                            dynamicsList.clear();
                            dynamicsList = dynamicsBean.getList();
                            adapter.setItems(dynamicsList);
                        } else {
                            hasMore = false;
                            DynamicsBean.ListBean noDataBean = new DynamicsBean.ListBean();
                            noDataBean.isNoData = true;
                            List<DynamicsBean.ListBean> list = new ArrayList<>();
                            list.add(noDataBean);
                            adapter.setItems(list);

                        }
                    }

                }
            }
        };
        MyApp.mainApiClient.getDynamicsApi()
                .getTopicDynamics(signParams)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载下一页
     */
    private void loadMoreIfNeeded() {
        int netState = NetworkUtil.getNetworkType(DynamicsActivity.this);
        // When getNetworkType returns -1 no request is made; with more pages pending, a net_erro
        // toast shows at most once per 10000 ms.
        if (netState == -1) {
            if (hasMore) {
                if (System.currentTimeMillis() - lastToastTime > 10000) {
                    Toast.makeText(DynamicsActivity.this, getString(R.string.net_erro), Toast.LENGTH_SHORT).show();
                    lastToastTime = System.currentTimeMillis();
                }
            }
        } else {
            if (hasMore) {
                // page is advanced before the request; loadPage rolls it back only when the
                // request fails.
                loadPage(++page);
            }
        }
    }

    /**
     * 订阅删除动态的接收
     * 进入该页面
     * 订阅
     */
    private void subscribeDeleteRefresh() {
        deleteSubscription = RxBus.getInstance()
                .toObservable(DeleteRefreshEvent.class)
                .subscribe(new RxBusSubscriber<DeleteRefreshEvent>() {
                    @Override
                    public void onEvent(DeleteRefreshEvent deleteRefreshEvent) {
                        // A refresh event reloads the list and then switches to time sort, which
                        // reloads again with order "new".
                        if (deleteRefreshEvent != null) {
                            if (deleteRefreshEvent.isToRefresh) {
                                reloadList();
                                selectTimeSort();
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
     * 订阅发布动态的接收
     * 进入该页面
     * 订阅
     */
    private void subscribePublishRefresh() {
        publishSubscription = RxBus.getInstance()
                .toObservable(PublishRefreshEvent.class)
                .subscribe(new RxBusSubscriber<PublishRefreshEvent>() {
                    @Override
                    public void onEvent(PublishRefreshEvent publishRefreshEvent) {
                        // Time sort itself reloads, so one call both resets the order and
                        // refreshes the list.
                        if (publishRefreshEvent != null) {
                            if (publishRefreshEvent.isToRefresh) {
                                selectTimeSort();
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
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_data_tv_back://无数据时的返回按钮
            case R.id.no_data_topic_close://无数据时的关闭按钮
            case R.id.topic_close_header://头部悬浮的关闭按钮
            case R.id.topic_close://关闭按钮
            case R.id.tv_back://返回按钮
                // Every back and close button, in the no-data layout or the header, ends the
                // activity.
                finish();
                break;
            case R.id.topic_share://头部的分享按钮
            case R.id.topic_share_header://头部悬浮分享按钮
                // Reads topic, which is still the empty placeholder bean if no response with a
                // topic has arrived.
                String shareId = topic.getId();
                // Both share buttons anchor the popup on headerShareButton.
                SharePopupHelper.createUserSharePopup(this, headerShareButton, topic.getShare(), shareId, "topicsType", false);
                break;

            case R.id.tv_time_sort://时间排序
            case R.id.iv_time_sort://时间排序
                // selectTimeSort already starts a reload; autoRefresh is then called on the pull
                // layout.
                selectTimeSort();
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_hot_sort://热度排序
            case R.id.iv_hot_sort://热度排序
                selectHotSort();
                refreshLayout.autoRefresh();
                break;
        }
        // Runs after the switch for every click, including ones that matched no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 选择热度排序
     */
    private void selectHotSort() {
        hotSortIcon.setImageResource(R.mipmap.community_hot_20);
        hotSortText.setTextColor(ContextCompat.getColor(this, R.color.color_AD8748));
        timeSortIcon.setImageResource(R.mipmap.community_time_un_20);
        timeSortText.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        // The order is set before reloadList so the request signs the new value.
        order = "default";
        reloadList();
    }

    /**
     * 选择时间排序
     */
    private void selectTimeSort() {
        hotSortIcon.setImageResource(R.mipmap.community_hot_un_20);
        hotSortText.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        timeSortIcon.setImageResource(R.mipmap.community_time_20);
        timeSortText.setTextColor(ContextCompat.getColor(this, R.color.color_AD8748));
        order = "new";
        reloadList();
    }

    /**
     * 加载某一页
     *
     * @param page 页码
     */
    private void loadPage(int page) {
        // Unlike the first-page loads, page is not reset here; the caller has already advanced it.
        params.put("p", page);
        params.put("order", order);
        Map<String, String> signParams = ParamSigner.signParams(params);
        Subscriber<DynamicsBean> subscriber = new Subscriber<DynamicsBean>() {
            @Override
            public void onCompleted() {
                refreshLayout.refreshFinish(0);
            }

            @Override
            public void onError(Throwable e) {
                // Rolls back only if no other load has changed page since: a failed page 3 sets it
                // to 2, so the next scroll requests 3 again. After a reload reset it to 1, it
                // stays 1.
                if (DynamicsActivity.this.page == page) {
                    DynamicsActivity.this.page = page - 1;
                }
                String message = String.valueOf(e.getMessage());
                Log.d("DynamicsActivity", message);
                // Loading views are left as they are; 403 or 404 only hides the share button and
                // shows the no-data layout.
                if (message.equals("HTTP 403 Forbidden") || message.contains("404")) {
                    shareButton.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
                refreshLayout.refreshFinish(1);
            }

            @Override
            public void onNext(DynamicsBean dynamicsBean) {
                if (dynamicsBean != null) {

                    // 请求成功，显示分享按钮，隐藏无数据布局
                    shareButton.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);

                    if (dynamicsBean.getTopic() != null) {
                        if (dynamicsBean.getList().size() > 0) {
                            List<DynamicsBean.ListBean> itemBeans = dynamicsBean.getList();
                            if (itemBeans != null && itemBeans.size() > 0) {
                                hasMore = itemBeans.size() >= pageSize;
                            }
                            // Appends to the adapter made by the last first-page load; hasMore
                            // being true guarantees one exists.
                            adapter.addAllItems(itemBeans);
                            refreshLayout.loadmoreFinish(0);
                        } else {
                            // An empty page stops paging; this happens when the previous page held
                            // exactly pageSize items.
                            hasMore = false;
                        }
                    }
                }
            }
        };
        MyApp.mainApiClient.getDynamicsApi()
                .getTopicDynamics(signParams)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both subscriptions were made in onCreate, so neither field is null here.
        deleteSubscription.unsubscribe();
        publishSubscription.unsubscribe();
    }


}
