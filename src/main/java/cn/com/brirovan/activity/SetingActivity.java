/*
 * Builds the settings screen. onCreate binds the rows, shows or hides account rows by whether
 * MyApp.userInfo has a uid and by its role, reads the cache size and picks a language code for the
 * fallback web pages. Row taps go through the onClick switch, while update, quit and
 * delete-account taps come through throttled click streams. logout2 sends a signed logout request
 * and, whether it succeeds or fails, clears the stored user and closes the screen. onResume
 * refreshes the watermark label each time the screen returns, and onVersion shows a toast when a
 * Version event is delivered.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.Version;
import cn.com.brirovan.event.LoginEvent;
import cn.com.brirovan.event.LogoutEvent;
import cn.com.brirovan.fragment.WaterMarkFragment;
import cn.com.brirovan.fucation.deleteaccount.DeleteAccountActivity;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.CardTypeUtils;
import cn.com.brirovan.util.FileUtils;
import cn.com.brirovan.util.FlagUtils;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.util.VersionChecker;

import com.android.rxbus.RxBus;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows that open other pages. Most are routed through onClick, and several have their
     * visibility set in onCreate by login state and role.
     */
    private RelativeLayout feedbackLayout,//意见反馈
            contactLayout,//联系我们
            aboutLayout,//关于我们
            changeLayout,//修改密码
            clearLayout,//清除缓存
            accountLayout,//账户管理
            userAgreementLayout,//用户协议
            privacyLayout,//隐私协议
            ruleLayout,//社区规范
            noticeLayout,//通知
            waterMarkLayout,//水印
            spareLayout,
            deleteAccountLayout,
            editInfoLayout;
    private TextView quitText, waterMarkText, cacheSizeText;
    /**
     * Update row. It is hidden when FlagUtils.isEnabled returns true; otherwise it shows the
     * version name and checks for an update on tap.
     */
    private View updateView;
    /**
     * Measured once in onCreate and not updated after clearing, so the clear toast reports the
     * size that was freed.
     */
    private String cacheSize;
    /**
     * Language id appended to the fallback agreement URLs. It stays 1 when the locale matches none
     * of the checks in onCreate.
     */
    private String languageCode = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seting);
        setWhiteStatusBar();
        View back_button = findViewById(R.id.head_view_back);
        TextView back_button_t = findViewById(R.id.head_view_back_t);
        TextView hd_title = findViewById(R.id.head_view_title);
        hd_title.setText(getString(R.string.page_setting));
        back_button.setOnClickListener(this::onBackClick);
        back_button_t.setOnClickListener(this::onBackTextClick);
        feedbackLayout = findViewById(R.id.seting_feedback);
        contactLayout = findViewById(R.id.seting_contact);
        aboutLayout = findViewById(R.id.seting_about);
        editInfoLayout = findViewById(R.id.setting_edit_information);
        changeLayout = findViewById(R.id.seting_change);
        clearLayout = findViewById(R.id.seting_clear);
        accountLayout = findViewById(R.id.seting_account);
        ruleLayout = findViewById(R.id.seting_rule);
        privacyLayout = findViewById(R.id.seting_privacy);
        userAgreementLayout = findViewById(R.id.setting_user_agreement);
        quitText = findViewById(R.id.seting_quit);
        updateView = findViewById(R.id.seting_update);
        waterMarkLayout = findViewById(R.id.setting_water_mark);
        waterMarkText = findViewById(R.id.setting_water_mark_text);
        cacheSizeText = findViewById(R.id.seting_data_text);
        if (FlagUtils.isEnabled(this)) {
            updateView.setVisibility(View.GONE);
        } else {
            updateView.setVisibility(View.VISIBLE);
            TextView updateTxt = findViewById(R.id.setting_update_txt);
            updateTxt.setText("v" + MyApp.getVersionName());
        }

        noticeLayout = findViewById(R.id.seting_notice);
        deleteAccountLayout = findViewById(R.id.rl_delete_account);


        RxView.clicks(updateView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onUpdateClick(v));
        // Quit uses a two-second window, twice that of the other rows. A second tap within two
        // seconds is dropped, so a quick double tap does not start logout2 twice.
        RxView.clicks(quitText).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(v -> onQuitClick(v));
        RxView.clicks(deleteAccountLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> onDeleteAccountClick(v));

        // Logged in means a non-empty uid, and the account, quit and delete rows are shown only
        // for such a user.
        if (isLoggedIn()) {
            quitText.setVisibility(View.VISIBLE);
            accountLayout.setVisibility(View.VISIBLE);
            deleteAccountLayout.setVisibility(View.VISIBLE);
        } else {
            accountLayout.setVisibility(View.GONE);
            quitText.setVisibility(View.GONE);
            deleteAccountLayout.setVisibility(View.GONE);
        }
        noticeLayout.setOnClickListener(this);
        editInfoLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        waterMarkLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        changeLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        ruleLayout.setOnClickListener(this);
        // A failure reading the size is rethrown unchecked, so onCreate stops there.
        try {
            cacheSize = FileUtils.getCacheSize(SetingActivity.this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        cacheSizeText.setText(cacheSize);
        // Runs after the login check, so for role 5 these rows stay hidden even when the user is
        // logged in.
        if ("5".equals(MyApp.userInfo.getRole())) {
            changeLayout.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
            editInfoLayout.setVisibility(View.GONE);
            deleteAccountLayout.setVisibility(View.GONE);
        }

        // The en check comes first. A zh locale gives 1 when it contains CN and 2 otherwise, so
        // zh_TW yields 2, while any other locale keeps the default 1.
        if (LanguageUtil.getLocaleLanguage().contains("en")) {
            languageCode = "3";
        } else if (LanguageUtil.getLocaleLanguage().contains("zh")) {
            if (LanguageUtil.getLocaleLanguage().contains("CN")) {
                languageCode = "1";
            } else {
                languageCode = "2";
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBackTextClick(View view) {
        finish();
    }

    private void onUpdateClick(Void aVoid) {
        checkUpdate();
    }

    private void onQuitClick(Void aVoid) {
        logout2();
    }

    private void onDeleteAccountClick(Void aVoid) {
        startActivity(new Intent(this, DeleteAccountActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a change made in the watermark page shows on return. The
        // default is 1, and a value outside 0 to 3 leaves the label as it was.
        int waterMarkLocation = CacheHelper.getInt(SetingActivity.this, "water_mark_location", 1);
        if (waterMarkLocation == 0) {
            waterMarkText.setText(getString(R.string.water_mark_location_0));
        } else if (waterMarkLocation == 1) {
            waterMarkText.setText(getString(R.string.water_mark_location_1));
        } else if (waterMarkLocation == 2) {
            waterMarkText.setText(getString(R.string.water_mark_location_2));
        } else if (waterMarkLocation == 3) {
            waterMarkText.setText(getString(R.string.water_mark_location_3));
        }
    }

    public void openPage(Class classes) {
        startActivity(new Intent(this, classes));
    }

    /**
     * Returns a boxed Boolean that is true exactly when the stored uid is non-empty.
     */
    public Boolean isLoggedIn() {
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            return false;
        }
        return true;
    }

    //退出登录
    public void logout2() {
        // The loading dialog is dismissed at the start of both onError and onNext.
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        String uid = MyApp.userInfo.getUid();
        // A missing uid is sent as 0.
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        // The session data is dropped before the request is sent, so it is gone even if the
        // request fails.
        if (MyApp.getInstance().sessionData != null) {
            MyApp.getInstance().sessionData = null;
        }

        params.put("uid", uid);
        params.put("devicetoken", MyApp.getInstance().mGetuiClientId);
        // Both callbacks end in the same local sign-out, so the user is logged out on this device
        // whether the server call fails or succeeds. Only onNext counts the logout and posts
        // LogoutEvent.
        ApiSubscriber a1 = new ApiSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The phone number is kept under userphone, as an empty string when none is set,
                // before the user cache is cleared.
                CacheHelper.putString(SetingActivity.this, "userphone", TextUtils.isEmpty(MyApp.userInfo.getTelphone()) ? "" : MyApp.userInfo.getTelphone());
                // The uid and role are emptied and the user is then reloaded from the cleared
                // cache, so later code sees a user object with an empty uid rather than null.
                MyApp.userInfo.setUid("");
                MyApp.userInfo.setRole("");
                CacheHelper.clearUserCenterCache();
                CacheHelper.clearUserCache();
                CacheHelper.putString(MyApp.getInstance(),  "personalUid", "");
                MyApp.userInfo = CacheHelper.getUserInfo();
                MyApp.userCenterData = CacheHelper.getUserCenterData();
                ToastHelper.showCenterToastWithDuration(SetingActivity.this, getString(R.string.setting_quit), Toast.LENGTH_SHORT);
                // Posts LoginEvent(false) on the RxBus so its subscribers receive the signed-out
                // state.
                RxBus.getInstance().post(new LoginEvent(false));
                ShareApi.getInstance().logout();
                finish();
            }

            @Override
            public void onNext(Object li) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                //统计退出次数
                if (CacheHelper.getBoolean(SetingActivity.this,  "center_register_tip", true)) {
                    // Reached when center_register_tip is true, which is its default, and adds one
                    // to logoutCount, so 0 becomes 1. When that flag is false, the else branch
                    // sets the count straight to 2.
                    int count = CacheHelper.getInt(SetingActivity.this, "logoutCount",0);
                    CacheHelper.putInt(SetingActivity.this,  "logoutCount", count + 1);
                } else {
                    CacheHelper.putInt(SetingActivity.this,  "logoutCount", 2);
                }
                CacheHelper.putString(SetingActivity.this, "userphone", TextUtils.isEmpty(MyApp.userInfo.getTelphone()) ? "" : MyApp.userInfo.getTelphone());
                MyApp.userInfo.setUid("");
                MyApp.userInfo.setRole("");
                CacheHelper.clearUserCenterCache();
                CacheHelper.clearUserCache();
                CacheHelper.putString(MyApp.getInstance(), "personalUid", "");
                // Reloaded after the caches are cleared, so the global user and user-centre data
                // reflect the emptied cache.
                MyApp.userInfo = CacheHelper.getUserInfo();
                MyApp.userCenterData = CacheHelper.getUserCenterData();
                ToastHelper.showCenterToastWithDuration(SetingActivity.this, getString(R.string.setting_quit), Toast.LENGTH_SHORT);
                RxBus.getInstance().post(new LoginEvent(false));
                RxBus.getInstance().post(new LogoutEvent(true));
                ShareApi.getInstance().logout();
                finish();
            }
        };
        // The params are signed before sending, and bindToLifecycle ties the call to this activity
        // so its subscription ends with the screen.
        MyApp.mainApiClient.getApi().logout(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(this.bindToLifecycle()).subscribe(a1);

    }

    public void checkUpdate() {
        VersionChecker.checkAppVersion(this);
    }

    @Override
    public void onClick(View v) {
        // Each case is keyed on the tapped row's id. Ids without a case fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.seting_feedback:
                //意见反馈
                openPage(SetingFeedbackActivity.class);
                break;
            case R.id.seting_contact:
                //联系我们
                Intent contactIntent = new Intent(this, DsWebViewActivity.class);
                contactIntent.putExtra("url", MyApp.getInstance().getContactUrl());
                contactIntent.putExtra("title", getString(R.string.setting_con_us));
                // The page opens only when a contact URL is set; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(MyApp.getInstance().getContactUrl())) {
                    startActivity(contactIntent);
                }
                break;
            case R.id.seting_about:
                //关于我们
                Intent aboutIntent = new Intent(this, DsWebViewActivity.class);
                aboutIntent.putExtra("title", getString(R.string.setting_4_us));
                aboutIntent.putExtra("url", MyApp.getInstance().getAboutUrl());
                // Same rule as contact: an empty about URL leaves the tap without effect.
                if (!TextUtils.isEmpty(MyApp.getInstance().getAboutUrl())) {
                    startActivity(aboutIntent);
                }
                break;
            case R.id.setting_edit_information:
                //编辑信息
                AppNavigator.openMyEditor(this);
                break;
            case R.id.seting_change:
                //修改密码
                if (isLoggedIn()) {
                    // Only a user with a uid reaches the password flow; others get the login page.
                    AppNavigator.openBindNewTel(this, "change_password");
                } else {
                    openPage(LoginActivity.class);
                }
                break;
            case R.id.seting_clear:
                //清除缓存
                FileUtils.clearCache(this);
                // The label is set to zero directly instead of measuring the cache again.
                cacheSizeText.setText("0.00KB");
                FileUtils.clearCache(SetingActivity.this);
                ToastHelper.showCenterToast(this, getString(R.string.setting_clear1) + cacheSize + getString(R.string.setting_clear2));
                break;
            case R.id.seting_account:
                //账户管理
                if (isLoggedIn()) {
                    // A logged-out user is sent to login through openLoginClearTop rather than
                    // openPage.
                    AppNavigator.openAccountManager(this);
                } else {
                    AppNavigator.openLoginClearTop(this);
                }
                break;
            case R.id.setting_user_agreement:
                // A non-empty value from getTokenType is opened as the page address; otherwise a
                // fixed page is opened with languageCode appended.
                if (!TextUtils.isEmpty(MyApp.getInstance().getTokenType())) {
                    AppNavigator.openWebView(MyApp.getInstance().getTokenType(), this);
                } else {
                    AppNavigator.openWebView("https://m.app.example/staticPage/rule?lang_id=" + languageCode, this);
                }
                break;

            case R.id.seting_privacy:
                // Same pattern with getAppChannel, falling back to the agreement page with the
                // language code.
                if (!TextUtils.isEmpty(MyApp.getInstance().getAppChannel())) {
                    AppNavigator.openWebView(MyApp.getInstance().getAppChannel(), this);
                } else {
                    AppNavigator.openWebView("https://m.app.example/staticPage/agreement?lang_id=" + languageCode, this);
                }
                break;
            case R.id.seting_rule:
                // Unlike the two cases above there is no fallback, so an empty value leaves the
                // tap without effect.
                if (!TextUtils.isEmpty(MyApp.getInstance().getThirdPartyId())) {
                    AppNavigator.openWebView(MyApp.getInstance().getThirdPartyId(), this);
                }
                break;
            case R.id.setting_water_mark:
                // BaseFragmentActivity receives the fragment's class name under fragment_name.
                Intent intent = new Intent(this, BaseFragmentActivity.class);
                intent.putExtra("fragment_name", WaterMarkFragment.class.getName());
                startActivity(intent);
                break;

            case R.id.seting_notice:
                CardTypeUtils.openNoticeSettings(this);
                break;

            default:
                break;

        }

    }

    /**
     * EventBus delivers a posted Version to this method on the main thread, where it only shows
     * the update toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVersion(Version version) {
        ToastHelper.showCenterToastWithDuration(this, getString(R.string.setting_has_update), Toast.LENGTH_SHORT);
    }
}
