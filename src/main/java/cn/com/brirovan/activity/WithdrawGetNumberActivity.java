/*
 * Shows the phone number from the cached withdraw entry and sends the withdrawal SMS code to it.
 * On success it opens the verify-code step and finishes. The "from" extra is not used here, only
 * passed on to that step. "Change number" opens the old-number verification with the cached phone
 * number and country code.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.WithdrawGetNumberBinding;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.WithdrawBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ToastHelper;

import com.google.gson.Gson;

import java.util.HashMap;

import rx.Observable;

/**
 * Withdraw step for a user with a phone number on file (WalletSelfActivity via
 * AppNavigator.openWithdraw(context, 0)): shows the number from the cached "withdraw" entry, sends
 * the withdraw SMS code to it and opens WithdrawVerifyCodeActivity, whose countdown starts on entry.
 */
public class WithdrawGetNumberActivity extends BaseActivity {

    private WithdrawGetNumberBinding binding;
    private WithdrawBean withdrawBean;
    /**
     * Passed unchanged to WithdrawVerifyCodeActivity.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WithdrawGetNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        from = getIntent().getStringExtra("from");
        // WalletSelfActivity caches the bean under "withdraw" before it opens this screen.
        withdrawBean = new Gson().fromJson(CacheHelper.getString(this, "withdraw", ""), WithdrawBean.class);
        binding.tvChangeNumber.setText(getString(R.string.withdraw_number_tip));
        binding.tvChangeNumber1.setText(getString(R.string.withdraw_number_change_tip));
        binding.sendCode.setText(getString(R.string.withdraw_number_send));
        // Without a bean the number views keep their layout text, and that text is what
        // onSendCodeClick passes on.
        if (withdrawBean != null) {
            binding.tvNumber.setText(withdrawBean.getTelphone());
            // An empty country code shows as "+86"; a code of "1" shows as "+1".
            binding.numberCountryCode.setText("+" + (TextUtils.isEmpty(withdrawBean.getCountry_code()) ? "86" : withdrawBean.getCountry_code()));
        }
        binding.sendCode.setOnClickListener(this::onSendCodeClick);
        binding.tvChangeNumber1.setOnClickListener(this::onChangeNumberClick);
    }

    private void onSendCodeClick(View view) {
        // The request is skipped without a network, and only a toast is shown.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.net_erro), Toast.LENGTH_SHORT);
            return;
        }
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", MyApp.userInfo.getUid());
        // Only the signed uid is sent, and the response body is ignored; reaching onNext is what
        // counts.
        MyApp.mainApiClient.getAccountApi().sendWithdrawalCode(ParamSigner.signParams(maps))
                .compose((Observable.Transformer) ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        ToastHelper.showCenterToast(WithdrawGetNumberActivity.this, getString(R.string.regist_msg_code));
                        // The number passed on is the displayed text, not the bean field.
                        AppNavigator.openWithdrawVerifyCode(WithdrawGetNumberActivity.this, from, binding.tvNumber.getText().toString());
                        finish();
                    }
                });
    }

    private void onChangeNumberClick(View view) {
        // With no bean both values are empty strings, so the next screen still gets non-null
        // arguments.
        AppNavigator.openVerifyOldTel(this, withdrawBean == null ? "" : withdrawBean.getTelphone(),
                withdrawBean == null ? "" : withdrawBean.getCountry_code());
    }
}
