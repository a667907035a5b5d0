/*
 * Builds the inspiration page from one loaded InspirationPageData: the search header, up to eight
 * absolutely placed title tags, a five-column menu grid and a pager of InspirationPageFragment
 * tabs with a custom indicator. A pull to refresh calls controller.loadData, and showPageData,
 * part of the InspirationView contract the controller is given as this, fills every section and
 * ends the refresh. The last non-null data is kept in pageData, which click handlers and
 * page-selection tracking read later. The app bar is reset and a refresh started on the first
 * resume and on each RxBus Integer event of 2222. The cuisine icon requests cuisine groups and
 * shows them in a bottom dialog.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CuisineAdapter;
import cn.com.brirovan.adapter.CuisineGroupAdapter;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.adapter.InspirationFixTagAdapter;
import cn.com.brirovan.bean.CuisineGroup;
import cn.com.brirovan.bean.CuisineResponse;
import cn.com.brirovan.controler.InspirationController;
import cn.com.brirovan.customview.BitmapWrapPagerIndicator;
import cn.com.brirovan.model.IndicatorTabls;
import cn.com.brirovan.model.InspirationFixTag;
import cn.com.brirovan.model.InspirationPageData;
import cn.com.brirovan.model.InspirationPageHead;
import cn.com.brirovan.model.InspirationPageHeadLinks;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.CustomSimplePagerTitleViewNew;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tablayout.AppBarStateChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import contract.InspirationView;

import app.databinding.AllCuisineDialogBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

import cn.com.brirovan.fragment.ResponseSubscriber;

/**
 * Pager callbacks are forwarded to the MagicIndicator and also tracked; refresh, click, item-click
 * and screen-tracking callbacks all land on this one fragment.
 */
