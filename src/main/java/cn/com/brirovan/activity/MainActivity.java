/*
 * Hosts the main screen: a ViewPager subclass holding home, inspiration, community and user-center
 * fragments, kept in step with a four-button RadioGroup, plus a separate upload button. onCreate
 * binds views, builds the fragments and listeners, and registers RxBus subscriptions. It also
 * routes any push payload, scheme URI or "des" bundle from the launching intent. onNewIntent and
 * onResume read further intent extras and cache flags to switch pages or show dialogs. Shared
 * state includes the tab-icon role in currentTabRole, the trial picked in the upload popup, and
 * the static userCenterRedDots that drives the badge on the user tab. Network calls use
 * MyApp.mainApiClient with signed parameter maps and update views from ApiSubscriber callbacks.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.FragmentListPagerAdapter;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.bean.DrawerLayoutDetail;
import cn.com.brirovan.bean.IntegralPopBean;
import cn.com.brirovan.bean.PushInfo;
import cn.com.brirovan.bean.UploadFoodTrialAbout;
import cn.com.brirovan.community.activity.NewestWorksActivity;
import cn.com.brirovan.community.fragment.CommunityFragment;
import cn.com.brirovan.customview.UnScrollViewPager;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.event.OrderNotifyEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fragment.CenterFragment;
import cn.com.brirovan.fragment.HomeFragment;
import cn.com.brirovan.fragment.InspirationFragment;
import cn.com.brirovan.fragment.NotifyDialogFragment;
import cn.com.brirovan.fragment.NotifyTwoDialogFragment;
import cn.com.brirovan.fragment.RegisterSuccessDialogFragment;
import cn.com.brirovan.fragment.UnfinishProfileDialog;
import cn.com.brirovan.fucation.bean.RedDotBean;
import cn.com.brirovan.fucation.util.PageTracker;
import cn.com.brirovan.fucation.util.TabIconManager;
import cn.com.brirovan.model.UserCenterRedDots;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.AppConstants;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CommentDialogHelper;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.NoticePopups;
import cn.com.brirovan.util.OssServiceUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.SessionHelper;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.UserDataConverter;
import cn.com.brirovan.util.VersionChecker;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.bugly.crashreport.CrashReport;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import cn.com.brirovan.subscriber.ApiSubscriber;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import cn.com.brirovan.fragment.OnCenterTabChangeListener;

public class MainActivity extends BaseActivity implements OnCenterTabChangeListener {
    /**
     * Held as plain Fragment; the login-event handler casts homeFragment to HomeFragment to reload
     * its data.
     */
    private Fragment homeFragment, communityFragment, discoverFragment;
    /**
     * Kept typed so refreshUserInfo can be called after login; setupFragments also registers this
     * activity as its tab listener.
     */
    private CenterFragment userCenterFragment;
    private ArrayList<Fragment> fragments;
    private UnScrollViewPager viewPager;
    private LinearLayout uploadLayout;
    private ImageView uploadImage;
    private RadioGroup tabGroup;
    private RadioButton tabButton1, tabButton2, tabButton3, tabButton4;
    private TextView mainNumText;
    private FragmentManager fragmentManager;
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * The login, String and Integer bus subscriptions are created in registerRxEvents and released
     * in onDestroy.
     */
    private Subscription integerSubscription;
    private Subscription stringSubscription;
    /**
     * Sign-in reward notice returned by NoticePopups; onStop dismisses it if it is still showing.
     */
    private PopupWindow stopDismissPopup;
    private Subscription loginSubscription;
    /**
     * Bundle from the "des" extra, captured in onCreate; onActivityResult for request 200 compares
     * its "arg1" with "enterloginfromguide".
     */
    private Bundle pendingBundle;
    private View inspirationRedDotView;
    private View redDotView;
    /**
     * Request code for the login screen opened when the user tab is tapped while logged out.
     * RESULT_OK moves to page 3; any other result re-checks the radio button for the page still
     * shown.
     */
    public static final int REQUEST_CODE_WALLET = 0x0100;

    /**
     * Created in subscribeEvents and released in onPause, unlike the other subscriptions, which
     * live until onDestroy.
     */
    private Subscription orderNotifySubscription2;
    /**
     * Static, so the last response from loadUserCenterRedDots survives this instance; Integer
     * event 5678 redraws the badge from it without a new request.
     */
    public static UserCenterRedDots userCenterRedDots;

    private PopupWindow newUserPopup;
    private PopupWindow foodTrialPopup;
    /**
     * Set by onCallbackOptionClick and read and cleared in onActivityResult for request 300; an
     * empty id selects the "step_one" editor mode and a non-empty one selects "all".
     */
    private String selectedTrialId;
    private String selectedTrialTitle;
    private Context context = this;

    public static final int REQUEST_CODE_PUBLISH = 0x1000;
    /**
     * Only 0 to 3 are used: 0 and 2 pick the default icon set, 1 and 3 the alternate set.
     * toggleTabRole swaps 0 with 2 and 1 with 3 depending on whether the user role is "5".
     */
    private int currentTabRole = 0;
    private DrawerLayout drawerLayout;
    /**
     * Time of the back press that showed the quit toast, used by onKeyDown for the two-second
     * double-press exit.
     */
    private long lastBackPressTime = 0;

    /**
     * 自动签到
     */
    private void checkAutoSign() {
        // Runs only with a user id. The key uid + "haveSignIn" holds the DateUtil.formatMonthDay
        // string stored by requestSignIn after a successful or already-done sign-in. If it matches
        // today, nothing is sent. Otherwise a request is made only when "auto_sign" is "0", which
        // is also the default when the key is missing.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            String haveSign = DateUtil.formatMonthDay(System.currentTimeMillis());
            if(haveSign.equals(CacheHelper.getString(this, (MyApp.userInfo.getUid() + "haveSignIn"), ""))) {  //今天已经签到
                return;
            }
            String autoSign = CacheHelper.getString(this, "auto_sign", "0");
            if("0".equals(autoSign)) {
                requestSignIn();
            }
        }
    }

    private void loadNoticeRedDot() {
        HashMap<String, String> map = new HashMap<>();
        // Shows the dot only when a user is logged in and red_dot is exactly "1"; it also posts
        // 2222, the same value a double tap on the second tab posts. Any other value leaves the
        // dot unchanged rather than hiding it. onTabChecked hides the dot when the inspiration tab
        // is checked.
        ApiSubscriber<RedDotBean> mySubscribers = new ApiSubscriber<RedDotBean>(this) {
            @Override
            public void onNext(RedDotBean redDotBean) {
                if (LoginUtil.isLoggedIn()) {
                    if (!TextUtils.isEmpty(redDotBean.getRed_dot())) {
                        if ("1".equals(redDotBean.getRed_dot())) {
                            inspirationRedDotView.setVisibility(View.VISIBLE);
                            RxBus.getInstance().post(2222);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };

        // The parameter map is empty; ParamSigner.signParams adds whatever the request needs.
        MyApp.mainApiClient.getApi().getInspirationRedDot(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer()).subscribe(mySubscribers);
    }

    private void loadUserCenterRedDots() {
        // With no uid both badges are hidden and no request is made, so a logout event clears them
        // through this path.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            mainNumText.setVisibility(View.GONE);
            redDotView.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Built on the application context, not the activity. A null response leaves the cached
        // static value and the badges unchanged.
        ApiSubscriber<UserCenterRedDots> subscriber = new ApiSubscriber<UserCenterRedDots>(MyApp.getAppContext()) {
            @Override
            public void onNext(UserCenterRedDots redDotBean) {
                if (redDotBean != null) {
                    userCenterRedDots = redDotBean;
                    updateRedDotView();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        MyApp.mainApiClient.getApi().getUserCenterRedDots(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(subscriber);
    }

    private void handleIntentPush() {
        // Handles two independent push formats from the current intent. This method is called from
        // onCreate and from onNewIntent after setIntent, so getIntent() is always the newest
        // intent.
        Intent intent = getIntent();
        if (intent != null) {
            String sf_key = intent.getStringExtra("sf_key");
            Log.i("push_", "sf_key----  "+sf_key);
            if (!TextUtils.isEmpty(sf_key)) {
                try {
                    // getString and getJSONObject throw JSONException when "title", "content" or
                    // "sf_data" is missing. The catch below then skips both the open tracking and
                    // the landing route.
                    JSONObject pushObject = new JSONObject(sf_key);
                    String title = pushObject.getString("title");
                    String content = pushObject.getString("content");
                    JSONObject extrasObject = pushObject.getJSONObject("sf_data");
                    ShareApi.trackAppOpenNotification(extrasObject.toString(), title, content);
                    ShareApi.handleNotificationLanding(extrasObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A second format: Gson maps the JSON in "payload" onto PushInfo, and its custom
            // block's des, skuid and link select the route.
            String payload = intent.getStringExtra("payload");
            Log.d("push_DemoActivity", "payload = " + payload);
            if (!TextUtils.isEmpty(payload)) {
                PushInfo pushInfo = new Gson().fromJson(payload, PushInfo.class);
                if (pushInfo != null && pushInfo.getCustom() != null) {
                    Log.d("push_DemoActivity", "aa" + pushInfo.getCustom().getDes());
                    AppNavigator.handleRoute(pushInfo.getCustom().getDes(), pushInfo.getCustom().getSkuid(), pushInfo.getCustom().getLink(), this);
                }
            }
        }
    }

    private void setupListeners() {
        // throttleFirst drops any further clicks within 1000 ms of an accepted one. Logged out,
        // this opens login with request 200; on RESULT_OK, onActivityResult loads the trial list.
        // Logged in, the button stays disabled until loadFoodTrialList's response or error
        // re-enables it.
        RxView.clicks(uploadLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 200);
                } else {
                    ShareApi.getInstance().trackAddFoodButtonClick("底部");
                    loadFoodTrialList();
                    uploadLayout.setEnabled(false);
                }
            }
        });
        // Page changes re-check the matching radio button. That fires onTabChecked, which sets the
        // same page index again.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                switch (arg0) {
                    case 0:
                        tabButton1.setChecked(true);
                        break;
                    case 1:
                        tabButton2.setChecked(true);
                        break;
                    case 2:
                        tabButton3.setChecked(true);
                        break;
                    case 3:
                        tabButton4.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The reverse direction: checking a radio button selects its page.
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

        // 仅仅是监听tablayout的双击事件
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (tabButton1.isChecked()) {
                    RxBus.getInstance().post(1111);
                } else if (tabButton2.isChecked()) {
                    RxBus.getInstance().post(2222);
                } else if (tabButton3.isChecked()) {
                    RxBus.getInstance().post(3333);
                } else if (tabButton4.isChecked()) {
                    RxBus.getInstance().post(4444);
                }
                return super.onDoubleTap(e);
            }
        });
        // Each handler passes the touch to the shared detector and returns false, so the
        // RadioButton still receives the touch and can be checked.
        tabButton1.setOnTouchListener((v, event) -> onTab1Touch(detector, v, event));
        tabButton2.setOnTouchListener((v, event) -> onTab2Touch(detector, v, event));
        tabButton3.setOnTouchListener((v, event) -> onTab3Touch(detector, v, event));
        tabButton4.setOnTouchListener((v, event) -> onTab4Touch(detector, v, event));
    }

    /**
     * The list order fixes the page indices: 0 home, 1 inspiration, 2 community, 3 user center.
     * onTabChecked, selectTabByIndex, the bus events and the intent extras all depend on these
     * indices. Must run after bindViews, since it uses viewPager and the tab buttons.
     */
    private void setupFragments() {
        communityFragment = CommunityFragment.newInstance();
        discoverFragment = new InspirationFragment();
        userCenterFragment = new CenterFragment();
        userCenterFragment.setCenterTabListener(this);
        // The user-center arguments take the uid present at creation; later logins reach the
        // fragment through refreshUserInfo.
        userCenterFragment.setArguments(CenterFragment.newArguments(MyApp.userInfo.getUid(), true, false));
        homeFragment = new HomeFragment();
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(discoverFragment);
        fragments.add(communityFragment);
        fragments.add(userCenterFragment);
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new FragmentListPagerAdapter(fragmentManager, fragments);
        // A limit of 4 with four pages keeps every page within range, so no page's fragment is
        // torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // Icons are applied from currentTabRole, which starts at 0 and so selects the default set.
        updateTabIcons();
        viewPager.setCurrentItem(0);
        tabButton1.setChecked(true);
    }

    private void bindViews() {
        // Must run before setupFragments and setupListeners, which use these fields.
        drawerLayout = (DrawerLayout) findViewById(R.id.id_main_usercenter_drawer_dl);
        // Locked closed, so a swipe cannot open the drawer; getDrawerLayoutDetail passes it to the
        // base class.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        viewPager = (UnScrollViewPager) findViewById(R.id.main_viewpager);
        uploadLayout = (LinearLayout) findViewById(R.id.ll_upload);
        uploadImage = (ImageView) findViewById(R.id.iv_upload);
        mainNumText = (TextView) findViewById(R.id.main_num_text);
        redDotView = findViewById(R.id.main_red_dote_view);
        inspirationRedDotView = findViewById(R.id.main_red_view_inspiration);
        tabGroup = (RadioGroup) findViewById(R.id.rg);
        tabButton1 = (RadioButton) findViewById(R.id.rb_1);
        tabButton2 = (RadioButton) findViewById(R.id.rb_2);
        tabButton3 = (RadioButton) findViewById(R.id.rb_3);
        tabButton4 = (RadioButton) findViewById(R.id.rb_4);
    }

    @SensorsDataInstrumented
    private void onTabChecked(RadioGroup group, int checkedId) {
        // Pages switch without smooth scrolling. The analytics helper is called after the switch
        // for every checked id.
        switch (checkedId) {
            case R.id.rb_1:   //首页

                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb_2:  //灵感
                viewPager.setCurrentItem(1, false);
                inspirationRedDotView.setVisibility(View.GONE);
                SessionHelper.onInspirationTabSelected(this);
                break;
            case R.id.rb_3:  //社区页面
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.rb_4:  //个人中心
                // Logged out, the page does not change even though the fourth radio is now
                // checked. onActivityResult for REQUEST_CODE_WALLET either opens page 3 or
                // restores the radio to the page still shown.
                if (!LoginUtil.isLoggedIn()) {
                    LoginUtil.requireLoginForResult(MainActivity.this, REQUEST_CODE_WALLET);
                } else {
                    viewPager.setCurrentItem(3, false);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * All four touch helpers have the same body. Each feeds the event to the shared detector and
     * returns false to leave the touch unconsumed.
     */
    private static boolean onTab1Touch(GestureDetector detector, View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    private static boolean onTab2Touch(GestureDetector detector, View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    private static boolean onTab3Touch(GestureDetector detector, View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    private static boolean onTab4Touch(GestureDetector detector, View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }

    @SensorsDataInstrumented
    private void onNewUserRewardClick(AlertBox alertBox, View v) {
        // Navigation and its tracking event happen only when the alert box has a des. The popup is
        // dismissed and the alert box cleared in every case.
        if (!TextUtils.isEmpty(alertBox.getDes())) {
            ShareApi.getInstance().trackEvent(new HashMap(), "elasticLogin");
            AppNavigator.handleRoute(alertBox.getDes(), alertBox.getTarge_id(), alertBox.getLink(), this);
        }
        dismissPopupsAndClearUser();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewUserCancelClick(View v) {
        dismissPopupsAndClearUser();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewUserOutsideClick(View v) {
        dismissPopupsAndClearUser();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showNewUserPopupWindow() {
        // Called through post() from showNewUserDialog, so the popup is shown against viewPager's
        // window after the current layout pass.
        newUserPopup.showAtLocation(viewPager, Gravity.NO_GRAVITY, 0, Gravity.TOP);
    }

    @SensorsDataInstrumented
    private void onPublicOtherClick(TextView tv_callback, TextView tv_public_other, View v) {
        tv_callback.setBackground(ContextCompat.getDrawable(this, R.drawable.public_btn_bg));
        tv_public_other.setBackground(ContextCompat.getDrawable(this, R.drawable.public_btn_bg_cutout));
        tv_callback.setTextColor(Color.parseColor("#ffffff"));
        tv_public_other.setTextColor(Color.parseColor("#C99700"));
        AppNavigator.pickCameraPhoto(MainActivity.this);
        if (foodTrialPopup != null && foodTrialPopup.isShowing()) {
            foodTrialPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void dismissFoodTrialPopup(View v) {
        // Bound to the whole popup content view. Clicks on the two option views go to their own
        // listeners instead.
        if (foodTrialPopup != null && foodTrialPopup.isShowing()) {
            foodTrialPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onCallbackOptionClick(TextView tv_callback, TextView tv_public_other, UploadFoodTrialAbout dataBean, View v) {
        tv_callback.setBackground(ContextCompat.getDrawable(this, R.drawable.public_btn_bg));
        tv_public_other.setBackground(ContextCompat.getDrawable(this, R.drawable.public_btn_bg_cutout));
        tv_callback.setTextColor(Color.parseColor("#ffffff"));
        tv_public_other.setTextColor(Color.parseColor("#C99700"));
        AppNavigator.pickCameraPhoto(MainActivity.this);
        // The id is turned into a string by concatenation. This id and the title are what
        // onActivityResult hands to the editor for request 300.
        selectedTrialId = dataBean.getId() + "";
        selectedTrialTitle = dataBean.getTrial_title();
        if (foodTrialPopup != null && foodTrialPopup.isShowing()) {
            foodTrialPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void dismissPopupsAndClearUser() {
        // For alert type 180, "registerKey" is set to false; onCreate runs the app version check
        // only when that key is false. The shared alert box is then cleared so onResume does not
        // show its dialogs again.
        if (newUserPopup != null && newUserPopup.isShowing()) {
            newUserPopup.dismiss();
        }
        if (MyApp.getInstance().getAlertBox() != null && MyApp.getInstance().getAlertBox().getType() == 180) {
            CacheHelper.putBoolean(MyApp.getAppContext(), "registerKey", false);
        }
        MyApp.getInstance().setAlertBox(null);
    }

    private void loadFoodTrialList() {
        HashMap<String, String> map = new HashMap<>();
        ApiSubscriber<ArrayList<UploadFoodTrialAbout>> tabTabSubscribers = new ApiSubscriber<ArrayList<UploadFoodTrialAbout>>(this) {
            @Override
            public void onNext(ArrayList<UploadFoodTrialAbout> list) {
                // Re-enabled first, so a null or empty list, or an error, never leaves the upload
                // button stuck disabled.
                uploadLayout.setEnabled(true);
                // A null or empty list skips the popup and goes straight to the photo picker.
                // Otherwise only the first trial in the list is offered.
                if (list == null || list.size() == 0) {
                    AppNavigator.pickCameraPhotoWithCallback(MainActivity.this);
                    return;
                }
                // Guards against showing a PopupWindow on an activity that is already finishing
                // when the response arrives.
                if (isFinishing()) {
                    return;
                }
                showFoodTrialPopup(list.get(0));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                uploadLayout.setEnabled(true);
            }
        };
        MyApp.mainApiClient.getApi().getFoodTrialAbout(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(tabTabSubscribers);
    }

    private void handleSchemeUri(String uri) {
        String paramsJson = "";
        if (uri.startsWith("cn.com.brirovan://?params=")) {
            paramsJson = uri.replace("cn.com.brirovan://?params=", "");
        }
        if (!TextUtils.isEmpty(paramsJson)) {
            try {
                paramsJson = URLDecoder.decode(paramsJson, "UTF-8");
                JSONObject jsonObject = new JSONObject(paramsJson);
                // optString returns "" for missing keys, so a JSON object without des does
                // nothing. Any decode or JSON error is caught and printed.
                String des = jsonObject.optString("des");
                String skuid = jsonObject.optString("skuid");
                String link = jsonObject.optString("link");
                if (!TextUtils.isEmpty(des)) {
                    if (TextUtils.isEmpty(link)) {
                        link = "";
                    }
                    if (des.equals("newsview")) {
                        AppNavigator.handleRouteAction(des, skuid, link, this, "Web_Scheme");
                    } else {
                        AppNavigator.handleRoute(des, skuid, link, this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the radio button for a page index; values outside 0 to 3 change nothing. Checking
     * fires onTabChecked, which also moves the pager.
     */
    private void selectTabByIndex(int index) {
        switch (index) {
            case 0:
                tabButton1.setChecked(true);
                break;
            case 1:
                tabButton2.setChecked(true);
                break;
            case 2:
                tabButton3.setChecked(true);
                break;
            case 3:
                tabButton4.setChecked(true);
                break;
        }
    }

    private void updateTabIcons() {
        // Roles 0 and 2 share the default icon call and 1 and 3 the alternate one; the role itself
        // is passed through so TabIconManager can tell them apart.
        switch (currentTabRole) {
            case 0:
            case 2:
                TabIconManager.Companion.setDefaultTabIcons(context, currentTabRole, tabButton1, tabButton2, uploadImage, tabButton3, tabButton4);
                break;
            case 1:
            case 3:
                TabIconManager.Companion.setAlternateTabIcons(context, currentTabRole, tabButton1, tabButton2, uploadImage, tabButton3, tabButton4);
                break;
        }
    }

    private void toggleTabRole() {
        // Role "5" moves 0 to 2 and 1 to 3; any other role moves 2 to 0 and 3 to 1, and values
        // already on the target side stay put. Icons are not refreshed here: event 5618 calls
        // updateTabIcons afterwards, while the logout handler does not.
        if ("5".equals(MyApp.userInfo.getRole())) {
            if (currentTabRole == 0) {
                currentTabRole = 2;
            } else if (currentTabRole == 1) {
                currentTabRole = 3;
            }
        } else {
            if (currentTabRole == 2) {
                currentTabRole = 0;
            } else if (currentTabRole == 3) {
                currentTabRole = 1;
            }
        }
    }

    private void showFoodTrialPopup(UploadFoodTrialAbout dataBean) {
        // Builds the countdown title by locale and colours the countdown red with a span. Example
        // for the Traditional Chinese branch: the fixed prefix has 12 characters, so the span runs
        // from 12 to the end of the text. A second call while the popup is showing dismisses it
        // instead of showing it.
        View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.food_trial_pop_item, null);
        TextView title_tv = contentView.findViewById(R.id.food_trial_tv_title);
        TextView sub_title_tv = contentView.findViewById(R.id.food_trial_tv_subtitle);
        TextView tv_callback = contentView.findViewById(R.id.food_trial_tv_callback);
        TextView tv_public_other = contentView.findViewById(R.id.food_trial_tv_public_other);
        StringBuilder sb = new StringBuilder();
        if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            // 如果当前本地语言包含中文
            // 本地语言为中文简体的话
            if (!LanguageUtil.getLocaleLanguage().contains("TW") && !LanguageUtil.getLocaleLanguage().contains("HK")) {
                sb.append(getString(R.string.food_edict_title_text1)).append(dataBean.getCount_down_text()).append(getString(R.string.food_edict_title_text2));
                SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4338")), getString(R.string.food_edict_title_text1).length(),
                        (getString(R.string.food_edict_title_text1) + dataBean.getCount_down_text()).length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                title_tv.setText(style);
            } else {
                sb.append("距離提出試用作品期限還有").append(dataBean.getCount_down_text());
                SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4338")), 12, sb.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                title_tv.setText(style);
            }

        } else {
            // 其他国家的默认显示英文
            sb.append(dataBean.getCount_down_text()).append(" before the deadline for submitting your trial creation");
            SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FA4338")), 0, dataBean.getCount_down_text().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            title_tv.setText(style);
        }
        sub_title_tv.setText("《" + dataBean.getTrial_title() + "》");
        tv_callback.setOnClickListener(v -> onCallbackOptionClick(tv_callback, tv_public_other, dataBean, v));

        tv_public_other.setOnClickListener(v -> onPublicOtherClick(tv_public_other, tv_callback, v));

        contentView.setOnClickListener(v -> dismissFoodTrialPopup(v));
        if (foodTrialPopup == null) {
            // The popup is created only on the first call, as focusable and full screen, with
            // outside touches allowed.
            foodTrialPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            foodTrialPopup.setOutsideTouchable(true);
        }
        if (!foodTrialPopup.isShowing()) {
            foodTrialPopup.showAtLocation(tabGroup, Gravity.NO_GRAVITY, 0, Gravity.TOP);
        } else {
            foodTrialPopup.dismiss();
        }
    }

    private void registerRxEvents() {
        // The bus subscriptions registered here are kept until onDestroy.
        loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class).subscribe(new RxBusSubscriber<LoginEvent>() {
            @Override
            public void onEvent(LoginEvent loginEvent) {
                // A logout event swaps the icon role, returns to the home page and reloads the
                // badges, which hides them when no uid remains. Home data is reloaded for every
                // event, and a login event also refreshes the user center with the current uid.
                if (null != loginEvent && !loginEvent.isLogin) {
                    toggleTabRole();
                    tabButton1.setChecked(true);
                    viewPager.setCurrentItem(0, false);
                    loadUserCenterRedDots();
                }

                if (homeFragment != null) {
                    ((HomeFragment) homeFragment).requestHomeData();
                }

                if (loginEvent !=null && loginEvent.isLogin) {
                    if (userCenterFragment != null) {
                        userCenterFragment.refreshUserInfo(MyApp.getCurrentUid());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        // Only the exact string "need_auto_sign" starts the sign-in check; other strings are
        // ignored.
        stringSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void onEvent(String msg) {
                // 发送签到广播，则开始自动签到流程
                if("need_auto_sign".equals(msg)) {
                    checkAutoSign();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        // Event codes: 100012 reloads the inspiration dot and 100013 to 100015 open pages 1 to 3.
        // 5678 redraws the badge from the cached response. 5588, 5578, 5608 and 5598 set role 1,
        // 0, 3 or 2, refresh the icons and return to the home page. 5618 toggles the role by user
        // role and refreshes the icons. Other values are ignored.
        integerSubscription = RxBus.getInstance().toObservable(Integer.class).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void onEvent(Integer event) {
                if (100012 == event) {
                    loadNoticeRedDot();
                } else if (100013 == event) {
                    tabButton2.setChecked(true);
                    viewPager.setCurrentItem(1, false);
                } else if (100014 == event) {
                    tabButton3.setChecked(true);
                    viewPager.setCurrentItem(2, false);
                } else if (100015 == event) {
                    tabButton4.setChecked(true);
                    viewPager.setCurrentItem(3, false);
                } else if (5678 == event) {
                    if (userCenterRedDots != null) {
                        updateRedDotView();
                    }
                } else if (5588 == event) {
                    currentTabRole = 1;
                    updateTabIcons();
                    tabButton1.setChecked(true);
                    viewPager.setCurrentItem(0);
                } else if (5578 == event) {
                    currentTabRole = 0;
                    updateTabIcons();
                    tabButton1.setChecked(true);
                    viewPager.setCurrentItem(0);
                } else if (5608 == event) {
                    currentTabRole = 3;
                    updateTabIcons();
                    tabButton1.setChecked(true);
                    viewPager.setCurrentItem(0);
                } else if (5598 == event) {
                    currentTabRole = 2;
                    updateTabIcons();
                    tabButton1.setChecked(true);
                    viewPager.setCurrentItem(0);
                } else if (5618 == event) {
                    toggleTabRole();
                    updateTabIcons();
                }

            }
        });
    }

    private void updateRedDotView() {
        // Precondition: userCenterRedDots is non-null; both callers check it. A notice count
        // outranks the plain dot. Example: notice "5" shows the count text and hides the dot.
        // Notice "0" or empty hides the count and shows the dot only when hasFunsRed is true.
        String notice = userCenterRedDots.getNotice();
        boolean funsRedShow = UserDataConverter.hasFunsRed(userCenterRedDots);
        String noticeTxt = TextSpanUtils.capAt99(notice);
        if (TextUtils.isEmpty(notice) || "0".equals(notice)) {
            mainNumText.setVisibility(View.GONE);
            redDotView.setVisibility(funsRedShow ? View.VISIBLE : View.GONE);
        } else {
            redDotView.setVisibility(View.GONE);
            mainNumText.setVisibility(View.VISIBLE);
            mainNumText.setText(noticeTxt);
        }
    }

    @Override
    public void onStateChanged(String state, boolean ready) {

    }

    /**
     * Opens the splash screen and closes this activity; onActivityResult calls it for result code
     * 1011 when data is non-null.
     */
    protected void restartSplash() {
        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    public void requestSignIn() {
        // Sends the current uid and records the sign-in day only after a response.
        HashMap<String, String> map = new HashMap<>();
        String uid = MyApp.userInfo.getUid();
        map.put("uid", uid);
        ApiSubscriber<IntegralPopBean> subscriber = new ApiSubscriber<IntegralPopBean>(this) {
            @Override
            public void onNext(IntegralPopBean data) {
                super.onNext(data);
                // The day is stored before the isFinishing check, so the record is kept even when
                // the activity is closing and no popup is shown.
                String trackDay = DateUtil.formatMonthDay(System.currentTimeMillis());
                CacheHelper.putString(MainActivity.this, MyApp.userInfo.getUid() + "haveSignIn", trackDay);
                if (isFinishing()) {
                    return;
                }
                boolean sign_auto = CacheHelper.getBoolean(MainActivity.this, "sign_auto", true);
                // The notice appears only when both integral and sign_day are non-empty and
                // "sign_auto" is true (the default when unset). Example: sign_day "3" and integral
                // "10" are formatted into their two resource strings and joined with the seven-day
                // text.
                if (!TextUtils.isEmpty(data.getIntegral()) && !TextUtils.isEmpty(data.getSign_day()) && (sign_auto)) {
                    String s_sign_continued_day = String.format(getString(R.string.sign_continued_days), data.getSign_day());
                    String s_sign_get_point = String.format(getString(R.string.sign_get_point), data.getIntegral());
                    String s_sign_continued_7_days = getString(R.string.sign_continued_7_days);
                    StringBuilder sb = new StringBuilder();
                    sb.append(s_sign_continued_day).append(s_sign_get_point).append(s_sign_continued_7_days);
                    stopDismissPopup = NoticePopups.factory.showNotice(MainActivity.this, sb.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any other error, including a different HttpcodeException code, goes to the base
                // handler and leaves the stored day unchanged, so the next check asks again.
                if (e instanceof HttpcodeException) {
                    HttpcodeException exception = (HttpcodeException) e;
                    int code = exception.getCode();
                    // 今天已签到过，记录日期即可
                    if (code == 2) {
                        String trackDay = DateUtil.formatMonthDay(System.currentTimeMillis());
                        CacheHelper.putString(MainActivity.this, MyApp.userInfo.getUid() + "haveSignIn", trackDay);
                        return;
                    }
                }
                super.onError(e);
            }
        };
        MyApp.mainApiClient.getApi().autoSignIn(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer()).compose(bindToLifecycle()).subscribe(subscriber);
    }

    @Override
    public DrawerLayoutDetail getDrawerLayoutDetail() {
        RecyclerView rvMenu = (RecyclerView) findViewById(R.id.id_main_usercenter_menu_rv);
        return new DrawerLayoutDetail(drawerLayout, rvMenu);
    }

    @Override
    public void subscribeEvents() {
        // Adds the order-notify subscription to the base class's subscriptions, delivered on the
        // main thread.
        super.subscribeEvents();
        orderNotifySubscription2 = RxBus.getInstance().toObservable(OrderNotifyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxBusSubscriber<OrderNotifyEvent>() {
            @Override
            public void onEvent(OrderNotifyEvent result) {
                // AppConstants.isDebugFlag works as a one-shot gate: the first non-null event
                // clears it, so later events are ignored until something sets it again. Only type
                // 180 shows the new-user popup.
                if (null != result && AppConstants.isDebugFlag) {
                    AppConstants.isDebugFlag = false;
                    if (result.result.getType() == 180) {
                        showNewUserDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void openNewestWorks() {
        Intent intent = new Intent(this, NewestWorksActivity.class);
        startActivity(intent);
    }

    public void showNewUserDialog() {
        // Fills the popup from the shared alert box. When that box is null the texts stay as
        // inflated and the reward button has no listener, but cancel and outside clicks still
        // close the popup.
        View contentView = LayoutInflater.from(MainActivity.this).inflate(R.layout.notify_new_user_frag, null);
        AlertBox alertbox = MyApp.getInstance().getAlertBox();
        TextView pop_new_user_integral_tv = contentView.findViewById(R.id.pop_new_user_integral_tv);
        TextView pop_new_user_register_tv = (TextView) contentView.findViewById(R.id.pop_new_user_register_tv);
        ImageView pop_new_user_cancel_img = (ImageView) contentView.findViewById(R.id.pop_new_user_cancel_img);
        TextView pop_new_user_title_tv = contentView.findViewById(R.id.pop_new_user_title_tv);
        TextView pop_new_user_subtitle_tv = contentView.findViewById(R.id.pop_new_user_subtitle_tv);
        RelativeLayout window_outside = contentView.findViewById(R.id.window_outside);        //外部 点击事件
        if (alertbox != null) {
            pop_new_user_integral_tv.setText(alertbox.getUse());
            pop_new_user_register_tv.setText(alertbox.getButton());
            pop_new_user_title_tv.setText(alertbox.getTitle());
            pop_new_user_subtitle_tv.setText(alertbox.getReward_integral());
            // The listener captures the local alertbox, so it still works after the shared alert
            // box is cleared at the end of this method.
            pop_new_user_register_tv.setOnClickListener(v -> onNewUserRewardClick(alertbox, v));

        }

        pop_new_user_cancel_img.setOnClickListener(v -> onNewUserCancelClick(v));

        window_outside.setOnClickListener(v -> onNewUserOutsideClick(v));
        // Created once and then reused; the transparent background drawable lets the full-screen
        // layout show through.
        if (newUserPopup == null) {
            newUserPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            newUserPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!newUserPopup.isShowing()) {
            // Posted to the pager view so the popup is shown only after the window is ready to
            // host it.
            findViewById(R.id.main_viewpager).post(() -> showNewUserPopupWindow());
        }
        // The shared alert box is cleared as soon as the popup is scheduled, with the same
        // type-180 "registerKey" reset as dismissPopupsAndClearUser.
        if (MyApp.getInstance().getAlertBox() != null && MyApp.getInstance().getAlertBox().getType() == 180) {
            CacheHelper.putBoolean(MyApp.getAppContext(), "registerKey", false);
        }
        MyApp.getInstance().setAlertBox(null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Mainactivity", "onActivityResult " + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            // The trial choice is cleared after use, so the next upload starts with no trial
            // selected.
            if (requestCode == 300) {
                if (TextUtils.isEmpty(selectedTrialId)) {
                    // 不选择试用作品，直接上传作品
                    AppNavigator.openFoodEditWithSubjectIds(this, "", "step_one", false, selectedTrialId, selectedTrialTitle);
                } else {
                    // 选择试用作品，进入试用详情页填写信息
                    AppNavigator.openFoodEditWithSubjectIds(this, "", "all", false, selectedTrialId, selectedTrialTitle);
                }
                selectedTrialId = "";
                selectedTrialTitle = "";
            }
            if (requestCode == 200) {
                // Login started from the guide (pendingBundle arg1) closes popups and checks the
                // app version; any other login for request 200 continues to the trial list.
                if (null != pendingBundle && pendingBundle.getString("arg1").equals("enterloginfromguide")) {
                    dismissPopupsAndClearUser();
                    VersionChecker.checkAppVersion(this);
                } else {
                    loadFoodTrialList();
                }
            } else if (requestCode == REQUEST_CODE_WALLET) {
                if (userCenterFragment != null) {
                    tabButton4.setChecked(true);
                    viewPager.setCurrentItem(3, false);
                    if (data != null && data.hasExtra("Uid")) {
                        userCenterFragment.refreshUserInfo(data.getStringExtra("Uid"));
                    }
                }
            }
        } else {
            // Login was cancelled, but the fourth radio is still checked; it is reset to match the
            // page actually shown.
            if (requestCode == REQUEST_CODE_WALLET) {
                selectTabByIndex(viewPager.getCurrentItem());
            }
        }
        // Forwarded for every request and result code, not only the ones handled above.
        if (pagerAdapter != null && pagerAdapter.getItem(0) != null) {
            pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        if (resultCode == 1011) {
            restartSplash();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Push routing needs no views, so it runs before setContentView.
        // bindViews must precede setupFragments and setupListeners. The "des" bundle is routed at
        // once and also kept in pendingBundle for onActivityResult.
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        handleIntentPush();

        setContentView(R.layout.activity_main);
        SessionHelper.onContentViewReady(this);
        PageTracker.trackPage(this, "index");

        CrashReport.setUserId(MyApp.getCurrentUid());
        //初始化OSS
        if (null == MyApp.getInstance().getToken()) {
            OssServiceUtil.getInstance().initOssClient();
        }
        registerRxEvents();
        Intent intent = getIntent();
        pendingBundle = intent.getBundleExtra("des");
        if (null != pendingBundle) AppNavigator.handleRoute(pendingBundle.getString("arg1"), pendingBundle.getString("arg2"), pendingBundle.getString("arg3"), context);
        bindViews();
        setupFragments();
        setupListeners();

        // On API 24 and above the pager is padded down by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int statusBarHeight = BaseActivity.getStatusBarHeight(this);
            viewPager.setPadding(0, statusBarHeight, 0, 0);
        }

        // "registerKey" defaults to true, so the version check runs only after it has been set to
        // false by the type-180 alert handling.
        if (!CacheHelper.getBoolean(MyApp.getAppContext(), "registerKey", true))
            VersionChecker.checkAppVersion(this);

        Uri schemeUri = getIntent().getData();
        if (schemeUri != null && !TextUtils.isEmpty(schemeUri.toString())) {
            String schemeUriString = schemeUri.toString();
            handleSchemeUri(schemeUriString);
        }


        SessionHelper.onMainReady(this);
        // Badges are loaded only with a uid; otherwise they keep their layout visibility until
        // loadUserCenterRedDots runs.
        if (MyApp.userInfo != null && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            loadUserCenterRedDots();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the three bus subscriptions from registerRxEvents; the order-notify
        // subscription is already released in onPause.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        if (integerSubscription != null) {
            integerSubscription.unsubscribe();
        }
        if (stringSubscription != null) {
            stringSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //双击返回退出，点击返回键让评论弹框消失。
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            {
                // Back also closes an open comment popup, and the same press then goes through the
                // exit check below.
                if (CommentDialogHelper.Companion.isPopupShowing()) {
                    CommentDialogHelper.Companion.dismissPopup();
                }

                // Example: a press at 0 ms shows the toast; a press at 1500 ms finishes the
                // activity; a press at 2500 ms would show the toast again. Either way back is
                // consumed, and other keys go to the base class.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    ToastHelper.showThrottledTextToast(getString(R.string.main_quit));
                    return true;
                } else {
                    finish();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so handleIntentPush, and the extras read later in onResume, see
        // this new intent.
        setIntent(intent);
        if (null != intent) {
            Uri schemeUri = intent.getData();
            if (schemeUri != null && !TextUtils.isEmpty(schemeUri.toString())) {
                String schemeUriString = schemeUri.toString();
                handleSchemeUri(schemeUriString);
            }
            handleIntentPush();
            int flag = intent.getIntExtra("flag", 0);
            // "flag" 1 opens the community page; a "showIndex" of "2" does the same and also sets
            // the "isChange" cache flag.
            if (flag == 1) {
                if (null == communityFragment) {
                    communityFragment = CommunityFragment.newInstance();
                }
                tabButton3.setChecked(true);
                viewPager.setCurrentItem(2, false);
                pagerAdapter.notifyDataSetChanged();
            }
            String des = getIntent().getStringExtra("showIndex");
            if (!TextUtils.isEmpty(des) && des.equals("2")) {
                CacheHelper.putBoolean(MyApp.getInstance(), "isChange", true);
                tabButton3.setChecked(true);
                viewPager.setCurrentItem(2, false);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops order notifications while paused.
        if (null != orderNotifySubscription2) orderNotifySubscription2.unsubscribe();

    }

    @Override
    protected void onResume() {
        // One-shot extras and cache flags are cleared after handling so they do not run again on
        // the next resume.
        super.onResume();
        //需要发布时，未登录则先去登录
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("needPublish")) && getIntent().getStringExtra("needPublish").equals("1")) {
            // A logged-in user goes straight to the photo picker; otherwise login opens with
            // request 200, whose successful result loads the trial list.
            if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                AppNavigator.pickCameraPhoto(MainActivity.this);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, 200);
            }
            getIntent().removeExtra("needPublish");
        }

        // The "wallet" cache flag opens the user tab once and is then reset.
        if (CacheHelper.getBoolean(this, "wallet", false)) {
            tabButton4.setChecked(true);
            viewPager.setCurrentItem(3, false);
            CacheHelper.putBoolean(this, "wallet", false);
        }
        //点击注册欢迎框
        if (CacheHelper.getString(this, "main_welcome", "0").equals("1")) {
            RegisterSuccessDialogFragment.newInstance().show(getSupportFragmentManager(), "");
            CacheHelper.putString(this, "main_welcome", "0");
        }
        // 如果提醒用户未完成资料
        if (CacheHelper.getString(this, "main_welcome_unfinish", "0").equals("1")) {
            // The two integral values default to -1 when they are not cached.
            UnfinishProfileDialog.newInstance(CacheHelper.getInt(this, "newUserIntegralA", -1), CacheHelper.getInt(this, "newUserIntegralB", -1)).show(getSupportFragmentManager(), "");
            CacheHelper.putString(this, "main_welcome_unfinish", "0");
        }
        //新人积分弹窗
        if (MyApp.getInstance().getAlertBox() != null && MyApp.getInstance().getAlertBox().getType() == 18) {
            NotifyTwoDialogFragment.newInstance().show(getSupportFragmentManager(), "");

        } else if (MyApp.getInstance().getAlertBox() != null && MyApp.getInstance().getAlertBox().getType() == 181) {
            NotifyDialogFragment.newInstance().show(getSupportFragmentManager(), "");
        } else {
            checkAutoSign();
        }
        Intent recieve = getIntent();
        // 100 marks a missing "position" extra; any other value selects that page and removes the
        // extra, and position 1 also removes "where".
        int position = recieve.getIntExtra("position", 100);
        if (position != 100) {
            selectTabByIndex(position);
            viewPager.setCurrentItem(position, false);
            recieve.removeExtra("position");
            if (position == 1) {
                recieve.removeExtra("where");
            }
        }
        int gogogo = recieve.getIntExtra("gogogo", 0);
        // "gogogo" 1 or 2, or "setHome" 1, returns to the home page; both extras are removed
        // whether or not they matched.
        if (gogogo == 1 || gogogo == 2) {
            tabButton1.setChecked(true);
            viewPager.setCurrentItem(0, false);
        }
        recieve.removeExtra("gogogo");
        int setHome = recieve.getIntExtra("setHome", 0);
        if (setHome == 1) {
            tabButton1.setChecked(true);
            viewPager.setCurrentItem(0, false);
        }
        recieve.removeExtra("setHome");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the sign-in notice so it does not stay up while the activity is stopped.
        if (stopDismissPopup != null && stopDismissPopup.isShowing()) {
            stopDismissPopup.dismiss();
        }
    }
}
