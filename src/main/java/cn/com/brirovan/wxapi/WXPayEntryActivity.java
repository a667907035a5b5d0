/*
 * Receives WeChat payment responses and reports each outcome as an RxBus event, choosing the event
 * class from the pay type cached under "fromToWX": "1" posts trial events, "2" posts results
 * events, "4" posts Fic events and any other value posts live events. onResp reads the cached pay
 * type, order id and start time into fields, and the query methods and their subscribers read
 * those fields later, so onResp must run before either query. A successful pay response is checked
 * with the server and gives TWO on success. An error gives THREE after more than 595 seconds,
 * otherwise ONE. Every path that posts an event then finishes the activity.
 */
package cn.com.brirovan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.event.WXPayFicEvent;
import cn.com.brirovan.event.WXPayLiveResultEvent;
import cn.com.brirovan.event.WXPayResultsEvent;
import cn.com.brirovan.event.WXPayTrialEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;

import com.android.rxbus.RxBus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so both the first intent and any later intent
     * reach this handler.
     */
    private IWXAPI api;
    private String orderId;//微信商户订单编号
    private String payType;//支付类型
    /**
     * Milliseconds on the System.currentTimeMillis() scale, parsed from the cached "wxStartTime"
     * string in onResp.
     */
    private long startTime;//支付发起的时间戳

    /**
     * Asks the main API whether orderId was paid. It is called only from onResp for pay types
     * other than "4", after the fields have been filled.
     */
    public void queryPayResult() {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("uid", MyApp.userInfo.getUid());
        // Pay type "1" sends type "1" and "2" sends "2". Every other value is sent as "3"; for
        // example a cached "3", or an empty string from a missing cache entry, both become "3".
        if (payType.equals("1")) {
            params.put("type", "1");
        } else if (payType.equals("2")) {
            params.put("type", "2");
        } else {
            params.put("type", "3");
        }
        // The signed map, not the raw params, is sent to the server, and the cast needs signParams
        // to hand back a HashMap.
        HashMap<String, String> signed = (HashMap<String, String>) ParamSigner.signParams(params);
        ApiSubscriber signSub = new ApiSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                // An error (an HTTP code or a network failure) after more than 595000 ms (595 s)
                // since payment start is reported as THREE, and an earlier one as ONE.
                if (System.currentTimeMillis() - startTime > 595000) {
                    // getPayType reads the payType field that onResp set, so the event class here
                    // follows the same mapping as in onResp. Here "4" would fall into the live
                    // branch, but "4" never reaches this method.
                    if (getPayType(WXPayEntryActivity.this).equals("1")) {
                        WXPayTrialEvent studioEvent = new WXPayTrialEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else if (getPayType(WXPayEntryActivity.this).equals("2")) {
                        WXPayResultsEvent studioEvent = new WXPayResultsEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else {
                        WXPayLiveResultEvent studioEvent = new WXPayLiveResultEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    }
                } else {
                    if (getPayType(WXPayEntryActivity.this).equals("1")) {
                        WXPayTrialEvent studioEvent = new WXPayTrialEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else if (getPayType(WXPayEntryActivity.this).equals("2")) {
                        WXPayResultsEvent studioEvent = new WXPayResultsEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else {
                        WXPayLiveResultEvent studioEvent = new WXPayLiveResultEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    }
                }

            }

            // Any emitted value counts as a confirmed payment and is reported as TWO for the
            // matching pay type.
            @Override
            public void onNext(Object o) {
                if (getPayType(WXPayEntryActivity.this).equals("1")) {
                    WXPayTrialEvent studioEvent = new WXPayTrialEvent(WXRexult.TWO);
                    RxBus.getInstance().post(studioEvent);
                    finish();
                } else if (getPayType(WXPayEntryActivity.this).equals("2")) {
                    WXPayResultsEvent studioEvent = new WXPayResultsEvent(WXRexult.TWO);
                    RxBus.getInstance().post(studioEvent);
                    finish();
                } else {
                    WXPayLiveResultEvent studioEvent = new WXPayLiveResultEvent(WXRexult.TWO);
                    RxBus.getInstance().post(studioEvent);
                    finish();
                }
            }

        };
        // The request runs only when subscribe is called. ApiTransformer shapes the stream, and
        // errors arrive in onError above.
        MyApp.mainApiClient.getApi().checkWxPayResult(signed)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(signSub);
    }//查询微信支付结果

    /**
     * Fic orders use a separate API and only need the order number as "pay_order". Any error
     * always maps to ONE here, with no time check.
     */
    public void queryFicPayResult() {

        HashMap<String, String> params = new HashMap<>();
        params.put("pay_order", orderId);
        HashMap<String, String> signed = (HashMap<String, String>) ParamSigner.signParams(params);
        ApiSubscriber signSub = new ApiSubscriber(this) {
            @Override
            public void onError(Throwable e) {
                WXPayFicEvent studioEvent = new WXPayFicEvent(WXRexult.ONE);
                RxBus.getInstance().post(studioEvent);
                finish();

            }

            // Any emitted value confirms the Fic order, reported as TWO.
            @Override
            public void onNext(Object o) {
                WXPayFicEvent studioEvent = new WXPayFicEvent(WXRexult.TWO);
                RxBus.getInstance().post(studioEvent);
                finish();
            }

        };
        MyApp.mainApiClient.getApi().checkFicPayResult(signed)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(signSub);
    }//查询微信支付fic结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api object dispatches the launching intent to onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The analytics helper sees the new intent first. setIntent then makes getIntent return
        // the latest intent before WeChat parses it.
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // A missing cache entry defaults to an empty string, which follows the final else
        // branches: it clears "hasPay3" and later posts live events.
        payType = CacheHelper.getString(this, "fromToWX", "");
        if (payType.equals("1")) {
            CacheHelper.putBoolean(this, "hasPay", false);
        } else if (payType.equals("2")) {
            CacheHelper.putBoolean(this, "hasPay2", false);
        } else if (payType.equals("4")) {
            CacheHelper.putBoolean(this, "hasPay4", false);
        } else {
            CacheHelper.putBoolean(this, "hasPay3", false);
        }
        // The cached value must be a decimal number of milliseconds for the elapsed-time checks
        // below. The error branches here and in queryPayResult use it for their timeout decision.
        startTime = Long.parseLong(CacheHelper.getString(this, "wxStartTime", ""));
        orderId = CacheHelper.getString(this, "wxOrder", "");

        // Response types other than the pay command post nothing and do not finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (payType.equals("4")) {
                    queryFicPayResult();
                } else {
                    queryPayResult();
                }
            } else {
                //取消或失败；距发起支付超过595秒视为超时
                if (System.currentTimeMillis() - startTime > 595000) {
                    // The timeout check is strict. For example, a start time of 1,000,000 and a
                    // response at 1,600,000 gives 600,000 > 595,000, so THREE is posted. An
                    // elapsed time of exactly 595,000 gives ONE.
                    if (payType.equals("1")) {
                        WXPayTrialEvent studioEvent = new WXPayTrialEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else if (payType.equals("2")) {
                        WXPayResultsEvent studioEvent = new WXPayResultsEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else if (payType.equals("4")) {
                        WXPayFicEvent studioEvent = new WXPayFicEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else {
                        WXPayLiveResultEvent studioEvent = new WXPayLiveResultEvent(WXRexult.THREE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    }
                } else {
                    if (payType.equals("1")) {
                        WXPayTrialEvent studioEvent = new WXPayTrialEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else if (payType.equals("2")) {
                        WXPayResultsEvent studioEvent = new WXPayResultsEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else if (payType.equals("4")) {
                        WXPayFicEvent studioEvent = new WXPayFicEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    } else {
                        WXPayLiveResultEvent studioEvent = new WXPayLiveResultEvent(WXRexult.ONE);
                        RxBus.getInstance().post(studioEvent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Lets the anonymous subscribers read the pay type that onResp stored on this instance.
     */
    static String getPayType(WXPayEntryActivity activity) {
        return activity.payType;
    }

    /**
     * Returns the start time read in onResp, in milliseconds.
     */
    static long getStartTime(WXPayEntryActivity activity) {
        return activity.startTime;
    }
}
