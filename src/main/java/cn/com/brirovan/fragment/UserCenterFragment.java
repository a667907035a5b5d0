/*
 * Shows a user profile page for either the signed-in user or someone else, with a pull-to-refresh
 * header, profile details, a follow button, club and event links, and a tab pager of child list
 * fragments. onCreate reads the arguments and subscribes to RxBus events; onCreateView finds the
 * views, wires listeners and binds the UserCenterData passed in, and later server reloads through
 * loadUserData go through the same bindUserData path, which sets page mode, header style, counts
 * and tabs. Changing the background image runs tap, then OSS callback registration and choice
 * dialog, then photo picker (request 1), then UCrop (request 70), then OSS upload, then the
 * updateBgImg call. The fields userData, pageMode and targetUid are shared state read by the click
 * handlers, the scroll listeners and the bindings, and child tabs read userData back through the
 * UserCenterListener methods.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseFragmentActivity;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.activity.MessageActivity;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.bean.OssUploadImage;
import cn.com.brirovan.customview.SmartCardHeader;
import cn.com.brirovan.customview.SmartHeader;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.fucation.cardinfo.CardActivity;
import cn.com.brirovan.fucation.conversation.ConversationDetailActivity;
import cn.com.brirovan.fucation.util.FontFamilyPagerTitleView;
import cn.com.brirovan.listener.UserCenterListener;
import cn.com.brirovan.model.AuthStatus;
import cn.com.brirovan.model.IndicatorTabls;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.PermissionUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SharePopupHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.widget.ConfirmDialog;
import cn.com.brirovan.widget.DialogFactory;
import cn.com.brirovan.widget.dialog.ChangeHeadPicDialog;
import cn.com.brirovan.widget.dialog.UserDetailDialog;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.albumlcc.PhotoPickActivity;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.android.tablayout.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import rx.Subscription;

import cn.com.brirovan.subscriber.ApiSubscriber;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 用户中心
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener, UserCenterListener {

    /**
     * Used both as the argument key that carries the profile uid and as the request parameter name
     * sent with getUserCenterInfo.
     */
    public static final String UID_KEY = "uid";

    //256我的个人中心，512其他用户个人中心
    private int pageMode = 512;

    /**
     * Starts true, but readArguments sets it to false whenever arguments exist and lack the flag;
     * it decides whether the page can enter mode 256 and whether loadUserData replaces userData.
     */
    private boolean isFromHomeTab = true;
    /**
     * When true, loadData binds the passed-in data directly; in practice every branch of loadData
     * binds the same argument data.
     */
    private boolean isChangeRole = false;

    /**
     * Kept non-null, because many checks call targetUid.equals(...) directly; an empty value makes
     * loadUserData return without a request.
     */
    private String targetUid = "";

    //内容 ViewPager
    ViewPager contentViewPager;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Child tab pages handed to the pager adapter; cleared and refilled only when setupIndicator
     * is asked to rebuild tabs.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    // 导航
    MagicIndicator magicIndicator;
    /**
     * Index of the selected tab, updated by onPageSelected, so that a rebuilt indicator and pager
     * reopen on the same tab after a reload.
     */
    private int currentTab = 0;

    /**
     * Screen width in pixels, measured in onCreate and passed as the width of whichever refresh
     * header updateHeaderByRole installs.
     */
    private int screenWidth;
    //下拉刷新
    SmartRefreshLayout refreshLayout;
    //背景图
    ImageView bgImage;
    //头像
    ShapeableImageView userPic;
    //工具栏
    AppBarLayout appBar;
    RelativeLayout menuWrapper;
    View toolbarBgWrapper;
    ImageView toolbarBg;
    //用户信息
    LinearLayout detailWrapper;
    //头像挂件
    ImageView pendantIcon;
    //分享
    ImageView shareIcon;
    //会话
    ImageView talkIcon;
    //消息
    ImageView messageIcon;
    ImageView eventIcon;
    TextView eventTitle;
    //关注
    ImageView attentionIcon;
    TextView titleName;
    ImageView vIcon;
    ImageView backIcon;
    LinearLayout attentionWrapper;
    View eventLayout;
    LinearLayout attentionCountLayout, fansCountLayout;
    TextView attentionCountText, fansCount, zanCount, zanText, usernameText, descText, detailText, attentionText, fansText;
    LinearLayout editLayout;
    HorizontalScrollView clubScroll;
    LinearLayout clubParent;
    //红点
    View fansRedDot;

    View centerView;

    ImageView dropdownIcon;
    //加载用户中心的数据
    private UserCenterData userData;

    /**
     * Both subscriptions are created in registerRxBus and released in onDestroy, so events stop
     * reaching this fragment once it is destroyed.
     */
    private Subscription busSubscription;
    private Subscription loginSubscription;

    private ConfirmDialog confirmDialog;

    /**
     * Both header flags start true, so the first updateHeaderByRole call always installs one
     * header: the card header if its conditions hold, or the normal header if they don't. After
     * that only a change of condition swaps it.
     */
    private boolean isCardHeader = true;
    private boolean isNormalHeader = true;
    /**
     * Name of the file being uploaded; set in onActivityResult just before the upload and read by
     * the upload success callback as the bg_img value.
     */
    private String uploadFileName = "";
    /**
     * Time of the last network-error toast in openAuthLink; starting at 0 lets the first toast
     * always show.
     */
    private long lastToastTime = 0;

    /**
     * Cleared at the start of each setupIndicator call and refilled as the navigator asks for its
     * title views.
     */
    private final List<FontFamilyPagerTitleView> titleViews = new ArrayList<>();  // 用于存储所有标签标题


    /**
     * Opens the auth link in an H5 page, but only once an OSS token with a bucket is present;
     * without one it starts OSS client setup and shows a throttled network-error toast.
     */
    private void openAuthLink() {
        long currentTime = System.currentTimeMillis(); // 获取当前时间戳

        // Calling initOssClient here lets a later tap succeed once the token has arrived; this
        // call shows no dialog and opens no page.
        if (MyApp.getInstance().getToken() == null || MyApp.getInstance().getToken().getBucket() == null) {
            OssServiceUtil.getInstance().initOssClient();
            // Throttles the toast to one per five seconds: a toast shown at t=10000 ms blocks one
            // at t=13000 (difference 3000), while one at t=16000 (difference 6000) shows and moves
            // lastToastTime forward.
            if ((currentTime - lastToastTime > 5000)) {
                lastToastTime = currentTime; // 更新最后一次弹窗显示时间
                ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT);
            }
        } else {
            // Routing happens only when userData carries a non-empty auth link; otherwise the tap
            // does nothing.
            if (userData.getAuth_link() != null && !TextUtils.isEmpty(userData.getAuth_link())) {
                AppNavigator.handleRoute("H5", "", userData.getAuth_link(), getActivity());
            }
        }
    }

    /**
     * Runs after onCreate, so targetUid, userData and screenWidth are already set from the
     * arguments and the window by the time the views are bound here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_usercenter, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        bgImage = view.findViewById(R.id.id_usercenter_title_bg_iv);
        magicIndicator = view.findViewById(R.id.id_usercenter_magic_indicator);
        contentViewPager = view.findViewById(R.id.id_usercenter_content_vp);
        detailWrapper = view.findViewById(R.id.id_usercenter_detail_warrper_fl);
        shareIcon = view.findViewById(R.id.id_usercenter_share_iv);
        messageIcon = view.findViewById(R.id.id_usercenter_message_iv);
        userPic = view.findViewById(R.id.id_usercenter_userpic_iv);
        attentionCountLayout = view.findViewById(R.id.ll_attention_count);
        attentionCountText = view.findViewById(R.id.tv_attention_count);
        fansText = view.findViewById(R.id.tv_fans_text);
        fansCountLayout = view.findViewById(R.id.ll_fans_count);
        fansCount = view.findViewById(R.id.tv_fans_count);
        zanCount = view.findViewById(R.id.tv_zan_count);
        zanText = view.findViewById(R.id.tv_zan_text);
        usernameText = view.findViewById(R.id.id_usercenter_username_tv);
        descText = view.findViewById(R.id.id_usercenter_desc_tv);
        detailText = view.findViewById(R.id.id_usercenter_detail_tv);
        centerView = view.findViewById(R.id.view_center);
        attentionText = view.findViewById(R.id.id_usercenter_att_tv);
        vIcon = view.findViewById(R.id.id_usercenter_v_icon__iv);
        backIcon = view.findViewById(R.id.id_usercenter_back_iv);
        attentionWrapper = view.findViewById(R.id.id_usercenter_attention_warrper_ll);
        menuWrapper = view.findViewById(R.id.id_usercenter_menu_warrper_rl);
        appBar = view.findViewById(R.id.id_usercenter_appbar);
        toolbarBg = view.findViewById(R.id.id_usercenter_toolbar_bg_view);
        toolbarBgWrapper = view.findViewById(R.id.id_usercenter_toolbar_bg_warrper_fl);
        fansRedDot = view.findViewById(R.id.view_fans_count_red_dot);
        titleName = view.findViewById(R.id.id_usercenter_title_name_tv);
        dropdownIcon = view.findViewById(R.id.ic_dropdown);
        clubScroll = view.findViewById(R.id.hsv);
        clubParent = view.findViewById(R.id.ll_club_parent);
        talkIcon = view.findViewById(R.id.iv_talk);
        attentionIcon = view.findViewById(R.id.im_attention);
        editLayout = view.findViewById(R.id.ll_edit);
        eventLayout = view.findViewById(R.id.layout_event);
        pendantIcon = view.findViewById(R.id.iv_pendant);
        eventIcon = view.findViewById(R.id.iv_event_icon);
        eventTitle = view.findViewById(R.id.tv_event_title);

        // The page only pulls down to refresh; the empty onLoadMore below is never reached while
        // load more stays disabled.
        refreshLayout.setEnableLoadMore(false);

        // Pull-to-refresh is enabled only when the profile shown is the one cached in
        // MyApp.userCenterData; other users' pages cannot be pulled. A refresh reloads with tab
        // rebuilding, unlike the RxBus-driven reloads.
        if (targetUid.equals(MyApp.userCenterData.getUid())) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {  //刷新接口
                    loadUserData(true);
                }

                @Override
                public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

                }

            });
            // Hides the dropdown while the header is being pulled or is refreshing, and shows it
            // again when the header returns to None, provided role "1", personal_card_show "1",
            // own uid and the cached personal_card_show preference all hold.
            refreshLayout.setOnMultiListener(new SimpleMultiListener() {  //拉拽规则
                @Override
                public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                    super.onStateChanged(refreshLayout, oldState, newState);
                    if (newState == RefreshState.None) {
                        boolean isShow = CacheHelper.getBoolean(getContext(), "personal_card_show", true);
                        if (userData != null && "1".equals(userData.getRole())
                                && ("1".equals(userData.getPersonal_card_show()))
                                && targetUid.equals(MyApp.userInfo.getUid())) {
                            if (isShow)
                                dropdownIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dropdownIcon.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);
        }

        MyApp.appHelper.loadResourceRounded(toolbarBg, R.mipmap.bg_usercenter_head, 0);

        // Listeners are bound before loadData so that views filled by the first bind already
        // respond to taps.
        bindListeners();
        loadData();
        return view;
    }

    /**
     * Reads the Bundle built by newArguments; the keys here must match the ones written there.
     */
    private void readArguments() {
        if (getArguments() != null) {
            //获取用户id
            targetUid = getArguments().getString(UID_KEY, "");
            if (TextUtils.isEmpty(targetUid)) {
                targetUid = "";
            }
            isFromHomeTab = getArguments().getBoolean("isfrom_homecentertab", false);
            // newArguments always puts the centerdata key, even for null data, so a null value
            // leaves userData null and the first bindUserData call returns without drawing
            // anything.
            userData = getArguments().containsKey("centerdata") ? (UserCenterData) getArguments().getSerializable("centerdata") : null;
            isChangeRole = getArguments().getBoolean("isChangeRole", false);
        }
    }

    /**
     * Chooses the refresh header style and the own-page or other-page chrome from the role in
     * userData and from pageMode, so pageMode must already be updated.
     */
    private void updateHeaderByRole() {
        String role = userData.getRole();

        if ("4".equals(role)) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
        }
        // The card header with its dropdown needs role "1", personal_card_show "1", and the
        // profile being the signed-in user's; any other combination falls to the normal header.
        if ("1".equals(role) && "1".equals(userData.getPersonal_card_show()) && targetUid.equals(MyApp.userInfo.getUid())) {
            if (isNormalHeader) {
                isCardHeader = true;
                isNormalHeader = false;
                boolean isShow = CacheHelper.getBoolean(getContext(), "personal_card_show", true);
                if (isShow)
                    dropdownIcon.setVisibility(View.VISIBLE);
                // The card header is 400 high, with a 0.55 drag rate and a max drag rate of 1, so
                // it pulls more stiffly than the normal header (250 high, drag rate 1, max 1.5).
                refreshLayout.setRefreshHeader(new SmartCardHeader(getActivity()), screenWidth, 400);
                refreshLayout.setDragRate(0.55f);
                refreshLayout.setHeaderMaxDragRate(1f);
            }
        } else {
            if (isCardHeader) {

                isCardHeader = false;
                isNormalHeader = true;
                dropdownIcon.setVisibility(View.GONE);
                refreshLayout.setRefreshHeader(new SmartHeader(getActivity().getApplicationContext()), screenWidth, 250);
                refreshLayout.setDragRate(1f);
                refreshLayout.setHeaderMaxDragRate(1.5f);
                refreshLayout.setHeaderHeight(100);
            }
        }
        // pageMode 256 is the own center reached from the home tab: background image tappable and
        // edit entry shown. 512 covers everything else.
        switch (pageMode) {
            case 256:
                //处理我的个人中心界面的UI
                menuWrapper.setVisibility(View.GONE);
                backIcon.setVisibility(View.VISIBLE);
                bgImage.setOnClickListener(this);
                editLayout.setVisibility(View.VISIBLE);
                break;
            case 512:
                //处理其他个人中心界面的UI
                backIcon.setVisibility(View.VISIBLE);
                menuWrapper.setVisibility(View.GONE);
                bgImage.setOnClickListener(null);
                // Follow button and chat icon appear only when viewing someone else; a 512 page of
                // one's own uid (not opened from the home tab) shows neither.
                if (!targetUid.equals(MyApp.userInfo.getUid())) {
                    attentionWrapper.setVisibility(View.VISIBLE);
                    //其他用户或厨房私聊图标
                    talkIcon.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Draws the data handed in through the arguments; no network request is made here, so fresh
     * data arrives only through a refresh or an RxBus or login event.
     */
    private void loadData() {
        if (isChangeRole) {
            //通用内容信息的获取
            bindUserData(userData, true);
        } else if ((targetUid.equals(MyApp.userInfo.getUid()))) {
            //通用内容信息的获取
            if (isFromHomeTab) {
                bindUserData(userData, true);
            } else {
                bindUserData(userData, true);

            }

        } else {
            bindUserData(userData, true);
        }


        // The fans red dot is refreshed only on the signed-in user's own page.
        if (!TextUtils.isEmpty(targetUid) && targetUid.equals(MyApp.userInfo.getUid()))
            refreshFansRedDot();
    }

    /**
     * The fragment itself handles the taps through onClick; the app bar listener fades the toolbar
     * in as the header collapses.
     */
    private void bindListeners() {
        bgImage.setOnClickListener(this);
        detailWrapper.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        userPic.setOnClickListener(this);
        attentionCountLayout.setOnClickListener(this);
        fansCountLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        attentionWrapper.setOnClickListener(this);
        // fraction is how far the app bar has collapsed, from 0 to 1; above 0.2 the toolbar
        // background and title take that value as alpha.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State state, float fraction) {
                super.onScrollFraction(appBarLayout, state, fraction);
                // For example, fraction 0.6 gives alpha 0.6 and hides the dropdown, while fraction
                // 0.1 gives alpha 0 and lets the dropdown reappear if its conditions hold.
                if (fraction > 0.2) {
                    if (toolbarBgWrapper != null) {
                        toolbarBgWrapper.setAlpha(fraction);
                    }

                    if (titleName != null) {
                        titleName.setAlpha(fraction);
                    }
                    //滑动到顶部的时候隐藏下拉键
                    if (dropdownIcon != null) {
                        dropdownIcon.setVisibility(View.GONE);
                    }
                } else {
                    if (toolbarBgWrapper != null) {
                        toolbarBgWrapper.setAlpha(0);
                    }
                    if (titleName != null) {
                        titleName.setAlpha(0);
                    }
                    // Unlike the other dropdown checks, the role here comes from
                    // MyApp.userCenterData, not from userData.
                    if (dropdownIcon != null) {
                        boolean isShow = CacheHelper.getBoolean(getContext(), "personal_card_show", true);
                        if ("1".equals(MyApp.userCenterData.getRole()) && userData != null
                                && ("1".equals(userData.getPersonal_card_show()))
                                && targetUid.equals(MyApp.userInfo.getUid())
                                && isShow) {
                            dropdownIcon.setVisibility(View.VISIBLE);
                        } else {
                            dropdownIcon.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {

            }


        });
        dropdownIcon.setOnClickListener(this);
        talkIcon.setOnClickListener(this);

    }

    /**
     * Registers the success and failure callback on the OssServiceUtil singleton; the upload
     * itself starts later in onActivityResult, and onDestroy clears this callback.
     */
    private void uploadBgImage() {
        OssServiceUtil.getInstance().setCallback(new OssServiceUtil.UploadCallback() {
            @Override
            public void onUploadSuccess(PutObjectResult result, String filepath) {
                // A null result ends the flow with no toast and no server update.
                if (result == null) return;
                // The OSS server callback body is parsed with Gson into OssUploadImage to get the
                // public image URL that is shown and stored.
                OssUploadImage urlObj = new Gson().fromJson(result.getServerCallbackReturnBody(), OssUploadImage.class);

                Map<String, Object> params = new HashMap<>();
                params.put("bg_img", uploadFileName);
                // After OSS accepts the file, the new file name is sent to updateBgImg; only when
                // that call succeeds are the image and userData updated.
                ApiSubscriber subscriber = new ApiSubscriber(getActivity()) {
                    @Override
                    public void onError(Throwable e) {
                        if (isAdded())
                            ToastHelper.showCenterToastWithDuration(getActivity(), getString(R.string.upload_pic_fail), Toast.LENGTH_SHORT);


                    }

                    @Override
                    public void onNext(Object object) {

                        ShareApi.getInstance().trackReplaceCoverImage(urlObj.getData().getImgurl(), "自定义");
                        MyApp.appHelper.loadUrl(bgImage, urlObj.getData().getImgurl());
                        // Keeping userData in step means later dialogs, such as the change-image
                        // dialog that receives userData, see the new background.
                        userData.setBg_img(urlObj.getData().getImgurl());

                    }
                };

                MyApp.mainApiClient.getMineApi().updateBgImg(ParamSigner.signParams(params))
                        .compose(ApiTransformer.apiTransformer())
                        .subscribe(subscriber);

            }

            @Override
            public void onUploadFailure(String filepath) {
                // Moves to the UI thread with runOnUiThread, so the toast is shown from the main
                // thread whatever thread reports the failure.
                getActivity().runOnUiThread(() -> showUploadFailedToast());
            }

            private void showUploadFailedToast() {
                ToastHelper.showToast(getString(R.string.toast_upload_failed));
            }

        });
    }

    /**
     * Called only when join_event and its title are non-empty; an empty icon URL hides the icon
     * and keeps the title.
     */
    private void showJoinEvent(UserCenterData jsonObject) {
        eventLayout.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(jsonObject.getJoin_event().getIcon())) {
            eventIcon.setVisibility(View.GONE);
        } else {
            eventIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(eventIcon, jsonObject.getJoin_event().getIcon());
        }

        if (!TextUtils.isEmpty(jsonObject.getJoin_event().getTitle())) {
            eventTitle.setText(jsonObject.getJoin_event().getTitle());
        }

        // 俱乐部列表可见时使用较小的上边距
        if (clubScroll.getVisibility() == View.VISIBLE) {
            // The check depends on clubScroll visibility, which bindUserData sets before calling
            // this method.
            LinearLayout.LayoutParams eventParams = (LinearLayout.LayoutParams) eventLayout.getLayoutParams();
            eventParams.topMargin = DensityUtil2.dip2px(getContext(), 8f);
            eventLayout.setLayoutParams(eventParams);
        } else {
            LinearLayout.LayoutParams eventParams = (LinearLayout.LayoutParams) eventLayout.getLayoutParams();
            eventParams.topMargin = DensityUtil2.dip2px(getContext(), 14f);
            eventLayout.setLayoutParams(eventParams);
        }

        // Tapping the event passes its des, skuid and link to AppNavigator.handleRoute, which
        // picks the destination.
        eventLayout.setOnClickListener(v -> {
            AppNavigator.handleRoute(jsonObject.getJoin_event().getDes(), jsonObject.getJoin_event().getSkuid(), jsonObject.getJoin_event().getLink(),
                    getContext());
        });

    }

    /**
     * Rebuilds the horizontal club row from club_info, one inflated item per entry, each routing
     * through AppNavigator when tapped.
     */
    private void fillClubInfo(UserCenterData jsonObject) {
        // Clearing first stops a rebind from appending a second copy of the clubs.
        clubParent.removeAllViews();
        for (int i = 0; i < jsonObject.getClub_info().size(); i++) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_miniprogram, null);
            LinearLayout club = v.findViewById(R.id.ll_club);
            ImageView image = v.findViewById(R.id.iv_icon);
            TextView tvTitle = v.findViewById(R.id.tv_title);
            if (!TextUtils.isEmpty(jsonObject.getClub_info().get(i).getIcon())) {
                MyApp.appHelper.loadUrl(image, jsonObject.getClub_info().get(i).getIcon());
            }
            tvTitle.setText(jsonObject.getClub_info().get(i).getTitle());
            // The lambda needs an effectively final copy of the loop index to read the matching
            // club when tapped.
            int finalI = i;
            club.setOnClickListener(v1 -> {
                if (!TextUtils.isEmpty(jsonObject.getClub_info().get(finalI).getDes())) {
                    AppNavigator.handleRoute(jsonObject.getClub_info().get(finalI).getDes(), jsonObject.getClub_info().get(finalI).getSkuid(), jsonObject.getClub_info().get(finalI).getLink(),
                            getContext());
                }
            });
            // Only items after the first get a 10 dp left margin, so spacing appears between items
            // and not before the first one.
            if (i > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(MyApp.dpToPx(10), 0, 0, 0);
                v.setLayoutParams(layoutParams);
            }
            clubParent.addView(v);
        }
    }

    /**
     * Central binding step used both for argument data and for server reloads; null data returns
     * early and leaves the previous binding on screen.
     */
    private void bindUserData(UserCenterData data, boolean needFollow) {
        if (data == null)
            return;
        // The field is stored before the helpers run, because refreshFollowButton and
        // updateHeaderByRole read userData rather than the parameter.
        userData = data;
        refreshFollowButton();
        // updatePageMode must run before updateHeaderByRole, whose switch depends on pageMode.
        updatePageMode(data);
        updateHeaderByRole();
        // needFollow true rebuilds the child tab fragments; false only rebuilds the tab titles
        // with the new counts.
        setupIndicator(data, needFollow);
        //用户名、个人描述、用户认证详情
        titleName.setText(data.getNick_name());
        MyApp.appHelper.loadUrlAvatar(userPic, data.getHead_pic());
        // A null pendant hides the pendant image; any non-null value, including an empty one, is
        // shown and loaded.
        if (data.getAvatar_pendant() == null)
            pendantIcon.setVisibility(View.GONE);
        else {
            pendantIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(pendantIcon, data.getAvatar_pendant());
        }


        // An empty background URL keeps whatever image is already shown, such as one set by a
        // recent upload.
        if (!TextUtils.isEmpty(data.getBg_img())) {
            MyApp.appHelper.loadUrl(bgImage, data.getBg_img());
        }

        // Each count is abbreviated by TextSpanUtils and given the display font, and the labels
        // for fans and likes are made plural by count.
        attentionCountText.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(data.getFollow_count())));
        fansCount.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(data.getFuns_count())));
        fansText.setText(TextSpanUtils.pluralizeIfNeeded(data.getFuns_count(), getString(R.string.text_usercenter_fans)));
        zanCount.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(data.getPraise_count())));
        zanText.setText(TextSpanUtils.pluralizeIfNeeded(data.getPraise_count(), getString(R.string.mine_center_zan_text)));
        // For role "4" the description line is hidden (see updateHeaderByRole) and the detail line
        // shows other_experience or a placeholder; other roles show duty and unit, with
        // placeholders when empty.
        if ("4".equals(userData.getRole())) {
            centerView.setVisibility(View.GONE);
            detailText.setText(TextUtils.isEmpty(data.getOther_experience()) ? getString(R.string.sign_not_sst_with_mh) : data.getOther_experience());
        } else {
            centerView.setVisibility(View.VISIBLE);
            detailText.setVisibility(View.VISIBLE);
            //职业
            descText.setText(TextUtils.isEmpty(data.getDuty()) ? getString(R.string.title_not_sst_with_mh) : data.getDuty());

            //单位
            detailText.setText(TextUtils.isEmpty(data.getUnit()) ? getString(R.string.company_not_sst_with_mh) : data.getUnit());
        }

        if (!TextUtils.isEmpty(data.getAuth_icon())) {
            vIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIcon, data.getAuth_icon());
        } else {
            vIcon.setVisibility(View.GONE);
        }

        usernameText.setText("" + data.getNick_name());

        // Clubs are shown only for a non-null, non-empty list; the visibility set here decides the
        // event margin chosen in showJoinEvent.
        if (data.getClub_info() != null && data.getClub_info().size() > 0) {
            clubScroll.setVisibility(View.VISIBLE);
            fillClubInfo(data);
        } else {
            clubScroll.setVisibility(View.GONE);
        }


        // The event block needs both a join_event object and a non-empty title; otherwise it is
        // hidden.
        if (data.getJoin_event() != null &&
                !TextUtils.isEmpty(data.getJoin_event().getTitle())) {
            showJoinEvent(data);
        } else {
            eventLayout.setVisibility(View.GONE);
        }


    }


    /**
     * Confirm dialog for the chat check: yes opens the auth link through onTalkConfirm, no only
     * closes. The dialog is kept in confirmDialog so both handlers can dismiss it.
     */
    private void showAuthAlertDialog(String msg) {
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitleText(getString(R.string.tv_dialog_talk_title));
        confirmDialog.setMessage(msg);
        confirmDialog.setYesButton(getString(R.string.tv_dialog_talk_yes), () -> onTalkConfirm());
        confirmDialog.setNoButton(getString(R.string.tv_dialog_talk_no), () -> onTalkCancel());
        confirmDialog.show();
    }

    private void onTalkConfirm() {
        openAuthLink();
        confirmDialog.dismiss();
    }

    private void onTalkCancel() {
        confirmDialog.dismiss();
    }

    /**
     * Status "1" and "2" both show the gray followed style with the plus icon hidden, differing
     * only in text; any other value, null included, shows the follow call-to-action.
     */
    private void refreshFollowButton() {
        if (userData == null) {
            return;
        }
        String followStatus = userData.getFollow_status();
        if ("1".equals(followStatus)) {
            attentionText.setText(R.string.live_user_card_haveforce);
            attentionIcon.setVisibility(View.GONE);
            attentionWrapper.setBackgroundResource(R.drawable.shape_attention_gray_bg);
        } else if ("2".equals(followStatus)) {
            // 互相关注的处理
            attentionText.setText(R.string.followed_eachother);
            attentionIcon.setVisibility(View.GONE);
            attentionWrapper.setBackgroundResource(R.drawable.shape_attention_gray_bg);
        } else {
            attentionText.setText(R.string.attention);
            attentionIcon.setVisibility(View.VISIBLE);
            attentionWrapper.setBackgroundResource(R.drawable.shape_attention_bg);
        }
    }

    /**
     * Sends follow or unfollow depending on the current status and, on success, moves the local
     * status forward and redraws the button without reloading the profile.
     */
    private void toggleFollow(View anchor) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("follow_user_id", userData.getUid());
        ApiSubscriber followSubscriber = new ApiSubscriber(getContext()) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                anchor.setEnabled(true);
            }

            // Status moves on success: "1" or "2" become "0", "3" becomes "2", and anything else,
            // "0" included, becomes "1". So following someone with status "3" gives the mutual
            // state.
            @Override
            public void onNext(Object json) {
                // The tapped view is re-enabled on both success and error.
                anchor.setEnabled(true);
                String followStatus = userData.getFollow_status();
                if ("1".equals(followStatus) || "2".equals(followStatus)) {
                    userData.setFollow_status("0");
                } else if ("3".equals(followStatus)) {
                    userData.setFollow_status("2");
                } else {
                    userData.setFollow_status("1");
                }
                refreshFollowButton();
            }
        };


        // The endpoint is chosen from the same status that onNext later switches on, so statuses
        // "1" and "2" unfollow and all others follow.
        if ("1".equals(userData.getFollow_status()) || "2".equals(userData.getFollow_status())) {
            //取消关注
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(followSubscriber);
        } else {
            //关注
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(followSubscriber);
        }
    }


    /**
     * Asks the server whether the current user may message targetUid; an auth_alert text in the
     * reply shows the confirm dialog instead of opening the chat.
     */
    private void startConversation() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("to_uid", targetUid); // 会接收私信的人的uid

        ApiSubscriber apiSubscriber = new ApiSubscriber<AuthStatus>(getContext()) {

            @Override
            public void onNext(AuthStatus authStatus) {
                if (authStatus == null) {
                    return;
                }
                // With no alert, the chat screen opens only when targetUid is non-empty; a null
                // AuthStatus does nothing.
                if (authStatus.getAuth_alert() != null && !TextUtils.isEmpty(authStatus.getAuth_alert())) {
                    showAuthAlertDialog(authStatus.getAuth_alert());
                } else if (!TextUtils.isEmpty(targetUid)) {
                    Intent intent = new Intent(getActivity(), ConversationDetailActivity.class);
                    intent.putExtra("uid", targetUid);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
        MyApp.mainApiClient.getApi().checkChatAuth(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(apiSubscriber);
    }

    /**
     * Fetches the profile for targetUid and rebinds it; the cached personalUid goes along as
     * old_uid.
     */
    private void loadUserData(boolean needFollowData) {
        if (TextUtils.isEmpty(targetUid))
            return;
        // An empty string is sent when nothing is cached.
        String old_uid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put(UID_KEY, targetUid);
        map.put("old_uid", old_uid);

        ApiSubscriber<UserCenterData> apiSubscriber = new ApiSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData userCenterData) {
                // finishRefresh(true/false) ends the pull-to-refresh animation with success or failure, so the
                // header never stays spinning.
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(true);
                //空判断
                if (userCenterData == null)
                    return;
                // bindUserData below also stores the data in userData, so this early assignment
                // only changes what is visible between these lines.
                if (isFromHomeTab) {
                    userData = userCenterData;
                }
                // When the returned profile is the signed-in user's, it is written to the cache,
                // to MyApp.userCenterData and into MyApp.userInfo, keeping the other screens that
                // read those values current.
                if (!TextUtils.isEmpty(userCenterData.getUid()) && userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
                    CacheHelper.saveUserCenterData(userCenterData);
                    MyApp.userCenterData = userCenterData;
                    UserDataConverter.copyUserCenterInfo(userCenterData, MyApp.userInfo);
                }
                // This fragment subscribes only to Integer and LoginEvent, so the posted
                // UserCenterData does not reach its own subscribers.
                RxBus.getInstance().post(userCenterData);

                bindUserData(userCenterData, needFollowData);

                // 6678 is not among the codes registerRxBus reloads on, so this post does not
                // trigger another loadUserData here.
                if (!TextUtils.isEmpty(targetUid) && targetUid.equals(MyApp.userInfo.getUid()))
                    RxBus.getInstance().post(6678);

            }

            @Override
            public void onError(Throwable e) {
                // On error the refresh header is finished as failed and the current binding stays
                // unchanged.
                super.onError(e);
                if (refreshLayout != null)
                    refreshLayout.finishRefresh(false);
            }
        };

        MyApp.mainApiClient.getApi().getUserCenterInfo(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(apiSubscriber);
    }


    /**
     * Opens BaseFragmentActivity, naming the fragment class to host in fragment_name and passing
     * the optional Bundle as extra_data.
     */
    private void startFragmentActivity(Bundle data, String fragmentName) {
        Intent intent = new Intent(getContext(), BaseFragmentActivity.class);
        if (data != null) {
            intent.putExtra("extra_data", data);
        }
        intent.putExtra("fragment_name", fragmentName);
        startActivity(intent);
    }

    public void startActivityByClass(Class toActivity) {
        startActivity(new Intent(getActivity(), toActivity));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        // Storing the position lets setupIndicator select this tab again when it rebuilds after a
        // reload.
        currentTab = position;
        magicIndicator.onPageSelected(position);
    }

    /**
     * Items of the change-image dialog: 0 opens the preset background picker, 1 the auth link, 2
     * the photo picker that leads to the crop and upload.
     */
    private void onMoreDialogItem(Dialog dialog, int pos) {
        switch (pos) {
            case 0:
                startFragmentActivity(null, SelectHeadBgFragment.class.getName());
                break;
            case 1:
                openAuthLink();
                break;
            case 2:
                pickIdentifyPhoto();
                break;
        }
    }


    /**
     * Two-step chain: request 1 returns from PhotoPickActivity and starts the crop, request 70
     * returns from UCrop and starts the OSS upload. Any result other than RESULT_OK ends it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Mainactivity2", "onActivityResult " + requestCode);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // The picker reports its choice through the app-wide picCompresses list, which
                // pickIdentifyPhoto cleared first, so index 0 is the newly picked photo.
                if (data != null && MyApp.getInstance().getPicCompresses() != null && !MyApp.getInstance().getPicCompresses().isEmpty()) {
                    if (TextUtils.isEmpty(MyApp.getInstance().getPicCompresses().get(0).getPicadress()))
                        return;
                    File croppedImageFile = new File(MyApp.getInstance().getPicCompresses().get(0).getPicadress());
                    startCrop(CardTypeUtils.getUriForFile(getActivity(), croppedImageFile));
                }
                break;
            case 70:
                // With no result data the picker is opened again.
                if (data == null) {
                    pickIdentifyPhoto();  //处理拍照剪裁
                } else {
                    final Uri resultUri = com.yalantis.ucrop.UCrop.getOutput(data);
                    if (resultUri == null) {
                        return;
                    }
                    // Leading "" makes + concatenate, not add: seconds since the epoch followed by
                    // a six-digit random number from 100000 to 999999. A random value of 0.5 gives
                    // (0.5 * 9 + 1) * 100000 = 550000, so the name ends in 550000.jpg.
                    uploadFileName = "" + System.currentTimeMillis() / 1000 + (int) (100000 * (Math.random() * 9 + 1)) + ".jpg";
                    // Without an OSS token and bucket the upload is abandoned with a toast, and
                    // client setup is started so that a later attempt can succeed.
                    if (MyApp.getInstance().getToken() == null || MyApp.getInstance().getToken().getBucket() == null) {
                        OssServiceUtil.getInstance().initOssClient();
                        ToastHelper.showToast(getString(R.string.toast_upload_failed));
                        return;
                    }
                    // The object key is the bucket's head-picture path plus uploadFileName;
                    // success and failure arrive in the callback set by uploadBgImage.
                    OssServiceUtil.getInstance().asyncPutImage(MyApp.getInstance().getToken().getBucket().getHeadpicSaveUrl() + uploadFileName, OssServiceUtil.getInstance().getBitmapFromUri(getActivity(), resultUri), null, null, "", "11");
                }
                break;
        }


    }

    /**
     * One click handler for every view bound in bindListeners, dispatched on view id.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the card screen with a custom enter and exit animation.
            case R.id.ic_dropdown:
                Intent intent = new Intent(getActivity(), CardActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
                break;
            case R.id.id_usercenter_attention_warrper_ll:
                // Only signed-in users can follow; others are sent to login through the fragment.
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(attentionWrapper);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;

            case R.id.id_usercenter_back_iv:
                closeActivity();
                break;

            case R.id.id_usercenter_detail_warrper_fl:
                if (userData == null)
                    return;
                UserDetailDialog userDetailDialog = DialogFactory.createInputDialog(getContext(), dialog -> onDetailDismiss(dialog));
                userDetailDialog.setUserData(userData);  //编辑信息dialog
                userDetailDialog.show();
                break;
            case R.id.id_usercenter_message_iv:
                // A signed-out user's tap on the message icon is silently ignored.
                if (!LoginUtil.isLoggedIn())
                    return;
                startActivityByClass(MessageActivity.class);
                break;
            case R.id.id_usercenter_share_iv:
                if (userData == null)
                    return;
                SharePopupHelper.showUserSharePopup(getContext(),
                        shareIcon,
                        userData.getShare(),
                        userData.getUid(), "personType", false);
                break;

            case R.id.id_usercenter_title_bg_iv:
                ShareApi.getInstance().trackClickCoverImage();
                // The upload callback is registered here, before the dialog opens, because the
                // upload that follows in onActivityResult depends on it.
                uploadBgImage();
                ChangeHeadPicDialog dialog = DialogFactory.createDialog(getContext(), (picDialog, which) -> onMoreDialogItem(picDialog, which));
                dialog.setUserData(userData);
                dialog.show();
                break;
            case R.id.id_usercenter_userpic_iv:
                if (userData != null) {
                    // The flag passed to openPersonHead is true only when the avatar belongs to
                    // the signed-in user.
                    if (userData.getUid().equals(MyApp.getCurrentUid())) {
                        AppNavigator.openPersonHead(getActivity(), userData.getHead_pic_big(), true);
                    } else {
                        AppNavigator.openPersonHead(getActivity(), userData.getHead_pic_big(), false);
                    }
                }
                break;
            case R.id.iv_talk:
                // Blocks double taps before the login check and the chat-permission request.
                if (CardTypeUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLoggedIn()) {
                    startActivityByClass(LoginActivity.class);

                    return;
                }
                // Role "5" of the signed-in user is blocked from starting a chat and sees a toast
                // instead.
                if ("5".equals(MyApp.userCenterData.getRole())) {
                    ToastHelper.showCenterToast(getActivity(), getString(R.string.company_conversation_unable));
                    return;
                }
                startConversation();

                break;
            case R.id.ll_attention_count:
                // On the own page (256) a signed-out user goes to login; on a 512 page the
                // followers list opens without a login check.
                if (pageMode == 256 && !LoginUtil.isLoggedIn()) {
                    startActivityByClass(LoginActivity.class);
                    return;
                }
                if (userData == null)
                    return;
                AppNavigator.openFollowersWithUid(getActivity(), userData.getUid(), false);
                break;
            case R.id.ll_fans_count:
                if (pageMode == 256 && !LoginUtil.isLoggedIn()) {
                    startActivityByClass(LoginActivity.class);
                    return;
                }
                if (userData == null)
                    return;
                AppNavigator.openFollowersWithUid(getActivity(), userData.getUid(), true);
                // Opening the fans list clears the red dot at once, without waiting for new
                // red-dot data.
                fansRedDot.setVisibility(View.GONE);
                break;
            case R.id.ll_edit:
                AppNavigator.openMyEditor(getActivity());
                break;
        }

    }

    private static void onDetailDismiss(Dialog dialog) {

    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the data
     * comes from the arguments instead.
     */
    public UserCenterFragment() {

    }


    public void onRefreshTab(int position) {

    }


    /**
     * Builds the arguments readArguments expects; centerData may be null, in which case nothing is
     * drawn until a reload brings data.
     */
    public static Bundle newArguments(boolean isFromHomeTab,
                                      @Nullable UserCenterData centerData,//可以为空
                                      String uid,
                                      boolean isChangeRole) {
        Bundle args = new Bundle();
        args.putBoolean("isfrom_homecentertab", isFromHomeTab);
        args.putString(UID_KEY, uid);
        args.putSerializable("centerdata", centerData);
        args.putBoolean("isChangeRole", isChangeRole);

        return args;
    }

    /**
     * onCreateView inflates its own layout rather than using this id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Order matters: screenWidth and the arguments must be ready before onCreateView, and the
     * RxBus subscriptions made here last until onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width in pixels of the default display, used only for the refresh header.
        screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        setStatusBar();
        readArguments();
        registerRxBus();
    }

    /**
     * Builds the tab list from the counts in data, installs a new navigator, and, when needSetTab
     * is true, a new set of child fragments and pager adapter.
     */
    private void setupIndicator(UserCenterData data, boolean needSetTab) {
        if (data == null) {
            return;
        }
        final ArrayList<IndicatorTabls> tabs = new ArrayList<>();


        tabs.add(new IndicatorTabls(getString(R.string.text_usercenter_zuopin, data.getFood_count()), 1, ""));
        tabs.add(new IndicatorTabls(getString(R.string.text_usercenter_inspiration, data.getMuse_count()), 2, ""));
        // The related tab is added only for a non-empty count other than "0": a count of "0" gives
        // two tabs (types 1 and 2), a count of "3" gives three (types 1, 2 and 8).
        if (!TextUtils.isEmpty(data.getUser_relation_count()) && !data.getUser_relation_count().equals("0")) {
            tabs.add(new IndicatorTabls(getString(R.string.text_usercenter_xiangguan, data.getUser_relation_count()), 8, ""));

        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the indicator width.
        commonNavigator.setAdjustMode(true);
        titleViews.clear();
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                return tabs != null ? tabs.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                FontFamilyPagerTitleView titleTextView = new FontFamilyPagerTitleView(context);

                titleTextView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
                titleTextView.setSelectedColor(ContextCompat.getColor(context, R.color.color_main));
                setTitleSpan(titleTextView, tabs.get(index).getName());
                titleTextView.setTextSize(15);
                // Tapping a title moves the pager and tells the navigator directly, so the
                // underline follows at once.
                titleTextView.setOnClickListener(v -> {
                    contentViewPager.setCurrentItem(index);
                    magicIndicator.getNavigator().onPageSelected(index);
                });
                titleViews.add(titleTextView);
                titleView.setInnerPagerTitleView(titleTextView);

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2d));
                indicator.setColors(ContextCompat.getColor(context, R.color.color_main));
                indicator.setYOffset(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 0d));
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable whose intrinsic width is 15 dp acts as the gap drawn between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(getContext(), 15d);
            }
        });
        // Reapplies the remembered tab so a rebuilt navigator does not jump back to the first tab.
        int initial = currentTab;
        magicIndicator.onPageSelected(initial);
        // Each child tab receives its type, targetUid and the home-tab flag, and this fragment as
        // its listener for getUserData and the count.
        if (needSetTab) {
            // 往列表中填充fragment
            fragments.clear();
            for (int i = 0; i < tabs.size(); i++) {
                UserCenterTabFragment tabFragment = UserCenterTabFragment.newInstance(tabs.get(i).getType(), targetUid, isFromHomeTab);
                tabFragment.setOnChangeListener(this);
                fragments.add(tabFragment);
            }

            pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager());
            contentViewPager.setAdapter(pagerAdapter);

            contentViewPager.addOnPageChangeListener(this);
            // The offscreen limit equals the page count, so every tab page is kept alive rather
            // than recreated on swipe.
            contentViewPager.setOffscreenPageLimit(fragments.size());
            pagerAdapter.setFragments(fragments);
            contentViewPager.setCurrentItem(currentTab);

        }

    }

    /**
     * Splits a tab name at its last space and gives the part from the space onward the bundled
     * number font: for "Works 12", index 5 splits it into "Works" and " 12".
     */
    private void setTitleSpan(FontFamilyPagerTitleView titleTextView, String tabName) {
        titleTextView.setText(tabName);
        int lastSpaceIndex = tabName.lastIndexOf(" ");
        if (lastSpaceIndex > 0) {
            // TypefaceSpan taking a Typeface exists from API 28 onward; older devices and names
            // with no space after index 0 keep the plain text set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                SpannableString spannableString = new SpannableString(tabName);
                TypefaceSpan numberSpan = new TypefaceSpan(Typeface.createFromAsset(getContext().getAssets(), "fonts/BrutalType-Medium.otf"));
                TypefaceSpan labelSpan = new TypefaceSpan(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                spannableString.setSpan(labelSpan, 0, lastSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(numberSpan, lastSpaceIndex, tabName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTextView.setText(spannableString);
            }

        }
    }

    public int getPageMode() {
        return pageMode;
    }

    /**
     * Integer events reload the profile without rebuilding the tabs, and a login event does the
     * same.
     */
    private void registerRxBus() {
        busSubscription = RxBus.getInstance().toObservable(Integer.class)
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer type) {
                        // Each of these codes triggers a reload; 5678 only refreshes the fans red
                        // dot.
                        if (type == 4443
                                || type == 6666
                                || type == 7777
                                || type == 9999
                                || type == 1234
                                || type == 2345
                        ) {

                            loadUserData(false);
                        }
                        if (type == 5678)
                            refreshFansRedDot();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });

        // A login event reloads only when event.isLogin is true.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class)
                .subscribe(new RxBusSubscriber<LoginEvent>() {
                    @Override
                    public void onEvent(LoginEvent event) {
                        if (event.isLogin) {
                            loadUserData(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void refreshFansRedDot() {
        if (MainActivity.userCenterRedDots == null)
            return;
        String redCount = MainActivity.userCenterRedDots.getFuns_red();
        // The fans dot shows only on a 256 page with a red count that is non-empty and not "0". A
        // null MainActivity.userCenterRedDots leaves the dot untouched.
        if (pageMode != 512
                && !TextUtils.isEmpty(redCount)
                && !"0".equals(redCount)) {
            fansRedDot.setVisibility(View.VISIBLE);
        } else {
            fansRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 256 needs all three: a non-empty uid in the data, a match with the signed-in user, and
     * isFromHomeTab. Viewing one's own profile from anywhere else gives 512.
     */
    private void updatePageMode(UserCenterData data) {
        if (!TextUtils.isEmpty(data.getUid()) && data.getUid().equals(MyApp.userInfo.getUid()) && isFromHomeTab) {
            pageMode = 256;
        } else {
            pageMode = 512;
        }
    }

    /**
     * Crops to a 16:9 ratio into crop.jpg in the cache directory, with the result returned to this
     * fragment as request 70.
     */
    private void startCrop(Uri uri) {

        com.yalantis.ucrop.UCrop.of(uri,
                Uri.fromFile(new File(getActivity().getCacheDir(), "crop.jpg")))
                .withAspectRatio(16, 9)
                .start(getContext(), this, 70);
    }

    /**
     * Unsubscribes from the bus and clears the singleton upload callback so neither keeps calling
     * into this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (busSubscription != null)
            busSubscription.unsubscribe();
        if (loginSubscription != null)
            loginSubscription.unsubscribe();
        OssServiceUtil.getInstance().setCallback(null);
        super.onDestroy();

    }


    /**
     * Child tab fragments read the current profile through this listener method; it returns null
     * until some data has been bound.
     */
    @Override
    public UserCenterData getUserData() {
        return userData;
    }

    /**
     * Holds a value set by a child tab through the listener; this class only stores it and returns
     * it from getCount.
     */
    private int count;

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Clears the shared picCompresses list first, so the request 1 result reads only the new pick,
     * then opens the single-photo picker with the camera offered.
     */
    private void pickIdentifyPhoto() {
        //准备照片选择器数据
        MyApp.getInstance().getPicCompresses().clear();
        // From API 23 storage permissions are granted at runtime, so the picker opens only after
        // they are granted and a denial shows a toast; older versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.Companion.requestPermissionsWithNotice(getActivity(),
                    new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(getContext(), PhotoPickActivity.class);
                            intent.putExtra("is_show_camera", true);
                            intent.putExtra("from", "identify");// 标识是谁发出的请求
                            intent.putExtra("type", "pic");
                            intent.putExtra("picCount", "1");
                            startActivityForResult(intent, 1);
                        }

                        @Override
                        public void onDenied() {
                            ToastHelper.showCenterToastWithDuration(getActivity(), getActivity().getString(R.string.permmission_write), Toast.LENGTH_SHORT);
                        }
                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else {
            Intent intent = new Intent(getContext(), PhotoPickActivity.class);
            intent.putExtra("is_show_camera", true);
            intent.putExtra("from", "identify");// 标识是谁发出的请求
            intent.putExtra("type", "pic");
            intent.putExtra("picCount", "1");
            startActivityForResult(intent, 1);
        }
    }


}
