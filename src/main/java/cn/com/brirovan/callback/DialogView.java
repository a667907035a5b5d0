/*
 * Every method returns nothing and takes texts and Android listener callbacks as arguments, so
 * each screen's implementation decides how each is drawn.
 */
package cn.com.brirovan.callback;

import android.content.DialogInterface;

/**
 * What a screen can show: confirm and alert dialogs, a progress dialog, toasts and messages.
 */
public interface DialogView {

    /**
     * outSideHide is a boxed Boolean, so null is a legal argument that implementers must handle.
     */
    void showConfirmDialog(String title, String message, String btnOkText,
                           DialogInterface.OnClickListener onOkListener, String btnCancelText,
                           DialogInterface.OnClickListener onCancelListener, Boolean outSideHide);

    void showProgressDialog(String message, boolean cancelAble, DialogInterface.OnCancelListener listener);

    void showToast(String toastText);

    void showAlertDialog(String title, String message, String okButtonText,
                         DialogInterface.OnClickListener onOkButtonListener, String cancelButtonText,
                         DialogInterface.OnClickListener onCancelButtonListener);

    void showMessage(String message, int code);

    /**
     * Closes what showProgressDialog opened.
     */
    void dismissProgressDialog();
}
