package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;

import app.ui.callback.ActionCallback;

/**
 * 点赞请求: 把一次点赞 (类型 + 目标 id) 发给服务端.
 * 未登录时点的赞先记在 CacheHelper 的 "zan" 里, 登录后各页面逐条用这里补发.
 */
public class ZanHelper {

    private ZanHelper() {
    }

    /**
     * @param type  点赞对象的类型 (作品、评论、动态 ...)
     * @param id    点赞对象的 id
     * @param uid   当前用户
     * @param token 当前用户的 auth_token (请求由 ActionRequest 按 MyApp.userInfo 签名)
     */
    public static void sendZan(Context context, String type, String id, String uid, String token) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        sendZan(context, type, id, null);
    }

    /**
     * The one place a like goes out: ActionRequest signs it for MyApp.userInfo.
     *
     * @param callback told when the server has accepted it or refused it (may be null)
     */
    public static void sendZan(Context context, String type, String id, ActionCallback callback) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ActionRequest.sendActionWithCallback(context, id, type, callback);
    }

    public static void clickZan(Context context, String type, String id, String uid, String token) {
        sendZan(context, type, id, uid, token);
    }

    public static void submitZan(Context context, String type, String id, String uid, String token) {
        sendZan(context, type, id, uid, token);
    }

    public static void syncZan(Context context, String type, String id, String uid, String token) {
        sendZan(context, type, id, uid, token);
    }

    public static void upload(Context context, String type, String id, String uid, String token) {
        sendZan(context, type, id, uid, token);
    }

    public static void uploadZan(Context context, String type, String id, String uid, String token) {
        sendZan(context, type, id, uid, token);
    }
}
