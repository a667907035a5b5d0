// Stand-in for com.mob.MobSDK (vendor-only, not reachable here). The app's privacy consent is recorded in this
// process (isAuth() then returns 1); nothing can be sent to Mob's servers, so a submit callback ends in onFailure.
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {
    private static volatile int sAuth;

    private MobSDK() {
    }

    /** Nothing to register: the platforms of the ShareSDK stand-in need no app key. */
    public static void init(Context context) {
    }

    /** 0 until the policy grant has been submitted, 1 after a grant, -1 after a refusal. */
    public static int isAuth() {
        return sAuth;
    }

    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
        sAuth = granted ? 1 : -1;
    }

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        sAuth = granted ? 1 : -1;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(new IllegalStateException("MobSDK is not available: the grant was not sent"));
                }
            });
        }
    }
}
