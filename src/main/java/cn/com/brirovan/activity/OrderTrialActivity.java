/*
 * Runs the trial-order checkout screen and pays for it through WeChat. initViews reads saleId and
 * trialId from the launching intent, and loadOrderDetail then fills in prices, stock, the purchase
 * limit and any saved receiver details; the plus and minus buttons keep count between 1 and
 * maxCount and recompute both totals. A throttled pay tap checks the WeChat client and the
 * receiver fields, then runs checkStockAndPay, createTrialOrder and requestWxPayParams in turn,
 * which ends in a PayReq. The result comes back through a WXPayTrialEvent on RxBus, or through
 * queryPayResult in onResume while the cached "hasPay" flag is true. These steps share state
 * through the CacheHelper keys "hasPay", "wxStartTime" and "wxOrder".
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.bean.StockBean;
import cn.com.brirovan.bean.TrailDataBean;
import cn.com.brirovan.bean.TrialOrder;
import cn.com.brirovan.bean.WXPayBean;
import cn.com.brirovan.event.WXPayResultEvent;
import cn.com.brirovan.event.WXPayTrialEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.FlagUtils;
import cn.com.brirovan.util.LogUtil;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.android.rxbus.RxBus;
import com.android.rxbus.RxBusSubscriber;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;

public class OrderTrialActivity extends BaseActivity implements View.OnClickListener {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private TextView backText; // 后退
    private ImageView backImage; // 后退
    private TextView titleText; // 标题
    private TextView freightText; // 运费
    /**
     * Created and registered in onCreate only when FlagUtils.isEnabled returns false;
     * requestWxPayParams sends the PayReq through it.
     */
    private IWXAPI wxApi;
    private TextView orderCountText; // 个数
    private ImageView goodsImage; // 图片
    private ImageView clipImage; // 减号
    private ImageView addImage; // 加号
    /**
     * Starts from the number in orderCountText (set in initViews), is kept between 1 and maxCount
     * by onClick, multiplies the unit price in the totals and is sent as "count" by
     * createTrialOrder.
     */
    private int count; // 数量
    /**
     * Set in loadOrderDetail to remainNum, or to the smaller of purchaseNum and remainNum when a
     * limit applies; it stays 0 until that response arrives, so a plus tap before then only
     * disables the plus button.
     */
    private int maxCount;
    private TextView countProText; // 剩余数量
    private TextView huiPriceText; // 价格
    private TextView realPriceText; // 原价格
    private TextView goodsTitle; // 标题
    private TextView payMoneyText; // 付款金额
    private TextView originalPriceText; // 原价合计
    private TextView goodsNumText; // 件数
    private ImageView payImage; // 付款按钮
    private TextView tipText; // 限购多少件
    /**
     * Text from the order detail that calcTotalPrice parses as a float and adds once to each
     * total.
     */
    private String freight; // 运费
    private String saleId;
    /**
     * Used in the totals until loadOrderDetail replaces both prices with the server's values.
     */
    private String huiPrice = "2"; // 惠价
    private String marketPrice = "4";// 市场价
    private ImageView advertiseImage; // 福利图
    private TextView consigneeText; // 收货人
    private TextView phoneText; // 手机号
    private TextView addressText; // 收货地址
    private RelativeLayout nameLayout;
    private RelativeLayout phoneLayout;
    private RelativeLayout addressLayout;
    private ImageView deleteImage; // 删除福利
    private FrameLayout advertiseFrame;
    /**
     * RxBus subscription for WXPayTrialEvent, made in onCreate and released in onDestroy.
     */
    private Subscription subscription;
    /**
     * Loaded from the cached "wxStartTime" just before each timeout check and compared with the
     * current time against a 595000 ms window.
     */
    private long startTime;
    private int remainNum;
    private int purchaseNum;
    /**
     * Read from the intent extra "trailId" and sent as "trial_id" when the order is created.
     */
    private String trialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_trial);
        if (!FlagUtils.isEnabled(this)) {
            // WeChat needs the app registered before wxApi.sendReq can hand a payment request to
            // the client.
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
            wxApi.registerApp(WX_APP_ID);
        }
        // initViews must run first, because it binds the views that the detail response fills and
        // sets saleId, which loadOrderDetail sends.
        initViews();
        loadOrderDetail();
        subscribeWxPayEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "hasPay" is set to true just before a payment attempt and cleared by queryPayResult's
        // callbacks, so returning from WeChat after an attempt runs one result query.
        if (CacheHelper.getBoolean(this, "hasPay", false)) {
            queryPayResult();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 101, 102 and 103 match the name, phone and address rows in onClick; a
        // cancelled edit leaves the shown text as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: // 姓名
                    consigneeText.setText(data.getStringExtra("data"));
                    break;
                case 102: // 电话
                    phoneText.setText(data.getStringExtra("data"));
                    break;
                case 103: // 地址
                    addressText.setText(data.getStringExtra("data"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns each WXPayTrialEvent into a dialog. WXRexult.ONE shows the result_info_no dialog with
     * type 2, which offers a retry. WXRexult.TWO shows the result_info_yes dialog with type 1. Any
     * other value shows the timeout dialog.
     */
    private void subscribeWxPayEvent() {
        subscription = RxBus.getInstance().toObservable(WXPayTrialEvent.class).subscribe(new RxBusSubscriber<WXPayTrialEvent>() {

            @Override
            public void onEvent(WXPayTrialEvent t) {
                // A null event is ignored and shows no dialog.
                if (t != null) {
                    WXRexult result = t.result;
                    if (result == WXRexult.ONE) {
                        showResultDialog(getString(R.string.result_info_no),
                                getString(R.string.upload_dialog_quit), getString(R.string.result_no_opera), 2);
                    } else if (result == WXRexult.TWO) {
                        showResultDialog(getString(R.string.result_info_yes),
                                getString(R.string.upload_dialog_sure), getString(R.string.result_yes_opera), 1);
                    } else {
                        showOrderTimeoutDialog();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.img_clip: // 减号
                // Minus acts only when count is at least 2, so count never drops below 1. Example:
                // count 2 with maxCount 5 becomes 1, which disables minus and enables plus.
                if (count >= 2) {
                    count--;
                    orderCountText.setText(String.valueOf(count));
                    // The pay total is freight + huiPrice × count and the struck-through total is
                    // freight + marketPrice × count.
                    payMoneyText.setText(calcTotalPrice(freight, huiPrice, count));
                    originalPriceText.setText("¥ " + calcTotalPrice(freight, marketPrice, count));

                    if (count == 1) {
                        clipImage.setImageResource(R.mipmap.ontrial_number_minus_no);
                        clipImage.setClickable(false);
                    }
                    // Leaving the maximum makes plus usable again if it was disabled at maxCount.
                    if (count < maxCount) {
                        addImage.setImageResource(R.mipmap.ontrial_number_add_can);
                        addImage.setClickable(true);
                    }
                } else {
                    // At count 1 the tap only keeps minus disabled.
                    clipImage.setImageResource(R.mipmap.ontrial_number_minus_no);
                    clipImage.setClickable(false);
                }
                break;
            case R.id.img_add: // 加号
                // Example: count 2 with maxCount 3 becomes 3, which enables minus and then
                // disables plus at the maximum.
                if (count < maxCount) {
                    count++;
                    if (count > 1) {
                        clipImage.setImageResource(R.mipmap.ontrial_number_minus_can);
                        clipImage.setClickable(true);
                    }
                    orderCountText.setText(String.valueOf(count));
                    payMoneyText.setText(calcTotalPrice(freight, huiPrice, count));
                    originalPriceText.setText("¥ " + calcTotalPrice(freight, marketPrice, count));

                    if (count == maxCount) {
                        addImage.setImageResource(R.mipmap.ontrial_number_add_no);
                        addImage.setClickable(false);
                    }
                } else {
                    addImage.setImageResource(R.mipmap.ontrial_number_add_no);
                    addImage.setClickable(false);
                }
                break;
            case R.id.rl_name:
                // "arg" 1, 2 or 3 tells ChangeTryActivity which field it edits, and the current
                // text goes in "text" only when it is non-empty.
                intent = new Intent(this, ChangeTryActivity.class);
                intent.putExtra("arg", "1");
                if (!TextUtils.isEmpty(consigneeText.getText())) {
                    intent.putExtra("text", consigneeText.getText().toString());
                }
                startActivityForResult(intent, 101);
                break;
            case R.id.rl_phone:
                intent = new Intent(this, ChangeTryActivity.class);
                intent.putExtra("arg", "2");
                if (!TextUtils.isEmpty(phoneText.getText())) {
                    intent.putExtra("text", phoneText.getText().toString());
                }
                startActivityForResult(intent, 102);
                break;
            case R.id.rl_address:
                intent = new Intent(this, ChangeTryActivity.class);
                intent.putExtra("arg", "3");
                if (!TextUtils.isEmpty(addressText.getText())) {
                    intent.putExtra("text", addressText.getText().toString());
                }
                startActivityForResult(intent, 103);
                break;
        }
        // Runs after the switch, so every click through this listener is tracked, including ids
        // with no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAdvertiseCloseClick(View view) {
        advertiseFrame.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shows a dialog that cannot be cancelled. Its OK button posts WXPayResultEvent(false),
     * cancels the order cached under "wxOrder" and closes the screen.
     */
    public void showOrderTimeoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的订单以超时，请重新下单");
        builder.setPositiveButton(getString(R.string.live_4_ok), new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                WXPayResultEvent event = new WXPayResultEvent(false);
                RxBus.getInstance().post(event);
                dialog.dismiss();
                cancelWxOrder();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * With type 1, the positive button opens the order info for saleId and the negative button
     * posts WXPayResultEvent(true). With any other type, the positive button retries if the
     * payment window is still open and the negative button posts false and cancels the order. Both
     * negative paths finish the activity, and the dialog can't be dismissed without choosing.
     */
    public void showResultDialog(String title, String cancel, String ok, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(title);
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    AppNavigator.openOrderInfoFrom(saleId, OrderTrialActivity.this, "trial");
                    finish();
                } else {
                    // This path needs "wxStartTime" to have been written by checkStockAndPay
                    // before any result dialog can appear.
                    long wxStartTime = Long.parseLong(CacheHelper.getString(OrderTrialActivity.this, "wxStartTime", ""));
                    startTime = wxStartTime;
                    long endTime = System.currentTimeMillis();
                    // 超过9分55秒视为订单超时
                    if (endTime - startTime > 1000 * 60 * 9 + 55000) {
                        showOrderTimeoutDialog();
                    } else {
                        // Setting hasPay again makes the next onResume query the result; the retry
                        // goes on after the stock check through onStockChecked.
                        CacheHelper.putBoolean(OrderTrialActivity.this, "hasPay", true);
                        checkStockBeforeRetry();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Type 1 (success) reports true and keeps the order; any other type reports false
                // and asks the server to cancel the order.
                if (type == 1) {
                    WXPayResultEvent event = new WXPayResultEvent(true);
                    RxBus.getInstance().post(event);
                } else {
                    WXPayResultEvent event = new WXPayResultEvent(false);
                    RxBus.getInstance().post(event);
                    cancelWxOrder();
                }
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 加载试吃订单详情
     */
    public void loadOrderDetail() {
        // Sends plant "4", sale_id and uid, signed by ParamSigner. The response fills the views,
        // replaces the prices, recomputes both totals and sets maxCount.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("plant", "4");
        paramMap.put("sale_id", saleId);
        paramMap.put("uid", MyApp.userInfo.getUid());
        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber<TrialOrder> s = new ApiSubscriber<TrialOrder>(this) {

            @Override
            public void onNext(TrialOrder t) {
                LogUtil.logWithTag("Tina=====>", t.toString());
                advertiseFrame.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(advertiseImage, t.getWelfare());
                freight = t.getFreight();
                huiPrice = t.getHui_price();
                marketPrice = t.getMarket_price();
                MyApp.appHelper.loadUrl(goodsImage, t.getImg());
                goodsTitle.setText(t.getGoods_title());
                goodsNumText.setText(getString(R.string.order_limit) + t.getGoods_num() + getString(R.string.order_copies));
                huiPriceText.setText(t.getHui_price());
                realPriceText.setText(getString(R.string.order_market_tip) + t.getMarket_price());
                countProText.setText(" " + t.getRemain_num() + " ");
                tipText.setText(getString(R.string.order_limit_tip) + t.getPurchase_num() + getString(R.string.order_piece));
                // Only the exact text "0.00" shows the check_freight string; any other value, such
                // as "0", is shown as "¥ 0".
                if ("0.00".equals(t.getFreight())) {
                    freightText.setText(getString(R.string.check_freight));
                } else {
                    freightText.setText("¥ " + t.getFreight());
                }
                // Each receiver field is overwritten only when user_info and that value are
                // present, so text already entered stays otherwise.
                if (t.getUser_info() != null && t.getUser_info().getReceiver() != null) {
                    consigneeText.setText(t.getUser_info().getReceiver());
                }
                if (t.getUser_info() != null && t.getUser_info().getPhone() != null) {
                    phoneText.setText(t.getUser_info().getPhone());
                }
                if (t.getUser_info() != null && t.getUser_info().getAddress() != null) {
                    addressText.setText(t.getUser_info().getAddress());
                }

                // The totals use the current count. Example: freight "5.00", hui price "9.90" and
                // count 1 give "14.90".
                payMoneyText.setText(calcTotalPrice(freight, huiPrice, count));
                originalPriceText.setText("¥ " + calcTotalPrice(freight, marketPrice, count));
                remainNum = Integer.parseInt(t.getRemain_num());
                purchaseNum = Integer.parseInt(t.getPurchase_num());
                // Example: with a limit in force, purchaseNum 3 and remainNum 10 give maxCount 3,
                // while remainNum 2 gives 2; a purchase value of "0" means maxCount is just
                // remainNum.
                if ("0".equals(t.getPurchase())) {
                    tipText.setVisibility(View.INVISIBLE);
                    maxCount = remainNum;
                } else {
                    tipText.setVisibility(View.VISIBLE);
                    if (purchaseNum > remainNum) {
                        maxCount = remainNum;
                    } else {
                        maxCount = purchaseNum;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        MyApp.mainApiClient.getApi().getTrialOrder(params).compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    /**
     * 判断库存是否充足
     */
    public void checkStockAndPay() {
        // Only when stock remains does it create the order and record the start time. The order
        // request is asynchronous, so "wxStartTime" holds the moment the request was sent, not the
        // time it was answered.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("plant", "4");
        paramMap.put("sale_id", saleId);
        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber<StockBean> s = new ApiSubscriber<StockBean>(this) {

            @Override
            public void onNext(StockBean t) {
                int remain = Integer.parseInt(t.getRemain_num());
                if (remain > 0) {
                    CacheHelper.putString(OrderTrialActivity.this, "fromToWX", "1");
                    createTrialOrder();
                    long currentTimeMillis = System.currentTimeMillis();
                    CacheHelper.putString(OrderTrialActivity.this, "wxStartTime", "" + currentTimeMillis);
                } else {
                    // When no stock remains, the toast explains why nothing happens and the count
                    // label shows the server's number, without the padding spaces that
                    // loadOrderDetail adds.
                    Toast.makeText(OrderTrialActivity.this, getString(R.string.order_goods_empty), Toast.LENGTH_SHORT)
                            .show();
                    countProText.setText(t.getRemain_num());
                }
            }
        };
        MyApp.mainApiClient.getApi().checkStock(params).compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    /**
     * 判断库存
     */
    public void checkStockBeforeRetry() {
        // Does the same stock check for a retry but creates no new order and leaves "wxStartTime"
        // alone, so the 595000 ms window still runs from the first attempt.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("plant", "4");
        paramMap.put("sale_id", saleId);
        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber<StockBean> s = new ApiSubscriber<StockBean>(this) {

            @Override
            public void onNext(StockBean t) {
                int remain = Integer.parseInt(t.getRemain_num());
                if (remain > 0) {
                    CacheHelper.putString(OrderTrialActivity.this, "fromToWX", "1");
                    onStockChecked();
                } else {
                    Toast.makeText(OrderTrialActivity.this, getString(R.string.order_goods_empty), Toast.LENGTH_SHORT)
                            .show();
                    countProText.setText(t.getRemain_num());
                }
            }
        };
        MyApp.mainApiClient.getApi().checkStock(params).compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    public void onStockChecked() {
    }

    /**
     * 生成试吃订单
     */
    public void createTrialOrder() {
        // The raw map holds the int count and the CharSequence field texts directly next to String
        // values before signing.
        HashMap paramMap = new HashMap();
        paramMap.put("plant", "4");
        paramMap.put("sale_id", saleId);
        paramMap.put("trial_id", trialId);
        paramMap.put("uid", MyApp.userInfo.getUid());
        paramMap.put("count", count);
        paramMap.put("receiver", consigneeText.getText());
        paramMap.put("phone", phoneText.getText());
        paramMap.put("address", addressText.getText());

        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber<TrailDataBean> s = new ApiSubscriber<TrailDataBean>(this) {

            @Override
            public void onNext(TrailDataBean t) {
                // Caching the order id lets cancelWxOrder and queryPayResult find it later,
                // including in onResume after WeChat returns.
                CacheHelper.putString(OrderTrialActivity.this, "wxOrder", t.getOrder_id());
                requestWxPayParams(t.getOrder_id());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        MyApp.mainApiClient.getApi().createTrialOrder(params).compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    /**
     * 计算购物总金额
     */
    public String calcTotalPrice(String freight, String count, int num) {
        // Returns the first argument plus the second times num, formatted to two decimals.
        // Example: ("5", "2", 3) gives 5 + 6 = "11.00". The maths is done in float, and
        // DecimalFormat rounds half-even by default.
        float huiPrice = Float.parseFloat(freight);
        float marketPrice = Float.parseFloat(count);
        float temp = marketPrice * num;
        float temp2 = huiPrice + temp;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(temp2);
    }

    public void initViews() {
        backText = (TextView) findViewById(R.id.head_view_back_t);
        backImage = (ImageView) findViewById(R.id.head_view_back);
        titleText = (TextView) findViewById(R.id.head_view_title);
        titleText.setText(getString(R.string.order_title));
        backImage.setOnClickListener(v -> onBackClick(v));
        backText.setOnClickListener(v -> onTitleBackClick(v));

        goodsImage = (ImageView) findViewById(R.id.img_id);
        goodsTitle = (TextView) findViewById(R.id.tv_name);
        goodsNumText = (TextView) findViewById(R.id.tv_conunt);
        huiPriceText = (TextView) findViewById(R.id.tv_price);
        realPriceText = (TextView) findViewById(R.id.real_price);
        countProText = (TextView) findViewById(R.id.count_pro);
        orderCountText = (TextView) findViewById(R.id.tv_order_count); // 个数
        tipText = (TextView) findViewById(R.id.tv_tip);
        freightText = (TextView) findViewById(R.id.tv_money);
        consigneeText = (TextView) findViewById(R.id.tv_Consignee);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        addressText = (TextView) findViewById(R.id.tv_address);
        payMoneyText = (TextView) findViewById(R.id.pay_money);
        originalPriceText = (TextView) findViewById(R.id.original_price);
        payImage = (ImageView) findViewById(R.id.img_pay);
        clipImage = (ImageView) findViewById(R.id.img_clip); // 减号
        addImage = (ImageView) findViewById(R.id.img_add); // 加号
        advertiseImage = (ImageView) findViewById(R.id.img_advertise);
        deleteImage = (ImageView) findViewById(R.id.img_delect);
        advertiseFrame = (FrameLayout) findViewById(R.id.fr_advertise);
        nameLayout = (RelativeLayout) findViewById(R.id.rl_name);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_address);

        nameLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        clipImage.setOnClickListener(this);
        addImage.setOnClickListener(this);
        payImage.setOnClickListener(this);

        // The starting quantity comes from the layout text, which must parse as an integer.
        count = Integer.parseInt(orderCountText.getText().toString());
        realPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        if (count == 1) {
            clipImage.setImageResource(R.mipmap.ontrial_number_minus_no);
            clipImage.setClickable(false);
        }
        deleteImage.setOnClickListener(view -> onAdvertiseCloseClick(view));

        // An empty "saleId" extra falls back to the one stored in MyApp.userInfo, and the chosen
        // value is written back so that a later launch without the extra reuses it.
        Intent intent = getIntent();
        saleId = intent.getStringExtra("saleId");
        trialId = intent.getStringExtra("trailId");
        if (TextUtils.isEmpty(saleId)) {
            saleId = MyApp.userInfo.getSaleId();
        }
        MyApp.userInfo.setSaleId(saleId);
        // throttleFirst lets through only the first tap in each 1500 ms window, so a double tap
        // starts one stock check and one order.
        RxView.clicks(payImage).throttleFirst(1500, TimeUnit.MILLISECONDS).subscribe(new ApiSubscriber<Void>(this) {

            @Override
            public void onNext(Void t) {
                // With no WechatMoments platform the tap does nothing; a platform whose client is
                // not valid gets the order_unwx toast.
                if (ShareSDK.getPlatform(WechatMoments.NAME) == null) {
                    return;
                }
                boolean b = ShareSDK.getPlatform(WechatMoments.NAME).isClientValid();
                if (!b) {
                    Toast.makeText(OrderTrialActivity.this.appContext, getString(R.string.order_unwx), Toast.LENGTH_SHORT).show();
                } else { // 安装微信
                    // All three receiver fields must be non-empty. Otherwise the toast names the
                    // first empty one, checked in the order name, phone, address.
                    if (!TextUtils.isEmpty(consigneeText.getText()) && !TextUtils.isEmpty(phoneText.getText())
                            && !TextUtils.isEmpty(addressText.getText())) {
                        // hasPay is set before the asynchronous stock check, so a resume after
                        // this point queries the payment result.
                        CacheHelper.putBoolean(OrderTrialActivity.this, "hasPay", true);
                        checkStockAndPay();
                    } else {
                        if (TextUtils.isEmpty(consigneeText.getText())) {
                            Toast.makeText(OrderTrialActivity.this, getString(R.string.order_empty_tip1),
                                    Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(phoneText.getText())) {
                            Toast.makeText(OrderTrialActivity.this, getString(R.string.order_empty_tip2),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(OrderTrialActivity.this, getString(R.string.order_empty_tip3),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取微信请求数据
     */
    public void requestWxPayParams(String order_id) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // total_fee is the shown pay total, such as "11.00", so it reflects the count and prices
        // at the moment of the request.
        paramMap.put("body", "名厨订单-" + order_id);
        paramMap.put("total_fee", payMoneyText.getText().toString());
        paramMap.put("order_id", order_id);
        paramMap.put("type", "1");
        paramMap.put("uid", MyApp.userInfo.getUid());
        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber<WXPayBean> s = new ApiSubscriber<WXPayBean>(this) {

            @Override
            public void onNext(WXPayBean t) {
                PayReq wxBase = new PayReq();
                wxBase.appId = t.getAppid();
                wxBase.partnerId = t.getPartnerid();
                wxBase.prepayId = t.getPrepayid();
                wxBase.nonceStr = t.getNoncestr();
                wxBase.timeStamp = t.getTimestamp();
                wxBase.packageValue = t.getWxpackage();
                wxBase.sign = t.getSign();
                LogUtil.logWithTag("Tina========>", t.toString());
                // The PayReq is cached as JSON under "wxBaseData" before it is handed to the
                // WeChat client.
                CacheHelper.putString(OrderTrialActivity.this, "wxBaseData", JSON.toJSONString(wxBase));
                wxApi.sendReq(wxBase);
            }
        };

        MyApp.mainApiClient.getApi().getWxPayParams(params).compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    public void cancelWxOrder() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Holds the order id cached by createTrialOrder, not an amount; the cancel response is
        // ignored.
        String money = CacheHelper.getString(this, "wxOrder", "");
        paramMap.put("sale_id", saleId);
        paramMap.put("order_id", money);
        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber<BaseModel> s = new ApiSubscriber<BaseModel>(this) {

            @Override
            public void onNext(BaseModel t) {
            }
        };

        MyApp.mainApiClient.getApi().cancelOrder(params).compose(ApiTransformer.apiTransformer()).subscribe(s);
    }

    public void queryPayResult() {
        // startTime is loaded before the request so that onError can measure the time since the
        // order was started.
        startTime = Long.parseLong(CacheHelper.getString(OrderTrialActivity.this, "wxStartTime", ""));
        String order = CacheHelper.getString(this, "wxOrder", "");
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("order_id", order);
        paramMap.put("type", "1");
        paramMap.put("uid", MyApp.userInfo.getUid());
        HashMap<String, String> params = (HashMap) ParamSigner.signParams(paramMap);
        ApiSubscriber subscriber = new ApiSubscriber(this) {

            @Override
            public void onNext(Object t) {
                showResultDialog(getString(R.string.result_info_yes),
                        getString(R.string.upload_dialog_sure), getString(R.string.result_yes_opera), 1);
                CacheHelper.putBoolean(OrderTrialActivity.this, "hasPay", false);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only an HttpcodeException shows a dialog: the timeout dialog past 595000 ms,
                // otherwise the retry dialog of type 2. Every error clears hasPay.
                if (throwable instanceof HttpcodeException) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1000 * 60 * 9 + 55000) {
                        showOrderTimeoutDialog();
                    } else {
                        showResultDialog(getString(R.string.result_info_no),
                                getString(R.string.upload_dialog_quit), getString(R.string.result_no_opera), 2);
                    }
                }
                CacheHelper.putBoolean(OrderTrialActivity.this, "hasPay", false);
            }
        };
        // Unlike the other calls, this one maps with ResponseFunc and sets its own schedulers,
        // running the request on the io scheduler and delivering callbacks on the main thread.
        MyApp.mainApiClient.getApi().queryPayResult(params).map(new ResponseFunc<>()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
