package cn.com.brirovan.util;

import android.content.Context;

import app.ui.callback.ActionCallback;

/**
 * Sends a praise (like) of a comment or content through ZanHelper.
 */
public class PraiseHelper {

    private PraiseHelper() {
    }

    /**
     * @param callback told when the server has accepted the praise
     */
    public static void praise(Context context, String targetId, String type, final Callback callback) {
        ZanHelper.sendZan(context, type, targetId, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Praises without waiting for the answer; the caller has already shown it as praised.
     *
     * @param zan   the current praise count (shown by the caller)
     * @param state the current praise state (shown by the caller)
     */
    public static void praise(Context context, String type, String targetId, String zan, String state) {
        ZanHelper.sendZan(context, type, targetId, null);
    }

    public abstract static class Callback {

        public abstract void onSuccess();

        public void onError(Throwable error) {
        }
    }
}
