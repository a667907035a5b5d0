/*
 * Lets the user enter a withdrawal amount and submit it. onCreate reads the cached "withdraw"
 * entry into withdrawBean and closes the screen if there is none. It then shows the WeChat
 * nickname, the balance and the minimum tip, and wires up the "get all" button, a text watcher and
 * the "next" button, all of which read that bean. The watcher and onNextClick share isOverBalance.
 * "next" parses the amount, checks it against the balance and the limits, and sends it with the
 * stored withdrawal token. On success it opens WithdrawStatusActivity with the returned transfer
 * info and finishes.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import app.databinding.WithdrawBinding;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.WXTransferInfoBean;
import cn.com.brirovan.bean.WithdrawBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.ToastHelper;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Amount entry of a withdrawal (AppNavigator.openWithdrawPage, after WithdrawVerifyCodeActivity has
 * stored the withdraw token in the cached "withdraw" entry). Shows the WeChat account and the
 * balance, fills in the whole balance on "get all" and checks the amount against the balance and the
 * server's limits. "next" submits the amount with the withdraw token and hands the transfer to
 * WithdrawStatusActivity.
 */
public class WithdrawActivity extends BaseActivity {

    private WithdrawBinding binding;
    /**
     * Set once in onCreate before any listener is attached; the watcher and onNextClick read its
     * balance, limits and token, so they never see it unset.
     */
    private WithdrawBean withdrawBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setWhiteStatusBar();
        withdrawBean = new Gson().fromJson(CacheHelper.getString(this, "withdraw", ""), WithdrawBean.class);
        // With no cached entry the screen closes here, before any view is filled or any listener
        // can read the bean.
        if (withdrawBean == null) {
            finish();
            return;
        }
        binding.wxName.setText(withdrawBean.getWechat_nickname());
        binding.overCount.setText(withdrawBean.getMoney());
        // The tip is with_tip + minimum + yuan, and onNextClick shows the same text when the
        // amount is out of limits.
        binding.tvWithdrawLimitTip.setText(getString(R.string.with_tip) + withdrawBean.getMin_amount() + getString(R.string.yuan));
        binding.etMoney.setHint(getString(R.string.withdraw_amount_hint));
        binding.tvOverTip.setVisibility(View.GONE);
        // The balance string is copied as is, and setText fires the watcher below. An amount equal
        // to the balance is not over it, so the tip stays hidden.
        binding.getAll.setOnClickListener(v -> binding.etMoney.setText(withdrawBean.getMoney()));
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. With a balance of "10.00", typing "12" shows the tip,
                // while "9.5", "" or "abc" hide it.
                binding.tvOverTip.setVisibility(isOverBalance(s.toString()) ? View.VISIBLE : View.GONE);
            }
        });
        binding.next.setOnClickListener(this::onNextClick);
    }

    /**
     * Returns true only for a non-empty amount that parses to more than the balance. Empty or
     * unparsable text counts as not over, so onNextClick rejects bad formats separately.
     */
    private boolean isOverBalance(String amount) {
        try {
            return !TextUtils.isEmpty(amount) && Float.parseFloat(amount) > Float.parseFloat(withdrawBean.getMoney());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void onNextClick(View view) {
        String amount = binding.etMoney.getText().toString().trim();
        float money;
        try {
            // Empty or non-numeric text throws here and gets the enter-amount toast, so later
            // checks always have a number.
            money = Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.withdraw_et_money), Toast.LENGTH_SHORT);
            return;
        }
        if (isOverBalance(amount)) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.withdraw_not_enough_tip), Toast.LENGTH_SHORT);
            return;
        }
        // The minimum is always enforced; the maximum only when the server gave one. For example,
        // with min "1" and an empty max, 0.5 is rejected and any amount up to the balance passes.
        if (money < Float.parseFloat(withdrawBean.getMin_amount())
                || (!TextUtils.isEmpty(withdrawBean.getMax_amount()) && money > Float.parseFloat(withdrawBean.getMax_amount()))) {
            ToastHelper.showCenterToastWithDuration(this, getString(R.string.with_tip) + withdrawBean.getMin_amount() + getString(R.string.yuan), Toast.LENGTH_SHORT);
            return;
        }
        // The trimmed text is sent as typed, not the parsed float, together with the user's uid
        // and the token from the cache; ParamSigner signs the whole map.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uid", MyApp.userInfo.getUid());
        maps.put("amount", amount);
        maps.put("withdrawal_token", withdrawBean.getWithdrawToken());
        MyApp.mainApiClient.getApi().submitWithdraw(ParamSigner.signParams(maps))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<WXTransferInfoBean>(this) {
                    // Only success is handled here; every other outcome is left to ApiSubscriber.
                    @Override
                    public void onNext(WXTransferInfoBean info) {
                        ToastHelper.showCenterToastWithDuration(WithdrawActivity.this, getString(R.string.withdraw_commit_tip), Toast.LENGTH_SHORT);
                        WithdrawStatusActivity.launch(WithdrawActivity.this, info);
                        // Finishing removes the amount form from the back stack, so going back
                        // from the status screen does not return to it.
                        finish();
                    }
                });
    }
}
