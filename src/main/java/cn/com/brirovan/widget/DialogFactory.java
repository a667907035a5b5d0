/*
 * Static helpers that wrap the two dialog constructors, passing the context and callback straight
 * through and returning the new instance to the caller.
 */
package cn.com.brirovan.widget;

import android.content.Context;

import cn.com.brirovan.widget.dialog.ChangeHeadPicDialog;
import cn.com.brirovan.widget.dialog.UserDetailDialog;

public class DialogFactory {

    public static ChangeHeadPicDialog createDialog(Context context, ChangeHeadPicDialog.OnPicSourceListener onPicSourceListener) {
        return new ChangeHeadPicDialog(context, onPicSourceListener);
    }

    public static UserDetailDialog createInputDialog(Context context, UserDetailDialog.OnDialogReadyListener onDialogReadyListener) {
        return new UserDetailDialog(context, onDialogReadyListener);
    }
}
