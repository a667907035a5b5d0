/*
 * Receives Huawei push callbacks and passes their data to the app and its backend. When a token
 * arrives, onToken sends the user's uuid and uid, then the token with uid and device model; each
 * map is signed by ParamSigner and posted through MyApp.mainApiClient. onEvent reads a JSON array
 * from the "pushMsg" extra, keeps its des, skuid and link values in instance fields and hands them
 * to PushNotifier.openPushTarget. Push connection changes become an ACTION_UPDATE_UI intent
 * delivered to listeners held in a static list guarded by listenersLock.
 */
package cn.com.brirovan.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.PushNotifier;
import cn.com.brirovan.util.LogUtil;

import com.huawei.hms.support.api.push.PushReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

public class HuaweiPushRevicer extends PushReceiver {
    /**
     * Filled by onEvent; a key absent from the payload leaves its field at the earlier value,
     * which starts as null.
     */
    String description ;
    String skuId ;
    String link ;

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        LogUtil.logWithTag("huawei===>", " Token is:" + token);
        reportUserInfo();
        uploadDeviceToken(token);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] bytes, Bundle bundle) {
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // The payload must be a JSON array of objects; text that does not parse lands in the catch
        // below, so no target is opened.
        String message = extras.getString("pushMsg");
        try {
            JSONArray array = new JSONArray(message);
            for (int i = 0; i < array.length(); i ++){
                JSONObject message1 = array.getJSONObject(i);
                if (message1 != null) {
                    // Each entry carries only one of des, skuid or link
                    String des = message1.optString("des");
                    // Each entry is matched by its first non-empty key in the order des, skuid,
                    // link, and later entries overwrite earlier ones; optString gives "" for a
                    // missing key. For [{"des":"Sale"},{"skuid":"42"}], description becomes
                    // "Sale", skuId "42", and link keeps its previous value.
                    if (!TextUtils.isEmpty(des)) {
                        description = des;
                        continue;
                    }
                    String id = message1.optString("skuid");
                    if (!TextUtils.isEmpty(id)) {
                        skuId = id;
                        continue;
                    }
                    String url = message1.optString("link");
                    if (!TextUtils.isEmpty(url)) {
                        link = url;
                    }
                }
            }
            LogUtil.logWithTag("huawei===>","message="+message);
            LogUtil.logWithTag("huawei===>","des=" + description + "mId=" + skuId + "mLink=" + link);
            // Runs once, after the whole array is read, with whatever the three fields hold at
            // that point.
            PushNotifier.openPushTarget(skuId, description, link, context);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The superclass handler still runs when parsing fails, because the catch does not return.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATE_UI);
        intent.putExtra("log", "The Push connection status is:" + pushState);
        dispatchIntent(intent);

    }

    public interface PushIntentListener {
        public void onIntentReceived(Intent intent);
    }

    /**
     * Shared by every receiver instance; each read or write goes through listenersLock.
     */
    private static List<PushIntentListener> listeners = new ArrayList<PushIntentListener>();
    private static final Object listenersLock = new Object();

    public static void addListener(PushIntentListener listener) {
        synchronized(listenersLock) {
            listeners.add(listener);
        }
    }

    public static void removeListener(PushIntentListener listener) {
        synchronized(listenersLock) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners run synchronously on the thread that called onPushState while the lock is held and
     * the list is iterated directly, so onIntentReceived must not call addListener or
     * removeListener.
     */
    private static void dispatchIntent(Intent intent) {
        synchronized(listenersLock) {
            for (PushIntentListener listener : listeners) {
                if (listener != null) {
                    listener.onIntentReceived(intent);
                }
            }
        }
    }

    /**
     * 上传用户信息
     */
    private void reportUserInfo() {
        HashMap<String, String> params = new HashMap<>();

        // An empty uuid or uid is sent as "0" rather than left out, so the signed map always has
        // both keys.
        if (!TextUtils.isEmpty(MyApp.getInstance().getUuid())) {
            params.put("uuid", MyApp.getInstance().getUuid());
        } else {
            params.put("uuid", "0");
        }

        if (!TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            params.put("uid", MyApp.userInfo.getUid());
        } else {
            params.put("uid", "0");
        }
        HashMap<String, String> map = (HashMap<String, String>) ParamSigner.sign(params);
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onNext(Object response) {
                LogUtil.logWithTag("huawei===>", "start");

            }
        };

        // The request is made on the rx.schedulers.Schedulers.io() scheduler and the results come back on the main
        // thread; errors are dropped silently.
        MyApp.mainApiClient.getApi().uploadPushUser(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 上传 device token
     */
    private void uploadDeviceToken(String mRegId) {
        // The try covers only building and subscribing; request failures reach onError, which
        // ignores them.
        try {
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }
            HashMap<String, String> map = new HashMap<>();
            // The token goes under "devicetoken" next to the uid ("0" when empty) and the
            // Build.MODEL string.
            map.put("devicetoken", mRegId);
            map.put("uid", uid);
            map.put("model",android.os.Build.MODEL);
            HashMap<String, String> params = (HashMap<String, String>) ParamSigner.sign(map);

            Subscriber subscriber = new Subscriber() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object response) {
                    LogUtil.logWithTag("huawei===>", "上传服务器成功");

                }
            };
            // Only the last observeOn sets the callback thread, and subscribeOn applies from any
            // position, so the request runs on the io scheduler and onNext runs on the main
            // thread.
            MyApp.mainApiClient.getApi().uploadDeviceToken(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static final String ACTION_UPDATE_UI = "action.updateUI";
    public static final String ACTION_UPDATE_TOKEN= "action.updateToken";
    public static final String TAG = "HuaweiPushRevicer";
}
