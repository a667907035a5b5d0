/*
 * Displays shipping and payment details for one trial order. onCreate binds every view in
 * initViews and reads saleId, from and trial_order_id from the Intent. Only when from is "trial"
 * does it call loadTrialOrder, which shows the trial sections, attaches the header back listeners
 * and sends a signed request. The subscriber's onNext fills the views and picks the logistics
 * block and express image size from the response status. Leaving the screen posts
 * WXPayResultEvent(true) on RxBus from either header back control and, in the trial flow, from the
 * system back key.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.subscriber.ApiSubscriber;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.OrderInfoBean;
import cn.com.brirovan.event.WXPayResultEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.ShareHelper;

import com.android.rxbus.RxBus;

import java.util.HashMap;

/**
 * 查看物流信息
 */
public class OrderInfoActivity extends BaseActivity {


    //订单数量
    private TextView countText;
    //运费
    private TextView freightText;
    //商品图片
    private ImageView productImage;
    //物流信息
    private LinearLayout companyInfoLayout;
    //快递公司的图片
    private ImageView expressImage;
    private TextView moneyText;
    //ID
    private String saleId;
    /**
     * Names the entry flow; only "trial" triggers loading and the back-key event.
     */
    private String from;
    private String trialOrderId;

    private ImageView backButton;
    private TextView backTextButton;
    private TextView titleText;

