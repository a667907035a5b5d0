/*
 * Lets the user bind a new phone number by choosing a country code in AreaActivity, requesting an
 * SMS code, and then submitting the number with that code. Both buttons run the same number check,
 * build a parameter map, sign it with ParamSigner and send it through MyApp.mainApiClient.
 * SendCodeSubscriber handles the send-code reply by starting a CountdownTask thread. That thread
 * posts one message per second to the main-thread handler, which counts the button label down and
 * re-enables the button at the end. BindRegionSubscriber handles the bind reply and closes the
 * screen.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.CacheHelper;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindNewNumberActivity extends BaseActivity {
    /**
     * Seconds left on the resend label. Only the handler changes it, so it is only touched on the
     * main thread; it goes back to 60 when a countdown ends.
     */
    private int countdown = 60;
    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeButton;
    private TextView completeButton;
    /**
     * Set by SendCodeSubscriber when a code is sent, and cleared when the countdown ends or the
     * user leaves.
     */
    private CountdownTask countdownTask;
    private Thread countdownThread;
    private TextView briefCodeView;
    private TextView countryCodeView;

    /**
     * Country calling code without the plus sign. It is sent with both requests and decides which
     * number check applies.
     */
    private String countryCode;
    /**
     * SMS token passed in the launching Intent. Whether it is empty selects the request type at
     * bind time.
     */
    private String token;
    /**
     * matches() needs the whole input to fit, so the number must be exactly 11 digits starting
     * with 1. It is only applied when the selected country code is 86.
     */
    Pattern phonePattern = Pattern.compile("^1\\d{10}");
    Matcher matcher = null;
    /**
     * Bound to the main looper so that messages sent from the countdown thread can update the
     * button on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //处理任务
                    countdown--;
                    // Starting from 60, messages 1 through 60 show 59 down to 0 with the button
                    // still disabled. Message 61 makes countdown -1, which falls to the else
                    // branch.
                    if (countdown >= 0) {
                        getCodeButton.setTextColor(Color.GRAY);
                        getCodeButton.setText(getString(R.string.findpsd_re_send1) + countdown + getString(R.string.findpsd_re_send2));
                    } else {
                        // Resets the state so the next successful send starts a fresh 60-second
                        // countdown.
                        countdown = 60;
                        countdownTask = null;
                        countdownThread = null;
                        getCodeButton.setTextColor(Color.parseColor("#ad8748"));
                        getCodeButton.setText(R.string.regist_getcode);
                        getCodeButton.setEnabled(true);
                    }
                    break;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_new_number);
        TextView backT = findViewById(R.id.head_view_back_t);
        ImageView back = findViewById(R.id.head_view_back);
        TextView title = findViewById(R.id.head_view_title);
        title.setText(getString(R.string.new_phone_title));
        back.setOnClickListener(this::onBackClicked);
        backT.setOnClickListener(this::onTitleBackClicked);
        phoneEdit = findViewById(R.id.et_input_number);
        codeEdit = findViewById(R.id.et_sms_code);
        getCodeButton = findViewById(R.id.tv_getCode);
        completeButton = findViewById(R.id.complete);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        token = getIntent().getStringExtra("token");
        // Complete starts disabled. InputWatcher enables it only once both fields have text.
        setCompleteEnabled(false);
        // Both fields share the same watcher logic, so an edit in either one re-checks both
        // fields.
        codeEdit.addTextChangedListener(new InputWatcher());
        phoneEdit.addTextChangedListener(new InputWatcher());
        briefCodeView = findViewById(R.id.bind_new_brief_code);
        countryCodeView = findViewById(R.id.bind_new_country_code);
        // CN and 86 are passed as the defaults for the values last chosen in the area picker.
        String briefCode = CacheHelper.getString(this, "brief_code", "CN");
        String areaCode = CacheHelper.getString(this, "country_code", "86");
        briefCodeView.setText(briefCode);
        countryCodeView.setText("+" + areaCode);
        // Kept separately from the label text, which carries a leading plus sign.
        countryCode = areaCode;
        briefCodeView.setOnClickListener(this::onBriefCodeClicked);

        countryCodeView.setOnClickListener(this::onCountryCodeClicked);
        // throttleFirst drops any further click within 1000 ms of an accepted click, so a double
        // tap sends one request.
        RxView.clicks(completeButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onCompleteClicked);

        RxView.clicks(getCodeButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onGetCodeClicked);
    }

    /**
     * Swaps both the background and the enabled state, so the look of the button always matches
     * whether it can be clicked.
     */
    public void setCompleteEnabled(boolean enable) {
        if (enable) {
            completeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.identity_bg));
            completeButton.setEnabled(true);
        } else {
            completeButton.setBackground(ContextCompat.getDrawable(this, R.drawable.identity_un_bg));
            completeButton.setEnabled(false);
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        countdownTask = null;
        countdownThread = null;
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClicked(View view) {
        countdownTask = null;
        countdownThread = null;
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBriefCodeClicked(View view) {
        // Request code 100 is shared with the country-code label. onActivityResult handles both
        // labels the same way.
        Intent intent = new Intent(this, AreaActivity.class);
        startActivityForResult(intent, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCountryCodeClicked(View view) {
        Intent intent = new Intent(BindNewNumberActivity.this, AreaActivity.class);
        startActivityForResult(intent, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onCompleteClicked(Void aVoid) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.net_erro), Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneStr = phoneEdit.getText().toString();
        matcher = phonePattern.matcher(phoneStr);
        // With code 86 the number must match phonePattern, so 13800000000 passes and 12345 fails.
        // With any other code, any non-empty number passes, so 12345 with 44 is sent.
        if (!"86".equals(countryCode) ? !TextUtils.isEmpty(phoneStr) : matcher.matches()) {
            showLoadingWithText(getString(R.string.loading_dialog_saving));
            Map<String, String> params = new HashMap<>();
            params.put("uid", MyApp.userInfo.getUid());
            params.put("telphone", phoneStr);
            params.put("country_code", countryCode);
            params.put("code", codeEdit.getText().toString());
            // With no token the request carries type 2. With a token it carries type 1 plus the
            // token as sms_token.
            if (TextUtils.isEmpty(token)) {
                params.put("type", "2");
            } else {
                params.put("type", "1");
                params.put("sms_token", token);
            }

            // BindRegionSubscriber receives the result and closes the activity on success.
            MyApp.mainApiClient.getApi().bindNewPhone(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(new BindRegionSubscriber(this, BindNewNumberActivity.this));
        } else {
            getCodeButton.setEnabled(true);
            Toast.makeText(BindNewNumberActivity.this, getString(R.string.regist_phone_err), Toast.LENGTH_SHORT).show();
        }
    }

    private void onGetCodeClicked(Void aVoid) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.net_erro), Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before validation so it cannot be pressed again mid-request. Each failure path
        // re-enables it, and a successful send leaves it disabled until the countdown finishes.
        getCodeButton.setEnabled(false);
        String phoneStr = phoneEdit.getText().toString();
        matcher = phonePattern.matcher(phoneStr);
        if (!"86".equals(countryCode) ? !TextUtils.isEmpty(phoneStr) : matcher.matches()) {
            showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("uid", MyApp.userInfo.getUid());
            params.put("telphone", phoneStr);
            params.put("country_code", countryCode);
            MyApp.mainApiClient.getAccountApi().getBindPhoneCode(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(new SendCodeSubscriber(
                            BindNewNumberActivity.this, BindNewNumberActivity.this));
        } else {
            getCodeButton.setEnabled(true);
            Toast.makeText(BindNewNumberActivity.this, getString(R.string.regist_phone_err), Toast.LENGTH_SHORT).show();
        }
    }

    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(phoneEdit.getText().toString()) &&
                    !TextUtils.isEmpty(codeEdit.getText().toString())) {
                setCompleteEnabled(true);
            } else {
                setCompleteEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class CountdownTask implements Runnable {

        @Override
        public void run() {
            // Runs 61 times, i = 0 to 60, one second apart. That is exactly enough messages to
            // take countdown from 60 past 0 to the reset branch.
            for (int i = 0; i <= 60; i++) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Updates only when the picker returned RESULT_OK with data. A cancelled pick keeps the
        // previous code.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (data != null) {
                briefCodeView.setText(data.getStringExtra("brief_code"));
                countryCodeView.setText("+" + data.getStringExtra("country_code"));
                // Updating countryCode switches the number check used by later button presses.
                countryCode = data.getStringExtra("country_code");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so that no pending tick updates views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    // Accessors used by the request subscribers
    static TextView getCodeButton(BindNewNumberActivity activity) {
        return activity.getCodeButton;
    }

    static CountdownTask getCountdownTask(BindNewNumberActivity activity) {
        return activity.countdownTask;
    }

    static Thread getCountdownThread(BindNewNumberActivity activity) {
        return activity.countdownThread;
    }

    static void setCountdownTask(BindNewNumberActivity activity, CountdownTask task) {
        activity.countdownTask = task;
    }

    static void setCountdownThread(BindNewNumberActivity activity, Thread thread) {
        activity.countdownThread = thread;
    }
}
