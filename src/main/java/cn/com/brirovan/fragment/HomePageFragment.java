/*
 * Shows one person's profile home tab: a food grid, a relation list and a paged list of posts
 * (ViewPointList) fetched from the server. The bean and person id come in through the arguments.
 * onCreate copies the food list, the relation list and the food count out of the bean, and
 * onCreateView fills the request params and loads page 1. Scrolling to the end fetches more pages
 * while hasMore holds. RxBus delete events remove matching items. The fields currentYear and
 * lastYearStamp carry the year-heading state from the first page into every appended page.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import cn.com.brirovan.activity.PersonSecondDetailActivity;
import cn.com.brirovan.adapter.HomePageDynamicRecycleAdapter;
import cn.com.brirovan.adapter.HomePageRecycleViewAdapter;
import cn.com.brirovan.adapter.PersonalRelationAdapter;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.ViewPointList;
import cn.com.brirovan.customview.AutoLoadMoreRecycleView;
import cn.com.brirovan.customview.MyListView;
import cn.com.brirovan.event.DataChangeEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ZanHelper;

import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.android.pulltorefresh.PullableRecyclerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

/**
 * 个人资料--》首页
 */

public class HomePageFragment extends Fragment {
    /**
     * Host screen, cast in onAttach; used only to hide its loading view after page 1 arrives, and
     * set to null in onDetach.
     */
    PersonSecondDetailActivity activity;
    private RecyclerView foodRecycler;
    private LinearLayout llRecommend;
    private MyListView recommendList;
    private NestedScrollView scrollView;
    private TextView noDataView;

    private PersonInfoBean personInfo;
    private List<MarkVIew> foodList = new ArrayList<>();
    private List<PersonInfoBean.PersonalRelation> relationList = new ArrayList<>();
    private HomePageRecycleViewAdapter foodAdapter;
    private HomePageDynamicRecycleAdapter dynamicAdapter;
    /**
     * Food count taken from the bean's foodnum and handed unchanged to the food grid adapter.
     */
    private String foodNum;

    private LinearLayout llFood;

    private String personalId, loginUid;
    private AutoLoadMoreRecycleView dynamicRecycler;
    private List<ViewPointList> dynamicList = new ArrayList<>();
    private boolean pending = false;
    /**
     * One-based page number sent as "p"; loadFirstPage resets it to 1 and loadMoreDynamic raises
     * it before each further request.
     */
    private int page = 1;
    /**
     * Sent as "listrow"; a reply holding at least this many items means another page may exist.
     */
    private int pageSize = 30;
    private boolean hasMore;
    private LinearLayout llDynamic;
    /**
     * Held so onDetach can stop the DataChangeEvent stream, which otherwise keeps calling into
     * this fragment.
     */
    private Subscription busSubscription;

