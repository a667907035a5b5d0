/*
 * Shows a user or brand profile page: header views, a banner, a list of brands and a side-drawer
 * menu, all filled from one UserCenterData. onCreate reads the fragment arguments and subscribes
 * to integer events on RxBus. onCreateView takes the drawer and its menu list from the host's
 * OnCenterTabChangeListener, then wires listeners and binds the argument data. Later reloads come
 * from the network through fetchUserInfo and go through bindUserData, which also sets userType;
 * userType then decides visibility, default texts, login prompts and whether the banner shows. The
 * fragment also handles following, brand invitations, role switching through CompanyViewModel, and
 * picking, cropping and uploading a cover image.
 */
package cn.com.brirovan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.activity.MessageActivity;
import cn.com.brirovan.activity.MyInspirationActivity;
import cn.com.brirovan.activity.MyProductActivity;
import cn.com.brirovan.activity.SetingActivity;
import cn.com.brirovan.adapter.UserCenterMenuAdapter;
import cn.com.brirovan.adapter.UserCenterMenuItem;
import cn.com.brirovan.bean.DrawerLayoutDetail;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.fucation.brand.BrandAdapter;
import cn.com.brirovan.fucation.brand.BrandInfoSettingActivity;
import cn.com.brirovan.fucation.company.CompanyCreateTypeAndDetailActivity;
import cn.com.brirovan.fucation.company.CompanyViewModel;
import cn.com.brirovan.fucation.loadingview.MyLoadingDialog;
import cn.com.brirovan.model.Banner;
import cn.com.brirovan.model.BrandList;
import cn.com.brirovan.model.ChangeRoleData;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.model.UserCenterMenu;
import cn.com.brirovan.model.UserCenterRedDots;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.ScreenDisplayUtils;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.UserCenterMenuFactory;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.widget.DialogFactory;
import cn.com.brirovan.widget.dialog.BrandDetailDialog;
import cn.com.brirovan.widget.dialog.ChangeHeadPicDialog;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.albumlcc.PhotoPickActivity;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tablayout.AppBarStateChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import cn.com.brirovan.fragment.OnCenterTabChangeListener;

import rx.Subscription;

import cn.com.brirovan.fragment.ResponseSubscriber;

/**
 * Handles clicks on the header views through onClick and clicks on drawer menu items through
 * onItemClick. Both callbacks read the shared userCenterData and userType fields.
 */
