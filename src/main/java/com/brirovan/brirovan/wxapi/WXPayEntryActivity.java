/*
 * Handles the result WeChat sends back after a payment and reports it to the rest of the app as a
 * result event on RxBus. onCreate and onNewIntent pass the intent to the IWXAPI, which calls
 * onResp. onResp reads three cached values: the pay type, order id and start time. For a
 * successful payment it asks the server to confirm the order through one of two request methods.
 * Every path that reports a result posts the event class that matches the pay type, with ONE, TWO
 * or THREE, and then finishes the activity.
 */
package com.brirovan.brirovan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.event.BuyCourseResultEvent;
import cn.com.brirovan.event.BuyRecipeResultEvent;
import cn.com.brirovan.event.BuyVipResultEvent;
import cn.com.brirovan.event.DefaultPayResultEvent;
import cn.com.brirovan.event.WXRexult;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.util.CacheHelper;

import com.android.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created in onCreate; onNewIntent assumes it is already set.
	 */
	private IWXAPI api;
	/**
	 * Filled in onResp before any request starts, and read later by the subscriber callbacks.
	 */
	private String payType;
	private String orderId;
	private long startTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The api must exist before handleIntent, because that call dispatches straight into onReq
		// or onResp.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this newer one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// A missing key gives "", which falls to the default branches. "1", "2" and "4" select the
		// course, VIP and recipe events.
		payType = CacheHelper.getString(this, "fromToWX", "");

		// The pending flag for this pay type is cleared on every response, whether the payment
		// succeeded or failed.
		if (payType.equals("1")) {
			CacheHelper.putBoolean(this, "hasPay", false);
		} else if (payType.equals("2")) {
			CacheHelper.putBoolean(this, "hasPay2", false);
		} else if (payType.equals("4")) {
			CacheHelper.putBoolean(this, "hasPay4", false);
		} else {
			CacheHelper.putBoolean(this, "hasPay3", false);
		}
		// If wxStartTime is absent, the "" default makes Long.parseLong throw
		// NumberFormatException.
		startTime = Long.parseLong(CacheHelper.getString(this, "wxStartTime", ""));
		orderId = CacheHelper.getString(this, "wxOrder", "");

		// Responses of any other type post nothing and leave the activity open.
		if (resp.getType() == 5) {// 微信支付
			if (resp.errCode == 0) {// 成功
				// Recipe payments are confirmed through checkPayOrder; all other types go through
				// checkOrderPayment.
				if (payType.equals("4")) {
					sendPayOrder();
				} else {
					sendOrderPayment();
				}
			} else {
				// Compares elapsed milliseconds since the cached start time. For example, a start
				// of 0 and a current time of 600000 gives 600000 > 595000, so THREE is posted
				// instead of ONE.
				if (System.currentTimeMillis() - startTime > 595000) {
					if (payType.equals("1")) {
						BuyCourseResultEvent event = new BuyCourseResultEvent(WXRexult.THREE);
						RxBus.getInstance().post(event);
						finish();
					} else if (payType.equals("2")) {
						BuyVipResultEvent event = new BuyVipResultEvent(WXRexult.THREE);
						RxBus.getInstance().post(event);
						finish();
					} else if (payType.equals("4")) {
						BuyRecipeResultEvent event = new BuyRecipeResultEvent(WXRexult.THREE);
						RxBus.getInstance().post(event);
						finish();
					} else {
						DefaultPayResultEvent event = new DefaultPayResultEvent(WXRexult.THREE);
						RxBus.getInstance().post(event);
						finish();
					}
				} else if (payType.equals("1")) {
					BuyCourseResultEvent event = new BuyCourseResultEvent(WXRexult.ONE);
					RxBus.getInstance().post(event);
					finish();
				} else if (payType.equals("2")) {
					BuyVipResultEvent event = new BuyVipResultEvent(WXRexult.ONE);
					RxBus.getInstance().post(event);
					finish();
				} else if (payType.equals("4")) {
					BuyRecipeResultEvent event = new BuyRecipeResultEvent(WXRexult.ONE);
					RxBus.getInstance().post(event);
					finish();
				} else {
					DefaultPayResultEvent event = new DefaultPayResultEvent(WXRexult.ONE);
					RxBus.getInstance().post(event);
					finish();
				}

			}
		}
	}

	/**
	 * On server success it posts TWO; an HttpcodeException posts ONE. Any other error posts
	 * nothing and does not finish the activity.
	 */
	public void sendPayOrder() {
		HashMap<String, String> params = new HashMap<>();
		params.put("pay_order", orderId);
		// The signed map is sent as-is as the request parameters.
		HashMap<String, String> pay_order = (HashMap<String, String>) ParamSigner.sign(params);

		ProgressSubscriber subscriber = new ProgressSubscriber(this) {
			@Override
			public void onNext(Object result) {
				BuyRecipeResultEvent event = new BuyRecipeResultEvent(WXRexult.TWO);
				RxBus.getInstance().post(event);
				finish();
			}

			@Override
			public void onError(Throwable e) {
				if (e instanceof HttpcodeException) {
					BuyRecipeResultEvent event = new BuyRecipeResultEvent(WXRexult.ONE);
					RxBus.getInstance().post(event);
					finish();
				}
			}
		};

		MyApp.mainApiClient.getApi().checkPayOrder(pay_order).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
	}

	/**
	 * Maps pay types "1" and "2" to the same request type. Every other value, "4" included, is
	 * sent as "3".
	 */
	public void sendOrderPayment() {
		HashMap<String, String> params = new HashMap<>();
		params.put("order_id", orderId);
		// Reads the uid from MyApp.userInfo, which must already be set.
		params.put("uid", MyApp.userInfo.getUid());
		String type;
		if (payType.equals("1")) {
			type = "1";
		} else if (payType.equals("2")) {
			type = "2";
		} else {
			type = "3";
		}
		params.put("type", type);
		HashMap<String, String> paramsmap = (HashMap<String, String>) ParamSigner.sign(params);

		ProgressSubscriber subscriber = new ProgressSubscriber(this) {
			@Override
			public void onNext(Object result) {

				// The success result goes to the event class that matches payType; anything other
				// than "1" or "2" uses DefaultPayResultEvent.
				if (payType.equals("1")) {
					BuyCourseResultEvent event = new BuyCourseResultEvent(WXRexult.TWO);
					RxBus.getInstance().post(event);
					finish();
				} else if (payType.equals("2")) {
					BuyVipResultEvent event = new BuyVipResultEvent(WXRexult.TWO);
					RxBus.getInstance().post(event);
					finish();
				} else {
					DefaultPayResultEvent event = new DefaultPayResultEvent(WXRexult.TWO);
					RxBus.getInstance().post(event);
					finish();
				}
			}

			@Override
			public void onError(Throwable e) {

				// Errors that are not HttpcodeException post nothing and leave the activity open.
				if (e instanceof HttpcodeException) {
					// Uses the same 595000 ms cutoff as onResp, measured when the error arrives.
					if (System.currentTimeMillis() - startTime > 595000) {
						if (payType.equals("1")) {
							BuyCourseResultEvent event = new BuyCourseResultEvent(WXRexult.THREE);
							RxBus.getInstance().post(event);
							finish();
						} else if (payType.equals("2")) {
							BuyVipResultEvent event = new BuyVipResultEvent(WXRexult.THREE);
							RxBus.getInstance().post(event);
							finish();
						} else {
							DefaultPayResultEvent event = new DefaultPayResultEvent(WXRexult.THREE);
							RxBus.getInstance().post(event);
							finish();
						}
					} else if (payType.equals("1")) {
						BuyCourseResultEvent event = new BuyCourseResultEvent(WXRexult.ONE);
						RxBus.getInstance().post(event);
						finish();
					} else if (payType.equals("2")) {
						BuyVipResultEvent event = new BuyVipResultEvent(WXRexult.ONE);
						RxBus.getInstance().post(event);
						finish();
					} else {
						DefaultPayResultEvent event = new DefaultPayResultEvent(WXRexult.ONE);
						RxBus.getInstance().post(event);
						finish();
					}
				}
			}
		};
		// Called before mainApiClient is read for this request; sendPayOrder makes no such call.
		MyApp.initHttpManager();
		MyApp.mainApiClient.getApi().checkOrderPayment(paramsmap).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);

	}
}
