package cn.com.brirovan.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * A loading dialog for a screen's long operations, and short messages when they end.
 */
public class ActivityHelper {

    private final Activity activity;
    private ProgressDialog progressDialog;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the loading dialog and shows the message as a toast.
     *
     * @param duration Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1)
     */
    public void showMessage(String message, int duration) {
        dismiss();
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, message, duration).show();
        }
    }
}