public class UserCenterFragment3 extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "UserCenterFragment";
    /**
     * Pull-to-refresh is enabled only when the page is opened from the home center tab. Load-more
     * is always disabled.
     */
    SmartRefreshLayout refreshLayout;

    ImageView menuIv;//设置按钮
    ImageView titleBgIv;//背景图片
    ImageView shareIv;//分享按钮
    ImageView messageIv;//消息盒子按钮
    ImageView userPicIv;//用户或品牌头像
    TextView followTv;//关注数量
    TextView fansTv;//粉丝
    /**
     * Holds the fan count. It shares the fans click case with fansTv, so tapping either one opens
     * the same list.
     */
    TextView fansCountTv;
    TextView usernameTv;//用户或品牌名称
    TextView descTv;//品牌介绍
    TextView introTv;//品牌简述或我的简介
    TextView messageRedDotTv;//有无新消息小红点
    ImageView vIconIv;//v图标
    ImageView backIv;//用户个人中心返回按钮
    RelativeLayout messageLayout;//消息框框（消息盒子和消息小红点）
    ImageView attentionIv;//关注按钮
    RelativeLayout menuWrapper;//底部抽屉菜单按钮
    BGABanner brandBanner;//轮播图
    View fansRedDotView;//粉丝页面未读提醒
    AppBarLayout appBar;
    /**
     * Loaded with the background picture using a corner radius of 0. Its container's alpha follows
     * the app bar scroll fraction.
     */
    ImageView toolbarBgIv;
    /**
     * Starts invisible and fades in with the toolbar once the app bar has scrolled more than half
     * way.
     */
    TextView titleName;
    View toolbarBgWrapper;//toolbar背景容器
    /**
     * Its background turns white once the scroll fraction is above 0.8 and is translucent at or
     * below that value.
     */
    View tabView;



    /**
     * Taken from the host's DrawerLayoutDetail in onCreateView. It stays null when no data
     * provider was set, so every click case that uses it checks for null first.
     */
    DrawerLayout drawerLayout;


    /**
     * Visible only when the introduction text is ellipsized, as decided in updateIntroEllipsis. It
     * opens the same detail dialog as the intro.
     */
    TextView companyDetailTv;
    TextView companyFollowTv;
    /**
     * Supplies the drawer and the menu RecyclerView. It must be set before onCreateView, because
     * the view code reads it only there and setupMenu returns early while it is null.
     */
    private OnCenterTabChangeListener dataProvider;


    private BrandAdapter brandAdapter;
    /**
     * The profile currently shown. bindUserData replaces it, toggleFollow changes its follow
     * status, and a successful background upload changes its background image.
     */
    private UserCenterData userCenterData;
    /**
     * Read from the arguments and checked first in bindContent.
     */
    private boolean isChangeRole = false;
    /**
     * Comes from the host's DrawerLayoutDetail, not from this fragment's layout. setupMenu gives
     * it a new layout manager and adapter on every bind.
     */
    RecyclerView menuRv;
    private UserCenterMenuAdapter menuAdapter;
    /**
     * Starts at 1024. Only applyUserTypeLimit changes it, and only when the bound role is "5", so
     * any other role keeps the previous value. It controls login gating in onClick, the fans red
     * dot, the default texts and whether the banner shows.
     */
    private int userType = 1024;
    /**
     * True when the page is the "me" tab of the home screen. It turns on pull-to-refresh and is
     * one of the conditions for userType 768.
     */
    private boolean isFromHomeCenterTab = false;
    /**
     * The uid whose page is shown. It defaults to "", and fetchUserInfo sends no request while it
     * is empty.
     */
    private String userId = "";
    /**
     * 修改图片名字
     */
    private String headPicName = "";
    /**
     * The list of brands built in setupBrandList. Its scroll offset decides whether the
     * back-to-top button is shown.
     */
    RecyclerView brandRv;
    /**
     * The invitation card. It is shown only when the bound data carries invite data with a
     * non-empty brand id, and it is hidden again once the user accepts or refuses.
     */
    RelativeLayout inviteLayout;
    ImageView inviterPicIv;
    ImageView inviterIconIv;
    ImageView agreeIv;
    ImageView refuseIv;
    TextView inviteDescTv;
    TextView inviterNameTv;
    /**
     * Shown instead of brandRv when another user's page has no brand with data.
     */
    LinearLayout emptyLayout;

    //第一个框
    ImageView userPicIv2;
    /**
     * userPicIv2, vIconIv2 and usernameTv2 mirror the main header views and receive the same
     * avatar, auth icon and name in bindUserData.
     */
    ImageView vIconIv2;
    TextView usernameTv2;
    ImageView attentionIv2;


    /**
     * The follow hint. showFollowHint shows it after a delay, and toggleFollow hides it when a
     * follow request is sent.
     */
    RelativeLayout infoLayout;
    /**
     * Shown once the list has scrolled past twice the screen-height value. Tapping it runs
     * scrollToTop.
     */
    ImageView topIv;//返回顶部
    /**
     * Bound to the main looper, so the delayed follow hint runs on the UI thread. onDestroy
     * removes pending callbacks only in one case.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());


    public static final String KEY_FROM_HOME_CENTER_TAB = "isfrom_homecentertab";
    public static final String KEY_UID = "uid";
    public static final String KEY_CENTER_DATA = "centerdata";
    public static final String KEY_IS_CHANGE_ROLE = "isChangeRole";

    /**
     * @param isFromHomeCenterTab 是否homepage切换底部导航栏 "我"
     * @param centerData          centerdata
     * @param uid                 uid
     * @param isChangeRole        是否是切换角色
     */
    public static Bundle newArguments(boolean isFromHomeCenterTab, @Nullable UserCenterData centerData, String uid, boolean isChangeRole) {
        // Packs the four values under the KEY_ constants for readArguments. A null centerData is
        // stored as null, so readArguments finds the key but gets null, and bindUserData then
        // binds nothing.
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FROM_HOME_CENTER_TAB, isFromHomeCenterTab);
        bundle.putString(KEY_UID, uid);
        bundle.putSerializable(KEY_CENTER_DATA, centerData);
        bundle.putBoolean(KEY_IS_CHANGE_ROLE, isChangeRole);
        return bundle;
    }

    /**
     * Must run before any binding, and onCreate calls it first. Without arguments, the defaults
     * stay: uid "", both flags false and no data.
     */
    private void readArguments() {
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_UID, "");
            isFromHomeCenterTab = getArguments().getBoolean(KEY_FROM_HOME_CENTER_TAB, false);
            // The containsKey check keeps userCenterData null when the key is absent. It does not
            // cast a missing value.
            userCenterData = getArguments().containsKey(KEY_CENTER_DATA) ? (UserCenterData) getArguments().getSerializable(KEY_CENTER_DATA) : null;
            isChangeRole = getArguments().getBoolean(KEY_IS_CHANGE_ROLE, false);
        }
    }

    /**
     * Created in onCreateView with this fragment as its scope. It has to exist before
     * bindListeners, which attaches the observers for role changes and invitation results.
     */
    private CompanyViewModel viewModel;

    /**
     * Call this before the fragment's view is created. Otherwise the drawer and the menu are never
     * bound.
     */
    public void setDataProvider(OnCenterTabChangeListener listener) {
        dataProvider = listener;
    }

    /**
     * Dispatches on the view id. The analytics click tracking after the switch runs for every
     * click, including ids no case matches.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_usercenter_menu_iv:
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.id_usercenter_title_bg_iv:
                if (drawerLayout != null) {
                    // A tap on the cover counts only while the drawer is closed. It first
                    // registers the upload callback and then opens the picture dialog, so the
                    // callback is in place before any image is uploaded. Nothing happens when
                    // drawerLayout is null.
                    if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                        ShareApi.getInstance().trackClickCoverImage();//神策 点击封面图
                        uploadBackground();
                        onChangeHeadPicClick();
                    }
                }
                break;
            case R.id.id_usercenter_userpic_iv:
                //点击用户头像
                if (userCenterData != null) {
                    // Opens the large head picture of the bound profile. There is no action before
                    // data is bound.
                    AppNavigator.openPersonHead(getActivity(), userCenterData.getHead_pic_big(), false);
                }


                break;
            case R.id.id_usercenter_message_iv:
                // Logged-out users get no response here, unlike the follower and fan cases, which
                // open login.
                if (LoginUtil.isLoggedIn()) {
                    startActivityOf(MessageActivity.class);
                }
                break;
            case R.id.id_usercenter_attention_tv:
            case R.id.tv_company_gz:
                // Visitors who are not logged in are sent to login only in the matching mode: 768
                // for follows and 256 for fans. Other cases open the list directly once
                // userCenterData is non-null.
                if (userType == 768 && !LoginUtil.isLoggedIn()) {
                    startActivityOf(LoginActivity.class);
                } else if (userCenterData != null) {
                    // The last argument of openFollowersWithUid is false here and true in the fans
                    // case below. That flag alone separates the two lists.
                    AppNavigator.openFollowersWithUid(getActivity(), userCenterData.getUid(), false);

                }
                break;
            case R.id.id_usercenter_fans_tv:
            case R.id.id_usercenter_fans_count_tv:
                if (userType == 256 && !LoginUtil.isLoggedIn()) {
                    startActivityOf(LoginActivity.class);
                } else if (userCenterData != null) {
                    AppNavigator.openFollowersWithUid(getActivity(), userCenterData.getUid(), true);
                }
                break;
            // The intro text and the company detail link open the same detail dialog. The intro is
            // clickable only while it is ellipsized.
            case R.id.id_usercenter_detail_tv:
            case R.id.tv_company_xq:
                if (userCenterData != null) {
                    BrandDetailDialog dialog = new BrandDetailDialog(getActivity());
                    dialog.setUserInfo(userCenterData);
                    dialog.show();
                }

                break;
            case R.id.id_usercenter_back_iv:
                closeActivity();
                break;
            case R.id.id_usercenter_share_iv:
                if (userCenterData != null) {
                    // In mode 768 the share popup is suppressed while the drawer is open, and also
                    // when there is no drawer. In every other mode it opens as soon as data is
                    // bound.
                    if (userType == 768) {
                        if (drawerLayout != null && !(drawerLayout.isDrawerOpen(Gravity.END))) {
                            SharePopupHelper.showUserSharePopup(getActivity(), shareIv, userCenterData.getShare(), userCenterData.getUid(), "personType", false);
                        }
                    } else {
                        SharePopupHelper.showUserSharePopup(getActivity(), shareIv, userCenterData.getShare(), userCenterData.getUid(), "personType", false);
                    }


                }
                break;
            case R.id.iv_usercenter_attention:
                // Follows or unfollows the shown profile. toggleFollow reads userCenterData
                // without a null check, so this depends on the button only being reachable after
                // data is bound.
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(attentionIv);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
            case R.id.iv_usercenter_attention_2:
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(attentionIv2);
                } else {
                    LoginUtil.requireLoginFragment(this);

                }

                break;

            case R.id.ly_member:
                // Opens the member list for userId with an empty last argument. The drawer menu's
                // type 15 passes "1" for the same list.
                if (!LoginUtil.isLoggedIn()) {
                    startActivityOf(LoginActivity.class);
                } else {
                    AppNavigator.openBrandMemberList(getActivity(), userId, "");

                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Created in onCreate and unsubscribed in onDestroy. That keeps events from reaching this
     * fragment after it is gone.
     */
    private Subscription rxSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Looks up every view before bindListeners and bindContent run. Both of those reach the
        // fields directly, so a view missing from the layout would fail there.
        View view = inflater.inflate(R.layout.fragment_brandcenter, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        menuIv = view.findViewById(R.id.id_usercenter_menu_iv);
        titleBgIv = view.findViewById(R.id.id_usercenter_title_bg_iv);
        shareIv = view.findViewById(R.id.id_usercenter_share_iv);
        messageIv = view.findViewById(R.id.id_usercenter_message_iv);
        userPicIv = view.findViewById(R.id.id_usercenter_userpic_iv);
        followTv = view.findViewById(R.id.id_usercenter_attention_tv);
        fansTv = view.findViewById(R.id.id_usercenter_fans_tv);
        fansCountTv = view.findViewById(R.id.id_usercenter_fans_count_tv);
        usernameTv = view.findViewById(R.id.id_usercenter_username_tv);
        descTv = view.findViewById(R.id.id_usercenter_desc_tv);
        introTv = view.findViewById(R.id.id_usercenter_detail_tv);
        messageRedDotTv = view.findViewById(R.id.id_usercenter_message_reddot_tv);
        vIconIv = view.findViewById(R.id.id_usercenter_v_icon_iv);
        backIv = view.findViewById(R.id.id_usercenter_back_iv);
        messageLayout = view.findViewById(R.id.id_usercenter_message_rl);
        attentionIv = view.findViewById(R.id.iv_usercenter_attention);
        menuWrapper = view.findViewById(R.id.id_usercenter_menu_warrper_rl);
        brandBanner = view.findViewById(R.id.id_usercenter_brand_vp);
        appBar = view.findViewById(R.id.id_usercenter_appbar);
        toolbarBgIv = view.findViewById(R.id.id_usercenter_toolbar_bg_view);
        toolbarBgWrapper = view.findViewById(R.id.id_usercenter_toolbar_bg_warrper_fl);
        tabView = view.findViewById(R.id.id_usercentertab_view);
        fansRedDotView = view.findViewById(R.id.id_usercenter_fans_reddote_view);
        titleName = view.findViewById(R.id.id_usercenter_title_name_tv);
        companyDetailTv = view.findViewById(R.id.tv_company_xq);
        companyFollowTv = view.findViewById(R.id.tv_company_gz);
        brandRv = view.findViewById(R.id.brand_rv);
        // brandRv gets its layout manager here. setupBrandList only swaps adapters.
        brandRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyLayout = view.findViewById(R.id.layout_no);

        userPicIv2 = view.findViewById(R.id.id_usercenter_userpic_iv2);
        vIconIv2 = view.findViewById(R.id.id_usercenter_v_icon);
        usernameTv2 = view.findViewById(R.id.id_usercenter_username_tv2);
        attentionIv2 = view.findViewById(R.id.iv_usercenter_attention_2);

        infoLayout = view.findViewById(R.id.layout_info);
        topIv = view.findViewById(R.id.im_top);

        memberLayout = view.findViewById(R.id.ly_member);
        companyNumTv = view.findViewById(R.id.tv_company_num);
        companyNumTitleTv = view.findViewById(R.id.tv_company_num_title);

        inviteLayout = view.findViewById(R.id.layout_invite);
        inviterPicIv = view.findViewById(R.id.id_usercenter_userpic_iv3);
        inviterIconIv = view.findViewById(R.id.iv_icon);
        agreeIv = view.findViewById(R.id.im_agree);
        refuseIv = view.findViewById(R.id.im_refuse);
        inviteDescTv = view.findViewById(R.id.id_des_tv3);
        inviterNameTv = view.findViewById(R.id.id_username_tv3);


        viewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        // The scroll listener compares against twice this value. For example, with 800 the button
        // appears once the offset passes 1600.
        final int screenHeight = ScreenDisplayUtils.getScreenHeightDp(getActivity());

        // The drawer and menu list must be taken before bindContent, because setupMenu puts the
        // menu into menuRv.
        if (dataProvider != null) {
            DrawerLayoutDetail detail = dataProvider.getDrawerLayoutDetail();
            menuRv = detail.getmRvMenus();
            drawerLayout = detail.getmDrawerLayout();
        }
        if (isFromHomeCenterTab) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    fetchUserInfo(true);
                    RxBus.getInstance().post(100012);
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                }
            });
        } else {
            // Without refresh, RxBus event 4444 calls autoRefresh on a layout that has no refresh
            // listener set.
            refreshLayout.setEnableRefresh(false);
        }


        refreshLayout.setEnableLoadMore(false);
        // bindListeners must come before bindContent so that the observers and click handlers
        // exist when the first data is bound.
        bindListeners();
        bindContent();
        brandRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                int height = recyclerView.computeVerticalScrollOffset();
                // Shows or hides the button only when its visibility actually changes, so
                // scrolling does not keep setting the same state.
                if (height > screenHeight * 2) {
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

    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        appBar.setExpanded(true);
        brandRv.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because this fragment inflates its layout itself in onCreateView.
        return 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read and RxBus is subscribed here, before the view exists. Events received
        // before onCreateView see null view fields.
        super.onCreate(savedInstanceState);
        setStatusBar();
        readArguments();
        subscribeRxBus();

    }

    /**
     * Maps integer events to actions. 4444 starts a pull-to-refresh. 4443, 9999, 1234 and 2345
     * reload without the reload flag, which keeps the current brand list. 6666 and 7777 reload
     * with the flag, which rebuilds the list. 5678 updates the red dots, and 4447 starts the role
     * switch. Unlisted values are ignored.
     */
    private void subscribeRxBus() {
        rxSubscription = RxBus.getInstance().toObservable(Integer.class)
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer object) {
                        if (object == 4444) {
                            refreshLayout.autoRefresh();
                        }
                        if (object == 4443
                                || object == 9999
                                || object == 1234
                                || object == 2345
                        ) {
                            fetchUserInfo(false);
                        }

                        if (object == 6666
                                || object == 7777
                        ) {
                            fetchUserInfo(true);
                        }


                        if (object == 5678) {
                            // 未读消息的小红点
                            updateRedDots();
                        }

                        if (object == 4447) {
                            loadPersonalData();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Binds the data passed in the arguments. Every branch sets the reload flag, so the brand list
     * is always built from that data.
     */
    private void bindContent() {
        if (isChangeRole) {
            bindUserData(userCenterData, true);
        } else if (userId.equals(MyApp.userInfo.getUid())) {
            if (isFromHomeCenterTab) {
                bindUserData(userCenterData, true);
            } else {
                bindUserData(userCenterData, true);
            }
        } else {
            bindUserData(userCenterData, true);
        }

        // Red dots are shown only on the logged-in user's own page. The empty check skips pages
        // opened without a uid.
        if (!TextUtils.isEmpty(userId) && userId.equals(MyApp.userInfo.getUid())) {
            updateRedDots();
        }

        // The invitation card appears only when the invite data has a non-empty brand id. Accept
        // and refuse are wired here and not in bindListeners, because both need this invite data.
        if (userCenterData != null && (userCenterData.getInvite_data() != null && !TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id()))) {
            // Fills the tv_apply_join format string with the brief from the invite.
            inviteDescTv.setText(String.format(getString(R.string.tv_apply_join), userCenterData.getInvite_data().getBrief()));
            inviterNameTv.setText(userCenterData.getInvite_data().getNick_name());
            MyApp.appHelper.loadUrl(inviterPicIv, userCenterData.getInvite_data().getUsr_pic());//邀请人的头像
            MyApp.appHelper.loadUrl(inviterIconIv, userCenterData.getInvite_data().getAuth_icon());
            refuseIv.setOnClickListener(this::onRefuseInvite);

            agreeIv.setOnClickListener(this::onAgreeInvite);
            inviteLayout.setVisibility(View.VISIBLE);
        }

        // Schedules the follow hint 15000 ms after binding another user's page. This happens only
        // if the user is not followed ("0"), there is no pending invitation and isauth is "1".
        if (userCenterData != null && (!userCenterData.getUid().equals(MyApp.userInfo.getUid()))) {//非自己
            if ("0".equals(userCenterData.getFollow_status()) && (userCenterData.getInvite_data() == null || TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id())) && "1".equals(userCenterData.getIsauth())) {//未关注
                handler.postDelayed(this::showFollowHint, 15000L);
            }
        }
    }

    /**
     * Set by the accept and refuse handlers before the request, so showInviteResult can choose its
     * toast. "1" means accepted and "2" means refused.
     */
    String inviteStatus = "";

    @SensorsDataInstrumented
    private void onAgreeInvite(View view) {
        inviteLayout.setVisibility(View.GONE);
        inviteStatus = "1";
        viewModel.operateBrand(userCenterData.getInvite_data().getBrand_id(), "1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefuseInvite(View view) {
        inviteLayout.setVisibility(View.GONE);
        inviteStatus = "2";
        viewModel.operateBrand(userCenterData.getInvite_data().getBrand_id(), "2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Set once a follow request is sent. A follow hint that is still pending then stays hidden.
     */
    private boolean followRequested = false;

    private void showFollowHint() {
        // Runs 15 seconds after binding. It does nothing once a follow request has been sent. The
        // hint is not clickable, because any click listener is cleared.
        if (infoLayout != null && !followRequested) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.setOnClickListener(null);
        }
    }

    /**
     * Needs viewModel and memberLayout to be set already. onCreateView makes sure of both before
     * calling this.
     */
    private void bindListeners() {
        menuIv.setOnClickListener(this);
        introTv.setOnClickListener(this);
        shareIv.setOnClickListener(this);
        messageIv.setOnClickListener(this);
        userPicIv.setOnClickListener(this);
        userPicIv2.setOnClickListener(this);
        followTv.setOnClickListener(this);
        fansTv.setOnClickListener(this);
        companyDetailTv.setOnClickListener(this);
        companyFollowTv.setOnClickListener(this);
        titleBgIv.setOnClickListener(this);
        fansCountTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        attentionIv.setOnClickListener(this);
        attentionIv2.setOnClickListener(this);
        brandBanner.setDelegate((BGABanner.Delegate<ImageView, Banner>) this::onBannerClick);
        // Past half of the scroll range, the toolbar and title fade in by the fraction and the
        // icons turn dark. At or below half they are fully transparent with white icons. For
        // example, 0.7 gives alpha 0.7 with black icons, and 0.3 gives alpha 0 with white icons.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
            }

            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State state, float verticalFraction) {
                super.onScrollFraction(appBarLayout, state, verticalFraction);
                if (toolbarBgWrapper != null && titleName != null) {
                    if (verticalFraction > 0.5) {
                        toolbarBgWrapper.setAlpha(verticalFraction);
                        titleName.setAlpha(verticalFraction);
                        titleName.setTextColor(getResources().getColor(R.color.color_333333));
                        menuIv.setImageResource(R.mipmap.icon_menu_black);
                        shareIv.setImageResource(R.mipmap.icon_share_black);
                        messageIv.setImageResource(R.mipmap.icon_message_black);
                        backIv.setImageResource(R.mipmap.back_black);
                    } else {
                        toolbarBgWrapper.setAlpha(0);
                        titleName.setAlpha(0);
                        titleName.setTextColor(getResources().getColor(R.color.white));
                        menuIv.setImageResource(R.mipmap.icon_menu);
                        shareIv.setImageResource(R.mipmap.icon_share);
                        messageIv.setImageResource(R.mipmap.icon_message);
                        backIv.setImageResource(R.mipmap.back_white);
                    }

                    if (verticalFraction > 0.8) {
                        tabView.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        tabView.setBackgroundColor(getResources().getColor(R.color.color_66000000));
                    }
                }
            }
        });

        // Role switch results go to applyChangeRole and failures to onChangeRoleFailed. Invitation
        // results go to showInviteResult. The activity is the lifecycle owner here.
        viewModel.getRoleChangeResult().observe(getActivity(), this::applyChangeRole);
        viewModel.getRoleChangeError().observe(getActivity(), this::onChangeRoleFailed);
        viewModel.getOperationResult().observe(getActivity(), this::showInviteResult);

        memberLayout.setOnClickListener(this);

    }

    /**
     * Sends the page uid and the cached "personalUid" (possibly empty) as signed parameters. A
     * result for the logged-in user's own profile also updates the cache and the global copies.
     * The flag is passed on to bindUserData and controls whether the brand list is rebuilt.
     */
    private void fetchUserInfo(boolean isNodejsReload) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String nodejsUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        final HashMap<String, String> params = new HashMap<>();
        params.put("uid", userId);
        params.put("old_uid", nodejsUid);
        ResponseSubscriber<UserCenterData> subscriber = new ResponseSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData data) {
                if (refreshLayout != null) {
                    // The refresh indicator is finished in both callbacks, as a success or a
                    // failure, so it never keeps spinning after a reply.
                    refreshLayout.finishRefresh(true);
                }
                Log.i(TAG, "getUserInfo onNext " + data.toString());
                // Only data whose uid matches the global user center data is written to the cache
                // and the app-wide user info. Another user's page never changes them.
                if (!TextUtils.isEmpty(data.getUid()) && data.getUid().equals(MyApp.userCenterData.getUid())) {
                    CacheHelper.saveUserCenterData(data);
                    MyApp.userCenterData = data;
                    UserDataConverter.copyUserCenterInfo(data, MyApp.userInfo);
                    // Stores the watermark position only when the server sent one, so an older
                    // value stays otherwise.
                    if (data.getWatermark_location() != null) {
                        CacheHelper.putInt(UserCenterFragment3.this.getContext(), "water_mark_location", data.getWatermark_location());
                    }
                }
                bindUserData(data, isNodejsReload);
                // Posts the whole data object so that other RxBus subscribers can update. 6678
                // follows only on the user's own page.
                RxBus.getInstance().post(data);
                if (!TextUtils.isEmpty(userId) && userId.equals(MyApp.userInfo.getUid())) {
                    RxBus.getInstance().post(6678);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            }
        };
        MyApp.mainApiClient.getApi().getUserCenterData(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);

    }

    /**
     * 关注或取消关注
     */
    private void toggleFollow(View view) {
        // The choice between follow and unfollow is made from the status before the request: "1"
        // or "2" unfollows, anything else follows. On success, "1" and "2" become "0", "3" becomes
        // "2" and every other value becomes "1". For example, "0" leads to a follow and becomes
        // "1".
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("follow_user_id", userCenterData.getUid());
        ResponseSubscriber<Object> subscriber = new ResponseSubscriber<Object>(getContext()) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.setEnabled(true);
            }

            @Override
            public void onNext(Object result) {
                view.setEnabled(true);
                String followStatus = userCenterData.getFollow_status();
                String newStatus = "1";
                if ("1".equals(followStatus) || "2".equals(followStatus)) {
                    newStatus = "0";
                } else if ("3".equals(followStatus)) {
                    newStatus = "2";
                }
                userCenterData.setFollow_status(newStatus);
                updateFollowButton();
            }
        };
        // Only the follow path hides the hint and sets followRequested. An unfollow leaves both
        // unchanged.
        if (!"1".equals(userCenterData.getFollow_status()) && !"2".equals(userCenterData.getFollow_status())) {
            infoLayout.setVisibility(View.GONE);
            followRequested = true;
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
        }
    }

    /**
     * Reads the shared red-dot data from MainActivity. When it is null, as it is after a role
     * switch, nothing changes.
     */
    private void updateRedDots() {
        UserCenterRedDots redDots = MainActivity.userCenterRedDots;
        if (redDots == null) {
            return;
        }
        //消息盒子小红点未读数
        String messageNum = redDots.getNotice();
        // Empty counts and "0" hide the dot. Other counts pass through capAt99 before being shown.
        if (!TextUtils.isEmpty(messageNum) && !"0".equals(messageNum)) {
            messageRedDotTv.setVisibility(View.VISIBLE);
            messageRedDotTv.setText(TextSpanUtils.capAt99(messageNum));
        } else {
            messageRedDotTv.setVisibility(View.GONE);
        }

        //粉丝列表小红点未读数
        String funsRed = MainActivity.userCenterRedDots.getFuns_red();
        // The fan dot is never shown in mode 1024, whatever the count.
        if (userType != 1024 && !TextUtils.isEmpty(funsRed) && !"0".equals(funsRed)) {
            fansRedDotView.setVisibility(View.VISIBLE);
        } else {
            fansRedDotView.setVisibility(View.GONE);
        }

        // Creates the list if setupMenu has not built it yet, so the removal loop below can run
        // before the menu exists.
        if (brandMenuItems == null) {
            brandMenuItems = new ArrayList<>();
        }

        if (TextUtils.isEmpty(MainActivity.userCenterRedDots.getEvent_activity_status()) || "0".equals(
                MainActivity.userCenterRedDots.getEvent_activity_status())) {

            // When the event status is empty or "0", removes the last menu item of type 12,
            // scanning from the end. At most one item is removed.
            for (int i = brandMenuItems.size() - 1; i >= 0; i--) {
                if (brandMenuItems.get(i).getMenu() != null && brandMenuItems.get(i).getMenu().getType() == 12) {
                    brandMenuItems.remove(i);
                    break;
                }
            }
        }

        if (menuAdapter != null) {
            getActivity().runOnUiThread(this::refreshMenu);
        }
    }

    private void refreshMenu() {
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes a role switch. The cached "personalUid" is read before it is cleared below, and it
     * becomes the uid of both global user objects. The new tokens, nickname and role come from the
     * response.
     */
    private void applyChangeRole(ChangeRoleData changeRoleData) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        String nodejsUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        MyApp.userInfo.setAuth_token(changeRoleData.getToken());
        MyApp.userInfo.setRongcloudtoken(changeRoleData.getRongCloudToken());
        MyApp.userInfo.setUid(nodejsUid);
        MyApp.userCenterData.setUid(nodejsUid);
        MyApp.userCenterData.setNick_name(changeRoleData.getNick_name());
        MyApp.userCenterData.setRole(changeRoleData.getRole());
        // Clears the red-dot data so that values from the previous role are not shown. The event
        // menu item also loses its link.
        MainActivity.userCenterRedDots = null;
        CacheHelper.putString(MyApp.getInstance(), "personalUid", "");

        // The login event and 3333 tell other subscribers that the account changed. The device is
        // then registered for push under the new uid.
        RxBus.getInstance().post(new LoginEvent(true));
        RxBus.getInstance().post(3333);
        viewModel.registerDevice(nodejsUid, MyApp.getInstance().mGetuiClientId);
    }

    private void onChangeRoleFailed(Boolean aBoolean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The loading dialog is always dismissed. The failure toast appears only when the reported
        // value is true.
        if (aBoolean) {
            ToastHelper.showCenterToast(getActivity(), "切换失败，请重试！");
        }
    }

    private void showInviteResult(Object result) {
        if (inviteStatus.equals("1")) {
            ToastHelper.showCenterToast(getActivity(), getString(R.string.tv_joining));
        } else {
            ToastHelper.showCenterToast(getActivity(), getString(R.string.tv_refuse_joining));
        }
    }

    private MyLoadingDialog loadingDialog;

    /**
     * Starts a role switch only when a "personalUid" is cached. The loading dialog stays open
     * until applyChangeRole or onChangeRoleFailed dismisses it.
     */
    private void loadPersonalData() {
        String nodejsUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        if (!TextUtils.isEmpty(nodejsUid)) {
            loadingDialog = MyLoadingDialog.create(getActivity());
            loadingDialog.show();
            viewModel.loadChangeRole(nodejsUid);
        }
    }

    private void startFragmentActivity(Bundle bundle, String fragmentName) {
        // Opens the generic host activity, which shows the fragment class named under
        // "fragment_name". Its bundle goes under "extra_data" only when it is non-null.
        Intent intent = new Intent(getContext(), BaseFragmentActivity.class);
        if (bundle != null) {
            intent.putExtra("extra_data", bundle);
        }
        intent.putExtra("fragment_name", fragmentName);
        startActivity(intent);
    }

    /**
     * 关注或取消关注 更新关注按钮的状态
     */
    private void updateFollowButton() {
        // Any status other than "0", "1" or "2" (for example "3") leaves the button background
        // unchanged.
        if (userCenterData == null) {
            return;
        }
        String followStatus = userCenterData.getFollow_status();
        if ("1".equals(followStatus)) { //关注中
            attentionIv.setBackgroundResource(R.mipmap.user_following);
        } else if ("2".equals(followStatus)) { // 互相关注
            attentionIv.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else if ("0".equals(followStatus)) { //  未关注
            attentionIv.setBackgroundResource(R.mipmap.icon_addfollow);
        }
    }

    /**
     * 绑定数据到view
     */
    private void bindUserData(UserCenterData userCenterData, boolean isNodejsReload) {
        // A null argument keeps the previous data and views. Otherwise the argument becomes the
        // current data.
        if (userCenterData == null) {
            return;
        }
        this.userCenterData = userCenterData;
        // 加载背景
        MyApp.appHelper.loadUrlRounded(toolbarBgIv, userCenterData.getBgpic(), 0);
        updateFollowButton();
        // userType must be settled before the visibility switch, the text defaults and the banner
        // check below, because all of them read it.
        applyUserTypeLimit(userCenterData);
        applyUserTypeVisibility();
        setupBrandList(userCenterData, isNodejsReload);
        // Rebuilds the drawer menu on every bind. Any type-12 item removed by updateRedDots comes
        // back until updateRedDots runs again.
        setupMenu();
        titleName.setText(userCenterData.getNick_name());
        usernameTv.setText(getCompanyNameOrDefault(userCenterData.getNick_name()));
        usernameTv2.setText(getCompanyNameOrDefault(userCenterData.getNick_name()));
        MyApp.appHelper.loadUrlAvatar(userPicIv, userCenterData.getHead_pic());
        MyApp.appHelper.loadUrlAvatar(userPicIv2, userCenterData.getHead_pic());
        MyApp.appHelper.loadUrl(titleBgIv, userCenterData.getBgpic());
        // Follow, fan and member counts are abbreviated and styled. The fan and member labels take
        // a plural form from the same count.
        followTv.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getFollow_count())));
        fansCountTv.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getFuns_count())));
        fansTv.setText(TextSpanUtils.pluralizeIfNeeded(userCenterData.getFuns_count(), getString(R.string.text_usercenter_fans)));
        companyNumTv.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getMember_count())));
        companyNumTitleTv.setText(TextSpanUtils.pluralizeIfNeeded(userCenterData.getMember_count(), getString(R.string.tv_member)));
        descTv.setText(getSloganOrDefault(userCenterData.getBrief()));
        introTv.setText(getIntroductionOrDefault(userCenterData.getIntroduction()));
        // Posted so the check runs after the text view has laid out the new text. Before that,
        // getLayout can return null.
        introTv.post(this::updateIntroEllipsis);
        if (!TextUtils.isEmpty(userCenterData.getAuth_icon())) {
            vIconIv.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIconIv, userCenterData.getAuth_icon());

            vIconIv2.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIconIv2, userCenterData.getAuth_icon());
        } else {
            vIconIv.setVisibility(View.GONE);
            vIconIv2.setVisibility(View.GONE);
        }

        // The banner is refreshed only in modes 768 and 1024. With any other value it keeps its
        // previous state.
        if (userType == 768 || userType == 1024) {
            showBanner();
        }
    }

    /**
     * Only role "5" is handled. The own uid on the home tab gives 768, and any other case (another
     * uid, an empty uid or not from the home tab) gives 1024. For example, role "5" with a
     * matching uid but not from the home tab gives 1024.
     */
    private void applyUserTypeLimit(UserCenterData centerData) {
        if ("5".equals(centerData.getRole())) {
            if (TextUtils.isEmpty(centerData.getUid()) || !centerData.getUid().equals(MyApp.userInfo.getUid()) || !isFromHomeCenterTab) {
                userType = 1024;
            } else {
                userType = 768;
            }
        }
    }

    /**
     * 设置View显示类型
     */
    private void applyUserTypeVisibility() {
        // Mode 768 hides the back button and shows the message box and the menu button. Mode 1024
        // removes the cover click and shows the follow button only for other users. Other values
        // change nothing.
        switch (userType) {
            case 768:
                backIv.setVisibility(View.GONE);
                messageLayout.setVisibility(View.VISIBLE);
                menuWrapper.setVisibility(View.VISIBLE);
                break;
            case 1024:
                titleBgIv.setOnClickListener(null);
                if (!userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
                    attentionIv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showBanner() {
        ArrayList<Banner> banners = userCenterData.getBanner();
        // Hidden when the list is null or empty. A single picture does not autoplay, while several
        // rotate every 5000 ms. setData passes null for tips.
        if (banners != null && banners.size() > 0) {
            brandBanner.setVisibility(View.VISIBLE);
            brandBanner.setAdapter((BGABanner.Adapter<ImageView, Banner>) UserCenterFragment3::loadBannerImage);
            if (banners.size() == 1) {
                brandBanner.setAutoPlayAble(false);
            } else {
                brandBanner.setAutoPlayAble(true);
            }
            brandBanner.setAutoPlayInterval(5000);
            brandBanner.setData(banners, null);
        } else {
            brandBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so the banner adapter holds no reference to the fragment. It only loads each picture
     * URL.
     */
    private static void loadBannerImage(BGABanner banner, ImageView modelView, Banner model, int position) {
        MyApp.appHelper.loadUrl(modelView, model.getPic_url());
    }


    private void onBannerClick(BGABanner banner, ImageView itemView, Banner model, int position) {
        // Hands the route fields of the banner (des, skuid and link) to AppNavigator.
        AppNavigator.handleRoute(model.getDes(), model.getSkuid(), model.getLink(), getActivity());
    }

    private void uploadBackground() {
        // Sets the callback on the shared OSS helper. The upload itself starts later, in
        // onActivityResult after cropping. A successful upload sends headPicName and the page uid
        // as brand_id to updateBrandBackground, and then shows and stores the image URL parsed
        // from the server callback body.
        OssServiceUtil.getInstance().setCallback(new OssServiceUtil.UploadCallback() {
            @Override
            public void onUploadSuccess(PutObjectResult putObjectResult, String url) {
                // A missing put result is dropped without a toast.
                if (putObjectResult == null) {
                    return;
                }
                String serverCallbackReturnBody = putObjectResult.getServerCallbackReturnBody();
                Gson gson = new Gson();
                OssUploadImage upload = gson.fromJson(serverCallbackReturnBody, OssUploadImage.class);
                Map<String, String> map = new HashMap<>();
                map.put("img", headPicName);
                map.put("brand_id", userCenterData.getUid());

                ResponseSubscriber<Object> subscriber = new ResponseSubscriber<Object>(getActivity()) {

                    @Override
                    public void onError(Throwable throwable) {
                        ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.upload_pic_fail), 0);
                    }

                    @Override
                    public void onNext(Object result) {
                        MyApp.appHelper.loadUrl(titleBgIv, upload.getData().getImgurl());
                        userCenterData.setBg_img(upload.getData().getImgurl());

                    }
                };
                MyApp.mainApiClient.getApi().updateBrandBackground(ParamSigner.signParams(map))
                        .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
            }

            @Override
            public void onUploadFailure(String message) {
                // Switches to the UI thread before showing the toast.
                getActivity().runOnUiThread(this::showUploadFailed);
            }

            private void showUploadFailed() {
                ToastHelper.showToast(getString(R.string.toast_upload_failed));
            }
        });
    }

    private void onDialogAction(Dialog dialog, int action) {
        // Only action 2 opens the photo picker. The dialog's other actions are ignored here.
        if (action == 2) {
            openPhotoPicker();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Mainactivity3", "onActivityResult " + requestCode);

        // Canceled results do nothing. Request 1 comes from the picker, 70 from the crop screen
        // and 300 opens the food editor.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Crops the first compressed picture of the shared list. openPhotoPicker
                    // clears the list before picking, so only the new choice is in it.
                    if (data != null && MyApp.getInstance().getPicCompresses() != null && !MyApp.getInstance().getPicCompresses().isEmpty()) {
                        if (TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress())) {
                            return;
                        }
                        startCrop(CardTypeUtils.getUriForFile(getActivity(), new File(MyApp.getInstance().getPicCompresses().get(0).getPicadress())));
                    }
                    break;
                case 70:
                    // A successful crop that returns no data reopens the picker.
                    if (data == null) {
                        openPhotoPicker();
                    } else {
                        final Uri resultUri = UCrop.getOutput(data);
                        if (resultUri == null) {
                            return;
                        }
                        // The name is the current time in seconds followed by a six-digit random
                        // number. Math.random lies in [0,1), so (r*9+1)*100000 falls between
                        // 100000 and 999999. For example, 1000 seconds and r = 0.5 give
                        // "1000550000.jpg".
                        headPicName = "" + System.currentTimeMillis() / 1000 + (int) ((Math.random() * 9 + 1) * 100000) + ".jpg";
                        // Without an upload token or bucket, the client is initialised again and
                        // this attempt fails with a toast. The user has to pick again.
                        if (MyApp.getInstance().getToken() == null || MyApp.getInstance().getToken().getBucket() == null) {
                            OssServiceUtil.getInstance().initOssClient();
                            ToastHelper.showToast(getString(R.string.toast_upload_failed));
                            return;
                        }
                        OssServiceUtil.getInstance().asyncPutImage(MyApp.getInstance().getToken().getBucket().getHeadpicSaveUrl() + headPicName, OssServiceUtil.getInstance().getBitmapFromUri(getActivity(), resultUri), null, null, "", "11");
                    }

                    break;

                case 300:
                    if (data != null) {
                        AppNavigator.openFoodEdit(getActivity(), "", "step_one", false);
                    }
                    break;
            }
        }
    }

    private void startCrop(Uri imgSrc) {
        // The crop always writes to the same cache file, overwriting the last crop. The 16:9 ratio
        // fits the cover image, and request code 70 routes the result back to onActivityResult.
        Uri uri = Uri.fromFile(new File(getActivity().getCacheDir(), "crop.jpg"));
        UCrop.of(imgSrc, uri).withAspectRatio(16f, 9f).start(getContext(), this, 70);
    }

    /**
     * An empty introduction falls back to the "other" wording in mode 1024 and to the own-page
     * wording otherwise.
     */
    private String getIntroductionOrDefault(String introduction) {
        Log.i(TAG, "getIntroduction introduction " + introduction);
        if (TextUtils.isEmpty(introduction)) {
            if (1024 == userType) {
                introduction = getString(R.string.text_usercenter_nointroduce_other);
            } else {
                introduction = getString(R.string.text_usercenter_nointroduce);
            }
        }
        return introduction;
    }

    /**
     * The same fallback rule as the introduction, applied to the displayed name. A non-empty name
     * is returned unchanged.
     */
    private String getCompanyNameOrDefault(String names) {
        if (userType == 1024) {
            if (TextUtils.isEmpty(names)) {
                names = getString(R.string.text_qiye_name_other);
            }
        } else {
            if (TextUtils.isEmpty(names)) {
                names = getString(R.string.text_qiye_name);
            }
        }
        return names;
    }

    /**
     * Returns the slogan when it is non-empty. Otherwise it returns the "other" default in mode
     * 1024 and the own default in any other mode.
     */
    private String getSloganOrDefault(String slogan) {
        String sloganString = null;
        if (1024 == userType) {
            if (TextUtils.isEmpty(slogan)) {
                sloganString = getString(R.string.text_usercenter_noslogan_other);
            } else {
                sloganString = slogan;
            }
        } else {
            if (TextUtils.isEmpty(slogan)) {
                sloganString = getString(R.string.text_usercenter_noslogan);
            } else {
                sloganString = slogan;
            }
        }

        return sloganString;
    }

    /**
     * 打开指定的Activity
     */
    public void startActivityOf(Class activtyClass) {
        // Opens the given activity without extras. It is used for login, messages and the menu
        // items that need no parameters.
        Intent intent = new Intent(getActivity(), activtyClass);
        startActivity(intent);
    }

    private void updateIntroEllipsis() {
        // Checks whether the last line is ellipsized. If it is, the intro becomes clickable and
        // the detail link appears, and if not, both are removed. Without a layout yet, nothing
        // changes.
        Layout layout = introTv.getLayout();

        if (layout != null) {
            int lines = layout.getLineCount();
            int mEllipsisCount = layout.getEllipsisCount(lines - 1);
            if (mEllipsisCount > 0) {
                introTv.setOnClickListener(this);
                companyDetailTv.setVisibility(View.VISIBLE);
            } else {
                introTv.setOnClickListener(null);
                companyDetailTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Member count row, found in onCreateView. Tapping it opens the member list, or login when
     * logged out.
     */
    LinearLayout memberLayout;
    TextView companyNumTv;
    TextView companyNumTitleTv;

    private void onChangeHeadPicClick() {
        // Dialog actions come back through onDialogAction, where only action 2 leads to the photo
        // picker.
        final ChangeHeadPicDialog dialog = DialogFactory.createDialog(getContext(),
                this::onDialogAction);
        dialog.setUserData(userCenterData);
        dialog.show();
    }

    private void openPhotoPicker() {
        // Clears the shared compressed-picture list first, so request 1 in onActivityResult sees
        // only this pick.
        MyApp.getInstance().getPicCompresses().clear();
        // From Android M onward, storage permissions are requested with a notice, and a denial
        // shows a toast. Both paths start the picker with the same extras and request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestPermissionsWithNotice(getActivity(), new PermissionUtil.PermissionCallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(getContext(), PhotoPickActivity.class);
                    intent.putExtra("is_show_camera", true);
                    intent.putExtra("from", "identify");
                    intent.putExtra("type", "pic");
                    intent.putExtra("picCount", "1");
                    startActivityForResult(intent, 1);
                }

                @Override
                public void onDenied() {
                    ToastHelper.showCenterToastWithDuration(getActivity(), getActivity().getString(R.string.permmission_write), Toast.LENGTH_SHORT);
                }
            }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Intent intent = new Intent(getContext(), PhotoPickActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("from", "identify");
            intent.putExtra("type", "pic");
            intent.putExtra("picCount", "1");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onDestroy() {
        //callback 置空，避免页面销毁还在一直回调
        dataProvider = null;
        loadingDialog = null;
        OssServiceUtil.getInstance().setCallback(null);
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        // Pending handler work is removed only for another user's page whose status is still "0",
        // the state in which bindContent may have scheduled the hint.
        if (userCenterData != null && !Objects.equals(userCenterData.getUid(), MyApp.userInfo.getUid())) {
            if ("0".equals(userCenterData.getFollow_status())) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Menu clicks close the drawer first. The item is always read from menuAdapter, whichever
        // adapter reported the click.
        if (adapter instanceof UserCenterMenuAdapter) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        UserCenterMenuItem item = menuAdapter.getItem(position);
        UserCenterMenu menu = item.getMenu();
        // Items without a menu and types not listed below do nothing.
        if (menu == null) {
            return;
        }
        switch (menu.getType()) {
            case 1:
                Intent intentCompanyCreate = new Intent(getActivity(), CompanyCreateTypeAndDetailActivity.class);
                // Type 1 passes the logged-in uid as the brand id, not the uid of the page shown.
                intentCompanyCreate.putExtra("brand_id", MyApp.userInfo.getUid());
                startActivity(intentCompanyCreate);
                break;
            case 2:
                if (LoginUtil.isLoggedIn()) {
                    startActivityOf(MyProductActivity.class);
                } else {
                    startActivityOf(LoginActivity.class);
                }
                break;
            case 3:
                if (LoginUtil.isLoggedIn()) {
                    Intent intentMyInspiration = new Intent(getActivity(), MyInspirationActivity.class);
                    intentMyInspiration.putExtra("extra_worktype", "2");
                    intentMyInspiration.putExtra("extra_centerdata", userCenterData);
                    startActivity(intentMyInspiration);
                } else {
                    startActivityOf(LoginActivity.class);
                }
                break;
            case 4:
                AppNavigator.openUserInfoFragment(getActivity());
                break;
            case 5:
                if (LoginUtil.isLoggedIn()) {
                    AppNavigator.openMyActivity(getActivity());
                } else {
                    startActivityOf(LoginActivity.class);
                }
                break;
            case 6:
                if (LoginUtil.isLoggedIn()) {
                    startFragmentActivity(null, FavoriteFragment.class.getName());
                } else {
                    startActivityOf(LoginActivity.class);
                }
                break;
            case 10:
                Intent intent = new Intent(getActivity(), SetingActivity.class);
                startActivity(intent);
                break;
            case 11:
                // Type 11 starts a role switch, but only if a "personalUid" is cached.
                loadPersonalData();
                break;
            case 12:
                // Type 12 opens the event link from the red-dot data when it is non-null. It
                // is set to null after a role switch.
                if (MainActivity.userCenterRedDots != null && MainActivity.userCenterRedDots.getEvent_activity_link() != null && !TextUtils.isEmpty(
                        MainActivity.userCenterRedDots.getEvent_activity_link())) {
                    AppNavigator.handleRoute("H5", "", MainActivity.userCenterRedDots.getEvent_activity_link(), getContext());
                }

                break;
            case 14:
                Intent intentBrandInfo = new Intent(getActivity(), BrandInfoSettingActivity.class);
                startActivity(intentBrandInfo);
                break;
            case 15:
                // Type 15 opens the member list with "1", while the member row in onClick passes
                // "".
                AppNavigator.openBrandMemberList(getActivity(), userId, "1");

                break;
        }
    }


    /**
     * Rebuilt by setupMenu on each bind and trimmed by updateRedDots. It is lazily created there
     * if it does not exist yet.
     */
    private List<UserCenterMenuItem> brandMenuItems;


    private void setupMenu() {
        // Needs both bound data and the host provider, because menuRv only exists through the
        // provider.
        if (userCenterData == null || dataProvider == null) {
            return;
        }
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        menuRv.setLayoutManager(menuLayoutManager);

        // The menu items come entirely from UserCenterMenuFactory. The bound data does not choose
        // them.
        brandMenuItems = UserCenterMenuFactory.buildMenuItems();

        menuAdapter = new UserCenterMenuAdapter(brandMenuItems);
        menuRv.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);
    }

    /**
     * 品牌数据
     */
    private void setupBrandList(UserCenterData centerData, boolean isNodejsReload) {
        if (centerData == null) {
            return;
        }
        // Without the reload flag, or without a list, the current adapter and visibility stay as
        // they are.
        if (isNodejsReload && centerData.getList() != null) {
            //判断是否自己的主页
            if (centerData.getUid().equals(MyApp.userInfo.getUid())) {
                // On the user's own page every brand is listed, even those with no data, and the
                // empty view is hidden.
                brandAdapter = new BrandAdapter(getActivity(), centerData.getUid(), centerData.getMember_role(), centerData.getList());
                brandRv.setAdapter(brandAdapter);
                emptyLayout.setVisibility(View.GONE);
                brandRv.setVisibility(View.VISIBLE);
            } else {
                //他人主页，只显示有数据的品牌
                List<BrandList> brandLists = new ArrayList<>();
                boolean haveData = false;
                // On another user's page only brands with non-empty data are kept. For example,
                // data sizes 0, 2 and null keep only the second brand, and if none is kept the
                // empty view replaces the list.
                for (BrandList brandList : centerData.getList()) {
                    if (brandList.getData() != null && brandList.getData().size() > 0) {
                        haveData = true;
                        brandLists.add(brandList);
                    }
                }

                if (haveData) {
                    brandAdapter = new BrandAdapter(getActivity(), centerData.getUid(), centerData.getMember_role(), brandLists);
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

}
