/*
 * Base activity that implements DialogView by handing each dialog, progress, toast and message
 * call to one DialogHelper built for this activity. The helper is created in onCreate after
 * super.onCreate, so none of these methods may be called before onCreate has run, while
 * dialogHelper is still null.
 */
package cn.com.brirovan.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import cn.com.brirovan.callback.DialogView;
import cn.com.brirovan.util.DialogHelper;

public class NewBaseActivity extends BaseActivity implements DialogView {
    private DialogHelper dialogHelper;

    @Override
    public void showConfirmDialog(String title,
                                  String message,
                                  String btnOkText,
                                  android.content.DialogInterface.OnClickListener onOkListener,
                                  String btnCancelText,
                                  android.content.DialogInterface.OnClickListener onCancelListener,
                                  Boolean outSideHide) {
        // All arguments pass through unchanged; outSideHide is a boxed Boolean, so a null reaches
        // the helper as null.
        dialogHelper.showConfirmDialog(title, message, btnOkText, onOkListener, btnCancelText, onCancelListener, outSideHide);
    }

    @Override
    public void showProgressDialog(String message, boolean cancelAble, DialogInterface.OnCancelListener listener) {
        dialogHelper.showProgressDialog(message, cancelAble, listener);
    }

    @Override
    public void showToast(String toastText) {
        dialogHelper.showToast(toastText);
    }

    @Override
    public void showAlertDialog(String title, String message, String okButtonText, android.content.DialogInterface.OnClickListener onOkButtonListener, String cancelButtonText,
                                android.content.DialogInterface.OnClickListener onCancelButtonListener) {
        dialogHelper.showAlertDialog(title, message, okButtonText, onOkButtonListener, cancelButtonText, onCancelButtonListener);
    }

    @Override
    public void showMessage(String message, int code) {
        // The code is forwarded as given; how it changes the message is decided inside
        // DialogHelper.
        dialogHelper.showMessage(message, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One helper per activity, built with this activity after the base setup has run.
        dialogHelper = new DialogHelper(this);
    }

    @Override
    public void dismissProgressDialog() {
        dialogHelper.dismissProgressDialog();
    }
}
