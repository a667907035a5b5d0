/*
 * Shows a brand's center page: a collapsing header with avatar, names, counts, cover image and
 * banner, a follow button, an optional invite panel, and a list of brand groups, plus a side
 * drawer menu whose views come from the host. onCreate reads the arguments and subscribes to
 * integer RxBus events; onCreateView binds the views, gets a CompanyViewModel, wires listeners and
 * binds the data passed in the arguments, while later refreshes go through loadUserInfo, which
 * rebinds through bindUserInfo. The shared fields userCenterData and roleType are set during
 * binding and then decide header visibility, placeholder texts, the banner, red dots and login
 * checks. Changing the cover runs as a chain: an OSS callback is registered, then photo pick, crop
 * and upload return through onActivityResult. Role switching is requested through the view model
 * and finished in its LiveData observers.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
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
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import cn.com.brirovan.fucation.brand.BrandInfoSettingActivity;
import cn.com.brirovan.fucation.brand.BrandListAdapter;
import cn.com.brirovan.fucation.company.CompanyCreateTypeAndDetailActivity;
import cn.com.brirovan.fucation.company.CompanyViewModel;
import cn.com.brirovan.fucation.loadingview.MyLoadingDialog;
import cn.com.brirovan.callback.DrawerDetailProvider;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ActivitySubscriber;
import cn.com.brirovan.model.Banner;
import cn.com.brirovan.model.BrandList;
import cn.com.brirovan.model.ChangeRoleData;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.model.UserCenterMenu;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.UserCenterMenuFactory;
import cn.com.brirovan.widget.DialogFactory;
import cn.com.brirovan.widget.dialog.BrandDetailDialog;
import cn.com.brirovan.widget.dialog.UserCenterChangeHeadPicDialog;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.albumlcc.PhotoPickActivity;
import com.android.tablayout.AppBarStateChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

/**
 * 品牌中心页面
 */
public class BrandCenterFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener
{
    /**
     * 上滑按钮
     */
    @BindView(R.id.im_top)
    ImageView im_top;

    private final static String TAG = "UserCenterFragment";

    /**
     * 没有品牌列表数据时显示的布局
     */
    @BindView(R.id.layout_no)
    LinearLayout layout_no;

    /**
     * 邀你入驻的弹框
     */
    @BindView(R.id.layout_invite)
    RelativeLayout layout_invite;

    /**
     * Shows the auth icon of the brand in the invite panel; it is filled in initData together with
     * the other invite views.
     */
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    /**
     * 介绍
     */
    @BindView(R.id.id_des_tv3)
    TextView des_tv3;

    /**
     * 头像
     */
    @BindView(R.id.id_usercenter_userpic_iv3)
    ImageView userpic_iv3;

    /**
     * 昵称
     */
    @BindView(R.id.id_username_tv3)
    TextView username_tv3;

    /**
     * 拒绝
     */
    @BindView(R.id.im_refuse)
    ImageView im_refuse;

    /**
     * 同意
     */
    @BindView(R.id.im_agree)
    ImageView im_agree;

    /**
     * 关注提示
     */
    @BindView(R.id.layout_info)
    RelativeLayout layout_info;
    /**
     * Its collapse fraction drives the toolbar background alpha, title color and icon set; the
     * scroll-to-top button expands it again.
     */
    @BindView(R.id.id_usercenter_appbar)
    AppBarLayout mAppBarLayout;
    /**
     * The cover image; clicking it opens the change-cover dialog, but updateHeadViewsForRole
     * removes that listener when roleType is 1024, and bindListeners must run before binding for
     * that removal to stick.
     */
    @BindView(R.id.id_usercenter_title_bg_iv)
    ImageView mIvHead;
    @BindView(R.id.id_usercenter_back_iv)
    ImageView mIvBack;//返回按钮
    @BindView(R.id.id_usercenter_menu_iv)
    ImageView mIvMenu;//菜单按钮
    @BindView(R.id.id_usercenter_share_iv)
    ImageView mIvShare;//分享按钮
    @BindView(R.id.id_usercenter_message_iv)
    ImageView mIvMessage;//消息按钮
    /**
     * Clicking this avatar opens the large head picture through AppNavigator; both avatars load
     * the same head_pic URL.
     */
    @BindView(R.id.id_usercenter_userpic_iv)
    ImageView mIvUserHeadPic;
    @BindView(R.id.id_usercenter_userpic_iv2)
    ImageView mIvUserHeadPic2;
    @BindView(R.id.id_usercenter_username_tv)
    TextView mTvUserName;//用户名
    @BindView(R.id.id_usercenter_username_tv2)
    TextView mTvUserName2;//用户名
    @BindView(R.id.id_usercenter_title_name_tv)
    TextView mTvTitleName;//标题头 名字
    /**
     * Both V icons are shown and loaded together when auth_icon is non-empty and hidden together
     * otherwise.
     */
    @BindView(R.id.id_usercenter_v_icon_iv)
    ImageView mIvVicon;//V标识 图标
    @BindView(R.id.id_usercenter_v_icon)
    ImageView mIvVicon2;//V标识 图标
    @BindView(R.id.id_usercenter_desc_tv)
    TextView mTvDuty;//宣言
    @BindView(R.id.id_usercenter_detail_tv)
    TextView mTvUnit;//简介
    @BindView(R.id.id_usercenter_attention_tv)
    TextView mTvAttentions;//关注人数
    @BindView(R.id.id_usercenter_fans_tv)
    TextView mTvFans;
    @BindView(R.id.id_usercenter_fans_count_tv)
    TextView mTvFansCount;//粉丝数目
    /**
     * Follow button; its background shows follow_status and a click runs toggleFollow when logged
     * in, or asks for login otherwise.
     */
    @BindView(R.id.iv_usercenter_attention)
    ImageView mLlAttentionWarrper;//关注管理

