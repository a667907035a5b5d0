/*
 * Shows a profile page for one UserCenterData record: header names, avatars, counters, auth icons,
 * a banner carousel, a brand list and a follow button whose state follows the record's follow
 * status. onCreate reads the arguments (uid, tab flag, initial record) and subscribes to integer
 * RxBus events. onCreateView binds the views, enables pull-to-refresh only for the tab flag, wires
 * listeners and binds the initial record. reloadUserInfo fetches a fresh record with signed params
 * and passes it to bindUserData, which stores it in userCenterData, the field read by the click
 * handlers and by toggleFollow. readArguments must run before onCreateView, because onCreateView
 * reads the flag and the record it sets.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fucation.brand.BrandListAdapter;
import cn.com.brirovan.model.Banner;
import cn.com.brirovan.model.BrandList;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ScreenUtils;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.widget.dialog.BrandDetailDialog;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tablayout.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import rx.Subscription;

import cn.com.brirovan.subscriber.BaseSubscriber;

/**
 * Every bound view that takes a tap is routed to the single onClick switch below.
 */
public class HotelFragment extends BaseFragment implements View.OnClickListener {
    private static final String LOG_TAG = "UserCenterFragment";

    /**
     * Its background switches between white and a translucent color as the app bar collapses; see
     * onScrollFraction.
     */
    @BindView(R.id.id_usercentertab_view)
    View id_usercentertab_view;
    /**
     * Back-to-top button; the brand list scroll listener shows it only past two screen heights of
     * scroll.
     */
    @BindView(R.id.im_top)
    ImageView im_top;

