/*
 * Feedback form: the user types an opinion and, when not logged in, a contact, then taps the
 * header submit button to post it through submitFeedback. The request map depends on login state
 * read from MyApp.userInfo, plus the device model and the opinion text, and ParamSigner signs it
 * before sending. A successful response shows a thank-you toast and closes the screen.
 * Long-pressing the text filled from MyApp's getLocale copies that same string.
 */
package cn.com.brirovan.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.ShareHelper;
import cn.com.brirovan.util.ToastHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 意见反馈
 */
public class SetingFeedbackActivity extends BaseActivity implements View.OnClickListener {
    private EditText contentInput; // 反馈内容
    private EditText contactInput; // 联系方式
    private TextView wechatText; // 官方微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_seting_feedback);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume rather than onCreate, so the contact box follows the login state
        // each time the screen returns to the front.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            contactInput.setVisibility(View.VISIBLE);
        } else {
            contactInput.setVisibility(View.GONE);
        }
    }

    private void initUI() {
        ImageView ivBack = findViewById(R.id.head_view_back);
        TextView tvBack = findViewById(R.id.head_view_back_t);
        TextView tvTitle = findViewById(R.id.head_view_title);
        TextView tvCommit = findViewById(R.id.head_view_commit);
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText(R.string.submit);
        tvTitle.setText(getString(R.string.page_feedback));

        contentInput = findViewById(R.id.seting_feed_content);
        contactInput = findViewById(R.id.seting_feed_contact);

        wechatText = findViewById(R.id.feed_back_weichat2);
        wechatText.setText(MyApp.getInstance().getLocale());
        wechatText.setOnLongClickListener(v -> onWechatLongClick(v));

        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(v -> onBackClick(v));
        tvBack.setOnClickListener(v -> onTitleBackClick(v));
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.head_view_commit) {
            // Trimming is only for this check: a whitespace-only opinion is rejected, but the
            // opinion put into params below is the untrimmed text.
            if (contentInput.getText().toString().trim().length() == 0) {
                ToastHelper.showCenterToast(this, getString(R.string.setting_toos_short));
            } else {
                HashMap<String, String> params = new HashMap<>();
                // Logged-in users are identified by uid; nickname and telphone are added only when
                // non-empty.
                if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                    params.put("uid", MyApp.userInfo.getUid());
                    if (!TextUtils.isEmpty(MyApp.userInfo.getNick_name())) {
                        params.put("nickname", MyApp.userInfo.getNick_name());
                    }
                    //uid  手机号、结构是一样的、也进行填写
                    if (!TextUtils.isEmpty(MyApp.userInfo.getTelphone())) {
                        params.put("telphone", MyApp.userInfo.getTelphone());
                    }
                } else {
                    // Logged-out users are sent as uid "0"; telphone comes from the contact box,
                    // or a fixed number when that box is empty.
                    params.put("uid", "0");
                    // 未填写联系方式时使用默认号码
                    if (contactInput.getText().length() == 0) {
                        params.put("telphone", "13111111111");
                    } else {
                        params.put("telphone", contactInput.getText().toString() + " ");
                    }
                }

                // An empty Build.MODEL is sent as "0", so the model key is always present.
                String model = android.os.Build.MODEL;
                if (!TextUtils.isEmpty(model)) {
                    params.put("model", model);
                } else {
                    params.put("model", "0");
                }

                params.put("opinion", contentInput.getText().toString());
                // Only onNext is overridden, so any failure goes to ApiSubscriber's own handling
                // and the form stays open with its text.
                ApiSubscriber<BaseModel> subscriber = new ApiSubscriber<BaseModel>(this) {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        ToastHelper.showCenterToast(SetingFeedbackActivity.this,
                                getString(R.string.thanks));
                        finish();
                    }
                };
                MyApp.mainApiClient.getApi().
                        submitFeedback(ParamSigner.signParams(params)).
                        compose(ApiTransformer.apiTransformer())
                        .subscribe(subscriber);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean onWechatLongClick(View v) {
        ShareHelper.copyLink(null, MyApp.getInstance().getLocale(), this);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
