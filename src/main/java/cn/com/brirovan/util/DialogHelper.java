/*
 * Wraps the platform AlertDialog, ProgressDialog and Toast for one Activity. Each dialog method
 * returns early while the activity is finishing, so no window is shown for a closing screen. There
 * is a single progress dialog, created on first use and then reused. Repeated showProgressDialog
 * calls therefore update its message and cancel settings instead of stacking dialogs, and
 * dismissProgressDialog hides it while keeping it for later use.
 */
package cn.com.brirovan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows the dialogs and toasts of a {@link cn.com.brirovan.callback.DialogView} screen
 * (NewBaseActivity) with the platform dialogs.
 */
public class DialogHelper {
    private final Activity activity;
    private ProgressDialog progressDialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showConfirmDialog(String title, String message, String btnOkText,
                                  DialogInterface.OnClickListener onOkListener, String btnCancelText,
                                  DialogInterface.OnClickListener onCancelListener, Boolean outSideHide) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(btnOkText, onOkListener)
                .setNegativeButton(btnCancelText, onCancelListener)
                .create();
        // A null outSideHide counts as false, so only Boolean.TRUE lets a tap outside close the
        // dialog.
        dialog.setCanceledOnTouchOutside(outSideHide != null && outSideHide);
        dialog.show();
    }

    public void showProgressDialog(String message, boolean cancelAble, DialogInterface.OnCancelListener listener) {
        if (activity.isFinishing()) {
            return;
        }
        // Created lazily and kept in the field, so that a later dismissProgressDialog can reach
        // the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelAble);
        // The cancel listener is replaced on every call; passing null clears the one set by an
        // earlier call.
        progressDialog.setOnCancelListener(listener);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String toastText) {
        if (!TextUtils.isEmpty(toastText)) {
            Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show();
        }
    }

    public void showAlertDialog(String title, String message, String okButtonText,
                                DialogInterface.OnClickListener onOkButtonListener, String cancelButtonText,
                                DialogInterface.OnClickListener onCancelButtonListener) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButtonText, onOkButtonListener);
        // A null or empty cancel text leaves out the negative button, giving a one-button alert.
        if (!TextUtils.isEmpty(cancelButtonText)) {
            builder.setNegativeButton(cancelButtonText, onCancelButtonListener);
        }
        builder.show();
    }

    /**
     * The code is the server's result code; the message is shown as a toast.
     */
    public void showMessage(String message, int code) {
        // Ignores the code and shows the message as a short toast; an empty message shows nothing.
        showToast(message);
    }
}
