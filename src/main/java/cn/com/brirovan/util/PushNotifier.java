package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import cn.com.brirovan.bean.PushInfo;

/**
 * Opens what a tapped push notification points to (des / skuid / link, the same routes as the
 * app's banners).
 */
public class PushNotifier {

    private PushNotifier() {
    }

    public static void openPushTarget(String skuid, String des, String link, Context context) {
        if (TextUtils.isEmpty(des)) {
            return;
        }
        AppNavigator.handleRouteAction(des, skuid, link, context, "push");
    }

    /**
     * @param content the notification's JSON payload: {"des": .., "skuid": .., "link": ..}
     */
    public static void openPushContent(String content, Context context) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            PushInfo.CustomBean custom = new Gson().fromJson(content, PushInfo.CustomBean.class);
            if (custom != null) {
                openPushTarget(custom.getSkuid(), custom.getDes(), custom.getLink(), context);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }
}
