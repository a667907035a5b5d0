/*
 * Sends a delete-reply request and reports the outcome to a JS bridge callback kept in a static
 * field. Callers set the callback with setCallback before deleteReply. The subscriber answers it
 * once with a JSON LoginStateBean marking success or failure, then clears it, so a later request
 * without a new callback reports nothing back. The field is shared, so a second setCallback before
 * the first request finishes replaces the pending callback.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LoginStateBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.alibaba.fastjson.JSON;
import com.android.dsbridge.BridgeCallback;

import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class ReplyDeleteHelper {
    /**
     * Holds at most one pending bridge callback, and it is set to null after it has been answered
     * once.
     */
    public static BridgeCallback<String> callback = null;

    public static void deleteReply(Activity activity, String uid, String cid, String ctype) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("cid", cid);
            map.put("ctype", ctype);
            ApiSubscriber<Object> apiSubscriber = new ApiSubscriber<Object>(activity) {
                @Override
                public void onError(Throwable e) {
                    // Runs the base error handling first, then reports a failure bean ("no", 0) if
                    // a callback is waiting.
                    super.onError(e);
                    if (callback != null) {
                        LoginStateBean bean = new LoginStateBean("no", 0, "失败");
                        callback.onFailure(JSON.toJSONString(bean));
                        callback = null;
                    }
                }

                @Override
                public void onNext(Object object) {
                    if (callback != null) {
                        LoginStateBean bean = new LoginStateBean("yes", 1, "成功");
                        callback.onSuccess(JSON.toJSONString(bean));
                        // Clearing the field here makes sure the callback gets only one answer.
                        callback = null;
                    }
                    // The toast shows on every successful reply, whether or not a callback was
                    // set.
                    Toast.makeText(MyApp.getInstance(), MyApp.getInstance().getString(R.string.reply_deled), Toast.LENGTH_LONG).show();
                }
            };
            // The parameters are signed before sending. Any exception while building the request
            // is only printed, and the callback is then never answered.
            MyApp.mainApiClient.getApi().deleteReply(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(apiSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCallback(BridgeCallback<String> replyCallback) {
        callback = replyCallback;
    }
}
