/*
 * Sign-in center: shows the user's sign-in streak and points, an auto sign-in switch and a
 * calendar grid. All of it is filled from a single getSignCenter request made in onCreate. The
 * switch reads and writes the "sign_auto" flag through CacheHelper, defaulting to on when nothing
 * is stored. The calendar grid is bound once to calendarDays, and the response replaces that
 * list's contents in place and notifies the adapter. Chinese locales get the streak and point
 * counts with localized suffixes; other locales get short English labels and recolored text.
 */
package cn.com.brirovan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.SignCalendarAdapter;
import cn.com.brirovan.bean.SignCenter;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.GlideImageLoader;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.LogUtil;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import cn.com.brirovan.subscriber.ApiSubscriber;
import rx.functions.Action1;

/**
 * @ClassName SignInCenterActivity
 * @Description 签到中心
 */
public class SignInCenterActivity extends BaseActivity {
    private TextView titleText;
    private RecyclerView calendarList; // 日历
    /**
     * Shared with SignCalendarAdapter; it is cleared and refilled rather than reassigned, so the
     * adapter keeps seeing the same list object.
     */
    private ArrayList<SignCenter.Calendar> calendarDays; // 日历数据
    private Switch autoSignSwitch; // 自动签到开关
    private ImageView giftPic; // 礼品图
    private TextView ruleText; // 规则
    private ImageView backIcon; // 返回
    private TextView backText; // 返回文字
    private TextView signDayText; // 打卡天数
    private TextView signTipText; // 积分数量
    private TextView streakText; // 连续签到天数
    private TextView tomorrowText; // 明日可得
    private TextView getMoreText; // 积分提示文字 去领取

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_center);

        setWhiteStatusBar();
        autoSignSwitch = findViewById(R.id.sign_homepop_switch);
        backIcon = findViewById(R.id.head_view_back);
        backText = findViewById(R.id.head_view_back_t);
        titleText = findViewById(R.id.head_view_title);
        ruleText = findViewById(R.id.head_view_commit);
        signDayText = findViewById(R.id.sign_day);
        signTipText = findViewById(R.id.sign_day_tip);
        streakText = findViewById(R.id.sign_day_howlong);
        tomorrowText = findViewById(R.id.sign_day_howmany);
        getMoreText = findViewById(R.id.sign_getmore);
        calendarList = findViewById(R.id.sign_calendar);
        giftPic = findViewById(R.id.sign_center_pic);
        // 点击事件
        backIcon.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleText.setText(getString(R.string.sign_center));
        ruleText.setTextColor(Color.parseColor("#4a4a4a"));
        ruleText.setTextSize(14);
        ruleText.setText(getString(R.string.sign_rule));
        //自动签到开关
        boolean sign_auto = CacheHelper.getBoolean(SignInCenterActivity.this, "sign_auto", true);
        if (sign_auto) {
            autoSignSwitch.setChecked(true);
        } else {
            autoSignSwitch.setChecked(false);
        }
        autoSignSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle writes the new state straight to the cache, so the value survives
                // leaving the screen.
                if (isChecked) {
                    CacheHelper.putBoolean(SignInCenterActivity.this, "sign_auto", true);
                } else {
                    CacheHelper.putBoolean(SignInCenterActivity.this, "sign_auto", false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        //去领取
        RxView.clicks(getMoreText).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AppNavigator.openIntegralCenter(SignInCenterActivity.this);
            }
        });


        // Seven columns, with vertical scrolling turned off on the grid itself.
        calendarList.setLayoutManager(new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        calendarDays = new ArrayList<>();
        SignCalendarAdapter signCalendarAdapter = new SignCalendarAdapter(this, calendarDays);
        calendarList.setAdapter(signCalendarAdapter);

        // 获取数据
        HashMap<String, String> params = new HashMap<>();
        // Only uid is sent; the map is then replaced by the signed one, and the cast requires
        // signParams to return a HashMap at runtime.
        params.put("uid", MyApp.userInfo.getUid());
        params = (HashMap<String, String>) ParamSigner.signParams(params);
        MyApp.mainApiClient.getApi().getSignCenter(params)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<SignCenter>(this) {
                    @Override
                    public void onNext(SignCenter signCenter) {
                        // Nothing updates unless the response has at least one calendar entry;
                        // otherwise the gift picture, counts and grid keep their previous state.
                        if (signCenter != null && signCenter.getCalendar().size() > 0) {
                            LogUtil.logWithTag("=====>", signCenter.toString());
                            // The gift image is loaded only when a URL is present, so an empty
                            // value keeps the layout's image.
                            if (!TextUtils.isEmpty(signCenter.getGift_pic())) {
                                GlideImageLoader imageLoader = MyApp.appHelper;
                                imageLoader.loadUrlWithContext(SignInCenterActivity.this, giftPic, signCenter.getGift_pic());
                            }
                            String sign = signCenter.getIntegral().getSign();
                            String get_integral = signCenter.getIntegral().getGet_integral();
                            // Any locale language containing "zh" takes this branch, which fills
                            // only streakText and tomorrowText and leaves the other two texts as
                            // laid out.
                            if (LanguageUtil.getLocaleLanguage().contains("zh")) {
                                streakText.setText(signCenter.getIntegral().getSign() + getString(R.string.ficmember_day));
                                tomorrowText.setText(signCenter.getIntegral().getGet_integral() + getString(R.string.integral));
                            } else {
                                signDayText.setTextColor(Color.parseColor("#ffffff"));
                                streakText.setTextColor(Color.parseColor("#ddccae"));
                                signTipText.setTextColor(Color.parseColor("#ffffff"));
                                tomorrowText.setTextColor(Color.parseColor("#ddccae"));
                                // get_integral is parsed as an integer here, and only its value
                                // chooses singular or plural. E.g. sign "5" with get_integral "1"
                                // shows "5 day" and "1 pt", while get_integral "3" shows "5 days"
                                // and "3 pts".
                                if (Integer.valueOf(get_integral).intValue() == 1) {
                                    signDayText.setText(sign + " day");
                                    streakText.setText(" streak ");
                                    signTipText.setText("1 pt");
                                    tomorrowText.setText(" tmrw");
                                } else {
                                    signDayText.setText(sign + " days");
                                    streakText.setText(" streak ");
                                    signTipText.setText(get_integral + " pts");
                                    tomorrowText.setText(" tmrw");
                                }

                            }
                            // Clearing before addAll replaces the grid contents instead of
                            // appending to an earlier response.
                            calendarDays.clear(); // 清空数据
                            calendarDays.addAll(signCenter.getCalendar());
                            calendarList.getAdapter().notifyDataSetChanged();
                        }
                    }

                    // Delegates to ApiSubscriber's handling; the screen keeps its earlier state on
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
