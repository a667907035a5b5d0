/*
 * Asks the user for a real name and ID number and submits both, with the uid, as signed parameters
 * to the real-name verification endpoint. The Next button is enabled only while both fields are
 * non-empty, and one InputWatcher per field re-checks both fields on every edit. A successful
 * reply opens the withdraw page, and so does error code 74. Error code 2 shows a wrong-info toast,
 * and any other HttpcodeException shows its own message.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.Editable;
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
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.NetworkUtil;
import cn.com.brirovan.util.ToastHelper;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class WithdrawVerifyIDActivity extends BaseActivity {
    private TextView backText;
    private ImageView backImage;
    private TextView titleView;
    private TextView nextButton;
    private EditText nameEdit;
    private EditText idCardEdit;

    /**
     * Switches the background drawable together with the enabled flag, so the button's look
     * matches whether it can be clicked.
     */
    public void setNextEnabled(boolean isEnabled) {
        if (isEnabled) {
            nextButton.setBackground(ContextCompat.getDrawable(WithdrawVerifyIDActivity.this, R.drawable.identity_bg));
            nextButton.setEnabled(true);
        } else {
            nextButton.setBackground(ContextCompat.getDrawable(WithdrawVerifyIDActivity.this, R.drawable.identity_un_bg));
            nextButton.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_verify_id);
        //标题栏
        backText = (TextView) findViewById(R.id.head_view_back_t);
        backImage = (ImageView) findViewById(R.id.head_view_back);
        titleView = (TextView) findViewById(R.id.head_view_title);
        titleView.setText(getString(R.string.withdraw_title1));
        backImage.setOnClickListener(this::onBackClick);
        backText.setOnClickListener(this::onBackTextClick);
        nameEdit = (EditText) findViewById(R.id.tv_name);
        idCardEdit = (EditText) findViewById(R.id.tv_idcard);
        nextButton = (TextView) findViewById(R.id.tv_next);
        // Sets the starting state before the watchers are attached; after that, only edits change
        // it.
        if (!TextUtils.isEmpty(idCardEdit.getText().toString()) && !TextUtils.isEmpty(nameEdit.getText().toString())) {
            setNextEnabled(true);
        } else {
            setNextEnabled(false);
        }
        // Each field has its own watcher, but both watchers check both fields, so a change to
        // either field re-evaluates the whole condition.
        nameEdit.addTextChangedListener(new InputWatcher());
        idCardEdit.addTextChangedListener(new InputWatcher());
        // throttleFirst ignores taps for 1000 ms after an accepted tap, which keeps one quick
        // double tap from sending two verification requests.
        RxView.clicks(nextButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                // With no network, a toast is shown and no request is made.
                if (!NetworkUtil.isNetworkAvailable(WithdrawVerifyIDActivity.this)) {
                    Toast.makeText(WithdrawVerifyIDActivity.this, getString(R.string.net_erro), Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> maps = new HashMap<>();
                maps.put("uid", MyApp.userInfo.getUid());
                maps.put("realname", nameEdit.getText().toString());
                maps.put("number", idCardEdit.getText().toString());
                // The uid, realname and number are signed together by ParamSigner before being
                // sent to verifyRealName.
                HashMap<String, String> listMap = (HashMap<String, String>) ParamSigner.signParams(maps);
                ApiSubscriber subscriber = new ApiSubscriber<BaseModel>(WithdrawVerifyIDActivity.this) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The BaseModel content is not read; any successful reply simply opens the
                        // withdraw page.
                        AppNavigator.openWithdrawPage(WithdrawVerifyIDActivity.this);
                    }

                    @Override
                    public void onError( Throwable throwable ) {
                        if (throwable instanceof HttpcodeException) {
                            HttpcodeException hce = (HttpcodeException) throwable;
                            // Code 2 shows the withdraw_wrond_info_tip string; other Throwable
                            // types get no handling in this override.
                            if (hce.getCode() == 2) {
                                Toast.makeText(WithdrawVerifyIDActivity.this, getString(R.string.withdraw_wrond_info_tip), Toast.LENGTH_SHORT).show();
                            } else {
                                // Code 74 opens the withdraw page, the same outcome as a success;
                                // any other code shows the server message as a throttled toast.
                                if (hce.getCode() == 74) {
                                    AppNavigator.openWithdrawPage(WithdrawVerifyIDActivity.this);
                                } else {
                                    ToastHelper.showThrottledToast(WithdrawVerifyIDActivity.this, hce.getMessage());
                                }
                            }
                        }
                    }
                };
                MyApp.mainApiClient.getAccountApi().verifyRealName(listMap)
                        .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // Closes the screen, then records the analytics click; there is no state to clear here.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both the ID number and the name must be non-empty to enable Next; clearing either
            // one disables it again.
            if (!TextUtils.isEmpty(idCardEdit.getText().toString()) && !TextUtils.isEmpty(nameEdit.getText().toString())) {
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
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
