package cn.com.brirovan.fucation.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.NotificationManagerCompat;

import cn.com.brirovan.R;
import cn.com.brirovan.util.CardTypeUtils;

/**
 * Whether the app may post notifications, and the way to the system setting that allows it.
 */
public class NoticeUtil {

    private NoticeUtil() {
    }

    public static boolean isNoticeEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings.
     */
    public static void toNoticeSettings(Context context) {
        CardTypeUtils.openNotificationSettings(context);
    }

    /**
     * Checks the notification permission where a page needs it.
     */
    public static class Checker {

        private Checker() {
        }

        public static boolean isNotificationEnabled(Context context) {
            return isNoticeEnabled(context);
        }

        /**
         * When notifications are off, asks the user whether to open the settings to turn them
         * on.
         */
        public static void checkNotice(final Activity activity) {
            if (activity == null || activity.isFinishing() || isNoticeEnabled(activity)) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.tv_open_notice)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toNoticeSettings(activity);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
