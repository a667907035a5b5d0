/*
 * Turns a push notification's custom payload into in-app navigation by passing its route fields to
 * AppNavigator.
 */
package cn.com.brirovan.util;

import android.app.Activity;

import cn.com.brirovan.bean.PushInfo;

import com.google.gson.Gson;

import java.net.URLDecoder;

public class PushJumpUtil {

    public static void handlePushCustom(String custom, Activity activity) {
        try {
            // The payload arrives URL-encoded. It is decoded as UTF-8 and parsed into a
            // CustomBean, whose des, skuid and link become the action, SKU ID and URL;
            // String.valueOf turns a null action into "null".
            PushInfo.CustomBean custom1 = new Gson().fromJson(URLDecoder.decode(custom, "UTF-8"), PushInfo.CustomBean.class);
            String action = custom1.getDes();
            String skuId = custom1.getSkuid();
            String contURL = custom1.getLink();
            //跳转
            AppNavigator.handleRoute(String.valueOf(action), skuId, contURL, activity);
        } catch (Exception e) {
            // Any failure, such as malformed JSON or a NullPointerException from a null bean, is
            // printed and the push is dropped.
            e.printStackTrace();
        }
    }

    /**
     * 作用，根据传入的跳转类型，进行跳转处理
     *
     * @param action
     * @param activity
     * @param skuId
     */
    public static void openPushTarget(String action, Activity activity, String skuId, String url) {
        // Passes an empty string as the third route argument, ahead of the activity and URL.
        AppNavigator.handleRouteAction(action, skuId, "", activity, url);
    }
}
