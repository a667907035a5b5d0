/*
 * Handles the reply to the SMS-code request. On success it shows a toast and starts a new
 * CountdownTask thread, which keeps the get-code button disabled while it counts down.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.widget.Toast;

import cn.com.brirovan.R;

import cn.com.brirovan.subscriber.ApiSubscriber;

class SendCodeSubscriber extends ApiSubscriber {
    final BindNewNumberActivity activity;

    SendCodeSubscriber(BindNewNumberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        // On error the button is re-enabled at once so the user can retry.
        BindNewNumberActivity.getCodeButton(activity).setEnabled(true);
    }

    @Override
    public void onNext(Object o) {
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.regist_msg_code), Toast.LENGTH_LONG).show();
        // The task is created through the activity so that it posts to that activity's handler.
        // The task is stored before the thread that runs it is built.
        BindNewNumberActivity.setCountdownTask(activity, activity.new CountdownTask());
        BindNewNumberActivity.setCountdownThread(activity, new Thread(BindNewNumberActivity.getCountdownTask(activity)));
        BindNewNumberActivity.getCountdownThread(activity).start();
    }
}
