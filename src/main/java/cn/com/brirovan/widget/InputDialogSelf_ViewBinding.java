/*
 * Connects InputDialogSelf's five annotated view fields to the views with matching ids in the
 * dialog's window, and sets them back to null on unbind. Every lookup is required, so a layout
 * without one of these ids fails at bind time. InputDialogSelf's constructors and onCreate use
 * these fields, so binding must finish before any of them touch the views.
 */
package cn.com.brirovan.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirovan.R;

public class InputDialogSelf_ViewBinding implements Unbinder {
    private InputDialogSelf target;

    @UiThread
    public InputDialogSelf_ViewBinding(InputDialogSelf target) {
        // Searches the window's decor view, so the dialog's content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialogSelf_ViewBinding(InputDialogSelf target, View source) {
        this.target = target;

        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialogSelf target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw instead of clearing the fields
        // again.
        this.target = null;

        target.et = null;
        target.tvNum = null;
        target.tvConfirm = null;
        target.tvTitle = null;
        target.tvCancel = null;
    }
}