    // Header Appbar
    @BindView(R.id.id_usercenter_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.id_usercenter_back_iv)
    ImageView mIvBack;
    @BindView(R.id.ly_member)
    LinearLayout ly_member;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.id_usercenter_share_iv)
    ImageView mIvShare;//分享按键
    @BindView(R.id.id_usercenter_message_rl)
    RelativeLayout mRlMessage;//消息模块
    @BindView(R.id.layout_info)
    RelativeLayout layout_info;
    @BindView(R.id.id_usercenter_title_name_tv)
    TextView mTvTitleName;

    @BindView(R.id.tv_company_num)
    TextView tv_company_num;
    @BindView(R.id.tv_slogan)
    TextView tv_slogan;
    @BindView(R.id.tv_company_num_title)
    TextView tv_company_num_title;

    @BindView(R.id.id_usercenter_toolbar_bg_view)
    ImageView mIvToolbarBG;
    @BindView(R.id.id_usercenter_toolbar_bg_warrper_fl)
    View mViewToolbarBG;

    // Header bg
    @BindView(R.id.id_usercenter_title_bg_iv)
    ImageView mIvHead;//头部背景


    // Org info: 品牌/机构信息
    // 品牌Logo / 品牌名 / 认证Icon
    @BindView(R.id.id_usercenter_userpic_iv)
    ImageView mIvUserHeadPic;
    @BindView(R.id.id_usercenter_userpic_iv2)
    ImageView mIvUserHeadPic2;
    @BindView(R.id.id_usercenter_username_tv)
    TextView mTvUserName;
    @BindView(R.id.id_usercenter_username_tv2)
    TextView mTvUserName2;
    @BindView(R.id.id_usercenter_v_icon_iv)
    ImageView mIvVicon;
    @BindView(R.id.id_usercenter_v_icon)
    ImageView mIvVicon2;
    // 签名
    @BindView(R.id.id_usercenter_desc_tv)
    TextView mTvDuty;

    // 品牌简介
    @BindView(R.id.id_usercenter_detail_tv)
    TextView mTvUnit;
    @BindView(R.id.tv_company_xq)
    TextView mTvXq;
    @BindView(R.id.tv_company_gz)
    TextView mTvGz;

    @BindView(R.id.brand_rv)
    RecyclerView mBrandRv;
    @BindView(R.id.layout_no)
    LinearLayout layout_no;
    @BindView(R.id.id_usercenter_fans_tv)
    TextView mTvFans;
    @BindView(R.id.id_usercenter_fans_count_tv)
    TextView mTvFansCount;
    @BindView(R.id.id_usercenter_attention_tv)
    TextView mTvAttentions;
    // 关注按钮
    @BindView(R.id.iv_usercenter_attention)
    ImageView mLlAttentionWarrper;
    @BindView(R.id.iv_usercenter_attention_2)
    ImageView mLlAttentionWarrper2;
    @BindView(R.id.id_attention_desc_warrper_ll)
    LinearLayout mLlAttentionDescWarrper;

    // Banner for this org
    @BindView(R.id.id_usercenter_brand_vp)
    BGABanner mVpBrand;


    private BrandListAdapter brandAdapter;
    /**
     * Stays false when no arguments are given; onCreateView reads it to decide whether
     * pull-to-refresh is on.
     */
    private boolean isFromHomeCenterTab = false; //是否来自底部的nav bar
    /**
     * Current record, replaced by each bindUserData call with non-null data; toggleFollow changes
     * its follow status in place after a successful request.
     */
    private UserCenterData userCenterData;
    /**
     * Kept so onDestroy can end the RxBus subscription opened in onCreate.
     */
    private Subscription rxSubscription;
    /**
     * Keys shared by createArguments and readArguments; both sides must use the same constants.
     */
    public static final String EXTRA_IS_FROM_HOME_CENTER_TAB = "isfrom_homecentertab";
    public static final String EXTRA_CENTER_DATA = "centerdata";
    public static final String EXTRA_UID = "uid";
    public static final String EXTRA_IS_CHANGE_ROLE = "isChangeRole";
    /**
     * An empty uid makes reloadUserInfo return without any request.
     */
    private String uid = "";
    private Unbinder unbinder;

    /**
     * Set to true when a follow request is sent and not cleared in this class, so after a follow
     * attempt the delayed info panel stays hidden for the fragment's life.
     */
    private boolean isFollowRequesting = false;
    /**
     * Main-looper handler for the delayed showLayoutInfo; onDestroy may clear its queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        // Returns 0; this fragment inflates its layout itself in onCreateView.
        return 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    // Create view, bind butter knife
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_hotel, container, false);
        // Binding must come before any bound field is used below; onDetach releases it through
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        // Read once and captured by the scroll listener as its threshold base.
        int windowHeight = ScreenUtils.getScreenHeight(getActivity());
        if (isFromHomeCenterTab) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                    // A pull reloads with isResetPage true, so the brand list is rebuilt; the
                    // request's subscriber ends the refresh animation.
                    reloadUserInfo(true);
                }

                @Override
                public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

                }
            });
        } else {
            mRefreshLayout.setEnableRefresh(false);
        }
        // Load-more is off in both branches, so the empty onLoadMore is never reached through a
        // gesture.
        mRefreshLayout.setEnableLoadMore(false);
        bindListeners();
        // Runs after bindListeners so the posted updateIntroEllipsis check can override the click
        // listener bindListeners put on mTvUnit.
        initData();

        // 监听品牌专区滚动，控制返回顶部按键
        mBrandRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                // With a 2000 px screen the button appears once the offset passes 4000 px and
                // hides again at 4000 px or less; the visibility checks skip redundant
                // setVisibility calls.
                int scrollDistance = recyclerView.computeVerticalScrollOffset();
                if (scrollDistance > windowHeight * 2) {
                    if (im_top.getVisibility() == View.GONE) {
                        im_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (im_top.getVisibility() == View.VISIBLE) {
                        im_top.setVisibility(View.GONE);
                    }

                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        im_top.setOnClickListener(this::scrollToTop);
        return view;
    }


    /**
     * Without an arguments bundle, uid stays empty, the flag stays false and the record stays
     * null.
     */
    private void readArguments() {
        if (getArguments() != null) {
            uid = getArguments().getString(EXTRA_UID, "");
            isFromHomeCenterTab = getArguments().getBoolean(EXTRA_IS_FROM_HOME_CENTER_TAB, false);
            // createArguments always writes this key, so getSerializable can still return null
            // when a null record was passed.
            userCenterData = getArguments().containsKey(EXTRA_CENTER_DATA) ? (UserCenterData) getArguments().getSerializable(EXTRA_CENTER_DATA) : null;
        }
    }

    private void initData() {
        // With a null record bindUserData does nothing, and the return below skips the prompt
        // logic.
        bindUserData(userCenterData, true);

        if (userCenterData == null) {
            return;
        }

        // The prompt is scheduled only when the viewer is not the profile owner, the status is
        // "0", the invite data has no brand id and isauth is "1"; getUid() must be non-null here.
        if (!userCenterData.getUid().equals(MyApp.userInfo.getUid())
                && "0".equals(userCenterData.getFollow_status())
                && (userCenterData.getInvite_data() == null || TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id()))
                && String.valueOf(1).equals(userCenterData.getIsauth())
        ) {
            // showLayoutInfo runs on the main thread 15000 ms (15 s) later unless onDestroy clears
            // the handler first.
            mainHandler.postDelayed(this::showLayoutInfo, 15000L);
        }
    }

    /**
     * Views whose ids have no case in onClick (fans, counts, follow count, the second avatar, the
     * header, ly_member, tv_company_gz) only reach the click tracking call.
     */
    private void bindListeners() {
        mTvUnit.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mTvAttentions.setOnClickListener(this);
        mTvFans.setOnClickListener(this);
        mTvXq.setOnClickListener(this);
        mTvGz.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        mTvFansCount.setOnClickListener(this);
        mIvUserHeadPic.setOnClickListener(this);
        mIvUserHeadPic2.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mLlAttentionWarrper.setOnClickListener(this);
        mLlAttentionWarrper2.setOnClickListener(this);

        // The cast picks the Delegate overload so the method reference matches BGABanner's
        // callback signature.
        mVpBrand.setDelegate((BGABanner.Delegate<ImageView, Banner>) this::onBannerClick);
        // 根据AppBarLayout的折叠状态，转换自定义Toolbar背景的透明度
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State state, float percentage) {
                // Worked values: 0.6 gives toolbar and title alpha 0.6 with dark icons; 0.4 gives
                // alpha 0 with white icons; the tab strip turns white only above 0.8, so between
                // 0.5 and 0.8 it stays translucent.
                super.onScrollFraction(appBarLayout, state, percentage);
                // ButterKnife's unbind sets bound fields to null, so this guard keeps late offset
                // callbacks from touching released views.
                if (mViewToolbarBG != null && mTvTitleName != null) {
                    if (percentage > 0.5) {
                        mViewToolbarBG.setAlpha(percentage);
                        mTvTitleName.setAlpha(percentage);
                        mTvTitleName.setTextColor(getResources().getColor(R.color.color_333333));
                        mIvShare.setImageResource(R.mipmap.icon_share_black);
                        mIvBack.setImageResource(R.mipmap.back_black);
                    } else {
                        mViewToolbarBG.setAlpha(0);
                        mTvTitleName.setAlpha(0);
                        mTvTitleName.setTextColor(getResources().getColor(R.color.white));
                        mIvShare.setImageResource(R.mipmap.icon_share);
                        mIvBack.setImageResource(R.mipmap.back_white);
                    }
                    if (percentage > 0.8) {
                        id_usercentertab_view.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        id_usercentertab_view.setBackgroundColor(getResources().getColor(R.color.color_66000000));
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int index) {

            }
        });
        ly_member.setOnClickListener(this);
    }

    /**
     * Falls back to the hotel string for null or empty text; nameOrHotelName applies the same
     * rule.
     */
    private String textOrHotelName(String introduction) {
        return android.text.TextUtils.isEmpty(introduction) ? getString(R.string.hotel) : introduction;
    }

    private String nameOrHotelName(String nickName) {
        return android.text.TextUtils.isEmpty(nickName) ? getString(R.string.hotel) : nickName;
    }

    /**
     * Turns null into an empty string so setText never receives null.
     */
    private String textOrEmpty(String brief) {
        return android.text.TextUtils.isEmpty(brief) ? "" : brief;
    }

    /**
     * 显示
     */
    private void showLayoutInfo() {
        // Skipped when the view is unbound or a follow request has been sent, so a pending delayed
        // call cannot show the panel after following.
        if (layout_info != null && !isFollowRequesting) {
            layout_info.setVisibility(View.VISIBLE);
            // Leaves the panel with no click action.
            layout_info.setOnClickListener(null);
        }
    }

    private void onBannerClick(BGABanner banner, ImageView view, Banner b, int position) {
        // The banner's des, skuid and link decide where JumpUtil navigates.
        JumpUtil.jumpByLink(b.getDes(), b.getSkuid(), b.getLink(), getActivity());
    }

    public void openActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_usercenter_back_iv:
                // closeActivity comes from the base class and closes the host screen.
                closeActivity();
                break;
            case R.id.id_usercenter_detail_tv:
            // The intro text and the details label open the same dialog, and only once a record is
            // bound.
            case R.id.tv_company_xq:
                // 品牌介绍
                if (userCenterData != null) {
                    BrandDetailDialog dialog = new BrandDetailDialog(getActivity());
                    dialog.setUserInfo(userCenterData);
                    dialog.show();
                }

                break;
            case R.id.id_usercenter_share_iv:
                if (userCenterData != null) {
                    // A fixed "personType" string and false are passed to the share popup, along
                    // with the record's share data and uid.
                    String personType = "personType";
                    SharePopupHelper.showUserSharePopup(getActivity(), mIvShare, userCenterData.getShare(), userCenterData.getUid(), personType, false);
                }
                break;
            case R.id.id_usercenter_userpic_iv:
                if (userCenterData != null) {
                    // 查看大图
                    JumpUtil.showBigImage(getActivity(), userCenterData.getHead_pic_big());
                }
                break;

            // Follow button, top view
            case R.id.iv_usercenter_attention:
                // Logged-out users are sent to login instead of following; both follow buttons
                // follow the same rule.
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(mLlAttentionWarrper);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
            case R.id.iv_usercenter_attention_2:
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(mLlAttentionWarrper2);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;

        }
        // Runs after every click, including ids with no case in the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Picks the endpoint from the current status: "1" or "2" unfollows, anything else follows.
     * userCenterData and MyApp.userInfo must be non-null when this runs.
     */
    private void toggleFollow(View iv) {
        Map<String, String> param = new HashMap<>();
        param.put("uid", MyApp.userInfo.getUid());
        param.put("follow_user_id", userCenterData.getUid());
        BaseSubscriber subscriber = new BaseSubscriber(
                getContext()
        ) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Re-enables the tapped button on failure and leaves the status unchanged.
                if (iv != null) {
                    iv.setEnabled(true);
                }
            }

            @Override
            public void onNext(Object o) {
                iv.setEnabled(true);
                // Reads the field at response time, so a record bound during the request is the
                // one updated. Mapping: "1" and "2" become "0", "3" becomes "2", and "0", null or
                // any other value becomes "1".
                String follow_status = userCenterData.getFollow_status();
                String newStatus;
                // 取消关注/相互关注
                if ("1".equals(follow_status) || "2".equals(follow_status)) {
                    newStatus = "0";
                } else if ("3".equals(follow_status)) {
                    // 关注
                    newStatus = "2";
                } else {
                    // Follow from unFollow
                    newStatus = "1";
                }
                userCenterData.setFollow_status(newStatus);
                // Repaints only mLlAttentionWarrper; mLlAttentionWarrper2's look is not changed
                // here.
                updateFollowButton();
            }
        };

        if ("1".equals(userCenterData.getFollow_status()) || "2".equals(userCenterData.getFollow_status())) {
            // The request runs on the IO scheduler and delivers on the main thread, and the base
            // class's bindToLifecycle ties the subscription to the fragment's lifecycle.
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(param))
                    .compose(RxSchedulers.ioMain()).compose(bindToLifecycle())
                    .subscribe(subscriber);
        } else {
            // Hides the prompt panel and sets the flag before sending, so a still-pending delayed
            // showLayoutInfo does nothing.
            layout_info.setVisibility(View.GONE);
            isFollowRequesting = true;
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(param))
                    .compose(RxSchedulers.ioMain()).compose(bindToLifecycle())
                    .subscribe(subscriber);
        }

    }


    /**
     * 粘性顶部
     */
    @SensorsDataInstrumented
    private void scrollToTop(View view) {
        // Expands the collapsed header first so the page returns fully to its top, then resets the
        // list position.
        mAppBarLayout.setExpanded(true);

        // Scroll to top
        mBrandRv.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


    /**
     * 更新品牌专区
     *
     * @param userCenterData
     * @param is_changerole  是否刷新品牌列表
     */
    private void updateBrandList(UserCenterData userCenterData, boolean is_changerole) {
        if (userCenterData == null) {
            return;
        }
        // Brand fun
        if (is_changerole) {
            // Has brand
            if (userCenterData.getList() != null) {
                // User on themselves Center
                if (userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
                    // The owner's own page shows every entry, including ones with no data.
                    brandAdapter = new BrandListAdapter(getActivity(), userCenterData.getUid(), userCenterData.getMember_role(), userCenterData.getList());
                    mBrandRv.setAdapter(brandAdapter);
                    layout_no.setVisibility(View.GONE);
                    mBrandRv.setVisibility(View.VISIBLE);
                } else {
                    List<BrandList> brandLists = new ArrayList<>();
                    boolean hasBrandFun = false;
                    // Visitors see only entries with non-empty data; with data sizes 0, 2 and
                    // null, only the second entry is kept.
                    for (BrandList brandList : userCenterData.getList()) {
                        if (brandList.getData() != null && brandList.getData().size() > 0) {
                            brandLists.add(brandList);
                            hasBrandFun = true;
                        }
                    }
                    if (hasBrandFun) {
                        brandAdapter = new BrandListAdapter(getActivity(), userCenterData.getUid(), userCenterData.getMember_role(), brandLists);
                        mBrandRv.setAdapter(brandAdapter);
                        layout_no.setVisibility(View.GONE);
                        mBrandRv.setVisibility(View.VISIBLE);
                    } else {
                        // No entry had data, so the empty-state layout replaces the list.
                        mBrandRv.setVisibility(View.GONE);
                        layout_no.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

    }


    /**
     * Static so it can serve as the banner adapter through a method reference; each page loads its
     * model's pic_url.
     */
    private static void loadBannerImage(BGABanner banner, ImageView modelView, Banner model, int index) {
        MyApp.appHelper.loadUrl(modelView, model.getPic_url());
    }

    /**
     * 更新Brief简介，加省略号，点击查看详情
     */
    private void updateIntroEllipsis() {
        // Runs posted after setText so the TextView has a layout; a null layout returns and leaves
        // the previous state.
        if (mTvUnit == null) return;
        Layout layout = mTvUnit.getLayout();
        if (layout == null) return;
        // Only the last line is checked; a positive ellipsis count means the intro is truncated,
        // so tapping it and the details label become available.
        int ellipsisCount = layout.getEllipsisCount(layout.getLineCount() - 1);
        if (ellipsisCount > 0) {
            mTvUnit.setOnClickListener(this);
            mTvXq.setVisibility(View.VISIBLE);
        } else {
            mTvUnit.setOnClickListener(null);
            mTvXq.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bundle readArguments consumes; the record may be null and is stored as
     * Serializable.
     */
    public static Bundle createArguments(boolean isFromHomeCenterTab, @Nullable UserCenterData userCenterData, String uid, boolean isChangerRole) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FROM_HOME_CENTER_TAB, isFromHomeCenterTab);
        bundle.putString(EXTRA_UID, uid);
        bundle.putSerializable(EXTRA_CENTER_DATA, userCenterData);
        bundle.putBoolean(EXTRA_IS_CHANGE_ROLE, isChangerRole);
        return bundle;
    }

    /**
     * Called from bindUserData after the field is set, so userCenterData is non-null here.
     */
    private void updateBanner() {
        ArrayList<Banner> banners = userCenterData.getBanner();
        if (banners != null && banners.size() > 0) {
            mVpBrand.setVisibility(View.VISIBLE);
            mVpBrand.setAdapter((BGABanner.Adapter<ImageView, Banner>) HotelFragment::loadBannerImage);
            // One banner is shown without autoplay; two or more rotate every 5000 ms.
            if (banners.size() == 1) {
                mVpBrand.setAutoPlayAble(false);
            } else {
                mVpBrand.setAutoPlayAble(true);
            }
            mVpBrand.setAutoPlayInterval(5000);
            // Null second argument means the pages get no tip texts.
            mVpBrand.setData(banners, null);
        } else {
            mVpBrand.setVisibility(View.GONE);
        }
    }

    //订阅rxbus
    private void subscribeRxBus() {
        // The Integer-typed stream delivers only Integer posts; each code is compared on its own,
        // so a code can trigger at most one of the branches below.
        rxSubscription = RxBus.getInstance().toObservable(Integer.class).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void onEvent(Integer code) {
                // RefreshInfo
                if (code == 4444 ){
                    // autoRefresh reaches reloadUserInfo(true) through the listener that
                    // onCreateView sets only when the tab flag is true.
                    mRefreshLayout.autoRefresh();
                }
                // These codes reload without rebuilding the brand list; 6666 and 7777 below reload
                // and rebuild it.
                if (code == 4443 || code == 9999 || code == 1234 || code == 2345) {
                    reloadUserInfo(false);
                }
                if (code == 6666 || code == 7777) {
                    reloadUserInfo(true);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, which reads isFromHomeCenterTab and
        // userCenterData.
        setStatusBar();
        readArguments();
        subscribeRxBus();
    }

    private void reloadUserInfo(boolean isResetPage) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        // old_uid comes from the cached "personalUid" entry, empty if it was never stored.
        String old_uid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        Map<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("old_uid", old_uid);

        BaseSubscriber subscriber = new BaseSubscriber<UserCenterData>(MyApp.getAppContext()) {

            @Override
            public void onNext(UserCenterData centerData) {
                // Ends the pull-refresh animation as success whether or not a pull started this
                // load.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(true);
                }
                Log.i(LOG_TAG , "getUserInfo onNext " + centerData.toString());
                // Only a record whose uid matches MyApp.userCenterData updates the cache, the
                // global record, userInfo and the watermark setting; MyApp.userCenterData must be
                // non-null here.
                if (!TextUtils.isEmpty(centerData.getUid())
                        && centerData.getUid().equals(MyApp.userCenterData.getUid())) {
                    CacheHelper.saveUserCenterData(centerData);
                    MyApp.userCenterData = centerData;
                    UserDataConverter.copyUserCenterInfo(centerData, MyApp.userInfo);
                    if (centerData.getWatermark_location() != null) {
                        CacheHelper.putInt(HotelFragment.this.getContext(), "water_mark_location", centerData.getWatermark_location());
                    }
                }
                // The fetched record is always bound; isResetPage decides whether the brand list
                // is rebuilt.
                bindUserData(centerData, isResetPage);

                // Other RxBus subscribers receive the whole record; this fragment listens only for
                // Integer events.
                RxBus.getInstance().post(centerData);
                if (!TextUtils.isEmpty(uid)
                        && uid.equals(MyApp.userInfo.getUid())) {
                    // This fragment's own subscriber also receives 6678, but no branch matches it,
                    // so it does not start another reload.
                    RxBus.getInstance().post(6678);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mRefreshLayout != null) {
                    // Ends the refresh animation as failed; the bound record stays as it was.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        };
        MyApp.mainApiClient.getApi().getUserCenterInfo(ParamSigner.signParams(param))
                .compose(RxSchedulers.ioMain())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    /**
     * 更新关注按钮
     */
    private void updateFollowButton() {
        if (userCenterData == null) return;

        // Values other than "0", "1" and "2", including null, leave the current background
        // unchanged.
        String followStatus = userCenterData.getFollow_status();
        // 是否关注 （0未关注，1已关注，2相互关注）
        if ("1".equals(followStatus)) {
            mLlAttentionWarrper.setBackgroundResource(R.mipmap.user_following);
        } else if ("2".equals(followStatus)) {
            mLlAttentionWarrper.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else if ("0".equals(followStatus)) {
            mLlAttentionWarrper.setBackgroundResource(R.mipmap.icon_addfollow);
        }
    }

    // bind info data fun
    private void bindUserData(UserCenterData userCenterData, boolean is_changerole) {
        // A null record keeps the previous one bound and its views untouched.
        if (userCenterData == null) return;
        // Stored first because updateFollowButton and updateBanner read the field, not the
        // parameter.
        this.userCenterData = userCenterData;
        //设置背景图
        MyApp.appHelper.loadUrlRounded(mIvToolbarBG, userCenterData.getBgpic(), 0);

        updateFollowButton();

        updateBrandList(userCenterData, is_changerole);

        // The toolbar title shows the raw nick name, while both name views below fall back to the
        // hotel string when it is empty.
        mTvTitleName.setText(userCenterData.getNick_name());
        mTvUserName.setText(nameOrHotelName(userCenterData.getNick_name()));
        mTvUserName2.setText(nameOrHotelName(userCenterData.getNick_name()));

        MyApp.appHelper.loadUrlAvatar(mIvUserHeadPic, userCenterData.getHead_pic());
        MyApp.appHelper.loadUrlAvatar(mIvUserHeadPic2, userCenterData.getHead_pic());
        MyApp.appHelper.loadUrl(mIvHead, userCenterData.getBgpic());


        // Counts are abbreviated, then styled; the fans label is pluralized from the same count.
        mTvAttentions.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getFollow_count())));
        mTvFansCount.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getFuns_count())));
        mTvFans.setText(TextSpanUtils.pluralizeIfNeeded(userCenterData.getFuns_count(), getString(R.string.text_usercenter_fans)));

        tv_company_num.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(userCenterData.getMember_count())));
        tv_company_num_title.setText(TextSpanUtils.pluralizeIfNeeded(userCenterData.getMember_count(), getString(R.string.tv_member)));
        tv_slogan.setText(userCenterData.getFollow_modal_tip());
        mTvDuty.setText(textOrEmpty(userCenterData.getBrief()));
        mTvUnit.setText(textOrHotelName(userCenterData.getIntroduction()));
        // Posted so the ellipsis check runs after the new text has been laid out.
        mTvUnit.post(this::updateIntroEllipsis);

        // Authed
        if (!android.text.TextUtils.isEmpty(userCenterData.getAuth_icon())) {
            mIvVicon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(mIvVicon, userCenterData.getAuth_icon());
            mIvVicon2.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(mIvVicon2, userCenterData.getAuth_icon());
        } else {
            mIvVicon.setVisibility(View.GONE);
            mIvVicon2.setVisibility(View.GONE);
        }
        updateBanner();

    }

    @Override
    public void onDestroy() {
        // Ends the RxBus subscription opened in onCreate so events stop reaching this fragment.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        // Clear the handler message!
        if (userCenterData != null && !Objects.equals(userCenterData.getUid(), MyApp.userInfo.getUid())
                && "0".equals(userCenterData.getFollow_status())) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the ButterKnife binding made in onCreateView, which nulls the bound view
        // fields.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
