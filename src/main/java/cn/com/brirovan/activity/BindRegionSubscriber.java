/*
 * Handles the bind-new-phone reply for BindNewNumberActivity. On success it dismisses any loading
 * dialog, stores the returned region in the app instance and the cache, and closes the activity.
 * On error it only dismisses the dialog.
 */
package cn.com.brirovan.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.BindPhoneRegion;
import cn.com.brirovan.util.CacheHelper;

import cn.com.brirovan.subscriber.ApiSubscriber;

class BindRegionSubscriber extends ApiSubscriber<BindPhoneRegion> {
    final BindNewNumberActivity activity;

    BindRegionSubscriber(BindNewNumberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(BindPhoneRegion data) {
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        // An empty region leaves the stored region unchanged, but the activity still finishes.
        if (!TextUtils.isEmpty(data.getRegion())) {
            MyApp.getInstance().setRegionCode(data.getRegion());
            CacheHelper.putString(activity, "Region", data.getRegion());
        }
        activity.finish();
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
    }
}