    private TextView tvFoodNoData;
    private TextView tvDynamicNoData;
    private RelativeLayout reDynamicNoData;
    private RelativeLayout reFoodNoData;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is any other activity.
        this.activity = (PersonSecondDetailActivity) activity;
    }

    //实例化
    public static HomePageFragment newInstance(PersonInfoBean info, String personalId) {
        // The bean must be Serializable to go into the Bundle; onCreate reads both values back
        // under the same two keys, so they survive re-creation of the fragment.
        HomePageFragment fragment = new HomePageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", info);
        bundle.putString("personal_id", personalId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取个人信息bean
        Bundle arguments = getArguments();
        if (arguments != null) {
            personInfo = (PersonInfoBean) arguments.getSerializable("user_info");
            personalId = arguments.getString("personal_id");
            // With no bean, the food and relation lists keep their empty initial values and
            // foodNum stays null.
            if (null != personInfo) {
                foodList = personInfo.getFood();
                relationList = personInfo.getRelation();
                foodNum = personInfo.foodnum;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        initViews(view);
        // A guest gets uid "0" so the signed params always carry a uid; personalId is compared
        // against it to pick the own-profile texts.
        loginUid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(loginUid)) loginUid = "0";
        params.put("listrow", pageSize);
        params.put("uid", loginUid);
        params.put("id", personalId);
        // initViews must run before this, since loadFirstPage sets view visibility at once; the
        // dynamic adapter only exists after the first reply arrives.
        loadFirstPage();
        setupScrollListener();
        subscribeEvents();
        return view;
    }

    private void setupScrollListener() {
        dynamicRecycler.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean visible) {
                if (visible) {
                    // Skipped while the list is empty, so scrolling before page 1 arrives, or
                    // after an empty page 1, sends no request.
                    if (dynamicList.size() > 0) {
                        loadMoreDynamic();
                    }
                }
            }
        });
    }

    private void loadMoreDynamic() {
        if (hasMore) {
            // The page advances before the request, and params keeps the raised "p" for the next
            // signing.
            page++;
            params.put("p", page);
            Map<String, String> newParams = ParamSigner.sign(params);
            ProgressSubscriber<List<ViewPointList>> subscriber = new ProgressSubscriber<List<ViewPointList>>(getActivity()) {
                @Override
                public void onNext(List<ViewPointList> list) {
                    handleResponse(list);
                }

                public void handleResponse(List<ViewPointList> list) {
                    // An empty page only shows noDataView; hasMore and the list are left as they
                    // were.
                    if ((null == list) || (list.size() <= 0)) {
                        //当前页数据为空，显示没有数据
                        noDataView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // With pageSize 30, a page of 30 keeps hasMore true and a page of 29 sets it
                    // false.
                    hasMore = (list.size() >= pageSize);
                    noDataView.setVisibility(View.GONE);
                    appendDynamic(list);
                }
            };
            MyApp.mainApiClient.getApi().getUserDynamicList(newParams)
                    .compose(RxSchedulers.<List<ViewPointList>>applySchedulers())
                    .subscribe(subscriber);

        } else {
            // No more pages: once the list has items, noDataView is shown at its end.
            if (dynamicList.size() != 0) noDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks year headings on a further page, then appends it to the list the adapter already
     * holds. lastYearStamp carries over from earlier pages, so a heading only appears where the
     * year changes across the whole list.
     */
    private void appendDynamic(List<ViewPointList> list) {
        for (ViewPointList valueBean : list) {
            // addtime holds epoch seconds, hence the ×1000 for Calendar; a non-numeric value
            // throws NumberFormatException here.
            long addTime = Long.parseLong(valueBean.getAddtime());
            if (addTime <= lastYearStamp) {
                //到了新的一年
                valueBean.setShowYear(true);
                // The heading is the item's own year.
                Calendar itemCal = Calendar.getInstance();
                itemCal.setTimeInMillis(addTime * 1000);
                currentYear = itemCal.get(Calendar.YEAR);
                valueBean.setCurrent_year(String.valueOf(currentYear));
                // Moves the boundary to the start of this item's year, in seconds, so later items
                // from the same year get no heading.
                lastYearStamp = parseYearToMillis(String.valueOf(currentYear)) / 1000;
            }
        }
        // Appends to the same list object the adapter was built with, so notifying is enough and
        // no new adapter is needed.
        dynamicList.addAll(list);
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * Year of the most recent heading; getCurrentYearMillis first sets it to the current year.
     */
    private int currentYear;
    /**
     * Start of the year of the latest heading, in epoch seconds; items older than this start a new
     * year.
     */
    long lastYearStamp;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //页面回调中取出来更新数据
        switch (requestCode) {
            // On return from a screen opened with request code 202, queued likes are replayed, but
            // only when a uid exists.
            case 202:
                //判断是否登录
                if (null != MyApp.userInfo.getUid()) {
                    // Each cached entry maps a key of the form "<id>.…<position>" to an action;
                    // only "clickzan" entries are acted on.
                    Map<String, String> map = CacheHelper.getStringMap(getActivity(), "zan_back");
                    Set<Map.Entry<String, String>> entrySet = map.entrySet();
                    for (Map.Entry<String, String> s : entrySet) {
                        String key = s.getKey();
                        String uid = MyApp.userInfo.getUid();
                        String type = s.getValue();
                        String auth_token = MyApp.userInfo.getAuth_token();
                        if (type.equals("clickzan")) {
                            // For a key "15.3", zan_id is "15" (text before the first dot) and
                            // position2 is "3" (text after the last dot).
                            String zan_id = key.substring(0, key.indexOf("."));
                            String position2 = key.substring(key.lastIndexOf(".") + 1);
                            ZanHelper.clickZan(getActivity(), position2, zan_id, uid, auth_token);
                            // The list index comes from a separately cached int under "position2",
                            // default 0, not from the key.
                            int itemP = CacheHelper.getInt(getActivity(), "position2", 0);
                            dynamicList.get(itemP).setZan(dynamicList.get(itemP).getZan() + 1);
                            dynamicList.get(itemP).setPs(1);
                            dynamicAdapter.notifyDataSetChanged();
                        }
                    }
                    // The cache is cleared after the loop so the same likes are not replayed on
                    // the next return.
                    CacheHelper.putStringMap(getActivity(), "zan_back", new HashMap<>());
                }
                break;
        }
    }


    /**
     * Raw map holding an Integer for page and listrow and Strings for the ids; ParamSigner.sign
     * turns it into a signed String map for each request.
     */
    HashMap params = new HashMap();

    /**
     * Redraws the food and relation sections from the bean data, then fetches page 1 of posts. It
     * is also called again when the last post is deleted.
     */
    private void loadFirstPage() {

        updateFoodAndRelation();

        noDataView.setVisibility(View.GONE);
        page = 1;
        // "p" goes back to 1 before signing, because loadMoreDynamic leaves its last page number
        // in params.
        params.put("p", page);
        Map<String, String> newParams = ParamSigner.sign(params);
        ProgressSubscriber<List<ViewPointList>> subscriber = new ProgressSubscriber<List<ViewPointList>>(getActivity()) {
            @Override
            public void onNext(List<ViewPointList> list) {
                handleResponse(list);
            }

            public void handleResponse(List<ViewPointList> list) {
                if ((null == list) || (list.size() <= 0)) {
                    //当前页数据为空，显示没有数据
                    llDynamic.setVisibility(View.VISIBLE);
                    dynamicRecycler.setVisibility(View.GONE);
                    reDynamicNoData.setVisibility(View.VISIBLE);
                    // Viewing one's own profile selects the first-person empty text; otherwise the
                    // text about another user is shown.
                    if (personalId.equals(loginUid)) {
                        tvDynamicNoData.setText(getString(R.string.my_user_dynamic_has_no_data));
                    } else {
                        tvDynamicNoData.setText(getString(R.string.user_dynamic_has_no_data));
                    }
                } else {
                    dynamicRecycler.setVisibility(View.VISIBLE);
                    llDynamic.setVisibility(View.VISIBLE);
                    hasMore = (list.size() >= pageSize);
                    reDynamicNoData.setVisibility(View.GONE);
                    setupDynamicList(list);
                }
                // activity is null once detached, so a reply that arrives late skips hiding the
                // loading view.
                if (null != activity && activity.getLoadingView() != null) {
                    // Posting with delay 0 runs the hide on the view's message queue after the
                    // current work, not inline.
                    activity.getLoadingView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.getLoadingView().setVisibility(View.GONE);
                        }
                    }, 0);
                }
            }
        };
        MyApp.mainApiClient.getApi().getUserDynamicList(newParams)
                .compose(RxSchedulers.<List<ViewPointList>>applySchedulers())
                .subscribe(subscriber);
    }

    private void setupDynamicList(List<ViewPointList> list) {
        // Starts the boundary at the start of the current year, in seconds, so posts from this
        // year get no heading.
        lastYearStamp = getCurrentYearMillis() / 1000;
        for (ViewPointList valueBean : list) {
            long addTime = Long.parseLong(valueBean.getAddtime());
            // If the current year is Y, the first post from Y-1 gets heading "Y-1" and moves the
            // boundary to the start of Y-1; later Y-1 posts pass by until the first post from Y-2.
            if (addTime < lastYearStamp) {
                //到了新的一年
                valueBean.setShowYear(true);
                Calendar itemCal = Calendar.getInstance();
                itemCal.setTimeInMillis(addTime * 1000);
                currentYear = itemCal.get(Calendar.YEAR);
                valueBean.setCurrent_year(String.valueOf(currentYear));
                lastYearStamp = parseYearToMillis(String.valueOf(currentYear)) / 1000;
            }
        }
        // dynamicList is cleared before the first page is added, so a second call to loadFirstPage
        // replaces the old items.
        dynamicList.clear();
        dynamicList.addAll(list);
        // The cast holds because dynamicList is created as an ArrayList. A new adapter is built
        // for each first page, and loadMoreDynamic later notifies this one.
        dynamicAdapter = new HomePageDynamicRecycleAdapter((ArrayList<ViewPointList>) dynamicList, getActivity());
        dynamicRecycler.setAdapter(dynamicAdapter);
    }

    private LinearLayout llHasData;
    private LinearLayout llAllNoData;

    /**
     * Rebuilds both adapters from relationList and foodList. An empty or null relation list hides
     * its section, but an empty food list keeps the food section visible with a no-data message.
     */
    private void updateFoodAndRelation() {
        //判断列表数据是否为空
        if (relationList == null || relationList.size() == 0) {
            llRecommend.setVisibility(View.GONE);
        } else {
            llRecommend.setVisibility(View.VISIBLE);
            PersonalRelationAdapter personalRelationAdapter = new PersonalRelationAdapter(getContext(), relationList);
            recommendList.setAdapter(personalRelationAdapter);
        }
        //判断列表数据是否为空
        if (foodList == null || foodList.size() == 0) {
            llFood.setVisibility(View.VISIBLE);
            reFoodNoData.setVisibility(View.VISIBLE);
            foodRecycler.setVisibility(View.GONE);
            if (personalId.equals(loginUid)) {
                tvFoodNoData.setText(getString(R.string.my_user_food_has_no_data));
            } else {
                tvFoodNoData.setText(getString(R.string.user_food_has_no_data));
            }


        } else {
            //设置列表的数据
            llFood.setVisibility(View.VISIBLE);
            reFoodNoData.setVisibility(View.GONE);
            foodRecycler.setVisibility(View.VISIBLE);
            // foodNum and personalId are passed through for the grid adapter's own use.
            foodAdapter = new HomePageRecycleViewAdapter(getActivity(), foodList, foodNum, personalId);
            foodRecycler.setAdapter(foodAdapter);
        }
    }

    /**
     * Returns the epoch milliseconds of local midnight at the start of the current year, by
     * formatting today's year and parsing it back.
     */
    private long getCurrentYearMillis() {

        // A four-digit year pattern; currentYear is set as a side effect and is later set to the
        // year of each older item that gets a heading.
        SimpleDateFormat y = new SimpleDateFormat("yyyy");

        Long millSec = System.currentTimeMillis();

        String year = y.format(new Date(millSec));
        currentYear = Integer.parseInt(year);
        return parseYearToMillis(year);
    }

    /**
     * Parsing a bare "yyyy" string gives January 1, 00:00 of that year in the default time zone,
     * so the result is that year's start in milliseconds.
     */
    private long parseYearToMillis(String year) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        Date d = null;
        try {
            d = format.parse(year);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        return c.getTimeInMillis();

    }

    /**
     * 初始化对象
     *
     * @param view 布局
     */
    private void initViews(View view) {
        llFood = (LinearLayout) view.findViewById(R.id.ll_food);


        foodRecycler = (RecyclerView) view.findViewById(R.id.recyclerview_food);
        // Three-column grid with vertical scrolling turned off; with nested scrolling off as well,
        // the outer NestedScrollView scrolls the whole page as one.
        foodRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        foodRecycler.setHasFixedSize(true);
        foodRecycler.setNestedScrollingEnabled(false);

        //推荐
        llRecommend = (LinearLayout) view.findViewById(R.id.ll_recommend);
        recommendList = (MyListView) view.findViewById(R.id.recycler_recommend);


        llDynamic = (LinearLayout) view.findViewById(R.id.ll_dynamic);
        dynamicRecycler = (AutoLoadMoreRecycleView) view.findViewById(R.id.recycler_dynamic);
        dynamicRecycler.setNestedScrollingEnabled(false);
        // The post list does not scroll itself either; load-more is driven by the custom view's
        // scroll-up listener.
        dynamicRecycler.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        scrollView = (NestedScrollView) view.findViewById(R.id.newscoll_view);

        noDataView = (TextView) view.findViewById(R.id.tv_no_data);

        llHasData = (LinearLayout) view.findViewById(R.id.ll_has_data);
        llAllNoData = (LinearLayout) view.findViewById(R.id.ll_all_no_data);

        tvFoodNoData = (TextView) view.findViewById(R.id.tv_food_no_data);
        tvDynamicNoData = (TextView) view.findViewById(R.id.tv_dynamic_no_data);
        reDynamicNoData = (RelativeLayout) view.findViewById(R.id.re_dynamic_no_data);
        reFoodNoData = (RelativeLayout) view.findViewById(R.id.re_food_no_data);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping the bus first means no event handler can touch the lists after they are set to
        // null below.
        if (null != busSubscription) {
            busSubscription.unsubscribe();
        }
        foodList = null;
        relationList = null;
        activity = null;
    }

    private void subscribeEvents() {
        // Listens for DataChangeEvent on the shared RxBus and removes a deleted post or food item
        // by id, updating the empty states.
        busSubscription = RxBus.getInstance()
                .toObservable(DataChangeEvent.class)
                .subscribe(new RxBusSubscriber<DataChangeEvent>() {

                    @Override
                    public void onEvent(DataChangeEvent event) {
                        if (null == event) return;
                        // Only a post deletion that does not also flag food is handled here; the
                        // else branch handles the opposite food case.
                        if (event.dynamicChanged && !event.foodChanged && event.deleted) {
                            //动态有变化
                            String deleteDynamicId = event.id;
                            if (TextUtils.isEmpty(deleteDynamicId)) return;
                            //删除动态
                            for (ViewPointList itemData : dynamicList) {
                                // Post ids are ints, so the event's string id is parsed; a
                                // non-numeric id throws NumberFormatException.
                                if (itemData.getId() == Integer.parseInt(event.id)) {
                                    boolean removeSuccess = dynamicList.remove(itemData);
                                    if (removeSuccess) {
                                        // When the last post is removed, page 1 is fetched again
                                        // so the empty-state box can be shown.
                                        if (dynamicList.size() == 0) {
                                            //刷新界面显示无更多数据
                                            loadFirstPage();
                                        }
                                        dynamicAdapter.notifyDataSetChanged();
                                        // Leaving the for-each loop right after the removal avoids
                                        // a ConcurrentModificationException from further
                                        // iteration.
                                        break;
                                    }
                                }
                            }
                        } else if (!event.dynamicChanged && event.foodChanged && event.deleted) {
                            //菜品有变化
                            String deleteFoodId = event.id;
                            if (TextUtils.isEmpty(deleteFoodId)) return;
                            //删除菜品
                            for (int i = 0; i < foodList.size(); i++) {
                                MarkVIew deleteData = foodList.get(i);
                                if (deleteData.getId().equals(deleteFoodId)) {
                                    //开始删除
                                    boolean deleteSuccess = foodList.remove(foodList.get(i));
                                    if (deleteSuccess) {
                                        //删除成功
                                        if (foodList.size() == 0) {
                                            llFood.setVisibility(View.VISIBLE);
                                            reFoodNoData.setVisibility(View.VISIBLE);
                                            foodRecycler.setVisibility(View.GONE);
                                            if (personalId.equals(loginUid)) {
                                                tvFoodNoData.setText(getString(R.string.my_user_food_has_no_data));
                                            } else {
                                                tvFoodNoData.setText(getString(R.string.user_food_has_no_data));
                                            }
                                        }
                                        // Notifies the food grid adapter, which exists only if the
                                        // food list was non-empty when drawn.
                                        foodAdapter.notifyDataSetChanged();
                                    }
                                }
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override below only forwards the callback to the analytics helper after
        // the framework call.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
