/*
 * Shows a points-redeemable gift and runs its redemption flow. On every resume, loadDetails signs
 * the shared params map and zips the gift-details and points-stock requests, and the combined
 * result fills the price, sale, stock and points views, sets the exchange button's state and
 * renders the HTML description in the WebView. Tapping the exchange button disables it and calls
 * checkExchange, which queries stock again with a check flag. If points and stock are enough,
 * lockGoods locks the item and opens the address screen; otherwise a dialog lets the user reload
 * the details. The params map is created in initViews, which onCreate runs before the first
 * onResume.
 */
package cn.com.brirovan.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.GiftDetails;
import cn.com.brirovan.bean.IntergralStockBean;
import cn.com.brirovan.bean.LockData;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.ErrorViewUtil;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.WebViewUtil;

import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class IntegralGoodsDetailsActivity extends BaseActivity {


    private TextView titleText;
    private TextView changeButton;
    private TextView headBackText;
    private ImageView headBackImage;
    private TextView goodsNameText, remainCountText, integralText, oldPriceText, integralCountText, tableText;
    /**
     * Read from the "goodsId" intent extra and sent to the server as "id" in every request.
     */
    private String goodsId;
    private ImageView goodsImage;
    /**
     * Created in initViews and shared by loadDetails and checkExchange; each load replaces it with
     * the signed map that ParamSigner returns.
     */
    private HashMap params;
    private WebView webView;
    private View errorNetView;
    private View includeView;
    /**
     * The user's points as a string, taken from a stock response; loadDetails and checkExchange
     * both overwrite it.
     */
    private String stockIntegral;
    private LinearLayout saleShowLayout;
    /**
     * Points price picked by the branch in loadDetails: sale_integral when the gift is on sale,
     * otherwise integral. It stays null until the first load succeeds, and checkExchange parses it
     * as an int.
     */
    private String priceIntegral;
    private TextView buyButton;
    private View goodLine;
    /**
     * Intent extra keys for the address screen; GOODS_ID has the same value as the key that
     * onCreate reads.
     */
    public static final String ORDER_ID = "orderId";
    public static final String GOODS_ID = "goodsId";
    public static final String ORDER_TIME = "orderTime";
    public static final String SHOULD_PAY = "should_pay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_goods_details);
        setWhiteStatusBar();
        // Only the id is stored here; onResume, which follows onCreate, makes the first request.
        goodsId = getIntent().getStringExtra("goodsId");
        initViews();
    }


    @Override
    protected void onDestroy() {
        // Teardown order: the view is detached from its parent, loading is stopped and the clients
        // are cleared before destroy, then the field is nulled so later code can test for it.
        if (webView != null) {
            webView.clearHistory();

            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            // With JavaScript off and both clients set to null, late page events have no handler
            // in this activity.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearView();

            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Reloading on every resume refreshes stock and points after returning from the address
        // screen or the web shop.
        loadDetails();
    }

    public void loadDetails() {
        // The uid is added only when the cached user info has a non-empty one.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        params.put("id", goodsId);
        // The shared params map keeps every key from earlier calls; check_exchange is removed here,
        // but the signature fields from the previous signing remain and each reload signs that
        // map again.
        params.remove("check_exchange");
        // The signed map becomes the new params, so checkExchange later signs the map that this
        // call produced.
        params = (HashMap) ParamSigner.signParams(params);

        ApiSubscriber<Map<String, Object>> subscriber = new ApiSubscriber<Map<String, Object>>(IntegralGoodsDetailsActivity.this) {
            @Override
            public void onNext(Map<String, Object> data) {
                // Keys "1" and "2" are the ones the zip function below puts into the map.
                GiftDetails details = (GiftDetails) data.get("1");
                IntergralStockBean intergralStockBean = (IntergralStockBean) data.get("2");

                stockIntegral = intergralStockBean.getIntegral();

                integralCountText.setText(stockIntegral);

                // Defaults for a gift that is not on sale; only the sale branch shows the sale row
                // and hides the divider.
                saleShowLayout.setVisibility(View.GONE);
                goodLine.setVisibility(View.VISIBLE);
                // Example: is_sale "1", integral 500, sale_integral 300 shows "500" plus the
                // points unit struck through as the usual price and 300 as the price. If
                // is_show_price is "1", the struck price is the cash price in yuan and integral is
                // the price. If neither flag matches "1" or "0", priceIntegral keeps its earlier
                // value.
                if (details.getIs_sale().equals("1")) {
                    oldPriceText.setVisibility(View.VISIBLE);
                    oldPriceText.setText(details.getIntegral() + getString(R.string.integral));
                    ((TextView) findViewById(R.id.goods_tv_oldPriceLabel)).setText(R.string.integral_goods_usual_price);
                    oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    integralText.setText(details.getSale_integral());
                    priceIntegral = details.getSale_integral();
                    // sale_end_time is a numeric timestamp string; a non-numeric value throws
                    // NumberFormatException inside onNext.
                    String time = DateUtil.formatDateMinute(Long.parseLong(details.getSale_end_time()));
                    tableText.setText(time + " | " + getString(R.string.redeem_table));
                    saleShowLayout.setVisibility(View.VISIBLE);
                    goodLine.setVisibility(View.GONE);
                } else if (details.getIs_show_price().equals("1")) {
                    oldPriceText.setVisibility(View.VISIBLE);
                    oldPriceText.setText(details.getPrice() + getString(R.string.yuan));
                    ((TextView) findViewById(R.id.goods_tv_oldPriceLabel)).setText(R.string.integral_goods_market_price);
                    oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    integralText.setText(details.getIntegral());
                    priceIntegral = details.getIntegral();
                } else if (details.getIs_sale().equals("0") || details.getIs_show_price().equals("0")){
                    oldPriceText.setVisibility(View.GONE);
                    integralText.setText(details.getIntegral());
                    priceIntegral = details.getIntegral();
                }
                // The label always follows the visibility of the struck-through price.
                findViewById(R.id.goods_tv_oldPriceLabel).setVisibility(oldPriceText.getVisibility());

                goodsNameText.setText(details.getGoods_title());
                MyApp.appHelper.loadUrl(goodsImage, details.getGoods_pic());

                // A stock count of "0" always disables the button. Otherwise points are compared
                // with the price: with 200 points against 300 the button shows "not enough". When
                // the stock response has no points, the button keeps its previous state.
                if (!details.getNum().equals("0")) {
                    if (!TextUtils.isEmpty(stockIntegral)) {
                        if (Integer.valueOf(stockIntegral) < Integer.valueOf(priceIntegral)) {
                            changeButton.setEnabled(false);
                            changeButton.setText(getString(R.string.integral_not_enough));
                            changeButton.setBackground(ContextCompat.getDrawable(IntegralGoodsDetailsActivity.this, R.drawable.gift_un_change));
                        } else {
                            changeButton.setEnabled(true);
                            changeButton.setText(getString(R.string.integral_goods_change));
                            changeButton.setBackground(ContextCompat.getDrawable(IntegralGoodsDetailsActivity.this, R.drawable.identity_bg));
                        }
                    }
                } else {
                    changeButton.setEnabled(false);
                    changeButton.setText(getString(R.string.integral_has_change));
                    changeButton.setBackground(ContextCompat.getDrawable(IntegralGoodsDetailsActivity.this, R.drawable.gift_un_change));
                }
                // is_show_buy is numeric, unlike the other flags, which are compared as strings.
                buyButton.setVisibility(details.getIs_show_buy() == 0 ? View.GONE : View.VISIBLE);
                //购买去微店
                RxView.clicks(buyButton).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The shop web page opens only when mini_program_id is empty; otherwise a
                        // tap does nothing.
                        if (TextUtils.isEmpty(details.getMini_program_id())) {
                            AppNavigator.openWebView(details.getWei_dian(), IntegralGoodsDetailsActivity.this);
                        }
                    }
                });
                remainCountText.setText(details.getNum());

                // The description is raw HTML loaded with a null base URL, so relative links
                // inside it have no base to resolve against.
                JSHookAop.loadDataWithBaseURL(webView, null, details.getContent(), "text/html", "utf-8", null);
                webView.loadDataWithBaseURL(null, details.getContent(), "text/html", "utf-8", null);
            }
        };

        // Both requests send the same signed map.
        Observable<GiftDetails> observable1 = MyApp.mainApiClient.getGiftApi().getGiftDetails(params).compose(ApiTransformer.apiTransformer());
        Observable<IntergralStockBean> observable2 = MyApp.mainApiClient.getGiftApi().getIntegralStock(params).compose(ApiTransformer.apiTransformer());


        // zip emits only after both requests succeed; an error in either fails the combined
        // stream, so onNext never runs and no view is updated. Requests run on the io scheduler
        // and results arrive on the main thread, where views may be touched.
        Observable.zip(observable1, observable2, new Func2<GiftDetails, IntergralStockBean, Map<String, Object>>() {

            @Override
            public Map<String, Object> call(GiftDetails details, IntergralStockBean intergralStockBean) {
                Map map = new HashMap();
                map.put("1", details);
                map.put("2", intergralStockBean);
                return map;
            }

        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    public void checkExchange() {
        // This flag is written into the shared params map and is removed again by the next
        // loadDetails call.
        params.put("check_exchange", "1");
        ApiSubscriber<IntergralStockBean> checkCodeSubscriber = new ApiSubscriber<IntergralStockBean>(this) {
            @Override
            public void onNext(IntergralStockBean data) {
                stockIntegral = data.getIntegral();
                // Points are re-read from this response, but the price is still the one from the
                // last load. Stock is tested before points in the else branches, so with 500
                // points, a price of 300 and stock 0 the "no gifts" dialog is shown.
                if (Integer.valueOf(stockIntegral) >= Integer.valueOf(priceIntegral) && Integer.valueOf(data.getStock()) > 0) {
                    // On these success paths the button stays disabled until lockGoods finishes or
                    // a dialog-triggered reload sets its state again.
                    lockGoods();
                } else if (Integer.valueOf(data.getStock()) <= 0) {
                    showRefreshDialog(getString(R.string.dialog_no_gifts));
                } else if (Integer.valueOf(stockIntegral) < Integer.valueOf(priceIntegral)) {
                    showRefreshDialog(getString(R.string.dialog_no_num));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure re-enables the button so the user can try again; errors that are not
                // HttpcodeException show nothing.
                changeButton.setEnabled(true);
                if (e instanceof HttpcodeException) {
                    HttpcodeException httpcodeException = (HttpcodeException) e;
                    // Code 5 replaces the cached user with an empty one and opens login, clearing
                    // the back stack. Code 55 shows no message, code 93 shows the exception's
                    // message field in a dialog, and every other code shows a long toast.
                    if (httpcodeException.getCode() == 5) {
                        MyApp.userInfo = new UserInfoBean();
                        AppNavigator.openLoginClearTop(IntegralGoodsDetailsActivity.this);
                    }
                    if (httpcodeException.getCode() != 55) {
                        if (httpcodeException.getCode() == 93) {
                            showErrorDialog(httpcodeException.message);
                        } else {
                            Toast.makeText(IntegralGoodsDetailsActivity.this, httpcodeException.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        };
        // The map signed here still carries the check_exchange flag and the fields from the last
        // signing.
        MyApp.mainApiClient.getGiftApi().getIntegralStock(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer()).subscribe(checkCodeSubscriber);
    }

    public void initViews() {
        // Must exist before the first loadDetails, which adds keys to it without a null check.
        params = new HashMap();
        goodsImage = (ImageView) findViewById(R.id.goods_img);
        goodsNameText = (TextView) findViewById(R.id.goods_name);
        remainCountText = (TextView) findViewById(R.id.goods_remainCount);
        integralText = (TextView) findViewById(R.id.goods_tv_integral);
        oldPriceText = (TextView) findViewById(R.id.goods_tv_oldPrice);
        integralCountText = (TextView) findViewById(R.id.goods_tv_integralCount);
        changeButton = (TextView) findViewById(R.id.goods_change);
        headBackText = (TextView) findViewById(R.id.head_view_back_t);
        headBackImage = (ImageView) findViewById(R.id.head_view_back);
        titleText = (TextView) findViewById(R.id.head_view_title);
        titleText.setText(getString(R.string.integral_gift_change));

        headBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        headBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot start more checks while one is running.
                changeButton.setEnabled(false);
                checkExchange();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        tableText = (TextView) findViewById(R.id.good_table);
        saleShowLayout = (LinearLayout) findViewById(R.id.sale_show);
        goodLine = findViewById(R.id.good_line);
        webView = (WebView) findViewById(R.id.webView_id);
        errorNetView = findViewById(R.id.erro_net);
        includeView = findViewById(R.id.include);
        buyButton = (TextView) findViewById(R.id.goods_buy);

        ErrorViewUtil.bind(this, includeView, errorNetView);



        WebSettings webseting = webView.getSettings();
        // The app name and version are prepended to the WebView's default user agent for pages
        // loaded here.
        webseting.setUserAgentString("brirovan/" + MyApp.getVersionName() + " " + webseting.getUserAgentString());
        webseting.setJavaScriptEnabled(true);


        WebViewUtil.initWebViewClient(webView,this, includeView);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The overlay view is hidden only when the page reports full progress.
                if (newProgress == 100) {
                    includeView.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * The dialog cannot be dismissed by back or outside taps; OK reloads the details so the stock,
     * points and button reflect the server again.
     */
    public void showRefreshDialog(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMessage)
                .setPositiveButton(getString(R.string.live_4_ok), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int id) {
                        loadDetails();
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Same non-cancelable dialog as showRefreshDialog, but OK only closes it and nothing is
     * reloaded.
     */
    public void showErrorDialog(String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(errorMessage)
                .setPositiveButton(getString(R.string.live_4_ok), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    private void lockGoods() {
        // A new local map hides the shared field, so the lock request carries only uid, id and the
        // current points price and does not touch params.
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        params.put("id", goodsId);
        params.put("integral", priceIntegral);
        ApiSubscriber<LockData> subscriber = new ApiSubscriber<LockData>(IntegralGoodsDetailsActivity.this) {
            @Override
            public void onNext(LockData lockData) {
                // Re-enabled before leaving so the button works if the user returns; the address
                // screen gets the lock's id and order id from the response.
                changeButton.setEnabled(true);
                Intent intent = new Intent(IntegralGoodsDetailsActivity.this, IntegralGoodsAddressActivity.class);
                intent.putExtra(GOODS_ID, lockData.getId());
                intent.putExtra(ORDER_ID, lockData.getOrder_id());
                // The should-pay extra always carries the same fixed text value.
                intent.putExtra(SHOULD_PAY, "SHOULD_PAY");
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                changeButton.setEnabled(true);
                if (e instanceof HttpcodeException) {
                    HttpcodeException httpcodeException = (HttpcodeException) e;
                    // Only code 87 gets a short toast and a full reload; other HttpcodeException
                    // codes just re-enable the button, and any other error is only logged.
                    if (httpcodeException.getCode() == 87) {
                        Toast.makeText(IntegralGoodsDetailsActivity.this, httpcodeException.getMessage(), Toast.LENGTH_SHORT).show();
                        //开始重新加载详情页
                        loadDetails();
                    }
                } else {
                    LogUtil.logWithTag("error======>", e.getMessage());
                }
            }
        };

        MyApp.mainApiClient.getGiftApi().lockGoods(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);
    }
}
