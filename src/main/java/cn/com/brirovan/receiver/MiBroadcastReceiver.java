/*
 * Receives Xiaomi push callbacks. A successful "register" command result starts two signed uploads
 * through MyApp.mainApiClient: the user's uuid and uid, then the registration id with uid and
 * device model. Tapping a notification reports the click to MiPushClient and hands the message
 * content to PushNotifier.openPushContent, while arrivals and pass-through messages are only
 * logged. Upload errors are logged under the "xiaomi===>" tag.
 */
package cn.com.brirovan.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.PushNotifier;
import cn.com.brirovan.util.LogUtil;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class MiBroadcastReceiver extends PushMessageReceiver {


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        LogUtil.logWithTag("xiaomi===>", "透传消息到达了");
        LogUtil.logWithTag("xiaomi===>", "透传消息是" + message.toString());


    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        // The click is reported by message id before the content is opened.
        MiPushClient.reportMessageClicked(context, message.getMessageId());
        PushNotifier.openPushContent(message.getContent(), context);
        LogUtil.logWithTag("xiaomi===>", "用户点击了通知消息");
        LogUtil.logWithTag("xiaomi===>", "通知消息是" + message.toString());
        LogUtil.logWithTag("xiaomi===>", "点击后,会进入应用");


    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

        super.onNotificationMessageArrived(context, message);
        LogUtil.logWithTag("xiaomi===>", "通知消息到达了");
        LogUtil.logWithTag("xiaomi===>", "通知消息是" + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();

        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                // On a successful register the first command argument is the registration id, used
                // as the device token.
                String regId = arguments.get(0);
                LogUtil.logWithTag("xiaomi===>", "mRegID==" + regId);
                reportUserInfo();
                uploadDeviceToken(regId);


            }
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);
        String command = miPushCommandMessage.getCommand();
        System.out.println(command);
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0) {
                LogUtil.logWithTag("xiaomi===>", "1注册成功");
            } else {
                LogUtil.logWithTag("xiaomi===>", "1注册失败");
            }
        } else {
            LogUtil.logWithTag("xiaomi===>", "其他情况" + miPushCommandMessage.getReason());
        }
    }

    /**
     * 上传用户信息
     */
    private void reportUserInfo() {
        HashMap<String, String> params = new HashMap<>();

        // An empty uuid or uid is sent as "0", so both keys are always present before signing.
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

                LogUtil.logWithTag("xiaomi===>", "Throwable==" + e.toString());
            }

            @Override
            public void onNext(Object response) {
                LogUtil.logWithTag("xiaomi===>", "start");

            }
        };

        // Runs on the rx.schedulers.Schedulers.io() scheduler and delivers on the main thread; failures are only
        // logged.
        MyApp.mainApiClient.getApi().uploadPushUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * 上传 device token
     */
    private void uploadDeviceToken(String mRegId) {
        // The try catches only errors thrown while building and subscribing; request failures go
        // to onError.
        try {
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }
            // Sends the registration id as "devicetoken", the uid ("0" when empty) and
            // Build.MODEL, signed by ParamSigner.
            HashMap<String, String> map = new HashMap<>();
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
                    LogUtil.logWithTag("xiaomi===>", "Throwable1==" + e.toString());

                }

                @Override
                public void onNext(Object response) {
                    LogUtil.logWithTag("xiaomi===>", "上传服务器成功");

                }
            };
            // The last observeOn sets the callback thread and subscribeOn works from any position,
            // so the call runs on Schedulers.io() and results arrive on the main thread.
            MyApp.mainApiClient.getApi().uploadDeviceToken(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
