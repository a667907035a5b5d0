/*
 * Lets the user report a work or a conversation by picking a reason, optionally typing a
 * description, and submitting. The "from" extra sets object_type ("1" for foodDetail, "2" for
 * conversationSetting, empty otherwise) and changes how the chosen radio position maps to
 * report_type. onReasonChanged keeps reportType and the description box in step with the
 * selection; onSubmitClick checks that types 2, 3 and 4 carry text before submitReport runs.
 * submitReport logs an analytics event for foodDetail, then sends signed parameters, and either
 * outcome shows the same toast and closes the screen.
 */
package cn.com.brirovan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ToastHelper;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class FoodPeachActivity extends BaseActivity implements View.OnClickListener{

    private ImageView backBtn;
    private RadioGroup rGroup;
    private EditText et;
    private TextView tvBtn;
    private LinearLayout ll;
    /**
     * Stays 1, the no-description reason, until the user picks another option.
     */
    private int reportType = 1;
    private String authorId;
    private String foodId;
    private String foodName;
    private String from = "";
    private String objectType = "";
    private String authorName;
    private String workType;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_peach);
        setStatusBarColor2(Color.parseColor("#ffffff"));
        foodId = getIntent().getStringExtra("foodId");
        from = getIntent().getStringExtra("from");
        foodName = getIntent().getStringExtra("foodName");
        authorId = getIntent().getStringExtra("authorId");
        authorName = getIntent().getStringExtra("authorName");
        workType = getIntent().getStringExtra("workType");
        backBtn = findViewById(R.id.food_peach_back);
        rGroup = findViewById(R.id.food_peach_rGoup);
        et = findViewById(R.id.pop_food_et);
        tvBtn = findViewById(R.id.pop_food_tv_btn);
        ll = findViewById(R.id.pop_food_ll);
        rb1 = findViewById(R.id.RadioButton1);
        rb2 = findViewById(R.id.RadioButton2);
        rb3 = findViewById(R.id.RadioButton3);
        rb1.setButtonDrawable(ContextCompat.getDrawable(this, R.drawable.radiogroup_bg));
        rb2.setButtonDrawable(ContextCompat.getDrawable(this, R.drawable.radiogroup_bg));
        rb3.setButtonDrawable(ContextCompat.getDrawable(this, R.drawable.radiogroup_bg));

        rGroup.setOnCheckedChangeListener((group, checkedId) -> onReasonChanged(group, checkedId));
        backBtn.setOnClickListener(this);

        // throttleFirst ignores further taps for two seconds after one is accepted, so a double
        // tap sends at most one report.
        RxView.clicks(tvBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> onSubmitClick(aVoid));

        //object_type为2 表示是会话设置界面的举报
        if ("conversationSetting".equals(from)) {
            rb2.setText(getString(R.string.report_abuse_illegal_message));
            objectType = "2";
            //object_type为1 表示是作品详情页面的举报
        } else if ("foodDetail".equals(from)) {
            //举报作品
            objectType = "1";
        }

    }

    @SensorsDataInstrumented
    private void onReasonChanged(RadioGroup group, int id) {

        // Index of the checked view among all children of the group. Index 0 maps to 1 and index 4
        // to 3; index 2 stays 2 for foodDetail, becomes 4 for conversationSetting, and otherwise
        // stays 2 with the box unchanged. Any other index is kept as is and hides the box.
        int radioButtonId = group.indexOfChild(group.findViewById(id));
        reportType = radioButtonId;
        if (reportType == 4) {
            reportType = 3;
            ll.setVisibility(View.VISIBLE);
            et.setHint(getString(R.string.pop_food_et_hintr1));
        } else if (reportType == 0) {
            reportType = 1;
            ll.setVisibility(View.GONE);
        } else if (reportType == 2) {
            if ("foodDetail".equals(from)) {
                ll.setVisibility(View.VISIBLE);
                et.setHint(getString(R.string.pop_food_et_hintr));
            } else if ("conversationSetting".equals(from)) {
                //非法信息
                reportType = 4;
                ll.setVisibility(View.VISIBLE);
                et.setHint(getString(R.string.pop_food_et_hintr2));
            }

        } else {
            ll.setVisibility(View.GONE);
        }
        // Reports the selection change to Sensors analytics.
        SensorsDataAutoTrackHelper.trackRadioGroup(group, id);
    }

    private void onSubmitClick(Void aVoid) {
        String content = et.getText().toString();
        //类型2、3、4需要填写说明
        if ((reportType == 2 || reportType == 3 || reportType == 4) && !TextUtils.isEmpty(content)) {
            submitReport();
        } else if (reportType == 1) {
            submitReport();
        } else {
            ToastHelper.showCenterToast(this, getString(R.string.pop_toast_tip));
        }

    }

    //举报
    public void submitReport() {
        if ("foodDetail".equals(from)) {
            HashMap<String, String> trackEvent = new HashMap<>();
            trackEvent.put("food_id", foodId);
            trackEvent.put("food_name", foodName);
            trackEvent.put("author_id", authorId);
            trackEvent.put("author_name", authorName);
            trackEvent.put("work_type", workType);
            trackEvent.put("reportType", reportType + "");
            ShareApi.getInstance().trackEvent(trackEvent, "foodDetailReport");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("object_id", foodId);
        params.put("object_type", objectType);
        params.put("report_type", reportType + "");
        // content is sent only when the user typed something.
        if (!TextUtils.isEmpty(et.getText())) params.put("content", et.getText().toString());
        // Success and error behave the same: the same toast is shown and the screen closes, so a
        // failed request is not retried here.
        ApiSubscriber subscriber = new ApiSubscriber<BaseModel>(this) {
            @Override
            public void onNext(BaseModel value) {
                ToastHelper.showCenterToastWithDuration(FoodPeachActivity.this, FoodPeachActivity.this.getString(R.string.pop_food_toast_tip), Toast.LENGTH_SHORT);
                FoodPeachActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                ToastHelper.showCenterToastWithDuration(FoodPeachActivity.this, FoodPeachActivity.this.getString(R.string.pop_food_toast_tip), Toast.LENGTH_SHORT);
                FoodPeachActivity.this.finish();
            }
        };

        // Parameters are signed before sending, and the subscription is bound to the activity's
        // lifecycle.
        MyApp.mainApiClient.getApi().report(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the back button is handled; every click is still reported to analytics below.
        if (v.getId() == R.id.food_peach_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
