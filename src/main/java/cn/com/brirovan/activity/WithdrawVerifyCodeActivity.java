/*
 * Lets the user enter an SMS code and checks it against either the withdrawal endpoint or the
 * phone-change endpoint. The "from" intent extra picks the endpoint. onCreate reads a WithdrawBean
 * from the cached "withdraw" JSON, binds listeners, fills the views, and then starts a background
 * CountdownTask. That task posts one message per second to a main-looper Handler, which counts the
 * resend button down and re-enables it when the count runs out. A successful resend request starts
 * a fresh countdown thread. The Next button is enabled while the code field has text, and a
 * successful check moves on to the next screen.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.ChangeTelTokenBean;
import cn.com.brirovan.bean.WithdrawBean;
import cn.com.brirovan.bean.WithdrawTokenBean;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ToastHelper;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class WithdrawVerifyCodeActivity extends BaseActivity {
    private TextView backText;
    private ImageView backImage;
    private TextView titleView;
    private TextView tipView;
    private EditText smsEdit;
    private TextView codeButton;
    private TextView nextButton;
    /**
     * Loaded from the "withdraw" cache entry in onCreate; the withdrawal path adds the returned
     * token to it and writes it back under the same key.
     */
    private WithdrawBean withdrawBean;
    /**
     * "withdraw" selects the withdrawal title, tip and endpoints; any other value, including null,
     * selects the phone-change path, which uses the "phone" extra instead.
     */
    private String from;
    /**
     * 倒计时线程
     */
    private Thread countdownThread;
    /**
     * Replaced on each successful resend; the fields are set to null on back, on destroy and when
     * the countdown ends.
     */
    private CountdownTask countdownTask;
    //倒计时
    private int countdown = 60;

    /**
     * The background drawable is switched together with the enabled flag, so the button looks
     * enabled exactly when it can be clicked.
     */
    public void setNextEnabled(boolean isEnabled) {
        if (isEnabled) {
            nextButton.setBackground(ContextCompat.getDrawable(WithdrawVerifyCodeActivity.this, R.drawable.identity_bg));
            nextButton.setEnabled(true);
        } else {
            nextButton.setBackground(ContextCompat.getDrawable(WithdrawVerifyCodeActivity.this, R.drawable.identity_un_bg));
            nextButton.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_verify_code);
        //标题栏
        backText = (TextView) findViewById(R.id.head_view_back_t);
        backImage = (ImageView) findViewById(R.id.head_view_back);
        titleView = (TextView) findViewById(R.id.head_view_title);
        backImage.setOnClickListener(this::onBackClick);
        backText.setOnClickListener(this::onBackTextClick);
        tipView = (TextView) findViewById(R.id.tv_tip);
        smsEdit = (EditText) findViewById(R.id.tv_sms);
        codeButton = (TextView) findViewById(R.id.tv_message_right);
        nextButton = (TextView) findViewById(R.id.tv_next);
        from = getIntent().getStringExtra("from");
        withdrawBean = new Gson().fromJson(CacheHelper.getString(this, "withdraw", ""), WithdrawBean.class);
        // Listeners are bound before refreshViews, and refreshViews reads "from" and withdrawBean,
        // so both must be set above this line.
        bindListeners();
        refreshViews();
        // The first countdown starts as soon as the screen opens, while refreshViews has left
        // codeButton disabled, so a resend is only possible after the first 61 ticks.
        countdownTask = new CountdownTask();
        countdownThread = new Thread(countdownTask);
        countdownThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any tick messages still queued, so handleMessage does not update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        countdownThread = null;
        countdownTask = null;
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Clears the countdown references and closes the screen; the analytics click is recorded
        // after finish() is called.
        countdownThread = null;
        countdownTask = null;
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 构建界面元素
     */
    public void refreshViews() {
        // Stays disabled until handleMessage sees the countdown go below zero and turns it back
        // on.
        codeButton.setEnabled(false);
        // Restricts the soft keyboard to digits for the SMS code.
        smsEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        if ("withdraw".equals(from)) {
            titleView.setText(getString(R.string.withdraw_title1));
            tipView.setText(getString(R.string.withdraw_tip) + withdrawBean.getTelphone() + "," + getString(R.string.withdraw_tip1));
        } else {
            String phone = getIntent().getStringExtra("phone");
            tipView.setText(getString(R.string.withdraw_tip) + phone + "," + getString(R.string.withdraw_tip1));
            titleView.setText(getString(R.string.unbind_number));
        }

        nextButton.setText(getString(R.string.the_next));
        // Sets the Next button's starting state; afterwards InputWatcher keeps it up to date.
        if (TextUtils.isEmpty(smsEdit.getText().toString())) {
            setNextEnabled(false);
        } else {
            setNextEnabled(true);
        }
    }

    /**
     * 绑定监听器
     */
    public void bindListeners() {
        smsEdit.addTextChangedListener(new InputWatcher());
        // throttleFirst accepts one tap and ignores further taps for the next 1000 ms, so a quick
        // double tap sends a single check request.
        RxView.clicks(nextButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                if (!NetworkUtil.isNetworkAvailable(WithdrawVerifyCodeActivity.this)) {
                    ToastHelper.showCenterToastWithDuration(WithdrawVerifyCodeActivity.this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
                    return;
                }
                if ("withdraw".equals(from)) {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("uid", MyApp.userInfo.getUid());
                    maps.put("code", smsEdit.getText().toString());
                    // Only uid and code go into the map, which ParamSigner signs; the result is
                    // cast back to HashMap for the API call.
                    HashMap<String, String> listMap = (HashMap<String, String>) ParamSigner.signParams(maps);
                    ApiSubscriber<WithdrawTokenBean> subscriber = new ApiSubscriber<WithdrawTokenBean>(WithdrawVerifyCodeActivity.this) {
                        @Override
                        public void onError(Throwable throwable) {
                            if (throwable instanceof HttpcodeException) {
                                HttpcodeException hce = (HttpcodeException) throwable;
                                // Error code 2 shows the withdraw_wrond_code_tip string, and any
                                // other HttpcodeException shows its own message as a throttled
                                // toast. Other kinds of Throwable get no handling in this
                                // override.
                                if (hce.getCode() == 2) {
                                    ToastHelper.showCenterToastWithDuration(WithdrawVerifyCodeActivity.this, getString(R.string.withdraw_wrond_code_tip), Toast.LENGTH_SHORT);
                                } else {
                                    ToastHelper.showThrottledToast(WithdrawVerifyCodeActivity.this, hce.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onNext(WithdrawTokenBean withdrawTokenBean) {
                            // An empty or null token leaves the screen unchanged. Otherwise the
                            // token is stored in withdrawBean, which is cached again as JSON. The
                            // withdraw page opens only when is_realname_auth is not "0".
                            if (!TextUtils.isEmpty(withdrawTokenBean.getWithdrawal_token())) {
                                withdrawTokenBean.getWithdrawal_token();
                                withdrawBean.setWithdrawToken(withdrawTokenBean.getWithdrawal_token());
                                CacheHelper.putString(WithdrawVerifyCodeActivity.this, "withdraw", new Gson().toJson(withdrawBean));
                                if (!withdrawBean.getIs_realname_auth().equals("0")) {
                                    AppNavigator.openWithdrawPage(WithdrawVerifyCodeActivity.this);
                                }
                            }
                        }
                    };
                    MyApp.mainApiClient.getAccountApi().checkWithdrawCode(listMap)
                            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
                } else {
                    HashMap<String, String> maps = new HashMap<>();
                    maps.put("uid", MyApp.userInfo.getUid());
                    maps.put("code", smsEdit.getText().toString());
                    HashMap<String, String> listMap = (HashMap<String, String>) ParamSigner.signParams(maps);
                    ApiSubscriber<ChangeTelTokenBean> subscriber = new ApiSubscriber<ChangeTelTokenBean>(WithdrawVerifyCodeActivity.this) {
                        @Override
                        public void onNext(ChangeTelTokenBean changeTelTokenBean) {
                            // The phone-change path passes the returned sms_token straight to the
                            // screen for binding a new number.
                            AppNavigator.openBindNewNumber(WithdrawVerifyCodeActivity.this, changeTelTokenBean.getSms_token());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (throwable instanceof HttpcodeException) {
                                HttpcodeException hce = (HttpcodeException) throwable;
                                if (hce.getCode() == 2) {
                                    ToastHelper.showCenterToastWithDuration(WithdrawVerifyCodeActivity.this, getString(R.string.withdraw_wrond_code_tip), Toast.LENGTH_SHORT);
                                } else {
                                    ToastHelper.showThrottledToast(WithdrawVerifyCodeActivity.this, hce.getMessage());
                                }
                            }
                        }
                    };
                    MyApp.mainApiClient.getApi().checkChangeTelCode(listMap)
                            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
                }

            }
        });
        RxView.clicks(codeButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                if (!NetworkUtil.isNetworkAvailable(WithdrawVerifyCodeActivity.this)) {
                    ToastHelper.showCenterToastWithDuration(WithdrawVerifyCodeActivity.this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
                    return;
                }
                // The resend request signs only the uid; no code is sent.
                HashMap<String, String> maps = new HashMap<>();
                maps.put("uid", MyApp.userInfo.getUid());
                HashMap<String, String> listMap = (HashMap<String, String>) ParamSigner.signParams(maps);
                // The response body is ignored. Any successful reply disables the button, shows
                // the code-sent toast and starts a new countdown thread, which replaces the
                // earlier task and thread fields.
                ApiSubscriber subscriber = new ApiSubscriber<Object>(WithdrawVerifyCodeActivity.this) {
                    @Override
                    public void onNext(Object changeTelTokenBean) {
                        codeButton.setEnabled(false);
                        ToastHelper.showCenterToast(WithdrawVerifyCodeActivity.this, getString(R.string.regist_msg_code));
                        countdownTask = new CountdownTask();
                        countdownThread = new Thread(countdownTask);
                        countdownThread.start();
                    }
                };
                // The same "from" rule as the check request picks which send endpoint is called.
                if ("withdraw".equals(from)) {
                    MyApp.mainApiClient.getAccountApi().sendWithdrawalCode(listMap)
                            .compose((Observable.Transformer) ApiTransformer.apiTransformer()).subscribe(subscriber);
                } else {
                    MyApp.mainApiClient.getApi().sendChangeTelCode(listMap)
                            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
                }

            }
        });
    }

    /**
     * 倒计时线程
     */
    class CountdownTask implements Runnable {
        /**
         * Runs 61 iterations (i from 0 to 60 inclusive), sleeping one second and then sending a
         * what=1 message each time. The 61st message is the one that pushes countdown from 0 to -1
         * and triggers the reset. If sleep throws, the stack trace is printed, that iteration's
         * message is skipped and the loop continues.
         */
        @Override
        public void run() {
            for (int i = 0; i <= 60; i++) {
                try {
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bound to the main Looper, so the view updates below run on the UI thread even though the
     * messages come from the countdown thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Worked trace from countdown = 60: tick 1 shows "(59)", tick 60 shows "(0)", and
                // tick 61 makes it -1, which runs the reset branch.
                countdown--;
                if (countdown >= 0) {
                    codeButton.setText(getString(R.string.code_send) + "(" + countdown + ")");
                    codeButton.setTextColor(ContextCompat.getColor(WithdrawVerifyCodeActivity.this, R.color.color_9B9B9B));
                } else {
                    // Puts the counter back to 60 for the next resend, restores the plain label
                    // and accent colour, and re-enables the button.
                    countdown = 60;
                    codeButton.setText(getString(R.string.code_send));
                    codeButton.setTextColor(ContextCompat.getColor(WithdrawVerifyCodeActivity.this, R.color.color_AD8748));
                    countdownThread = null;
                    countdownTask = null;
                    codeButton.setEnabled(true);
                }

            }
        }
    };

    /**
     * Reads smsEdit itself rather than the changed text, so the check always uses the field's full
     * current content.
     */
    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(smsEdit.getText().toString())) {
                setNextEnabled(true);
            } else {
                setNextEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View view) {
        // Behaves the same as onBackClick.
        countdownThread = null;
        countdownTask = null;
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
