/*
 * Finishes a third-party sign-in by binding a phone number to the account. The caller passes the
 * login values (openid, rtype, avatar, nickname, sex, key) as extras. The user picks a country
 * code, asks for an SMS code, which starts a 60-second countdown on the button, then submits the
 * phone and code. If the bind reply carries a key, the user is sent on to CompleteActivity01 with
 * the gathered values. Otherwise the returned user is stored in memory and in SharedPreferences
 * and MainActivity opens. The country code selects the phone check: mainland numbers must match
 * phonePattern, and any other country needs only a non-empty number.
 */
package cn.com.brirovan.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.UserManager;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.SettingsObserver;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "完善个人资料页面"
 *
 */
public class CompleteActivity extends BaseActivity {
    /**
     * 需要进行检测的手机号码
     */
    private String phoneNumber;
    /**
     * Kept up to date by InputTextWatcher to decide whether the submit button is enabled.
     */
    private boolean phoneFilled = false;
    private boolean codeFilled = false;
    private boolean extraFlag = false;
    private boolean readyFlag = true;
    /**
     * 获取验证码按钮
     */
    private TextView getCodeButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button submitButton;
    /**
     * 倒计时秒数
     */
    private int secondsLeft = 60;

    /**
     * 输入框检测
     */
    private InputTextWatcher inputWatcher;

    Pattern alnumPattern = Pattern.compile("^[a-zA-Z0-9]{6,16}$");
    /**
     * Accepts 11 digits starting with 1. matches() checks the whole input, so longer strings fail.
     * It is only applied when the selected country code is 86.
     */
    Pattern phonePattern = Pattern.compile("^1\\d{10}");
    /**
     * Rebuilt from phonePattern on every code request and every submit.
     */
    Matcher phoneMatcher = null;
    // 第三方登录获得的参数
    private String openId;
    /**
     * Passed through to the code request and the bind request, and forwarded to the next screen.
     */
    private String rtype;
    private String headPic;
    private String nickname;
    private String loginKey;
    private RadioGroup radioGroup;
    private HashMap<String, String> requestParams;
    private String sex;

    private String defaultType = "1";
    private SettingsObserver settingsObserver;

    private String countryCode;//国家代码
    private TextView briefCodeView;//显示国家内部简略代码
    private TextView countryCodeView;//显示国家代码
    /**
     * The thread and task of the countdown that is running; the handler clears both when the
     * countdown ends.
     */
    private Thread countdownThread;
    private CountdownRunnable countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        // These extras are not checked here; a missing one is sent or forwarded as null.
        openId = this.getIntent().getStringExtra("openid");
        rtype = this.getIntent().getStringExtra("rtype");
        headPic = this.getIntent().getStringExtra("headpic");
        nickname = this.getIntent().getStringExtra("nickname");
        loginKey = this.getIntent().getStringExtra("key");
        sex = getIntent().getStringExtra("sex");
        // One watcher serves both input fields, so editing either one re-evaluates the submit
        // button.
        inputWatcher = new InputTextWatcher();

        TextView backText = (TextView) findViewById(R.id.title_back_text);
        //返回按钮
        ImageView backIcon = (ImageView) findViewById(R.id.tile_back_icon);
        TextView titleView = (TextView) findViewById(R.id.common_title);
        titleView.setText(R.string.page_complete);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompleteActivity.this.finish();
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //手机输入框
        phoneEdit = (EditText) findViewById(R.id.complete_phone);
        //验证码输入框
        codeEdit = (EditText) findViewById(R.id.complete_code);
        phoneEdit.addTextChangedListener(inputWatcher);

        codeEdit.addTextChangedListener(inputWatcher);

        //获取验证码按钮
        getCodeButton = (TextView) findViewById(R.id.complete_getcode);
        //提交注册按钮
        submitButton = (Button) findViewById(R.id.regist_sure);
        briefCodeView = (TextView) findViewById(R.id.complete_brief_code);
        countryCodeView = (TextView) findViewById(R.id.complete_country_code);
        // 默认国家为中国
        String bCode = CacheHelper.getString(this, "brief_code", "CN");
        String cCode = CacheHelper.getString(this, "country_code", "86");
        briefCodeView.setText(bCode);
        countryCodeView.setText("+" + cCode);
        countryCode = cCode;

