/*
 * Sends a signed lockGoods request for the goods id through the gift API and, on success, opens
 * IntegralGoodsAddressActivity with the id and order id taken from the returned LockData.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.activity.IntegralGoodsAddressActivity;
import cn.com.brirovan.bean.LockData;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.HashMap;

public class IntegralRedeemHelper {



    public static void redeemIntegralGoods(Context context, String goodsId) {
        HashMap<String, String> params = new HashMap<>();
        // uid is only added when set, so a logged-out user sends the request without one.
        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        }
        params.put("id", goodsId);
        // integral is always sent as "0".
        params.put("integral", "0");

        ApiSubscriber<LockData> subscriber = new ApiSubscriber<LockData>(context) {
            @Override
            public void onNext(LockData lockData) {
                Intent intent = new Intent(context, IntegralGoodsAddressActivity.class);
                intent.putExtra("goodsId", lockData.getId());
                intent.putExtra("orderId", lockData.getOrder_id());
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is not called, so the base ApiSubscriber error handling is
                // skipped; only an HttpcodeException with code 87 produces a toast showing the
                // server's message, and every other failure is silent.
                if (e instanceof HttpcodeException) {
                    HttpcodeException httpException = (HttpcodeException) e;
                    if (httpException.getCode() == 87) {
                        Toast.makeText(context, httpException.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };

        MyApp.mainApiClient.getGiftApi()
                .lockGoods(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }
}
