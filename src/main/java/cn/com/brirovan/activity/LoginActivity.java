/*
 * Runs the login screen, which has two modes on one layout: an SMS-code flow that sends the phone
 * number and opens a verification screen, and a password flow that posts a hashed password and,
 * after some server error codes, an image captcha. Third-party login through ShareSDK (WeChat, QQ,
 * Weibo, Line) goes through shareListener into loginWithPlatform, which exchanges the platform
 * user id with the server. Every login path is gated on the rule checkbox; an unchecked box opens
 * PrivacyDialog, whose callback replays the action through handleLoginClick. isRegisterMode,
 * countryCode and verifyFailCount are shared by the click handlers, the text watchers and
 * updateLoginButtonState, which decides whether the main button is enabled.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fucation.loginguide.LoginHelpDialog;
import cn.com.brirovan.fucation.loginguide.PrivacyDialog;
import cn.com.brirovan.fucation.util.ThirdPartyInit;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.FlagUtils;
import cn.com.brirovan.util.Md5Util;
import cn.com.brirovan.util.Md5Util2;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.UuidOaidController;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.line.Line;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.android.rxbus.RxBus;
import com.jakewharton.rxbinding.view.RxView;
import com.mob.MobSDK;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import listener.DialogClickListener;

public class LoginActivity extends LoginBaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private TextView helpText, titleText, subtitleText;
    private TextView areaCodeText;
    private ImageView cancelIcon, areaSelectIcon;
    private EditText phoneInput;
    private ImageView phoneClearIcon;
    private View phoneLine;
    private LinearLayout passwordLayout;
    private EditText passwordInput;
    private ImageView passwordClearIcon, passwordToggleIcon;
    private View passwordLine;
    private TextView passwordError;
    //  图形验证
    private LinearLayout imageVerifyLayout;
    private EditText codeInput;
    private ImageView codeImage;
    private View codeLine;
    private TextView sendCodeButton, switchLoginButton, forgetPasswordButton;
    private TextView privacyText;
    /**
     * Caller tag read from the "from" extra and normalised to "" in onCreate; the value
     * "loginGuide" makes cancel and back post a LoginEvent(false) on RxBus, and the tag is passed
     * on to the verify and post-login screens.
     */
    private String fromSource;
    private CheckBox ruleCheckBox;
    /**
     * Numeric server type of the last third-party platform, set in loginWithPlatform (6, 4, 3 or
     * 10), sent as "rtype" and cached as "LastLogin" for showLastLoginHint.
     */
    private int loginType = 0;
    /**
     * Any non-empty "showView" extra makes initViews open the password mode instead of the
     * SMS-code mode.
     */
    private String showView;

    private RelativeLayout threePartyLayout;
    private ImageView weixinIcon, qqIcon, weiboIcon, lastLoginIcon;
    private Typeface fontMedium, fontRegular;

    /**
     * Profile fields copied from the ShareSDK PlatformDb; kept as fields so the error callback of
     * loginWithPlatform can cache them for the phone-binding flow.
     */
    private String nickname = "";
    private String gender = "";
    private String openId = "";
    private String unionId = "";
    private String headPic = "";
    private String loginTypeName = "";
    /**
     * Dial code without "+", defaulting to "86"; the phone formatting in FormatTextWatcher and
     * initViews only applies when it equals "86".
     */
    private String countryCode = "86";
    private String verifyCode;

    /**
     * Counts password-login requests since the phone text last changed or a dialog reset it; the
     * error handling in loginWithPassword uses the threshold of 3 to show the captcha or the
     * forgot-password dialog.
     */
    private int verifyFailCount = 0;
    /**
     * True while the screen is in SMS-code mode, false in password mode; switchToCodeLogin and
     * switchToPasswordLogin are the only writers.
     */
    private boolean isRegisterMode = true;
    /**
     * 0 while the password is masked and 1 while it is shown, flipped by the eye icon in onClick.
     */
    private int passwordVisible = 0;
    /**
     * Phone text captured in beforeTextChanged so afterTextChanged can roll back an input that
     * grows past the formatted length.
     */
    private String previousPhone = "";

    /**
     * Both extras are read before initViews, because initViews uses showView to choose the initial
     * mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setWhiteStatusBar();
        fromSource = getIntent().getStringExtra("from");
        showView = getIntent().getStringExtra("showView");
        if (TextUtils.isEmpty(fromSource)) {
            fromSource = "";
        }
        initViews();
    }

    /**
     * Posts the same LoginEvent(false) as the cancel icon, so a caller that came from "loginGuide"
     * is told when the screen is left by the back key.
     */
    @Override
    public void onBackPressed() {
        if ("loginGuide".equals(fromSource)) {
            RxBus.getInstance().post(new LoginEvent(false));
        }
        super.onBackPressed();
    }

    /**
     * Supplies the "$title" page property that the Sensors analytics tracking attaches to this
     * screen.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", " 手机号登录-输入手机号页-输入验证码页");
        return properties;
    }


    /**
     * 设置按钮
     */
    private void updateLoginButtonState() {
        // In SMS mode only a non-empty phone is needed. In password mode the password must be at
        // least 6 characters, and while the captcha row is visible the code must be exactly 4
        // characters; e.g. phone "138", password "abcdef", code "12a4" enables the button, and
        // code "123" disables it.
        if (isRegisterMode) {
            if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                sendCodeButton.setEnabled(true);
            } else {
                sendCodeButton.setEnabled(false);
            }
        } else {
            if (imageVerifyLayout.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(phoneInput.getText().toString())
                        && !TextUtils.isEmpty(passwordInput.getText().toString())
                        && !TextUtils.isEmpty(codeInput.getText().toString())
                        && passwordInput.getText().toString().length() >= 6
                        && codeInput.getText().toString().length() == 4) {
                    sendCodeButton.setEnabled(true);
                } else {
                    sendCodeButton.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(phoneInput.getText().toString())
                        && !TextUtils.isEmpty(passwordInput.getText().toString())
                        && passwordInput.getText().toString().length() >= 6) {
                    sendCodeButton.setEnabled(true);
                } else {
                    sendCodeButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * Ticking the box also submits the privacy grant to MobSDK and runs ThirdPartyInit, but only
     * when MobSDK.isAuth() returns 0; unticking does nothing beyond analytics tracking.
     */
    private void onRuleCheckClick(View view) {
        if (ruleCheckBox.isChecked()) {
            if (MobSDK.isAuth() == 0) {
                MobSDK.submitPolicyGrantResult(new UuidOaidController(), true);
                ThirdPartyInit.Companion.init();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reached through the 1500 ms throttled click stream set up in initViews. The keyboard is
     * hidden first, so the privacy dialog or the toasts are not covered.
     */
    private void onSendCodeClick(Void unit) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendCodeButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Passing the send-code id lets handleLoginClick resume this same action once the user
        // accepts the rules.
        if (!ruleCheckBox.isChecked()) {
            showRuleDialog(R.id.login_tx_send_code);
            return;
        }
        // The mode is read from the button text, which switchToPasswordLogin sets to login_login.
        // Spaces added by the formatter are stripped before sending, e.g. "138 1234 5678" becomes
        // "13812345678".
        if (sendCodeButton.getText().toString().equals(getString(R.string.login_login))) {
            ShareApi.getInstance().trackLoginTypeName("账号密码登录页");
            // Disabled until the passwordLogin response arrives; both callbacks in
            // loginWithPassword enable it again.
            sendCodeButton.setEnabled(false);
            loginWithPassword(phoneInput.getText().toString().trim().replace(" ", ""), passwordInput.getText().toString());
        } else {
            ShareApi.getInstance().trackLoginTypeName("手机号登录-输入手机号页");
            requestSmsCode(phoneInput.getText().toString().trim().replace(" ", ""));
        }
    }

    /**
     * Callback of PrivacyDialog after the rules are accepted. The box is ticked first so later
     * checks in onClick and onSendCodeClick pass; the rest repeats the flows of onClick for the
     * given view id, without the checkbox test.
     */
    private void handleLoginClick(int id) {
        ruleCheckBox.setChecked(true);
        switch (id) {
            case R.id.iv_login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq != null && qq.isClientValid()) {
                    // Any existing authorization is removed before showUser, so the platform runs
                    // a fresh authorization and shareListener gets a current PlatformDb.
                    if (qq.isAuthValid()) {
                        qq.removeAccount(true);
                    }
                    qq.setPlatformActionListener(shareListener);
                    qq.SSOSetting(false);
                    qq.showUser(null);
                } else {
                    ToastHelper.showCenterToast(this, getString(R.string.client_invalid_qq));
                }
                break;
            case R.id.iv_login_weibo:
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                if (weibo != null && weibo.isClientValid()) {
                    if (weibo.isAuthValid()) {
                        weibo.removeAccount(true);
                    }
                    weibo.setPlatformActionListener(shareListener);
                    weibo.SSOSetting(false);
                    weibo.showUser(null);
                } else {
                    ToastHelper.showCenterToast(this, getString(R.string.client_invalid_wb));
                }
                break;
            case R.id.iv_login_weixin:
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                if (wx != null && wx.isClientValid()) {
                    if (wx.isAuthValid()) {
                        wx.removeAccount(true);
                    }
                    wx.setPlatformActionListener(shareListener);
                    wx.SSOSetting(false);
                    wx.showUser(null);
                } else {
                    ToastHelper.showCenterToast(this, getString(R.string.client_invalid_wx));
                }
                break;
            case R.id.login_tx_send_code:
                if (sendCodeButton.getText().toString().equals(getString(R.string.login_login))) {
                    ShareApi.getInstance().trackLoginTypeName("账号密码登录页");
                    sendCodeButton.setEnabled(false);
                    loginWithPassword(phoneInput.getText().toString().trim().replace(" ", ""), passwordInput.getText().toString());
                } else {
                    ShareApi.getInstance().trackLoginTypeName("手机号登录-输入手机号页");
                    requestSmsCode(phoneInput.getText().toString().trim().replace(" ", ""));
                }
                break;
            case R.id.iv_login_line:
                Platform linePlatform = ShareSDK.getPlatform(Line.NAME);
                if (linePlatform != null && linePlatform.isClientValid()) {
                    if (linePlatform.isAuthValid()) {
                        linePlatform.removeAccount(true);
                    }
                    linePlatform.setPlatformActionListener(shareListener);
                    linePlatform.SSOSetting(false);
                    // Only the Line flow registers the current Activity with ShareSDK before
                    // showUser.
                    ShareSDK.setActivity(this);
                    linePlatform.showUser(null);
                } else {
                    ToastHelper.showCenterToast(this, getString(R.string.client_invalid_line));
                }
                break;
        }
    }

    /**
     * Reads the "LastLogin" value that loginWithPlatform caches and moves the marker icon over the
     * matching platform: 6 (WeChat) left, 4 (Weibo) centre, 3 (QQ) right. The bottom padding is 25
     * dp with the marker and 50 dp without it. Any other value leaves padding and visibility as
     * the layout defines them.
     */
    private void showLastLoginHint() {
        String lastLogin = CacheHelper.getString(this, "LastLogin", "");
        if (TextUtils.isEmpty(lastLogin)) {
            threePartyLayout.setPadding(0, 0, 0, MyApp.dpToPx(50));
            lastLoginIcon.setVisibility(View.GONE);
        } else {
            if ("6".equals(lastLogin)) {
                threePartyLayout.setPadding(0, 0, 0, MyApp.dpToPx(25));
                lastLoginIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lastLoginIcon.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lastLoginIcon.setLayoutParams(params);
            } else if ("4".equals(lastLogin)) {
                threePartyLayout.setPadding(0, 0, 0, MyApp.dpToPx(25));
                lastLoginIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lastLoginIcon.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lastLoginIcon.setLayoutParams(params);
            } else if ("3".equals(lastLogin)) {
                threePartyLayout.setPadding(0, 0, 0, MyApp.dpToPx(25));
                lastLoginIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lastLoginIcon.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lastLoginIcon.setLayoutParams(params);
            } else if ("10".equals(lastLogin) && FlagUtils.isEnabled(this)) {
                threePartyLayout.setPadding(0, 0, 0, MyApp.dpToPx(25));
                lastLoginIcon.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lastLoginIcon.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lastLoginIcon.setLayoutParams(params);
            }
        }
    }

    /**
     * 显示忘记密码弹窗
     */
    private void showForgetPasswordDialog() {
        // Confirm resets the failure count, opens the phone flow in "find_password" mode and
        // closes this screen; cancel resets the count and returns to SMS-code mode, which also
        // clears the password and hides the captcha.
        showDialogPopup((ViewGroup) getWindow().getDecorView(), "", getString(R.string.login_forget),
                getString(R.string.regist_no), true, false,
                getString(R.string.login_forget_dialog_title), getString(R.string.login_need_find_password), true, new DialogClickListener() {
                    @Override
                    public void onConfirm(String name) {
                        verifyFailCount = 0;
                        AppNavigator.openBindNewTel(LoginActivity.this, "find_password");
                        finish();
                    }

                    @Override
                    public void onCancel(String changepass) {
                        verifyFailCount = 0;
                        switchToCodeLogin();
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onClose() {

                    }
                });
    }

    /**
     * 登陆规则弹窗
     */
    private void showRuleDialog(int id) {
        // The id is kept in the lambda so the action that was blocked by the unchecked box runs
        // once the dialog listener fires.
        PrivacyDialog privacyDialog = new PrivacyDialog(LoginActivity.this);
        privacyDialog.setListener(() -> handleLoginClick(id));
        privacyDialog.show();
    }

    /**
     * 切換為密碼登陸視圖
     */
    public void switchToPasswordLogin() {
        // The button texts set here drive the later branching: onSendCodeClick and
        // handleLoginClick compare sendCodeButton with login_login, and onClick compares
        // switchLoginButton with login_pass_change_to_phone.
        isRegisterMode = false;
        titleText.setText(R.string.login_btn_password);
        subtitleText.setText(getString(R.string.login_password_title_below));
        passwordLayout.setVisibility(View.VISIBLE);
        forgetPasswordButton.setVisibility(View.VISIBLE);
        sendCodeButton.setText(getString(R.string.login_login));
        switchLoginButton.setText(getString(R.string.login_tel));
        updateLoginButtonState();
    }

    /**
     * 切換為注冊視圖
     */
    public void switchToCodeLogin() {
        // The typed password is cleared and the captcha row hidden, so returning to password mode
        // starts without a captcha until the server asks for one again.
        isRegisterMode = true;
        passwordInput.setText("");
        passwordLayout.setVisibility(View.GONE);
        imageVerifyLayout.setVisibility(View.GONE);
        titleText.setText(R.string.login_register_tip);
        subtitleText.setText(getString(R.string.login_top_state_tip));
        forgetPasswordButton.setVisibility(View.GONE);
        sendCodeButton.setText(getString(R.string.login_send_code_btn));
        switchLoginButton.setText(getString(R.string.login_pass_change_to_phone));
        updateLoginButtonState();
    }

    /**
     * 刷新圖片驗證碼
     */
    public void refreshImageCode() {
        // Makes the captcha row visible and reloads the image. The timestamp is in whole seconds,
        // e.g. 12345678 ms gives "12345"; it is MD5-signed together with a key and both are sent
        // as sign and st.
        imageVerifyLayout.setVisibility(View.VISIBLE);
        String ts = "" + System.currentTimeMillis() / 1000;
        String st = Md5Util2.md5Hex("st=" + ts + "&key=YOUR_SIGN_KEY", "UTF-8");
        MyApp.appHelper.loadUrl(codeImage, MyApp.getBaseUrl() + "account/get_verify?sign=" + st + "&st=" + ts);
        // Showing the captcha row adds the 4-character code to the rules, so the button state is
        // recomputed right away.
        updateLoginButtonState();
    }

    /**
     * 初始化
     */
    public void initViews() {
        cancelIcon = findViewById(R.id.login_img_cancel);
        helpText = findViewById(R.id.tv_help);
        titleText = findViewById(R.id.login_tx_title);
        subtitleText = findViewById(R.id.login_tx_title_supple);
        areaCodeText = findViewById(R.id.login_tx_area_code);
        areaSelectIcon = findViewById(R.id.login_img_area_select);
        phoneInput = findViewById(R.id.login_et_input_tel);
        phoneClearIcon = findViewById(R.id.iv_phone_clear);
        phoneLine = findViewById(R.id.login_line_phone);
        passwordLayout = findViewById(R.id.ll_password);
        passwordInput = findViewById(R.id.login_et_password);
        passwordClearIcon = findViewById(R.id.iv_password_clear);
        passwordToggleIcon = findViewById(R.id.iv_password_show_or_hide);
        passwordLine = findViewById(R.id.login_line_password);
        passwordError = findViewById(R.id.login_tx_pass_error);
        imageVerifyLayout = findViewById(R.id.login_ll_image_verify);
        codeInput = findViewById(R.id.login_et_code);
        codeImage = (ImageView) findViewById(R.id.login_img_code);
        codeLine = findViewById(R.id.login_line_verify_code);
        sendCodeButton = findViewById(R.id.login_tx_send_code);
        switchLoginButton = findViewById(R.id.login_tx_password_login);
        forgetPasswordButton = findViewById(R.id.login_tv_forget_password);
        ruleCheckBox = findViewById(R.id.check_rule);
        privacyText = findViewById(R.id.tv_login_private);
        threePartyLayout = findViewById(R.id.login_three_ll);
        weixinIcon = findViewById(R.id.iv_login_weixin);
        qqIcon = findViewById(R.id.iv_login_qq);
        // The Line icon gets its listener here, so onClick handles it even when the layout leaves
        // it hidden.
        ImageView lineLogin = findViewById(R.id.iv_login_line);
        lineLogin.setOnClickListener(this);
        weiboIcon = findViewById(R.id.iv_login_weibo);
        lastLoginIcon = findViewById(R.id.iv_notice_last_login);
        // Under this flag the Line icon replaces QQ; showLastLoginHint checks the same flag before
        // placing the marker for Line.
        if (FlagUtils.isEnabled(this)) {
            qqIcon.setVisibility(View.GONE);
            lineLogin.setVisibility(View.VISIBLE);
        }

        showLastLoginHint();
        cancelIcon.setOnClickListener(this);
        helpText.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        areaSelectIcon.setOnClickListener(this);
        phoneClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);
        passwordToggleIcon.setOnClickListener(this);
        codeImage.setOnClickListener(this);
        switchLoginButton.setOnClickListener(this);
        forgetPasswordButton.setOnClickListener(this);
        weixinIcon.setOnClickListener(this);
        qqIcon.setOnClickListener(this);
        weiboIcon.setOnClickListener(this);
        privacyText.setText(TextSpanUtils.linkAgreementText(getString(R.string.login_rule_tip1)));
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/BrutalType.otf");
        fontMedium = Typeface.createFromAsset(getAssets(), "fonts/BrutalType-Medium.otf");
        areaCodeText.setTypeface(fontRegular);
        phoneInput.setOnFocusChangeListener(this);
        passwordInput.setOnFocusChangeListener(this);
        codeInput.setOnFocusChangeListener(this);
        // One watcher per field; each instance compares its editText with the fields to know which
        // one changed.
        phoneInput.addTextChangedListener(new FormatTextWatcher(phoneInput));
        passwordInput.addTextChangedListener(new FormatTextWatcher(passwordInput));
        codeInput.addTextChangedListener(new FormatTextWatcher(codeInput));
        String cachedPhone = CacheHelper.getString(this, "userphone", "");
        if (!TextUtils.isEmpty(cachedPhone)) {
            // onResume, which reloads the country code from the cache, runs after onCreate, so
            // countryCode still holds its initial "86" here. The two inserts turn "13812345678"
            // into "138 1234 5678"; the second insert needs at least 7 characters, or StringBuffer
            // throws.
            if (countryCode.equals("86")) {
                StringBuffer buffer = new StringBuffer(cachedPhone);
                buffer.insert(3, " ");
                buffer.insert(8, " ");
                phoneInput.setText(buffer);
            } else {
                phoneInput.setText(cachedPhone);
            }
            // setText above already ran the watcher, whose afterTextChanged recomputed the state;
            // this line then overrides it to enabled.
            sendCodeButton.setEnabled(true);
        } else {
            sendCodeButton.setEnabled(false);
        }
        if (showView != null && !TextUtils.isEmpty(showView)) {
            switchToPasswordLogin();
        }
        // Regular click listener, so the checkbox only triggers the MobSDK grant on a user tap and
        // not when handleLoginClick ticks it in code.
        ruleCheckBox.setOnClickListener(this::onRuleCheckClick);
        //防止快速点击
        RxView.clicks(sendCodeButton).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(this::onSendCodeClick);
    }

    /**
     * The SMS request sends the stripped phone and the dial code, falling back to "86" when
     * countryCode is empty. The verify screen, however, gets the phone text as shown, with spaces.
     */
    public void requestSmsCode(String phone) {
        showLoading();
        HashMap<String, String> param = new HashMap();
        param.put("telphone", phone);
        if (TextUtils.isEmpty(countryCode)) {
            param.put("country_code", "86");
        } else {
            param.put("country_code", countryCode);
        }
        ApiSubscriber<Object> codeSubscriber = new ApiSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                if (LoginActivity.this.loadingDialog != null)
                    LoginActivity.this.loadingDialog.dismiss();
                sendCodeButton.setEnabled(true);
                AppNavigator.openMessageVerify(LoginActivity.this, "login", fromSource, phoneInput.getText().toString(), countryCode);
            }

            @Override
            public void onError(Throwable e) {
                sendCodeButton.setEnabled(true);
                if (loadingDialog != null) loadingDialog.dismiss();
                if (e instanceof HttpcodeException) {
                    ToastHelper.showThrottledToast(LoginActivity.this, ((HttpcodeException) e).getMessage());
                }
            }
        };
        MyApp.mainApiClient.getApi().sendLoginCode(ParamSigner.signParams(param))
                .compose(ApiTransformer.apiTransformer()).subscribe(codeSubscriber);
    }

    /**
     * Every path ends with analytics click tracking. The platform icons test the rule checkbox and
     * either open PrivacyDialog with their own id or start the ShareSDK flow directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_img_cancel:
                if ("loginGuide".equals(fromSource)) {
                    RxBus.getInstance().post(new LoginEvent(false));
                }
                finish();
                break;
            case R.id.tv_help:
                new LoginHelpDialog().show(getSupportFragmentManager(), "HelpDialog");
                break;
            case R.id.login_img_area_select:
            case R.id.login_tx_area_code://跳转到地区选择页面
                passwordError.setVisibility(View.GONE);
                Intent in = new Intent(LoginActivity.this, AreaActivity.class);
                // Request code 100 is the one onActivityResult accepts.
                startActivityForResult(in, 100);
                break;
            case R.id.iv_phone_clear:
                phoneInput.setText("");
                // Focus is requested again so the keyboard stays on the emptied field.
                phoneInput.setFocusable(true);
                phoneInput.setFocusableInTouchMode(true);
                phoneInput.requestFocus();
                break;
            case R.id.iv_password_clear:
                passwordInput.setText("");
                passwordInput.setFocusable(true);
                passwordInput.setFocusableInTouchMode(true);
                passwordInput.requestFocus();
                break;
            case R.id.iv_password_show_or_hide:
                if (passwordVisible == 0) {
                    //  显示密码
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordToggleIcon.setImageResource(R.mipmap.login_password_show);
                    passwordVisible = 1;
                } else if (passwordVisible == 1) {
                    //  隐藏密码
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordToggleIcon.setImageResource(R.mipmap.login_password_hide);
                    passwordVisible = 0;
                }
                if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    passwordInput.setSelection(passwordInput.getText().toString().length());
                }
                break;
            case R.id.login_img_code:
                refreshImageCode();
                break;
            case R.id.login_tx_password_login:
                // The switch label names the mode the button leads to, so it decides which way to
                // toggle.
                if (switchLoginButton.getText().toString().equals(getString(R.string.login_pass_change_to_phone))) {
                    switchToPasswordLogin();
                } else {
                    switchToCodeLogin();
                }
                break;
            case R.id.login_tv_forget_password:
                AppNavigator.openBindNewTel(this, "find_password");
                break;
            case R.id.iv_login_weixin:
                if (!ruleCheckBox.isChecked()) {
                    showRuleDialog(R.id.iv_login_weixin);
                } else {
                    Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                    if (wx != null && wx.isClientValid()) {
                        if (wx.isAuthValid()) {
                            wx.removeAccount(true);
                        }
                        wx.setPlatformActionListener(shareListener);
                        wx.SSOSetting(false);
                        wx.showUser(null);
                    } else {
                        ToastHelper.showCenterToast(this, getString(R.string.client_invalid_wx));
                    }
                }
                break;
            case R.id.iv_login_qq:
                if (!ruleCheckBox.isChecked()) {
                    showRuleDialog(R.id.iv_login_qq);
                } else {
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    if (qq != null && qq.isClientValid()) {
                        if (qq.isAuthValid()) {
                            qq.removeAccount(true);
                        }
                        qq.setPlatformActionListener(shareListener);
                        qq.SSOSetting(false);
                        qq.showUser(null);
                    } else {
                        ToastHelper.showCenterToast(this, getString(R.string.client_invalid_qq));
                    }
                }
                break;
            case R.id.iv_login_weibo:
                if (!ruleCheckBox.isChecked()) {
                    showRuleDialog(R.id.iv_login_weibo);
                } else {
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    if (weibo != null && weibo.isClientValid()) {
                        if (weibo.isAuthValid()) {
                            weibo.removeAccount(true);
                        }
                        weibo.setPlatformActionListener(shareListener);
                        weibo.SSOSetting(false);
                        weibo.showUser(null);
                    } else {
                        ToastHelper.showCenterToast(this, getString(R.string.client_invalid_wb));
                    }
                }
                break;
            case R.id.iv_login_line:
                if (!ruleCheckBox.isChecked()) {
                    showRuleDialog(R.id.iv_login_line);
                } else {
                    Platform linePlatform = ShareSDK.getPlatform(Line.NAME);
                    if (linePlatform != null && linePlatform.isClientValid()) {
                        if (linePlatform.isAuthValid()) {
                            linePlatform.removeAccount(true);
                        }
                        linePlatform.setPlatformActionListener(shareListener);
                        linePlatform.SSOSetting(false);
                        ShareSDK.setActivity(this);
                        linePlatform.showUser(null);
                    } else {
                        ToastHelper.showCenterToast(this, getString(R.string.client_invalid_line));
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Takes the dial code from AreaActivity. Android delivers this callback before onResume, which
     * then sets countryCode and the label again from the cached "country_code" value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            areaCodeText.setText("+" + data.getStringExtra("country_code"));
            countryCode = data.getStringExtra("country_code");
        }
    }

    /**
     * ShareSDK callbacks for every platform started on this screen; only a completed authorization
     * moves on, cancel and error are just logged.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            loginWithPlatform(platform.getName(), platform.getDb());
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.d("LoginActivity", "onCancel===" + i);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.d("LoginActivity", "onError===" + throwable.getMessage());
        }
    };

    /**
     * Profile values come from the platform's PlatformDb; only WeChat adds "unionid". A name that
     * matches no platform leaves loginType at its previous value, 0 on a fresh screen.
     */
    private void loginWithPlatform(final String platformName, PlatformDb platDB) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        openId = platDB.getUserId();
        gender = platDB.getUserGender();
        nickname = platDB.getUserName();
        headPic = platDB.getUserIcon();
        if (platformName.equals(Wechat.NAME)) {
            unionId = platDB.get("unionid");
            paramMap.put("unionid", unionId);
            loginTypeName = "微信";
            loginType = 6;
        } else if (platformName.equals(SinaWeibo.NAME)) {
            loginTypeName = "微博";
            loginType = 4;
        } else if (platformName.equals(QQ.NAME)) {
            loginTypeName = "QQ";
            loginType = 3;
        } else if (platformName.equals(Line.NAME)) {
            loginTypeName = "LINE";
            loginType = 10;
        }
        ShareApi.getInstance().trackThirdTypeLogin(openId, loginTypeName);
        paramMap.put("openid", openId);
        paramMap.put("rtype", "" + loginType);
        ApiSubscriber<UserInfoBean> observer = new ApiSubscriber<UserInfoBean>(LoginActivity.this) {
            @Override
            public void onNext(UserInfoBean userInfo) {
                // Stored as text, e.g. "6" after WeChat, which showLastLoginHint compares on the
                // next visit.
                CacheHelper.putString(LoginActivity.this, "LastLogin", "" + loginType);
                if (!platformName.equals(Line.NAME)) {
                    loginWithNotifyCheck(userInfo, fromSource, true);
                } else {
                    // Line logins continue in LineDemoActivity with the user data and the caller
                    // tag, or "line" when there is no tag, instead of the shared
                    // loginWithNotifyCheck path.
                    Intent intentSignIn = new Intent(LoginActivity.this, LineDemoActivity.class);
                    if (TextUtils.isEmpty(fromSource)) {
                        intentSignIn.putExtra("form", "line");
                    } else {
                        intentSignIn.putExtra("form", fromSource);
                    }
                    intentSignIn.putExtra("data", userInfo);
                    startActivity(intentSignIn);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors that are not HttpcodeException are dropped without any message. For Line,
                // LineDemoActivity opens for every server error code, before the code checks
                // below.
                if (e instanceof HttpcodeException) {
                    if (platformName.equals(Line.NAME)) {
                        Intent intentSignIn = new Intent(LoginActivity.this, LineDemoActivity.class);
                        intentSignIn.putExtra("form", "");
                        startActivity(intentSignIn);
                    }

                    // Code 56 stores the collected profile under "info_3plant" and opens the
                    // phone-binding flow in "bind_tel" mode; every other code goes to the default
                    // ApiSubscriber handling.
                    if (((HttpcodeException) e).code == 56) {
                        //未绑定手机
                        HashMap<String, String> uMap = new HashMap<String, String>();
                        uMap.put("openid", openId);
                        uMap.put("rtype", "" + loginType);
                        uMap.put("headpic", headPic);
                        uMap.put("nickname", nickname);
                        if (platformName.equals(Wechat.NAME)) {
                            uMap.put("unionid", unionId);
                        }
                        uMap.put("sex", gender);
                        CacheHelper.putStringMap(LoginActivity.this, "info_3plant", uMap);
                        AppNavigator.openBindNewTel(LoginActivity.this, "bind_tel");
                        finish();
                    } else {
                        super.onError(e);
                    }
                }
            }
        };
        MyApp.mainApiClient.getApi().thirdLogin(ParamSigner.signParams(paramMap))
                .compose(ApiTransformer.apiTransformer()).subscribe(observer);
    }

    /**
     * 账号密码登录
     */
    public void loginWithPassword(String phone, String password) {
        // A password under 6 characters is rejected locally: no request, and the failure count is
        // not raised.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(sendCodeButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            ToastHelper.showThrottledTextToast(getString(R.string.set_password_tip));
            return;
        }
        // Counted before the response arrives, so the error branches below see this attempt
        // included, e.g. the third failed attempt sees 3.
        verifyFailCount++;
        showLoading();
        HashMap<String, String> param = new HashMap();
        // The captcha text is always sent, as "" while no captcha is shown.
        verifyCode = codeInput.getText().toString();
        if (TextUtils.isEmpty(verifyCode)) {
            verifyCode = "";
        }
        param.put("telphone", phone);
        param.put("country_code", countryCode);
        // The password is sent only as an MD5 hex digest, and the whole map is passed through
        // ParamSigner.
        param.put("password", Md5Util.md5Hex(password));
        param.put("verify", verifyCode);
        ApiSubscriber<UserInfoBean> subscriber = new ApiSubscriber<UserInfoBean>(this) {
            @Override
            public void onNext(UserInfoBean userInfo) {
                sendCodeButton.setEnabled(true);
                loginWithNotifyCheck(userInfo, fromSource, true);
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                sendCodeButton.setEnabled(true);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(sendCodeButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (!(e instanceof HttpcodeException)) return;
                HttpcodeException codeException = ((HttpcodeException) e);
                //有图像验证码错误
                if (codeException.getCode() == 22) {
                    refreshImageCode();
                    passwordError.setVisibility(View.GONE);
                    ToastHelper.showCenterToast(LoginActivity.this, codeException.getMessage());
                    if (verifyFailCount >= 3) {
                        //验证次数三次后，弹出是否找回密码的dialog
                        showForgetPasswordDialog();
                    }
                } else if (codeException.getCode() == 23) {
                    //密码错误
                    passwordError.setVisibility(View.VISIBLE);
                    // At 3 attempts with code 23 the count is reset and the captcha shown, so from
                    // then on the button also needs the 4-character code.
                    if (verifyFailCount >= 3) {
                        verifyFailCount = 0;
                        refreshImageCode();
                    }
                    ToastHelper.showCenterToast(LoginActivity.this, codeException.getMessage());
                } else if (codeException.getCode() == 24) {
                    //没有图像验证码
                    refreshImageCode();
                    passwordError.setVisibility(View.GONE);
                    ToastHelper.showCenterToast(LoginActivity.this, getString(R.string.toast_input_pic_code));
                } else if (codeException.getCode() != 55) {
                    ToastHelper.showThrottledTextToast(codeException.getMessage());
                }
            }
        };
        MyApp.mainApiClient.getApi().passwordLogin(ParamSigner.signParams(param))
                .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
    }

    /**
     * 处理手机号输入，格式化输入框
     */
    public class FormatTextWatcher implements TextWatcher {
        /**
         * Field this watcher belongs to; the phone field gets the formatting and length limit, and
         * every field gets font, clear-icon and button updates.
         */
        private EditText editText;
        /**
         * Length after the last pass, compared with the new length to tell typing from deleting.
         */
        private int lastLength = 0;
        private boolean deleting = false;

        public FormatTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            if (editText == phoneInput) {
                previousPhone = charSequence.toString();
            }
        }

        /**
         * Any edit in any field hides the password error label. Formatting only runs on the phone
         * field with dial code "86"; setText inside it starts a nested pass of this watcher, which
         * sees a length that is neither 4 nor 9 and stops there.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            passwordError.setVisibility(View.GONE);
            if (editText != phoneInput || !countryCode.equals("86")) {
                return;
            }
            StringBuffer buffer = new StringBuffer(charSequence);
            deleting = charSequence.length() <= lastLength;
            //处理文字输入时更新
            if (!deleting && (charSequence.length() == 4 || charSequence.length() == 9)) {
                if (charSequence.length() == 4) {
                    buffer.insert(3, " ");
                } else {
                    buffer.insert(8, " ");
                }
                //拼接的时候要移动光标
                phoneInput.setText(buffer.toString());
                phoneInput.setSelection(buffer.length());
            }
            //处理文字删除时更新
            if (deleting && (charSequence.length() == 4 || charSequence.length() == 9)) {
                buffer.deleteCharAt(buffer.length() - 1);
                //拼接的时候要移动光标
                phoneInput.setText(buffer.toString());
                phoneInput.setSelection(buffer.length());
            }
            lastLength = buffer.length();

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editText == phoneInput) {
                // Eleven digits and two spaces make 13 characters, so a 14th character reverts the
                // field to the text before this edit.
                if (editable.toString().toCharArray().length >= 14 && countryCode.equals("86")) {
                    editText.setText(previousPhone);
                    editText.setSelection(editText.getText().toString().length());
                }
                if (TextUtils.isEmpty(editable.toString())) {
                    phoneInput.setTypeface(Typeface.DEFAULT);
                    phoneClearIcon.setVisibility(View.GONE);
                } else {
                    phoneInput.setTypeface(fontMedium);
                    phoneClearIcon.setVisibility(View.VISIBLE);
                }
                // Changing the phone number starts the password failure count over.
                verifyFailCount = 0;
            } else if (editText == passwordInput) {
                if (TextUtils.isEmpty(editable.toString())) {
                    passwordInput.setTypeface(Typeface.DEFAULT);
                    passwordClearIcon.setVisibility(View.GONE);
                } else {
                    passwordInput.setTypeface(fontMedium);
                    passwordClearIcon.setVisibility(View.VISIBLE);
                }
            } else if (editText == codeInput) {
                if (TextUtils.isEmpty(editable.toString())) {
                    codeInput.setTypeface(Typeface.DEFAULT);
                } else {
                    codeInput.setTypeface(fontMedium);
                }
            }
            updateLoginButtonState();
        }
    }

    /**
     * The focused field gets the main-colour underline and, if not empty, its clear icon; losing
     * focus restores the grey line and hides the icon. The code field has no clear icon.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.login_et_input_tel:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(phoneInput.getText().toString())) {
                        phoneClearIcon.setVisibility(View.VISIBLE);
                    }
                    phoneLine.setBackgroundResource(R.color.color_main);
                } else {
                    phoneClearIcon.setVisibility(View.GONE);
                    phoneLine.setBackgroundResource(R.color.color_E5E5E5);
                }
                break;
            case R.id.login_et_password:
                if (hasFocus) {
                    if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                        passwordClearIcon.setVisibility(View.VISIBLE);
                    }
                    passwordLine.setBackgroundResource(R.color.color_main);
                } else {
                    passwordClearIcon.setVisibility(View.GONE);
                    passwordLine.setBackgroundResource(R.color.color_E5E5E5);
                }
                break;
            case R.id.login_et_code:
                if (hasFocus) {
                    codeLine.setBackgroundResource(R.color.color_main);
                } else {
                    codeLine.setBackgroundResource(R.color.color_E5E5E5);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty uid means a login already finished, for example in a screen this one opened,
        // so this screen closes on return.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            finish();
        }
        //初始化国际区号
        String code = CacheHelper.getString(this, "country_code", "86");
        areaCodeText.setText("+" + code);
        countryCode = code;
    }

}
