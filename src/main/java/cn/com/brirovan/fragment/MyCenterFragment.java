/*
 * Drives the personal-center screen. onCreateView binds the header, counters and menu rows, and
 * registers a connectivity receiver and an event-bus subscription, both released in onDestroyView.
 * Each onResume paints the header from the cached MyApp.userInfo through refreshUserInfo, then
 * fetches red-point counts. Only after that response does it call loadMyCenterData, whose result
 * updates the views, the shared MainActivity.redPointBean badges and the cached user info that the
 * next refresh reads. Signed-out users get a reset layout with a login prompt. Daily sign-in runs
 * through trySignIn and showSignPopup, triggered by loaded data, by taps or by getNetType when the
 * network returns.
 */
package cn.com.brirovan.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.IdentityActivity;
import cn.com.brirovan.activity.IdentitySuccessActivity;
import cn.com.brirovan.activity.IntegralCenterActivity;
import cn.com.brirovan.activity.LoginActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.activity.MessageActivity;
import cn.com.brirovan.activity.MyCollectionActivity;
import cn.com.brirovan.activity.MyFollowActivity;
import cn.com.brirovan.activity.MyProductActivity;
import cn.com.brirovan.activity.MyZanActivity;
import cn.com.brirovan.activity.NewMyDynamicsActivity;
import cn.com.brirovan.activity.SetingActivity;
import cn.com.brirovan.activity.SignInCenterActivity;
import cn.com.brirovan.activity.WalletSelfActivity;
import cn.com.brirovan.adapter.ClubIconAdapter;
import cn.com.brirovan.adapter.FicAdapter;
import cn.com.brirovan.adapter.MyCenterFicAdapter;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.IntegralPopBean;
import cn.com.brirovan.bean.MyCenterBean;
import cn.com.brirovan.bean.RedPointBean;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.callback.NetTypeCallback;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.event.UserInfoEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.receiver.NetWorkChangeReceiver;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.DataCache;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.DraftStore;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LoginManager;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.SignTextUtil;
import cn.com.brirovan.util.UserInfoFormatter;
import cn.com.brirovan.util.WalletCheckUtil;
import cn.com.brirovan.util.ZanHelper;

