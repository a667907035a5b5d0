/*
 * Shows one user's profile page and lets a logged-in viewer follow or unfollow that user. onCreate
 * reads the uid and any initial UserCenterData from the arguments and subscribes to integer RxBus
 * codes. onCreateView finds every view, wires the listeners, and binds the argument data; later
 * loads from the server go through the same bindUserData. The userCenterData field is the shared
 * state: bindUserData replaces it, toggleFollow changes its follow_status in place, and the click,
 * banner and follow-button code read it. A FollowUserEvent updates the follow status of matching
 * items in the brand list.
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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.event.FollowUserEvent;
import cn.com.brirovan.fucation.brand.BrandListAdapter;
import cn.com.brirovan.model.Banner;
import cn.com.brirovan.model.BrandItemData;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.Subscription;

import cn.com.brirovan.fragment.ResponseSubscriber;

/**
 * One onClick handles every view wired in bindListeners by switching on its id; ids with no case,
 * such as attentionText, fansText or memberLayout, only reach the click-tracking call.
 */
public class UserCenterFragment2 extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "UserCenterFragment";

    /**
     * Bundle keys that createArguments writes and readArguments reads, so both must use the same
     * strings.
     */
    public static final String KEY_UID = "uid";
    public static final String KEY_IS_FROM_HOME_CENTER_TAB = "isfrom_homecentertab";
    public static final String KEY_CENTER_DATA = "centerdata";
    public static final String KEY_IS_CHANGE_ROLE = "isChangeRole";

    /**
     * View fields are all assigned in onCreateView; the fields ending in 2 are second copies of
     * the icon, name, avatar and follow button, and they are always updated together with their
     * first copies.
     */
    ImageView vIconImage2;
    TextView usernameText2;
    ImageView attentionImage2;
    SmartRefreshLayout refreshLayout;
    RelativeLayout infoLayout;
    ImageView titleBgImage;
    ImageView topImage;
    ImageView shareImage;
    LinearLayout memberLayout;
    ImageView userPicImage;
    TextView companyNumText;
    TextView attentionText;
    TextView companyNumTitleText;
    TextView fansText;
    TextView sloganText;
    TextView fansCountText;
    TextView typeTagText;
    TextView usernameText;
    View memberDividerView;
    TextView descText;
    /**
     * Null until showBrands finds at least one brand group with items; onFollowUserEvent does
     * nothing while it is null.
     */
    private BrandListAdapter brandAdapter;
    TextView detailText;
    /**
     * Profile currently shown, first taken from the arguments and then replaced by each
     * bindUserData call.
     */
    private UserCenterData userCenterData;
    ImageView vIconImage;
    ImageView backImage;
    ImageView attentionImage;
    ImageView userPicImage2;
    /**
     * Holds the integer RxBus subscription made in onCreate so onDestroy can release it.
     */
    private Subscription subscription;
    BGABanner brandBanner;
    AppBarLayout appBarLayout;
    ImageView toolbarBgImage;
    View toolbarBgWrapper;
    View tabView;
    TextView titleNameText;
    TextView companyDetailText;
    TextView companyFollowText;
    RecyclerView brandRecyclerView;
    LinearLayout emptyLayout;

    /**
     * Only decides whether pull-to-refresh is turned on in onCreateView.
     */
    private boolean isFromHomeCenterTab = false;
    /**
     * An empty uid makes loadUserInfo return without sending a request.
     */
    private String uid = "";
    /**
     * Set when a follow request starts; from then on showInfoLayout will not make infoLayout
     * visible.
     */
    private boolean isFollowPending = false;
    /**
     * Bound to the main looper so the delayed showInfoLayout runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // ==================== 业务逻辑方法 ====================

    private void toggleFollow(View button) {
        // Disabled until onNext or onError turns it back on, so repeated taps cannot send
        // overlapping requests.
        button.setEnabled(false);
        // The status read before the request picks the endpoint: "1" or "2" calls
        // cancelFollowUser, and any other value, null included, calls followUser.
        final String followStatus = userCenterData.getFollow_status();
        HashMap<String, String> params = new HashMap<>();
        // Both ids go through ParamSigner.signParams before being sent, so the viewer must be
        // logged in for MyApp.userInfo to give a uid.
        params.put("uid", MyApp.userInfo.getUid());
        params.put("follow_user_id", userCenterData.getUid());

        // One subscriber serves both the follow and the unfollow request.
        ResponseSubscriber<Object> subscriber = new ResponseSubscriber<Object>(getContext()) {
            @Override
            public void onNext(Object reqClass) {
                button.setEnabled(true);
                // The new status is worked out from the value at response time: "1" or "2" becomes
                // "0", "3" becomes "2", and "0" or any other value becomes "1".
                String newStatus = "1";
                String current = userCenterData.getFollow_status();
                if ("1".equals(current) || "2".equals(current)) {
                    newStatus = "0";
                } else if ("3".equals(current)) {
                    newStatus = "2";
                }
                userCenterData.setFollow_status(newStatus);
                updateFollowButton();
                // The event carries the same changed object, so onFollowUserEvent and other
                // subscribers see the new status.
                EventBus.getDefault().post(new FollowUserEvent(userCenterData));
                // This fragment's own subscribeRxBus treats 9999 as a reload, so a successful
                // toggle also calls loadUserInfo(false) here, which refreshes the header without
                // rebuilding the brand list.
                RxBus.getInstance().post(9999);
            }

            @Override
            public void onError(Throwable e) {
                // Only the button is enabled again; follow_status is not changed, so the button
                // images stay as they were.
                super.onError(e);
                if (button != null) {
                    button.setEnabled(true);
                }
            }
        };

        if ("1".equals(followStatus) || "2".equals(followStatus)) {
            MyApp.mainApiClient.getApi().cancelFollowUser(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber);
        } else {
            // Hides the prompt and blocks the delayed showInfoLayout before the response comes
            // back, so the prompt stays hidden even if the follow request then fails.
            infoLayout.setVisibility(View.GONE);
            isFollowPending = true;
            MyApp.mainApiClient.getApi().followUser(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(subscriber);
        }
    }

    // ==================== 数据转换方法 ====================

    private String buildLocation(UserCenterData data) {
        // Joins country and city with a middle dot: country "A" and city "B" give "A·B", only city
        // "B" gives "B", and neither gives "".
        StringBuilder location = new StringBuilder();
        if (!TextUtils.isEmpty(data.getCountry_name())) {
            location.append(data.getCountry_name());
        }
        if (!TextUtils.isEmpty(data.getCity_name())) {
            if (location.length() > 0) {
                location.append("·");
            }
            location.append(data.getCity_name());
        }
        return location.length() > 0 ? location.toString() : "";
    }

    private String getTypeOrDefault(String type) {
        // Turns a null or empty value into the same fixed label that bindUserData puts in
        // typeTagText; bindUserData uses it for the nickname.
        return TextUtils.isEmpty(type) ? "酒店" : type;
    }

    private String nullToEmpty(String value) {
        // Turns null into "" so setText always gets a string.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    // ==================== 数据加载方法 ====================

    private void loadUserInfo(final boolean isRefresh) {
        // With no uid there is nothing to fetch; the refresh indicator is not finished on this
        // path.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The previously cached uid is sent as old_uid, defaulting to "" when nothing is cached.
        String cachedUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "");
        Map<String, String> params = new HashMap<>();
        params.put(KEY_UID, uid);
        params.put("old_uid", cachedUid);

        ResponseSubscriber<UserCenterData> subscriber = new ResponseSubscriber<UserCenterData>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterData data) {
                // refreshLayout is only assigned in onCreateView, hence the null check.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                Log.i(TAG, "getUserInfo onNext " + data.toString());
                // Only when the loaded profile is the logged-in user's own profile are the global
                // cache, MyApp.userCenterData and MyApp.userInfo overwritten; viewing someone
                // else's page leaves them as they are.
                if (!TextUtils.isEmpty(data.getUid()) && data.getUid().equals(MyApp.userCenterData.getUid())) {
                    CacheHelper.saveUserCenterData(data);
                    MyApp.userCenterData = data;
                    UserDataConverter.copyUserCenterInfo(data, MyApp.userInfo);

                    // The watermark position is cached only when the server sends one; otherwise
                    // the earlier cached value stays.
                    if (data.getWatermark_location() != null) {
                        CacheHelper.putInt(UserCenterFragment2.this.getContext(), "water_mark_location", data.getWatermark_location());
                    }
                }
                // isRefresh decides whether the brand list is rebuilt: true for pull-to-refresh or
                // codes 6666/7777, false for the other reload codes.
                bindUserData(data, isRefresh);

                // Posted as a UserCenterData object; this fragment listens only for Integer
                // events, so it does not react to its own post.
                RxBus.getInstance().post(data);
                // Compares the fragment's uid argument, not the loaded data, with the logged-in
                // uid before posting 6678.
                if (!TextUtils.isEmpty(uid) && uid.equals(MyApp.userInfo.getUid())) {
                    RxBus.getInstance().post(6678);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the refresh as failed; the views keep the data they already show.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                }
            }
        };

        MyApp.mainApiClient.getApi().getUserCenterInfo(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    // ==================== UI 绑定方法 ====================

    private void readArguments() {
        // Without arguments the fields keep their defaults: empty uid, not from the home tab, and
        // no initial data.
        if (getArguments() != null) {
            uid = getArguments().getString(KEY_UID, "");
            isFromHomeCenterTab = getArguments().getBoolean(KEY_IS_FROM_HOME_CENTER_TAB, false);
            // createArguments always writes this key, even for null data, so getSerializable can
            // still return null here; bindUserData ignores null.
            if (getArguments().containsKey(KEY_CENTER_DATA)) {
                userCenterData = (UserCenterData) getArguments().getSerializable(KEY_CENTER_DATA);
            } else {
                userCenterData = null;
            }
        }
    }

    private void setupData() {
        // Passes true so the brand list is built from the argument data on first display.
        bindUserData(userCenterData, true);
        // getUid() is dereferenced, so argument data must carry a uid; the prompt is only
        // considered on other users' profiles.
        if (userCenterData != null && !userCenterData.getUid().equals(MyApp.userInfo.getUid())) {
            // The follow prompt is scheduled only when the viewer does not follow ("0"), the
            // invite data has no brand id, and isauth is "1".
            if ("0".equals(userCenterData.getFollow_status())
                    && (userCenterData.getInvite_data() == null
                    || TextUtils.isEmpty(userCenterData.getInvite_data().getBrand_id()))
                    && "1".equals(userCenterData.getIsauth())) {
                // After 15000 ms showInfoLayout runs unless a follow has started by then or
                // onDestroy has removed the callback.
                handler.postDelayed(this::showInfoLayout, 15000);
            }
        }
    }

    private void bindListeners() {
        // detailText's listener set here is replaced or cleared by updateDetailEllipsis once the
        // text has been laid out.
        detailText.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        attentionText.setOnClickListener(this);
        fansText.setOnClickListener(this);
        companyDetailText.setOnClickListener(this);
        companyFollowText.setOnClickListener(this);
        titleBgImage.setOnClickListener(this);
        fansCountText.setOnClickListener(this);
        userPicImage.setOnClickListener(this);
        userPicImage2.setOnClickListener(this);
        backImage.setOnClickListener(this);
        attentionImage.setOnClickListener(this);
        attentionImage2.setOnClickListener(this);

        // Banner clicks go to onBannerClick, which hands the banner's route fields to
        // AppNavigator.
        brandBanner.setDelegate((BGABanner.Delegate<ImageView, Banner>) this::onBannerClick);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int i) {
            }

            // Above 0.5 the toolbar background and title fade in with alpha equal to the fraction
            // and the icons switch to dark versions; at 0.5 or less they are fully transparent,
            // with a white title and light icons. For example, 0.7 gives alpha 0.7 and black
            // icons.
            @Override
            public void onScrollFraction(AppBarLayout appBarLayout, State State, float fraction) {
                super.onScrollFraction(appBarLayout, State, fraction);
                if (toolbarBgWrapper != null && titleNameText != null) {
                    if (fraction > 0.5) {
                        toolbarBgWrapper.setAlpha(fraction);
                        titleNameText.setAlpha(fraction);
                        titleNameText.setTextColor(getResources().getColor(R.color.color_333333));
                        shareImage.setImageResource(R.mipmap.icon_share_black);
                        backImage.setImageResource(R.mipmap.back_black);
                    } else {
                        toolbarBgWrapper.setAlpha(0.0f);
                        titleNameText.setAlpha(0.0f);
                        titleNameText.setTextColor(getResources().getColor(R.color.white));
                        shareImage.setImageResource(R.mipmap.icon_share);
                        backImage.setImageResource(R.mipmap.back_white);
                    }
                    // The tab background is white only above 0.8 and a translucent color
                    // otherwise, so it changes after the toolbar does.
                    if (fraction > 0.8) {
                        tabView.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        tabView.setBackgroundColor(getResources().getColor(R.color.color_66000000));
                    }
                }
            }
        });

        // memberLayout has no case in onClick and is hidden in onCreateView, so a click only
        // reaches the tracking call.
        memberLayout.setOnClickListener(this);
    }

    // ==================== 品牌展示、交互方法 ====================

    private void showBrands(UserCenterData userCenterData, boolean isRefresh) {
        if (userCenterData == null) {
            return;
        }
        // Reloads that are not refreshes keep the current adapter and its list untouched.
        if (!isRefresh) {
            return;
        }
        if (userCenterData.getList() == null) {
            return;
        }

        List<BrandList> validBrandList = new ArrayList<>();
        boolean hasBrand = false;
        // Only groups with at least one item are kept, so hasBrand is true exactly when
        // validBrandList is non-empty.
        for (BrandList brandItem : userCenterData.getList()) {
            if (brandItem.getData() != null && brandItem.getData().size() > 0) {
                hasBrand = true;
                validBrandList.add(brandItem);
            }
        }

        if (hasBrand) {
            // A new adapter replaces the previous one on each refresh; onFollowUserEvent always
            // works on the current one.
            brandAdapter = new BrandListAdapter(getActivity(),
                    userCenterData.getUid(),
                    userCenterData.getMember_role(),
                    validBrandList);
            brandRecyclerView.setAdapter(brandAdapter);

            emptyLayout.setVisibility(View.GONE);
            brandRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // No group had items, so the empty-state layout is shown in place of the list.
            brandRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showInfoLayout() {
        // Runs from a delayed callback, so the view may be gone; isFollowPending keeps the prompt
        // hidden once a follow has started.
        if (infoLayout != null && !isFollowPending) {
            infoLayout.setVisibility(View.VISIBLE);
            infoLayout.setOnClickListener(null);
        }
    }

    private void onBannerClick(BGABanner banner, ImageView imageView, Banner model, int position) {
        AppNavigator.handleRoute(model.getDes(), model.getSkuid(), model.getLink(), getActivity());
    }

    @SensorsDataInstrumented
    private void onScrollTopClick(View view) {
        // Expands the app bar and jumps the list to its first item before recording the click.
        appBarLayout.setExpanded(true);
        brandRecyclerView.scrollToPosition(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private static void loadBannerImage(BGABanner banner, ImageView imageView, Banner model, int position) {
        // Static, so the adapter method reference does not hold the fragment.
        MyApp.appHelper.loadUrl(imageView, model.getPic_url());
    }

    private void updateFollowButton() {
        if (userCenterData == null) {
            return;
        }
        // Only "1", "2" and "0" have images; any other value, "3" or null included, leaves both
        // buttons as they were.
        String status = userCenterData.getFollow_status();
        if ("1".equals(status)) {
            attentionImage.setBackgroundResource(R.mipmap.user_following);
            attentionImage2.setBackgroundResource(R.mipmap.user_following);
        } else if ("2".equals(status)) {
            attentionImage.setBackgroundResource(R.mipmap.user_followed_eachother);
            attentionImage2.setBackgroundResource(R.mipmap.user_followed_eachother);
        } else if ("0".equals(status)) {
            attentionImage.setBackgroundResource(R.mipmap.icon_addfollow);
            attentionImage2.setBackgroundResource(R.mipmap.icon_addfollow);
        }
    }

    private void updateDetailEllipsis() {
        if (detailText == null) {
            return;
        }
        // The layout is null until the TextView has been measured, which is why bindUserData posts
        // this call.
        Layout layout = detailText.getLayout();
        if (layout == null) {
            return;
        }
        // An ellipsis on the last line means the intro is cut off, so the detail link is shown and
        // tapping the text opens the dialog; if it fits, the count is 0, the listener is removed
        // and the link is hidden.
        if (layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            detailText.setOnClickListener(this);
            companyDetailText.setVisibility(View.VISIBLE);
        } else {
            detailText.setOnClickListener(null);
            companyDetailText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bundle that readArguments later reads; data may be null and is still stored under
     * its key.
     */
    public static Bundle createArguments(boolean isFromHomeCenterTab, @Nullable UserCenterData data, String uid, boolean isChangeRole) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_FROM_HOME_CENTER_TAB, isFromHomeCenterTab);
        args.putString(KEY_UID, uid);
        args.putSerializable(KEY_CENTER_DATA, data);
        args.putBoolean(KEY_IS_CHANGE_ROLE, isChangeRole);
        return args;
    }

    private void setupBanner() {
        // Reads the field, which bindUserData has set just before calling this.
        ArrayList<Banner> bannerList = userCenterData.getBanner();
        if (bannerList != null && bannerList.size() > 0) {
            brandBanner.setVisibility(View.VISIBLE);
            brandBanner.setAdapter((BGABanner.Adapter<ImageView, Banner>) UserCenterFragment2::loadBannerImage);
            // With one banner autoplay is off; with two or more they cycle every 5000 ms.
            if (bannerList.size() == 1) {
                brandBanner.setAutoPlayAble(false);
            } else {
                brandBanner.setAutoPlayAble(true);
            }
            brandBanner.setAutoPlayInterval(5000);
            brandBanner.setData(bannerList, null);
        } else {
            brandBanner.setVisibility(View.GONE);
        }
    }

    private void subscribeRxBus() {
        // Subscribed in onCreate, before the views exist, and released in onDestroy.
        subscription = RxBus.getInstance().toObservable(Integer.class)
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void onEvent(Integer integer) {
                        // 4444 starts the refresh animation; onRefresh then calls
                        // loadUserInfo(true) only when the refresh listener was set, which happens
                        // for the home tab.
                        if (integer.intValue() == 4444) {
                            refreshLayout.autoRefresh();
                        }
                        if (integer.intValue() == 4443
                                || integer.intValue() == 9999
                                || integer.intValue() == 1234
                                || integer.intValue() == 2345) {
                            // These codes reload the profile but keep the existing brand list.
                            loadUserInfo(false);
                        }

                        if (integer.intValue() == 6666
                                || integer.intValue() == 7777) {
                            // These codes reload the profile and rebuild the brand list.
                            loadUserInfo(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void bindUserData(UserCenterData data, boolean isRefresh) {
        // A null result leaves the current data and views unchanged.
        if (data == null) {
            return;
        }
        // Stored first because updateFollowButton and setupBanner read the field, not the
        // parameter.
        userCenterData = data;

        MyApp.appHelper.loadUrlRounded(toolbarBgImage, data.getBgpic(), 0);
        updateFollowButton();
        showBrands(data, isRefresh);

        // The title shows the raw nickname, while both name views fall back to the fixed label
        // when it is empty.
        titleNameText.setText(data.getNick_name());
        usernameText.setText(getTypeOrDefault(data.getNick_name()));
        usernameText2.setText(getTypeOrDefault(data.getNick_name()));

        MyApp.appHelper.loadUrlAvatar(userPicImage, data.getHead_pic());
        MyApp.appHelper.loadUrlAvatar(userPicImage2, data.getHead_pic());
        MyApp.appHelper.loadUrl(titleBgImage, data.getBgpic());

        // Counts are shortened by abbreviateCount and styled by applyBrutalFont; the fans and
        // member labels use pluralizeIfNeeded based on the same counts.
        attentionText.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(data.getFollow_count())));

        fansCountText.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(data.getFuns_count())));
        fansText.setText(TextSpanUtils.pluralizeIfNeeded(data.getFuns_count(), getString(R.string.text_usercenter_fans)));

        companyNumText.setText(TextSpanUtils.applyBrutalFont(getContext(), TextSpanUtils.abbreviateCount(data.getMember_count())));
        companyNumTitleText.setText(TextSpanUtils.pluralizeIfNeeded(data.getMember_count(), getString(R.string.tv_member)));

        sloganText.setText(data.getFollow_modal_tip());

        descText.setText(buildLocation(data));
        detailText.setText(nullToEmpty(data.getIntroduction()));
        // The type tag always shows the fixed label, whatever the data holds.
        typeTagText.setText("酒店");
        typeTagText.setVisibility(View.VISIBLE);

        // Posted so the ellipsis check runs after detailText has laid out the new text.
        detailText.post(this::updateDetailEllipsis);

        // Both copies of the verified icon are shown only when an auth icon URL is present.
        if (!TextUtils.isEmpty(data.getAuth_icon())) {
            vIconImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIconImage, data.getAuth_icon());
            vIconImage2.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(vIconImage2, data.getAuth_icon());
        } else {
            vIconImage.setVisibility(View.GONE);
            vIconImage2.setVisibility(View.GONE);
        }
        setupBanner();
    }

    public void openActivity(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The detail text and the company detail link share one case that opens the same dialog.
        switch (v.getId()) {
            case R.id.id_usercenter_back_iv: // 返回
                closeActivity();
                break;
            case R.id.id_usercenter_detail_tv: // 简介
            case R.id.tv_company_xq:
                if (userCenterData != null) {
                    BrandDetailDialog genealogDialog = new BrandDetailDialog(getActivity());
                    genealogDialog.setUserInfo(userCenterData);
                    genealogDialog.show();
                }
                break;
            case R.id.id_usercenter_share_iv:
                if (userCenterData != null) {
                    SharePopupHelper.showUserSharePopup(getActivity(), shareImage, userCenterData.getShare(), userCenterData.getUid(), "personType", false);
                }
                break;
            case R.id.id_usercenter_userpic_iv:
                if (userCenterData != null) {
                    AppNavigator.openPersonHead(getActivity(), userCenterData.getHead_pic_big(), false);
                }
                break;
            case R.id.iv_usercenter_attention: // 关注
                // Follow needs a logged-in viewer; otherwise requireLoginFragment is called
                // instead.
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(attentionImage);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
            case R.id.iv_usercenter_attention_2: // 关注
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(attentionImage2);
                } else {
                    LoginUtil.requireLoginFragment(this);
                }
                break;
        }
        // Runs for every click, including ids with no case above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // ==================== Fragment 生命周期 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, because onCreateView uses
        // isFromHomeCenterTab and setupData uses userCenterData.
        setStatusBar();
        readArguments();
        subscribeRxBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_big_hotel, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        titleBgImage = view.findViewById(R.id.id_usercenter_title_bg_iv);
        shareImage = view.findViewById(R.id.id_usercenter_share_iv);
        userPicImage = view.findViewById(R.id.id_usercenter_userpic_iv);
        attentionText = view.findViewById(R.id.id_usercenter_attention_tv);
        fansText = view.findViewById(R.id.id_usercenter_fans_tv);
        fansCountText = view.findViewById(R.id.id_usercenter_fans_count_tv);
        usernameText = view.findViewById(R.id.id_usercenter_username_tv);
        descText = view.findViewById(R.id.id_usercenter_desc_tv);
        detailText = view.findViewById(R.id.id_usercenter_detail_tv);
        vIconImage = view.findViewById(R.id.id_usercenter_v_icon_iv);
        backImage = view.findViewById(R.id.id_usercenter_back_iv);
        attentionImage = view.findViewById(R.id.iv_usercenter_attention);
        brandBanner = view.findViewById(R.id.id_usercenter_brand_vp);
        appBarLayout = view.findViewById(R.id.id_usercenter_appbar);
        toolbarBgImage = view.findViewById(R.id.id_usercenter_toolbar_bg_view);
        toolbarBgWrapper = view.findViewById(R.id.id_usercenter_toolbar_bg_warrper_fl);
        tabView = view.findViewById(R.id.id_usercentertab_view);
        titleNameText = view.findViewById(R.id.id_usercenter_title_name_tv);
        companyDetailText = view.findViewById(R.id.tv_company_xq);
        companyFollowText = view.findViewById(R.id.tv_company_gz);
        brandRecyclerView = view.findViewById(R.id.brand_rv);
        emptyLayout = view.findViewById(R.id.layout_no);
        userPicImage2 = view.findViewById(R.id.id_usercenter_userpic_iv2);
        vIconImage2 = view.findViewById(R.id.id_usercenter_v_icon);
        usernameText2 = view.findViewById(R.id.id_usercenter_username_tv2);
        attentionImage2 = view.findViewById(R.id.iv_usercenter_attention_2);
        infoLayout = view.findViewById(R.id.layout_info);
        topImage = view.findViewById(R.id.im_top);
        memberLayout = view.findViewById(R.id.ly_member);
        companyNumText = view.findViewById(R.id.tv_company_num);
        companyNumTitleText = view.findViewById(R.id.tv_company_num_title);
        sloganText = view.findViewById(R.id.tv_slogan);
        typeTagText = view.findViewById(R.id.tv_type_tag);
        memberDividerView = view.findViewById(R.id.view_member_divider);

        // The member row and its divider start hidden; nothing here shows them again.
        memberLayout.setVisibility(View.GONE);
        memberDividerView.setVisibility(View.GONE);

        // Taken once; the list scroll check compares against twice this value, so a value of 800
        // shows the top button after a scroll offset of more than 1600.
        final int screenHeightDp = ScreenDisplayUtils.getScreenHeightDp(getActivity());
        if (isFromHomeCenterTab) {
            // Pull-to-refresh is only turned on for the home tab, where a pull calls
            // loadUserInfo(true).
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    loadUserInfo(true);
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);
        }

        // Load-more is always off, whichever branch ran above.
        refreshLayout.setEnableLoadMore(false);

        // The listeners are bound before setupData so the views are wired when the first data is
        // drawn.
        bindListeners();
        setupData();

        brandRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.computeVerticalScrollOffset() > (screenHeightDp * 2)) {
                    // Visibility is checked first so it is only changed when crossing the
                    // threshold, not on every scroll step.
                    if (topImage.getVisibility() == View.GONE) {
                        topImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (topImage.getVisibility() == View.VISIBLE) {
                        topImage.setVisibility(View.GONE);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        topImage.setOnClickListener(this::onScrollTopClick);

        return view;
    }

    @Override
    public void onDestroy() {
        // Stops the RxBus subscription so no reload runs after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Objects.equals tolerates a null uid on either side.
        if (userCenterData != null && !Objects.equals(userCenterData.getUid(), MyApp.userInfo.getUid())) {
            String followStatus = userCenterData.getFollow_status();
            if ("0".equals(followStatus)) {
                // Removes all pending handler callbacks, including the delayed prompt, only while
                // the status is still "0".
                handler.removeCallbacksAndMessages(null);
            }
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserEvent(FollowUserEvent event) {
        // Ignored until showBrands has created an adapter.
        if (event == null || event.user == null || brandAdapter == null) {
            return;
        }
        String eventUid = event.user.getUid();
        String eventStatus = event.user.getFollow_status();
        boolean changed = false;
        if (brandAdapter.getBrandList() != null) {
            for (BrandList brandList : brandAdapter.getBrandList()) {
                if (brandList == null || brandList.getData() == null) {
                    continue;
                }
                String brandType = brandList.getBrand_type();
                // Only groups typed "brand_restaurant" are searched; items with the same uid in
                // other groups keep their old status.
                if ("brand_restaurant".equals(brandType)) {
                    for (BrandItemData brandItem : brandList.getData()) {
                        // eventUid is the receiver of equals, so the event's user must carry a
                        // uid.
                        if (brandItem != null && eventUid.equals(brandItem.getUid())) {
                            brandItem.setFollow_status(eventStatus);
                            changed = true;
                        }
                    }
                }
            }
        }
        // The adapter is notified only when an item changed, which avoids a full rebind on
        // unrelated follows.
        if (changed) {
            brandAdapter.notifyDataSetChanged();
        }
    }

}
