/*
 * Binds dialog_wiki_audit_refuse, a LinearLayout root holding an EditText, three RadioButtons, a
 * RadioGroup and three text views. Both inflate overloads delegate to bind, which checks eight IDs
 * in declaration order. It throws a NullPointerException naming the first one that cannot be
 * found. The private constructor is reached only when all eight are present, so no public field of
 * a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class WikiAuditRefuseBinding implements ViewBinding {
    /**
     * The view getRoot returns; bind casts the passed root to LinearLayout before storing it here.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final RadioButton rb3;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvNum;

    private WikiAuditRefuseBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
                                   @NonNull RadioButton rb1, @NonNull RadioButton rb2,
                                   @NonNull RadioButton rb3, @NonNull RadioGroup rg,
                                   @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                   @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.et = et;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rg = rg;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WikiAuditRefuseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller must add the root to a window or
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WikiAuditRefuseBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while the inflater does not attach gives the root layout parameters for
        // that container and nothing more.
        View root = inflater.inflate(R.layout.dialog_wiki_audit_refuse, parent, false);
        // attachToParent true with a null parent fails at addView, so a container is required.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WikiAuditRefuseBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // The three radio buttons are searched before rg. If rg is missing but rb1, rb2 and rb3
        // exist, et and the three buttons are found first, the block breaks at rg, and the three
        // text views are never searched.
        missingId:
        {
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.rb1;
            RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rb3;
            RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
            if (rb3 == null) {
                break missingId;
            }

            id = R.id.rg;
            RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
            if (rg == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight lookups succeed; any other
            // root type throws ClassCastException here.
            return new WikiAuditRefuseBinding((LinearLayout) rootView, et, rb1, rb2, rb3, rg,
                    tvCancel, tvConfirm, tvNum);
        }
        // getResourceName converts whichever of the eight IDs was last tried into its
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
