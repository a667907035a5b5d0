/*
 * Sends follow requests to the backend. Each method builds the `uid` and `follow_user_id` pair,
 * signs it, and calls the same `followUser` API, with the request on the IO scheduler and the
 * response on the main thread. The three methods differ only in what happens on success:
 * `cancelFollow` does nothing, `follow` broadcasts two refresh events over `RxBus`, and
 * `followAndReenable` makes a view clickable again. The surrounding try only catches failures
 * while building the request or subscribing; request errors go to the `ApiSubscriber`.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.event.LiveFocusRefreshEvent;
import cn.com.brirovan.event.LiveForceRefreshEvent;
import cn.com.brirovan.network.ParamSigner;

import com.android.rxbus.RxBus;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;

public class FollowUtil {
    public static void cancelFollow(Activity activity ,String uid , String followUserId){
        try {
            HashMap<String,String> params = new HashMap<>();
            params.put("uid",uid);
            params.put("follow_user_id",followUserId);
            // The signed map is cast back to `HashMap`; if the signer returned another `Map` type,
            // the `ClassCastException` would land in the catch below.
            params = (HashMap<String, String>) ParamSigner.signParams(params);
            ApiSubscriber apiSubscriber = new ApiSubscriber(activity) {
                @Override
                public void onNext(Object response) {

                }
            };
            // With `subscribeOn` on IO and `observeOn` on the main thread, `onNext` can touch the
            // UI.
            MyApp.mainApiClient.getApi()
                    .followUser(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getInstance(),"取消失败",Toast.LENGTH_LONG).show();
        }
    }

    public static void follow(Activity activity, String uid, String followUserId, String extra) {
        try {
            HashMap<String,String> params = new HashMap<>();
            params.put("uid",uid);
            params.put("follow_user_id",followUserId);
            params = (HashMap<String, String>) ParamSigner.signParams(params);
            ApiSubscriber apiSubscriber = new ApiSubscriber(activity) {
                @Override
                public void onNext(Object response) {
                    // A forced refresh is posted first, then a focus event carrying the followed
                    // user id, 0 and the caller's `extra`.
                    LiveForceRefreshEvent event = new LiveForceRefreshEvent(true);
                    RxBus.getInstance().post(event);

                    // `followUserId` must parse as an int. This runs inside `onNext`, so the
                    // surrounding try does not catch a `NumberFormatException` here.
                    LiveFocusRefreshEvent eventFocus = new LiveFocusRefreshEvent(Integer.parseInt(followUserId), 0, extra);
                    RxBus.getInstance().post(eventFocus);
                }
            };
            MyApp.mainApiClient.getApi()
                    .followUser(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(apiSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void followAndReenable(Activity activity, String uid, String followUserId, String extra, View view) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("follow_user_id", followUserId);

            // 添加参数签名
            params = (HashMap<String, String>) ParamSigner.signParams(params);

            // 使用ApiSubscriber处理网络请求
            ApiSubscriber<Object> apiSubscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onNext(Object response) {
                    // 请求成功后重新启用点击
                    view.setClickable(true);
                }
            };

            // 发送网络请求
            MyApp.mainApiClient.getApi()
                    .followUser(params)
                    .subscribeOn(Schedulers.io())  // 在IO线程执行网络请求
                    .observeOn(AndroidSchedulers.mainThread())  // 在主线程处理响应
                    .subscribe(apiSubscriber);  // 处理响应

        } catch (Exception e) {

            e.printStackTrace();
            Toast.makeText(MyApp.getInstance(), "请求数据失败", Toast.LENGTH_LONG).show();
        }
    }

}
