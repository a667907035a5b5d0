/*
 * Shows one person's profile screen and picks one of three layouts based on the response from the
 * person-info request. readIntentExtras takes the person id from the launching intent, or from the
 * query parameter "id" of a deep-link URI, and loadPersonInfo sends the signed request. bindPerson
 * then builds the club or VIP layout (initVipViews), the normal two-tab layout (initNormalViews,
 * initTabTitles, initFragments, initViewPager, bindNormalHeader), or, for role "5", a
 * CompanyPagesFragment in the container. The loaded bean in personInfo, the viewer id in
 * currentUid and the isClub flag are shared by onResume, onClick and the follow-button painters,
 * which read the status string fs and write it back. A refresh event on RxBus repeats the whole
 * load until onDestroy unsubscribes.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.ClubIconAdapter;
import cn.com.brirovan.adapter.MyCenterFicAdapter;
import cn.com.brirovan.adapter.PersonExpAdapter;
import cn.com.brirovan.adapter.PersonalDynamicAdapter;
import cn.com.brirovan.adapter.PersonalRelationAdapter;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.PersonalDynamicBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.FollowButtonStyler;
import cn.com.brirovan.customview.MyListView;
import cn.com.brirovan.event.UserRefreshEvent;
import cn.com.brirovan.fragment.CompanyPagesFragment;
import cn.com.brirovan.fragment.HomePageFragment;
import cn.com.brirovan.fragment.PersonalInfoFragment;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.AnalyticsTracker;
import cn.com.brirovan.util.FollowHelper;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.PersonInfoHolder;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.UserInfoFormatter;

import com.android.rxbus.RxBusSubscriber;
import com.android.rxbus.RxBus;
import com.android.tablayout.OnCurTabListener;
import com.android.tablayout.SlidingTabLayout;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Subscription;
import rx.functions.Action1;

public class PersonSecondDetailActivity extends BaseActivity implements View.OnClickListener {
    private CompanyPagesFragment companyFragment;
    private CoordinatorLayout coordinatorLayoutVip;
    private AppBarLayout appBarLayoutVip;
    private RelativeLayout detailBgLayoutVip;
    private ImageView detailBgImageVip;
    private GifImageView detailBgIconVip;
    private Toolbar toolbarVip;
    private TextView titleBackVip;
    private ImageView titleCloseVip;
    private TextView titleNameVip;
    private CircleImageView titleHeadVip;
    private ImageView titleAuthenVip;
    private TextView topicsTitle;
    private PersonalDynamicAdapter dynamicAdapter;
    private ImageView titleShareVip;
    private ImageView backImageVip;
    private ImageView shareImageVip;

    /**
     * Adapter for the relation list in the VIP layout; bindHeader replaces it with a new instance
     * each time it runs.
     */
    PersonalRelationAdapter relationAdapter;
    private Button cardButton;
    /**
     * Follow button of the normal layout; it stays null until initNormalViews finds it, so
     * onResume only repaints it when isClub is false.
     */
    Button attentionButton;
    private View attentionLayoutVip;
    private ImageView attentionIconVip;
    private TextView attentionTextVip;
    private ImageView placeholderImage;
    private TextView titleText;
    private TextView subTitleText;
    /**
     * Only ever holds "0" or a non-empty uid taken from MyApp.userInfo, so a check for "0" is
     * enough to detect a logged-out viewer; it is compared with personId to detect the viewer's
     * own profile and is also sent as the request's "uid".
     */
    private String currentUid = "0";//未登陆时为０

    private RelativeLayout foodLayout;
    private TextView foodTitle;
    private TextView foodInfo;
    private TextView foodHot;
    private RelativeLayout foodView0Layout;
    private ImageView foodView0Image;
    private ImageView foodView0Icon;
    private TextView foodView0Name;
    private RelativeLayout foodView1Layout;
    private ImageView foodView1Image;
    private ImageView foodView1Icon;
    private TextView foodView1Name;
    private RelativeLayout foodView2Layout;
    private ImageView foodView2Image;
    private ImageView foodView2Icon;
    private TextView foodView2Name;
    private ImageView foodView2Live;
    private ImageView foodView1Live;
    private ImageView foodView0Live;
    private TextView foodAllButton;
    private RelativeLayout newsLayout;
    private TextView newsTitle;
    private MyListView newsList;
    private MyListView topicsList;
    private LinearLayout topicsLayout;
    private TextView topicsAllButton;
    private LinearLayout userInfoLayout;
    private LinearLayout unitLayout;
    private TextView unitText;
    private LinearLayout dutyLayout;
    private TextView dutyText;
    private LinearLayout cuisineLayout;
    private TextView cuisineText;
    private LinearLayout nowCityLayout;
    private TextView nowCityText;
    private LinearLayout hometownLayout;
    private TextView hometownText;


    private RecyclerView experienceRecycler;
    private PersonExpAdapter experienceAdapter;
    private ViewPager viewPager;
    public PopupWindow popupWindow;

    private Toolbar toolbar;

    /**
     * Id of the profile being shown, from the "personId" extra or replaced by the URI's "id"
     * parameter; it is sent as the request's "id" and compared with currentUid.
     */
    private String personId;
    private String referrer;
    /**
     * Set to true only when a deep-link URI supplies a non-empty id.
     */
    private boolean hasIdFromUri = false;
    private long startTime;
    private View clubHeaderView;

    private RelativeLayout clubHeaderLayout;
    private PersonInfoBean personInfo;
    private LinearLayout vipBottomLayout;
    private CircleImageView clubHeadImage;
    private CircleImageView clubHeadVip;
    private TextView clubHeadName;
    private TextView clubHeadLab1;
    private TextView clubHeadLab2;
    private TextView clubHeadInfo;
    private RecyclerView clubMarkList;
    private Button clubFocusButton;
    private RecyclerView clubIconList;
    private View clubHeadLine;
    private GifImageView loadingGif;
    private View loadingView;
    private View errorNetView;
    /**
     * Read from the "flag" extra on each readIntentExtras call; it is null when the extra is
     * absent.
     */
    private String flag = "";
    RelativeLayout detailBgLayout;
    private ImageView floatIcon;
    /**
     * True while the club or VIP layout is shown. It is set to false for the normal layout and for
     * the company layout, and onResume uses it to choose which follow control to repaint.
     */
    private boolean isClub = false;
    /**
     * Subscription to UserRefreshEvent, created once in onCreate and released in onDestroy.
     */
    private Subscription busSubscription;
    CircleImageView headerImage;
    TextView headerName;
    TextView headerInfo;
    CircleImageView headerIcon;
    ImageView backImage;
    ImageView shareImage;
    TextView titleBack;
    ImageView titleClose;
    TextView titleName;
    RecyclerView ficRecycler;
    ImageView titleShare;
    ImageView detailBgImage;
    /**
     * Start of the tracked year in seconds, not milliseconds, because it is compared with the
     * addtime values of dynamic items, which are seconds. The year-heading loop in bindHeader
     * moves it back as it passes into older years.
     */
    private long currentYearMillis;
    /**
     * Calendar year written as a side effect of getYearStartMillis and by the year-heading loop;
     * it holds the year of the most recent heading found.
     */
    private int currentYear;
    public TextView workYearText;

    private CoordinatorLayout coordinatorLayout;
    private FrameLayout containerLayout;
    private RelativeLayout rootLayout;
    /**
     * Scroll listener of the VIP app bar, kept in a field after it is registered in initVipViews.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    /**
     * Titles for the two tabs, filled by initTabTitles; the pager adapter indexes this array by
     * position, so it must stay the same length as fragments.
     */
    private String[] tabTitles = new String[2];
    /**
     * Pages of the normal layout in tab order; TabPagerAdapter reads this list directly, and
     * initFragments clears and refills it on each bind.
     */
    private ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private AppBarLayout appBarLayout;

    /**
     * Sets up the shared loading and error views, then starts the first load only when a network
     * is reported. The bus subscription is registered in every case, so a later refresh event can
     * still trigger a load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_personal_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.person_activity_view);
        coordinatorLayoutVip = (CoordinatorLayout) findViewById(R.id.coordinator_layout_vip);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        containerLayout = (FrameLayout) findViewById(R.id.lay_container);

        // Dividing by 1000 turns the year start into seconds, the unit used by addtime in the
        // dynamic items.
        currentYearMillis = getYearStartMillis() / 1000;

        // An empty uid from MyApp.userInfo leaves currentUid at "0", the logged-out value.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
        } else {
            currentUid = MyApp.userInfo.getUid();
        }
        loadingView = findViewById(R.id.include);
        errorNetView = findViewById(R.id.erro_net);
        errorNetView.setOnClickListener(this);
        loadingGif = (GifImageView) loadingView.findViewById(R.id.iv_load_more);
        // If the GIF cannot be decoded, the exception is only printed and the loading view stays
        // without the animation.
        try {
            loadingGif.setImageDrawable(new GifDrawable(getResources(), R.drawable.animation_load));
        } catch (IOException e) {
            e.printStackTrace();
        }
        ErrorViewUtil.setup(this, loadingView, errorNetView);

        // A network type of -1 skips the request here; tapping the error view (erro_net) later
        // calls readIntentExtras to try again.
        if (NetworkUtil.getNetworkType(PersonSecondDetailActivity.this) != -1) {
            readIntentExtras();
        }
        subscribeRefreshEvent();
    }

    /**
     * Repaints the follow control after a return to this screen, because the viewer may have
     * logged in or changed follow state while it was hidden. personInfo is null until the first
     * response arrives, and nothing is repainted before then.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The viewer id is re-read first so that the own-profile check below uses the current
        // login.
        if (personInfo != null) {
            if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            } else {
                currentUid = MyApp.userInfo.getUid();
            }
            // With isClub true, club profiles (club "1") repaint the club header button and the
            // other VIP profiles repaint the bottom bar. Role "5" pages have no follow control, so
            // the normal branch skips them.
            if(isClub) {
                if (personInfo.getClub().equals("1")) {
                    updateClubFollowButton(clubFocusButton);
                } else {
                    updateFollowState(personId.equals(currentUid), personInfo);
                }
            }else{
                if(!personInfo.getRole().equals("5")){
                    updateFollowButton(attentionButton);
                }
            }
        }

    }

    /**
     * Reads the launch parameters and starts a load; it is called from onCreate, from the refresh
     * event and from the error-view retry, so each call sends a fresh request and rebinds the
     * chosen layout.
     */
    private void readIntentExtras() {

        // Restarted on every call, so it marks the time of the latest load attempt.
        startTime = System.currentTimeMillis();

        personId = getIntent().getStringExtra("personId");
        referrer = getIntent().getStringExtra("referrer");
        flag = getIntent().getStringExtra("flag");
        Uri uri = getIntent().getData();
        // Turns a missing referrer into an empty string before it goes into the request
        // parameters.
        if (TextUtils.isEmpty(referrer)) {
            referrer = "";
        }
        // A deep link takes precedence over the extras: for a URI with ?id=42, personId becomes
        // "42" whatever the "personId" extra held. A URI without an id opens MainActivity and
        // finishes this screen.
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            personId = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(personId)) {
                hasIdFromUri = true;
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
        loadPersonInfo();
    }

    /**
     * Only events whose refresh flag is true trigger a reload; a null event or a false flag is
     * ignored.
     */
    private void subscribeRefreshEvent() {
        busSubscription = RxBus.getInstance().toObservable(UserRefreshEvent.class)
                .subscribe(new RxBusSubscriber<UserRefreshEvent>() {
                    @Override
                    public void onEvent(UserRefreshEvent userRefreshEvent) {
                        if (userRefreshEvent != null && userRefreshEvent.refresh) {
                            readIntentExtras();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the bus are passed on to RxBusSubscriber's own handling
                        // unchanged.
                        super.onError(e);
                    }
                });
    }

    /**
     * One click handler serves the views of all layouts, since each init method registers this
     * activity as the listener for its own ids. Every click, handled or not, is reported to
     * SensorsDataAutoTrackHelper at the end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All back and close views of both the normal and the VIP layout simply finish the
            // activity.
            case R.id.tv_title_back:
            case R.id.iv_back:
            case R.id.tv_title_back_vip:
            case R.id.iv_back_vip:
            case R.id.iv_title_close_vip:
            case R.id.iv_title_close:
                finish();
                break;
            // Share actions from both layouts pass the share data from personInfo together with
            // personId and fixed type strings to ShareHelper.
            case R.id.iv_title_share:
            case R.id.iv_share:
            case R.id.iv_title_share_vip:
            case R.id.iv_share_vip:
                ShareHelper.share(this, personInfo.getShare(), personId, "copy", "personType");
                break;
            case R.id.cimg_header:
                // The large head picture opens only when the profile is loaded and provides a
                // non-empty headpic_l.
                if (personInfo != null && !TextUtils.isEmpty(personInfo.getHeadpic_l())) {
                    JumpUtil.showImage(PersonSecondDetailActivity.this, personInfo.getHeadpic_l());
                }

                break;
            // Follow button of the normal layout. On one's own profile it opens the editor with
            // the viewer's role; a logged-out viewer gets a toast and the login screen; otherwise
            // it toggles the follow state.
            case R.id.bt_person_attention:
                if (personId.equals(currentUid)) {
                    openEditor(MyApp.userInfo.getRole());
                } else {
                    if (TextUtils.isEmpty(currentUid) || currentUid.equals("0")) {
                        Toast.makeText(PersonSecondDetailActivity.this, R.string.longin, Toast.LENGTH_SHORT).show();
                        goToLogin();
                    } else {
                        // The follow analytics event is sent only when the current status is not
                        // "1", so a tap on an already-followed profile is not counted. fs must be
                        // numeric text for parseInt.
                        if (Integer.parseInt(personInfo.fs) != 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("affected_user_id", personInfo.uid);
                            map.put("affected_nickname", personInfo.nick_name);
                            AnalyticsTracker.getInstance().track(map, "OthersPersonFollow");
                        }

                        // FollowHelper returns the new status, which is stored back into
                        // personInfo.fs so that onResume and later taps start from the changed
                        // state.
                        String fs = FollowHelper.toggleFollowButton(PersonSecondDetailActivity.this, personId, attentionButton, personInfo.fs);
                        personInfo.fs = fs;
                    }
                }
                break;
            // Follow control of the VIP bottom bar. It follows the same rules as the normal button
            // but repaints the icon, text and background views through toggleFollowVip.
            case R.id.bt_person_attention_vip:
                if (personId.equals(currentUid)) {
                    openEditor(MyApp.userInfo.getRole());
                } else {
                    if (currentUid.equals("0")) {
                        Toast.makeText(PersonSecondDetailActivity.this, R.string.longin, Toast.LENGTH_SHORT).show();
                        goToLogin();
                    } else {//登录状态
                        if (Integer.parseInt(personInfo.fs) != 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("affected_user_id", personInfo.uid);
                            map.put("affected_nickname", personInfo.nick_name);
                            AnalyticsTracker.getInstance().track(map, "OthersPersonFollow");
                        }

                        String fs = FollowHelper.toggleFollowVip(PersonSecondDetailActivity.this, personId, attentionLayoutVip, attentionIconVip, attentionTextVip, personInfo.fs);
                        personInfo.fs = fs;
                    }
                }
                break;
            // Tapping the duty label in the club header shows or hides the popup with hometown,
            // city, cuisine and experience details.
            case R.id.club_head_lab1:
                showPopup();
                break;
            // Club header follow button; it uses the same flow as the normal button but toggles
            // clubFocusButton.
            case R.id.club_header_focus:
                if (personId.equals(currentUid)) {
                    openEditor(MyApp.userInfo.getRole());
                } else {
                    if (TextUtils.isEmpty(currentUid) || currentUid.equals("0")) {
                        Toast.makeText(PersonSecondDetailActivity.this, R.string.longin, Toast.LENGTH_SHORT).show();
                        goToLogin();
                    } else {
                        if (Integer.parseInt(personInfo.fs) != 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("affected_user_id", personInfo.uid);
                            map.put("affected_nickname", personInfo.nick_name);
                            AnalyticsTracker.getInstance().track(map, "OthersPersonFollow");
                        }

                        String fs = FollowHelper.toggleFollowButton(PersonSecondDetailActivity.this, personId, clubFocusButton, personInfo.fs);
                        personInfo.fs = fs;
                    }
                }
                break;
            // Retry from the network-error view: the load starts again, the loading view is shown
            // and the error view is hidden.
            case R.id.erro_net:
                readIntentExtras();
                loadingView.setVisibility(View.VISIBLE);
                errorNetView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //load person data
    public void loadPersonInfo() {

        // A TreeMap keeps the parameters in key order before ParamSigner builds the signed map
        // from them. The request asks for the first page of 10 rows.
        Map<String, Object> params = new TreeMap<>();
        params.put("id", personId);
        params.put("referrer", referrer);
        // Logged-out viewers send "0" here.
        params.put("uid", currentUid);
        params.put("p", 1);
        params.put("listrow", 10);
        // ParamSigner turns the sorted parameters into the string map that getPersonInfo expects.
        Map<String, String> sign = ParamSigner.sign(params);
        // The anonymous subclass binds the result in onNext and logs failures in onError; the
        // progress behaviour itself comes from ProgressSubscriber.
        ProgressSubscriber subscriber = new ProgressSubscriber<PersonInfoBean>(PersonSecondDetailActivity.this) {

            @Override
            public void onNext(PersonInfoBean personInfo) {
                bindPerson(personInfo);

            }

            // A null response is ignored and leaves the current views as they are. Otherwise the
            // bean is stored in personInfo first, because initVipViews and the follow painters
            // read that field rather than the argument.
            public void bindPerson(final PersonInfoBean personBean) {
                if (personBean != null) {
                    personInfo = personBean;
                    // Role "5" is checked first and takes the company branch. Among the other
                    // roles, gcc equal to 1 or club "1" selects the VIP or club layout, and
                    // everything else gets the normal tabbed layout.
                    if (!personBean.getRole().equals("5")) {
                        if (personBean.getGcc() == 1 || personBean.getClub().equals("1")) {
                            getLoadingView().setVisibility(View.GONE);
                            isClub = true;
                            // The VIP views are bound before the layout switch; only
                            // coordinatorLayoutVip is left visible afterwards.
                            initVipViews();
                            coordinatorLayout.setVisibility(View.GONE);
                            coordinatorLayoutVip.setVisibility(View.VISIBLE);
                            containerLayout.setVisibility(View.GONE);
                        } else {
                            // The normal layout is built in dependency order: views first, then
                            // titles and fragments, which the pager adapter reads when it is
                            // attached, then the header, which needs the views.
                            isClub = false;
                            coordinatorLayout.setVisibility(View.VISIBLE);
                            coordinatorLayoutVip.setVisibility(View.GONE);
                            containerLayout.setVisibility(View.GONE);
                            //init normal views
                            initNormalViews();

                            //fill in the tab titles
                            initTabTitles();

                            //make fragments
                            initFragments(personBean);

                            //bind the viewPager and slidingTabLayout
                            initViewPager();
                            //bind header
                            bindNormalHeader(personBean);
                        }
                    } else {
                        // The company layout adds the status-bar height as top padding and hosts
                        // CompanyPagesFragment in lay_container.
                        isClub = false;
                        rootLayout.setPadding(0, BaseActivity.getStatusBarHeight(PersonSecondDetailActivity.this), 0, 0);
                        getLoadingView().setVisibility(View.GONE);
                        containerLayout.setVisibility(View.VISIBLE);
                        coordinatorLayout.setVisibility(View.GONE);
                        coordinatorLayoutVip.setVisibility(View.GONE);
                        // The bean is handed over through PersonInfoHolder rather than the
                        // fragment arguments; only personId goes in through newInstance. Each call
                        // replaces the fragment in lay_container, so a second load shows one page.
                        companyFragment = CompanyPagesFragment.newInstance(personId);
                        PersonInfoHolder.save(personBean);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.lay_container, companyFragment)
                                .commit();
                    }
                }


            }

            // Failures are handed to ProgressSubscriber first and then logged with the exception
            // message.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.logWithTag("PersonSecondDetailActivity", e.getMessage());
            }
        };


        // The response is observed through RxSchedulers and bound to the activity lifecycle, so a
        // response that arrives after the bound lifecycle event is not delivered.
        MyApp.mainApiClient.getApi().getPersonInfo(sign)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(subscriber);

    }

    /**
     * Finds and wires every view of the club and VIP layout, installs the fading scroll listener,
     * binds the shared header through bindHeader, and then configures the screen either as a club
     * page (club "1") or as a VIP page.
     */
    private void initVipViews() {
        toolbarVip = (Toolbar) findViewById(R.id.toolbar_vip);
        appBarLayoutVip = (AppBarLayout) findViewById(R.id.toolbar_layout_vip);

        detailBgLayoutVip = (RelativeLayout) findViewById(R.id.re_detail_bg_vip);
        detailBgImageVip = (ImageView) findViewById(R.id.iv_detail_bg_vip);
        detailBgIconVip = (GifImageView) findViewById(R.id.iv_detail_bg_icon_vip);

        titleBackVip = (TextView) findViewById(R.id.tv_title_back_vip);
        titleCloseVip = (ImageView) findViewById(R.id.iv_title_close_vip);
        titleBackVip.setOnClickListener(this);
        titleCloseVip.setOnClickListener(this);

        titleNameVip = (TextView) findViewById(R.id.tv_title_name_vip);
        titleHeadVip = (CircleImageView) findViewById(R.id.iv_title_userhead_vip);
        titleAuthenVip = (ImageView) findViewById(R.id.iv_title_authen_vip);
        titleShareVip = (ImageView) findViewById(R.id.iv_title_share_vip);
        titleShareVip.setOnClickListener(this);

        backImageVip = (ImageView) findViewById(R.id.iv_back_vip);
        shareImageVip = (ImageView) findViewById(R.id.iv_share_vip);
        clubHeaderLayout = (RelativeLayout) findViewById(R.id.club_header);
        backImageVip.setOnClickListener(this);
        shareImageVip.setOnClickListener(this);

        // The collapsed toolbar starts fully transparent and only fades in as the app bar scrolls.
        toolbarVip.setAlpha(0);
        // verticalOffset arrives as a non-negative distance. Example: if 100dp is 300px, a scroll
        // of 150px gives the toolbar alpha 0.5 and the back and share icons alpha 0.5, so the
        // floating icons fade out while the toolbar fades in.
        offsetListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                float offset = (float) verticalOffset / MyApp.dpToPx(100);
                toolbarVip.setAlpha(offset);
                backImageVip.setAlpha(1 - offset);
                shareImageVip.setAlpha(1 - offset);
                // The animated background icon shows only while the bar has moved less than 10px.
                if (verticalOffset < 10) {//未拉伸状态
                    detailBgIconVip.setVisibility(View.VISIBLE);
                } else {
                    detailBgIconVip.setVisibility(View.GONE);
                }
            }
        };
        appBarLayoutVip.addOnOffsetChangedListener(offsetListener);

        //food
        foodLayout = (RelativeLayout) findViewById(R.id.person_vip_foodview);
        foodTitle = (TextView) findViewById(R.id.person_vip_foodview_title);
        foodInfo = (TextView) findViewById(R.id.person_vip_foodview_info);
        foodHot = (TextView) findViewById(R.id.person_vip_foodview_hot);
        foodView0Layout = (RelativeLayout) findViewById(R.id.person_vip_foodview_view0);
        foodView0Image = (ImageView) findViewById(R.id.person_vip_foodview_view0_img);
        foodView0Icon = (ImageView) findViewById(R.id.person_vip_foodview_view0_icon);
        foodView0Name = (TextView) findViewById(R.id.person_vip_foodview_view0_name);
        foodView1Layout = (RelativeLayout) findViewById(R.id.person_vip_foodview_view1);
        foodView1Image = (ImageView) findViewById(R.id.person_vip_foodview_view1_img);
        foodView1Icon = (ImageView) findViewById(R.id.person_vip_foodview_view1_icon);
        foodView1Name = (TextView) findViewById(R.id.person_vip_foodview_view1_name);
        foodView2Layout = (RelativeLayout) findViewById(R.id.person_vip_foodview_view2);
        foodView2Image = (ImageView) findViewById(R.id.person_vip_foodview_view2_img);
        foodView2Icon = (ImageView) findViewById(R.id.person_vip_foodview_view2_icon);
        foodView2Name = (TextView) findViewById(R.id.person_vip_foodview_view2_name);
        foodView0Live = (ImageView) findViewById(R.id.person_vip_foodview_view0_live);
        foodView1Live = (ImageView) findViewById(R.id.person_vip_foodview_view1_live);
        foodView2Live = (ImageView) findViewById(R.id.person_vip_foodview_view2_live);
        foodAllButton = (TextView) findViewById(R.id.person_vip_foodview_all);
        //news
        newsLayout = (RelativeLayout) findViewById(R.id.person_vip_news);
        newsTitle = (TextView) findViewById(R.id.person_vip_news_title);
        newsList = (MyListView) findViewById(R.id.person_vip_news_list);
        //topics
        topicsList = (MyListView) findViewById(R.id.person_vip_topics_dynamic_list);
        topicsAllButton = (TextView) findViewById(R.id.person_vip_topics_all);
        topicsLayout = (LinearLayout) findViewById(R.id.person_vip_topics);
        topicsTitle = (TextView) findViewById(R.id.person_vip_topics_tittle);
        //userinfo
        userInfoLayout = (LinearLayout) findViewById(R.id.person_vip_user_info);
        unitLayout = (LinearLayout) findViewById(R.id.person_vip_user_info_unit);
        unitText = (TextView) findViewById(R.id.person_vip_user_info_unit_text);
        dutyLayout = (LinearLayout) findViewById(R.id.person_vip_user_info_duty);
        dutyText = (TextView) findViewById(R.id.person_vip_user_info_duty_text);
        cuisineLayout = (LinearLayout) findViewById(R.id.person_vip_user_info_cunise);
        cuisineText = (TextView) findViewById(R.id.person_vip_user_info_cunise_text);
        nowCityLayout = (LinearLayout) findViewById(R.id.person_vip_user_info_nowcity);
        nowCityText = (TextView) findViewById(R.id.person_vip_user_info_nowcity_text);
        hometownLayout = (LinearLayout) findViewById(R.id.person_vip_user_info_hometown);
        hometownText = (TextView) findViewById(R.id.person_vip_user_info_hometown_text);

        experienceRecycler = (RecyclerView) findViewById(R.id.person_vip_user_info_experience);
        floatIcon = (ImageView) findViewById(R.id.person_vip_floaticon);
        vipBottomLayout = (LinearLayout) findViewById(R.id.vip_bottom);
        cardButton = (Button) findViewById(R.id.bt_person_card_vip);
        attentionLayoutVip = findViewById(R.id.bt_person_attention_vip);
        attentionLayoutVip.setOnClickListener(this);
        attentionIconVip = (ImageView) findViewById(R.id.bt_person_attention_vip_icon);
        attentionTextVip = (TextView) findViewById(R.id.bt_person_attention_vip_txt);

        // bindHeader must run after all the lookups above, since it fills the food, news, topic
        // and info views found here.
        bindHeader(personInfo);
        // Club pages get the compact status-bar offsets, the club header instead of the card
        // background, no bottom bar, no float icon and an app bar that wraps its content. VIP
        // pages get the card background, the bottom bar and an app bar that fills the screen.
        if (personInfo.getClub().equals("1")) {
            setClubStatusBarLayout();
            detailBgLayoutVip.setVisibility(View.GONE);
            clubHeaderLayout.setVisibility(View.VISIBLE);
            vipBottomLayout.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
            appBarLayoutVip.setLayoutParams(params);
            floatIcon.setVisibility(View.GONE);
            bindClubHeader();
        } else {
            setStatusBarLayout();
            detailBgLayoutVip.setVisibility(View.VISIBLE);
            clubHeaderLayout.setVisibility(View.GONE);
            vipBottomLayout.setVisibility(View.VISIBLE);
            floatIcon.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
            appBarLayoutVip.setLayoutParams(params);
            // The bottom bar shows the edit look on one's own profile and the follow state
            // otherwise.
            updateFollowState(currentUid.equals(personId), personInfo);
        }
    }

    //设置沉浸式状态栏
    public void setStatusBarLayout() {
        // On Lollipop and later the content is drawn under a transparent status bar. The toolbar
        // grows by the status-bar height, and the back and share icons move down by the same
        // amount plus 13dp. Example: 44dp at density 3 is 132px; with a 72px status bar the
        // toolbar becomes 204px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CollapsingToolbarLayout.LayoutParams topParams = (CollapsingToolbarLayout.LayoutParams) toolbarVip.getLayoutParams();
            topParams.height = MyApp.dpToPx(44) + getStatusBarHeight(this);
            toolbarVip.setLayoutParams(topParams);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            CollapsingToolbarLayout.LayoutParams backIconParams = (CollapsingToolbarLayout.LayoutParams) backImageVip.getLayoutParams();
            backIconParams.topMargin = MyApp.dpToPx(13) + getStatusBarHeight(this);
            backImageVip.setLayoutParams(backIconParams);
            CollapsingToolbarLayout.LayoutParams shareIconParams = (CollapsingToolbarLayout.LayoutParams) shareImageVip.getLayoutParams();
            shareIconParams.topMargin = MyApp.dpToPx(13) + getStatusBarHeight(this);
            shareImageVip.setLayoutParams(shareIconParams);
        }
    }

    /**
     * Same status-bar handling as setStatusBarLayout, but the back and share icons sit only 2dp
     * below the status bar, for the compact club header.
     */
    public void setClubStatusBarLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CollapsingToolbarLayout.LayoutParams topParams = (CollapsingToolbarLayout.LayoutParams) toolbarVip.getLayoutParams();
            topParams.height = MyApp.dpToPx(44) + getStatusBarHeight(this);
            toolbarVip.setLayoutParams(topParams);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            CollapsingToolbarLayout.LayoutParams backIconParams = (CollapsingToolbarLayout.LayoutParams) backImageVip.getLayoutParams();
            backIconParams.topMargin = MyApp.dpToPx(2) + getStatusBarHeight(this);

            CollapsingToolbarLayout.LayoutParams shareIconParams = (CollapsingToolbarLayout.LayoutParams) shareImageVip.getLayoutParams();
            shareIconParams.topMargin = MyApp.dpToPx(2) + getStatusBarHeight(this);
            backImageVip.setLayoutParams(backIconParams);
            shareImageVip.setLayoutParams(shareIconParams);
        }
    }

    //Club 绑定信息
    private void bindClubHeader() {
        // Looks up the club header views, which exist only in the VIP layout, then fills them from
        // personInfo.
        clubHeadImage = (CircleImageView) findViewById(R.id.club_head_img);
        clubHeadVip = (CircleImageView) findViewById(R.id.club_head_vip);
        clubHeadName = (TextView) findViewById(R.id.club_head_name);
        clubHeadLab1 = (TextView) findViewById(R.id.club_head_lab1);
        clubHeadLab2 = (TextView) findViewById(R.id.club_head_lab2);
        clubHeadInfo = (TextView) findViewById(R.id.club_head_info);
        clubMarkList = (RecyclerView) findViewById(R.id.club_head_mark);
        clubIconList = (RecyclerView) findViewById(R.id.club_head_rv_icons);
        clubFocusButton = (Button) findViewById(R.id.club_header_focus);
        clubHeadLine = findViewById(R.id.club_head_persion_line);

        // The work-year label and its divider appear only for role "1" with a non-empty work_year;
        // the two are shown and hidden together.
        if (personInfo.getRole().equals("1") && !TextUtils.isEmpty(personInfo.getWork_year())) {
            clubHeadLab2.setVisibility(View.VISIBLE);
            clubHeadLine.setVisibility(View.VISIBLE);
            clubHeadLab2.setText(personInfo.getWork_year());
        } else {
            clubHeadLab2.setVisibility(View.GONE);
            clubHeadLine.setVisibility(View.GONE);
        }
        clubHeadInfo.setText(UserInfoFormatter.formatInfo(personInfo.getUnit(), personInfo.getExperience(), personInfo.getRole(), this));

        // The duty label, which also opens the detail popup, is hidden when the profile has no
        // duty.
        if (TextUtils.isEmpty(personInfo.getDuty())) {
            clubHeadLab1.setVisibility(View.GONE);
        } else {
            clubHeadLab1.setVisibility(View.VISIBLE);
        }
        MyApp.appHelper.loadUrl(clubHeadImage, personInfo.headpic);
        clubHeadName.setText(personInfo.nick_name);
        clubHeadLab1.setText(personInfo.duty);

        // The medal row is built only when medals exist; ClubIconAdapter receives the medal list
        // together with the medal links.
        if (personInfo.getMedals() != null && personInfo.getMedals().size() > 0) {
            //recycler
            clubIconList.setVisibility(View.VISIBLE);
            clubIconList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            clubIconList.setAdapter(new ClubIconAdapter(personInfo.getMedals(), personInfo.getMedals_link(), this));
        } else {
            clubIconList.setVisibility(View.GONE);
        }


        // The member row is built only when members exist, and its adapter is switched to mode 1
        // after it is attached.
        if (personInfo.getMembers() != null && personInfo.getMembers().size() > 0) {
            MyCenterFicAdapter adapter = new MyCenterFicAdapter(personInfo.getMembers(), this);
            clubMarkList.setVisibility(View.VISIBLE);
            clubMarkList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            clubMarkList.setAdapter(adapter);
            adapter.setMode(1);
        } else {
            clubMarkList.setVisibility(View.GONE);
        }

        // The authentication badge shows only when an auth icon URL is present.
        if (!TextUtils.isEmpty(personInfo.getAuth_icon())) {
            clubHeadVip.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(clubHeadVip, personInfo.getAuth_icon());
        } else {
            clubHeadVip.setVisibility(View.GONE);
        }

        // The follow button is painted before its click listener is set, so it shows the current
        // state from the first frame.
        updateClubFollowButton(clubFocusButton);

        clubHeadLab1.setOnClickListener(this);
        clubFocusButton.setOnClickListener(this);
    }


    /**
     * The parameter hides the field of the same name; initVipViews passes the field itself, so
     * both refer to the same bean. Fills the VIP title bar, the card background, the food,
     * relation and dynamic sections, the personal info rows, the float card and the card button.
     */
    private void bindHeader(final PersonInfoBean personInfo) {
        titleNameVip.setText(personInfo.getNick_name());
        // Only the first entry of usericonlist is shown as the authentication icon in the title.
        if (personInfo.getUsericonlist() != null && personInfo.getUsericonlist().size() > 0) {
            titleAuthenVip.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(personInfo.getUsericonlist().get(0)).into(titleAuthenVip);
        } else {
            titleAuthenVip.setVisibility(View.GONE);
        }
        Glide.with(this)
                .asBitmap().load(personInfo.getHeadpic())
                .centerCrop()
                .placeholder(R.mipmap.placeholder4).error(R.mipmap.placeholder4)
                .into(titleHeadVip);
        MyApp.appHelper.loadUrl(detailBgImageVip, personInfo.getUser_card());
        detailBgIconVip.setVisibility(View.VISIBLE);

        //food
        if (personInfo.getFood_new() == null || personInfo.getFood_new().size() == 0) {
            Log.d("==============>", (personInfo.getFood_new() == null || personInfo.getFood_new().size() == 0) + "");
            foodLayout.setVisibility(View.GONE);
        } else {
            foodLayout.setVisibility(View.VISIBLE);
            foodHot.setText(personInfo.getHot() + "");
            // The summary is assembled from four string resources around foodnum and zannum.
            foodInfo.setText(getString(R.string.year_active_allfood_num0) + personInfo.getFoodnum() + getString(R.string.year_active_allfood_num1) + getString(R.string.year_active_allfood_num2) + personInfo.getZannum() + getString(R.string.year_active_allfood_num3));
            //view0
            if (Integer.parseInt(personInfo.getFoodnum()) > 0) {
                foodView0Layout.setVisibility(View.VISIBLE);
                // throttleFirst passes the first click and drops further clicks for 1500ms, so a
                // quick double tap opens the food detail only once.
                com.jakewharton.rxbinding.view.RxView.clicks(foodView0Layout).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        JumpUtil.toFoodDetail(personInfo.getFood_new().get(0).getId(), PersonSecondDetailActivity.this);
                    }
                });
                // The live badge shows only when the item's foodlive value is non-empty.
                foodView0Live.setVisibility((personInfo.getFood_new().get(0).getFoodlive() == null || TextUtils.isEmpty(personInfo.getFood_new().get(0).getFoodlive())) ? View.GONE : View.VISIBLE);
                foodView0Name.setText(personInfo.getFood_new().get(0).getFood_name());
                MyApp.appHelper.loadUrl(foodView0Image, personInfo.getFood_new().get(0).getFoodpicurl());
                if (TextUtils.isEmpty(personInfo.getFood_new().get(0).getIcon())) {
                    foodView0Icon.setVisibility(View.GONE);
                } else {
                    MyApp.appHelper.loadUrl(foodView0Icon, personInfo.getFood_new().get(0).getIcon());
                }
            }
            //view1
            if (Integer.parseInt(personInfo.getFoodnum()) > 1) {
                foodView1Layout.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding.view.RxView.clicks(foodView1Layout).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        JumpUtil.toFoodDetail(personInfo.getFood_new().get(1).getId(), PersonSecondDetailActivity.this);
                    }
                });
                foodView1Live.setVisibility((personInfo.getFood_new().get(1).getFoodlive() == null || TextUtils.isEmpty(personInfo.getFood_new().get(1).getFoodlive())) ? View.GONE : View.VISIBLE);
                foodView1Name.setText(personInfo.getFood_new().get(1).getFood_name());
                MyApp.appHelper.loadUrl(foodView1Image, personInfo.getFood_new().get(1).getFoodpicurl());
                if (TextUtils.isEmpty(personInfo.getFood_new().get(1).getIcon())) {
                    foodView1Icon.setVisibility(View.GONE);
                } else {
                    MyApp.appHelper.loadUrl(foodView1Icon, personInfo.getFood_new().get(1).getIcon());
                }
            }
            //view2
            if (Integer.parseInt(personInfo.getFoodnum()) > 2) {
                foodView2Layout.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding.view.RxView.clicks(foodView2Layout).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        JumpUtil.toFoodDetail(personInfo.getFood_new().get(2).getId(), PersonSecondDetailActivity.this);
                    }
                });
                foodView2Live.setVisibility((personInfo.getFood_new().get(2).getFoodlive() == null || TextUtils.isEmpty(personInfo.getFood_new().get(2).getFoodlive())) ? View.GONE : View.VISIBLE);
                foodView2Name.setText(personInfo.getFood_new().get(2).getFood_name());
                MyApp.appHelper.loadUrl(foodView2Image, personInfo.getFood_new().get(2).getFoodpicurl());
                if (TextUtils.isEmpty(personInfo.getFood_new().get(2).getIcon())) {
                    foodView2Icon.setVisibility(View.GONE);
                } else {
                    MyApp.appHelper.loadUrl(foodView2Icon, personInfo.getFood_new().get(2).getIcon());
                }
            }
            //all
            if (Integer.parseInt(personInfo.getFoodnum()) > 3) {
                foodAllButton.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding.view.RxView.clicks(foodAllButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        JumpUtil.toUserFoods(PersonSecondDetailActivity.this, personInfo.getUid());
                    }
                });
            } else {
                foodAllButton.setVisibility(View.GONE);
            }
        }


        // The relation list is shown when there is at least one relation; otherwise its section is
        // hidden.
        if (personInfo.getRelation() != null && personInfo.getRelation().size() > 0) {
            newsLayout.setVisibility(View.VISIBLE);
            relationAdapter = new PersonalRelationAdapter(PersonSecondDetailActivity.this, personInfo.getRelation(), false);
            //list
            newsList.setAdapter(relationAdapter);
        } else {
            newsLayout.setVisibility(View.GONE);
        }


        topicsTitle = (TextView) findViewById(R.id.person_vip_topics_tittle);
        // The dynamic section is hidden when there are no dynamic items.
        if (personInfo.getDynamic() != null && personInfo.getDynamic().size() > 0) {
            //动态
            topicsLayout.setVisibility(View.VISIBLE);
            // Each bind starts from the start of the current year.
            currentYearMillis = getYearStartMillis() / 1000;
            for (PersonalDynamicBean bean : personInfo.getDynamic()) {
                // Dynamic items are expected newest first. Each time an item's addtime (seconds)
                // falls before the start of the tracked year, that item is marked to show a year
                // heading and the boundary moves to the start of the item's own year. Example: in
                // 2024 the boundary starts at 1 Jan 2024; an item from 2023 gets the heading
                // "2023", and the boundary becomes 1 Jan 2023.
                if (Long.parseLong(bean.getAddtime()) < currentYearMillis) {
                    bean.setShowYear(true);
                    // The heading is the item's own year.
                    Calendar itemCal = Calendar.getInstance();
                    itemCal.setTimeInMillis(Long.parseLong(bean.getAddtime()) * 1000);
                    currentYear = itemCal.get(Calendar.YEAR);
                    bean.setCurrent_year(String.valueOf(currentYear));
                    // The new boundary is the start of the item's own year, in seconds, so later
                    // items from the same year get no second heading.
                    currentYearMillis = yearToMillis(String.valueOf(currentYear)) / 1000;

                }
            }
            // The adapter receives the list after the loop has marked which items carry a year
            // heading.
            dynamicAdapter = new PersonalDynamicAdapter(personInfo.getDynamic(), PersonSecondDetailActivity.this, personInfo.getNick_name());
            topicsList.setAdapter(dynamicAdapter);

            //all
            if (personInfo.getDynamicnum() > 3) {
                topicsAllButton.setVisibility(View.VISIBLE);
                com.jakewharton.rxbinding.view.RxView.clicks(topicsAllButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(PersonSecondDetailActivity.this, NewMyDynamicsActivity.class);
                        intent.putExtra("id", personInfo.getUid());
                        intent.putExtra("name", personInfo.getNick_name());
                        startActivity(intent);
                    }
                });
            } else {
                topicsAllButton.setVisibility(View.GONE);
            }

        } else {
            //没有动态
            topicsLayout.setVisibility(View.GONE);
        }

        // Empty info fields show the not_sst text in grey (#9b9b9b); filled ones show the value in
        // black.
        if (TextUtils.isEmpty(personInfo.getUnit())) {
            unitText.setText(R.string.not_sst);
            unitText.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            unitText.setTextColor(Color.parseColor("#000000"));
            unitText.setText(personInfo.getUnit());
        }

        if (TextUtils.isEmpty(personInfo.getDuty())) {
            dutyText.setText(R.string.not_sst);
            dutyText.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            dutyText.setTextColor(Color.parseColor("#000000"));
            dutyText.setText(personInfo.getDuty());
        }

        // For the country 中国 the country name is dropped and the character 省 is removed from the
        // province. Example: province "广东省" and city "广州" give "广东 广州". Any other country shows
        // country, province and city separated by spaces.
        if (TextUtils.isEmpty(personInfo.country)) {
            hometownText.setText(R.string.not_sst);
            hometownText.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            if (("中国").equals(personInfo.country)) {
                String newProvince = personInfo.province.replace("省", "");
                hometownText.setText(newProvince + " " + personInfo.city);
            } else {
                hometownText.setText(personInfo.country + " " + personInfo.province + " " + personInfo.city);
            }
        }

        // Current location follows the same format as the hometown, but from the nowcountry,
        // nowprovince and nowcity fields.
        if (TextUtils.isEmpty(personInfo.nowcountry)) {
            nowCityText.setText(R.string.not_sst);
            nowCityText.setTextColor(Color.parseColor("#9b9b9b"));
        } else {
            if (("中国").equals(personInfo.nowcountry)) {
                String newProvince = personInfo.nowprovince.replace("省", "");
                nowCityText.setText(newProvince + " " + personInfo.nowcity);
            } else {
                nowCityText.setText(personInfo.nowcountry + " " + personInfo.nowprovince + " " + personInfo.nowcity);
            }

        }

        // Cuisine names are joined with "、" and there is none after the last. Example: names A, B
        // and C give "A、B、C", and a single name A gives "A".
        if (personInfo.getCuisines() != null && personInfo.getCuisines().size() > 0) {
            cuisineLayout.setVisibility(View.VISIBLE);
            StringBuilder cuisine = new StringBuilder();
            for (int i = 0; i < personInfo.getCuisines().size(); i++) {
                if (i == personInfo.getCuisines().size() - 1) {
                    cuisine.append(personInfo.getCuisines().get(i).getName());
                } else {
                    cuisine.append(personInfo.getCuisines().get(i).getName() + "、");
                }
            }
            cuisineText.setText(cuisine);
        } else {
            cuisineLayout.setVisibility(View.GONE);
        }


        // Experience entries fill a vertical list; the row is hidden when there are none.
        if (personInfo.getExperience() != null && personInfo.getExperience().size() > 0) {
            experienceRecycler.setVisibility(View.VISIBLE);
            experienceRecycler.setLayoutManager(new LinearLayoutManager(this));
            experienceRecycler.setAdapter(new PersonExpAdapter(this, personInfo.getExperience()));
        } else {
            experienceRecycler.setVisibility(View.GONE);
        }


        // The float card appears only when it has an image URL and the viewer is not looking at
        // their own profile; a tap opens its link through JumpUtil.toLink.
        if (personInfo.getSuspension_card() != null && !TextUtils.isEmpty(personInfo.getSuspension_card().getCard_img_url()) && !personId.equals(currentUid)) {
            floatIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(floatIcon, personInfo.getSuspension_card().getCard_img_url());
            com.jakewharton.rxbinding.view.RxView.clicks(floatIcon).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    JumpUtil.toLink(personInfo.getSuspension_card().getDes(), personInfo.getSuspension_card().getSkuid(), personInfo.getSuspension_card().getLink(), PersonSecondDetailActivity.this);
                }
            });
        } else {
            floatIcon.setVisibility(View.GONE);
        }

        //card
        com.jakewharton.rxbinding.view.RxView.clicks(cardButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                JumpUtil.toPersonCard(PersonSecondDetailActivity.this, personInfo.getUid());
            }
        });
    }

    /**
     * On one's own profile "0" is passed as the status, but setFollowButton ignores the status in
     * that case.
     */
    private void updateFollowState(boolean self, PersonInfoBean personInfoBean) {
        if (self) {
            setFollowButton(true, "0");
        } else {
            setFollowButton(false, personInfoBean.fs);
        }
    }

    /**
     * Paints the VIP bottom bar. On one's own profile it shows the editor label on a gold
     * background and renames the card button. Otherwise status "1" and "2" show a grey background
     * with distinct icons and yellow text, and any other value shows the gold add-follow look.
     * followStatus must not be null, since equals is called on it.
     */
    public void setFollowButton(boolean self, String followStatus) {
        if (self) {
            attentionLayoutVip.setBackgroundColor(Color.parseColor("#ad8748"));
            attentionIconVip.setVisibility(View.GONE);
            attentionTextVip.setText(getString(R.string.page_myeditor));
            attentionTextVip.setTextColor(Color.WHITE);
            cardButton.setText(getString(R.string.mycenter_id));
        } else {
            cardButton.setText(getString(R.string.person_card));

            if (followStatus.equals("1")) {
                attentionLayoutVip.setBackgroundColor(Color.parseColor("#ececec"));
                attentionIconVip.setVisibility(View.VISIBLE);
                attentionIconVip.setImageResource(R.mipmap.person_edit);
                attentionTextVip.setText(getString(R.string.live_user_card_haveforce));
                attentionTextVip.setTextColor(getResources().getColor(R.color.main_yellow));
            } else if (followStatus.equals("2")) {
                attentionLayoutVip.setBackgroundColor(Color.parseColor("#ececec"));
                attentionIconVip.setVisibility(View.VISIBLE);
                attentionIconVip.setImageResource(R.mipmap.person_edit_each);
                attentionTextVip.setText(getString(R.string.followed_eachother));
                attentionTextVip.setTextColor(getResources().getColor(R.color.main_yellow));
            } else {
                attentionLayoutVip.setBackgroundColor(Color.parseColor("#ad8748"));
                attentionIconVip.setVisibility(View.VISIBLE);
                attentionIconVip.setImageResource(R.mipmap.person_add_action);
                attentionTextVip.setText(getString(R.string.attention));
                attentionTextVip.setTextColor(Color.WHITE);
            }
        }

    }


