/*
 * Records a share or forward action with the server and shows a custom centered toast.
 * forwardContent builds a parameter map from the user and device ids plus the item fields, signs
 * it and sends it. A successful reply notifies the application through onForwarded, and failures
 * go only to the base subscriber handling. showSuccessToast inflates a layout and fills its two
 * text views.
 */
package cn.com.brirovan.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.AddForWard;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class ShareUtil {

    public static void forwardContent(String type,String id,String plat,boolean fromFeeds) {

        try {
            HashMap map = new HashMap();
            // A user with an empty uid is sent as uid "0".
            if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                map.put("uid", "0");
            } else {
                map.put("uid", MyApp.userInfo.getUid());
            }
            map.put("uuid", MyApp.getInstance().getUuid());
            map.put("type", type);
            map.put("id", id);
            // The plat argument is sent under the key "shareplant".
            map.put("shareplant", plat);

            // Uses the application context, so no activity is needed to send the request.
            ApiSubscriber<AddForWard> apiSubscriber = new ApiSubscriber<AddForWard>(MyApp.getAppContext()) {

                @Override
                public void onNext(AddForWard addForWard) {
                    MyApp.getInstance().onForwarded();

                }
            };
            // delay holds back the reply by 700 ms before the transformer and subscriber see it.
            // The fromFeeds argument is not used in the request.
            MyApp.mainApiClient.getApi().addForward(ParamSigner.signParams(map))
                    .delay(700L, TimeUnit.MILLISECONDS)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(apiSubscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void showSuccessToast(String scoreString, String name) {
        // Built on the application context, so it can be shown without an activity.
        Toast toast = new Toast(MyApp.getAppContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Inflated with no parent because the toast takes ownership of the view through setView.
        View view = LayoutInflater.from(MyApp.getAppContext()).inflate(R.layout.dialog_pop_success, null);
        TextView title = (TextView) view.findViewById(R.id.upload2_succ);
        TextView mIntegralShow = (TextView) view.findViewById(R.id.integral_show);
        mIntegralShow.setText(scoreString);
        title.setText(name);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