    /**
     * Second follow button; it also runs toggleFollow, while updateFollowButton sets only the
     * first button's background.
     */
    @BindView(R.id.iv_usercenter_attention_2)
    ImageView mLlAttentionWarrper2;//关注管理
    /**
     * Its alpha follows the header collapse fraction once the fraction passes 0.5, and is 0 below
     * that.
     */
    @BindView(R.id.id_usercenter_toolbar_bg_warrper_fl)
    View mViewToolbarBG;//背景容器
    @BindView(R.id.id_usercenter_toolbar_bg_view)
    ImageView mIvToolbarBG;
    @BindView(R.id.id_usercenter_menu_warrper_rl)
    RelativeLayout mRlMenuWarrper;//菜单 容器RelativeLayout
    @BindView(R.id.id_usercenter_menu_reddot_tv)
    View mViewMenuReddot;//菜单中的红点
    @BindView(R.id.id_usercenter_message_rl)
    RelativeLayout mRlMessage;
    /**
     * Shows the unread notice count from MainActivity.userCenterRedDots through capAt99, hidden
     * when the count is empty or "0".
     */
    @BindView(R.id.id_usercenter_message_reddot_tv)
    TextView mTvMessageReddot;//消息 的reddot
    @BindView(R.id.id_attention_desc_warrper_ll)
    LinearLayout mLlAttentionDescWarrper;//关注的容器
    /**
     * Banner shown by setupBanner, which runs only when roleType is 768 or 1024; clicking a page
     * routes through AppNavigator with the banner's des, skuid and link.
     */
    @BindView(R.id.id_usercenter_brand_vp)
    BGABanner mVpBrand;//轮播
    /**
     * Hidden whenever roleType is 1024; for other roles it follows the funs_red value of the
     * red-dot data.
     */
    @BindView(R.id.id_usercenter_fans_reddote_view)
    View mViewFansRedDote;//粉丝 的红点
    /**
     * Brand group list; its vertical scroll offset decides whether the scroll-to-top button im_top
     * is shown.
     */
    @BindView(R.id.brand_rv)
    RecyclerView mBrandRv;

    @BindView(R.id.tv_company_num)
    TextView tv_company_num;
    @BindView(R.id.tv_company_num_title)
    TextView tv_company_num_title;
    /**
     * Opens the follow tab like the attention count does.
     */
    @BindView(R.id.tv_company_gz)
    TextView mTvGz;
    /**
     * Shown only when the introduction text is cut off with an ellipsis; a click opens the brand
     * detail dialog.
     */
    @BindView(R.id.tv_company_xq)
    TextView mTvXq;
    @BindView(R.id.ly_member)
    LinearLayout ly_member;
    /**
     * Pull-to-refresh is enabled only when the page comes from the home center tab.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Its background turns white once the header is more than 80% collapsed and is a translucent
     * dark color otherwise.
     */
    @BindView(R.id.id_usercentertab_view)
    View id_usercentertab_view;

    /**
     * Recreated each time setupBrandTabs builds a new list for the RecyclerView.
     */
    private BrandListAdapter brandAdapter;
    /**
     * Starts as the data from the arguments and is replaced in bindUserInfo on each load;
     * follow_status and bg_img are also changed here locally after follow and cover requests
     * succeed.
     */
    private UserCenterData userCenterData;//个人中心 数据信息

    /**
     * Shared by initMenuList, which rebuilds it from UserCenterMenuFactory on each bind, and
     * updateRedDots, which may remove the type 12 entry from it.
     */
    private List<UserCenterMenuItem> menuList;
    private UserCenterMenuAdapter menuAdapter;
    /**
     * Both drawer views come from the DrawerDetailProvider in onCreateView and stay null when no
     * provider was set before the view was created.
     */
    DrawerLayout drawerLayout;
    RecyclerView menuRecyclerView;

    /**
     * RxBus subscription for integer events, created in onCreate and unsubscribed in onDestroy.
     */
    private Subscription subscription;
    private Unbinder unbinder;
    /**
     * Argument keys written by createArguments and read back in readArguments.
     */
    public static final String EXTRA_UID = "uid";//传入参数的 uid
    public static final String EXTRA_CENTER_DATA = "centerdata";//传入UserCenterData 中的个人数据信息
    public static final String EXTRA_IS_FROM_HOME_CENTER_TAB = "isfrom_homecentertab";//是否来自首页的 UserCenterFragment Tab
    public static final String EXTRA_IS_CHANGE_ROLE = "isChangeRole";//是否是从切换个人页面过来的
    /**
     * When true, initData binds the passed data directly without comparing uids.
     */
    private boolean isChangeRole = false;

    /**
     * Starts at 1024; updateUserRole sets it to 768 or 1024 only when the role is "5", otherwise
     * it keeps its last value. Header views, placeholder texts, the banner, red dots and login
     * checks in onClick all read it.
     */
    private int roleType = 1024;//用户角色
    private boolean isFromHomeCenterTab = false;//是否来自首页的 UserCenterFragment Tab

    private CompanyViewModel viewModel;
    private MyLoadingDialog loadingDialog;
    /**
     * The page owner's uid from the arguments; when it is empty loadUserInfo returns at once and
     * the member list opens with an empty uid.
     */
    private String uid = "";//当前用户uid

    /**
     * File name made when a crop result arrives and read later by the OSS callback, which sends it
     * to the server as the new background image.
     */
    private String uploadImageName = "";

    /**
     * Set once a follow request is sent, so the delayed follow prompt in showInfoLayout stays
     * hidden afterwards.
     */
    private boolean followRequestSent = false;
    /**
     * Runs the 15 second follow prompt on the main thread; its callbacks are removed in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Supplies the drawer layout and menu list; it must be set through setFragmentListener before
     * onCreateView to have any effect.
     */
    private DrawerDetailProvider listener;

