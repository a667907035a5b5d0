/*
 * Sends a signed follow request from uid to followUserId, with four variants that differ only in
 * what happens on success: nothing, posting two refresh events on RxBus, re-enabling a view, or
 * hiding a label. Each variant builds the same two-entry map, signs it, runs the call on the io
 * scheduler and delivers results on the Android main thread, so onNext may touch views. Unlike the
 * collect helpers, these apply schedulers directly instead of ApiTransformer. Any exception thrown
 * while building or subscribing is printed and shown as a long toast.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.event.LiveFocusRefreshEvent;
import cn.com.brirovan.event.LiveForceRefreshEvent;
import cn.com.brirovan.network.ParamSigner;

import com.android.rxbus.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.HashMap;

public class FollowHelper2 {



    /**
     * The response is ignored; only the base ApiSubscriber handling reacts to the outcome.
     */
    public static void followUser(Activity activity, String uid, String followUserId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("follow_user_id", followUserId);

            ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onNext(Object s) {

                }
            };

            // The signed map is cast to HashMap; if signParams returns another Map type the cast
            // throws ClassCastException, which lands in the catch below.
            MyApp.mainApiClient.getApi().follow((HashMap<String, String>) ParamSigner.signParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getAppContext(), "请求数据失败", Toast.LENGTH_LONG).show();
        }
    }

    public static void followUserAndRefresh(Activity activity, String uid, String followUserId, String username) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("follow_user_id", followUserId);

            ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onNext(Object jsonElement) {
                    // Two events are posted in order: a force-refresh with true, then a follow
                    // event carrying the followed id, 1 and the username.
                    LiveForceRefreshEvent refreshEvent = new LiveForceRefreshEvent(true);
                    RxBus.getInstance().post(refreshEvent);
                    // followUserId is parsed here, after the surrounding try has already returned,
                    // so a non-numeric id throws inside onNext instead of reaching the catch.
                    LiveFocusRefreshEvent followEvent = new LiveFocusRefreshEvent(Integer.parseInt(followUserId), 1, username);
                    RxBus.getInstance().post(followEvent);
                }
            };

            MyApp.mainApiClient.getApi().follow((HashMap<String, String>) ParamSigner.signParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getAppContext(), "请求数据失败", Toast.LENGTH_LONG).show();
        }
    }

    public static void followUserEnableView(Activity activity, String uid, String followUserId, String ignored, View targetView) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("follow_user_id", followUserId);

            ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onNext(Object s) {
                    // The view becomes clickable again only on success; on failure it keeps
                    // whatever state the caller left it in.
                    targetView.setClickable(true);
                }
            };

            MyApp.mainApiClient.getApi().follow((HashMap<String, String>) ParamSigner.signParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getAppContext(), "请求数据失败", Toast.LENGTH_LONG).show();
        }
    }

    public static void followUserHideView(Activity activity, String uid, String followUserId, String ignored, TextView targetView) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            params.put("follow_user_id", followUserId);

            ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onNext(Object s) {
                    // GONE also removes the label from layout, so neighbouring views close the
                    // gap.
                    targetView.setVisibility(View.GONE);
                }
            };

            MyApp.mainApiClient.getApi().follow((HashMap<String, String>) ParamSigner.signParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(MyApp.getAppContext(), "请求数据失败", Toast.LENGTH_LONG).show();
        }
    }
}
