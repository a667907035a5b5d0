/*
 * Shows the user's wallet balance and the way into withdrawal, reloading it through loadWallet on
 * every onResume. The loaded WalletBean fills in the balance, tip, help link and status notice. It
 * is also copied into withdrawInfo, which is cached as JSON, and it decides whether the withdraw
 * button is enabled. A tap on the button checks the minimum amount, then real-name status, then
 * whether WeChat authorization is needed. In that last case ShareSDK reports back through
 * shareListener to bindWechat, which binds the account and reloads the wallet.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.WalletBean;
import cn.com.brirovan.bean.WithdrawBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ToastHelper;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dialog.DialogCallback;

import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class WalletSelfActivity extends BaseActivity {
    private TextView backText, moneyText;
    private ImageView backImage;
    private TextView titleView;
    private TextView withdrawButton, tipText;
    private TextView detailText, stateText;
    private LinearLayout helpLayout;
    /**
     * Set only in loadWallet's onNext. checkWithdraw reads it and is reachable only through the
     * click listener that the same callback attaches after this assignment, so the field is set by
     * then.
     */
    private WithdrawBean withdrawInfo;
    /**
     * Help page address from the last wallet load; the help row does nothing while it is null or
     * empty.
     */
    private String helpLink;


    /**
     * 微信授权回调
     */
    private final PlatformActionListener shareListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            //  绑定微信
            PlatformDb pb = platform.getDb();
            bindWechat(pb);
        }

        // Errors and cancellations are only logged, so a failed or abandoned authorization leaves
        // the screen unchanged.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.d("LoginActivity", "onError===" + throwable.getMessage());

        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.d("LoginActivity", "onCancel===" + i);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_self);
        setWhiteStatusBar();
        backText = (TextView) findViewById(R.id.head_view_back_t);
        backImage = (ImageView) findViewById(R.id.head_view_back);
        titleView = (TextView) findViewById(R.id.head_view_title);
        titleView.setText(R.string.wallet_title);
        backText.setOnClickListener(this::onBackTextClick);
        backImage.setOnClickListener(this::onBackImageClick);

        moneyText = (TextView) findViewById(R.id.wallet_money);
        tipText = (TextView) findViewById(R.id.wallet_tip);
        detailText = (TextView) findViewById(R.id.text_detial);
        withdrawButton = (TextView) findViewById(R.id.wallet_btn);
        helpLayout = (LinearLayout) findViewById(R.id.wallet_help);
        stateText = (TextView) findViewById(R.id.withdraw_state);
        helpLayout.setOnClickListener(this::onHelpClick);
        detailText.setOnClickListener(this::onDetailClick);
        stateText.setOnClickListener(this::onStateClick);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onBackImageClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onHelpClick(View v) {
        if (!TextUtils.isEmpty(helpLink)) {
            AppNavigator.openWebView(helpLink, this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onDetailClick(View v) {
        openWalletDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void onStateClick(View v) {
        openWalletDetail();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shows the server notice and colors the text between the first <em> and the first </em>. For
     * "a<em>b</em>c", startIndex is 1 and endIndex is 5, so the result is "a" + "<font
     * ...>b</font>" + "c". Without a matching pair the text is rendered as HTML unchanged, and an
     * empty status hides the view.
     */
    private void showWithdrawState(String status) {
        if (TextUtils.isEmpty(status)) {
            this.stateText.setVisibility(View.GONE);
        } else {
            int startTag = "<em>".length();
            int endTag = "</em>".length();
            this.stateText.setVisibility(View.VISIBLE);
            int startIndex = status.indexOf("<em>");
            int endIndex = status.indexOf("</em>");
            if (startIndex < 0 || endIndex <= startIndex) {
                stateText.setText(Html.fromHtml(status));
            } else {
                stateText.setText(Html.fromHtml(status.substring(0, startIndex) + "<font color='#ff0000'>" + status.substring(startIndex + startTag, endIndex) + "</font>" + status.substring(endIndex + endTag)));
            }
            // The notice is left-aligned when it wraps to two or more lines and centered when it
            // fits on one.
            stateText.setGravity(stateText.getLineCount() >= 2 ? Gravity.LEFT : Gravity.CENTER);
        }
    }

    @SensorsDataInstrumented
    private void onWithdrawClick(WalletBean walletBean, View v) {
        // Compares the balance as shown on screen with min_amount, both parsed as floats; e.g.
        // "5.00" against "10" shows the minimum-amount toast and stops before any withdrawal
        // check.
        if (Float.parseFloat(moneyText.getText().toString()) < Float.parseFloat(walletBean.getMin_amount())) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.with_tip) + walletBean.getMin_amount() + getString(R.string.yuan), Toast.LENGTH_SHORT);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        checkWithdraw(walletBean.getIs_need_wechat_oauth());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showWithdrawButton(WalletBean walletBean) {
        // A button value of "0" greys the button out and disables it with an explanatory suffix.
        // Any other value enables it and attaches a click handler bound to this walletBean, so
        // each reload replaces the handler with one that holds the latest data.
        if ("0".equals(walletBean.getButton())) {
            withdrawButton.setBackground(ContextCompat.getDrawable(this, R.drawable.wallet_un_bg));
            Spannable content = new SpannableString(getString(R.string.wallet_tixian) + " (" + getString(R.string.wallet_btn_tip) + ")");
            // Only the first two characters of the label are drawn at 1.2 times the text size.
            content.setSpan(new RelativeSizeSpan(1.2f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            withdrawButton.setText(content);
            withdrawButton.setEnabled(false);
        } else {
            withdrawButton.setBackground(ContextCompat.getDrawable(this, R.drawable.identity_bg));
            withdrawButton.setTextSize(17);
            withdrawButton.setText(getString(R.string.wallet_tixian));
            withdrawButton.setEnabled(true);
            withdrawButton.setOnClickListener(v -> onWithdrawClick(walletBean, v));
        }
    }


    private void openWalletDetail() {
        startActivity(new Intent(this, WalletDetailActivity.class));
    }


    /**
     * Reloads every time the screen returns, so the balance, button state and withdrawInfo pick up
     * changes made on the withdraw, detail or authorization screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadWallet();
    }

    public void loadWallet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        ApiSubscriber<WalletBean> callback = new ApiSubscriber<WalletBean>(this) {
            @Override
            public void onNext(WalletBean walletBean) {
                // Copies the fields the withdrawal flow needs into withdrawInfo and stores its
                // JSON under the "withdraw" cache key before the views are updated.
                withdrawInfo = new WithdrawBean(walletBean.getIs_realname_auth(), walletBean.getTelphone(), walletBean.getWechat_nickname(), walletBean.getMin_amount(), walletBean.getMax_amount(), walletBean.getWechat_openid(), walletBean.getWallet(), walletBean.getCountry_code());
                CacheHelper.putString(WalletSelfActivity.this, "withdraw", new Gson().toJson(withdrawInfo));
                helpLink = walletBean.getLink();
                moneyText.setText(walletBean.getWallet());
                tipText.setText(walletBean.getMsg());
                showWithdrawState(walletBean.getNotice_text());
                //渲染提现按钮
                showWithdrawButton(walletBean);
            }
        };
        MyApp.mainApiClient.getApi().getWalletInfo(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(callback);
    }


    public void checkWithdraw(String wechatOauth) {
        // Checks run in a fixed order: real-name authentication, then WeChat authorization, then
        // navigation. A missing or non-"1" is_realname_auth shows a dialog and returns; confirming
        // the dialog opens the user's auth link as an H5 route when one exists.
        if (TextUtils.isEmpty(withdrawInfo.getIs_realname_auth()) || !"1".equals(withdrawInfo.getIs_realname_auth())) {
            //弹框 提示文字
            showDialogPopup((ViewGroup) getWindow().getDecorView(), "", getString(R.string.wallet_dialog_verified_get), getString(R.string.wallet_dialog_verified_cancel), true, false, getString(R.string.dialog_title_notice), getString(R.string.wallet_dialog_verified_title), true, new DialogCallback() {
                @Override
                public void onConfirm(String type) {
                    if (MyApp.userInfo.getAuth_link() != null && !TextUtils.isEmpty(MyApp.userInfo.getAuth_link())) {
                        AppNavigator.handleRoute("H5", "", MyApp.userInfo.getAuth_link(), WalletSelfActivity.this);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onResult(String data) {

                }

                @Override
                public void onDismiss() {

                }
            });
            return;
        }
        // Without a connection a toast is shown and authorization is not started. After
        // authorization this method does not navigate; the withdrawal screen is reached on a later
        // tap, once bindWechat has reloaded the wallet.
        if ("1".equals(wechatOauth)) {
            //  需要微信信息
            if (!NetworkUtil.isConnected(this)) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
                return;
            }
            //调起微信授权 获取微信信息
            authorizeWechat();
        } else {
            //跳转到体现界面
            if (!TextUtils.isEmpty(withdrawInfo.getTelphone())) {
                // openWithdraw gets 0 when a phone number is on record and 1 when it is empty.
                AppNavigator.openWithdraw(this, 0);
            } else {
                AppNavigator.openWithdraw(this, 1);
            }
        }
    }

    /**
     * 微信授权
     */
    private void authorizeWechat() {
        // Nothing happens when the WeChat platform is null or its client is not valid. Any
        // existing authorization is removed first, so showUser always starts a fresh
        // authorization, and its result arrives in shareListener.
        Platform mWechat = ShareSDK.getPlatform(Wechat.NAME);

        if (mWechat != null && mWechat.isClientValid()) {
            if (mWechat.isAuthValid()) {
                // 如果 token和用户信息存在则先移除授权信息
                mWechat.removeAccount(true);
            }
            mWechat.setPlatformActionListener(shareListener);
            mWechat.SSOSetting(false);

            mWechat.showUser(null);// 执行登录，登录后在回调里面获取用户资料
        }
    }

    //将获取到的微信信息发送值服务器进行绑定
    private void bindWechat(PlatformDb pb) {
        // Reads the profile from the authorization result, maps gender "f" to "1" and every other
        // value, including null, to "2", then sends it with type "6" to bindThirdAccount.
        String wechatOpenId = pb.getUserId();//获取用户账号
        String unionid = pb.get("unionid");
        String sex = pb.getUserGender();//获取用户性别
        String nickName = pb.getUserName();
        String imgUrl = pb.getUserIcon();
        if ("f".equals(sex)) {
            sex = "1";
        } else {
            sex = "2";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("type", "6");
        map.put("openid", wechatOpenId);
        map.put("unionid", unionid);
        map.put("headpic", imgUrl);
        map.put("nickname", nickName);
        map.put("sex", sex);

        // On success the wallet is reloaded, so the next withdraw tap uses a freshly loaded
        // is_need_wechat_oauth and withdrawInfo; failures go only to the base subscriber's
        // onError.
        ApiSubscriber<BaseModel> observer = new ApiSubscriber<BaseModel>(this) {
            @Override
            public void onNext(BaseModel baseModel) {
                Toast.makeText(WalletSelfActivity.this, getString(R.string.bind_success_tip), Toast.LENGTH_SHORT).show();
                //  重新加载钱包信息
                loadWallet();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        MyApp.mainApiClient.getAccountApi().bindThirdAccount(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer()).subscribe(observer);
    }
}
