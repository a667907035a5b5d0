package cn.com.brirovan.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * A loading dialog for a screen's long operations (DialogHelper's progress dialog), and short messages when they end.
 */
public class ActivityHelper extends DialogHelper {

    private final Activity activity;

    public ActivityHelper(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void showLoading(String message) {
        showProgressDialog(message, false, null);
    }

    public void dismiss() {
        dismissProgressDialog();
    }

    /**
     * Closes the loading dialog and shows the message as a toast.
     *
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    @Override
    public void showMessage(String message, int duration) {
        dismiss();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, message, duration).show();
        }
    }
}
