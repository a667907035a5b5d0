/*
 * Creates a shipping address or edits an existing one, then sends it to the server and finishes
 * with RESULT_OK. The "data" extra decides the mode when the screen is built: with no extra the
 * title button is hidden, and with one every field is prefilled from it. The region reaches the
 * form in one of two ways: seeded from the edited address, or replaced by any AddressEvent posted
 * on the bus while the screen is alive. The phone area code comes back through onActivityResult
 * instead. saveAddress reads the form and the region field into one signed request, and
 * deleteAddress sends only the uid and id.
 */
package cn.com.brirovan.fucation.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.AreaActivity;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.activity.MyEditorLandActivity;
import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.fucation.event.AddressEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.ToastHelper;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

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
    /**
     * In edit mode this title-bar text becomes the delete button; in create mode it is hidden.
     */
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
    /**
     * The default-address switch; checked means the address is sent as the default ("1").
     */
    @BindView(R.id.switchButton)
    SwitchButton sb;

    /** The address being edited; null when a new one is created. */
    private AddressData.Data address;
    /** The region picked on MyEditorLandActivity (flag 3, its AddressEvent), else the edited address's. */
    private AddressEvent region;
    /**
     * Kept so onDestroy can unsubscribe, which stops bus events reaching a finished screen.
     */
    private Subscription regionSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_create_and_edit);
        ButterKnife.bind(this);
        setWhiteStatusBar();
        // A null extra puts the screen in create mode, and the address field stays null for its
        // whole life.
        address = (AddressData.Data) getIntent().getSerializableExtra("data");
        ivBack.setOnClickListener(v -> finish());
        tvBack.setOnClickListener(v -> finish());
        tvSave.setText(getString(R.string.address_save));
        if (address == null) {
            tvTitle.setText(getString(R.string.address_create_new1));
            tvTitleCommit.setVisibility(android.view.View.GONE);
            // A new address starts with the +86 area code until another one is picked.
            tvAreaCode.setText("+86");
            // setDefOff(true) shows the switch off, so a new address is not the default unless the
            // user turns it on.
            sb.setDefOff(true);
        } else {
            tvTitle.setText(getString(R.string.address_edit));
            tvTitleCommit.setText(getString(R.string.address_delete));
            tvTitleCommit.setOnClickListener(v -> deleteAddress());
            etName.setText(address.getReceiver());
            etPhone.setText(address.getPhone());
            // An empty stored country code falls back to 86, so the field always reads
            // "+<digits>".
            tvAreaCode.setText("+" + (TextUtils.isEmpty(address.getCountry_code()) ? "86" : address.getCountry_code()));
            // Seeding the region from the stored address means saving without picking a new one
            // resends the same country, province and city.
            region = new AddressEvent(address.getCountry_name(), address.getProvince_name(), address.getCity_name(),
                    address.getCountry_id(), address.getProvince_code(), address.getCity_code());
            tvArea.setText(address.getCountry_name() + " " + address.getProvince_name() + " " + address.getCity_name());
            etAreaDetail.setText(address.getAddress());
            // Only an is_default of exactly "1" shows the switch on; null or any other value shows
            // it off.
            sb.setDefOff(!"1".equals(address.getIs_default()));
        }
        // the phone's area code comes back from AreaActivity as on LoginActivity; the region from
        // the country, province and city lists as an AddressEvent
        llAreaCode.setOnClickListener(v -> startActivityForResult(new Intent(this, AreaActivity.class), 100));
        // The region screen is started without a result; its choice arrives as an AddressEvent
        // through the subscription below.
        rlArea.setOnClickListener(v -> {
            Intent intent = new Intent(this, MyEditorLandActivity.class);
            intent.putExtra("flag", 3);
            startActivity(intent);
        });
        // Every AddressEvent posted while this screen lives replaces the region, and the last one
        // wins. Results are observed on the main thread because the handler writes to tvArea.
        regionSubscription = RxBus.getInstance().toObservable(AddressEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxBusSubscriber<AddressEvent>() {
                    @Override
                    public void onEvent(AddressEvent event) {
                        region = event;
                        tvArea.setText(event.getCountry() + " " + event.getProvince() + " " + event.getCity());
                    }
                });
        tvSave.setOnClickListener(v -> saveAddress());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 is used; the returned "country_code" has no plus sign,
        // so one is prefixed, for example "852" becomes "+852".
        if (resultCode == RESULT_OK && requestCode == 100) {
            tvAreaCode.setText("+" + data.getStringExtra("country_code"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (regionSubscription != null) {
            regionSubscription.unsubscribe();
        }
    }

    /**
     * The three checks run in order: name, phone, then detail. The first empty field shows its
     * toast and stops the save. The values are trimmed first, so a field holding only spaces
     * counts as empty.
     */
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
            // The id is sent only when editing; a new address goes without one.
            params.put("id", address.getId());
        }
        // When a new address is saved before any region is picked, region is null and all six
        // region keys are left out of the request.
        if (region != null) {
            params.put("country_id", region.getCountryCode());
            params.put("province_code", region.getProvinceCode());
            params.put("city_code", region.getCityCode());
            params.put("country_name", region.getCountry());
            params.put("province_name", region.getProvince());
            params.put("city_name", region.getCity());
        }
        params.put("receiver", name);
        params.put("phone", phone);
        // The "+" is stripped from the area code, so "+86" is sent as "86".
        params.put("country_code", tvAreaCode.getText().toString().replace("+", ""));
        params.put("address", detail);
        params.put("is_default", sb.isChecked() ? "1" : "0");
        // Saving is disabled while the request runs. Success finishes the screen, and only an
        // error enables it again, so one tap sends at most one request at a time.
        tvSave.setEnabled(false);
        MyApp.mainApiClient.getApi().saveAddress(ParamSigner.signParams(params))
                .compose((Observable.Transformer) ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // RESULT_OK is what makes the list screen reload, since it checks request
                        // 100 with an OK result.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Re-enabling after the base error handling lets the user correct the form
                        // and retry.
                        tvSave.setEnabled(true);
                    }
                });
    }

    /**
     * Only the edit-mode title button calls this, so address is set by then.
     */
    private void deleteAddress() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("id", address.getId());
        MyApp.mainApiClient.getApi().addressDelete(ParamSigner.signParams(params))
                .compose((Observable.Transformer) ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Deleting reports RESULT_OK the same way as saving, so the list reloads
                        // without the removed row.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
