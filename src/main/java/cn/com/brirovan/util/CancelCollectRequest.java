/*
 * Sends a signed cancel request for a collected or praised item and handles the server's answer on
 * the main thread. Both methods put type, id and uid into a map and pass it through
 * ParamSigner.signParams. Each then subscribes an ApiSubscriber to the cancelCollect call of
 * MyApp.mainApiClient. They differ after success, where cancelPraise also posts 9999 on RxBus, and
 * in the hint shown when setup fails: cancelPraise uses a fixed message, while cancelCollect uses
 * the caller's failedHint.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.network.ParamSigner;
import com.android.rxbus.RxBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.HashMap;

public class CancelCollectRequest {

    public static void cancelPraise(Activity activity, final String type, final String id, final String uid, final String praiseImgUrl ) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("id", id);
            params.put("uid", uid);
            HashMap<String, String> signedParams = (HashMap) ParamSigner.signParams(params);
            // After the type check, onNext posts 9999 on RxBus, so code listening on that bus for
            // 9999 learns that the request has finished.
            ApiSubscriber subscriber = new ApiSubscriber(activity) {
                @Override
                public void onNext(Object jsonObject) {
                    // Type "6" is the album detail case; only that case is reported to
                    // ShareApi.
                    if (type.equals("6")){//专辑详情
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("subject_detail_id",id);
                        ShareApi.getInstance().trackEvent(map,"cancelCollectionSubjectDetails");
                    }
                    //添加请求完成的标识
                    RxBus.getInstance().post(9999);
                }
            };
            // The request runs on the Schedulers.io() scheduler and its result is delivered on the
            // main thread.
            MyApp.mainApiClient.getApi().cancelCollect(signedParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } catch (Exception e) {
            // The catch only sees exceptions thrown synchronously while building, signing and
            // subscribing. A failed network call reaches the subscriber's error path instead of
            // this block.
            e.printStackTrace();
            Toast.makeText(MyApp.getAppContext(), "请求删除点赞数据失败", Toast.LENGTH_LONG).show();
        }
    }

    public static void cancelCollect(final Context context, final String type, final String id, final String uid, final String praiseImgUrl, final String failedHint ) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            params.put("id", id);
            params.put("uid", uid);
            HashMap<String, String> signedParams = (HashMap) ParamSigner.signParams(params);
            // This has the same tracking and threading as cancelPraise but posts nothing on RxBus,
            // so callers waiting for 9999 are not notified by this method.
            ApiSubscriber subscriber = new ApiSubscriber(context) {
                @Override
                public void onNext(Object jsonObject) {
                    if (type.equals("6")){//专辑详情
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("subject_detail_id",id);
                        ShareApi.getInstance().trackEvent(map,"cancelCollectionSubjectDetails");
                    }
                }
            };
            MyApp.mainApiClient.getApi().cancelCollect(signedParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike cancelPraise, the failure text is chosen by the caller.
            Toast.makeText(MyApp.getAppContext(), failedHint, Toast.LENGTH_LONG).show();
        }
    }
}
