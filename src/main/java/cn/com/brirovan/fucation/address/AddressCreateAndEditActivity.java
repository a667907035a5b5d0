package cn.com.brirovan.fucation.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.ToastHelper;

import java.util.HashMap;

import rx.Observable;

/**
 * Creates a shipping address, or edits the one passed as "data" (AddressListAdapter and
 * AddressAdapter, request 100); in edit mode the title button deletes it. Saving or deleting returns
 * RESULT_OK so the list reloads.
 */
public class AddressCreateAndEditActivity extends BaseActivity {

    @BindView(R.id.back_left)
    ImageView ivBack;
    @BindView(R.id.back_text_left)
    TextView tvBack;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.bt_item)
    TextView tvTitleCommit;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_area_code)
    LinearLayout llAreaCode;
    @BindView(R.id.login_tx_area_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_area_detail)
    EditText etAreaDetail;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.switchButton)
    SwitchButton sb;

    /** The address being edited; null when a new one is created. */
    private AddressData.Data address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_create_and_edit);
        ButterKnife.bind(this);
        setWhiteStatusBar();
        address = (AddressData.Data) getIntent().getSerializableExtra("data");
        ivBack.setOnClickListener(v -> finish());
        tvBack.setOnClickListener(v -> finish());
        tvSave.setText(getString(R.string.address_save));
        if (address == null) {
            tvTitle.setText(getString(R.string.address_create_new1));
            tvTitleCommit.setVisibility(android.view.View.GONE);
            tvAreaCode.setText("+86");
            sb.setDefOff(true);
        } else {
            tvTitle.setText(getString(R.string.address_edit));
            tvTitleCommit.setText(getString(R.string.address_delete));
            tvTitleCommit.setOnClickListener(v -> deleteAddress());
            etName.setText(address.getReceiver());
            etPhone.setText(address.getPhone());
            tvAreaCode.setText("+" + (TextUtils.isEmpty(address.getCountry_code()) ? "86" : address.getCountry_code()));
            tvArea.setText(address.getCountry_name() + " " + address.getProvince_name() + " " + address.getCity_name());
            etAreaDetail.setText(address.getAddress());
            sb.setDefOff(!"1".equals(address.getIs_default()));
        }
        tvSave.setOnClickListener(v -> saveAddress());
    }

    private void saveAddress() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etAreaDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.showCenterToast(this, getString(R.string.address_toast_enter_name));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showCenterToast(this, getString(R.string.address_toast_enter_phone));
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastHelper.showCenterToast(this, getString(R.string.address_toast_enter_detail));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        if (address != null) {
            params.put("id", address.getId());
            params.put("country_id", address.getCountry_id());
            params.put("province_code", address.getProvince_code());
            params.put("city_code", address.getCity_code());
        }
        params.put("receiver", name);
        params.put("phone", phone);
        params.put("country_code", tvAreaCode.getText().toString().replace("+", ""));
        params.put("address", detail);
        params.put("is_default", sb.isChecked() ? "1" : "0");
        tvSave.setEnabled(false);
        MyApp.mainApiClient.getApi().saveAddress(ParamSigner.signParams(params))
                .compose((Observable.Transformer) ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tvSave.setEnabled(true);
                    }
                });
    }

    private void deleteAddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("id", address.getId());
        MyApp.mainApiClient.getApi().addressDelete(ParamSigner.signParams(params))
                .compose((Observable.Transformer) ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