///////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////上下切分线////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////
///////////////////////////////////////////////////////////////////////////////////////////////////////


    private void initNormalViews() {
        // The normal layout is not drawn under the status bar, so the root view is padded by the
        // status-bar height.
        rootLayout.setPadding(0, BaseActivity.getStatusBarHeight(this), 0, 0);

        tabLayout = (SlidingTabLayout) findViewById(R.id.anchor_tagContainer);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setAlpha(0);
        appBarLayout = (AppBarLayout) findViewById(R.id.toolbar_layout);

        detailBgLayout = (RelativeLayout) findViewById(R.id.re_detail_bg);
        headerImage = (CircleImageView) findViewById(R.id.cimg_header);
        headerName = (TextView) findViewById(R.id.tv_header_name);
        headerIcon = (CircleImageView) findViewById(R.id.cimg_header_icon);
        headerInfo = (TextView) findViewById(R.id.tv_header_info);
        attentionButton = (Button) findViewById(R.id.bt_person_attention);
        backImage = (ImageView) findViewById(R.id.iv_back);
        shareImage = (ImageView) findViewById(R.id.iv_share);
        titleBack = (TextView) findViewById(R.id.tv_title_back);
        titleClose = (ImageView) findViewById(R.id.iv_title_close);
        titleName = (TextView) findViewById(R.id.tv_title_name);
        ficRecycler = (RecyclerView) findViewById(R.id.recycler_fic);
        titleShare = (ImageView) findViewById(R.id.iv_title_share);
        detailBgImage = (ImageView) findViewById(R.id.iv_detail_bg);
        workYearText = (TextView) findViewById(R.id.person_time_chef);

        backImage.setOnClickListener(this);
        titleBack.setOnClickListener(this);
        titleClose.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        titleShare.setOnClickListener(this);
        headerImage.setOnClickListener(this);
        attentionButton.setOnClickListener(this);

        // The current-tab callback is registered but does nothing.
        tabLayout.setOnCurTabListener(new OnCurTabListener() {
            @Override
            public void onCurTab(int i) {
            }
        });

        // The toolbar reaches full opacity after 75dp of scrolling. Example: if 75dp is 225px, a
        // scroll of 90px gives alpha 0.4.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                float offset = (float) verticalOffset / MyApp.dpToPx(75);
                toolbar.setAlpha(offset);
            }
        });
    }

    /**
     * Returns null until initNormalViews has run, and it stays null for the VIP and company
     * layouts.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Fills the header of the normal layout: the work year for role "1", the name in both the
     * header and the title, the member row, the auth badge, the info line from the first
     * experience entry (or null when there is none) and the head image, then paints the follow
     * button.
     */
    private void bindNormalHeader(PersonInfoBean personInfo) {
        if (personInfo.getRole().equals("1") && !TextUtils.isEmpty(personInfo.getWork_year())) {
            workYearText.setText(personInfo.getWork_year());
        } else {
            workYearText.setVisibility(View.GONE);
        }
        headerName.setText(personInfo.nick_name);
        titleName.setText(personInfo.nick_name);
        if (personInfo.getMembers() != null && personInfo.getMembers().size() > 0) {
            ficRecycler.setVisibility(View.VISIBLE);
            ficRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            ficRecycler.setAdapter(new MyCenterFicAdapter(personInfo.getMembers(), this));
        } else {
            ficRecycler.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(personInfo.getAuth_icon())) {
            headerIcon.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrl(headerIcon, personInfo.getAuth_icon());
        } else {
            headerIcon.setVisibility(View.GONE);
        }
        if (personInfo.experience != null && personInfo.experience.size() != 0) {
            UserInfoFormatter.bindInfo(personInfo.unit, personInfo.getDuty(), personInfo.getExperience().get(0), personInfo.getRole(), headerInfo, PersonSecondDetailActivity.this);
        } else {
            UserInfoFormatter.bindInfo(personInfo.getUnit(), personInfo.getDuty(), null, personInfo.getRole(), headerInfo, PersonSecondDetailActivity.this);
        }
        Glide.with(this)
                .asBitmap().load(personInfo.getHeadpic())
                .error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang)
                .into(headerImage);

        updateFollowButton(attentionButton);
    }

    /**
     * Own profile shows the edit image. Otherwise fs picks the image: 1 for the following image, 2
     * for the mutual image, and anything else for the add-follow image, which also gets
     * FollowButtonStyler's styling. fs must be numeric text, since parseInt throws
     * NumberFormatException otherwise.
     */
    private void updateFollowButton(Button view) {
        if (currentUid.equals(personInfo.getUid())) {
            view.setBackgroundResource(R.mipmap.my_edit);
        } else {
            int follow_type = Integer.parseInt(personInfo.fs);
            if (follow_type == 1) {//关注中
                view.setBackgroundResource(R.mipmap.user_following);
            } else if (follow_type == 2) {//互相关注
                view.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {//未关注
                view.setBackgroundResource(R.mipmap.addfollow);
                FollowButtonStyler.apply(view);
            }
        }
    }

    /**
     * Uses the same rules as updateFollowButton, applied to the club header's button.
     */
    private void updateClubFollowButton(Button view) {
        if (currentUid.equals(personInfo.getUid())) {
            view.setBackgroundResource(R.mipmap.my_edit);
        } else {
            int follow_type = Integer.parseInt(personInfo.fs);
            if (follow_type == 1) {//关注中
                view.setBackgroundResource(R.mipmap.user_following);
            } else if (follow_type == 2) {//互相关注
                view.setBackgroundResource(R.mipmap.user_followed_eachother);
            } else {//未关注
                view.setBackgroundResource(R.mipmap.addfollow);
                FollowButtonStyler.apply(view);
            }
        }

    }

    /**
     * Returns the shared loading view found in onCreate, which bindPerson hides when it switches
     * layouts.
     */
    public View getLoadingView() {
        return loadingView;
    }


    /**
     * The adapter reads fragments and tabTitles directly, so both must be filled before this runs;
     * setViewPager then builds the tabs from the adapter's titles.
     */
    private void initViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Two titles, in the same order as the two fragments added by initFragments.
     */
    private void initTabTitles() {
        tabTitles[0] = getString(R.string.home_page_title);
        tabTitles[1] = getString(R.string.home_page_data);
    }

    /**
     * The list is cleared first so that a reload does not add pages on top of the old ones. Index
     * 0 is the home page fragment, which also receives forwarded activity results.
     */
    private void initFragments(PersonInfoBean infoBean) {
        fragments.clear();
        fragments.add(HomePageFragment.newInstance(infoBean, personId));
        fragments.add(PersonalInfoFragment.newInstance(infoBean));
    }

    /**
     * Serves the prebuilt fragments by position; the page count follows the list size, and titles
     * come from tabTitles at the same index.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Formats the current time as a four-digit year, stores it in currentYear as a side effect,
     * and returns 1 January 00:00 of that year in the default time zone, in milliseconds.
     */
    private long getYearStartMillis() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Long timeLong = System.currentTimeMillis();
        Date d1 = new Date(timeLong);
        String dTime = formatter.format(d1);
        currentYear = Integer.parseInt(dTime);
        return yearToMillis(dTime);

    }

    /**
     * Parses a four-digit year string, from the formatter or from String.valueOf, into midnight on
     * 1 January of that year in the default time zone and returns it in milliseconds.
     */
    private long yearToMillis(String year) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = year;
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getTimeInMillis();
    }

    /**
     * Opens the login screen without waiting for a result; onResume picks up the new uid when this
     * screen returns.
     */
    public void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Opens the profile editor with the extra flag 0 and the given role.
     */
    public void openEditor(String role) {
        Intent intent = new Intent(this, MyEditorActivity.class);
        intent.putExtra("flag", 0);
        intent.putExtra("role", role);
        startActivity(intent);
    }

    /**
     * Results go to the UMShare API for share callbacks, then to the first tab's fragment.
     * pagerAdapter exists only after the normal layout has been built, so the VIP and company
     * layouts skip that step.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (pagerAdapter != null && pagerAdapter.getItem(0) != null) {
            pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * Releases the bus subscription so that later refresh events no longer start loads for this
     * activity, and clears the page list.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.clear();
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }

    }

    /**
     * Turns AppBarLayout's raw offset, which is 0 when fully expanded and negative as it scrolls,
     * into a State and a positive distance. Example: with a scroll range of 400px, an offset of
     * -150 gives IDLE with distance 150, and -400 gives COLLAPSED.
     */
    private abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Records the state of the last offset callback.
         */
        private State currentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                currentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                currentState = State.COLLAPSED;
            } else {
                currentState = State.IDLE;
            }
            onStateChanged(appBarLayout, currentState, Math.abs(i));
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int i);
    }

    /**
     * Builds the duty popup on first use from the current personInfo and reuses it afterwards, so
     * its contents reflect the profile as it was at that first call. Each call shows the popup if
     * it is hidden and dismisses it if it is showing.
     */
    public void showPopup() {


        if (popupWindow == null) {
            View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.club_click_duty, null);
            TextView cuisineText1 = (TextView) contentView.findViewById(R.id.person_vip_user_info_cunise_text);
            LinearLayout cuisineLayout1 = (LinearLayout) contentView.findViewById(R.id.person_vip_user_info_cunise);
            TextView nowCityText1 = (TextView) contentView.findViewById(R.id.person_vip_user_info_nowcity_text);
            TextView hometownText1 = (TextView) contentView.findViewById(R.id.person_vip_user_info_hometown_text);
            RecyclerView experienceRecycler2 = (RecyclerView) contentView.findViewById(R.id.person_vip_user_info_experience);

            RelativeLayout layout = (RelativeLayout) contentView.findViewById(R.id.pop_bg_id);
            // Tapping the popup's background area dismisses it.
            layout.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (TextUtils.isEmpty(personInfo.country)) {
                hometownText1.setText(R.string.not_sst);
                hometownText1.setTextColor(Color.parseColor("#9b9b9b"));
            } else {
                if (("中国").equals(personInfo.country)) {
                    String newProvince = personInfo.province.replace("省", "");
                    hometownText1.setText(newProvince + " " + personInfo.city);
                } else {
                    hometownText1.setText(personInfo.country + " " + personInfo.province + " " + personInfo.city);
                }
            }

            if (TextUtils.isEmpty(personInfo.nowcountry)) {
                nowCityText1.setText(R.string.not_sst);
                nowCityText1.setTextColor(Color.parseColor("#9b9b9b"));
            } else {
                if (("中国").equals(personInfo.nowcountry)) {
                    String newProvince = personInfo.nowprovince.replace("省", "");
                    nowCityText1.setText(newProvince + " " + personInfo.nowcity);
                } else {
                    nowCityText1.setText(personInfo.nowcountry + " " + personInfo.nowprovince + " " + personInfo.nowcity);
                }
            }

            if (personInfo.getCuisines() != null && personInfo.getCuisines().size() > 0) {
                cuisineLayout1.setVisibility(View.VISIBLE);
                StringBuilder cuisine = new StringBuilder();
                for (int i = 0; i < personInfo.getCuisines().size(); i++) {
                    if (i == personInfo.getCuisines().size() - 1) {
                        cuisine.append(personInfo.getCuisines().get(i).getName());
                    } else {
                        cuisine.append(personInfo.getCuisines().get(i).getName() + "、");
                    }
                }
                cuisineText1.setText(cuisine);
            } else {
                cuisineLayout1.setVisibility(View.GONE);
            }

            if (personInfo.getExperience() != null && personInfo.getExperience().size() > 0) {
                experienceRecycler2.setVisibility(View.VISIBLE);
                experienceRecycler2.setLayoutManager(new LinearLayoutManager(this));
                experienceRecycler2.setAdapter(new PersonExpAdapter(this, personInfo.getExperience()));
            } else {
                experienceRecycler2.setVisibility(View.GONE);
            }

            // The popup fills the screen and takes focus, over a semi-transparent black
            // background.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xB0000000));

        }

        // The popup is anchored at the bottom of the club header's window.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(clubHeaderLayout, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }
}
