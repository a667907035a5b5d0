/*
 * Sends one signed action request for the logged-in user and reports the outcome through an
 * optional ActionCallback. The uid, target id and type go into a map that ParamSigner signs, the
 * main API client posts it, and the shared ApiTransformer is applied before the ApiSubscriber
 * receives the result.
 */
package cn.com.brirovan.util;

import android.content.Context;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import app.ui.callback.ActionCallback;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.util.HashMap;

public class ActionRequest {

    public static void sendActionWithCallback(final Context context, String targetId, String type, final ActionCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // The uid comes from MyApp.userInfo, not MyApp.userInfo as the other helpers use.
        params.put("uid", MyApp.userInfo.getUid());
        params.put("id", targetId);
        params.put("type", type);

        // The subscriber is bound to the given context and captures the callback, which may be
        // null; in that case only the base error handling in ApiSubscriber reacts to the outcome.
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(context) {
            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. The callback then hears about
                // every failure, HttpcodeException or otherwise.
                super.onError(e);
                if (!(e instanceof HttpcodeException)) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                    return;
                }
                ((HttpcodeException) e).getCode();
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onNext(Object jsonObject) {
                // The response body is ignored, and success is signalled with no data.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        };

        MyApp.mainApiClient.getApi()
                .postAction(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }
}
