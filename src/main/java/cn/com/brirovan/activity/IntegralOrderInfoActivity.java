/*
 * Shows the detail screen of one gift order, looked up by the "order_id" intent extra. onCreate
 * binds the views in initViews, then loadOrderDetail attaches the click handlers and sends a
 * signed request. The subscriber's onNext fills the labels, builds the goods list adapter and
 * stores relatedId and relatedType. A tap on the status label opens ExpressActivity with those two
 * values. They stay null until a response arrives, so earlier taps are only tracked.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.GoodsListAdapter;
import cn.com.brirovan.bean.GiftOrderInfo;
import cn.com.brirovan.fucation.express.ExpressActivity;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.DateTextUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class IntegralOrderInfoActivity extends BaseActivity {
    private ImageView backIcon;
    private TextView backText, titleView, receiverNameView, receiverPhoneView;
    private TextView addressView, orderNumView, statusView, expressView, freeShippingView;
    private TextView realMoneyView, timeView, statusOrderView, threeView, payTypeView;
    private RelativeLayout trialLayout;
    // 商品列表
    private RecyclerView orderListView;
    private GoodsListAdapter goodsAdapter;

    /**
     * orderId comes from the intent, while relatedId and relatedType are filled from the response
     * and only read by onExpressClick.
     */
    private String orderId, relatedId, relatedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order);
        setWhiteStatusBar();
        // initViews has to run before loadOrderDetail, because loadOrderDetail sets listeners on
        // the views that initViews finds and later writes to them.
        initViews();

        // A missing extra leaves orderId null, and it is still put into the request parameters.
        orderId = getIntent().getStringExtra("order_id");
        loadOrderDetail();
    }

    public void loadOrderDetail() {
        backIcon.setOnClickListener(v -> onBackIconClick(v));
        backText.setOnClickListener(v -> onBackTextClick(v));
        // The status label also acts as the link to the delivery tracking screen.
        statusView.setOnClickListener(v->onExpressClick(v));

        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("order_id",orderId);
        ApiSubscriber<GiftOrderInfo> subscriber =
                new ApiSubscriber<GiftOrderInfo>(this) {

                    @Override
                    public void onNext(GiftOrderInfo info) {
                        // A null body leaves every view at its layout default and relatedId unset,
                        // so the status tap does nothing.
                        if(info==null)
                            return;
                        statusView.setText(info.getStatus_text());
                        // The id passed to the express screen is the response's id field, not the
                        // order number shown in orderNumView.
                        relatedId = info.getId();
                        relatedType =info.getRelated_type();
                        receiverNameView.setText(info.getReceiver());
                        receiverPhoneView.setText(info.getPhone());
                        addressView.setText(getString(R.string.tv_address) + " " + info.getAddress());
                        expressView.setText(info.getExpress());
                        freeShippingView.setText(info.getIs_free_shipp());
                        // A new adapter is built on each response and replaces any earlier one on
                        // the RecyclerView.
                        goodsAdapter = new GoodsListAdapter(IntegralOrderInfoActivity.this,info.goods_list);
                        orderListView.setAdapter(goodsAdapter);
                        // The points row is shown only when the integral value is non-empty, and
                        // payTypeView and realMoneyView are only written in that case.
                        if (!TextUtils.isEmpty(info.getIntegral())) {
                            trialLayout.setVisibility(View.VISIBLE);
                            payTypeView.setText(info.getPay_title());
                            realMoneyView.setText(info.getIntegral());
                        }else{
                            trialLayout.setVisibility(View.GONE);
                        }
                        timeView.setText(DateTextUtil.formatTimestamp(info.getSubmit_time()));
                        orderNumView.setText(info.getOrder_id());
                        // threeView and statusOrderView are shown or hidden together, depending on
                        // whether pay_way is non-empty.
                        if (!TextUtils.isEmpty(info.getPay_way())) {
                            threeView.setVisibility(View.VISIBLE);
                            statusOrderView.setVisibility(View.VISIBLE);
                            statusOrderView.setText(info.getPay_way());
                        }else{
                            threeView.setVisibility(View.GONE);
                            statusOrderView.setVisibility(View.GONE);
                        }

                    }
                };

        // The parameters pass through ParamSigner before the call, and the stream goes through
        // ApiTransformer before the subscriber receives it.
        MyApp.mainApiClient.getGiftOrderApi()
                .getOrderInfo(ParamSigner.signParams(paramsMap))
                .compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
    }

    @SensorsDataInstrumented
    private void onBackIconClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackTextClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void initViews() {
        findViewById(R.id.id_head_bottom_line_tv).setVisibility(View.GONE);
        backText= findViewById(R.id.head_view_back_t);
        backIcon = findViewById(R.id.head_view_back);
        titleView= findViewById(R.id.head_view_title);
        titleView.setText(getString(R.string.tv_record_xq));
        receiverNameView = findViewById(R.id.recerver_name);
        receiverPhoneView = findViewById(R.id.recerver_phone);
        addressView = findViewById(R.id.recerver_address);

        orderNumView = findViewById(R.id.tv_num_order);
        statusView =  findViewById(R.id.tv_status);
        expressView = findViewById(R.id.tv_order_exp);
        freeShippingView = findViewById(R.id.delivery_free);

        realMoneyView = findViewById(R.id.real_money);
        timeView = findViewById(R.id.tv_time_order);
        statusOrderView = findViewById(R.id.tv_status_order);
        threeView = findViewById(R.id.tv_three);
        payTypeView = findViewById(R.id.tv_pay_type_name );
        trialLayout =  findViewById(R.id.rl_trial);
        // 设置字体
        Typeface type = Typeface.createFromAsset(appContext.getAssets(), "fonts/BrutalType-Medium.otf");
        realMoneyView.setTypeface(type);

        // 商品列表
        orderListView = (RecyclerView) findViewById(R.id.re_order_info);
        // The vertical layout manager is set here, and the adapter is only attached later in
        // onNext.
        orderListView.setLayoutManager(new LinearLayoutManager(this));
    }

    @SensorsDataInstrumented
    private void onExpressClick(View v){
        // Until a response has set a non-empty relatedId, the tap is tracked and nothing opens.
        if(TextUtils.isEmpty(relatedId)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 去查看物流信息
        Intent intent = new Intent(IntegralOrderInfoActivity.this, ExpressActivity.class);
        // ExpressActivity receives the related id under "id" and the related type under "type".
        intent.putExtra("id",relatedId);
        intent.putExtra("type",relatedType);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
