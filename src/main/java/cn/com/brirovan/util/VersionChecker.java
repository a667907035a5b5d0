/*
 * Asks the server whether a newer app version exists, then either shows an UpdateDialog or posts a
 * Version on EventBus. The request carries a pid and a versionid chosen from the device's
 * preferred ABI. The same versionid is later compared with the ID the server returns. When no
 * update is needed, listeners receive the server model. They receive an empty Version when the ID
 * or update type is missing, when a type-2 update is held back, or when the request fails.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.Version;
import cn.com.brirovan.fucation.loginguide.UpdateDialog;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class VersionChecker {
    /**
     * Local version ID used in the comparison; checkAppVersion sets it before the request is sent.
     */
    private static String versionId = "0";

    public static void checkAppVersion(Activity activity) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            // Only the first SUPPORTED_ABIS entry decides: arm64-v8a sends pid 4 and version 358,
            // and any other ABI sends pid 1 and version 357.
            if ("arm64-v8a".equals(Build.SUPPORTED_ABIS[0])) {
                hashMap.put("pid", "4");
                versionId = "358";
            } else {
                hashMap.put("pid", "1");
                versionId = "357";
            }
            hashMap.put("versionid", versionId);
            ApiSubscriber<Version> subscriber = new ApiSubscriber<Version>(activity) {
                @Override
                public void onNext(Version model) {
                    LogUtil.logWithTag("Tina=====>", "version1版本");
                    if (model == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(model.getId())) {

                        // An update applies only when the server ID is numerically greater, e.g.
                        // local 358 against server "360". An equal or lower ID posts the model
                        // itself.
                        if (Integer.parseInt(getVersionId()) < Integer.parseInt(model.getId())) {
                            if (!TextUtils.isEmpty(model.getUpdate_type())) {//根据更新类型判断
                                // Type 1 shows the dialog at once, with true as its third
                                // argument.
                                if (Integer.parseInt(model.getUpdate_type()) == 1) {
                                    new UpdateDialog(activity, model, true).show();
                                } else if (Integer.parseInt(model.getUpdate_type()) == 2) {
                                    // Type 2 shows the dialog with false only when
                                    // FlagUtils.isEnabled is false and the current epoch second
                                    // has reached version_time. Otherwise listeners get an empty
                                    // Version.
                                    if (!FlagUtils.isEnabled(activity) && System.currentTimeMillis() / 1000 >= Long.parseLong(model.getVersion_time())) {
                                        new UpdateDialog(activity, model, false).show();
                                    } else {
                                        EventBus.getDefault().post(new Version());
                                    }
                                }
                            } else {
                                EventBus.getDefault().post(new Version());
                            }
                        } else {
                            EventBus.getDefault().post(model);
                        }

                    } else {
                        EventBus.getDefault().post(new Version());
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A failure also posts an empty Version before the base class handles the
                    // error.
                    EventBus.getDefault().post(new Version());
                    super.onError(e);
                }
            };
            // Parameters are signed by ParamSigner, and the response reaches the subscriber after
            // passing through ApiTransformer.
            MyApp.mainApiClient.getApi().checkVersion(ParamSigner.signParams(hashMap)).compose(ApiTransformer.apiTransformer()).subscribe(subscriber);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Package-private accessor that the subscriber reads when the response arrives.
     */
    static String getVersionId() {
        return versionId;
    }
}
