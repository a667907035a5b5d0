/*
 * Shows the user's point balance, an optional welfare card with a countdown and a redeem button,
 * and a task list, all filled from one signed request. onCreate finds the views, binds the
 * listeners, adapts the toolbar to a transparent status bar on API 24 and up, and signs the uid
 * into the params once. It then loads the points and subscribes to two bus events. Each successful
 * load overwrites the shown values and refills the shared task list that the adapter was given. A
 * failed integral-result event sets a flag so that onRestart reloads once, and onDestroy ends both
 * subscriptions and the countdown.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.IntegralTaskAdapter2;
import cn.com.brirovan.bean.IntegralBean;
import cn.com.brirovan.event.GiftFinishResultEvent;
import cn.com.brirovan.event.IntegralResultEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.HtmlUtils;
import cn.com.brirovan.util.IntegralRedeemHelper;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.widget.IntegralProgressView;
import cn.com.brirovan.widget.IntegralTimeView;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IntegralCenterActivity extends BaseActivity {
    private AppBarLayout appBarLayout;
    private LinearLayout headLayout;
    private TextView memberPointText;
    private TextView integralRuleView;
    private TextView signPointTitle, integralRuleTitle;
    private ImageView membersPointBack;

    private ConstraintLayout clBack;

    private LinearLayout integralDetailButton;
    private LinearLayout integralChangeButton;

    private RecyclerView signPointList;

    private RelativeLayout newerLayout;
    private TextView taskText;
    private ImageView taskIcon;
    private TextView newerButton;

    private IntegralProgressView progressView;
    private IntegralTimeView timeView;

    private Toolbar toolbar;

    /**
     * Created once in onCreate and handed to the adapter. loadIntegral clears and refills this
     * same instance before asking the adapter to refresh, so the reference must not be replaced.
     */
    private ArrayList<IntegralBean.Task> taskList;

    /**
     * Holds the uid and is signed once in onCreate. Every later loadIntegral call reuses this
     * signed map unchanged.
     */
    private HashMap params;

    private Subscription giftSubscription;
    private Subscription integralSubscription;
    /**
     * Holds only 0 or 1. It is set to 1 when an IntegralResultEvent reports failure, and onRestart
     * consumes it and resets it.
     */
    private int needReload = 0;

    /**
     * Each offset change queues its own HeadColorUpdater carrying that offset. Handler posts run
     * in order on the main thread, so the last queued offset decides the final colours.
     */
    private void onAppBarOffsetChanged(AppBarLayout layout, int offset) {

        layout.post(new HeadColorUpdater(this, offset));

    }

    /**
     * These package-private accessors exist so that HeadColorUpdater, in the same package, can
     * recolour the header.
     */
    LinearLayout getHeadLayout() {
        return headLayout;
    }

    ImageView getMembersPointBack() {
        return membersPointBack;
    }

    TextView getSignPointTitle() {
        return signPointTitle;
    }

    TextView getIntegralRuleTitle() {
        return integralRuleTitle;
    }

    /**
     * Must run after setContentView. Every other method assumes these fields have been found.
     */
    private void findViews() {
        appBarLayout = findViewById(R.id.app_bar_layout);
        headLayout = findViewById(R.id.head_layout);
        memberPointText = findViewById(R.id.member_point_scroll_point);
        integralRuleView = findViewById(R.id.integral_rule);
        signPointTitle = findViewById(R.id.sign_point_title);
        // Uses the same id as integralRuleView, so HeadColorUpdater recolours the very TextView
        // that loadIntegral gives its rule-link click listener.
        integralRuleTitle = findViewById(R.id.integral_rule);
        membersPointBack = findViewById(R.id.members_point_back);
        clBack = findViewById(R.id.cl_back);
        // The typeface is loaded from the assets on each onCreate and is applied only to the
        // points number.
        Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/BrutalType-Medium.otf");
        memberPointText.setTypeface(typeface);
        integralDetailButton = findViewById(R.id.integral_detail);
        integralChangeButton = findViewById(R.id.integral_change);
        signPointList = findViewById(R.id.sign_point_list);
        newerLayout = findViewById(R.id.layout_newer);
        taskText = findViewById(R.id.integral_task_text);
        taskIcon = findViewById(R.id.integral_task_icon);
        toolbar = findViewById(R.id.toolbar);
        newerButton = findViewById(R.id.bt_newer);
        progressView = findViewById(R.id.mine_credit_pb_credit);
        timeView = findViewById(R.id.view_time);

    }

    private void bindClickListeners() {
        clBack.setOnClickListener(this::onBackClick);
        integralChangeButton.setOnClickListener(this::onRuleClick);
        integralDetailButton.setOnClickListener(this::onDetailClick);
        // addOnOffsetChangedListener is overloaded, and the cast picks the OnOffsetChangedListener
        // form for the method reference.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

    }

    /**
     * Each click handler first performs its action and then reports the clicked view to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRuleClick(View view) {
        AppNavigator.openSignInCenter(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDetailClick(View view) {
        startActivity(new Intent(this, IntegralDetailActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_point_center);
        findViews();
        bindClickListeners();

        // On API 24 and up, the content is drawn behind a transparent status bar with dark icons.
        // The toolbar is pushed down by the status bar height so that it is not covered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The cast assumes the toolbar sits directly in a CollapsingToolbarLayout. The local
            // params here shadows the params field.
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            params.setMargins(0, getStatusBarHeight(this), 0, 0);
            toolbar.setLayoutParams(params);
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        taskList = new ArrayList<>();
        // Vertical scrolling is turned off so the task list does not scroll on its own inside the
        // page.
        signPointList.setLayoutManager(new LinearLayoutManager(IntegralCenterActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        signPointList.setAdapter(new IntegralTaskAdapter2(this, taskList));
        // The uid is put in before signing. The signed result replaces the field, and the cast
        // requires signParams to return a HashMap at runtime.
        params = new HashMap();
        params.put("uid", MyApp.userInfo.getUid());
        params = (HashMap) ParamSigner.signParams(params);
        loadIntegral();
        subscribeRxEvents();
    }

    /**
     * Called from onCreate, after a successful IntegralResultEvent, and from onRestart after a
     * failed one. Each call issues a fresh request with the same signed params.
     */
    private void loadIntegral() {
        MyApp.mainApiClient
                .getGiftOrderApi()
                .getIntegralInfo(params)
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<IntegralBean>(this) {
                    @Override
                    public void onNext(IntegralBean integralBean) {
                        // A null result leaves everything shown from the previous load as it was.
                        if (integralBean == null) {
                            return;
                        }
                        memberPointText.setText(integralBean.getIntegral() + "");

                        // The welfare card is shown only when welfare_show is exactly 1 and a
                        // welfare object is present. Any other value hides the whole layout.
                        if (1 == integralBean.getWelfare_show() && integralBean.getWelfare() != null) {
                            Glide.with(appContext)
                                    .load(integralBean.getWelfare().getImg())
                                    .into(taskIcon);
                            taskIcon.setOnClickListener(v -> openGoodsDetail(integralBean, v));
                            taskText.setText(HtmlUtils.fromHtml(integralBean.getWelfare().getTitle()));
                            progressView.setProgress(integralBean.getIntegral());
                            // The time difference is multiplied by 1000 to give milliseconds, for
                            // example end 1000120 and now 1000000 give 120000. The 1000L literal
                            // makes the product long.
                            long endTime = 1000L * (integralBean.getWelfare().end_time - integralBean.getWelfare().now_time);
                            // A zero or negative remainder hides the countdown instead of starting
                            // it.
                            if (endTime > 0) {
                                timeView.startCountDown(endTime);
                                timeView.setVisibility(View.VISIBLE);
                            } else {
                                timeView.setVisibility(View.GONE);
                            }
                            // The redeem button appears at 700 points or more, so 699 hides it and
                            // 700 shows it.
                            if (integralBean.getIntegral() >= 700) {
                                newerButton.setVisibility(View.VISIBLE);
                                newerButton.setOnClickListener(v -> redeemGoods(integralBean, v));
                            } else {
                                newerButton.setVisibility(View.GONE);
                            }
                            newerLayout.setVisibility(View.VISIBLE);
                        } else {
                            newerLayout.setVisibility(View.GONE);
                        }

                        // Clearing before addAll makes repeated loads replace the tasks instead of
                        // appending duplicates.
                        taskList.clear();
                        taskList.addAll(integralBean.getTask());
                        ((IntegralTaskAdapter2) signPointList.getAdapter()).refresh();

                        // The listener is reattached on every load, so it captures the newest
                        // bean's rule link.
                        integralRuleView.setOnClickListener(v -> openIntegralRule(integralBean, v));
                    }

                    @SensorsDataInstrumented
                    private void openIntegralRule(IntegralBean integralBean, View v) {
                        AppNavigator.openWebView(integralBean.getIntegral_rule(), IntegralCenterActivity.this);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    @SensorsDataInstrumented
                    private void redeemGoods(IntegralBean integralBean, View v) {
                        // Redeems using the skuid of the welfare item from the load that created
                        // this listener.
                        IntegralRedeemHelper.redeemIntegralGoods(IntegralCenterActivity.this,
                                integralBean.getWelfare().skuid);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                    @SensorsDataInstrumented
                    private void openGoodsDetail(IntegralBean integralBean, View v) {
                        Intent intent = new Intent(IntegralCenterActivity.this.appContext, IntegralGoodsDetailsActivity.class);
                        intent.putExtra("goodsId", integralBean.getWelfare().skuid);
                        IntegralCenterActivity.this.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

    /**
     * Both subscriptions are kept in fields because they are not tied to bindToLifecycle and must
     * be ended in onDestroy.
     */
    private void subscribeRxEvents() {
        giftSubscription = RxBus.getInstance()
                .toObservable(GiftFinishResultEvent.class)
                .subscribe(new RxBusSubscriber<GiftFinishResultEvent>() {
                    @Override
                    public void onEvent(GiftFinishResultEvent event) {
                        if (event != null) {
                            // Only a false GiftRexult reacts, by showing a toast and hiding the
                            // welfare card. A true value is ignored.
                            if (!event.GiftRexult) {
                                ToastHelper.showIntegralToast(appContext, getString(R.string.integral_toast));
                                newerLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        // This subscription observes on the main thread, so loadIntegral and the flag change run
        // there.
        integralSubscription = RxBus.getInstance()
                .toObservable(IntegralResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<IntegralResultEvent>() {
                    @Override
                    public void onEvent(IntegralResultEvent event) {
                        if (event != null) {
                            // On success the points are reloaded at once. On failure the reload
                            // waits for the next onRestart.
                            if (event.Result) {
                                loadIntegral();
                            } else {
                                needReload = 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Ends both bus subscriptions, which would otherwise keep calling into a destroyed activity,
     * and cancels the countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (giftSubscription != null) {
            giftSubscription.unsubscribe();
        }
        if (integralSubscription != null) {
            integralSubscription.unsubscribe();
        }
        // Called even when no countdown was ever started.
        timeView.cancelTimer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needReload == 1) {
            // The flag is reset before loading, so one failed event causes only one reload.
            needReload = 0;
            loadIntegral();
        }
    }
}