public class InspirationFragment extends BaseFragment implements InspirationView,
        ViewPager.OnPageChangeListener, com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, ScreenAutoTracker {

    private static final String TAG = "InspirationFragment";
    /**
     * Created in onCreate with this fragment as its view, before any view is bound, so only
     * onRefresh should call into it.
     */
    private InspirationController controller;

    /**
     * The RxBus subscription from registerRxBus; it outlives the views and is released only in
     * onDestroy.
     */
    private Subscription subscription;
    /**
     * Created empty in onCreateView; showFixTags gives it data, and onItemClick reads the tapped
     * item back from it.
     */
    private InspirationFixTagAdapter fixTagAdapter;
    /**
     * Null until the first non-null showPageData; a failed refresh leaves the previous value in
     * place.
     */
    private InspirationPageData pageData;
    /**
     * Lets onResume reset and refresh only once per fragment instance; it becomes true only after
     * appBar was found.
     */
    private boolean scrollReset = false;

    /**
     * Replaced by a new dialog on each successful cuisine response, so dismissCuisineDialog closes
     * the latest one only.
     */
    private com.android.bottom.BottomDialog cuisineDialog;

    /**
     * These views are bound in onCreateView and stay null before it, which is why the bus handler
     * checks appBar.
     */
    RecyclerView fixTagRecycler;
    ImageView titleBgImage;
    TextView searchHint;
    TextView searchHint2;
    MagicIndicator magicIndicator;
    ViewPager contentPager;
    AppBarLayout appBar;
    LinearLayout searchWrapper;
    ImageView searchCuisineIcon;
    SmartRefreshLayout contentRefresh;
    RelativeLayout titleTagWrapper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspiration;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here means bus events can arrive before onCreateView has bound appBar, hence
        // the null check in the handler.
        controller = new InspirationController(this);
        registerRxBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspiration, container, false);

        fixTagRecycler = (RecyclerView) view.findViewById(R.id.id_inspiration_fix_tag_rv);
        titleBgImage = (ImageView) view.findViewById(R.id.id_inspiration_title_bg_iv);
        searchHint = (TextView) view.findViewById(R.id.id_inspiration_search_hint_tv);
        searchHint2 = (TextView) view.findViewById(R.id.id_inspiration_search_hint2_tv);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.id_inspiration_magic_indicator);
        contentPager = (ViewPager) view.findViewById(R.id.id_inspiration_content_vp);
        appBar = (AppBarLayout) view.findViewById(R.id.id_inspiration_appbar);
        searchWrapper = (LinearLayout) view.findViewById(R.id.id_inspiration_search_warrper_ll);
        searchCuisineIcon = (ImageView) view.findViewById(R.id.iv_search_cuisine);
        contentRefresh = (SmartRefreshLayout) view.findViewById(R.id.id_inspiration_content_srl);
        titleTagWrapper = (RelativeLayout) view.findViewById(R.id.id_inspiration_title_tag_warrper_rl);

        // Must run after appBar is bound, since the listener is attached to it.
        initAppBarListener();
        // Only pull-to-refresh is used; load more is off and onLoadMore does nothing.
        contentRefresh.setEnableRefresh(true);
        contentRefresh.setEnableLoadMore(false);
        contentRefresh.setOnRefreshLoadMoreListener(this);

        // The grid gets its layout manager and this adapter only when a page with menus arrives.
        fixTagAdapter = new InspirationFixTagAdapter(R.layout.item_inspirationfixtag, null);

        // Runs after the adapter exists because it registers the item click listener on
        // fixTagAdapter.
        bindClickListeners();
        return view;
    }

    /**
     * Binds the dialog's root view: a vertical list of groups on one side and a three-column grid
     * showing the cuisines of the selected group.
     */
    private void bindCuisineList(View view, List<CuisineGroup> list) {
        AllCuisineDialogBinding binding = AllCuisineDialogBinding.bind(view);
        RecyclerView cuisineGroupRv = binding.cuisineGroupRv;
        RecyclerView cuisineRv = binding.cuisineRv;
        cuisineGroupRv.setLayoutManager(new LinearLayoutManager(getContext()));
        cuisineRv.setLayoutManager(new GridLayoutManager(getContext(), 3));

        CuisineGroupAdapter cuisineGroupAdapter = new CuisineGroupAdapter(list);
        cuisineGroupRv.setAdapter(cuisineGroupAdapter);
        CuisineAdapter cuisineAdapter = new CuisineAdapter();
        cuisineRv.setAdapter(cuisineAdapter);

        // The first group fills the grid at once; a null or empty list leaves the grid empty and
        // the group list with nothing to tap.
        if (list != null && !list.isEmpty()) {
            cuisineAdapter.setCuisineGroup(list.get(0));
        }
        // Each group tap swaps the grid content and may send an analytics event.
        cuisineGroupAdapter.setOnItemClickListener(group -> {
            selectCuisineGroup(cuisineAdapter, group);
        });

        binding.imgClose.setOnClickListener(this::dismissCuisineDialog);
    }

    /**
     * Static and fragment-independent: only the three known group titles send a named event; any
     * other title just changes the grid.
     */
    private static void selectCuisineGroup(CuisineAdapter cuisineAdapter, CuisineGroup group) {
        cuisineAdapter.setCuisineGroup(group);

        if ("中餐".equals(group.getTitle())) {
            ShareApi.getInstance().trackNamedEvent("Types_Of_Cuisine_Click", "Chinese_Cuisine");
        } else if ("西餐".equals(group.getTitle())) {
            ShareApi.getInstance().trackNamedEvent("Western_Cuisine_Click", "Western_Cuisine");
        } else if ("其他".equals(group.getTitle())) {
            ShareApi.getInstance().trackNamedEvent("Other_Cuisine_Click", "Other_Cuisine");
        }

    }

    @SensorsDataInstrumented
    private void dismissCuisineDialog(View view) {
        // Guards the case where the close button is tapped after no dialog was ever assigned.
        if (cuisineDialog != null) {
            cuisineDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Ties the pinned search bar to the app bar scroll: only a reported fraction of exactly 1
     * shows it; any other value, even 0.99, hides it and makes the second hint unclickable so taps
     * cannot reach an invisible view.
     */
    private void initAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int percentage) {
            }

            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State state, float colpercentage) {
                super.onScrollFraction(appBarLayout, state, colpercentage);
                Log.i(TAG, "initHeadAnim colpercentage " + colpercentage);
                if (searchWrapper != null) {
                    if (colpercentage == 1) {
                        searchWrapper.setAlpha(1);
                        searchHint2.setClickable(true);
                    } else {
                        searchWrapper.setAlpha(0);
                        searchHint2.setClickable(false);
                    }
                }
            }
        });
    }

    /**
     * Both search hints share onClick, which tells them apart by view id.
     */
    private void bindClickListeners() {
        searchHint.setOnClickListener(this);
        searchHint2.setOnClickListener(this);
        titleBgImage.setOnClickListener(this);
        fixTagAdapter.setOnItemClickListener(this);
        searchCuisineIcon.setOnClickListener(this);
    }


    /**
     * Tapping a title tag routes through the tag's own des, skuid and link, the same fields the
     * header background uses.
     */
    @SensorsDataInstrumented
    private void openSearchLink(InspirationPageHeadLinks links, View view) {
        ShareApi.getInstance().trackEvent(null, "inspirationSearchMark");
        AppNavigator.handleRoute(links.getDes(), links.getSkuid(), links.getLink(), getActivity());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each tap sends a fresh request with an empty signed parameter map; on success a new bottom
     * dialog is built whose height is the display height minus 64 dp from DensityUtil2.dp2px.
     */
    private void searchCuisine() {
        ResponseSubscriber<CuisineResponse> responseSubscriber =
                new ResponseSubscriber<CuisineResponse>(MyApp.getAppContext()) {
            @Override
            public void onNext(CuisineResponse cuisineResponse) {
                cuisineDialog = com.android.bottom.BottomDialog.create(InspirationFragment.this.getActivity().getSupportFragmentManager())
                        .setHeight(ScreenUtils.getDisplayHeight(InspirationFragment.this.getContext())
                                - DensityUtil2.dp2px(InspirationFragment.this.getContext(), 64f))
                        .setViewListener(view -> bindCuisineResult(cuisineResponse, view))
                        .setLayoutRes(R.layout.dialog_all_cuisine)
                        .setDimAmount(0.5f)
                        .setCancelOutside(true)
                        .setTag("BottomDialog");
                // Analytics for the visit is sent only after a successful response, so a failed
                // request shows no dialog and tracks nothing.
                cuisineDialog.show();
                ShareApi.getInstance().trackNamedEvent("Cuisine_Visit", "Cuisine");
            }

            private void bindCuisineResult(CuisineResponse cuisineResponse, View view) {
                bindCuisineList(view, cuisineResponse.getList());
            }

            @Override
            public void onError(Throwable e) {
                // Failures are left entirely to ResponseSubscriber's own handling.
                super.onError(e);
            }
        };
        HashMap params = new HashMap<>();

        // The answer builds the dialog through this fragment's activity, so the request ends with
        // the fragment.
        MyApp.mainApiClient.getApi().getCuisineResponse(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(responseSubscriber);
    }

    /**
     * Listens to every Integer posted on the bus, but only 2222 acts: it puts the app bar offset
     * back to 0 and starts an auto refresh, the same steps onResume takes once.
     */
    private void registerRxBus() {
        subscription = RxBus.getInstance().toObservable(Integer.class)
                .subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void onEvent(Integer o) {
                if (o == 2222) {
                    if (appBar != null) {
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams())
                                .getBehavior();
                        if (behavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                            // Writes the offset only when it is not already 0.
                            if (topAndBottomOffset != 0) {
                                appBarLayoutBehavior.setTopAndBottomOffset(0);
                            }
                        }
                        // autoRefresh reaches onRefresh through the listener set in onCreateView,
                        // which asks the controller for data.
                        contentRefresh.autoRefresh();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The subscription is made in onCreate, so this releases the bus before the fragment goes
        // away.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The spinner started here is ended by showPageData through finishRefresh, with true for data
     * and false for null.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ShareApi.getInstance().trackEvent(null, "inspirationRefreshHeader");
        controller.loadData();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes raw pager scrolling on so the indicator can animate between titles.
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }

    /**
     * Tracks the tab as a 1-based position, so position 0 is sent as 1; the label falls back to an
     * empty string when pageData or its tabs do not reach that index.
     */
    @Override
    public void onPageSelected(int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", position + 1);
        if (pageData != null && pageData.getTabs() != null && pageData.getTabs().size() > position) {
            map.put("label_name", pageData.getTabs().get(position).getName());
        } else {
            map.put("label_name", "");
        }

        ShareApi.getInstance().trackEvent(map, "inspirationCategoryTitle");
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void showPageData(InspirationPageData data) {
        // A null result ends the refresh as failed and keeps everything already shown, including
        // pageData.
        if (data == null) {
            if (contentRefresh != null) {
                contentRefresh.finishRefresh(false);
            }
        } else {
            // Each successful load rebuilds every section from this data, so the tabs and pager
            // are created again on every refresh.
            appBar.setVisibility(View.VISIBLE);
            // Takes data as an argument, so it does not depend on pageData being assigned first.
            updateTitleTags(data);
            pageData = data;
            contentRefresh.finishRefresh(true);
            showSearchHead(data.getSearchs());
            showFixTags(data.getMenus());
            setupMagicIndicator(data.getTabs());
        }
    }

    /**
     * A null or empty menu list keeps the previous grid and adapter data on screen.
     */
    private void showFixTags(ArrayList<InspirationFixTag> menus) {
        if (menus != null && menus.size() > 0) {
            // Five columns: for example twelve menus fill two full rows and two items of a third.
            fixTagRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5, RecyclerView.VERTICAL, false));
            fixTagAdapter.setNewData(menus);
            fixTagRecycler.setAdapter(fixTagAdapter);
        }
    }

    /**
     * A null or empty tab list leaves the old indicator and pager untouched.
     */
    private void setupMagicIndicator(final ArrayList<IndicatorTabls> tabs) {
        if (tabs != null && tabs.size() > 0) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            // Sets how far across the strip the selected title is kept when the navigator scrolls,
            // here 0.35 of its width.
            commonNavigator.setScrollPivotX(0.35f);
            commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return tabs == null ? 0 : tabs.size();
                }

                @Override
                public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                    // Each title sits inside a badge view so a tab with an icon can carry it
                    // beside its text; the name is prefixed with two spaces.
                    BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                    CustomSimplePagerTitleViewNew titleView = new CustomSimplePagerTitleViewNew(context, 18);
                    titleView.setText("  " + tabs.get(index).getName());
                    titleView.setNormalColor(getResources().getColor(R.color.color_999999));
                    titleView.setSelectedColor(getResources().getColor(R.color.color_main));
                    titleView.setOnClickListener(v -> switchTab(index, v));
                    badgePagerTitleView.setInnerPagerTitleView(titleView);

                    // Tabs without an icon get no badge; a .gif suffix picks the animated loader,
                    // anything else the still one.
                    if (!TextUtils.isEmpty(tabs.get(index).getIcon())) {
                        ImageView badgeView = new ImageView(getActivity());
                        badgeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        if (tabs.get(index).getIcon().endsWith(".gif")) {
                            MyApp.appHelper.loadGifUrl(badgeView, tabs.get(index).getIcon());
                        } else {
                            MyApp.appHelper.loadUrl(badgeView, tabs.get(index).getIcon());
                        }
                        badgePagerTitleView.setBadgeView(badgeView);// 设置右侧小分标
                        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT_EDGE_CENTER_X,
                                    -net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0)));   // 相对于tab的位置
                        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.TOP_EDGE_CENTER_Y,
                                -net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0)));   // 相对于tab的位置
                        // The badge stays after a tap, so tab icons keep showing.
                        badgePagerTitleView.setAutoCancelBadge(false);//点击后是否自动清除badge
                    }

                    return badgePagerTitleView;
                }

                @SensorsDataInstrumented
                private void switchTab(int index, View view) {
                    contentPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                    // The indicator is a drawable drawn with mode 1, pushed 12 dp past the title's
                    // start, 8 dp past its end and 3 dp down.
                    BitmapWrapPagerIndicator indicator = new BitmapWrapPagerIndicator(context);
                    indicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_inspirtion_title));
                    indicator.setMode(1);
                    indicator.setmXStartOffset(DensityUtil2.dp2px(getContext(), -12));
                    indicator.setmXEndOffset(DensityUtil2.dp2px(getContext(), -8));
                    indicator.setYOffset(DensityUtil2.dp2px(getContext(), 3));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);
            // A pull to refresh builds the tabs again: the pager drops the listeners of the last
            // build before the indicator and this fragment listen to it once more.
            contentPager.clearOnPageChangeListeners();
            ViewPagerHelper.bind(magicIndicator, contentPager);
            // Builds the pager only after the indicator is bound to it and the old listeners are
            // cleared.
            setupTabPager(tabs);
        }
    }

    /**
     * Creates one InspirationPageFragment per tab with its name and index, held by a child
     * fragment manager adapter.
     */
    private void setupTabPager(ArrayList<IndicatorTabls> tabs) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            fragmentList.add(InspirationPageFragment.newInstance(tabs.get(i).getName(), i));
        }
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(
                getChildFragmentManager(), fragmentList);
        // The limit equals the tab count, so with six tabs all six pages stay created once loaded.
        contentPager.setOffscreenPageLimit(tabs.size());
        contentPager.setAdapter(fragmentListPagerAdapter);
        // Added after the clear in setupMagicIndicator, so each rebuild leaves exactly one
        // registration of this fragment.
        contentPager.addOnPageChangeListener(this);
    }

    /**
     * A non-null header needs a non-null pic_url, since its suffix picks the gif or still loader;
     * both hints get the same keyword.
     */
    private void showSearchHead(InspirationPageHead searchHead) {
        if (searchHead != null) {
            String url = searchHead.getPic_url();
            String word = searchHead.getKeyword();
            if (url.endsWith(".gif")) {
                MyApp.appHelper.loadGifUrlWithContext(getActivity(), titleBgImage, url);
            } else {
                MyApp.appHelper.loadUrl(titleBgImage, url);
            }
            searchHint.setText(word);
            searchHint2.setText(word);
        }
    }

    /**
     * All three id cases need pageData or a network reply; every click, matched or not, is
     * reported to the auto-track helper at the end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_inspiration_search_hint_tv:
            case R.id.id_inspiration_search_hint2_tv:
                if (pageData != null && pageData.getSearchs() != null) {
                    ShareApi.getInstance().trackEvent(null, "inspirationSearch");
                    InspirationPageHead psh = pageData.getSearchs();
                    // Both hints open search with the current keyword and the same source label,
                    // whichever hint was tapped.
                    AppNavigator.openSearchWithFrom(getActivity(), "hint", psh.getKeyword(), "发现页热搜");
                }
                break;
            case R.id.id_inspiration_title_bg_iv:
                if (pageData != null && pageData.getSearchs() != null) {
                    InspirationPageHead searches = pageData.getSearchs();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("link", searches.getLink());
                    map.put("des", searches.getDes());
                    map.put("skuid", searches.getSkuid());
                    map.put("title", searches.getName());
                    ShareApi.getInstance().trackEvent(null, "inspirationSearchBack");
                    // The header background routes like a title tag, using the header's own des,
                    // skuid and link.
                    AppNavigator.handleRoute(searches.getDes(), searches.getSkuid(), searches.getLink(), getActivity());
                }
                break;
            case R.id.iv_search_cuisine:
                searchCuisine();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Supplies the page title for the analytics SDK's screen tracking; a failed put only logs and
     * returns the object as it stands.
     */
    @Override
    public JSONObject getTrackProperties() {
        JSONObject mPageProperties = new JSONObject();
        try {
            mPageProperties.put("$title", "灵感页");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mPageProperties;
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * The first resume after the views exist resets the app bar and starts the page's first load
     * through autoRefresh; later resumes return at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scrollReset) {
            return;
        }
        if (appBar != null) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams())
                    .getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                // Skips the write when the bar is already at offset 0.
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            contentRefresh.autoRefresh();
            scrollReset = true;
        }
    }

    /**
     * The tapped item is read from the adapter, not from pageData, and a null item sends nothing
     * and opens nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the menus the adapter shows. A refresh with no menus keeps the earlier
        // tags on screen, while the last page data then holds none.
        InspirationFixTag groups = fixTagAdapter.getItem(position);
        if (groups != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("position", position);
            map.put("link", groups.getLink());
            map.put("des", groups.getDes());
            map.put("skuid", groups.getSkuid());
            map.put("title", groups.getName());
            ShareApi.getInstance().trackEvent(map, "inspirationMenu");
            // Unlike the other routes this call passes an extra 0 to handleRoute.
            AppNavigator.handleRoute(groups.getDes(), groups.getSkuid(), groups.getLink(), getActivity(), 0);
        }
    }

    /**
     * 更新搜索框后面的标签
     * */
    private void updateTitleTags(InspirationPageData pageData) {
        // Old tags are always removed first, so new data without header links leaves the tag area
        // empty.
        titleTagWrapper.removeAllViews();
        if (pageData == null || pageData.getSearchs() == null
                || pageData.getSearchs().getLinks() == null
                || pageData.getSearchs().getLinks().isEmpty()) {
            return;
        }

        // Eight slots form a grid of four columns by two rows: x at 1, 3, 5 and 7 eighths of the
        // screen width, y at a quarter and a half of a 180 dp height from MyApp.dpToPx. With width
        // 1080 the x values are 135, 405, 675 and 945; if the height comes out as 540, y is 135
        // and 270.
        ArrayList<int[]> positionList = new ArrayList<>();
        int width = ScreenUtils.getScreenWidth(getContext());
        int height = MyApp.dpToPx(180);
        Log.i(TAG, "updateUI width " + width + " height " + height);
        int horizontalOffset = width / 8;
        int verticalOffset = height / 4;
        positionList.add(new int[] {horizontalOffset, verticalOffset});
        positionList.add(new int[] {horizontalOffset * 3, verticalOffset});
        positionList.add(new int[] {horizontalOffset * 5, verticalOffset});
        positionList.add(new int[] {horizontalOffset * 7, verticalOffset});
        positionList.add(new int[] {horizontalOffset, verticalOffset * 2});
        positionList.add(new int[] {horizontalOffset * 3, verticalOffset * 2});
        positionList.add(new int[] {horizontalOffset * 5, verticalOffset * 2});
        positionList.add(new int[] {horizontalOffset * 7, verticalOffset * 2});

        for (InspirationPageHeadLinks links : pageData.getSearchs().getLinks()) {
            View tagView = LayoutInflater.from(getContext())
                    .inflate(R.layout.inspiration_title_tag, null);
            TextView title = tagView.findViewById(R.id.id_inspiration_title_tag_tv);
            title.setText("#" + links.getName());
            // The tag object rides on the view, though clicks use the captured links directly.
            tagView.setTag(links);

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The link's position is a 1-based string from "1" to "8" choosing a slot; text that
            // is not a number throws NumberFormatException, and a value outside 1 to 8 throws
            // IndexOutOfBoundsException.
            int position = Integer.parseInt(links.getPosition()) - 1;
            rl.leftMargin = positionList.get(position)[0];
            // The top margin is lifted by the dp10 dimension, so a tag in slot 1 with y 135 is
            // placed 10 dp higher.
            rl.topMargin = positionList.get(position)[1] - getResources().getDimensionPixelOffset(R.dimen.dp10);

            tagView.setLayoutParams(rl);
            tagView.setOnClickListener(view -> {
                openSearchLink(links, view);
            });

            // Tags with the same position land on the same slot and overlap, the later one drawn
            // on top.
            titleTagWrapper.addView(tagView);
        }
    }
}