    private TextView deliveryNameText;
    private TextView deliveryNumText;
    private TextView receiverNameText;
    private TextView receiverPhoneText;
    private TextView receiverAddressText;
    private TextView deliveryNumTipText;
    private TextView productTitleText;
    private TextView realMoneyText;
    private TextView orderTimeText;
    private TextView orderNumText;
    private TextView orderTitleText;
    private RelativeLayout trialLayout;
    private RelativeLayout trialTimeLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
        initViews();
        Intent intent = getIntent();
        saleId = intent.getStringExtra("saleId");
        from = intent.getStringExtra("from");
        trialOrderId = intent.getStringExtra("trial_order_id");
        if ("trial".equals(from)){
            loadTrialOrder();
        }
    }

    public void loadTrialOrder(){
        trialLayout.setVisibility(View.VISIBLE);
        trialTimeLayout.setVisibility(View.VISIBLE);
        // The header back controls get listeners only here, so they respond only when the screen
        // was opened from the trial flow.
        backButton.setOnClickListener(this::onBackClick);
        backTextButton.setOnClickListener(this::onBackTextClick);
        HashMap<String,String> params = new HashMap<>();
        // The map holds plant, sale_id, optional order_id and uid; ParamSigner signs it, and the
        // signed copy rather than params goes to the API.
        params.put("plant","4");
        params.put("sale_id",saleId);
        // order_id is added only when the extra is non-empty; otherwise the request carries just
        // plant, sale_id and uid.
        if (!trialOrderId.isEmpty()){
            params.put("order_id",trialOrderId);
        }
        params.put("uid",MyApp.userInfo.getUid());
        HashMap<String, String> signedParams = (HashMap<String, String>) ParamSigner.signParams(params);
        ApiSubscriber<OrderInfoBean> subscriber = new ApiSubscriber<OrderInfoBean>(this) {
            @Override
            public void onNext(OrderInfoBean mOrderInfoBean) {
                // A null body leaves every view as the layout defined it.
                if (mOrderInfoBean == null){
                    return;
                }
                // Status "1" hides the company block and tracking number, shows the server message
                // in the tip and uses a 179x91 dp image; any other status shows express name and
                // number with a 165x115 dp image.
                if ("1".equals(mOrderInfoBean.getStatus())){
                    orderTitleText.setText(getString(R.string.check_info_tip2));
                    companyInfoLayout.setVisibility(View.GONE);
                    deliveryNumTipText.setText(mOrderInfoBean.getMsg());
                    deliveryNumText.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) expressImage.getLayoutParams();
                    // dp2px converts the dp sizes into pixels for this screen's density before
                    // they are set on the layout params.
                    llp.width = DensityUtil2.dp2px(OrderInfoActivity.this,179);
                    llp.height = DensityUtil2.dp2px(OrderInfoActivity.this, 91);
                    expressImage.setLayoutParams(llp);
                } else {
                    orderTitleText.setText(getString(R.string.check_info_tip));
                    companyInfoLayout.setVisibility(View.VISIBLE);
                    deliveryNameText.setText(mOrderInfoBean.getExpress());
                    deliveryNumText.setText(mOrderInfoBean.getOdd_numbers());
                    RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) expressImage.getLayoutParams();
                    llp.width = DensityUtil2.dp2px(OrderInfoActivity.this,165);
                    llp.height = DensityUtil2.dp2px(OrderInfoActivity.this, 115);
                    expressImage.setLayoutParams(llp);
                }
                // The express image URL is loaded after its size was set for the chosen status.
                MyApp.appHelper.loadUrl(expressImage,mOrderInfoBean.getExpress_img());
                receiverNameText.setText(mOrderInfoBean.getReceiver());
                receiverPhoneText.setText(mOrderInfoBean.getPhone());
                receiverAddressText.setText(mOrderInfoBean.getAddress());
                productTitleText.setText(mOrderInfoBean.getGoods_title());
                moneyText.setText("¥" + mOrderInfoBean.getHui_price());
                countText.setText("x" + mOrderInfoBean.getCount());
                // Only the exact string "0.00" shows the check_freight text; any other value, even
                // "0", is shown as a yuan amount.
                if ("0.00".equals(mOrderInfoBean.getFreight())){
                    freightText.setText(getString(R.string.check_freight));
                } else {
                    freightText.setText("¥" + mOrderInfoBean.getFreight());
                }
                realMoneyText.setText(mOrderInfoBean.getPrice());

                // addtime is in seconds and the formatter takes milliseconds, so "120" becomes
                // 120000.
                Long time = Long.parseLong(mOrderInfoBean.getAddtime()) * 1000;
                orderTimeText.setText(DateUtil.formatDateTimeSeconds(time));
                orderNumText.setText(mOrderInfoBean.getOrder_id());
                MyApp.appHelper.loadUrl(productImage,mOrderInfoBean.getImg());

            }
        };
        // The shared ApiTransformer is applied before subscribing, and the subscriber was built
        // with this activity.
        MyApp.mainApiClient.getApi().getTrialOrderInfo(signedParams)
                .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
    }

    public void initViews() {

        backTextButton = findViewById(R.id.head_view_back_t);
        backButton = findViewById(R.id.head_view_back);
        titleText = findViewById(R.id.head_view_title);
        titleText.setText(getString(R.string.check_title));
        deliveryNameText = findViewById(R.id.name_delivery);
        deliveryNumText = findViewById(R.id.num_delivery);
        receiverNameText = findViewById(R.id.recerver_name);
        receiverPhoneText = findViewById(R.id.recerver_phone);
        receiverAddressText = findViewById(R.id.recerver_address);
        deliveryNumTipText = findViewById(R.id.num_delivery_tip);
        freightText  = findViewById(R.id.delivery_free);
        realMoneyText  = findViewById(R.id.real_money);
        orderTimeText  = findViewById(R.id.tv_time_order);
        orderNumText  = findViewById(R.id.tv_num_order);
        productTitleText  = findViewById(R.id.pro_title);
        moneyText = findViewById(R.id.money);
        countText = findViewById(R.id.count);
        productImage = findViewById(R.id.img);
        orderTitleText = findViewById(R.id.order_title);
        companyInfoLayout = findViewById(R.id.info_company);
        expressImage = findViewById(R.id.ll_img);
        trialLayout = findViewById(R.id.rl_trial);
        trialTimeLayout = findViewById(R.id.rl_trial_time);
        // A long press on the tracking number copies its current text.
        deliveryNumText.setOnLongClickListener(this::onCopyNumberLongClick);
    }

    private void onBackClick(View view){
        // The event is posted before finish so subscribers hear of the exit while this screen is
        // still closing.
        WXPayResultEvent event = new WXPayResultEvent(true);
        RxBus.getInstance().post(event);
        finish();
    }

    private void onBackTextClick(View view){
        WXPayResultEvent event = new WXPayResultEvent(true);
        RxBus.getInstance().post(event);
        finish();
    }

    // 长按复制
    private boolean onCopyNumberLongClick(View view) {
        ShareHelper.copyText(deliveryNumText.getText().toString(),
                OrderInfoActivity.this, getString(R.string.order_copy));
        // Returning false leaves the long press unconsumed, so other long-click handling on the
        // view can still run.
        return false;
    }

    @Override
    public void onBackPressed() {
        // super handles the back navigation first; the event is then posted only in the trial
        // flow.
        super.onBackPressed();
        if ("trial".equals(from)){
            WXPayResultEvent event = new WXPayResultEvent(true);
            RxBus.getInstance().post(event);
        }
    }
}
