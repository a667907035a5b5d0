/*
 * Shows the application form for one trial item and submits it. onCreate reads the trial id from
 * the intent, binds the views and calls loadTrialDetail, whose response fills the product header,
 * the price and integral text, the saved shipping address and an optional list of child products.
 * refreshSubmitButton runs again whenever the plan text, the address or the child choice changes.
 * The first submit tap for a trial id shows an address confirmation dialog. Later taps call
 * submitTrialApply, which reports an analytics event and posts the form; on success it broadcasts
 * a TrialRefreshEvent and closes the page.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.TrialChildAdapter;
import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.TryBaseData;
import cn.com.brirovan.customview.ScrollEditText;
import cn.com.brirovan.event.TrialRefreshEvent;
import cn.com.brirovan.fucation.address.AddressListActivity;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.RetryWhenFunc;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.widget.dialog.AddressDialog;

import com.android.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import dialog.DialogCallback;

/**
 * description:申请试吃页面
 */
public class TryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Name of the SharedPreferences file that holds one boolean per trial id, recording whether
     * the address confirmation dialog has already been shown for that trial.
     */
    public static final String SP_CONFIRM_ADDRESS = "sp_confirm_address";

    private RelativeLayout addAddressLayout; // 新增地址
    private RelativeLayout editAddressLayout; // 编辑地址
    private TextView titleView;
    private TextView backText;
    private ImageView backImage;
    private TextView foodNameView;
    private TextView foodIntegralView;
    private ImageView tryImage;
    private String trialId;
    private ScrollEditText planEdit; // 试吃计划
    private TextView receiverView; // 收货人
    private TextView addressView; // 收货地址
    private TextView phoneView; // 收货电话
    private TextView submitView;
    private String packageType;//传递给神策上报
    private TextView planTipView;//试吃计划提示
    private TextView integralView;//积分加成信息
    private RecyclerView trialRecycler;
    /**
     * Sent as child_id on submit; stays "0" when the trial has no child products or none has been
     * tapped.
     */
    private String selectedChildId = "0";
    private TrialChildAdapter trialChildAdapter;
    /**
     * One of the conditions for enabling submit. It is set true at once when the trial has no
     * child products; otherwise it becomes true only after the user taps a child item.
     */
    private boolean childSelected = false;
    private TextView tipView;//提交文案
    private TextView priceView;//价格
    private LinearLayout integralTipLayout;//积分加成+的布局
    private RelativeLayout goodSelectLayout;//商品选择图层
    private TextView goodSelectTip;//提示
    private TextView foodInfoView;//实用信息
    private TextView goodSelectedInfoView;//选择商品后的提示
    private AddressDialog confirmDialog;//确认地址弹框
    /**
     * Starts as an empty object so the confirmation dialog and submitTrialApply have something to
     * read before any address is loaded. It is later replaced by the server's saved address or by
     * the one returned from the address list.
     */
    private AddressData.Data addressData = new AddressData.Data();

    /**
     * Sends the user to login when not logged in. Otherwise it opens the address list with request
     * code 201, which onActivityResult checks before accepting the chosen address.
     */
    private void openAddressList() {
        // 去选择收货地址
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(TryActivity.this);
        } else {
            Intent intent = new Intent(TryActivity.this,
                    AddressListActivity.class);
            startActivityForResult(intent, 201);
        }
    }

    /**
     * Reads the per-trial flag written by markAddressConfirmed; a trial id never stored before
     * yields false.
     */
    private boolean isAddressConfirmed() {
        return getSharedPreferences(SP_CONFIRM_ADDRESS, Context.MODE_PRIVATE)
                .getBoolean(trialId, false);
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences see the new value at
     * once, so the next isAddressConfirmed call returns true.
     */
    private void markAddressConfirmed() {
        getSharedPreferences(SP_CONFIRM_ADDRESS, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(trialId, true)
                .apply();
    }

    /**
     * Requests the trial details with signed parameters and fills the page in the subscriber's
     * onNext; onCreate calls it once.
     */
    public void loadTrialDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("plant", MyApp.userInfo.getNick_name());
        params.put("uid", MyApp.userInfo.getUid());
        params.put("id", trialId);

        ApiSubscriber<TryBaseData> apiSubscriber = new ApiSubscriber<TryBaseData>(this) {

            @Override
            public void onNext(TryBaseData tryBaseData) {
                LogUtil.logWithTag("Rosa========>", tryBaseData.toString());

                MyApp.appHelper.loadUrl(tryImage, tryBaseData.getInfo().getTrialpic());

                foodNameView.setText(tryBaseData.getInfo().getTrial_title());

                // 收货地址
                if (tryBaseData.getLocation() != null && !TextUtils.isEmpty(tryBaseData.getLocation().getReceiver())) {
                    addressData = tryBaseData.getLocation();

                    addAddressLayout.setVisibility(View.GONE);
                    editAddressLayout.setVisibility(View.VISIBLE);
                    // 收货人
                    receiverView.setText(tryBaseData.getLocation().getReceiver());

                    // 收货地址
                    String address = addressData.getCountry_name() + " "
                            + addressData.getProvince_name() + " "
                            + addressData.getCity_name() + " "
                            + addressData.getAddress();

                    // The prefix "中国大陆" is four characters and is followed by the joining space,
                    // so substring(5) removes both; for example "中国大陆 P C A" becomes "P C A".
                    if (!TextUtils.isEmpty(address) && address.startsWith("中国大陆")) {
                        address = address.substring(5);
                    }

                    // trim removes leading or trailing spaces left by the joining, for example
                    // when the street part is empty.
                    addressView.setText(address.trim());

                    // 收货电话
                    phoneView.setText(tryBaseData.getLocation().getPhone());

                } else {
                    addAddressLayout.setVisibility(View.VISIBLE);
                    editAddressLayout.setVisibility(View.GONE);

                }

                planTipView.setText(tryBaseData.getInfo().getPrompt());
                integralView.setText(tryBaseData.getInfo().getCondition());
                planEdit.setHint(tryBaseData.getInfo().getTrial_plan());//试吃计划提示
                // When no integral is needed, the price is hidden with INVISIBLE, which keeps its
                // space, and the integral label shows the condition text. Otherwise the label
                // shows the integral amount, and the tip row, the price and the bottom text each
                // depend on further flags.
                if (tryBaseData.getInfo().getNeed_integral().equals("0")) {
                    //需要积分为0时
                    integralTipLayout.setVisibility(View.GONE);
                    priceView.setVisibility(View.INVISIBLE);
                    foodIntegralView.setText(tryBaseData.getInfo().getCondition_txt());

                } else {
                    //非0时,再从积分入手
                    foodIntegralView.setText(tryBaseData.getInfo().getIntegral());
                    //是否展示底部积分,当积分为0时
                    if (tryBaseData.getInfo().getIntegral().equals("0")) {
                        //隐藏加成积分
                        integralTipLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        integralTipLayout.setVisibility(View.VISIBLE);
                    }

                    //判断是否展示价格
                    if (tryBaseData.getInfo().getIs_show_price().equals("0")) {
                        priceView.setVisibility(View.INVISIBLE);
                    } else {
                        priceView.setVisibility(View.VISIBLE);
                        // The text is drawn struck through, because onCreate sets that flag on
                        // this view's paint.
                        priceView.setText("¥" + tryBaseData.getInfo().getPrice());
                    }

                    tipView.setText(tryBaseData.getInfo().getApply_msg());//底部文案

                }

                // A null or empty child list means there is nothing to choose, so childSelected is
                // set at once and the selection block is hidden; the food info line then carries
                // the mine_msg text.
                if (tryBaseData.getTrial_child() == null || tryBaseData.getTrial_child().size() == 0) {
                    childSelected = true;
                    //隐藏recycler
                    goodSelectLayout.setVisibility(View.GONE);
                    foodInfoView.setVisibility(View.VISIBLE);
                    foodInfoView.setText(tryBaseData.getInfo().getMine_msg());
                } else {
                    goodSelectLayout.setVisibility(View.VISIBLE);
                    //加载子商品信息
                    if (tryBaseData.getInfo().getNeed_integral().equals("0")) {
                        // INVISIBLE keeps the info line's space in the layout, while the GONE
                        // branch below removes it.
                        foodInfoView.setVisibility(View.INVISIBLE);
                    } else {
                        //不为0时
                        if (tryBaseData.getInfo().getIntegral().equals("0")) {
                            foodInfoView.setVisibility(View.INVISIBLE);
                        } else {
                            foodInfoView.setVisibility(View.GONE);
                        }
                    }
                    trialChildAdapter = new TrialChildAdapter(R.layout.item_trial_child, tryBaseData.getTrial_child());
                    //设置子商品列表
                    trialRecycler.setAdapter(trialChildAdapter);

                    //提示
                    goodSelectTip.setText(tryBaseData.getInfo().getIncline());
                    //提示
                    goodSelectedInfoView.setText(tryBaseData.getInfo().getMine_msg());
                    // Tapping a child marks it selected in the adapter and redraws the list. It
                    // then re-evaluates the submit button and records the child's title for
                    // analytics and its id for the child_id parameter.
                    trialChildAdapter.setOnItemChildClickListener((adapters, views, m) -> {
                        trialChildAdapter.setSelectedPosition(m);
                        trialChildAdapter.notifyDataSetChanged();
                        childSelected = true;
                        refreshSubmitButton();
                        TryBaseData.TrialChild trialChild = (TryBaseData.TrialChild) adapters.getData().get(m);
                        packageType = trialChild.title;
                        // Appending "" turns the id into a string for the parameter map.
                        selectedChildId = trialChild.id + "";
                        goodSelectedInfoView.setText(trialChild.child_msg);
                    });

                }

            }


        };
        // The threading comes from ApiTransformer.
        MyApp.mainApiClient.getApi()
                .getTryDetail(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(apiSubscriber);
    }

    /**
     * 退出
     */
    public void showExitConfirm() {
        // Shows the confirmation popup over the window's root view. Only onConfirm acts, by
        // closing the page, so cancel or dismiss leaves the form as it is.
        showDialogPopup((ViewGroup) getWindow().getDecorView(), "", getString(R.string.upload_dialog_sure), getString(R.string.upload_dialog_quit),
                true, false,
                getString(R.string.dialog_title_notice), getString(R.string.dialog_submit),
                true, new DialogCallback() {
                    @Override
                    public void onConfirm(String result) {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onInput(String s) {
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * 根据信息填写情况更新按钮状态
     */
    public void refreshSubmitButton() {
        // Submit becomes clickable only when the plan text, receiver, phone and address are all
        // non-empty and a child is chosen, or the trial has none. Otherwise it is greyed out and
        // unclickable.
        if (!TextUtils.isEmpty(planEdit.getText())
                && !TextUtils.isEmpty(receiverView.getText())
                && !TextUtils.isEmpty(phoneView.getText())
                && !TextUtils.isEmpty(addressView.getText())
                && childSelected) {
            submitView.setBackground(ContextCompat.getDrawable(this, R.drawable.public_btn_bg));
            submitView.setTextColor(getResources().getColor(R.color.white));
            submitView.setClickable(true);
        } else {
            submitView.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_2_e5e5e5));
            submitView.setTextColor(getResources().getColor(R.color.color_999999));
            submitView.setClickable(false);
        }
    }

    /**
     * 提交申请试吃
     */
    public void submitTrialApply() {
        // 先上报神策
        HashMap<String, String> map = new HashMap<>();
        // The analytics event is reported before the request, so it is sent even if the request
        // later fails.
        map.put("trail_id", trialId);
        map.put("package_type", packageType); //子商品名
        map.put("trail_apply_user_num", "");

        ShareApi.getInstance().trackEvent(map, "applyTrail");

        HashMap<String, String> params = new HashMap<>();
        params.put("plant", MyApp.userInfo.getNick_name());
        params.put("uid", MyApp.userInfo.getUid());
        params.put("id", trialId);
        params.put("receiver", receiverView.getText().toString());
        params.put("phone", phoneView.getText().toString());
        // Only the street part of the address goes in "address"; country, province and city are
        // sent separately as codes and names from addressData.
        params.put("address", addressData.getAddress());
        params.put("comment", planEdit.getText().toString());
        params.put("child_id", selectedChildId);

        params.put("country_code", addressData.getCountry_code());
        params.put("country_id", addressData.getCountry_id());
        params.put("country_name", addressData.getCountry_name());

        params.put("province_code", addressData.getProvince_code());
        params.put("province_name", addressData.getProvince_name());

        params.put("city_code", addressData.getCity_code());
        params.put("city_name", addressData.getCity_name());


        // The signed map is what gets posted; params itself is not sent.
        HashMap<String, String> p = (HashMap<String, String>) ParamSigner.signParams(params);
        ApiSubscriber<BaseModel> s = new ApiSubscriber<BaseModel>(this) {
            @Override
            public void onNext(BaseModel baseModel) {
                // 成功，提交申请、关闭页面、刷新试吃列表

                if (baseModel.getMessage() != null && !TextUtils.isEmpty(baseModel.getMessage())) {
                    showDialogPopup((ViewGroup) getWindow().getDecorView(), "", getString(R.string.upload_dialog_sure),
                            "",
                            true, false,
                            getString(R.string.dialog_submit_success), baseModel.getMessage(),
                            false, new DialogCallback() {
                                @Override
                                public void onConfirm(String result) {
                                    // 关闭页面
                                    // 刷新试吃列表
                                    submitView.setText(getString(R.string.trial_applyed));
                                    TrialRefreshEvent event = new TrialRefreshEvent(true);
                                    RxBus.getInstance().post(event);
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onInput(String s) {
                                }

                                @Override
                                public void onDismiss() {

                                }
                            });

                }

            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first. The submit button is then re-enabled, because
                // onClick disabled it before sending.
                super.onError(e);
                submitView.setEnabled(true);
            }
        };
        // The request is retried through RetryWhenFunc, subscribed on the Schedulers.io()
        // scheduler, and observed on the main thread.
        MyApp.mainApiClient.getApi()
                .applyTrial(p)
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWhenFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }

    @Override
    protected void onActivityResult(int position, int result, Intent data) {
        super.onActivityResult(position, result, data);

        // Any RESULT_OK re-evaluates the submit button. Only request code 201 replaces addressData
        // and redraws the address block, using the same formatting as loadTrialDetail.
        if (result == RESULT_OK) {
            if (position == 201) {

                // The chosen address arrives as the Serializable extra "data".
                addressData = (AddressData.Data) data.getSerializableExtra("data");

                // 地址新增或者修改了，回来的时候更新数据
                addAddressLayout.setVisibility(View.GONE);
                editAddressLayout.setVisibility(View.VISIBLE);

                // 收货人
                receiverView.setText(addressData.getReceiver());

                // 收货地址
                String address = addressData.getCountry_name() + " "
                        + addressData.getProvince_name() + " "
                        + addressData.getCity_name() + " "
                        + addressData.getAddress();

                if (!TextUtils.isEmpty(address) && address.startsWith("中国大陆")) {
                    address = address.substring(5);
                }

                addressView.setText(address.trim());

                // 收货电话
                phoneView.setText(addressData.getPhone());

            }

            refreshSubmitButton();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_try);
        setWhiteStatusBar();

        // 设置输入法的软件盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Intent intent = getIntent();
        trialId = intent.getStringExtra("trialId");

        backText = findViewById(R.id.head_view_back_t);
        backImage = findViewById(R.id.head_view_back);
        titleView = findViewById(R.id.head_view_title);
        foodNameView = findViewById(R.id.tv_try_foodName);
        foodIntegralView = findViewById(R.id.tv_try_foodJifen);
        planEdit = findViewById(R.id.et_try_plan);
        tryImage = findViewById(R.id.img_try);
        submitView = findViewById(R.id.tv_submit);
        titleView.setText(getString(R.string.try_submit));
        receiverView = findViewById(R.id.tv_try_name);
        addressView = findViewById(R.id.tv_try_address);
        phoneView = findViewById(R.id.tv_try_iphone);
        planTipView = findViewById(R.id.tv_try_plan_tip);
        integralView = findViewById(R.id.tv_try_jifen);
        priceView = findViewById(R.id.try_price);
        goodSelectTip = findViewById(R.id.try_tx_good_select_tip);
        foodInfoView = findViewById(R.id.try_tx_food_info);
        goodSelectLayout = findViewById(R.id.try_good_select);

        // The strike-through flag stays on the paint, so it applies to every price text set later.
        priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tipView = (TextView) findViewById(R.id.try_tip);
        goodSelectedInfoView = (TextView) findViewById(R.id.try_good_selected_info);
        integralTipLayout = (LinearLayout) findViewById(R.id.integral_tip);
        addAddressLayout = findViewById(R.id.rl_add_adr);
        editAddressLayout = findViewById(R.id.rl_edit_adr);
        trialRecycler = findViewById(R.id.recycler_try);
        backImage.setOnClickListener(this::onBackClick);
        backText.setOnClickListener(this::onTitleBackClick);
        submitView.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        editAddressLayout.setOnClickListener(this);
        // setOnClickListener makes a view clickable. This call must therefore come after the
        // listener is attached above, to keep submit disabled until refreshSubmitButton allows it.
        submitView.setClickable(false);

        // Loading starts before the text watcher is attached. The response sets only the plan
        // hint, which does not fire a TextWatcher.
        loadTrialDetail();

        planEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the plan text re-evaluates the submit button.
                refreshSubmitButton();
            }
        });

        // Created here, before any click can reach onClick, which needs it on the first submit
        // tap.
        confirmDialog = new AddressDialog(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // The flag is written before the dialog is shown, so the dialog appears only on
                // the first tap for this trial id, whatever the user picks in it; the next tap
                // submits. The button is disabled while the request runs and re-enabled in the
                // subscriber's onError.
                if (!isAddressConfirmed()) {
                    markAddressConfirmed();
                    confirmDialog.showWithListeners(
                            addressData,
                            this::onAddressDialogConfirm,
                            this::onAddressDialogCancel);
                } else {
                    submitTrialApply();
                    submitView.setEnabled(false); // 申请中
                }
                break;

            // The add and edit blocks both open the same address list.
            case R.id.rl_add_adr:
            case R.id.rl_edit_adr:
                // 去选择收货地址
                openAddressList();
                break;
            default:
                break;
        }
        // Analytics click tracking runs after every branch, including the default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddressDialogConfirm(View v) {
        // Confirm opens the address list so the user can change the address; the dialog is
        // dismissed in both handlers.
        openAddressList();
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAddressDialogCancel(View v) {
        confirmDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        // Leaves at once when the plan, phone, address and receiver are all empty; any filled
        // field brings up the exit confirmation instead.
        if (TextUtils.isEmpty(planEdit.getText())
                && TextUtils.isEmpty(phoneView.getText())
                && TextUtils.isEmpty(addressView.getText())
                && TextUtils.isEmpty(receiverView.getText())) {
            finish();
        } else {
            showExitConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View v) {
        // Same rule as onBackClick, applied to the back text in the header.
        if (TextUtils.isEmpty(planEdit.getText())
                && TextUtils.isEmpty(phoneView.getText())
                && TextUtils.isEmpty(addressView.getText())
                && TextUtils.isEmpty(receiverView.getText())) {
            finish();
        } else {
            showExitConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
