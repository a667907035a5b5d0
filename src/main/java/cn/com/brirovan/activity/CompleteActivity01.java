/*
 * Finishes an account registration that arrives with third-party login data and a phone number in
 * Intent extras, adding a role picked from four radio buttons and a password. The confirm button
 * stays disabled until the password box has any text; on click the password must be 6 to 16 ASCII
 * letters or digits, and only its MD5 hex digest is sent. The parameters are signed by ParamSigner
 * and posted through the register API. On success the returned user becomes the app's current
 * user, is stored as JSON in shared preferences, and MainActivity replaces this screen. Server
 * error codes 31 and 18 get their own handling.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.Md5Util;
import cn.com.brirovan.util.UserManager;
import cn.com.brirovan.util.AppNavigator;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompleteActivity01 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioButton rb0, rb1, rb2, rb3;
    private RadioGroup rg;
    private EditText et_pwd;
    private Button btn_sure;

    private String phone;
    private String countryCode;
    private String authKey;
    private String openId;
    private String registerType;
    private String headPic;
    private String nickname;
    /**
     * Defaults to "1", the value for rb0, so a role is sent even if the user never touches the
     * radio group.
     */
    private String role = "1";
    private String gender;
    private PwdWatcher pwdWatcher;

    /**
     * Written by PwdWatcher on every text change; true while the password box holds at least one
     * character.
     */
    private boolean hasPwd = false;

    private HashMap<String, String> map;


    // 密码匹配器
    private Pattern patternPwd = Pattern.compile("^[a-zA-Z0-9]{6,16}$");
    /**
     * Rebuilt from patternPwd on each confirm click. That pattern must match the whole input:
     * "abc123" passes, while "abc12" (five characters) or "abc 123" (a space) fails.
     */
    private Matcher matcherPwd = null;

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each checked id maps to a role string from "1" to "4"; an id matching none of the four
        // buttons leaves role as it was.
        if (checkedId == rb0.getId())
            role = "1";
        if (checkedId == rb1.getId())
            role = "2";
        if (checkedId == rb2.getId())
            role = "3";
        if (checkedId == rb3.getId())
            role = "4";
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete01);
        map = new HashMap<String, String>();

        // Any extra the caller did not supply comes back as null and is put into the request map
        // as null.
        openId = getIntent().getStringExtra("openid");
        registerType = getIntent().getStringExtra("rtype");
        headPic = getIntent().getStringExtra("headpic");
        nickname = getIntent().getStringExtra("nickname");
        phone = getIntent().getStringExtra("telphone");
        countryCode = getIntent().getStringExtra("code");
        authKey = getIntent().getStringExtra("key");
        gender = getIntent().getStringExtra("sex");
        rb0 = (RadioButton) findViewById(R.id.regist_radio_0);
        rb1 = (RadioButton) findViewById(R.id.regist_radio_1);
        rb2 = (RadioButton) findViewById(R.id.regist_radio_2);
        rb3 = (RadioButton) findViewById(R.id.regist_radio_3);
        et_pwd = (EditText) findViewById(R.id.complete_passwd);
        pwdWatcher = new PwdWatcher();
        // The watcher uses btn_sure, which is assigned further down; this works because text
        // changes only arrive after onCreate has returned.
        et_pwd.addTextChangedListener(pwdWatcher);
        rg = (RadioGroup) findViewById(R.id.regist_radiogroup);
        rg.setOnCheckedChangeListener(this);
        ((TextView) findViewById(R.id.public_title)).setText(R.string.page_complete);
        TextView tv_rule = (TextView) findViewById(R.id.regist_rule);
        // The agreement label is plain text followed by an underlined part, built as HTML so the
        // underline shows; tapping it opens the rule page below.
        tv_rule.setText(Html.fromHtml(getString(R.string.regist_agree) + "<u>" + getString(R.string.regist_agree1) + "</u>"));

        tv_rule.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The rule page URL is the app base URL with "static/rule.html" appended.
                AppNavigator.openWebView(MyApp.getBaseUrl()+"static/rule.html",CompleteActivity01.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btn_sure = (Button) findViewById(R.id.regist_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog is shown before the password is checked, so every later path must
                // dismiss it: the validation failure, onNext and onError each do so.
                final ProgressDialog pd = new ProgressDialog(CompleteActivity01.this);// 进度条弹框
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);    //设置进度条圆环的样式
                pd.setIndeterminate(false);                             //关闭模糊模式
                pd.getWindow().setGravity(Gravity.CENTER);           //进度条显示在中心位置
                pd.setCancelable(true);                                 //允许取消弹框
                pd.setMessage(getString(R.string.regist_ing));
                pd.show();
                // This local map shadows the field of the same name, and only this local map is
                // signed and sent.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("openid", openId);
                map.put("rtype", registerType);
                if (!TextUtils.isEmpty(headPic)){
                    map.put("headpic", headPic);
                }
                map.put("nickname", nickname);
                map.put("key", authKey);
                map.put("role", role);
                map.put("headpic", headPic);
                map.put("sex", gender);
                map.put("telphone", phone);
                map.put("country_code", countryCode);
                String password = et_pwd.getText().toString();
                matcherPwd = patternPwd.matcher(password);
                // Only a valid password gets this far, and it is stored as its MD5 hex digest,
                // never as the typed text.
                if(matcherPwd.matches()){
                    map.put("password",Md5Util.md5Hex(password));
                }else {
                    pd.dismiss();
                    Toast.makeText(CompleteActivity01.this,getString(R.string.regist_passwd_err),Toast.LENGTH_SHORT).show();
                    // The click is tracked before the early return, so a rejected attempt is still
                    // recorded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The request sends the map returned by ParamSigner, not the unsigned map built
                // above.
                HashMap<String, String> signedParams = (HashMap<String, String>) ParamSigner.sign(map);
                ProgressSubscriber<UserInfoBean> subscriber = new ProgressSubscriber<UserInfoBean>(CompleteActivity01.this){
                    @Override
                    public void onNext(UserInfoBean bean) {
                        // The uid is saved, then MyApp.userInfo is replaced, then the user JSON is
                        // written under key "userjson" in the "userJson" preferences.
                        UserManager.getInstance().saveUid(bean.getUid());
                        pd.dismiss();
                        Toast.makeText(CompleteActivity01.this, getString(R.string.regist_suc),
                                Toast.LENGTH_SHORT).show();
                        MyApp.userInfo = null;
                        MyApp.userInfo = bean;
                        SharedPreferences preferences = getSharedPreferences("userJson", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        String jsonUser = JSON.toJSONString(bean);
                        editor.putString("userjson", jsonUser);
                        Log.d("userjson", jsonUser);
                        // commit() writes synchronously, so the stored user is on disk before
                        // MainActivity starts.
                        editor.commit();
                        Intent intent = new Intent(CompleteActivity01.this,MainActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so Back from MainActivity does not return
                        // to the registration form.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is closed for every error; non-HTTP-code errors
                        // show their message and stop here.
                        pd.dismiss();
                        if(!(e instanceof HttpcodeException)) {
                            Toast.makeText(CompleteActivity01.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        HttpcodeException outMessage = (HttpcodeException) e;
                        // Code 31 opens a dialog. Its positive button starts LoginActivity without
                        // finishing this screen, and its negative button only closes the dialog.
                        if(outMessage.getCode()==31){
                            // Held in a final local so the anonymous click listener can build its
                            // Intent from it.
                            final Context dialogContext = CompleteActivity01.this;
                            AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                            builder.setTitle(getString(R.string.regist_had_phone))
                                    .setMessage(" ？")
                                    .setPositiveButton(getString(R.string.regist_yes), new DialogInterface.OnClickListener() {
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int id) {
                                            // 跳转到登录界面
                                            Intent intent = new Intent(dialogContext,LoginActivity.class);
                                            startActivity(intent);

                                            SensorsDataAutoTrackHelper.trackDialog(dialog,id);
                                        }
                                    })
                                    .setNegativeButton(getString(R.string.regist_no), new DialogInterface.OnClickListener() {
                                        @SensorsDataInstrumented
                                        public void onClick(DialogInterface dialog, int id) {
                                            // User cancelled the dialog
                                            SensorsDataAutoTrackHelper.trackDialog(dialog,id);
                                        }
                                    }).show();
                        }else if(outMessage.getCode()==18){
                            // Code 18 shows a fixed "Error" toast and closes this screen.
                            Toast.makeText(CompleteActivity01.this,"Error",Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            // Any other HTTP code shows the exception's own message and keeps the
                            // form open for another try.
                            Toast.makeText(CompleteActivity01.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                // The RxSchedulers transformer is applied before subscribing, and the subscriber's
                // callbacks above update views and dialogs.
                MyApp.mainApiClient.getApi().register(signedParams).compose(RxSchedulers.applySchedulers())
                        .subscribe(subscriber);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The button starts disabled; only PwdWatcher turns it on once the password box is
        // non-empty.
        btn_sure.setEnabled(false);
    }


    /**
     * Controls only the button's enabled state. The 6 to 16 character rule is checked at click
     * time, so a one-character password enables the button but is then rejected.
     */
    public class PwdWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the EditText directly rather than the given CharSequence; both hold the same
            // text at this point.
            hasPwd = et_pwd.getText().length() > 0;
            if (hasPwd) {
                btn_sure.setEnabled(true);
            } else {
                btn_sure.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
