/*
 * Sends a signed collect request for an item, identified by type and id, on behalf of the given
 * uid. On success, type "6" first logs a collectionSubjectDetails event with the item id through
 * ShareApi, and every success then posts the integer 9999 on RxBus for any listening screens.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.android.rxbus.RxBus;

import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.HashMap;

public class CollectRequest {

    public static void sendCollect(Activity activity, final String type, final String id, String uid, String authToken) {
        // The catch only sees failures while building and subscribing; errors from the request
        // itself arrive later in the subscriber.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("id", id);
            params.put("uid", uid);

            ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onNext(Object s) {
                    // type must be non-null, since equals is called on it when the response
                    // arrives.
                    if (type.equals("6")) {
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("subject_detail_id", id);
                        ShareApi.getInstance().trackEvent(properties, "collectionSubjectDetails");
                    }
                    RxBus.getInstance().post(9999);
                }
            };

            MyApp.mainApiClient.getApi().collect(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getAppContext(), "请求数据失败", Toast.LENGTH_LONG).show();
        }
    }
}