import com.alibaba.fastjson.JSON;
import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的页面
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface.
 * Use the {@link MyCenterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyCenterFragment extends Fragment implements View.OnClickListener, NetTypeCallback, ScreenAutoTracker {

    /**
     * Bundle keys used by newInstance to store the two arguments and by onCreate to read them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView workCount;
    private TextView collectionCount;
    private TextView zanCount;
    private TextView messageCount;
    private TextView focusCount;
    private TextView workYearText;
    private TextView hintText;
    private RelativeLayout ficLayout;
    private ImageView ficImage;
    private TextView ficText;
    private ImageView ficRedPoint;
    private TextView ficCount;
    private RelativeLayout inviteLayout;
    private ImageView inviteImage;
    private TextView titleText;
    private ImageView inviteRedPoint;
    private TextView inviteCount;
    private OnFragmentInteractionListener listener;
    private ImageView headerImage;
    private TextView headerName;
    private TextView subtitleText;
    private CircleImageView headerIcon;
    private TextView dynamicCount;
    /**
     * Request map rebuilt on every onResume with a "uid" entry: the real uid when logged in, "0"
     * otherwise. loadMyCenterData replaces it with its signed form before sending.
     */
    private HashMap<String, String> requestParams;
    RecyclerView ficRecycler;
    /**
     * Event-bus subscription created in subscribeUserEvent on each onCreateView. It must be
     * unsubscribed when the view goes away, or events would keep reaching views of a destroyed
     * layout.
     */
    private Subscription subscription;
    private RelativeLayout idCardLayout;
    private BubbleDialog bubbleDialog;
    private ImageView cardTipImage;

    /*- 俱乐部 ---------------------------------------------*/
    // 俱乐部 头像
    private CircleImageView clubHeadImage;
    // 显示黄色 v
    private CircleImageView clubVipImage;
    // 显示昵称
    private TextView clubNameText;
    // 显示职位
    private TextView clubLabel1;
    // 是否有工作年限
    private TextView clubLabel2;
    // 显示分割符
    private View clubHeadView;
    // 显示个人信息
    private TextView clubInfoText;
    // 家人
    private RecyclerView clubMarkRecycler;
    // 显示俱乐部icon
    private RecyclerView clubIconRecycler;
    // 呆过的天数
    private TextView clubDayCountText;

    private RelativeLayout clubTitleLayout;
    private RelativeLayout ordinaryTitleLayout;
    private RelativeLayout headerLayout;
    private FrameLayout headerClubLayout;
    private ImageView starClubRedPoint;

    private RelativeLayout completeLayout;
    private TextView completionText;
    private ProgressBar completionProgress;
    private ImageView noRegisterImage;

    /**
     * Last successful my-center response. onClick reads its invite and star-club URLs, and
     * getNetType reads its sign state, so it stays null until the first load succeeds.
     */
    private MyCenterBean centerData;
    /**
     * Mirrors the settings red dot set through setSettingRedVisible. It is forwarded as the
     * "update" extra when the settings screen is opened.
     */
    private boolean hasUpdate = false;
    /**
     * Avatar URL captured from MyApp.userInfo at onResume. The header image is loaded from this
     * snapshot even after loadMyCenterData overwrites the cached headpic.
     */
    private String headpicUrl;
    private TokenBean token;
    /**
     * Local drafts parsed in the red-point callback. The work-row click flags every entry as seen
     * and writes the list back to DraftStore.
     */
    private ArrayList<FoodView> foodList;
    /**
     * Time of the last network-error toast, used to allow at most one such toast per 5 seconds. It
     * starts at view creation, so the first toast can appear no earlier than 5 s after that.
     */
    private long lastToastTime;
    private TextView headerInfoText;
    private TextView authStatusText;
    private ImageView walletRedPoint;
    private TextView walletCount;
    /**
     * Login state recomputed by isLoggedIn() on each onResume. Click handlers branch on this value
     * instead of re-reading the uid.
     */
    private Boolean isLoggedIn = false;
    private RelativeLayout walletLayout;
    private RelativeLayout integralNoticeLayout;
    private TextView integralNoticeText;

    private ImageView tipImage;
    private ImageView trialRedPoint;
    private TextView tipText;
    private TextView trialCount;

    private NetWorkChangeReceiver networkReceiver;
    private IntentFilter networkFilter;
    /**
     * Expiring cache holding the "is_sign" state until the next midnight. refreshUserInfo, onClick
     * and getNetType read it to decide whether to attempt sign-in.
     */
    private DataCache dataCache;
    /**
     * True until loadMyCenterData has sent its first request. isLoggedIn returns the same result
     * for either value.
     */
    private boolean isFirstLoad = true;
    /**
     * Sign-in result popup, created lazily on the first successful non-automatic sign-in and
     * reused after that.
     */
    private PopupWindow integralPopup;
    /**
     * Set when the red-point data reports new wallet items. The next wallet tap consumes it and
     * opens the wallet notice instead of the wallet screen.
     */
    private boolean hasNewWallet = false;

    RelativeLayout workLayout;

    RelativeLayout followLayout;
    TextView followCount;
    RelativeLayout followerLayout;
    TextView followerCount;
    TextView integralCount;
    TextView integralDayText;
    TextView signInText;
    TextView integralCenterText;
    private TextView workLabel;
    private TextView followLabel;
    private TextView followerLabel;
    View integralNewView;

    private String mParam1;
    private String mParam2;
    private RelativeLayout collectionLayout;
    private RelativeLayout messageLayout;
    private RelativeLayout trialLayout;
    private RelativeLayout settingLayout;
    private RelativeLayout authLayout;
    private ImageView settingRedPoint;
    private RelativeLayout dynamicLayout;
    private RelativeLayout integralLayout;
    private RelativeLayout clubLayout;
    private ImageView messageRedPoint;
    private ImageView followerRedPoint;
    private ImageView workRedPoint;

    public MyCenterFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle rather than in fields, so they survive the
     * framework re-creating the fragment through the empty constructor.
     */
    public static MyCenterFragment newInstance(String param1, String param2) {
        MyCenterFragment fragment = new MyCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments back into fields. Without arguments both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The event subscription is created with each view and released in onDestroyView. Events
        // update the club header from the given user info.
        subscribeUserEvent();
        // The cache is bound to the hosting activity, and every is_sign read in this class goes
        // through it.
        dataCache = DataCache.get(getActivity());
        // Collects four connectivity and Wi-Fi broadcast actions, so the receiver reports network
        // type changes through getNetType.
        networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        networkFilter.addAction("android.net.wifi.STATE_CHANGE");
        networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkReceiver = new NetWorkChangeReceiver(MyCenterFragment.this);
        // Registered on the activity and paired with unregisterReceiver in onDestroyView. Each
        // onCreateView registers a new receiver instance.
        getActivity().registerReceiver(networkReceiver, networkFilter);
        // Inflated without attaching to the container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_mycenter, container, false);
        completeLayout = view.findViewById(R.id.myCenter_rl_to_complete);
        completionText = view.findViewById(R.id.myCenter_tv_info_percentage);
        completionProgress = view.findViewById(R.id.myCenter_progress_info_percentage);
        // The profile-completion row routes to the completion page through the shared onClick
        // switch, like every view given this listener.
        completeLayout.setOnClickListener(this);
        headerLayout = view.findViewById(R.id.include_header_ll);
        noRegisterImage = view.findViewById(R.id.header_img_no_register);
        clubTitleLayout = view.findViewById(R.id.mycenter_center_club_title);
        ordinaryTitleLayout = view.findViewById(R.id.mycenter_center_ordinary_title);
        headerImage = view.findViewById(R.id.cimg_header);
        headerName = view.findViewById(R.id.tv_header_name);
        headerInfoText = view.findViewById(R.id.tv_header_info);
        ficRecycler = view.findViewById(R.id.recycler_fic);
        workYearText = view.findViewById(R.id.mycente_time_chef);
        clubHeadImage = view.findViewById(R.id.club_head_img);
        clubVipImage = view.findViewById(R.id.club_head_vip);
        clubNameText = view.findViewById(R.id.club_head_name);
        clubLabel1 = view.findViewById(R.id.club_head_lab1);
        clubLabel2 = view.findViewById(R.id.club_head_lab2);
        clubHeadView = view.findViewById(R.id.club_head_view);
        clubInfoText = view.findViewById(R.id.club_head_info);
        clubMarkRecycler = view.findViewById(R.id.club_head_mark);
        clubIconRecycler = view.findViewById(R.id.club_head_rv_icons);
        clubDayCountText = view.findViewById(R.id.fl_img_day_count);
        collectionLayout = view.findViewById(R.id.mycenter_cang);
        inviteImage = view.findViewById(R.id.mycenter_invite_img);
        messageLayout = view.findViewById(R.id.mycenter_xiao);
        walletLayout = view.findViewById(R.id.mycenter_wallet);
        settingLayout = view.findViewById(R.id.mycenter_set);
        idCardLayout = view.findViewById(R.id.mycenter_myIdCard);
        dynamicLayout = view.findViewById(R.id.mycenter_dynamic);
        dynamicCount = view.findViewById(R.id.mycenter_dynamic_num);
        trialLayout = view.findViewById(R.id.mycenter_trial);
        authLayout = view.findViewById(R.id.mycenter_auth);
        authStatusText = view.findViewById(R.id.mycenter_auth_status);
        inviteLayout = view.findViewById(R.id.mycenter_invite);


        // Both header variants share one onClick case: the club title and the ordinary title open
        // the user's home page or the login screen.
        clubTitleLayout.setOnClickListener(this);
        ordinaryTitleLayout.setOnClickListener(this);
        authLayout.setOnClickListener(this);//实名认证
        collectionLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        dynamicLayout.setOnClickListener(this);
        trialLayout.setOnClickListener(this);

        inviteLayout.setOnClickListener(this);
        idCardLayout.setOnClickListener(this);
        followerRedPoint = view.findViewById(R.id.mycenter_follower_red);//粉丝红点
        workRedPoint = view.findViewById(R.id.mycenter_work_red);//作品夹红点
        messageRedPoint = view.findViewById(R.id.mycenter_xiao_red);//消息
        trialRedPoint = view.findViewById(R.id.mycenter_trial_red);//试用调研
        inviteRedPoint = view.findViewById(R.id.mycenter_invite_red);//邀好友
        settingRedPoint = view.findViewById(R.id.mycenter_setting_red);
        walletRedPoint = view.findViewById(R.id.mycenter_wallet_red);
        //初始化红点数字
        messageRedPoint.setVisibility(View.GONE);
        // Every red dot starts hidden. Only red-point data from loadMyCenterData shows them again,
        // so a failed request leaves them hidden.
        followerRedPoint.setVisibility(View.GONE);
        workRedPoint.setVisibility(View.GONE);
        walletRedPoint.setVisibility(View.GONE);
        trialRedPoint.setVisibility(View.GONE);
        inviteRedPoint.setVisibility(View.GONE);

        collectionCount = view.findViewById(R.id.mycenter_cang_num);
        zanCount = view.findViewById(R.id.mycenter_zan_num);
        focusCount = view.findViewById(R.id.mycenter_guan_num);
        messageCount = view.findViewById(R.id.mycenter_xiao_num);
        walletCount = view.findViewById(R.id.mycenter_wallet_num);
        trialCount = view.findViewById(R.id.mycenter_trial_num);
        inviteCount = view.findViewById(R.id.mycenter_invite_num);
        // Seeding with the current time delays the first throttled network-error toast by at least
        // 5 seconds.
        lastToastTime = System.currentTimeMillis();
        workLayout = view.findViewById(R.id.re_work);
        workCount = view.findViewById(R.id.tv_work_num);
        followLayout = view.findViewById(R.id.re_follow);
        followCount = view.findViewById(R.id.tv_follow_num);
        followerLayout = view.findViewById(R.id.re_follower);
        followerCount = view.findViewById(R.id.tv_follower_num);
        integralCount = view.findViewById(R.id.tv_integral_num);
        integralDayText = view.findViewById(R.id.tv_integral_day_message);
        signInText = view.findViewById(R.id.tv_sign_in);
        integralCenterText = view.findViewById(R.id.tv_integral_center);
        integralNoticeLayout = view.findViewById(R.id.mycenter_integral_noticeview);
        integralNoticeText = view.findViewById(R.id.mycenter_integral_noticeview_text);
        // The integral bubble stays hidden until loadMyCenterData finds a non-empty bubble text.
        integralNoticeLayout.setVisibility(View.GONE);

        integralNewView = view.findViewById(R.id.il_integral_new);
        integralLayout = view.findViewById(R.id.re_integral);
        clubLayout = view.findViewById(R.id.mycenter_club);
        headerClubLayout = view.findViewById(R.id.mycenter_header_club);
        workLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        followerLayout.setOnClickListener(this);
        integralCenterText.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        clubLayout.setOnClickListener(this);
        headerClubLayout.setOnClickListener(this);

        //自定义语言
        workLabel = view.findViewById(R.id.tv_work);
        followLabel = view.findViewById(R.id.tv_follow);
        followerLabel = view.findViewById(R.id.tv_follower);
        headerIcon = view.findViewById(R.id.cimg_header_icon);
        ficLayout = view.findViewById(R.id.mycenter_fic);
        ficImage = view.findViewById(R.id.mycenter_fic_img);
        ficText = view.findViewById(R.id.mycenter_fic_text);
        ficRedPoint = view.findViewById(R.id.mycenter_fic_red);
        ficCount = view.findViewById(R.id.mycenter_fic_num);
        // This listener is replaced once loadMyCenterData succeeds, because RxView.clicks installs
        // its own click listener on the same view.
        ficLayout.setOnClickListener(this);
        //卡箱红点
        cardTipImage = view.findViewById(R.id.mucenter_card_tip);
        //星级俱乐部红点
        starClubRedPoint = view.findViewById(R.id.mycenter_xing_club_red);
        return view;
    }

    /**
     * 显示俱乐部头部信息
     */
    private void updateClubInfo(UserInfoBean userInfo) {
        // Fills the club header from a user-info object; called from loadMyCenterData,
        // refreshUserInfo and the UserInfoEvent subscription. getRole() is dereferenced directly,
        // so a role must be present. Work years, with their separator, are shown only for role "1"
        // with a non-empty value.
        if (userInfo.getRole().equals("1") && !TextUtils.isEmpty(userInfo.getWork_year())) {
            clubLabel2.setVisibility(View.VISIBLE);
            clubLabel2.setText(userInfo.getWork_year());
            clubHeadView.setVisibility(View.VISIBLE);
        } else {
            clubHeadView.setVisibility(View.GONE);
            clubLabel2.setVisibility(View.GONE);
        }
        // The info line is built by UserInfoFormatter from unit, experience list and role, so its
        // wording depends on role as well as data.
        clubInfoText.setText(UserInfoFormatter.format(userInfo.getUnit(), userInfo.getExperience(), userInfo.getRole(), getActivity()));
        // The duty label is hidden when empty. Its text is still set further down, so an empty
        // duty leaves an empty but hidden label.
        if (TextUtils.isEmpty(userInfo.getDuty())) {
            clubLabel1.setVisibility(View.GONE);
        } else {
            clubLabel1.setVisibility(View.VISIBLE);
        }
        //设置头像
        MyApp.appHelper.loadUrlAvatar(clubHeadImage, userInfo.getHeadpic());

        clubNameText.setText(userInfo.getNick_name());
        clubLabel1.setText(userInfo.getDuty());

        //icon
        if (userInfo.getMedals() != null && userInfo.getMedals().size() > 0) {
            clubIconRecycler.setVisibility(View.VISIBLE);
            clubIconRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            clubIconRecycler.setAdapter(new ClubIconAdapter(userInfo.getMedals(), userInfo.getMedals_link(), getActivity()));
        } else {
            clubIconRecycler.setVisibility(View.GONE);
        }
        // Member avatars use layout type 1 of the shared adapter. The type is set after
        // setAdapter, so the adapter must apply it when it binds rows.
        if (userInfo.getMembers() != null && userInfo.getMembers().size() > 0) {
            MyCenterFicAdapter adapter = new MyCenterFicAdapter(userInfo.getMembers(), getActivity());
            clubMarkRecycler.setVisibility(View.VISIBLE);
            clubMarkRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            clubMarkRecycler.setAdapter(adapter);
            adapter.setLayoutType(1);
        } else {
            clubMarkRecycler.setVisibility(View.GONE);
        }
        // The auth badge image shows only when an auth icon URL is present; otherwise any badge
        // left from an earlier call is hidden.
        if (!TextUtils.isEmpty(userInfo.getAuth_icon())) {
            clubVipImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(clubVipImage, userInfo.getAuth_icon());
        } else {
            clubVipImage.setVisibility(View.GONE);
        }
        // Routes taps on the duty label into the fragment's onClick. The switch there has no case
        // for this view's id, so only the click tracking at its end runs.
        clubLabel1.setOnClickListener(MyCenterFragment.this);
        // The day count is the tip string followed by the days value joined to the day word by
        // TextSpanUtils.pluralizeSpaced. The number is turned into a string by concatenating it
        // with "".
        clubDayCountText.setText(getString(R.string.club_head_my_day_tip) + TextSpanUtils.pluralizeSpaced("" + userInfo.getClub_speed_days(), getString(R.string.live_font_day)));
    }

    /**
     * Runs every time the page becomes active. It repaints from cached data at once and refreshes
     * from the server, or resets the page for a signed-out user.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh map means the "uid" entry always matches the login state seen by this resume,
        // and no signature from an earlier request carries over.
        requestParams = new HashMap<>();
        isLoggedIn = isLoggedIn();
        headpicUrl = MyApp.userInfo.getHeadpic();
        // Other code reads the shared red-point bean without null checks, so an empty one is put
        // in place before any request finishes.
        if (MainActivity.redPointBean == null) {
            MainActivity.redPointBean = new RedPointBean();
        }
        // A null view field means onCreateView has not run yet, so there is nothing to update.
        if (integralNewView != null) {
            if (isLoggedIn) {
                // Paints from the cached MyApp.userInfo first, so the header is filled before the
                // network request completes.
                refreshUserInfo();
                walletLayout.setVisibility(View.VISIBLE);
                inviteLayout.setVisibility(View.VISIBLE);
                noRegisterImage.setVisibility(View.GONE);
                integralNewView.setVisibility(View.VISIBLE);
                requestParams.put("uid", MyApp.userInfo.getUid());
                // The red-point request must finish before loadMyCenterData runs, because that
                // method reads card, message, wallet and invite counts from
                // MainActivity.redPointBean.
                ProgressSubscriber progressSubscriber = new ProgressSubscriber<RedPointBean>(getActivity()) {
                    @Override
                    public void onNext(RedPointBean redPointBean) {
                        // A null response still resets the shared bean, so stale counts from a
                        // previous session are not kept.
                        if (redPointBean != null) {
                            MainActivity.redPointBean = redPointBean;
                        } else {
                            MainActivity.redPointBean = new RedPointBean();
                        }
                        // Counts local drafts still flagged isnewdrag == 0 as unseen. For example,
                        // 5 drafts of which 2 have the flag 0 give dragcount 2, overwriting the
                        // server value in the shared bean.
                        foodList = (ArrayList<FoodView>) JSON.parseArray(DraftStore.load(getActivity()), FoodView.class);
                        if (foodList != null && foodList.size() > 0) {
                            int count = 0;
                            for (int i = 0; i < foodList.size(); i++) {
                                if (foodList.get(i).getIsnewdrag() == 0) {
                                    count++;
                                }
                            }
                            MainActivity.redPointBean.setDragcount(count);
                        }

                        // Loads the center data only after the shared red-point bean has been
                        // refreshed. On red-point failure this callback does not run, so the
                        // center data is not reloaded.
                        loadMyCenterData();
                        // The tab badge shows count + dragcount. A total of 0 or less clears it
                        // with tag "mycenterno". Totals 1 to 99 are shown as numbers, for example
                        // 40 + 2 shows "42". Anything larger, such as 95 + 6 = 101, shows "··".
                        if (MainActivity.redPointBean == null ||
                                (MainActivity.redPointBean.getCount() + MainActivity.redPointBean.getDragcount()) <= 0) {
                            setRedPoint("mycenterno", "");
                        } else if (MainActivity.redPointBean.getCount() + MainActivity.redPointBean.getDragcount() > 0) {
                            if ((MainActivity.redPointBean.getCount() + MainActivity.redPointBean.getDragcount()) <= 99) {
                                setRedPoint("mycenter", "" + (MainActivity.redPointBean.getCount() + MainActivity.redPointBean.getDragcount()));
                            } else {
                                setRedPoint("mycenter", "··");
                            }
                        }
                    }
                };
                // Parameters are signed before sending. RxSchedulers.applySchedulers is applied so
                // onNext can touch views.
                MyApp.mainApiClient.getApi().getRedPoint(ParamSigner.sign(requestParams)).compose(RxSchedulers.applySchedulers()).subscribe(progressSubscriber);
            } else {
                // The register hint needs both the "center_register_tip" flag (still true) and a
                // "logoutCount" of at most 1. Tapping the title clears the flag, which hides the
                // hint on every later resume.
                if (CacheHelper.getBoolean(getActivity(), "center_register_tip", true)) {
                    if (CacheHelper.getInt(getActivity(), "logoutCount", 0) <= 1) {
                        noRegisterImage.setVisibility(View.VISIBLE);
                    } else {
                        noRegisterImage.setVisibility(View.GONE);
                    }
                } else {
                    noRegisterImage.setVisibility(View.GONE);
                }
                completeLayout.setVisibility(View.GONE);
                // Signed-out layout uses a fixed 164 dp title height and a 30 dp bottom margin on
                // the header, converted to pixels for the current density.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ordinaryTitleLayout.getLayoutParams();
                params.height = DensityUtil2.dp2px(getActivity(), 164);
                ordinaryTitleLayout.setLayoutParams(params);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
                params1.bottomMargin = DensityUtil2.dp2px(getActivity(), 30);
                headerLayout.setLayoutParams(params1);
                workYearText.setVisibility(View.GONE);
                clubTitleLayout.setVisibility(View.GONE);
                ordinaryTitleLayout.setVisibility(View.VISIBLE);
                integralNewView.setVisibility(View.GONE);
                followerRedPoint.setVisibility(View.GONE);
                workRedPoint.setVisibility(View.GONE);
                messageRedPoint.setVisibility(View.GONE);
                walletLayout.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                clubLayout.setVisibility(View.GONE);
                // This "uid" entry is not sent by this branch; it only refills the map so later
                // code sees an entry for a signed-out user.
                requestParams.put("uid", "0");
                headerName.setText(getString(R.string.mycenter_click2login));
                headerInfoText.setText(getString(R.string.login_slogn));
                ficRecycler.setVisibility(View.GONE);
                authLayout.setVisibility(View.GONE);
                headerIcon.setVisibility(View.GONE);
                // Resets every per-user field (name, avatar, counts, auth row, member list) so
                // nothing from the previous account stays visible after logout.
                MyApp.appHelper.loadResource(headerImage, R.mipmap.morentouxiang);
                workCount.setText("");
                collectionCount.setText("");
                focusCount.setText("");
                messageCount.setText("");
                trialCount.setText("");
                inviteCount.setText("");

                // Calls the listener directly instead of through setRedPoint, so this path depends
                // on the fragment still being attached.
                listener.setBadge("mycenterno", "");
                dynamicCount.setText("");
            }
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, because tab badges are
     * pushed through it. Any other host fails immediately with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the host reference so later async callbacks going through setRedPoint skip the badge
     * update instead of touching a detached activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Needs onCreateView to have run, since settingRedPoint is bound there. The flag is kept so
     * the settings screen receives it as the "update" extra.
     */
    public void setSettingRedVisible(boolean visible) {
        hasUpdate = visible;
        settingRedPoint.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }


    /**
     * 请求后台接口获取我的card数据
     */
    public void loadMyCenterData() {
        // Expects onResume to have put "uid" into requestParams. The field is replaced by its
        // signed form, so the unsigned map is not kept.
        integralNewView.setVisibility(View.VISIBLE);
        headerImage.setVisibility(View.VISIBLE);
        dynamicLayout.setVisibility(View.VISIBLE);
        requestParams = (HashMap<String, String>) ParamSigner.sign(requestParams);
        ProgressSubscriber<MyCenterBean> progressSubscriber = new ProgressSubscriber<MyCenterBean>(getActivity()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(final MyCenterBean myCenterBean) {
                // Kept for the invite, star-club and getNetType paths, which read URLs and sign
                // state from the latest response.
                centerData = myCenterBean;
                // Completion arrives as a string. "100" hides the row; any other value must parse
                // as an int, for example "60" shows the tip text with " 60%" and sets the progress
                // bar to 60.
                if (myCenterBean.getCompletion().equals("100")) {
                    completeLayout.setVisibility(View.GONE);
                } else {
                    completeLayout.setVisibility(View.VISIBLE);
                    completionText.setText(getString(R.string.mycenter_to_complete_degree) + " " + myCenterBean.getCompletion() + "%");
                    completionProgress.setProgress(Integer.parseInt(myCenterBean.getCompletion()));
                }
                // Installs a throttled click stream on the fic row: only the first tap in each
                // 1000 ms passes. A jump happens only when the response carries a non-empty des,
                // using its link.
                RxView.clicks(ficLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {

                    @Override
                    public void call(Void aVoid) {
                        if (!TextUtils.isEmpty(myCenterBean.getDes())) {
                            JumpUtil.jumpByDes(myCenterBean.getDes(), "", myCenterBean.getLink(), getActivity());
                        }
                    }
                });
                // The integral notice bubble is visible only while the server sends bubble text.
                if (TextUtils.isEmpty(myCenterBean.getIntegral().getBubble())) {
                    integralNoticeLayout.setVisibility(View.GONE);
                } else {
                    integralNoticeLayout.setVisibility(View.VISIBLE);
                    integralNoticeText.setText(myCenterBean.getIntegral().getBubble());
                }
                //钱包是否展示
                if (myCenterBean.getIs_show_wallet().equals("1")) {
                    if (WalletCheckUtil.isWalletHidden(getActivity())) {
                        walletLayout.setVisibility(View.GONE);
                    } else {
                        walletLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    walletLayout.setVisibility(View.GONE);
                }
                //星级俱乐部是否显示
                if (myCenterBean.getMenu_star_club() == 1) {
                    clubLayout.setVisibility(View.VISIBLE);
                } else {
                    clubLayout.setVisibility(View.GONE);
                }

                //邀好友是否显示
                if (myCenterBean.getIs_show_invite() == 1) {
                    inviteLayout.setVisibility(View.VISIBLE);
                } else {
                    inviteLayout.setVisibility(View.GONE);
                }

                //卡箱按钮是否显示
                if (myCenterBean.getIs_show_business_button().equals("1")) {
                    idCardLayout.setVisibility(View.VISIBLE);
                    //卡箱红点是否显示
                    if (MainActivity.redPointBean.getCard() == 1) {
                        cardTipImage.setVisibility(View.VISIBLE);
                    } else {
                        cardTipImage.setVisibility(View.GONE);
                    }
                } else {
                    idCardLayout.setVisibility(View.GONE);
                    cardTipImage.setVisibility(View.GONE);
                }
                // With no unseen drafts, the work count is server foodnum plus all local drafts,
                // for example "4" and 1 draft give 5. Non-Chinese locales then choose the singular
                // or plural label. With unseen drafts, the red dot shows and the label is left as
                // it was.
                if (MainActivity.redPointBean.getDragcount() == 0) {
                    workRedPoint.setVisibility(View.GONE);
                    //自定义语言
                    int countFood = Integer.parseInt(myCenterBean.getFoodnum()) + (JSON.parseArray(DraftStore.load(getActivity()), FoodView.class).size());
                    if (!LanguageUtil.getLocaleLanguage().contains("zh")) {
                        if (countFood == 1) {
                            workLabel.setText("Creation");
                        } else {
                            workLabel.setText("Creations");
                        }
                    }
                    workCount.setText(countFood + "");
                } else {
                    workRedPoint.setVisibility(View.VISIBLE);
                    //自定义语言
                    int countFood = (JSON.parseArray(DraftStore.load(getActivity()), FoodView.class).size()) + Integer.parseInt(myCenterBean.getFoodnum());
                    workCount.setText(countFood + "");
                }
                // An is_sign value of "0" leads to a sign-in attempt. When connected, trySignIn
                // runs now with the "sign_auto" preference deciding whether the popup stays
                // hidden; otherwise a click listener retries later.
                if (myCenterBean.getIntegral().getIs_sign().equals("0")) {
                    signInText.setText(getActivity().getString(R.string.has_signed));

                    boolean isSignAutoPop = CacheHelper.getBoolean(getActivity(), "sign_auto", false);
                    if (NetworkUtil.isConnected(getActivity())) {// 有网络
                        trySignIn(isSignAutoPop); // 自动弹出 签到
                    } else {
                        // Offline path: each tap re-checks the network, signing in (with popup)
                        // once connected, or showing the no-network toast otherwise.
                        signInText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (NetworkUtil.isConnected(getActivity())) {
                                    trySignIn(false);
                                } else {
                                    Toast.makeText(getActivity(), getActivity().getString(R.string.has_no_net_sign_fail), Toast.LENGTH_SHORT).show();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                } else {
                    // Any other is_sign value makes the sign label open the sign-in center instead
                    // of signing in.
                    signInText.setText(getActivity().getString(R.string.today_signed));
                    signInText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().startActivity(new Intent(getActivity(), SignInCenterActivity.class));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                collectionCount.setText(myCenterBean.getLikenum());
                focusCount.setText(myCenterBean.getFollownum());
                // Default colors are restored here first; the red-point section below may switch
                // message, trial and invite text to gold.
                messageCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_title_font_color));
                trialCount.setText(myCenterBean.getTrial_num());
                trialCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_title_font_color));
                inviteCount.setText("" + myCenterBean.getInvite_user_count());
                inviteCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_title_font_color));
                messageCount.setText(myCenterBean.getMsgnum());
                dynamicCount.setText(myCenterBean.getUsr_dynamic());
                // The auth row and badge depend on role. An empty role hides both, role "1" and
                // role "5" apply the branches below, and other roles hide both along with the work
                // years.
                if (TextUtils.isEmpty(myCenterBean.getRole())) {
                    authLayout.setVisibility(View.GONE);
                    headerIcon.setVisibility(View.GONE);
                } else if (myCenterBean.getRole().equals("1")) {
                    if (TextUtils.isEmpty(myCenterBean.getWork_year())) {
                        workYearText.setVisibility(View.GONE);
                    } else {
                        workYearText.setText(myCenterBean.getWork_year());
                    }
                    if (!TextUtils.isEmpty(myCenterBean.getAuth_icon())) {
                        MyApp.appHelper.loadUrl(headerIcon, myCenterBean.getAuth_icon());
                        headerIcon.setVisibility(View.VISIBLE);
                    } else {
                        headerIcon.setVisibility(View.GONE);
                    }
                    // For role "1", a non-empty re-review status other than "0" takes precedence.
                    // "1" hides the row, "2" and "3" show their own texts, and any other value
                    // shows the identify prompt.
                    if (!TextUtils.isEmpty(myCenterBean.getRe_auth_status()) && !myCenterBean.getRe_auth_status().equals("0")) {//复审
                        if (myCenterBean.getRe_auth_status().equals("1")) {
                            authLayout.setVisibility(View.GONE);
                        } else if (myCenterBean.getRe_auth_status().equals("2")) {//复审待认证
                            authLayout.setVisibility(View.VISIBLE);
                            authStatusText.setText(getString(R.string.myCenter_checking));
                        } else if (myCenterBean.getRe_auth_status().equals("3")) {
                            authLayout.setVisibility(View.VISIBLE);
                            authStatusText.setText(getString(R.string.myCenter_no_check));
                        } else {//未认证
                            authLayout.setVisibility(View.VISIBLE);
                            authStatusText.setText(getString(R.string.center_identify));
                        }
                    } else {//初审认证
                        // First-review mapping by isauth: "1" hides the row, "2", "0" and "4" each
                        // get their own text, any other value gets the no-auth text, and an empty
                        // value gets the not-auth text.
                        if (!TextUtils.isEmpty(myCenterBean.getIsauth())) {
                            if (myCenterBean.getIsauth().equals("1")) {
                                authLayout.setVisibility(View.GONE);
                                authStatusText.setText(getString(R.string.mycenter_auth));
                            } else if (myCenterBean.getIsauth().equals("2")) {
                                authStatusText.setText(getString(R.string.mycenter_wait_auth));
                                authLayout.setVisibility(View.VISIBLE);
                            } else if (myCenterBean.getIsauth().equals("0")) {
                                authStatusText.setText(getString(R.string.mycenter_not_auth));
                                authLayout.setVisibility(View.VISIBLE);
                            } else if (myCenterBean.getIsauth().equals("4")) {
                                authStatusText.setText(getString(R.string.center_identify));
                                authLayout.setVisibility(View.VISIBLE);
                            } else {
                                authStatusText.setText(getString(R.string.mycenter_no_auth));
                                authLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            authLayout.setVisibility(View.VISIBLE);
                            authStatusText.setText(getString(R.string.mycenter_not_auth));
                        }
                    }
                } else if (myCenterBean.getRole().equals("5")) {
                    // Role "5" follows the same isauth mapping as the first review above. Unlike
                    // role "1", its header badge is visible only when isauth is "1".
                    workYearText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(myCenterBean.getIsauth())) {
                        if (myCenterBean.getIsauth().equals("1")) {
                            authLayout.setVisibility(View.GONE);
                            authStatusText.setText(getString(R.string.mycenter_auth));
                            if (!TextUtils.isEmpty(myCenterBean.getAuth_icon())) {
                                MyApp.appHelper.loadUrl(headerIcon, myCenterBean.getAuth_icon());
                            }
                            headerIcon.setVisibility(View.VISIBLE);
                        } else if (myCenterBean.getIsauth().equals("2")) {
                            authStatusText.setText(getString(R.string.mycenter_wait_auth));
                            headerIcon.setVisibility(View.GONE);
                            authLayout.setVisibility(View.VISIBLE);
                        } else if (myCenterBean.getIsauth().equals("0")) {
                            authStatusText.setText(getString(R.string.mycenter_not_auth));
                            authLayout.setVisibility(View.VISIBLE);
                            headerIcon.setVisibility(View.GONE);
                        } else if (myCenterBean.getIsauth().equals("4")) {
                            authStatusText.setText(getString(R.string.center_identify));
                            authLayout.setVisibility(View.VISIBLE);
                            headerIcon.setVisibility(View.GONE);
                        } else {
                            authStatusText.setText(getString(R.string.mycenter_no_auth));
                            authLayout.setVisibility(View.VISIBLE);
                            headerIcon.setVisibility(View.GONE);
                        }
                    } else {
                        authLayout.setVisibility(View.VISIBLE);
                        headerIcon.setVisibility(View.GONE);
                        authStatusText.setText(getString(R.string.mycenter_not_auth));
                    }
                } else {
                    headerIcon.setVisibility(View.GONE);
                    authLayout.setVisibility(View.GONE);
                    workYearText.setVisibility(View.GONE);
                }
                // Checks the current cached headpic but loads the URL captured at onResume. An
                // empty cached headpic leaves whatever image is already displayed.
                if (!TextUtils.isEmpty(MyApp.userInfo.getHeadpic())) {
                    MyApp.appHelper.loadUrlAvatar(headerImage, headpicUrl);
                }
                // Member avatars use a fixed item size of 16. An empty or null list hides the row.
                if (myCenterBean.getMembers() != null && myCenterBean.getMembers().size() > 0) {
                    FicAdapter adapter = new FicAdapter(myCenterBean.getMembers(), getActivity(), true);
                    adapter.setItemSize(16);
                    ficRecycler.setVisibility(View.VISIBLE);
                    ficRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    ficRecycler.setAdapter(adapter);
                } else {
                    ficRecycler.setVisibility(View.GONE);
                }

                // Copies the response into the cached MyApp.userInfo, so the next refreshUserInfo
                // and the club header paint from the latest server data.
                MyApp.userInfo.setRe_auth_status(myCenterBean.getRe_auth_status());
                MyApp.userInfo.setBirthday(myCenterBean.getBirthday());
                MyApp.userInfo.setWork_begin_year(myCenterBean.getWork_begin_year());
                MyApp.userInfo.setWork_year(myCenterBean.getWork_year());
                MyApp.userInfo.setClub(myCenterBean.getClub());
                MyApp.userInfo.setMedals(myCenterBean.getMedals());
                MyApp.userInfo.setMedals_link(myCenterBean.getMedals_link());
                MyApp.userInfo.setClub_speed_days(myCenterBean.getClub_speed_days());
                MyApp.userInfo.setStar_club_home_url(myCenterBean.getStar_club_home_url());
                MyApp.userInfo.setContent_tags(myCenterBean.getContent_tags());
                MyApp.userInfo.setCuisine_tags(myCenterBean.getCuisine_tags());
                MyApp.userInfo.setExperience(myCenterBean.getExperience());
                MyApp.userInfo.setRole(myCenterBean.getRole());
                MyApp.userInfo.setHeadpic(myCenterBean.getHeadpic());
                MyApp.userInfo.setUsericonlist(myCenterBean.getUsericonlist());
                MyApp.userInfo.setIsauth(myCenterBean.getIsauth());
                MyApp.userInfo.setUnit(myCenterBean.getUnit());
                MyApp.userInfo.setDuty(myCenterBean.getDuty());
                MyApp.userInfo.setFollownum(myCenterBean.getFollownum());
                MyApp.userInfo.setAuth_icon(myCenterBean.getAuth_icon());
                MyApp.userInfo.setMembers(myCenterBean.getMembers());
                MyApp.userInfo.setNick_name(myCenterBean.getNick_name());
                MyApp.userInfo.setCuisines(myCenterBean.getCuisines());
                MyApp.userInfo.setSex(myCenterBean.getSex());
                // The stored foodnum includes local drafts, matching the work count displayed
                // above.
                int count = (JSON.parseArray(DraftStore.load(getActivity()), FoodView.class).size()) + Integer.parseInt(myCenterBean.getFoodnum());
                MyApp.userInfo.setFoodnum(count + "");
                MyApp.userInfo.setFunsnum(myCenterBean.getFunsnum());

                MyApp.userInfo.getFirstIntegral().setIntegral(myCenterBean.getIntegral().getIntegral());
                MyApp.userInfo.getFirstIntegral().setGet_integral(myCenterBean.getIntegral().getGet_integral());
                MyApp.userInfo.getFirstIntegral().setSign(myCenterBean.getIntegral().getSign());

                // Persists the updated cached user info; the argument is the label passed to
                // saveUserInfo.
                MyApp.saveUserInfo("个人中心保存");
                // Computes the seconds left until the next local midnight, used as the cache
                // lifetime. For example, at 22:30 the next midnight is 1.5 h away, giving 5400 s,
                // so "is_sign" stops being read back after midnight.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                Date time = calendar.getTime();
                calendar.add(Calendar.DATE, 1);
                long tomorrowTimeMills = calendar.getTimeInMillis();
                long now = System.currentTimeMillis();
                long tomorrowDiff = tomorrowTimeMills - now;
                // 签到状态缓存到第二天零点
                dataCache.put("is_sign", myCenterBean.getIntegral().getIs_sign(), (int) (tomorrowDiff / 1000));
                headerName.setTextColor(Color.BLACK);
                headerName.setText(myCenterBean.getNick_name());
                if (myCenterBean.getExperience() != null && myCenterBean.getExperience().size() > 0) {
                    UserInfoFormatter.showInfo(myCenterBean.getUnit(), myCenterBean.getDuty(), myCenterBean.getExperience().get(0),
                            myCenterBean.getRole(), headerInfoText, getActivity());
                } else {
                    UserInfoFormatter.showInfo(myCenterBean.getUnit(), myCenterBean.getDuty(), null, myCenterBean.getRole(), headerInfoText, getActivity());
                }
                // Club members get the club header, filled from the cached user info just updated
                // above. Any other value shows the ordinary header.
                if (myCenterBean.getClub().equals("1")) {
                    clubTitleLayout.setVisibility(View.VISIBLE);
                    ordinaryTitleLayout.setVisibility(View.GONE);
                    updateClubInfo(MyApp.userInfo);
                } else {
                    clubTitleLayout.setVisibility(View.GONE);
                    ordinaryTitleLayout.setVisibility(View.VISIBLE);
                }
                // The red-point message list is read by position only when it has exactly 3
                // entries. Index 0 must be type "1" (messages), 1 type "2" (followers) and 2 type
                // "3" (trial), each with a count above 0, to show its dot.
                if (MainActivity.redPointBean != null) {
                    if (MainActivity.redPointBean.getStar_club() > 0) {
                        starClubRedPoint.setVisibility(View.VISIBLE);
                    } else {
                        starClubRedPoint.setVisibility(View.GONE);
                    }
                    if (MainActivity.redPointBean.getMsg().size() == 3) {
                        // A pending message count replaces the message total with gold text, for
                        // example count 3 shows "3" followed by the new-message string. Otherwise
                        // the server total is restored.
                        if (MainActivity.redPointBean.getMsg().get(0).getType().equals("1")
                                && MainActivity.redPointBean.getMsg().get(0).getCount() > 0) {//消息
                            messageRedPoint.setVisibility(View.VISIBLE);
                            messageCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.gold));
                            messageCount.setText(MainActivity.redPointBean.getMsg().get(0).getCount() + getString(R.string.mycenter_newmsg));
                        } else {
                            messageRedPoint.setVisibility(View.GONE);
                            messageCount.setText(myCenterBean.getMsgnum());
                        }
                        if (MainActivity.redPointBean.getMsg().get(1).getType().equals("2")
                                && MainActivity.redPointBean.getMsg().get(1).getCount() > 0) {//粉丝
                            followerRedPoint.setVisibility(View.VISIBLE);
                        } else {
                            followerRedPoint.setVisibility(View.GONE);
                        }
                        if (MainActivity.redPointBean.getMsg().get(2).getType().equals("3")
                                && MainActivity.redPointBean.getMsg().get(2).getCount() > 0) {//试用调研
                            // Trial feedback text is the count plus a localized suffix in Chinese,
                            // or an English phrase chosen by whether the count is 1.
                            trialCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.gold));
                            //自定义语言
                            if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                                trialCount.setText(MainActivity.redPointBean.getMsg().get(2).getCount() + getString(R.string.mycenter_trial_to_feedback));
                            } else {
                                if (MainActivity.redPointBean.getMsg().get(2).getCount() == 1) {
                                    trialCount.setText(MainActivity.redPointBean.getMsg().get(2).getCount() + "item has no feedback");//eng
                                } else {
                                    trialCount.setText(MainActivity.redPointBean.getMsg().get(2).getCount() + "items have no feedback");//eng
                                }
                            }
                            trialRedPoint.setVisibility(View.VISIBLE);
                        } else {
                            trialRedPoint.setVisibility(View.GONE);
                            trialCount.setText(myCenterBean.getTrial_num());
                        }
                        // A positive wallet count sets hasNewWallet, so the next wallet tap opens
                        // the notice page once and then clears the flag.
                        if (MainActivity.redPointBean.getWallet() > 0) {
                            walletRedPoint.setVisibility(View.VISIBLE);
                            walletCount.setText(MainActivity.redPointBean.getWallet() + getString(R.string.mycenter_newmsg1));
                            hasNewWallet = true;
                        } else {
                            walletRedPoint.setVisibility(View.GONE);
                            walletCount.setText("");
                        }
                        // New invitees show a gold "new invited N" text. With none, the row shows
                        // an invite prompt when the total is 0, or the total invited count
                        // otherwise.
                        if (MainActivity.redPointBean.getInvite() > 0) {
                            inviteRedPoint.setVisibility(View.VISIBLE);
                            inviteCount.setText(getString(R.string.mycenter_new_invited) + MainActivity.redPointBean.getInvite() + getString(R.string.mycenter_person));
                            inviteCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.gold));
                        } else {
                            inviteRedPoint.setVisibility(View.GONE);
                            inviteCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.public_title_font_color));
                            if (myCenterBean.getInvite_user_count() == 0) {
                                inviteCount.setText(getString(R.string.mycenter_go4invite));
                            } else {
                                inviteCount.setText(getString(R.string.mycenter_had_invite) + myCenterBean.getInvite_user_count() + getString(R.string.mycenter_person));
                            }

                        }
                    }
                }

                followCount.setText(myCenterBean.getFollownum());
                followerCount.setText(myCenterBean.getFunsnum());
                //自定义语言
                if (!LanguageUtil.getLocaleLanguage().contains("zh")) {
                    if (Integer.valueOf(myCenterBean.getFunsnum()) == 1) {
                        followerLabel.setText("Follower");
                    } else {
                        followerLabel.setText("Followers");
                    }
                }
                integralCount.setText(myCenterBean.getIntegral().getIntegral());
                // Chinese locales build the streak text with SignTextUtil. Other locales use a
                // fixed sentence when tomorrow's points equal 1, and otherwise compose one.
                String preString = getActivity().getString(R.string.my_center_sign_start);
                String lastStr = getActivity().getString(R.string.my_center_sign_middle) + myCenterBean.getIntegral().getGet_integral() + getActivity().getString(R.string.integral);
                //自定义语言
                if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                    integralDayText.setText(SignTextUtil.buildSignText(myCenterBean.getIntegral().getSign(), preString, lastStr, getActivity()));
                } else {
                    if (Integer.valueOf(myCenterBean.getIntegral().getGet_integral()) == 1) {
                        // Fixed sentence for one point; only its first five characters, "1 day",
                        // are colored gold, whatever the actual streak value.
                        String mString = "1 day streak 1 pt tmrw";
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mString);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gold)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        integralDayText.setText(spannableStringBuilder);
                    } else {
                        String sign = myCenterBean.getIntegral().getSign();
                        String get_integral = myCenterBean.getIntegral().getGet_integral();
                        // The gold span covers the streak value plus " day". For example, sign
                        // "12" and get_integral "10" give "12 day streak 10 pts tmrw" with
                        // positions 0 to 6 ("12 day") in gold.
                        int e = sign.length() + 4;
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sign);
                        spannableStringBuilder.append(" day streak ");
                        spannableStringBuilder.append(get_integral);
                        spannableStringBuilder.append(" pts tmrw");
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gold)), 0, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        integralDayText.setText(spannableStringBuilder);
                    }
                }
            }
        };

        // Runs on the schedulers applied by RxSchedulers. The flag below is cleared as soon as the
        // request is sent, not when it finishes.
        MyApp.mainApiClient.getApi().getMyCenter(requestParams).compose(RxSchedulers.applySchedulers()).subscribe(progressSubscriber);
        isFirstLoad = false;
    }

    /**
     * Releases both registrations made in onCreateView, so a new view can register its own without
     * the old ones still receiving events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscription.unsubscribe();
        getActivity().unregisterReceiver(networkReceiver);
    }

    /**
     * Routes every tap on rows given this listener. Most cases check login first and fall back to
     * LoginActivity. Every tap, handled or not, is reported to auto-tracking at the end.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mycenter_trial://试用调研
                JumpUtil.toTrial(getActivity());
                break;
            case R.id.mycenter_xiao://消息
                if (isLoggedIn) {
                    startActivityWithSync(MessageActivity.class);
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.mycenter_set://设置
                // Passes the settings red-dot state so the settings screen knows whether to flag
                // the update item.
                Intent intent = new Intent(getActivity(), SetingActivity.class);
                intent.putExtra("update", hasUpdate);
                startActivity(intent);
                break;
            // Cached is_sign missing (never stored or expired at midnight) or "0" triggers a
            // sign-in attempt. Any other value opens the integral center.
            case R.id.re_integral:
            case R.id.tv_integral_center:
                String is_sign = dataCache.getAsString("is_sign");
                boolean isSignAutoPop = CacheHelper.getBoolean(getActivity(), "sign_auto", false);
                if (is_sign == null) {
                    trySignIn(isSignAutoPop);
                } else if (is_sign.equals("0")) {
                    trySignIn(isSignAutoPop);
                } else {
                    startActivityWithSync(IntegralCenterActivity.class);
                }
                break;
            // A null uid goes to login. Otherwise the invite page opens only after a successful
            // center load with a non-empty invite URL; before that the tap does nothing.
            case R.id.mycenter_invite://邀好友
                if (MyApp.userInfo.getUid() == null) {
                    startActivityWithSync(LoginActivity.class);
                } else {
                    if (centerData != null && !TextUtils.isEmpty(centerData.getInvite_url())) {
                        // Each cached like key must contain a "."; the part before the first one
                        // is the id sent to the server, for example "123.x" gives "123". The
                        // stored value is the operation.
                        Map<String, String> likes = CacheHelper.getStringMap(getActivity(), "zan");//点赞同步
                        for (Map.Entry<String, String> entry : likes.entrySet()) {
                            String fid = entry.getKey();
                            fid = fid.substring(0, fid.indexOf("."));
                            String uid = MyApp.userInfo.getUid();
                            String value = entry.getValue();
                            String token = MyApp.userInfo.getAuth_token();
                            ZanHelper.syncZan(getActivity(), value, fid, uid, token);
                        }
                        JumpUtil.toWeb(centerData.getInvite_url(), getActivity());
                    }
                }
                break;
            case R.id.mycenter_zan://赞
                startActivityWithSync(MyZanActivity.class);
                break;
            case R.id.mycenter_cang://收藏
                if (isLoggedIn) {
                    startActivityWithSync(MyCollectionActivity.class);
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            // Follow and follower rows open the same screen, told apart by the boolean "flag"
            // extra: false for follows, true for followers.
            case R.id.re_follow://关注
                if (isLoggedIn) {
                    intent = new Intent(getActivity(), MyFollowActivity.class);
                    intent.putExtra("flag", false);
                    startActivity(intent);
                } else {
                    startActivityWithSync(LoginActivity.class);
                }

                break;
            case R.id.re_follower://粉丝
                if (isLoggedIn) {
                    intent = new Intent(getActivity(), MyFollowActivity.class);
                    intent.putExtra("flag", true);
                    startActivity(intent);
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.re_work://作品
                if (isLoggedIn) {
                    // Marks all drafts as seen, reports the draft count with results ignored, and
                    // clears the shared dragcount. Drafts are saved on an io thread, and the
                    // product screen opens on the main thread only after the save emits.
                    if (foodList != null && foodList.size() > 0) {
                        for (int i = 0; i < foodList.size(); i++) {
                            foodList.get(i).setIsnewdrag(1);
                        }
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("num", foodList.size());
                        hashMap.put("uid", MyApp.userInfo.getUid());
                        MyApp.mainApiClient.getApi().updateDragCount(ParamSigner.sign(hashMap)).compose(RxSchedulers.applySchedulers()).subscribe(
                                new Action1<BaseModel>() {
                                    @Override
                                    public void call(BaseModel baseModel) {

                                    }
                                },
                                new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {

                                    }
                                }
                        );
                        MainActivity.redPointBean.setDragcount(0);
                        Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                DraftStore.save(getActivity(), foodList);
                                subscriber.onNext(foodList);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                startActivityWithSync(MyProductActivity.class);
                            }
                        });
                    } else {
                        startActivityWithSync(MyProductActivity.class);
                    }
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.mycenter_auth:
                // Without a token, the tap asks LoginManager for a refresh and shows the
                // network-error toast at most once per 5 s. Taps at t and t+3 s give one toast; a
                // tap at t+6 s gives another.
                long currentTime = System.currentTimeMillis();
                if (MyApp.getInstance().getToken() == null) {
                    LoginManager.getInstance().refreshToken();
                    if (currentTime - lastToastTime > 5 * 1000) {
                        lastToastTime = currentTime;
                        Toast.makeText(getActivity(), getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    intent = new Intent(getActivity(), IdentityActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mycenter_fic:
                // Logged-in taps are handled by the RxView listener installed in loadMyCenterData,
                // so this case only covers a signed-out user.
                if (!isLoggedIn) {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.mycenter_wallet:
                if (isLoggedIn) {
                    // The notice page is shown once per red-point report; clearing the flag sends
                    // the next tap to the wallet screen.
                    if (hasNewWallet) {
                        JumpUtil.toWalletNotice(getActivity());
                        hasNewWallet = false;
                    } else {
                        startActivityWithSync(WalletSelfActivity.class);
                    }
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.mycenter_center_club_title:
            case R.id.mycenter_center_ordinary_title:
                if (isLoggedIn) {
                    JumpUtil.toUserHome(MyApp.userInfo.getUid(), getActivity());
                } else {
                    // Records a "mineLogin" event with no properties and clears the register-tip
                    // flag, so onResume stops showing the no-register image.
                    Map<String, String> map = new HashMap<>();
                    AnalyticsTracker.getInstance().track(map, "mineLogin");
                    CacheHelper.putBoolean(getActivity(), "center_register_tip", false);
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.mycenter_club:
                if (isLoggedIn) {
                    // Reads the URL from the last center response, so it depends on
                    // loadMyCenterData having succeeded.
                    JumpUtil.toWeb(centerData.getMenu_star_club_url(), getActivity());
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;
            case R.id.mycenter_header_club:
                JumpUtil.toWeb(centerData.getStar_club_home_url(), getActivity());
                break;
            case R.id.myCenter_rl_to_complete:
                JumpUtil.toCompleteInfo(getActivity());
                break;
            case R.id.mycenter_dynamic:
                if (isLoggedIn) {
                    // Syncs cached likes the same way as startActivityWithSync before opening the
                    // dynamics screen, using the same key format (id before the first ".").
                    Map<String, String> likes = CacheHelper.getStringMap(getActivity(), "zan");
                    for (Map.Entry<String, String> entry : likes.entrySet()) {
                        String id = entry.getKey();
                        id = id.substring(0, id.indexOf("."));
                        String uid = MyApp.userInfo.getUid();
                        String operate = entry.getValue();
                        String token = MyApp.userInfo.getAuth_token();
                        ZanHelper.syncZan(getActivity(), operate, id, uid, token);
                    }
                    intent = new Intent(getActivity(), NewMyDynamicsActivity.class);
                    startActivity(intent);
                } else {
                    startActivityWithSync(LoginActivity.class);
                }
                break;

            case R.id.mycenter_myIdCard:
                // Opens the card box for the cached uid without a login check of its own; the row
                // is shown only when the server flag allows it.
                JumpUtil.toIdCard(getActivity(), MyApp.userInfo.getUid());
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 已登录时先同步点赞，再打开页面
     */
    public void startActivityWithSync(Class cls) {
        // Pending likes are pushed only when a uid exists, one syncZan call per cached entry. The
        // target screen opens in every case, including when the cache is empty.
        if (MyApp.userInfo.getUid() != null) {
            Map<String, String> likes = CacheHelper.getStringMap(getActivity(), "zan");//点赞同步
            for (Map.Entry<String, String> entry : likes.entrySet()) {
                String fid = entry.getKey();
                fid = fid.substring(0, fid.indexOf("."));
                String uid = MyApp.userInfo.getUid();
                String value = entry.getValue();
                String token = MyApp.userInfo.getAuth_token();
                ZanHelper.syncZan(getActivity(), value, fid, uid, token);
            }
        }
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }


    /**
     * Returns true exactly when the cached uid is non-empty; both paths for an empty uid return
     * false, whatever isFirstLoad holds.
     */
    public Boolean isLoggedIn() {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            if (isFirstLoad) {
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called by the network receiver. Any type other than -1 counts as connected here. Sign-in is
     * retried only when the last center data said is_sign "0" and the cached state is missing or
     * still "0"; a missing uid opens login instead.
     */
    @Override
    public void getNetType(int type) {
        if (type != -1) {
            if (centerData != null && centerData.getIntegral().getIs_sign().equals("0")) {
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    boolean isSignAutoPop = CacheHelper.getBoolean(getActivity(), "sign_auto", false);
                    String is_sign = dataCache.getAsString("is_sign");
                    if (is_sign == null) {
                        trySignIn(isSignAutoPop);
                    } else if (is_sign.equals("0")) {
                        trySignIn(isSignAutoPop);
                    }
                }
            }
        }
    }

    /**
     * 登录后用本地用户信息更新页面
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        // A null signInText means onCreateView has not run, so nothing is painted. Everything
        // below reads only the cached MyApp.userInfo, with no network call.
        if (signInText != null) {
            if (!TextUtils.isEmpty(MyApp.userInfo.getClub()) && MyApp.userInfo.getClub().equals("1")) {
                clubTitleLayout.setVisibility(View.VISIBLE);
                ordinaryTitleLayout.setVisibility(View.GONE);
                updateClubInfo(MyApp.userInfo);
            } else {
                clubTitleLayout.setVisibility(View.GONE);
                ordinaryTitleLayout.setVisibility(View.VISIBLE);
            }
            String role = MyApp.userInfo.getRole();
            if (!TextUtils.isEmpty(role)) {
                // For role "1", the header badge becomes a shortcut. An auth value of "1" opens
                // the success screen; otherwise a missing token triggers a refresh and the
                // throttled toast, and a present token opens identity verification.
                if (role.equals("1")) {
                    if (TextUtils.isEmpty(MyApp.userInfo.getWork_year())) {
                        workYearText.setVisibility(View.GONE);
                    } else {
                        workYearText.setText(MyApp.userInfo.getWork_year());
                    }
                    headerIcon.setVisibility(View.VISIBLE);
                    String auth_unit_name = MyApp.userInfo.getDuty();
                    final String isAuth = MyApp.userInfo.getIsauth();
                    headerIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            long currentTime = System.currentTimeMillis();
                            if (MyApp.userInfo != null && MyApp.userInfo.getIsauth() != null && MyApp.userInfo.getIsauth().equals("1")) {
                                startActivity(new Intent(getActivity(), IdentitySuccessActivity.class));
                            } else {
                                if (MyApp.getInstance().getToken() == null) {
                                    LoginManager.getInstance().refreshToken();
                                    if (currentTime - lastToastTime > 5 * 1000) {
                                        lastToastTime = currentTime;
                                        Toast.makeText(getActivity(), getString(R.string.live_surface_livestatus_neterror), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), IdentityActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("token", token);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    String unit_name = MyApp.userInfo.getUnit();
                } else {
                    if (headerIcon != null) {
                        headerIcon.setVisibility(View.GONE);
                    }
                    workYearText.setVisibility(View.GONE);
                }
            }
            String nickName = MyApp.userInfo.getNick_name();
            // The nickname is applied only when logged in and non-empty, so an empty cached name
            // keeps the text already shown.
            if (isLoggedIn && !TextUtils.isEmpty(nickName)) {
                headerName.setTextColor(Color.BLACK);
                headerName.setText(nickName);
            }
            // Shows the cached work count, which loadMyCenterData stored including drafts. English
            // labels need foodnum to parse as an integer.
            if (!TextUtils.isEmpty(MyApp.userInfo.getFoodnum())) {
                workCount.setText(MyApp.userInfo.getFoodnum());
                //自定义语言
                if (!LanguageUtil.getLocaleLanguage().contains("zh")) {
                    if (Integer.valueOf(MyApp.userInfo.getFoodnum()) == 1) {
                        workLabel.setText("Creation");
                    } else {
                        workLabel.setText("Creations");
                    }
                }
            }
            if (!TextUtils.isEmpty(MyApp.userInfo.getFollownum())) {
                followCount.setText(MyApp.userInfo.getFollownum());
            }
            if (!TextUtils.isEmpty(MyApp.userInfo.getFunsnum())) {
                followerCount.setText(MyApp.userInfo.getFunsnum());
                //自定义语言
                if (!LanguageUtil.getLocaleLanguage().contains("zh")) {
                    if (Integer.valueOf(MyApp.userInfo.getFunsnum()) == 1) {
                        followerLabel.setText("Follower");
                    } else {
                        followerLabel.setText("Followers");
                    }
                }
            }
            // Uses the integral snapshot stored by loadMyCenterData. A null integral shows as
            // empty text, and the streak line is rebuilt only when both streak and tomorrow's
            // points are present.
            if (MyApp.userInfo.getFirstIntegral() != null) {
                String integral = MyApp.userInfo.getFirstIntegral().getIntegral();
                if (integral == null) {
                    integral = "";
                }
                integralCount.setText(integral);

                String preString = getActivity().getString(R.string.my_center_sign_start);
                if (MyApp.userInfo.getFirstIntegral().getGet_integral() != null && MyApp.userInfo.getFirstIntegral().getSign() != null) {
                    String lastStr = getActivity().getString(R.string.my_center_sign_middle) + MyApp.userInfo.getFirstIntegral().getGet_integral() + getActivity().getString(R.string.integral);
                    if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                        integralDayText.setText(SignTextUtil.buildSignText(MyApp.userInfo.getFirstIntegral().getSign(), preString, lastStr, getActivity()));
                    } else {
                        if (Integer.valueOf(MyApp.userInfo.getFirstIntegral().getGet_integral()) == 1) {
                            String mString = "1 day streak 1 pt tmrw";
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mString);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gold)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            integralDayText.setText(spannableStringBuilder);
                        } else {
                            String sign = MyApp.userInfo.getFirstIntegral().getSign();
                            String get_integral = MyApp.userInfo.getFirstIntegral().getGet_integral();
                            // Same span rule as in loadMyCenterData: the streak value plus " day"
                            // is gold, for example "3" colors positions 0 to 5 of "3 day streak 5
                            // pts tmrw".
                            int e = sign.length() + 4;
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sign);
                            spannableStringBuilder.append(" day streak ");
                            spannableStringBuilder.append(get_integral);
                            spannableStringBuilder.append(" pts tmrw");
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gold)), 0, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            integralDayText.setText(spannableStringBuilder);
                        }
                    }
                }
            }

            // The cached sign state decides the label. Missing or "0" lets a tap sign in with the
            // popup; any other value sends taps to the sign-in center.
            String is_sign = dataCache.getAsString("is_sign");
            if (is_sign == null) {
                signInText.setText(getActivity().getString(R.string.has_signed));
                signInText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trySignIn(false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else if (is_sign.equals("0")) {
                signInText.setText(getActivity().getString(R.string.has_signed));
                signInText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        trySignIn(false);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            } else {
                signInText.setText(getActivity().getString(R.string.today_signed));
                signInText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().startActivity(new Intent(getActivity(), SignInCenterActivity.class));
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
            if (!TextUtils.isEmpty(MyApp.userInfo.getHeadpic())) {
                MyApp.appHelper.loadUrlAvatar(headerImage, headpicUrl);
            }
            // Repeats the role and auth mapping of loadMyCenterData using cached fields, so the
            // header matches the last response before a new one arrives.
            if (TextUtils.isEmpty(MyApp.userInfo.getRole())) {
                authLayout.setVisibility(View.GONE);
                headerIcon.setVisibility(View.GONE);
            } else if (MyApp.userInfo.getRole().equals("1")) {
                if (!TextUtils.isEmpty(MyApp.userInfo.getAuth_icon())) {
                    MyApp.appHelper.loadUrl(headerIcon, MyApp.userInfo.getAuth_icon());
                    headerIcon.setVisibility(View.VISIBLE);
                } else {
                    headerIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(MyApp.userInfo.getRe_auth_status()) && !MyApp.userInfo.getRe_auth_status().equals("0")) {//复审
                    if (MyApp.userInfo.getRe_auth_status().equals("1")) {
                        authLayout.setVisibility(View.GONE);
                    } else if (MyApp.userInfo.getRe_auth_status().equals("2")) {//复审待认证
                        authLayout.setVisibility(View.VISIBLE);
                        authStatusText.setText(getString(R.string.myCenter_checking));
                    } else if (MyApp.userInfo.getRe_auth_status().equals("3")) {
                        authLayout.setVisibility(View.VISIBLE);
                        authStatusText.setText(getString(R.string.myCenter_no_check));
                    } else {//未认证
                        authLayout.setVisibility(View.VISIBLE);
                        authStatusText.setText(getString(R.string.center_identify));
                    }
                } else {//初审认证
                    if (!TextUtils.isEmpty(MyApp.userInfo.getIsauth())) {
                        if (MyApp.userInfo.getIsauth().equals("1")) {
                            authLayout.setVisibility(View.GONE);
                            authStatusText.setText(getString(R.string.mycenter_auth));
                        } else if (MyApp.userInfo.getIsauth().equals("2")) {
                            authStatusText.setText(getString(R.string.mycenter_wait_auth));
                            authLayout.setVisibility(View.VISIBLE);
                        } else if (MyApp.userInfo.getIsauth().equals("0")) {
                            authStatusText.setText(getString(R.string.mycenter_not_auth));
                            authLayout.setVisibility(View.VISIBLE);
                        } else if (MyApp.userInfo.getIsauth().equals("4")) {
                            authStatusText.setText(getString(R.string.center_identify));
                            authLayout.setVisibility(View.VISIBLE);
                        } else {
                            authStatusText.setText(getString(R.string.mycenter_no_auth));
                            authLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        authLayout.setVisibility(View.VISIBLE);
                        authStatusText.setText(getString(R.string.mycenter_not_auth));
                    }
                }
            } else if (MyApp.userInfo.getRole().equals("5")) {
                if (!TextUtils.isEmpty(MyApp.userInfo.getIsauth())) {
                    if (MyApp.userInfo.getIsauth().equals("1")) {
                        authLayout.setVisibility(View.GONE);
                        authStatusText.setText(getString(R.string.mycenter_auth));
                        // Role "5" loads the auth icon only when the cached icon list is also
                        // non-null; the badge is made visible either way.
                        if (MyApp.userInfo.getUsericonlist() != null && !TextUtils.isEmpty(MyApp.userInfo.getAuth_icon())) {
                            MyApp.appHelper.loadUrl(headerIcon, MyApp.userInfo.getAuth_icon());
                        }
                        headerIcon.setVisibility(View.VISIBLE);
                    } else if (MyApp.userInfo.getIsauth().equals("2")) {
                        authStatusText.setText(getString(R.string.mycenter_wait_auth));
                        headerIcon.setVisibility(View.GONE);
                        authLayout.setVisibility(View.VISIBLE);
                    } else if (MyApp.userInfo.getIsauth().equals("0")) {
                        authStatusText.setText(getString(R.string.mycenter_not_auth));
                        authLayout.setVisibility(View.VISIBLE);
                        headerIcon.setVisibility(View.GONE);
                    } else if (MyApp.userInfo.getIsauth().equals("4")) {
                        authStatusText.setText(getString(R.string.center_identify));
                        authLayout.setVisibility(View.VISIBLE);
                        headerIcon.setVisibility(View.GONE);
                    } else {
                        authStatusText.setText(getString(R.string.mycenter_no_auth));
                        authLayout.setVisibility(View.VISIBLE);
                        headerIcon.setVisibility(View.GONE);
                    }
                } else {
                    authLayout.setVisibility(View.VISIBLE);
                    headerIcon.setVisibility(View.GONE);
                    authStatusText.setText(getString(R.string.mycenter_not_auth));
                }
            } else {
                headerIcon.setVisibility(View.GONE);
                authLayout.setVisibility(View.GONE);
            }
            // The first experience entry, or null when none exist, is passed to the formatter with
            // unit, duty and role.
            if (MyApp.userInfo.getExperience() != null && MyApp.userInfo.getExperience().size() > 0) {
                UserInfoFormatter.showInfo(MyApp.userInfo.getUnit(), MyApp.userInfo.getDuty(),
                        MyApp.userInfo.getExperience().get(0), MyApp.userInfo.getRole(), headerInfoText, getActivity());
            } else {
                UserInfoFormatter.showInfo(MyApp.userInfo.getUnit(), MyApp.userInfo.getDuty(), null, MyApp.userInfo.getRole(), headerInfoText, getActivity());
            }
            if (MyApp.userInfo.getMembers() != null && MyApp.userInfo.getMembers().size() > 0) {
                ficRecycler.setVisibility(View.VISIBLE);
                ficRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                FicAdapter adapter = new FicAdapter(MyApp.userInfo.getMembers(), getActivity(), true);
                adapter.setItemSize(16);
                ficRecycler.setAdapter(adapter);
            } else {
                ficRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 尝试签到
     */
    private void trySignIn(boolean isSignAutoPop) {
        // Offline attempts only show a toast. Online attempts skip the popup while the app's
        // current alert box has type 18 or 181, and otherwise sign in.
        if (NetworkUtil.isConnected(getContext())) {
            // 任务类型为 18 或 181 时不签到
            if (MyApp.getInstance().getAlertBox() == null
                    || (MyApp.getInstance().getAlertBox().getType() != 18 && MyApp.getInstance().getAlertBox().getType() != 181)) {
                showSignPopup(isSignAutoPop);
            }
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.has_no_net_sign_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 签到，非自动签到时弹出签到结果
     */
    @SuppressLint("CheckResult")
    public void showSignPopup(boolean isSignAutoPop) {
        // A new popup layout is inflated on every call. Its labels and click handlers are wired
        // here, and the server response fills the labels.
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_layout_integral, null);

        final TextView haveGot = popView.findViewById(R.id.integral_have_got);

        final TextView dayCount = popView.findViewById(R.id.integral_day_count);

        final TextView moreIntegral = popView.findViewById(R.id.get_more_integral);

        RelativeLayout outsideLayout = popView.findViewById(R.id.window_outside);
        TextView tipText = popView.findViewById(R.id.ll_tv3);

        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            String tipString = getString(R.string.pop_tv4);
            SpannableString spannableString = new SpannableString(tipString);
            // In Chinese the third and fourth characters of the tip string are colored yellow;
            // other locales get a fixed English sentence.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.main_yellow)), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipText.setText(spannableString);
        } else {
            tipText.setText("7 day streak = double points");
        }
        final ImageView closeImage = popView.findViewById(R.id.img_close);

        RelativeLayout detailLayout = popView.findViewById(R.id.rl_detial);

        HashMap<String, String> hashMap = new HashMap<>();
        // Without a uid nothing is sent and no popup appears.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            hashMap.put("uid", MyApp.userInfo.getUid());
            HashMap<String, String> signMap = (HashMap<String, String>) ParamSigner.sign(hashMap);
            ProgressSubscriber<IntegralPopBean> progressSubscriber = new ProgressSubscriber<IntegralPopBean>(getActivity()) {
                @SuppressLint("SetTextI18n")
                @Override
                public void onNext(IntegralPopBean integralPopBean) {
                    // Fills the popup with total integral (underlined) and the signed-day count
                    // followed by the day word.
                    super.onNext(integralPopBean);
                    haveGot.setText(integralPopBean.getIntegral());
                    haveGot.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    dayCount.setText(integralPopBean.getSign_day() + getString(R.string.live_font_day));

                    // Auto-sign skips the popup. Otherwise the popup opens 48 px down at the
                    // header, or is dismissed if a tap arrives while it is already showing.
                    if (!isSignAutoPop) {
                        if (integralPopup == null) {
                            integralPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            integralPopup.setOutsideTouchable(true);
                        }
                        if (!integralPopup.isShowing()) {
                            integralPopup.showAtLocation(headerName, Gravity.NO_GRAVITY, 0, 48);
                        } else {
                            integralPopup.dismiss();
                        }
                    }

                    // Records today's formatted date under "haveSignIn" and switches the label to
                    // open the sign-in center, so a second tap does not sign in again.
                    String date = DateUtil.formatDate(System.currentTimeMillis());
                    CacheHelper.putString(getActivity(), "haveSignIn", date);
                    signInText.setText(getActivity().getString(R.string.today_signed));
                    signInText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().startActivity(new Intent(getActivity(), SignInCenterActivity.class));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // An HttpcodeException with code 2 is dropped with no message; every other
                    // error gets the subscriber's default handling.
                    if (e instanceof HttpcodeException) {
                        if (((HttpcodeException) e).getCode() == 2) {
                            return;
                        } else {
                            super.onError(e);
                        }
                    } else {
                        super.onError(e);
                    }
                }
            };
            MyApp.mainApiClient.getMineApi().signIn(signMap).compose(RxSchedulers.applySchedulers()).subscribe(progressSubscriber);

            // These handlers are bound before the response arrives. Close and outside taps dismiss
            // the shared popup, while detail and more-integral taps open their screens.
            detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SignInCenterActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (integralPopup.isShowing()) {
                        integralPopup.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            outsideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (integralPopup.isShowing()) {
                        integralPopup.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            moreIntegral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), IntegralCenterActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void subscribeUserEvent() {
        // Each UserInfoEvent repaints the club header from the user info it carries. The
        // subscription is kept in a field so the view and fragment teardown can release it.
        subscription = RxBus.getInstance().toObservable(UserInfoEvent.class).subscribe(new RxBusSubscriber<UserInfoEvent>() {
            @Override
            public void onEvent(UserInfoEvent userInfoEvent) {
                updateClubInfo(userInfoEvent.userInfo);
            }
        });
    }

    /**
     * The subscription may already have been released in onDestroyView; unsubscribing it again
     * changes nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    /**
     * Screen URL reported to Sensors auto-tracking; null supplies none.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    /**
     * Page title property attached to auto-tracked screen events for this page.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("$title", "我的页");
        return jsonObject;
    }

    /**
     * Implemented by the host activity to update a bottom tab badge. This class passes the tag
     * "mycenter" with a count text, or "mycenterno" with an empty string to clear it.
     */
    public interface OnFragmentInteractionListener {
        public void setBadge(String tag, String s);
    }

    /**
     * Checks the listener because async callbacks can arrive after onDetach has cleared it.
     */
    public void setRedPoint(String tag, String s) {
        if (listener != null) {
            listener.setBadge(tag, s);
        }
    }

    /**
     * Forwards hide and show changes to Sensors auto-tracking so page views are counted for
     * fragments switched by hiding.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Lets the Sensors SDK attach its view tracking once the layout exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Forwards visibility hints to Sensors auto-tracking for pager-hosted use.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