    /**
     * Packs the four launch values; userCenterData may be null, in which case the key is still
     * present and readArguments reads back null, so initData binds nothing until a load or event
     * supplies data.
     */
    public static Bundle createArguments(boolean isFromHomeCenterTab, @Nullable UserCenterData userCenterData, String uid,
            boolean isChangeRole) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FROM_HOME_CENTER_TAB, isFromHomeCenterTab);
        bundle.putString(EXTRA_UID, uid);
        bundle.putSerializable(EXTRA_CENTER_DATA, userCenterData);
        bundle.putBoolean(EXTRA_IS_CHANGE_ROLE, isChangeRole);
        return bundle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Must be called before the view is created, since onCreateView reads the drawer views from
     * this listener only once.
     */
    public void setFragmentListener(DrawerDetailProvider _listener) {
        listener = _listener;
    }


    /**
     * onCreateView inflates fragment_brandcenter itself rather than using a layout id from here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate so uid and the flags are set before onCreateView calls
        // initData, which depends on them.
        setStatusBar();
        readArguments();
        subscribeEvents();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brandcenter, container, false);
        // ButterKnife fills all @BindView fields here; the Unbinder is released in onDetach.
        unbinder = ButterKnife.bind(this, view);
        // The view model is scoped to this fragment, so invite operations and role changes survive
        // configuration changes with it.
        viewModel = new ViewModelProvider(this).get(CompanyViewModel.class);
        // Captured once and used as the scroll threshold for the scroll-to-top button.
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        if (listener != null) {
            // 取侧滑菜单的 DrawerLayout 和菜单列表
            DrawerLayoutDetail detail = listener.getDrawerLayoutDetail();
            menuRecyclerView = detail.getmRvMenus();
            drawerLayout = detail.getmDrawerLayout();
        }
        // From the home tab, a pull reloads the data with the brand list rebuilt and also posts
        // event 100012 on RxBus.
        if (isFromHomeCenterTab) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    loadUserInfo(true);
                    RxBus.getInstance().post(100012);
                }

                @Override
                public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                }
            });

        } else {
            mRefreshLayout.setEnableRefresh(false);
        }
        // Loading more is not used: auto load is off and onLoadMore does nothing.
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Listeners are bound before initData because binding may then clear the cover click
        // listener for roleType 1024; in the opposite order the listener would be added back.
        bindListeners();
        initData();
        mBrandRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                // The button appears once the list has scrolled past twice the screen width; with
                // a 1080 px wide screen that is an offset above 2160 px.
                if (recyclerView.computeVerticalScrollOffset() > screenWidth * 2) {
                    // 滚动超过两倍屏宽，显示按钮
                    if (im_top.getVisibility() == View.GONE) {
                        im_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 否则把按钮隐藏
                    if (im_top.getVisibility() == View.VISIBLE) {
                        im_top.setVisibility(View.GONE);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both steps are needed: scrolling the list alone would leave the collapsed header hidden.
        im_top.setOnClickListener(v -> {
            // AppBarLayout 恢复展开
            mAppBarLayout.setExpanded(true);
            // RecyclerView 滚动到顶部
            mBrandRv.scrollToPosition(0);

        });
        return view;
    }

    @Override
    public void onDestroy() {
        listener = null;
        loadingDialog = null;
        // Clears the OSS singleton's callback so an upload that finishes later does not call into
        // this destroyed fragment.
        OssServiceUtil.getInstance().setCallback(null);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Pending prompt callbacks are removed only for another user's page that is not followed,
        // the same case in which initData may post the delayed prompt.
        if (userCenterData != null && !Objects.equals(userCenterData.getUid(), MyApp.userInfo.getUid())) {
            if ("0".equals(userCenterData.getFollow_status())) {
                handler.removeCallbacksAndMessages(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the view bindings, which sets the bound views to null; later network callbacks
        // check mRefreshLayout or layout_info for null for this reason.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 绑定所有监听事件
     */
    private void bindListeners() {
        mIvMenu.setOnClickListener(this);
        mTvUnit.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        mIvUserHeadPic.setOnClickListener(this);
        mIvUserHeadPic2.setOnClickListener(this);
        mTvAttentions.setOnClickListener(this);
        mTvFans.setOnClickListener(this);
        mTvXq.setOnClickListener(this);
        mTvGz.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        mTvFansCount.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLlAttentionWarrper.setOnClickListener(this);
        mLlAttentionWarrper2.setOnClickListener(this);

        //轮播监听事件
        mVpBrand.setDelegate((BGABanner.Delegate<ImageView, Banner>) this::onBannerClick);
        // The fraction runs from 0 when expanded to 1 when fully collapsed. At 0.6 the toolbar and
        // title get alpha 0.6 with dark icons while the tab view stays translucent; at 0.9 the tab
        // view also turns white; at 0.3 the toolbar is hidden and white icons are shown.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State state, float colpercentage) {
                super.onScrollFraction(appBarLayout, state, colpercentage);
                //折叠头部
                if (mViewToolbarBG != null && mTvTitleName != null) {
                    if (colpercentage > 0.5) {
                        mViewToolbarBG.setAlpha(colpercentage);
                        mTvTitleName.setAlpha(colpercentage);
                        mTvTitleName.setTextColor(getResources().getColor(R.color.color_333333));
                        mIvMenu.setImageResource(R.mipmap.icon_menu_black);
                        mIvShare.setImageResource(R.mipmap.icon_share_black);
                        mIvMessage.setImageResource(R.mipmap.icon_message_black);
                        mIvBack.setImageResource(R.mipmap.back_black);
                    } else {
                        mViewToolbarBG.setAlpha(0);
                        mTvTitleName.setAlpha(0);
                        mTvTitleName.setTextColor(getResources().getColor(R.color.white));
                        mIvMenu.setImageResource(R.mipmap.icon_menu);
                        mIvShare.setImageResource(R.mipmap.icon_share);
                        mIvMessage.setImageResource(R.mipmap.icon_message);
                        mIvBack.setImageResource(R.mipmap.back_white);
                    }

                    if (colpercentage > 0.8) {
                        id_usercentertab_view.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        id_usercentertab_view.setBackgroundColor(getResources().getColor(R.color.color_66000000));
                    }
                }

            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalSpan) {
            }

        });

        // These observers use the activity as lifecycle owner, so they stay registered for as long
        // as the activity lives.
        viewModel.getRoleChangeResult().observe(getActivity(), data -> onChangeRoleSuccess(data));
        viewModel.getRoleChangeError().observe(getActivity(), failed -> onChangeRoleFailed(failed));
        viewModel.getOperationResult().observe(getActivity(), result -> onJoinResult(result));

        ly_member.setOnClickListener(this);
    }

    /**
     * Each branch binds the data from the arguments with the brand list built; when that data is
     * null bindUserInfo returns and the page stays empty until a load fills it.
     */
    private void initData() {
        if (isChangeRole) {
            bindUserInfo(userCenterData, true);
        } else if (uid.equals(MyApp.userInfo.getUid())) {
            if (isFromHomeCenterTab) {
                bindUserInfo(userCenterData, true);
            } else {
                bindUserInfo(userCenterData, true);
            }
        } else {
            bindUserInfo(userCenterData, true);
        }
        // Red dots are applied only on the user's own page, which needs a non-empty uid that
        // equals the logged-in uid.
        if (!TextUtils.isEmpty(uid) && uid.equals(MyApp.userInfo.getUid())) {//有uid参数 并且是自己的uid
            updateRedDots();
        }

        // The invite panel is shown only when the data carries invite data with a non-empty brand
        // id; the agree and refuse buttons send that brand id.
        if (userCenterData != null && userCenterData.getInvite_data() != null && !TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id())) {
            des_tv3.setText(String.format(getString(R.string.tv_apply_join), userCenterData.getInvite_data().getBrief()));
            username_tv3.setText(userCenterData.getInvite_data().getNick_name());
            MyApp.appHelper.loadUrl(userpic_iv3, userCenterData.getInvite_data().getUsr_pic());
            MyApp.appHelper.loadUrl(iv_icon, userCenterData.getInvite_data().getAuth_icon());
            im_refuse.setOnClickListener(view -> refuseInvite(view));
            im_agree.setOnClickListener(view -> acceptInvite(view));
            layout_invite.setVisibility(View.VISIBLE);
        }
        //15秒后关注提示
        if (userCenterData != null && !userCenterData.getUid().equals(MyApp.userInfo.getUid()) && "0".equals(userCenterData.getFollow_status())) {
            if (userCenterData.getInvite_data() == null || TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id())) {
                if ("1".equals(userCenterData.getIsauth())) {
                    handler.postDelayed(() -> showInfoLayout(), 15000L);
                }
            }
        }

    }

    /**
     * 拒绝入驻
     * @param view 点击的View
     */
    @SensorsDataInstrumented
    private void refuseInvite(View view) {
        // inviteAction is set before operateBrand so onJoinResult can pick the matching toast when
        // the result arrives.
        layout_invite.setVisibility(View.GONE);
        inviteAction = "2";
        viewModel.operateBrand(userCenterData.getInvite_data().getBrand_id(), "2");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 同意入驻
     * @param view View
     */
    @SensorsDataInstrumented
    private void acceptInvite(View view) {
        // Action "1" accepts the invite; onJoinResult then shows the joining toast.
        layout_invite.setVisibility(View.GONE);
        inviteAction = "1";
        viewModel.operateBrand(userCenterData.getInvite_data().getBrand_id(), "1");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绑定数据
     */
    private void bindUserInfo(UserCenterData userInfo, boolean isNeedCreateTabFragment) {
        // A null value leaves the current display untouched.
        if (userInfo == null) {
            return;
        }
        // The field is set first because updateFollowButton, updateHeadViewsForRole, initMenuList
        // and setupBanner read userCenterData rather than the parameter.
        userCenterData = userInfo;
        MyApp.appHelper.loadUrlRounded(mIvToolbarBG, userInfo.getBgpic(), 0);
        updateFollowButton();
        // roleType must be set before the header views, the name and brief placeholders and the
        // banner check, since all of them read it.
        updateUserRole(userInfo);
        updateHeadViewsForRole();
        setupBrandTabs(userInfo, isNeedCreateTabFragment);
        initMenuList();
        mTvTitleName.setText(userInfo.getNick_name());
        mTvUserName.setText(getNickNameText(userInfo.getNick_name()));
        mTvUserName2.setText(getNickNameText(userInfo.getNick_name()));
        MyApp.appHelper.loadUrlAvatar(mIvUserHeadPic, userInfo.getHead_pic());
        MyApp.appHelper.loadUrlAvatar(mIvUserHeadPic2, userInfo.getHead_pic());
        MyApp.appHelper.loadUrl(mIvHead, userInfo.getBgpic());
        // Counts are shortened by abbreviateCount and styled by applyBrutalFont; the fans and
        // member labels take a plural form through pluralizeIfNeeded.
        mTvAttentions.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userInfo.getFollow_count())));
        mTvFansCount.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userInfo.getFuns_count())));
        mTvFans.setText(TextSpanUtils.pluralizeIfNeeded(userInfo.getFuns_count(), getString(R.string.text_usercenter_fans)));
        tv_company_num.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userInfo.getMember_count())));
        tv_company_num_title.setText(TextSpanUtils.pluralizeIfNeeded(userInfo.getMember_count(), getString(R.string.tv_member)));
        mTvDuty.setText(getBriefText(userInfo.getBrief()));
        mTvUnit.setText(getIntroductionText(userInfo.getIntroduction()));

        // Posted to run after the text has been laid out, because the ellipsis check needs the
        // TextView's Layout, which is null before layout.
        mTvUnit.post(() -> updateDetailVisibility());

        if (!TextUtils.isEmpty(userInfo.getAuth_icon())) {
            mIvVicon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(mIvVicon, userInfo.getAuth_icon());
            mIvVicon2.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(mIvVicon2, userInfo.getAuth_icon());
        } else {
            mIvVicon.setVisibility(View.GONE);
            mIvVicon2.setVisibility(View.GONE);
        }
        // The banner is set up only for these two role values; for other values its visibility is
        // left as it was.
        if (roleType == 768 || roleType == 1024) {
            //轮播
            setupBanner();
        }
    }

    /**
     * 设置 Banner
     */
    private void setupBanner() {
        ArrayList<Banner> banner = userCenterData.getBanner();
        // An empty or null banner list hides the view.
        if (banner != null && banner.size() > 0) {
            mVpBrand.setVisibility(View.VISIBLE);
            mVpBrand.setAdapter((BGABanner.Adapter<ImageView, Banner>) (banner1, itemView, model, position) -> MyApp.appHelper.loadUrl(itemView, model.getPic_url()));
            // A single banner does not auto play; two or more rotate every 5000 ms.
            if (banner.size() == 1) {
                mVpBrand.setAutoPlayAble(false);
            } else {
                mVpBrand.setAutoPlayAble(true);
            }
            mVpBrand.setAutoPlayInterval(5000);
            mVpBrand.setData(banner, null);
        } else {
            mVpBrand.setVisibility(View.GONE);
        }
    }

    /**
     * 根据角色隐藏部分头部布局
     */
    private void updateHeadViewsForRole() {
        // Role 768 shows the message and menu buttons and hides back; role 1024 removes the cover
        // click, shows the follow button on another authed user's page, and hides the follow
        // description when the brand is not authed.
        if (roleType == 768) {//从首页进入自己的页面
            mIvBack.setVisibility(View.GONE);
            mRlMessage.setVisibility(View.VISIBLE);
            mRlMenuWarrper.setVisibility(View.VISIBLE);
        } else if (roleType == 1024) {
            mIvHead.setOnClickListener(null);
            //是否认证
            if (!userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
                if ("1".equals(userCenterData.getIsauth())) {
                    mLlAttentionWarrper.setVisibility(View.VISIBLE);
                }
            }
            if (!"1".equals(userCenterData.getIsauth())) {
                mLlAttentionDescWarrper.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化侧滑菜单列表
     */
    private void initMenuList() {
        // Without user data or a drawer provider the menu is not built, since menuRecyclerView
        // comes from that provider.
        if (userCenterData == null || listener == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        menuRecyclerView.setLayoutManager(layoutManager);
        // The list is rebuilt from the factory on each bind, so a type 12 item removed earlier by
        // updateRedDots comes back until updateRedDots runs again.
        menuList = UserCenterMenuFactory.buildMenuItems();
        menuAdapter = new UserCenterMenuAdapter(menuList);
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this);

    }

    /**
     * 绑定品牌列表
     * @param isNeedCreateTabFragment 是否需要创建TabFragment
     */
    private void setupBrandTabs(UserCenterData userInfo, boolean isNeedCreateTabFragment) {
        // Nothing changes when the list is not to be rebuilt or when the data has no list.
        if (userInfo == null) {
            return;
        }
        if (isNeedCreateTabFragment && userInfo.getList() != null) {
            // On the user's own page every group is shown, even groups with no items.
            if (userInfo.getUid().equals(MyApp.userInfo.getUid())) {
                //自己的数据
                brandAdapter = new BrandListAdapter(getActivity(), userInfo.getUid(), userInfo.getMember_role(), userInfo.getList());
                mBrandRv.setAdapter(brandAdapter);

                layout_no.setVisibility(View.GONE);
                mBrandRv.setVisibility(View.VISIBLE);
            } else {
                // For other users only groups with items are kept; for groups with item counts 0,
                // 2 and 0 just the second group is shown, and when none have items the empty
                // layout replaces the list.
                List<BrandList> list = new ArrayList<>();
                boolean xj = false;
                for (BrandList brandList : userInfo.getList()) {
                    if (!(brandList.getData() == null || brandList.getData().size() <= 0)) {
                        xj = true;
                        list.add(brandList);
                    }
                }
                if (xj) {
                    brandAdapter = new BrandListAdapter(getActivity(), userInfo.getUid(), userInfo.getMember_role(), list);
                    mBrandRv.setAdapter(brandAdapter);

                    layout_no.setVisibility(View.GONE);
                    mBrandRv.setVisibility(View.VISIBLE);
                } else {

                    mBrandRv.setVisibility(View.GONE);
                    layout_no.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sends follow or unfollow for the logged-in user toward the page owner, signed by
     * ParamSigner. Status "1" or "2" triggers unfollow; any other value, including null, triggers
     * follow.
     */
    private void toggleFollow(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("follow_user_id", userCenterData.getUid());
        ActivitySubscriber<Object> subscriber = new ActivitySubscriber<Object>(getContext()) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setEnabled(true);
            }

            @Override
            public void onNext(Object o) {
                view.setEnabled(true);
                // The new status is derived from the status at response time: "1" or "2" becomes
                // "0", "3" becomes "2", and any other value becomes "1".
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
        if ("1".equals(userCenterData.getFollow_status()) || "2".equals(userCenterData.getFollow_status())) {
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.sign(map))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        } else {
            // The prompt is hidden and the flag set before the request so a still pending 15
            // second callback will not show it again.
            layout_info.setVisibility(View.GONE);
            followRequestSent = true;
            MyApp.mainApiClient.getApi().follow(ParamSigner.sign(map))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(subscriber);
        }
    }

    /**
     * Only statuses "0", "1" and "2" have images; any other value keeps the previous background.
     */
    private void updateFollowButton() {
        UserCenterData info = userCenterData;
        if (info == null) {
            return;
        }
        String follow_status = info.getFollow_status();
        if ("1".equals(follow_status)) {
            mLlAttentionWarrper.setBackgroundResource(R.mipmap.user_following);
        } else if ("2".equals(follow_status)) {
            mLlAttentionWarrper.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else if ("0".equals(follow_status)) {
            mLlAttentionWarrper.setBackgroundResource(R.mipmap.icon_addfollow);
        }
    }

    /**
     * 加载用户信息
     * @param isNeedCreateTabFragment 是否需要创建TabFragment
     */
    private void loadUserInfo(boolean isNeedCreateTabFragment) {
        // Without a uid there is nothing to request.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The cached personalUid is sent along as old_uid, and is an empty string when nothing is
        // cached.
        String oldUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("old_uid", oldUid);

        ActivitySubscriber<UserCenterData> subscriber = new ActivitySubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData userInfo) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(true);
                }
                Log.i(TAG, "getUserInfo onNext " + userInfo.toString());
                // For the user's own page the result is cached, stored in MyApp and copied into
                // the global user info before binding.
                if (!TextUtils.isEmpty(userInfo.getUid()) && userInfo.getUid().equals(MyApp.userInfo.getUid())) {//如果是自己的userinfo，则更新本地保存的用户信息
                    CacheHelper.saveUserCenterData(userInfo);
                    MyApp.userCenterData = userInfo;
                    UserDataConverter.copyUserCenterInfo(userInfo, MyApp.userInfo);
                }
                // Binding happens only while views are still bound; after onDetach unbinds them
                // mRefreshLayout is null and only the events below are posted.
                if (mRefreshLayout != null) {
                    bindUserInfo(userInfo, isNeedCreateTabFragment);
                }

                //通知用户信息已更新
                RxBus.getInstance().post(userInfo);
                if (!TextUtils.isEmpty(uid) && uid.equals(MyApp.userInfo.getUid())) {//自己的页面
                    RxBus.getInstance().post(6678);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load ends the refresh animation with a failure state.
                super.onError(e);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        };
        MyApp.mainApiClient.getApi().getUserCenterInfo(ParamSigner.sign(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    private void pickPhoto() {
        // Clears earlier compressed pictures so that onActivityResult reads index 0 as the newly
        // picked one.
        MyApp.getInstance().getPicCompresses().clear();
        // From Android M on, storage permissions are requested first; below that the picker starts
        // at once with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            new RxPermissions(getActivity())
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> onStoragePermissionResult(granted));
        } else {
            Intent intent = new Intent(getContext(), PhotoPickActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("from", "identify");
            intent.putExtra("type", "pic");
            intent.putExtra("picCount", "1");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Starts the single-picture picker with camera when granted, otherwise shows a permission
     * toast.
     */
    private void onStoragePermissionResult(Boolean granted) throws Throwable {
        if (granted) {
            Intent intent = new Intent(getContext(), PhotoPickActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("from", "identify");
            intent.putExtra("type", "pic");
            intent.putExtra("picCount", "1");
            startActivityForResult(intent, 1);
        } else {
            ToastHelper.showCenterToastWithDuration(getActivity(), getActivity().getString(R.string.permmission_write), Toast.LENGTH_SHORT);
        }

    }

    private void startCrop(Uri uri) {
        // The crop output is written to crop.jpg in the cache directory with a 16:9 ratio, and the
        // result comes back with UCrop.REQUEST_CROP.
        File cacheDir = new File(getActivity().getCacheDir(), "crop.jpg");
        com.yalantis.ucrop.UCrop.of(uri,
                Uri.fromFile(cacheDir))
                .withAspectRatio(16, 9)
                .start(getContext(), this);
    }

    /**
     * 设置背景图上传完成后的回调
     */
    private void uploadHeadPic() {
        // Registered when the cover is clicked, so an upload started after cropping reports here.
        // The server callback body is parsed into OssUploadImage, then the stored file name and
        // the page uid as brand_id are sent to update the background.
        OssServiceUtil.getInstance().setCallback(new OssServiceUtil.UploadCallback() {
            @Override
            public void onUploadSuccess(PutObjectResult putObjectResult, String oldPath) {
                if (putObjectResult == null) {
                    return;
                }
                Gson gson = new Gson();
                OssUploadImage uploadResult = gson.fromJson(putObjectResult.getServerCallbackReturnBody(), OssUploadImage.class);
                Map<String, String> map = new HashMap<>();
                map.put("img", uploadImageName);
                map.put("brand_id", userCenterData.getUid());
                ActivitySubscriber<Object> subscriber = new ActivitySubscriber<Object>(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.upload_pic_fail), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(Object o) {
                        // On success the new image URL is shown and kept as bg_img in the local
                        // data.
                        MyApp.appHelper.loadUrl(mIvHead, uploadResult.getData().getImgurl());
                        userCenterData.setBg_img(uploadResult.getData().getImgurl());
                    }
                };
                MyApp.mainApiClient.getApi().updateBrandBackground(ParamSigner.sign(map))
                        .compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
            }

            @Override
            public void onUploadFailure(String objectName) {

            }
        });
    }

    /**
     * Empty until an invite button is pressed; any value other than "1" leads to the refuse toast.
     */
    private String inviteAction = "";

    private void onJoinResult(Object result) {
        if (inviteAction.equals("1")) {
            ToastHelper.showCenterToast(getActivity(), getString(R.string.tv_joining));
        } else {
            ToastHelper.showCenterToast(getActivity(), getString(R.string.tv_refuse_joining));
        }
    }

    private void switchRole() {
        // Role switching runs only when a personalUid is cached; the loading dialog shown here is
        // dismissed by either role-change observer.
        String oldUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        if (!TextUtils.isEmpty(oldUid)) {
            loadingDialog = MyLoadingDialog.create(getActivity());
            loadingDialog.show();
            viewModel.loadChangeRole(oldUid);
        }
    }

    private void subscribeEvents() {
        // Each if is checked on its own: 4444 starts a pull refresh, 4443, 9999, 1234 and 2345
        // reload without rebuilding the brand list, 6666 and 7777 reload with it, 5678 refreshes
        // red dots and 4447 switches role.
        subscription = RxBus.getInstance().toObservable(Integer.class).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void onEvent(Integer num) {
                if (num == 4444) {
                    mRefreshLayout.autoRefresh();
                }
                if (num == 4443 || num == 9999 || num == 1234 || num == 2345) {
                    loadUserInfo(false);
                }
                if (num == 6666 || num == 7777) {
                    loadUserInfo(true);
                }
                if (num == 5678) {//刷新红点
                    updateRedDots();
                }
                if (num == 4447) {

                    switchRole();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void updateRedDots() {

        // Red-dot data lives in a static field of MainActivity; when it is null nothing changes.
        if (MainActivity.userCenterRedDots == null) {
            return;
        }

        String notice = MainActivity.userCenterRedDots.getNotice();
        if (TextUtils.isEmpty(notice) || "0".equals(notice)) {
            //没有值
            mTvMessageReddot.setVisibility(View.GONE);
        } else {
            mTvMessageReddot.setVisibility(View.VISIBLE);
            mTvMessageReddot.setText(TextSpanUtils.capAt99(notice));
        }
        String funsRed = MainActivity.userCenterRedDots.getFuns_red();
        // For roleType 1024 the fans dot stays hidden whatever funs_red holds.
        if (roleType == 1024) {
            mViewFansRedDote.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(funsRed) || "0".equals(funsRed)) {
                //没有值
                mViewFansRedDote.setVisibility(View.GONE);
            } else {
                mViewFansRedDote.setVisibility(View.VISIBLE);
            }
        }

        // Creates an empty list when the menu has not been built yet, so the loop below has
        // nothing to remove.
        if (menuList == null) {
            menuList = new ArrayList<>();
        }

        // When the event activity status is empty or "0", the loop scans from the end and removes
        // just the last menu entry of type 12.
        if (TextUtils.isEmpty(MainActivity.userCenterRedDots.getEvent_activity_status()) || "0".equals(MainActivity.userCenterRedDots.getEvent_activity_status())) {
            for (int i = menuList.size() - 1; i >= 0; i--) {
                if (menuList.get(i).getMenu() != null && menuList.get(i).getMenu().getType() == 12) {
                    menuList.remove(i);
                    break;
                }
            }
        }
        // The adapter exists only after initMenuList ran; the notify call is posted to the UI
        // thread.
        if (menuAdapter != null) {
            getActivity().runOnUiThread(() -> notifyMenuChanged());
        }
    }

    /**
     * Missing arguments leave the defaults: empty uid, both flags false and no data.
     */
    private void readArguments() {
        if (getArguments() != null) {
            uid = getArguments().getString(EXTRA_UID, "");
            isFromHomeCenterTab = getArguments().getBoolean(EXTRA_IS_FROM_HOME_CENTER_TAB, false);
            userCenterData = getArguments().containsKey(EXTRA_CENTER_DATA) ? (UserCenterData) getArguments().getSerializable(EXTRA_CENTER_DATA) : null;
            isChangeRole = getArguments().getBoolean(EXTRA_IS_CHANGE_ROLE, false);
        }
    }

    /**
     * 绑定角色
     */
    private void updateUserRole(UserCenterData userInfo) {
        // Only role "5" changes roleType: 768 for the user's own page opened from the home tab,
        // 1024 for every other case.
        if ("5".equals(userInfo.getRole())) {
            if (TextUtils.isEmpty(userInfo.getUid()) || !userInfo.getUid().equals(MyApp.userInfo.getUid())) {
                roleType = 1024;
            } else {
                if (!isFromHomeCenterTab) {
                    roleType = 1024;
                } else {
                    roleType = 768;
                }
            }
        }
    }


    private void onBannerClick(BGABanner banner, ImageView itemView, Banner model, int position) {
        AppNavigator.handleRoute(model.getDes(), model.getSkuid(), model.getLink(), getActivity());
    }

    @Override
    @RequiresApi(api = 21)
    public void onClick(View view) {
        // Each id decides the action; some ids open login first when the user is not logged in.
        switch (view.getId()) {
            case R.id.ly_member:
                if (!LoginUtil.isLoggedIn()) {//未登录
                    startActivityClass(LoginActivity.class);
                } else {//已登录
                    AppNavigator.openBrandMemberList(getActivity(),uid,"");
                }
                break;
            case R.id.tv_company_xq:
            // Both the detail link and a truncated introduction open the brand detail dialog with
            // the current data.
            case R.id.id_usercenter_detail_tv:
                if(userCenterData!=null){
                    BrandDetailDialog dialog=new BrandDetailDialog(getActivity());
                    dialog.setUserInfo(userCenterData);
                    dialog.show();
                }
                break;
            case R.id.tv_company_gz:
            case R.id.id_usercenter_attention_tv://关注数目
                // Only roleType 768 needs login here; otherwise the follow tab (index 0) opens
                // directly.
                if (roleType == 768 && !LoginUtil.isLoggedIn()) {//未登录
                    startActivityClass(LoginActivity.class);
                    break;
                }
                if (userCenterData != null) {
                    AppNavigator.openBrandTab(getActivity(), 0, userCenterData.getUid(), userCenterData.getNick_name());
                }
                break;
            case R.id.id_usercenter_menu_iv://菜单按钮，打开侧滑菜单
                // Opens the drawer from the end edge when the host supplied one.
                if (drawerLayout != null) {
                    drawerLayout.openDrawer(Gravity.END);
                }
                break;
            case R.id.id_usercenter_share_iv://分享
                if (userCenterData != null) {
                    SharePopupHelper.showUserSharePopup(getActivity(), mIvShare, userCenterData.getShare(), userCenterData.getUid(), "personType", false);
                }
                break;
            case R.id.id_usercenter_message_iv://消息按钮
                if (LoginUtil.isLoggedIn()) {
                    startActivityClass(MessageActivity.class);
                }
                break;
            case R.id.id_usercenter_userpic_iv:
                if (userCenterData != null) {
                    AppNavigator.openPersonHead(getActivity(), userCenterData.getHead_pic_big(), false);
                }
                break;
            case R.id.id_usercenter_fans_tv://粉丝 数目
            case R.id.id_usercenter_fans_count_tv://粉丝 数目

                // The fans tab is index 1 of the same brand tab screen.
                if (roleType == 256 && !LoginUtil.isLoggedIn()) {
                    startActivityClass(LoginActivity.class);
                    break;
                }
                if (userCenterData != null) {
                    AppNavigator.openBrandTab(getActivity(), 1, userCenterData.getUid(), userCenterData.getNick_name());
                }

                break;
            case R.id.id_usercenter_title_bg_iv:
                // The upload callback is registered before the dialog, so any upload started from
                // it reports to this fragment.
                ShareApi.getInstance().trackClickCoverImage();
                uploadHeadPic();
                UserCenterChangeHeadPicDialog resultDialog = new UserCenterChangeHeadPicDialog(getContext(), (dialog, action) -> onHeadPicDialogAction(dialog, action));
                resultDialog.setData(userCenterData);
                resultDialog.show();
                break;
            case R.id.id_usercenter_back_iv:
                closeActivity();
                break;
            case R.id.iv_usercenter_attention:
                //关注管理
                if (LoginUtil.isLoggedIn()) {
                    // The clicked button itself is passed so its enabled state is reset when the
                    // request finishes.
                    toggleFollow(mLlAttentionWarrper);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
            case R.id.iv_usercenter_attention_2:
                //关注管理
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(mLlAttentionWarrper2);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The drawer is closed only for the menu adapter; the item is then read from menuAdapter
        // by position.
        if (adapter instanceof UserCenterMenuAdapter) {
            drawerLayout.closeDrawer(Gravity.END);
        }
        UserCenterMenu menu = menuAdapter.getItem(position).getMenu();
        if (menu == null) {
            return;
        }
        switch (menu.getType()) {
            // Type 1 creates a company with the logged-in uid as brand_id; types 2, 3, 5 and 6
            // require login, 11 switches role, 12 opens the event link as H5, and 15 opens the
            // member list with "1".
            case 1: {
                Intent intent = new Intent(getActivity(), CompanyCreateTypeAndDetailActivity.class);
                intent.putExtra("brand_id", MyApp.userInfo.getUid());
                startActivity(intent);
                break;
            }
            case 2:
                if (LoginUtil.isLoggedIn()) {
                    startActivityClass(MyProductActivity.class);
                } else {
                    startActivityClass(LoginActivity.class);
                }
                break;
            case 3:
                if (LoginUtil.isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), MyInspirationActivity.class);
                    intent.putExtra("extra_worktype", "2");
                    intent.putExtra("extra_centerdata", userCenterData);
                    startActivity(intent);
                } else {
                    startActivityClass(LoginActivity.class);
                }
                break;
            case 4:
                AppNavigator.openUserInfoFragment(getActivity());
                break;
            case 5:
                if (LoginUtil.isLoggedIn()) {
                    AppNavigator.openMyActivity(getActivity());
                } else {
                    startActivityClass(LoginActivity.class);
                }
                break;
            case 6:
                if (LoginUtil.isLoggedIn()) {
                    startFragmentActivity(null, FavoriteFragment.class.getName());
                } else {
                    startActivityClass(LoginActivity.class);
                }
                break;
            case 10:
                startActivity(new Intent(getActivity(), SetingActivity.class));
                break;
            case 11:
                switchRole();
                break;
            case 12:
                // The event link is opened only when red-dot data exists and the link is
                // non-empty.
                if (MainActivity.userCenterRedDots != null && MainActivity.userCenterRedDots.getEvent_activity_link() != null
                        && !TextUtils.isEmpty(MainActivity.userCenterRedDots.getEvent_activity_link())) {
                    AppNavigator.handleRoute("H5", "", MainActivity.userCenterRedDots.getEvent_activity_link(), getContext());
                }
                break;
            case 14:
                startActivity(new Intent(getActivity(), BrandInfoSettingActivity.class));
                break;
            case 15:
                AppNavigator.openBrandMemberList(getActivity(), uid, "1");
                break;
            default:
                break;
        }
    }

    /**
     * 在 BaseFragmentActivity 中打开指定的 Fragment
     */
    private void startFragmentActivity(Bundle bundle, String fragmentName) {
        // The fragment class name and optional bundle are sent as extras for BaseFragmentActivity.
        Intent intent = new Intent(getContext(), BaseFragmentActivity.class);
        if (bundle != null) {
            intent.putExtra("extra_data", bundle);
        }
        intent.putExtra("fragment_name", fragmentName);
        startActivity(intent);
    }

    private void onHeadPicDialogAction(Dialog dialog, int action) {
        // Dialog action 2 starts the photo pick, which leads on to crop and upload.
        if (action == 2) {//修改头像
            pickPhoto();
        }
    }

    public void startActivityClass(Class activity) {
        startActivity(new Intent(getActivity(), activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Mainactivity3", "onActivityResult " + requestCode);
        // Only successful results are handled; cancelled picks, crops and edits are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 300:
                    if (data == null) {
                        return;
                    }
                    // Request 300 opens the food editor at step one when result data is present.
                    AppNavigator.openFoodEdit(getActivity(), "", "step_one", false);
                    break;
                case 1:
                    // Request 1 crops the first compressed picture from the picker, and only when
                    // its path is non-empty.
                    if (data != null && MyApp.getInstance().getPicCompresses() != null && MyApp.getInstance().getPicCompresses().size() > 0) {
                        if (TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress())) {
                            return;
                        }
                        Uri uri = CardTypeUtils.getUriForFile(getActivity(), new File(MyApp.getInstance().getPicCompresses().get(0).getPicadress()));
                        startCrop(uri);
                    }
                    break;
                case com.yalantis.ucrop.UCrop.REQUEST_CROP:
                    // A crop result without data starts the picker again.
                    if (data == null) {
                        pickPhoto();
                        return;
                    }
                    Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
                    if (resultUri == null) {
                        return;
                    }
                    // The name is the current time in seconds followed by a six-digit random
                    // number from 100000 to 999999; for 1234567890 seconds and 345678 it becomes
                    // 1234567890345678.jpg.
                    uploadImageName = System.currentTimeMillis() / 1000 + "" + (int) ((Math.random() * 9 + 1) * 100000)
                            + ".jpg";
                    // Without an upload token or bucket, the OSS client is set up again and the
                    // user is told the upload failed, so the crop must be repeated.
                    if (MyApp.getInstance().getToken() == null || MyApp.getInstance().getToken().getBucket() == null) {
                        OssServiceUtil.getInstance().initOssClient();
                        ToastHelper.showToast(getString(R.string.toast_upload_failed));
                        return;
                    }
                    // The upload path is the bucket's head picture prefix plus the generated name;
                    // the result arrives in the callback set in uploadHeadPic.
                    OssServiceUtil.getInstance().asyncPutImage(MyApp.getInstance().getToken().getBucket().getHeadpicSaveUrl() + uploadImageName,
                            OssServiceUtil.getInstance().getBitmapFromUri(getActivity(), resultUri), null, null, "", "11");
                    break;
            }
        }
    }

    private void showInfoLayout() {
        // The view may be null after unbinding, and the prompt stays hidden once a follow request
        // has been sent.
        if (layout_info != null && !followRequestSent) {
            layout_info.setVisibility(View.VISIBLE);
        }
    }

    private void updateDetailVisibility() {
        // Reads the ellipsis count of the last line: a count above 0 means the introduction is cut
        // off, so it becomes clickable and the detail link is shown.
        Layout textLayout = mTvUnit.getLayout();
        if (textLayout != null) {
            int lines = textLayout.getLineCount();
            int ellipsisCount = textLayout.getEllipsisCount(lines - 1);
            if (ellipsisCount > 0) {
                mTvUnit.setOnClickListener(this);
                mTvXq.setVisibility(View.VISIBLE);
            } else {
                mTvUnit.setOnClickListener(null);
                mTvXq.setVisibility(View.GONE);
            }
        }
    }

    private void notifyMenuChanged() {
        menuAdapter.notifyDataSetChanged();
    }

    private String getBriefText(String text) {
        // Role 1024 uses the placeholder texts for another user's page, other roles use the
        // own-page texts; a non-empty text is returned unchanged.
        if (1024 == roleType) {
            return TextUtils.isEmpty(text) ? getString(R.string.text_usercenter_noslogan_other) : text;
        } else {
            return TextUtils.isEmpty(text) ? getString(R.string.text_usercenter_noslogan) : text;
        }

    }

    private String getNickNameText(String text) {
        if (roleType == 1024) {
            return TextUtils.isEmpty(text) ? getString(R.string.text_qiye_name_other) : text;
        } else {
            return TextUtils.isEmpty(text) ? getString(R.string.text_qiye_name) : text;
        }

    }

    private String getIntroductionText(String text) {
        // Empty introductions get a role-dependent placeholder, as in getBriefText.
        Log.i(TAG, "getIntroduction introduction " + text);
        String introduction = text;
        if (TextUtils.isEmpty(introduction)) {
            if (1024 == roleType) {
                introduction = getString(R.string.text_usercenter_nointroduce_other);
            } else {
                introduction = getString(R.string.text_usercenter_nointroduce);
            }
        }
        return introduction;
    }

    private void onChangeRoleSuccess(ChangeRoleData data) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The cached uid is read before the cache entry is cleared below; it becomes the new uid
        // and is used for device registration.
        String oldUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        MyApp.userInfo.setAuth_token(data.getToken());
        MyApp.userInfo.setRongcloudtoken(data.getRongCloudToken());
        MyApp.userInfo.setUid(oldUid);
        MyApp.userInfo.setUid(oldUid);
        MyApp.userInfo.setNick_name(data.getNick_name());
        MyApp.userInfo.setRole(data.getRole());
        // Red-dot data is cleared, and LoginEvent plus event 3333 tell other screens to reload for
        // the new role.
        MainActivity.userCenterRedDots = null;
        CacheHelper.putString(MyApp.getInstance(), "personalUid", "");
        RxBus.getInstance().post(new LoginEvent(true));

        RxBus.getInstance().post(3333);
        viewModel.registerDevice(oldUid, MyApp.getInstance().mGetuiClientId);
    }

    private void onChangeRoleFailed(Boolean b) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // A toast is shown only when the failure flag is true; the dialog is dismissed in both
        // cases.
        if (b) {
            ToastHelper.showCenterToast(getActivity(), "切换失败，请重试！");
        }
    }
}
