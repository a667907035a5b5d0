/*
 * Binds InputDialogNew's five view fields from the dialog's view hierarchy and sets them back to
 * null in unbind. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's layout must be set first. InputDialogNew.setup uses et, tvTitle and the other fields
 * right after bindViews, so the binding must be done by then.
 */
package cn.com.brirovan.fucation.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class InputDialogNew_ViewBinding implements Unbinder {
    private InputDialogNew target;

    @UiThread
    public InputDialogNew_ViewBinding(InputDialogNew target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialogNew_ViewBinding(InputDialogNew target, View source) {
        this.target = target;

        // Each id must be present in the dialog layout, or the constructor throws with the field
        // named in the message.
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialogNew target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind throws instead of running twice.
        this.target = null;

        target.et = null;
        target.tvNum = null;
        target.tvConfirm = null;
        target.tvTitle = null;
        target.tvCancel = null;
    }
}