        // Both country views open AreaActivity under request 100, and onActivityResult applies the
        // choice.
        briefCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent areaIntent = new Intent();
                areaIntent.setClass(CompleteActivity.this, AreaActivity.class);
                startActivityForResult(areaIntent, 100);
            }
        });
        countryCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent areaIntent = new Intent();
                areaIntent.setClass(CompleteActivity.this, AreaActivity.class);
                startActivityForResult(areaIntent, 100);
            }
        });
        //获取验证码
        getCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码禁用，防止重复点击
                getCodeButton.setEnabled(false);
                String phone = phoneEdit.getText().toString();
                phoneMatcher = phonePattern.matcher(phone);
                // With country 86 the whole input must be 1 followed by ten digits, so 10 or 12
                // digits are rejected. With any other code, any non-empty text passes.
                if (!"86".equals(countryCode) ? !TextUtils.isEmpty(phone) : phoneMatcher.matches()) {
                    //创建一个哈希集合
                    HashMap params = new HashMap();
                    params.put("telphone", phone);
                    params.put("country_code", countryCode);
                    params.put("type", "3");
                    params.put("rtype", rtype);
                    ProgressSubscriber codeSubscriber = new ProgressSubscriber<Object>(CompleteActivity.this) {

                        @Override
                        public void onError(Throwable throwable) {
                            // Re-enables the button so the user can retry after a failed send.
                            getCodeButton.setEnabled(true);
                            Toast.makeText(CompleteActivity.this, throwable.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(Object t) {
                            Toast.makeText(CompleteActivity.this, getString(R.string.regist_msg_code),
                                    Toast.LENGTH_LONG).show();

                            // 倒计时60秒
                            countdownTask = new CountdownRunnable();
                            // The button stays disabled until the countdown handler finishes the
                            // countdown and enables it again.
                            countdownThread = new Thread(countdownTask);
                            countdownThread.start();
                        }
                    };
                    MyApp.mainApiClient.getApi().sendVerifyCode((HashMap) ParamSigner.sign(params))
                            .compose(RxSchedulers.applySchedulers()).subscribe(codeSubscriber);

                } else {
                    // The button was disabled at the start of this click, so it must be enabled
                    // again when validation fails.
                    getCodeButton.setEnabled(true);
                    Toast.makeText(CompleteActivity.this, getString(R.string.regist_phone_err),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        //提交注册
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Once a request is sent, the dialog is dismissed only in onNext, so on a failed
                // request it stays open until the user cancels it, which setCancelable(true) allows.
                final ProgressDialog progressDialog = new ProgressDialog(
                        CompleteActivity.this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(false);
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                progressDialog.setCancelable(true);
                progressDialog.setMessage(getString(R.string.regist_ing));
                progressDialog.show();

                HashMap _params = new HashMap();
                _params.put("openid", openId);
                _params.put("rtype", rtype);

                // The code must be exactly 4 characters, although the watcher enables submit for
                // any non-empty code, so 3- or 5-character codes reach this error.
                if (codeEdit.getText().length() == 4) {
                    _params.put("code", codeEdit.getText().toString());

                    _params.put("country_code", countryCode);
                    _params.put("key", loginKey);

                    String phone = phoneEdit.getText().toString();
                    phoneMatcher = phonePattern.matcher(phone);
                    // Same phone rule as the code request, checked again because the number or
                    // country may have changed since then.
                    if (!"86".equals(countryCode) ? !TextUtils.isEmpty(phone) : phoneMatcher.matches()) {
                        _params.put("telphone", phone);
                        // Stored in a field so the reply handler can forward the number that was
                        // sent.
                        phoneNumber = phone;
                        ProgressSubscriber registerSubscriber = new ProgressSubscriber<UserInfoBean>(CompleteActivity.this) {

                            @Override
                            public void onNext(UserInfoBean t) {
                                progressDialog.dismiss();

                                // A non-null key in the reply sends the user on to
                                // CompleteActivity01; a null key means the reply is treated as the
                                // final user.
                                if (t.getKey() != null) {
                                    Intent intent = new Intent(CompleteActivity.this, CompleteActivity01.class);
                                    intent.putExtra("openid", openId);
                                    intent.putExtra("rtype", rtype + "");
                                    intent.putExtra("headpic", headPic);
                                    intent.putExtra("nickname", nickname);
                                    intent.putExtra("sex", sex);
                                    intent.putExtra("key", loginKey);
                                    // Putting the same extra name again replaces the earlier
                                    // value, so CompleteActivity01 receives the server's key, not
                                    // loginKey.
                                    intent.putExtra("key", t.getKey());
                                    // 传递的电话号码
                                    intent.putExtra("telphone", phoneNumber);
                                    // The country code is forwarded under the name "code".
                                    intent.putExtra("code", countryCode);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // The returned user becomes the current user: the id goes to
                                    // UserManager and the bean to MyApp.userInfo.
                                    UserManager.getInstance().setUserId(t.getUid());

                                    Toast.makeText(CompleteActivity.this, getString(R.string.regist_suc), Toast.LENGTH_SHORT).show();
                                    MyApp.userInfo=null;
                                    MyApp.userInfo=t;
                                    //以下为缓存用户信息
                                    SharedPreferences sp = getSharedPreferences("userJson",
                                            Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sp.edit();

                                    // The whole bean is cached as JSON; commit writes
                                    // synchronously, so the cache is saved before MainActivity
                                    // starts.
                                    String userJson = JSON.toJSONString(t);
                                    editor.putString("userjson", userJson);
                                    editor.commit();

                                    //跳转
                                    Intent intent = new Intent(CompleteActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    CompleteActivity.this.finish();
                                }

                            }
                        };


                        MyApp.mainApiClient.getApi().bindPhone((HashMap) ParamSigner.sign(_params)).compose(RxSchedulers.applySchedulers())
                                .subscribe(registerSubscriber);
                    } else {
                        // No request was sent, so the dialog is closed here.
                        progressDialog.dismiss();
                        Toast.makeText(CompleteActivity.this,
                                getString(R.string.regist_phone_err),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(CompleteActivity.this,
                            getString(R.string.regist_code_error),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Set after both watchers are attached; submit stays off until both fields hold text.
        submitButton.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; the only request handled is 100 from the two country views.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    String bCode = data.getStringExtra("brief_code");
                    briefCodeView.setText(bCode);
                    countryCodeView.setText("+" + data.getStringExtra("country_code"));
                    // Updating countryCode also switches which phone rule the next code request
                    // and submit apply.
                    countryCode = data.getStringExtra("country_code");
            }
        }
    }

    /**
     * Sends one tick message per second to countdownHandler from a background thread, since the
     * button can only be changed on the main thread.
     */
    class CountdownRunnable implements Runnable {

        @Override
        public void run() {
            // i runs from 0 to 60, giving 61 ticks, about 61 seconds in all.
            for (int i = 0; i <= 60; i++) {
                // 每隔1秒发送一条消息
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    // The handler was created during construction on the main thread, so each tick
                    // is handled there.
                    countdownHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 倒计时消息发送器
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Trace from 60: ticks 1 to 60 show 59 down to 0, and tick 61 takes it to -1,
                    // which resets the count to 60 and enables the button again.
                    secondsLeft -= 1;
                    if (secondsLeft >= 0) {
                        getCodeButton.setTextColor(Color.GRAY);
                        getCodeButton.setText(getString(
                                R.string.findpsd_re_send1) + secondsLeft
                                + getString(R.string.findpsd_re_send2));
                    } else {
                        // 倒计时结束，恢复初始值
                        secondsLeft = 60;
                        // Dropping the references marks that no countdown is running; the thread
                        // has already sent its last tick.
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

    public int requestCode = 123;

    /**
     * Enables submit only while both the phone and code fields hold text; it checks lengths only,
     * not format.
     */
    public class InputTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read every time, because one watcher instance serves both of them.
            phoneFilled = phoneEdit.getText().length() > 0;
            codeFilled = codeEdit.getText().length() > 0;
            if (codeFilled && phoneFilled) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when an observer has been set; otherwise there is nothing to remove.
        if (settingsObserver != null) {
            getContentResolver().unregisterContentObserver(settingsObserver);
        }
    }
}
