/*
 * Shows the outcome of a WeChat merchant transfer identified by a bill number, and can send the
 * user to WeChat to confirm it. On creation it either hands the package info straight to WeChat or
 * fetches the transfer status from the server. Later resumes refresh the status, and a return from
 * WeChat starts a short poll while the state stays WAIT_USER_CONFIRM. The shared loading flag
 * keeps requests from overlapping. Each result redraws the page as pending, success or failed and
 * rebinds the buttons for that state.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.WXTransferInfoBean;
import cn.com.brirovan.bean.WXTransferStatusBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.WxTransferUtil;

import java.util.HashMap;

public class WithdrawStatusActivity extends BaseActivity {
    private static final String EXTRA_OUT_BILL_NO = "out_bill_no";
    private static final String EXTRA_PACKAGE_INFO = "package_info";
    private static final String EXTRA_AUTO_OPEN_WECHAT = "auto_open_wechat";

    /**
     * Caps two counters: deferrals while another request is still running, and follow-up polls
     * after a return from WeChat.
     */
    private static final int MAX_RETRY_COUNT = 4;
    private static final long REFRESH_DELAY_MS = 1200L;

    private TextView backText;
    private ImageView backIcon;
    private TextView titleView;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView amountText;
    private TextView tipText;
    private TextView noticeText;
    private TextView recordsButton;
    private TextView primaryButton;
    private TextView secondaryButton;

    private String outBillNo;
    private String packageInfo;
    /**
     * True from the start of a status request until onNext or onError runs; any request started in
     * that window is dropped or deferred.
     */
    private boolean loading;
    /**
     * Lets onResume skip the resume that follows onCreate, since onCreate has already loaded the
     * status or opened WeChat.
     */
    private boolean firstResumeDone;
    /**
     * Set only when WeChat was actually opened, so the next resume polls instead of doing a single
     * refresh.
     */
    private boolean returnedFromWechat;
    /**
     * Deferrals used while a request is busy; reset to zero whenever a request really starts.
     */
    private int retryCount;

    /**
     * Runs delayed polls on the main thread; its pending callbacks are cleared in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void launch(Context context, WXTransferInfoBean transferInfo) {
        Intent intent = new Intent(context, WithdrawStatusActivity.class);
        intent.putExtra(EXTRA_OUT_BILL_NO, transferInfo.getOut_bill_no());
        intent.putExtra(EXTRA_PACKAGE_INFO, transferInfo.getPackage_info());
        intent.putExtra(EXTRA_AUTO_OPEN_WECHAT, true);
        context.startActivity(intent);
    }
    /**
     * Passes no package info, so onCreate fetches the status first and opens WeChat only if the
     * server reports WAIT_USER_CONFIRM and supplies package info.
     */
    public static void launchWithBillNo(Context context, String outBillNo) {
        Intent intent = new Intent(context, WithdrawStatusActivity.class);
        intent.putExtra(EXTRA_OUT_BILL_NO, outBillNo);
        intent.putExtra(EXTRA_AUTO_OPEN_WECHAT, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_status);
        setWhiteStatusBar();

        outBillNo = getIntent().getStringExtra(EXTRA_OUT_BILL_NO);
        packageInfo = getIntent().getStringExtra(EXTRA_PACKAGE_INFO);
        // Without a bill number there is nothing to query, so the page closes before any view is
        // bound.
        if (TextUtils.isEmpty(outBillNo)) {
            finish();
            return;
        }

        backText = findViewById(R.id.head_view_back_t);
        backIcon = findViewById(R.id.head_view_back);
        titleView = findViewById(R.id.head_view_title);
        statusIcon = findViewById(R.id.iv_withdraw_status);
        statusTitle = findViewById(R.id.tv_withdraw_status_title);
        amountText = findViewById(R.id.tv_withdraw_status_amount);
        tipText = findViewById(R.id.tv_withdraw_status_tip);
        noticeText = findViewById(R.id.tv_withdraw_status_notice);
        recordsButton = findViewById(R.id.btn_withdraw_status_records);
        primaryButton = findViewById(R.id.btn_withdraw_status_primary);
        secondaryButton = findViewById(R.id.btn_withdraw_status_secondary);
        setupHeader();

        // The primary and secondary listeners set here are replaced by whichever show state method
        // runs last.
        backIcon.setOnClickListener(v -> returnToWallet());
        backText.setOnClickListener(v -> returnToWallet());
        recordsButton.setOnClickListener(v -> openWalletDetail());
        primaryButton.setOnClickListener(v -> openPendingWechat());
        secondaryButton.setOnClickListener(v -> loadStatus(false, true, false));

        // Requiring no saved state keeps a recreated activity, such as after rotation, from
        // reopening WeChat.
        boolean shouldOpenWechat = savedInstanceState == null
                && getIntent().getBooleanExtra(EXTRA_AUTO_OPEN_WECHAT, false);
        if (shouldOpenWechat && !TextUtils.isEmpty(packageInfo)) {
            // A null bean leaves the amount blank and uses the default waiting tip until a real
            // status arrives.
            showPendingState((WXTransferStatusBean)null);
            openWechatPackage(packageInfo);
            return;
        }
        // If auto-open was requested but no package info came with the intent, the status response
        // decides whether WeChat opens.
        loadStatus(shouldOpenWechat, true, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the resume that follows onCreate.
        if (!firstResumeDone) {
            firstResumeDone = true;
            return;
        }
        if (returnedFromWechat) {
            returnedFromWechat = false;
            // Polls silently with no loading dialog, because the transfer may still be settling
            // after WeChat.
            loadStatus(false, false, true);
            return;
        }
        loadStatus(false, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops queued polls so no request starts after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        returnToWallet();
    }

    private void setupHeader() {
        backIcon.setImageResource(R.drawable.ic_withdraw_status_back);
        // Uses INVISIBLE, so the title keeps its space in the header.
        titleView.setVisibility(View.INVISIBLE);
        View bottomLine = findViewById(R.id.id_head_bottom_line_tv);
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }
    }

    private void loadStatus(boolean shouldOpenWechat, boolean showLoading, boolean needRetry) {
        // Each fresh load starts a poll chain at count zero.
        requestTransferStatus(shouldOpenWechat, showLoading, needRetry, 0);
    }

    private void requestTransferStatus(boolean shouldOpenWechat, boolean showLoading, boolean needRetry, int pollCount) {
        if (loading) {
            // A request is still running; a polling request tries again a little later
            if (needRetry && retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                handler.postDelayed(() -> requestTransferStatus(shouldOpenWechat, showLoading, needRetry, pollCount), REFRESH_DELAY_MS);
            }
            // Non-polling calls, and polling calls past the deferral cap, end here without sending
            // a request.
            return;
        }
        // Resetting here gives each later poll its own budget of four deferrals.
        retryCount = 0;
        loading = true;
        if (showLoading) {
            showLoading();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("out_bill_no", outBillNo);
        // The cast assumes signParams returns a HashMap; any other Map type would throw
        // ClassCastException here.
        HashMap<String, String> signedParams = (HashMap<String, String>) ParamSigner.signParams(params);

        MyApp.mainApiClient.getApi().getWithdrawStatus(signedParams).compose(ApiTransformer.apiTransformer()).subscribe(new ApiSubscriber<WXTransferStatusBean>(this) {
            @Override
            public void onError(Throwable throwable) {
                // Cleared first so the refresh button and resumes can start a new request even
                // after a failure.
                loading = false;
                if (showLoading) {
                    dismissLoading();
                }
                super.onError(throwable);
                ToastHelper.showThrottledToast(WithdrawStatusActivity.this,getString(R.string.withdraw_status_load_error));
            }

            @Override
            public void onNext(WXTransferStatusBean statusBean) {
                loading = false;
                if (showLoading) {
                    dismissLoading();
                }
                // A missing state counts as a load error: the page is not redrawn and no poll is
                // scheduled.
                if (statusBean == null || TextUtils.isEmpty(statusBean.getState())) {
                    ToastHelper.showThrottledToast(WithdrawStatusActivity.this,getString(R.string.withdraw_status_load_error));
                    return;
                }
                // Keeps the earlier package info when the response carries none, so the
                // go-to-WeChat button can still use it.
                if (!TextUtils.isEmpty(statusBean.getPackage_info())) {
                    packageInfo = statusBean.getPackage_info();
                }
                showStatus(statusBean);
                // Returns right after opening WeChat without scheduling polls; the resume after
                // coming back starts polling instead.
                if (shouldOpenWechat && "WAIT_USER_CONFIRM".equals(statusBean.getState())) {
                    if (TextUtils.isEmpty(packageInfo)) {
                        ToastHelper.showThrottledToast(WithdrawStatusActivity.this,getString(R.string.withdraw_status_load_error));
                    } else {
                        openWechatPackage(packageInfo);
                    }
                    return;
                }
                // Trace: a poll chain runs requests with counts 0 through 4. Each of counts 0 to 3
                // schedules the next one 1200 ms later, and count 4 fails the check, so there are
                // at most four follow-ups.
                if (needRetry && "WAIT_USER_CONFIRM".equals(statusBean.getState()) && pollCount < MAX_RETRY_COUNT) {
                    handler.postDelayed(() -> retryLoad(pollCount), REFRESH_DELAY_MS);
                }
            }

            private void retryLoad(int pollCount) {
                requestTransferStatus(false, false, true, pollCount + 1);
            }
        });
    }

    /**
     * Any state other than SUCCESS, FAIL, CANCELLED or EXPIRED, including WAIT_USER_CONFIRM, is
     * shown as pending.
     */
    private void showStatus(WXTransferStatusBean statusBean) {
        String state = statusBean.getState();
        if ("SUCCESS".equals(state)) {
            showSuccessState(statusBean);
            return;
        }
        if ("FAIL".equals(state) || "CANCELLED".equals(state) || "EXPIRED".equals(state)) {
            showFailedState(statusBean);
            return;
        }
        showPendingState(statusBean);
    }

    private void openWechatPackage(String packageInfo) {
        // If the send reports failure, no flag is set, and the next resume does one ordinary
        // refresh.
        if (WxTransferUtil.sendMerchantTransfer(this, packageInfo)) {
            returnedFromWechat = true;
        }
    }

    private void openPendingWechat() {
        if (TextUtils.isEmpty(packageInfo)) {
            // With no package info yet, the status is fetched with auto-open on, and WeChat opens
            // only if the response supplies package info.
            loadStatus(true, true, false);
        } else {
            openWechatPackage(packageInfo);
        }
    }

    private void openWalletDetail() {
        startActivity(new Intent(this, WalletDetailActivity.class));
    }

    private void returnToWallet() {
        Intent intent = new Intent(this, WalletSelfActivity.class);
        // CLEAR_TOP removes screens stacked above an existing wallet screen, and then this page
        // finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void retryWithdraw() {
        // Retrying a failed withdrawal means starting over from the wallet screen.
        returnToWallet();
    }
    private void showPendingState(WXTransferStatusBean statusBean) {
        statusIcon.setImageResource(R.drawable.ic_withdraw_status_pending);
        statusTitle.setText(R.string.withdraw_status_waiting_title);
        showAmount(statusBean);
        tipText.setText(getStatusTip(statusBean, R.string.withdraw_status_waiting_tip));
        noticeText.setText(R.string.withdraw_status_pending_notice);
        noticeText.setVisibility(View.VISIBLE);
        recordsButton.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.withdraw_status_go_wechat);
        // The listeners are rebound because the success and failed states replace the primary
        // action.
        primaryButton.setOnClickListener(v -> openPendingWechat());
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setText(R.string.withdraw_status_refresh);
        secondaryButton.setOnClickListener(v -> loadStatus(false, true, false));
        // Pending shows two buttons, so the primary button gets a smaller gap than in the
        // one-button states, which use 40.
        setButtonBottomMargin(16);
    }

    private void showSuccessState(WXTransferStatusBean statusBean) {
        statusIcon.setImageResource(R.drawable.ic_withdraw_status_success);
        statusTitle.setText(R.string.withdraw_success_title);
        showAmount(statusBean);
        tipText.setText(R.string.withdraw_success_tip);
        noticeText.setVisibility(View.GONE);
        recordsButton.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.withdraw_status_back_activity);
        primaryButton.setOnClickListener(v -> returnToWallet());
        secondaryButton.setVisibility(View.GONE);
        setButtonBottomMargin(40);
    }

    private void showFailedState(WXTransferStatusBean statusBean) {
        statusIcon.setImageResource(R.drawable.ic_withdraw_status_failure);
        statusTitle.setText(R.string.withdraw_status_failed_title);
        showAmount(statusBean);
        tipText.setText(getStatusTip(statusBean, R.string.withdraw_status_failed_tip));
        noticeText.setVisibility(View.GONE);
        recordsButton.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setText(R.string.withdraw_status_retry);
        primaryButton.setOnClickListener(v -> retryWithdraw());
        secondaryButton.setVisibility(View.GONE);
        setButtonBottomMargin(40);
    }

    private void showAmount(WXTransferStatusBean statusBean) {
        amountText.setVisibility(View.VISIBLE);
        // For a null bean or an empty amount the view stays visible with empty text, so the layout
        // does not shift.
        if (statusBean == null || TextUtils.isEmpty(statusBean.getAmount())) {
            amountText.setText("");
        } else {
            amountText.setText(getString(R.string.withdraw_status_amount, statusBean.getAmount()));
        }
    }

    private void setButtonBottomMargin(int dp) {
        ViewGroup.LayoutParams layoutParams = primaryButton.getLayoutParams();
        // Requires the primary button to sit inside a LinearLayout; any other parent makes this
        // cast throw.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // Converts dp to pixels rounded to the nearest whole pixel: 16 dp at density 1.33 gives
        // 21.28 + 0.5 = 21.78, which truncates to 21 px.
        params.bottomMargin = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        primaryButton.setLayoutParams(params);
    }
    /**
     * Picks the tip from the bean's type before the state's default: types 4 and 8 give the failed
     * tip and type 7 gives the waiting tip. A pending status with type 4 therefore shows the
     * failed tip text.
     */
    private String getStatusTip(WXTransferStatusBean statusBean, int defaultResId) {
        if (statusBean == null) {
            // Used when pending is shown before any response has arrived.
            return getString(defaultResId);
        }
        switch (statusBean.getType()) {
            case 4:
            case 8:
                return getString(R.string.withdraw_status_failed_tip);
            case 7:
                return getString(R.string.withdraw_status_waiting_tip);
            default:
                return getString(defaultResId);
        }
    }

}
