/*
 * Lets the user edit one profile text field (nickname, duty, unit or other experience), chosen by
 * the "pass" extra in onCreate, which sets mode, title, request key and the input's starting text.
 * Saving starts from the header save button or the keyboard Done action. Both call validateAndSave
 * for the empty and unchanged checks, which hands off to submit. submit applies isInputValid's
 * length rules, signs params and calls the endpoint for the mode. On success it may update the
 * cached user info, posts an RxBus event and closes. Unit mode also loads a recommended brand list
 * through RecommendViewModel.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.BrandRecommendAdapter;
import cn.com.brirovan.fucation.company.CompanyCreateActivity;
import cn.com.brirovan.model.BrandRecommend;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.LanguageUtil;
import cn.com.brirovan.util.ToastHelper;
import cn.com.brirovan.vmodel.RecommendViewModel;

import com.android.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改姓名、部门、职位
 */
public class MyEditorChangeNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header title chosen in onCreate by mode; it stays empty when the "pass" extra matches no
     * case.
     */
    private String title = "";
    /**
     * Request key the input is stored under: nickname, duty, unit or experience, set together with
     * mode in onCreate.
     */
    private String paramKey = "";
    private TextView commitButton;
    private EditText nameInput;
    /**
     * Text last submitted, kept in a field so the success callback can copy it into
     * MyApp.userInfo.
     */
    private String inputText = "";
    //flag 1 昵称
    //flag 2 职位
    //flag 3 单位
    //flag 4 其他经历
    private int mode;
    /**
     * Request body, created in onCreate holding only uid; submit adds the field value and then
     * replaces the map with the signed one.
     */
    private HashMap<String, String> params;
    private RecommendViewModel viewModel;
    /**
     * Backing list for brandAdapter. Both exist only in unit mode (3), and showBrandRecommend
     * refills the list in place.
     */
    private List<BrandRecommend> brandList;
    private BrandRecommendAdapter brandAdapter;

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Only the header save button is routed here; the back controls have their own handlers.
        if (view == commitButton) {
            validateAndSave(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 校验输入并保存
    private void validateAndSave(Boolean is_next) {
        // Each mode rejects empty input with its own toast. Modes 1–3 also close without a request
        // when the text equals the value already cached in MyApp.userInfo. Mode 4 has no unchanged
        // check, so saving the same experience still reaches the server.
        if (mode == 1) {
            if (nameInput.getText().length() == 0) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.myeditor_name_not_null), Toast.LENGTH_SHORT);
                return;
            }
            if (nameInput.getText().toString().equals(MyApp.userInfo.getNick_name())){
                finish();
                return;
            }
        } else if (mode == 2) {
            if (nameInput.getText().length() == 0) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.myeditor_duty_not_null), Toast.LENGTH_SHORT);
                return;
            }
            if (nameInput.getText().toString().equals(MyApp.userInfo.getDuty())){
                finish();
                return;
            }
        } else if (mode == 3) {
            if (nameInput.getText().length() == 0) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.myeditor_unit_not_null), Toast.LENGTH_SHORT);
                return;
            }
            if (nameInput.getText().toString().equals(MyApp.userInfo.getUnit())){
                finish();
                return;
            }
        } else if (mode == 4) {
            if (nameInput.getText().length() == 0) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.myeditor_change_exp_null), Toast.LENGTH_SHORT);
                return;
            }
        }
        // Length and character rules run later, inside submit.
        submit();
    }

    // 输入长度校验
    private boolean isInputValid() {
        // Nickname: CJK ideographs (U+4E00–U+9FA5) count 2, Latin letters and spaces count 1, and
        // any other character, such as a digit or punctuation, fails at once. Example: "张三 Li"
        // weighs 2+2+1+1+1 = 7.
        if (mode == 1) {
            char[] chars = nameInput.getText().toString().toCharArray();
            boolean isCharLegal = true;
            int length = 0;
            for (int i = 0; i < chars.length; i++) {
                if (String.valueOf(chars[i]).matches("[\\u4e00-\\u9fa5]")) {
                    length += 2;
                } else if (String.valueOf(chars[i]).matches("[A-Za-z]") || String.valueOf(chars[i]).equals(" ")) {
                    length += 1;
                } else {
                    isCharLegal = false;
                    break;
                }
            }
            if (!isCharLegal) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.field_limit), Toast.LENGTH_SHORT);
                return false;
            } else if (LanguageUtil.getLocaleLanguage().equals("zh-CN") || LanguageUtil.getLocaleLanguage().equals("en-US")) {
                if (length < 4 || length > 30) {
                    ToastHelper.showCenterToastWithDuration(this, getString(R.string.field_limit), Toast.LENGTH_SHORT);
                    return false;
                }
            } else if (LanguageUtil.getLocaleLanguage().equals("zh-HK") || LanguageUtil.getLocaleLanguage().equals("zh-TW")) {
                if (length < 4 || length > 20) {
                    ToastHelper.showCenterToastWithDuration(this, getString(R.string.field_limit), Toast.LENGTH_SHORT);
                    return false;
                }
            }
        } else if (mode == 3) {
            char[] chars = nameInput.getText().toString().toCharArray();
            int length = 0;
            for (int i = 0; i < chars.length; i++) {
                if (String.valueOf(chars[i]).matches("[\\u4e00-\\u9fa5]")) {
                    length += 2;
                } else {
                    length += 1;
                }
            }
            if (length > 100) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.field_limit_100), Toast.LENGTH_SHORT);
                return false;
            }
        } else if (mode == 4) {
            char[] chars = nameInput.getText().toString().toCharArray();
            int length = 0;
            for (int i = 0; i < chars.length; i++) {
                if (String.valueOf(chars[i]).matches("[\\u4e00-\\u9fa5]")) {
                    length += 2;
                } else {
                    length += 1;
                }
            }
            if (length > 600) {
                ToastHelper.showCenterToastWithDuration(this, getString(R.string.field_limit_600), Toast.LENGTH_SHORT);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_my_editor_change_name);
        // ViewModel scoped to this activity; its LiveData is observed at the end of onCreate.
        viewModel = new ViewModelProvider(this).get(RecommendViewModel.class);

        // 顶部返回按钮
        String def = getIntent().getStringExtra("text");
        // "pass" selects the field being edited. Null becomes empty so the string switch below
        // cannot throw, and an unmatched value leaves mode at 0.
        String pass = getIntent().getStringExtra("pass");
        if (TextUtils.isEmpty(pass)) {
            pass = "";
        }
        ImageView back = findViewById(R.id.head_view_back);
        TextView tvBack = findViewById(R.id.head_view_back_t);
        TextView tvTip = findViewById(R.id.tv_title);
        LinearLayout llCreateCompany = findViewById(R.id.ll_create_company);
        RecyclerView rlvBrand = findViewById(R.id.rlv_recommend_brand);
        back.setOnClickListener(this::onBackIconClick);
        tvBack.setOnClickListener(this::onBackTextClick);
        // 标题
        TextView tvTitle = findViewById(R.id.head_view_title);
        commitButton = findViewById(R.id.head_view_commit);
        commitButton.setText(getString(R.string.save));
        commitButton.setVisibility(View.VISIBLE);
        commitButton.setOnClickListener(this);
        // 输入框
        nameInput = findViewById(R.id.myeditorchangename_text);
        TextView notify = findViewById(R.id.myeditorchangename_notify);
        notify.setVisibility(View.GONE);
        params = new HashMap<>();
        // A missing uid is sent as "0".
        String uid = MyApp.userInfo.getUid();
        if (TextUtils.isEmpty(uid)) {
            uid = "0";
        }
        params.put("uid", uid);
        // Keyboard Done goes through the same validateAndSave path as the save button.
        nameInput.setOnEditorActionListener(this::onEditorAction);
        switch (pass) {
            case "name":
                // The notice under the input is shown only when role is not "4" and isauth is "1".
                if (!MyApp.userInfo.getRole().equals("4") && MyApp.userInfo.getIsauth().equals("1")) {
                    notify.setVisibility(View.VISIBLE);
                }
                mode = 1;
                nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                if (!TextUtils.isEmpty(def)) {
                    // Nickname edits on one line, with the cursor placed after the existing text.
                    nameInput.setSingleLine();
                    nameInput.setText(def);
                    nameInput.setSelection(def.length());
                } else {
                    nameInput.setHint(R.string.myeditor_say_sth);
                }
                title = getString(R.string.page_change_name);
                paramKey = "nickname";
                break;
            case "zhiwei":
                nameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                if (!TextUtils.isEmpty(def)) {
                    nameInput.setText(def);
                    nameInput.setSingleLine();
                    nameInput.setSelection(def.length());
                } else {
                    nameInput.setHint(R.string.myeditor_to_change);
                }
                nameInput.setSingleLine();
                mode = 2;
                // The role extra defaults to 1; only role 4 gets the alternate title.
                int role = getIntent().getIntExtra("role", 1);
                if (role == 4) {
                    title = getString(R.string.myeditor_to_zhiye);
                } else {
                    title = getString(R.string.page_change_zhiwei);
                }
                paramKey = "duty";
                break;
            case "danwei":
                mode = 3;
                // Unit mode shows the brand recommendation list and the create-company entry, then
                // starts loading recommendations behind a spinner.
                rlvBrand.setVisibility(View.VISIBLE);
                llCreateCompany.setVisibility(View.VISIBLE);
                brandList = new ArrayList<>();
                brandAdapter = new BrandRecommendAdapter(this, brandList);
                rlvBrand.setAdapter(brandAdapter);
                rlvBrand.setLayoutManager(new LinearLayoutManager(this));
                showLoading();
                loadBrandRecommend();
                if (!TextUtils.isEmpty(def)) {
                    nameInput.setText(def);
                    nameInput.setSelection(def.length());
                } else {
                    nameInput.setHint(R.string.myeditor_to_change);
                }
                title = getString(R.string.myeditor_unit);
                paramKey = "unit";
                // Unit and experience get a 144dp box with no setSingleLine call, so longer text
                // can wrap.
                nameInput.setHeight(MyApp.dpToPx(144));
                break;
            case "exp":
                mode = 4;
                title = getString(R.string.info_other);
                paramKey = "experience";
                // Experience ignores the "text" extra and prefills from the cached user info
                // instead.
                def = MyApp.userInfo.getOther_experience();
                if (!TextUtils.isEmpty(def)) {
                    nameInput.setText(def);
                    nameInput.setSelection(def.length());
                } else {
                    nameInput.setHint(R.string.myeditor_say_sth);
                }
                nameInput.setHeight(MyApp.dpToPx(144));
                break;
        }

        tvTitle.setText(title);
        // Observers are registered in every mode, but recommendations are only requested in unit
        // mode, where brandList exists.
        viewModel.getBrandRecommends().observe(this, results -> showBrandRecommend(tvTip, results));
        // A load failure only hides the spinner.
        viewModel.getLoadFailed().observe(this, this::onLoadingChanged);
        llCreateCompany.setOnClickListener(this::onCreateCompanyClick);
    }

    /**
     * Returns true to consume Done; other actions fall back to default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateAndSave(false);
            return true;
        }
        return false;
    }

    /**
     * Runs after validateAndSave's checks. When isInputValid fails it has already shown its toast,
     * and nothing is sent.
     */
    public void submit() {
        if (!isInputValid()) {
            return;
        }
        if (!TextUtils.isEmpty(nameInput.getText().toString())) {
            inputText = nameInput.getText().toString();
        } else {
            inputText = "";
        }

        if (paramKey.equals("experience")) {
            params.put(paramKey, inputText);
        } else {
            params.put(paramKey, inputText);
        }
        // params is replaced with the signed map returned by ParamSigner, and that map is sent as
        // the request body.
        params = (HashMap<String, String>) ParamSigner.signParams(params);
        showLoading();
        ApiSubscriber apiSubscriber = new ApiSubscriber(this) {
            @Override
            public void onNext(Object msg) {
                dismissLoading();
                // Posts the integer 2345 on RxBus for any listener of that value.
                RxBus.getInstance().post(2345);
                // The cached profile is written locally only when isauth is not "1"; for
                // authenticated users only the server is updated.
                if (!MyApp.userInfo.getIsauth().equals("1")) {
                    switch (mode) {
                        case 1:
                            MyApp.userInfo.setNick_name(inputText);
                            CacheHelper.saveUserInfo(MyApp.userInfo);
                            break;
                        case 2:
                            MyApp.userInfo.setDuty(inputText);
                            CacheHelper.saveUserInfo(MyApp.userInfo);
                            break;
                        case 3:
                            MyApp.userInfo.setUnit(inputText);
                            CacheHelper.saveUserInfo(MyApp.userInfo);
                            break;
                        case 4:
                            MyApp.userInfo.setOther_experience(inputText);
                            CacheHelper.saveUserInfo(MyApp.userInfo);
                            break;
                    }
                }
                ToastHelper.showCenterToastWithDuration(MyEditorChangeNameActivity.this, getString(R.string.myeditor_change_succ),Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first, then the spinner is hidden and the
                // screen stays open for another try.
                super.onError(e);
                dismissLoading();
            }
        };
        // 根据 flag 调相应改名接口
        switch (mode) {
            // Nickname, duty and unit go through the user settings API; experience uses the
            // general API.
            case 1:
                MyApp.mainApiClient.getUserSettingApi().updateNickName(params).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
                break;
            case 2:
                MyApp.mainApiClient.getUserSettingApi().updateDuty(params).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
                break;
            case 3:
                MyApp.mainApiClient.getUserSettingApi().updateUnit(params).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
                break;
            case 4:
                MyApp.mainApiClient.getApi().updateExperience(params).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
                break;
        }
    }

    @SensorsDataInstrumented
    private void onBackIconClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCreateCompanyClick(View view) {
        // Opens company creation from the application context while this screen stays open.
        startActivity(new Intent(appContext, CompanyCreateActivity.class));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The flag value is ignored; any change hides the spinner.
     */
    private void onLoadingChanged(Boolean loading) {
        dismissLoading();
    }

    private void showBrandRecommend(TextView tvTip, List<BrandRecommend> data) {
        dismissLoading();
        // Null or empty results leave the list and the tip hidden.
        if (data != null && data.size() > 0) {
            tvTip.setVisibility(View.VISIBLE);
            brandList.clear();
            brandList.addAll(data);
            brandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests recommendations with source "1"; the result arrives through the LiveData observed
     * in onCreate.
     */
    private void loadBrandRecommend() {
        showLoading();
        HashMap map = new HashMap<>();
        map.put("source", "1");
        viewModel.loadBrandRecommends(map);
    }
}
