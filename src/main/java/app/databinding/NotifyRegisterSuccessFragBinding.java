/*
 * Gives typed access to a layout with a RelativeLayout root holding an image, a linear layout, and
 * a text view. Inflation feeds the root into bind. Bind resolves the three children by id in order
 * and throws a NullPointerException naming the first missing one. The content layout field is the
 * root itself, not a looked-up child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyRegisterSuccessFragBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to RelativeLayout; contentLayout refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final LinearLayout fourLayout;

    @NonNull
    public final TextView registerOkText;

    /**
     * The same object as rootView, assigned from the cast root, so it can never be reported as
     * missing.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    private NotifyRegisterSuccessFragBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView deleteIcon, @NonNull LinearLayout fourLayout,
            @NonNull TextView registerOkText, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.fourLayout = fourLayout;
        this.registerOkText = registerOkText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyRegisterSuccessFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; addView does it afterwards when requested, and that call
     * requires a non-null parent.
     */
    @NonNull
    public static NotifyRegisterSuccessFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notify_register_success_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are checked in the order pop_notify_delete, pop_notify_four_ll, register_ok_tv.
     * If only register_ok_tv is absent, the block exits after the first two checks pass, and the
     * message names that id.
     */
    @NonNull
    public static NotifyRegisterSuccessFragBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.pop_notify_delete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.pop_notify_four_ll;
            LinearLayout fourLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourLayout == null) {
                break missingId;
            }

            id = R.id.register_ok_tv;
            TextView registerOkText = ViewBindings.findChildViewById(rootView, id);
            if (registerOkText == null) {
                break missingId;
            }

            // No lookup is made; this step can only fail through the cast, if the root is not a
            // RelativeLayout.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            return new NotifyRegisterSuccessFragBinding((RelativeLayout) rootView, deleteIcon,
                    fourLayout, registerOkText, contentLayout);
        }
        // The id of the failing lookup becomes a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
