/*
 * Receives push SDK callbacks and posts payloads, client ids and notification clicks to a
 * main-looper handler, which dispatches on the message code. A client id is stored in the app, set
 * as the analytics push id and uploaded with the user id and device model. A click stores its
 * title and content and sets a flag, so the next payload with a customized section is tracked as
 * an app open and handled as a landing instead of raising a notification. Other customized
 * payloads broadcast an in-app event and may post a notification. Payloads without that section
 * are tracked and routed directly.
 */
package cn.com.brirovan.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PushInfo;
import cn.com.brirovan.fucation.event.NoticeEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.ShareApi;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.brirovan.subscriber.ApiSubscriber;

/**
 * 继承GTIntentService接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收cid <br>
 * onReceiveOnlineState cid离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class BriroVanIntentService extends GTIntentService {

    /**
     * Title and content of the last clicked notification. They stay null until a click arrives and
     * are read when a later payload is tracked.
     */
    private String content, title;
    /**
     * Set by a notification click and cleared only by the first customized payload after it.
     * Payloads without a customized section leave it set.
     */
    private boolean pendingCustomPush = false;

    /**
     * Message codes for the handler; each value selects one case in handleMessage.
     */
    private final int payloadWhat = 10;
    private final int clientIdWhat = 11;
    private final int notificationClickedWhat = 12;

    /**
     * Bound to the main looper, so all three kinds of message are handled one at a time on the
     * main thread in the order they were sent. This ordering means a click sent before a payload
     * has already set the flag when that payload is handled.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case payloadWhat:
                    String payload = (String) msg.obj;
                    onPayloadMessage(payload);
                    break;
                case clientIdWhat:
                    String cid = (String)msg.obj;
                    MyApp.getInstance().setPushClientId(cid);
                    // Any earlier push id under this key is unset before the new client id is set
                    // on the analytics profile.
                    SensorsDataAPI.sharedInstance().profileUnsetPushId("getui_id");
                    SensorsDataAPI.sharedInstance().profilePushId("getui_id", cid);
                    onClientIdMessage(cid);
                    break;
                case notificationClickedWhat:
                    GTNotificationMessage gtNotificationMessage = (GTNotificationMessage)msg.obj;
                    onNotificationClickedMessage(gtNotificationMessage);
                    break;
                default:
                    break;
            }
        }
    };

    private void onPayloadMessage(String payload) {
        handlePayload(payload);
    }

    private void onClientIdMessage(String cid) {
        uploadDeviceToken(cid);
    }

    private void onNotificationClickedMessage(GTNotificationMessage msg) {
        title = msg.getTitle();
        content = msg.getContent();
        pendingCustomPush = true;
    }

    /**
     * A payload that fails to parse as JSON is printed and dropped, with no tracking or routing.
     */
    private void handlePayload(String payload) {
        try {
            JSONObject object = new JSONObject(payload);
            if (object.has("customized")) {
                // For example, a click followed by two customized payloads takes this branch only
                // for the first. The second one clears nothing and shows a notification.
                if (pendingCustomPush) {
                    pendingCustomPush = false;
                    ShareApi.trackAppOpenNotification(payload, title, content);
                    ShareApi.handleNotificationLanding(payload);
                } else {
                    // Missing keys in the customized object become empty strings through
                    // optString. These locals shadow the title and content fields.
                    JSONObject customized = object.getJSONObject("customized");
                    String des = customized.optString("des");
                    String link = customized.optString("link");
                    String title = customized.optString("title");
                    String content1 = customized.optString("content");
                    String skuid = customized.optString("skuid");

                    showNotification(this, des, link, title, content1, skuid);

                }
            } else {
                // Tracking here uses the title and content from the last click, which are null if
                // no click has arrived.
                ShareApi.trackAppOpenNotification(payload, title, content);
                Gson gson = new Gson();
                PushInfo info = gson.fromJson(payload, PushInfo.class);
                // A payload without a custom section is not routed.
                if (info != null && info.getCustom() != null)
                    AppNavigator.handleRoute(info.getCustom().getDes(), info.getCustom().getSkuid(), info.getCustom().getLink(), this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only string data passes through here. A notification click builds its own message because
     * its object is not a string.
     */
    private void sendHandlerMessage(String str, int what) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = str;
        handler.sendMessage(message);
    }

    /*
     * 接收透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg);
        byte[] payload = msg.getPayload();
        // A missing payload is dropped, and so is one that decodes to an empty string, so the
        // handler never receives empty data. The bytes are decoded with the platform default
        // charset.
        if (payload == null) {
            return;
        }
        String data = new String(payload);
        Log.d("PUSH_LOG", "onReceiveMessageData======" + data);
        if (!TextUtils.isEmpty(data)) {
            sendHandlerMessage(data, payloadWhat);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d("PUSH_LOG", "onReceiveClientId======" + clientId);
        sendHandlerMessage(clientId, clientIdWhat);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("PUSH_LOG", "onReceiveOnlineState======" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("PUSH_LOG", "onReceiveCommandResult======" + cmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d("PUSH_LOG", "onNotificationMessageArrived======" + msg.getContent() + "   " + msg.getMessageId() + "    " + msg.getTaskId() + "   " + msg.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        PushAutoTrackHelper.onGeTuiNotificationClicked(gtNotificationMessage);
        Log.d("PUSH_LOG", "onNotificationMessageClicked======" + gtNotificationMessage.getContent() +
                "   " + gtNotificationMessage.getMessageId() + "    " + gtNotificationMessage.getTaskId()
                + "   " + gtNotificationMessage.getTitle());
        // The message object is the SDK's notification message itself; handleMessage casts it back
        // to read its title and content.
        Message message = Message.obtain();
        message.what = notificationClickedWhat;
        message.obj = gtNotificationMessage;
        handler.sendMessage(message);
    }

    /**
     * 上传服务器
     */
    private void uploadDeviceToken(String clientId) {
        try {
            // A null or empty uid is sent as "0". If reading the user info throws, the catch below
            // swallows the exception and nothing is uploaded.
            String uid = MyApp.userInfo.getUid();
            if (TextUtils.isEmpty(uid)) {
                uid = "0";
            }

            HashMap paramMap = new HashMap<>();
            paramMap.put("devicetoken", clientId);
            paramMap.put("uid", uid);
            paramMap.put("model", Build.MODEL);

            ApiSubscriber subscriber = new ApiSubscriber(this) {
                @Override
                public void onNext(Object object) {
                    LogUtil.logWithTag("MobPush register deviceId===>",
                                    "上传服务器成功");
                }
            };
            // Parameters are signed before the request is made. Only success is logged, through
            // the subscriber's onNext.
            MyApp.mainApiClient.getApi().uploadDeviceToken(ParamSigner.signParams(paramMap))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showNotification(Context context, String des, String link, String title, String content, String skuid) {
        // Live-show types only broadcast the event on the live action and never raise a system
        // notification.
        if("liveshow".equals(des)||"liveview".equals(des)){
            Intent intent = new Intent();
            NoticeEvent noticeEvent = new NoticeEvent(des, link, title, content,skuid);
            intent.putExtra("noticeEvent", noticeEvent);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("com.mingchu.notice.live");
            context.sendBroadcast(intent);
        }else {
            // The banner broadcast is sent only while the app counts at least one activity. The
            // system notification below is attempted either way.
            if (MyApp.getInstance().getActivityCount() > 0) {
                Intent intent = new Intent();
                NoticeEvent noticeEvent = new NoticeEvent(des, link, title, content,skuid);
                intent.putExtra("noticeEvent", noticeEvent);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("com.mingchu.notice.hengfu");
                context.sendBroadcast(intent);
            }


            Intent intent = AppNavigator.resolveRouteIntent(context, des, link, skuid,"");
            // When no route intent resolves, no notification is posted, though the banner
            // broadcast may already have gone out.
            if (intent == null) return;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = null;
            PendingIntent pendingIntent = null;
            Intent[] intents = new Intent[1];
            intents[0] = intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // With request code 100 fixed, an existing PendingIntent is reused and its extras
                // are replaced, as before M.
                pendingIntent = PendingIntent.getActivities(context, 100, intents, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivities(context, 100, intents, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // From Android O a channel is required. Creating it on every call is harmless, because
            // creating a channel with an existing id keeps that channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "brirovan";
                String channelName = "brirovan-notify2";
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
                notification = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentIntent(pendingIntent)
                        .setChannelId(channelId)
                        .setAutoCancel(true)
                        .build();
                // Every notification uses the fixed id 333, so each new one replaces the previous
                // one instead of stacking.
                manager.notify(333, notification);
                PushAutoTrackHelper.onNotify(manager, 333, notification);
            } else {
                // Before O, the builder is created without a channel id, and the same fixed id and
                // auto-cancel behavior apply.
                notification = new NotificationCompat.Builder(context)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.mipmap.app_icon)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .build();
                manager.notify(333, notification);
                PushAutoTrackHelper.onNotify(manager, 333, notification);
            }

        }

    }

    /**
     * Looks at up to 20 tasks from getRunningTasks. It returns true as soon as one has this
     * package as its top or base activity, and false if none does.
     */
    public boolean isAppRunning(final Context context) {
        boolean isApp = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获取所有正在运行的app
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(20);
        for (ActivityManager.RunningTaskInfo aInfo : taskInfoList) {
            if (aInfo.topActivity.getPackageName().equals(getPackageName()) ||
                    aInfo.baseActivity.getPackageName().equals(getPackageName())) {
                isApp = true;
                break;
            }
        }
        Log.i("push_", "程序  ..." + "isAppRunning......" + isApp);
        return isApp;
    }

}
