/*
 * Shows a restaurant account's profile page with its header, follow button, counts, banner and
 * brand list. onCreate reads the arguments (uid, optional pre-fetched UserCenterData, home-tab
 * flag) and subscribes to integer codes on RxBus. onCreateView must look up every view before
 * initState binds the passed data and requests fresh data for uid. Each response goes through
 * bindUserCenterData, which stores the model in userCenterData, the field that the click handlers,
 * followUser and bindBanner read. Following flips the cached follow status after the server
 * answers and broadcasts the change, and that broadcast also makes this fragment reload itself
 * through its own bus listener.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.event.FollowUserEvent;
import cn.com.brirovan.fucation.brand.BrandListAdapter;
import cn.com.brirovan.model.Banner;
import cn.com.brirovan.model.BrandList;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.widget.dialog.BrandDetailDialog;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tablayout.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import rx.Subscription;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import cn.com.brirovan.fragment.ResponseSubscriber;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 个人中心_餐厅账号
 */
public class UserCenterFragment4 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "UserCenterFragment";

    /**
     * Read in readArguments; when true, onCreateView enables pull-to-refresh, and each refresh
     * reloads the profile and rebuilds the brand list.
     */
    public static final String ARG_IS_FROM_HOME_CENTER_TAB = "isfrom_homecentertab";  // 是否在首页个人中心tab中显示这个页面
    // 创建时可以把一部分信息传递进来，以便快速加载内容
    public static final String ARG_CENTER_DATA = "centerdata";
    /**
     * The profile to fetch; loadUserInfo does nothing while it is empty, so without it only the
     * passed-in data is ever shown.
     */
    public static final String ARG_UID = "uid";
    public static final String ARG_IS_CHANGE_ROLE = "isChangeRole";

    /**
     * View references filled in onCreateView; they stay null until then, so every binding method
     * must run after inflation.
     */
    SmartRefreshLayout refreshLayout;
    ImageView titleBgIv;
    ImageView shareIv;
    ImageView userPicIv;
    TextView attentionTv, fansTv, fansCountTv;
    TextView usernameTv;
    TextView descTv;
    TextView detailTv;
    ImageView vIconIv;
    ImageView backIv;
    ImageView attentionIv;
    BGABanner brandBanner;
    AppBarLayout appBarLayout;
    ImageView toolbarBgIv;
    View toolbarBgView;
    View tabView;
    TextView titleNameTv;
    TextView companyDetailTv;
    TextView companyFollowTv;
    RecyclerView brandRv;
    LinearLayout emptyLayout;
    /**
     * Second copies of the avatar, name, badge and follow button; bindUserCenterData fills the
     * avatar, name and badge the same way as the first copies.
     */
    ImageView userPicIv2;
    ImageView vIcon;
    TextView usernameTv2;
    ImageView attentionIv2;
    /**
     * Follow hint panel, made visible by showFollowHint and hidden as soon as a follow request is
     * sent.
     */
    RelativeLayout infoLayout;


    /**
     * Back-to-top button, toggled by the list's scroll listener and wired to scrollToTop.
     */
    ImageView topIv;
    LinearLayout memberLayout;
    TextView companyNumTv;
    TextView companyNumTitleTv;
    TextView sloganTv;
    TextView typeTagTv;
    /**
     * Replaced by a new adapter each time bindBrandList rebuilds the list, never updated in place.
     */
    private BrandListAdapter brandAdapter;
    private boolean fromHomeCenterTab = false;
    /**
     * Current profile: set from the arguments, overwritten by every bindUserCenterData call, and
     * changed in place by followUser when a follow or unfollow succeeds.
     */
    private UserCenterData userCenterData;
    /**
     * Held so onDestroy can unsubscribe; the subscription is made in onCreate and so spans the
     * whole fragment life, not just the view's.
     */
    private Subscription busSubscription;
    /**
     * Profile uid from the arguments; an empty value makes loadUserInfo return without a request.
     */
    private String uid = "";

    /**
     * Set once a follow request is sent so that the delayed hint no longer shows; nothing resets
     * it.
     */
    private boolean followRequested = false;

    /**
     * Main-thread handler that carries the 15-second delayed follow hint scheduled in initState.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Matches BGABanner's item-binding callback so bindBanner can pass it as a method reference;
     * each item view gets the banner's picture URL.
     */
    private static void loadBannerImage(BGABanner banner, ImageView modelView, Banner data, int index) {
        String url;
        url = data.getPic_url();
        MyApp.appHelper.loadUrl(modelView, url);
    }

    /**
     * 关注/取消关注
     */
    private void followUser(final View view) {
        // The request pairs the logged-in user's uid with the profile's uid, so MyApp.userInfo and
        // userCenterData must both be non-null here.
        HashMap<String, String> data = new HashMap<>();
        data.put("uid", MyApp.userInfo.getUid());
        data.put("follow_user_id", userCenterData.getUid());
        // Shared by the follow and unfollow calls below. On error it calls setEnabled(true) on the
        // tapped view; only the success path changes the status.
        ResponseSubscriber res = new ResponseSubscriber(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null)
                    view.setEnabled(true);
            }

            @Override
            public void onNext(Object o) {
                view.setEnabled(true);
                //关注与取消关注返回值
                String follow_status = userCenterData.getFollow_status();
                // 如果已关注则取消关注
                if ("1".equals(follow_status) || "2".equals(follow_status)) {
                    // 1 and 2 both map to 0, the same two values that send the unfollow request
                    // below.
                    follow_status = "0";
                } else if ("3".equals(follow_status)) {
                    //如果未关注，则关注
                    follow_status = "2";
                } else {
                    // Any other value, including 0 and null, becomes 1, while 3 becomes 2 in the
                    // branch above. Example: status 0, follow succeeds, status becomes 1.
                    follow_status = "1";
                }
                // The status is changed locally rather than re-read from the server, so the button
                // switches at once; updateFollowButton reads the field just set.
                userCenterData.setFollow_status(follow_status);
                UserCenterFragment4.this.updateFollowButton();
                // 通知更新UI
                EventBus.getDefault().post(new FollowUserEvent(userCenterData));
                // This fragment's own bus listener also handles 9999 and reloads the profile from
                // the server without rebuilding the brand list.
                RxBus.getInstance().post(9999);
            }

        };
        // 1 and 2 choose unfollow; every other value, including 3 and null, chooses follow. The
        // response handler must treat the same values the same way.
        String follow_status = userCenterData.getFollow_status();
        if ("1".equals(follow_status) || "2".equals(follow_status)) {
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(data)).compose(ApiTransformer.apiTransformer()).compose(this.bindToLifecycle())
                    .subscribe(res);
        } else {
            // Hides the hint right away and marks the request, so a still-pending delayed
            // showFollowHint will not bring the panel back.
            infoLayout.setVisibility(View.GONE);
            followRequested = true;
            //关注接口
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(data)).compose(ApiTransformer.apiTransformer()).compose(this.bindToLifecycle())
                    .subscribe(res);
        }

    }

    /**
     * Joins country and city with a middle dot and skips empty parts: country A and city B give
     * "A·B", only B gives "B", and neither gives an empty string.
     */
    private String buildLocation(UserCenterData userCenterData) {
        StringBuilder location = new StringBuilder();
        if (!TextUtils.isEmpty(userCenterData.getCountry_name())) {
            // 默认添加国家
            location.append(userCenterData.getCountry_name());
        }
        if (!TextUtils.isEmpty(userCenterData.getCity_name())) {
            // 如果国家和城市都显示的话，加点
            if (location.length() > 0) {
                location.append("·");
            }
            location.append(userCenterData.getCity_name());
        }
        return location.length() > 0 ? location.toString() : "";
    }

    /**
     * Falls back to the hotel string resource when the nickname is null or empty.
     */
    private String textOrHotel(String name) {
        return TextUtils.isEmpty(name) ? getString(R.string.hotel) : name;
    }

    /**
     * Turns null into an empty string so setText gets a plain value.
     */
    private String textOrEmpty(String desc) {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    /**
     * Rebuilds the list only when asked and when the server sent one; otherwise the current
     * adapter and visibility stay, which is how the follow-driven reloads leave the list alone.
     */
    private void bindBrandList(UserCenterData userCenterData, boolean isRefreshAdapter) {
        if (null == userCenterData) {
            return;
        }
        //设置品牌列表
        List<BrandList> list = userCenterData.getList();
        if (list != null && isRefreshAdapter) {
            // On your own profile, every brand is shown, even empty ones. This compares against
            // the login uid, so it assumes MyApp.userInfo is set.
            if (userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
                //如果是自己的数据 需要全部显示
                brandAdapter = new BrandListAdapter(getActivity(), userCenterData.getUid(), userCenterData.getMember_role(), list);
                brandRv.setAdapter(brandAdapter);
                emptyLayout.setVisibility(View.GONE);
                brandRv.setVisibility(View.VISIBLE);
            } else {
                //别人的个人中心 只显示有内容的品牌
                boolean mHasContent = false;
                // Other users see only brands whose data list is non-null and non-empty; brands
                // holding 3 items, 0 items and null data leave one entry.
                List<BrandList> newList = new ArrayList<>();
                for (BrandList bean : list) {
                    if (bean.getData() != null) {
                        if (bean.getData().size() > 0) {
                            newList.add(bean);
                            mHasContent = true;
                        }
                    }
                }
                // When no brand passes the filter, the list is hidden and the empty layout is
                // shown; the previous adapter stays attached but invisible.
                if (mHasContent) {
                    brandAdapter = new BrandListAdapter(getActivity(), userCenterData.getUid(), userCenterData.getMember_role(), newList);
                    brandRv.setAdapter(brandAdapter);
                    emptyLayout.setVisibility(View.GONE);
                    brandRv.setVisibility(View.VISIBLE);
                } else {
                    brandRv.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * Runs from the delayed post in initState and is skipped if the view was never created or a
     * follow was already requested; it also removes any click listener from the panel.
     */
    private void showFollowHint() {
        if (infoLayout != null && !followRequested) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.setOnClickListener(null);
        }
    }

    /**
     * Routes by the banner's destination, SKU id and link through AppNavigator, using the hosting
     * activity.
     */
    private void onBannerClick(BGABanner banner, ImageView modelView, Banner data, int index) {
        AppNavigator.handleRoute(data.getDes(), data.getSkuid(), data.getLink(), getActivity());
    }

    /**
     * 回到顶部
     */
    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        // Expands the collapsing header as well, because scrolling the list alone would leave the
        // header collapsed.
        appBarLayout.setExpanded(true);
        brandRv.scrollToPosition(0);
        // Reports the click to the auto-track helper, as onClick does for every tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Must run after layout, which is why bindUserCenterData posts it; before measurement
     * getLayout returns null and nothing changes. When truncated, both the intro and the detail
     * link open the detail dialog; otherwise the link is hidden and the intro ignores taps.
     */
    private void updateDetailEllipsis() {
        if (detailTv == null) {
            return;
        }
        Layout l = detailTv.getLayout();
        if (l != null) {
            // Number of characters cut from the last visible line; any positive value means the
            // intro does not fit.
            final int ellipsisCount = l.getEllipsisCount(l.getLineCount() - 1);
            if (ellipsisCount > 0) {
                detailTv.setOnClickListener(this);
                companyDetailTv.setVisibility(View.VISIBLE);
            } else {
                detailTv.setOnClickListener(null);
                companyDetailTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the Bundle that readArguments reads back. A null centerData is still stored under its
     * key, so readArguments then sets userCenterData to null.
     */
    public static Bundle createArguments(boolean isFromHomeCenterTab, @Nullable UserCenterData centerData, String uid, boolean isChangeRole) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_HOME_CENTER_TAB, isFromHomeCenterTab);
        args.putString(ARG_UID, uid);
        args.putSerializable(ARG_CENTER_DATA, centerData);
        args.putBoolean(ARG_IS_CHANGE_ROLE, isChangeRole);
        return args;
    }

    public void startPage(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Reads the userCenterData field, so it must follow the assignment in bindUserCenterData. An
     * empty or null list hides the banner. One item does not auto-play, and two or more rotate
     * every 5 * 1000 = 5000 ms.
     */
    private void bindBanner() {
        ArrayList<Banner> bannerList = userCenterData.getBanner();
        if (bannerList != null && bannerList.size() > 0) {
            brandBanner.setVisibility(View.VISIBLE);
            brandBanner.setAdapter((BGABanner.Adapter<ImageView, Banner>) UserCenterFragment4::loadBannerImage);
            if (bannerList.size() == 1) {
                brandBanner.setAutoPlayAble(false);
            } else {
                brandBanner.setAutoPlayAble(true);
            }
            brandBanner.setAutoPlayInterval(5 * 1000);
            brandBanner.setData(bannerList, null);
        } else {
            brandBanner.setVisibility(View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_usercenter_back_iv:
                closeActivity();
                break;
            case R.id.id_usercenter_detail_tv:
            case R.id.tv_company_xq:
                // Each action checks for null because userCenterData stays null until the
                // arguments or the first response supply it.
                if (userCenterData != null) {
                    BrandDetailDialog brandDetailDialog = new BrandDetailDialog(getActivity());
                    brandDetailDialog.setUserInfo(userCenterData);
                    brandDetailDialog.show();
                }
                break;
            case R.id.id_usercenter_share_iv:
                if (userCenterData != null) {
                    SharePopupHelper.showUserSharePopup(getActivity(), shareIv, userCenterData.getShare(), userCenterData.getUid(), "personType", false);
                }
                break;
            case R.id.id_usercenter_userpic_iv:
                if (userCenterData != null) {
                    AppNavigator.openPersonHead(getActivity(), userCenterData.getHead_pic_big(), false);
                }
                break;
            case R.id.iv_usercenter_attention:
                // Following needs a login; otherwise the fragment hands over to the login flow.
                // Each button passes itself so the response can call setEnabled(true) on it.
                if (LoginUtil.isLoggedIn()) {
                    followUser(attentionIv);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
            case R.id.iv_usercenter_attention_2:
                if (LoginUtil.isLoggedIn()) {
                    followUser(attentionIv2);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
        }
        // Runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments and the bus subscription are set up here, before onCreateView, which uses
        // fromHomeCenterTab and the passed userCenterData.
        super.onCreate(savedInstanceState);
        setStatusBar();
        readArguments();
        registerBus();
    }

    private void readArguments() {
        // Without arguments, uid stays empty and no profile is ever fetched.
        if (getArguments() != null) {
            uid = getArguments().getString(ARG_UID, "");
            fromHomeCenterTab = getArguments().getBoolean(ARG_IS_FROM_HOME_CENTER_TAB, false);
            if (getArguments().containsKey(ARG_CENTER_DATA)) {
                userCenterData = (UserCenterData) getArguments().getSerializable(ARG_CENTER_DATA);
            } else {
                userCenterData = null;
            }
        }
    }

    private void registerBus() {
        // Listens for integer codes on the shared bus until onDestroy unsubscribes. 4444 starts a
        // pull-to-refresh whose listener exists only in the home-tab mode. 6666 and 7777 reload
        // and rebuild the brand list. 4443, 9999, 1234 and 2345 reload without rebuilding it.
        busSubscription = RxBus.getInstance().toObservable(Integer.class)  //只接受Integer事件
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer integer) {
                        if (integer == 4444) {
                            refreshLayout.autoRefresh();
                        }
                        // The three checks are separate ifs, but their code sets do not overlap,
                        // so each event triggers at most one action.
                        if (integer == 4443 || integer == 9999
                                || integer == 1234 || integer == 2345) {
                            loadUserInfo(false);
                        }
                        if (integer == 6666 || integer == 7777) {
                            loadUserInfo(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view field is looked up here, and setClickListeners and initState below depend on
        // all of them, so the lookups must stay first.
        View view = inflater.inflate(R.layout.fragment_hotel, container, false);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        titleBgIv = (ImageView) view.findViewById(R.id.id_usercenter_title_bg_iv);
        shareIv = (ImageView) view.findViewById(R.id.id_usercenter_share_iv);
        userPicIv = (ImageView) view.findViewById(R.id.id_usercenter_userpic_iv);
        attentionTv = (TextView) view.findViewById(R.id.id_usercenter_attention_tv);
        fansTv = (TextView) view.findViewById(R.id.id_usercenter_fans_tv);
        fansCountTv = (TextView) view.findViewById(R.id.id_usercenter_fans_count_tv);
        usernameTv = (TextView) view.findViewById(R.id.id_usercenter_username_tv);
        descTv = (TextView) view.findViewById(R.id.id_usercenter_desc_tv);
        detailTv = (TextView) view.findViewById(R.id.id_usercenter_detail_tv);
        vIconIv = (ImageView) view.findViewById(R.id.id_usercenter_v_icon_iv);
        backIv = (ImageView) view.findViewById(R.id.id_usercenter_back_iv);
        attentionIv = (ImageView) view.findViewById(R.id.iv_usercenter_attention);
        brandBanner = (BGABanner) view.findViewById(R.id.id_usercenter_brand_vp);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.id_usercenter_appbar);
        toolbarBgIv = (ImageView) view.findViewById(R.id.id_usercenter_toolbar_bg_view);
        toolbarBgView = view.findViewById(R.id.id_usercenter_toolbar_bg_warrper_fl);
        tabView = view.findViewById(R.id.id_usercentertab_view);
        titleNameTv = (TextView) view.findViewById(R.id.id_usercenter_title_name_tv);
        companyDetailTv = (TextView) view.findViewById(R.id.tv_company_xq);
        companyFollowTv = (TextView) view.findViewById(R.id.tv_company_gz);
        brandRv = (RecyclerView) view.findViewById(R.id.brand_rv);
        emptyLayout = (LinearLayout) view.findViewById(R.id.layout_no);
        userPicIv2 = (ImageView) view.findViewById(R.id.id_usercenter_userpic_iv2);
        vIcon = (ImageView) view.findViewById(R.id.id_usercenter_v_icon);
        usernameTv2 = (TextView) view.findViewById(R.id.id_usercenter_username_tv2);
        attentionIv2 = (ImageView) view.findViewById(R.id.iv_usercenter_attention_2);
        infoLayout = view.findViewById(R.id.layout_info);
        topIv = view.findViewById(R.id.im_top);

        memberLayout = view.findViewById(R.id.ly_member);
        companyNumTv = view.findViewById(R.id.tv_company_num);
        companyNumTitleTv = view.findViewById(R.id.tv_company_num_title);
        sloganTv = view.findViewById(R.id.tv_slogan);
        typeTagTv = view.findViewById(R.id.tv_type_tag);

        // Threshold for the back-to-top button: it shows once the list's vertical scroll offset
        // exceeds twice this value, so above 1600 for an 800 dp screen.
        final int screenHeightDp = ScreenDisplayUtils.getScreenHeightDp(getActivity());
        if (fromHomeCenterTab) {
            // 支持下拉刷新
            refreshLayout.setEnableRefresh(true);
            // Only the refresh callback does work, because load-more is disabled just below.
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // 下拉刷新时更新信息
                    loadUserInfo(true);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        // 禁止加载更多
        refreshLayout.setEnableLoadMore(false);

        // Listeners go first, then initState binds any passed data and starts the fetch; both need
        // every view looked up above.
        setClickListeners();

        initState();
        // 列表滚动超过两屏时显示回到顶部按钮
        brandRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {

                // The visibility checks avoid calling setVisibility again on every scroll event
                // when the state has not changed.
                if (recyclerView.computeVerticalScrollOffset() > screenHeightDp * 2) {
                    if (topIv.getVisibility() == View.GONE) {
                        topIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (topIv.getVisibility() == View.VISIBLE) {
                        topIv.setVisibility(View.GONE);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        topIv.setOnClickListener(this::scrollToTop);

        return view;
    }

    /**
     * Shows the argument data at once, which does nothing when it is null. It then requests fresh
     * data for uid, which rebinds everything and rebuilds the brand list when it arrives.
     */
    private void initState() {
        //设置默认信息
        bindUserCenterData(userCenterData, true);
        loadUserInfo(true);
        //如果是进入别人的个人中心tab，关注弹窗
        if (userCenterData != null && !userCenterData.getUid().equals(MyApp.userInfo.getUid()) && "0".equals(userCenterData.getFollow_status()) && (userCenterData.getInvite_data() == null || TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id()))
                && "1".equals(userCenterData.getIsauth())) {
            // Scheduled only for another user's profile with follow status "0", isauth "1" and no
            // invite brand id. Fifteen seconds later showFollowHint checks followRequested again
            // before showing the panel.
            handler.postDelayed(this::showFollowHint, 15 * 1000);
        }
    }

    /**
     * Makes this fragment the click handler for the header views, then wires the banner delegate
     * and the header scroll effect.
     */
    private void setClickListeners() {
        detailTv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        attentionTv.setOnClickListener(this);
        fansTv.setOnClickListener(this);
        companyDetailTv.setOnClickListener(this);
        companyFollowTv.setOnClickListener(this);
        titleBgIv.setOnClickListener(this);
        fansCountTv.setOnClickListener(this);
        userPicIv.setOnClickListener(this);
        userPicIv2.setOnClickListener(this);
        backIv.setOnClickListener(this);
        attentionIv.setOnClickListener(this);
        attentionIv2.setOnClickListener(this);
        brandBanner.setDelegate((BGABanner.Delegate<ImageView, Banner>) this::onBannerClick);
        // 监听appBarLayout 滚动状态进行状态条图标颜色判断
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            }

            // Above half the reported fraction, the toolbar background and title take the fraction
            // as alpha and the icons switch to the black set. Otherwise they are fully transparent
            // with white icons. Above 0.8 the tab strip turns white, else color_66000000. Example:
            // 0.6 gives alpha 0.6, black icons and the dark tab background.
            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State state, float percentage) {
                super.onScrollFraction(appBarLayout, state, percentage);
                if (toolbarBgView != null && titleNameTv != null) {
                    if (percentage > 0.5) {
                        toolbarBgView.setAlpha(percentage);
                        titleNameTv.setAlpha(percentage);
                        titleNameTv.setTextColor(getResources().getColor(R.color.color_333333));
                        shareIv.setImageResource(R.mipmap.icon_share_black);
                        backIv.setImageResource(R.mipmap.back_black);
                    } else {
                        toolbarBgView.setAlpha(0);
                        titleNameTv.setAlpha(0);
                        titleNameTv.setTextColor(getResources().getColor(R.color.white));
                        shareIv.setImageResource(R.mipmap.icon_share);
                        backIv.setImageResource(R.mipmap.back_white);
                    }
                    if (percentage > 0.8) {
                        tabView.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        tabView.setBackgroundColor(getResources().getColor(R.color.color_66000000));
                    }
                }
            }
        });
        memberLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // The bus subscription dates from onCreate, so it is released here rather than with the
        // view.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        // Objects.equals tolerates a null uid; pending hint callbacks are removed only while the
        // profile is another user's with status "0".
        if (userCenterData != null && !Objects.equals(userCenterData.getUid(), MyApp.userInfo.getUid()) && "0".equals(userCenterData.getFollow_status())) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * 加载个人基本信息，包括品牌列表等
     *
     * @param isRefreshAdapter 是否刷新 品牌列表
     */
    private void loadUserInfo(boolean isRefreshAdapter) {
        // 基本信息用上面的uid去获取，并不是用登录用户自己的uid
        String old_uid;
        // No request without a profile uid.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // old_uid comes from the "personalUid" cache entry, empty by default, and is sent together
        // with the profile uid.
        old_uid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        HashMap<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("old_uid", old_uid);

        ResponseSubscriber<UserCenterData> res = new ResponseSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onError(Throwable e) {
                // Marks the refresh as failed; the previously bound data stays on screen.
                super.onError(e);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }

            }

            @Override
            public void onNext(UserCenterData model) {
                if (refreshLayout != null) {
                    // Ends the refresh as successful before binding, so the spinner stops even if
                    // binding fails.
                    refreshLayout.finishRefresh(true);
                }
                Log.i(TAG, "getUserInfo onNext " + model.toString());
                // When the fetched profile is the logged-in user's own, the global model, cache
                // and user info are updated before binding. This compares against
                // MyApp.userCenterData, which must be non-null here.
                if (!TextUtils.isEmpty(model.getUid()) && model.getUid().equals(MyApp.userCenterData.getUid())) {
                    // 缓存用户中心数据
                    CacheHelper.saveUserCenterData(model);
                    // 更新个人中心用户数据
                    MyApp.userCenterData = model;
                    // 同时更新用户信息
                    UserDataConverter.copyUserCenterInfo(model, MyApp.userInfo);
                    // The watermark position is cached only when the server sends one; otherwise
                    // the old cached value stays.
                    if (model.getWatermark_location() != null) {
                        // 缓存水印位置
                        CacheHelper.putInt(UserCenterFragment4.this.getContext(), "water_mark_location", model.getWatermark_location());
                    }
                }
                // 绑定用户数据
                bindUserCenterData(model, isRefreshAdapter);
                // The whole model is broadcast on the bus; this fragment's listener only takes
                // Integer events, so it does not react to it.
                RxBus.getInstance().post(model);
                // 6678 is posted only when the fetched uid is the logged-in user's; it is not one
                // of the codes this fragment listens for.
                if (!TextUtils.isEmpty(uid) && uid.equals(MyApp.userInfo.getUid())) {
                    RxBus.getInstance().post(6678);
                }
            }
        };

        MyApp.mainApiClient.getApi().getUserCenterInfo(ParamSigner.signParams(data)).compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle()).subscribe(res);
    }

    /**
     * Sets attentionIv's background from the status, with separate images for 1, 2 and 0. Any
     * other value, such as 3 or null, leaves the previous image. Only attentionIv is changed here.
     */
    private void updateFollowButton() {
        if (userCenterData == null) {
            return;
        }
        final String follow_status = userCenterData.getFollow_status();
        if ("1".equals(follow_status)) {
            attentionIv.setBackgroundResource(R.mipmap.user_following);
        } else if ("2".equals(follow_status)) {
            attentionIv.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else if ("0".equals(follow_status)) {
            attentionIv.setBackgroundResource(R.mipmap.icon_addfollow);
        }
    }

    /**
     * @param userCenterData 更新个人信息到UI
     * @param isFresh        是否刷新 品牌列表
     */
    private void bindUserCenterData(UserCenterData userCenterData, boolean isFresh) {
        // Ignoring null keeps the current content when no data was passed in.
        if (userCenterData == null) {
            return;
        }
        // Stored first because updateFollowButton and bindBanner read this field, not the
        // parameter.
        this.userCenterData = userCenterData;
        // 设置背景
        MyApp.appHelper.loadUrlRounded(toolbarBgIv, userCenterData.getBgpic(), 0);

        // 更新关注按钮状态
        updateFollowButton();

        //设置品牌列表
        bindBrandList(userCenterData, isFresh);

        // 用户名字
        titleNameTv.setText(userCenterData.getNick_name());
        // The title shows the raw nickname, while the two name views fall back to the hotel string
        // when it is empty.
        usernameTv.setText(textOrHotel(userCenterData.getNick_name()));
        usernameTv2.setText(textOrHotel(userCenterData.getNick_name()));

        //设置用户头像
        MyApp.appHelper.loadUrlAvatar(userPicIv, userCenterData.getHead_pic());
        MyApp.appHelper.loadUrlAvatar(userPicIv2, userCenterData.getHead_pic());
        //头像外部背景
        MyApp.appHelper.loadUrl(titleBgIv, userCenterData.getBgpic());

        // 关注、粉丝数
        attentionTv.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getFollow_count())));
        // Counts are abbreviated and styled; each label's plural form is chosen from the same
        // count it sits beside.
        fansCountTv.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getFuns_count())));
        // 单复数修正
        fansTv.setText(TextSpanUtils.pluralizeIfNeeded(userCenterData.getFuns_count(), getString(R.string.text_usercenter_fans)));
        //成员数量
        companyNumTv.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getMember_count())));
        // Member count and its label follow the same pattern as the fan count above.
        companyNumTitleTv.setText(TextSpanUtils.pluralizeIfNeeded(userCenterData.getMember_count(), getString(R.string.tv_member)));
        sloganTv.setText(userCenterData.getFollow_modal_tip());

        descTv.setText(buildLocation(userCenterData));

        detailTv.setText(textOrEmpty(userCenterData.getIntroduction()));

        // Fixed label set on every bind, independent of the model.
        typeTagTv.setText("餐厅");
        typeTagTv.setVisibility(View.VISIBLE);

        // Posted so it runs after detailTv lays out the new text; a direct call would measure the
        // old layout or none.
        detailTv.post(this::updateDetailEllipsis);

        // An empty or null auth icon hides both badges, and a non-empty one loads the same URL
        // into both.
        final boolean hasAuth = !TextUtils.isEmpty(userCenterData.getAuth_icon());
        if (hasAuth) {
            vIconIv.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIconIv, userCenterData.getAuth_icon());
            vIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIcon, userCenterData.getAuth_icon());
        } else {
            vIconIv.setVisibility(View.GONE);
            vIcon.setVisibility(View.GONE);
        }

        // Banner last; it reads the userCenterData field set at the top of this method.
        bindBanner();
    }

}
