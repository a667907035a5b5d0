/*
 * Shows one gift or order item, lets the user pick a shipping address and submits that address for
 * the order. onCreate reads orderId, goodsId and should_pay from the intent, wires the views, then
 * loadGoodsDetail fetches the item and any saved address. Tapping an address row opens
 * AddressListActivity under request code 201, and onActivityResult loads the picked address into
 * addressData and the receiver views. updateSubmitState allows a submit only when receiver, phone
 * and address text are all non-empty. submitAddress sends the address, then showResultDialog
 * closes the screen and may post a GiftFinishResultEvent. Whether should_pay is empty decides
 * between the order and the reward variant throughout.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AddressData;
import cn.com.brirovan.event.GiftFinishResultEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.fucation.address.AddressListActivity;
import cn.com.brirovan.fucation.bean.GiftExchangeBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.LogUtil;

import com.android.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.HashMap;
import manager.ActivityStack;

public class IntegralGoodsAddressActivity extends BaseActivity implements View.OnClickListener {

    private TextView backText;
    private ImageView backIcon;
    private TextView titleText;
    private ImageView goodsImage;
    private TextView goodsNameText;
    private TextView freightText;
    private TextView integralText;
    private TextView priceText;
    private TextView integralCountText;
    private RelativeLayout addAddressLayout;
    private RelativeLayout editAddressLayout;
    private TextView receiverNameText;
    private TextView addressText;
    private TextView phoneText;
    private TextView submitButton;
    private String goodsId;
    private String orderId;
    /**
     * Non-empty selects the order variant: order title, integral count shown and success result
     * "0". Empty selects the reward variant: count "0" and success result "2".
     */
    private String shouldPay;

    /**
     * Starts as an empty Data so there is always an object to read. It is replaced by the server's
     * saved address in loadGoodsDetail or by the picked one in onActivityResult. Its fields, not
     * the TextViews, supply the street and region codes sent by submitAddress.
     */
    private AddressData.Data addressData = new AddressData.Data();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_integral_goods_address);
        setWhiteStatusBar();
        orderId = getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId");
        shouldPay = getIntent().getStringExtra("should_pay");

        backText = (TextView) findViewById(R.id.head_view_back_t);
        backIcon = (ImageView) findViewById(R.id.head_view_back);
        titleText = (TextView) findViewById(R.id.head_view_title);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        receiverNameText = (TextView) findViewById(R.id.tv_try_name);
        addressText = (TextView) findViewById(R.id.tv_try_address);
        phoneText = (TextView) findViewById(R.id.tv_try_iphone);

        submitButton = (TextView) findViewById(R.id.tv_submit);
        addAddressLayout = (RelativeLayout) findViewById(R.id.rl_add_adr);
        editAddressLayout = (RelativeLayout) findViewById(R.id.rl_edit_adr);

        goodsImage = (ImageView) findViewById(R.id.goods_img);
        goodsNameText = (TextView) findViewById(R.id.goods_name);
        freightText = (TextView) findViewById(R.id.tv_fy);
        integralText = (TextView) findViewById(R.id.tv_jf);
        integralCountText = (TextView) findViewById(R.id.tv_jif_num);
        priceText = (TextView) findViewById(R.id.tv_money);

        integralText.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/BrutalType-Medium.otf"));
        integralCountText.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/BrutalType-Medium.otf"));
        priceText.setTypeface(Typeface.createFromAsset(appContext.getAssets(), "fonts/BrutalType.otf"));

        if (!TextUtils.isEmpty(shouldPay)) {
            titleText.setText(getString(R.string.order_title));
        } else {
            titleText.setText(getString(R.string.reward_title));
        }

        submitButton.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        editAddressLayout.setOnClickListener(this);

        // Runs before any data arrives, so the button first reflects the layout's initial texts.
        // It runs again once the response or a picked address fills them.
        updateSubmitState();

        // The loading indicator is dismissed in both onNext and onError of the subscriber built in
        // loadGoodsDetail.
        showLoading();
        loadGoodsDetail();
    }


    /**
     * Sends uid, goods id and order id, and fills both the address block and the goods block from
     * one GiftExchangeBean response.
     */
    public void loadGoodsDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("id", goodsId);
        map.put("order_id", orderId);
        ApiSubscriber<GiftExchangeBean> subscriber = new ApiSubscriber<GiftExchangeBean>(IntegralGoodsAddressActivity.this) {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                super.onError(e);
            }

            @Override
            public void onNext(GiftExchangeBean bean) {
                dismissLoading();

                // A location without a receiver counts as no address. The add row shows,
                // addressData keeps its earlier value and the receiver texts stay unset, so submit
                // remains disabled.
                if (bean.location == null || TextUtils.isEmpty(bean.location.getReceiver())) {
                    addAddressLayout.setVisibility(View.VISIBLE);
                    editAddressLayout.setVisibility(View.GONE);
                } else {
                    addressData = bean.location;
                    addAddressLayout.setVisibility(View.GONE);
                    editAddressLayout.setVisibility(View.VISIBLE);

                    receiverNameText.setText(bean.location.getReceiver());

                    // Joins four parts with single spaces, e.g. country "X", province "P", city
                    // "C", address "A" gives "X P C A". trim() later removes the leading space
                    // left when the prefix is cut.
                    String addreessText = addressData.getCountry_name() + " " + addressData.getProvince_name() + " "+ addressData.getCity_name()+ " "+ addressData.getAddress() ;

                    // Drop the mainland China country prefix and the space after it
                    if (!TextUtils.isEmpty(addreessText) && addreessText.startsWith("中国大陆")) {
                        addreessText = addreessText.substring(5);
                    }

                    addressText.setText(getString(R.string.shipping_address) + addreessText.trim());
                    phoneText.setText(bean.location.getPhone());
                }

                // Must run after the texts above are set, because it decides only from what the
                // TextViews currently hold.
                updateSubmitState();

                if (bean.goods != null) {
                    priceText.setText("¥" + bean.goods.market_price);
                    goodsNameText.setText(bean.goods.goods_title);
                    freightText.setText(bean.goods.is_free_shipp_text);
                    // Only this exact server text selects the free-shipping resource. Any other
                    // value, null included, gets order_freight, and both replace the text set on
                    // the line above.
                    if("包邮".equals(bean.goods.is_free_shipp_text)){
                        freightText.setText(getString(R.string.tv_yf_free));
                    }else{
                        freightText.setText(getString(R.string.order_freight));
                    }
                    integralText.setText(bean.goods.integral);
                    // The reward variant shows a count of "0" even though integralText still shows
                    // the goods' integral.
                    if (!TextUtils.isEmpty(shouldPay))
                        integralCountText.setText(bean.goods.integral);
                    else
                        integralCountText.setText("0");


                    // Loading with appContext ties the Glide request to the application rather
                    // than to this activity.
                    Glide.with(appContext).load(bean.goods.goods_pic).dontAnimate().into(goodsImage);
                }
            }

        };


        // bindToLifecycle ends the subscription at the lifecycle event that pairs with the one
        // active when subscribing, here onDestroy.
        MyApp.mainApiClient.getApi().getGiftExchangeDetail(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindToLifecycle())
                .subscribe(subscriber);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other result codes leave the current address and views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Address picked from the address list
                case 201:
                    if (data == null) {
                        return;
                    } else {
                        // The picked address replaces addressData as a whole, so submit uses its
                        // codes even if the server had returned a different address.
                        addressData = (AddressData.Data) data.getSerializableExtra("data");
                        addAddressLayout.setVisibility(View.GONE);
                        editAddressLayout.setVisibility(View.VISIBLE);

                        receiverNameText.setText(addressData.getReceiver());
                            String addreessText = addressData.getCountry_name() + " " + addressData.getProvince_name() + " "+ addressData.getCity_name()+ " "+ addressData.getAddress() ;

                            // Same prefix handling and formatting as in loadGoodsDetail's onNext.
                            // Both must change together to keep the displayed address consistent.
                            if (!TextUtils.isEmpty(addreessText) && addreessText.startsWith("中国大陆")) {
                                addreessText = addreessText.substring(5);
                            }

                            addressText.setText(getString(R.string.shipping_address) + addreessText.trim());

                        phoneText.setText(addressData.getPhone());

                        updateSubmitState();
                    }
                    break;
            }
        }
    }

    // result: "0" paid order done, "1" failed, "2" reward done
    public void showResultDialog(String title, final String result) {
        // Skips showing a dialog on a window that is already closing.
        if (isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(IntegralGoodsAddressActivity.this);
        // With setCancelable(false) the OK button is the only way out, so every result path ends
        // in finish().
        builder.setMessage(title).setPositiveButton(getString(R.string.live_4_ok), (dialog, which) -> {
            if (result.equals("0")) {
                // A finished order also closes the goods details screen through ActivityStack,
                // then posts a true event.
                ActivityStack.getInstance().finishActivity(IntegralGoodsDetailsActivity.class);
                GiftFinishResultEvent event = new GiftFinishResultEvent(true);
                RxBus.getInstance().post(event);
                dialog.dismiss();
                finish();
            } else if (result.equals("1")) {
                dialog.dismiss();
                finish();
            } else if (result.equals("2")) {
                dialog.dismiss();
                finish();
                // finish() does not stop this handler, so the false event is still posted after
                // it.
                GiftFinishResultEvent event = new GiftFinishResultEvent(false);
                RxBus.getInstance().post(event);
            }
        }).setCancelable(false);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // Both address rows share request code 201, the one case handled in onActivityResult.
        switch (v.getId()) {
            case R.id.rl_add_adr:
            case R.id.rl_edit_adr:
                Intent aintent = new Intent(IntegralGoodsAddressActivity.this, AddressListActivity.class);
                startActivityForResult(aintent, 201);
                break;
            case R.id.tv_submit:
                // setEnabled(false) blocks repeat taps while the request runs. The subscriber
                // re-enables it on both success and error, independently of the setClickable state
                // managed by updateSubmitState.
                submitButton.setEnabled(false);
                submitAddress();
                break;
        }
    }

    /**
     * addressText carries the shipping_address prefix once any address is shown, so its check
     * effectively tests whether an address was displayed at all.
     */
    public void updateSubmitState() {
        if (TextUtils.isEmpty(receiverNameText.getText()) || TextUtils.isEmpty(phoneText.getText())
                || TextUtils.isEmpty(addressText.getText())) {
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_52_e5e5e5));
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.color_CCCCCC));
            submitButton.setClickable(false);
        } else {
            submitButton.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_52_c99700));
            submitButton.setTextColor(ContextCompat.getColor(this, R.color.white));
            submitButton.setClickable(true);
        }
    }

    /**
     * Shows loading, posts the chosen address for this goods and order, and turns the outcome into
     * a dialog or toast.
     */
    private void submitAddress() {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("id", goodsId);
        map.put("order_id", orderId);
        // Receiver and phone come from the TextViews, while the street and region fields come from
        // addressData. Both were filled from the same address object.
        map.put("receiver", receiverNameText.getText().toString());
        map.put("phone", phoneText.getText().toString());
        map.put("address", addressData.getAddress());
        map.put("country_code", addressData.getCountry_code());
        map.put("country_id", addressData.getCountry_id());
        map.put("country_name", addressData.getCountry_name());
        map.put("province_code", addressData.getProvince_code());
        map.put("province_name", addressData.getProvince_name());
        map.put("city_code", addressData.getCity_code());
        map.put("city_name", addressData.getCity_name());

        ApiSubscriber subscriber = new ApiSubscriber(IntegralGoodsAddressActivity.this) {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
                // Codes 3 and 4 show fixed resource messages, and 87 to 89 show the server's
                // message, all with result "1" so OK just closes. Other codes show no dialog, and
                // only the button is re-enabled.
                if (e instanceof HttpcodeException) {
                    LogUtil.logWithTag("error======>", "11=" + e.getMessage());
                    if (((HttpcodeException) e).getCode() == 3) {
                        showResultDialog(getString(R.string.dialog_time_out),"1");
                    } else if (((HttpcodeException) e).getCode() == 4) {
                        showResultDialog(getString(R.string.dialog_no_num),"1");

                    } else if (((HttpcodeException) e).getCode() == 87) {
                        showResultDialog(((HttpcodeException) e).getMessage(),"1");

                    } else if (((HttpcodeException) e).getCode() == 88) {
                        showResultDialog(e.getMessage(),"1");

                    } else if (((HttpcodeException) e).getCode() == 89) {
                        showResultDialog(e.getMessage(),"1");

                    }
                } else {
                    // Non-HTTP-code failures keep the user on this screen with a toast so they can
                    // try again.
                    Toast.makeText(IntegralGoodsAddressActivity.this, getString(R.string.dialog_try_again), Toast.LENGTH_LONG).show();

                    LogUtil.logWithTag("error======>", e.getMessage());
                }
                submitButton.setEnabled(true);

            }

            @Override
            public void onNext(Object responseBody) {
                dismissLoading();
                submitButton.setEnabled(true);


                // Success picks the dialog result by variant: "0" for an order, "2" for a reward.
                if (!TextUtils.isEmpty(shouldPay)) {
                    showResultDialog(getString(R.string.dialog_success), "0");
                } else {
                    showResultDialog(getString(R.string.dialog_success), "2");
                }
            }
        };
        // bindUntilEvent(DESTROY) drops the callbacks once the activity is destroyed, so no dialog
        // is attempted afterwards.
        MyApp.mainApiClient.getGiftOrderApi().submitGiftAddress(ParamSigner.signParams(map))
                .compose(ApiTransformer.apiTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(subscriber);
    }

}
