/*
 * Binds activity_show_dialog, a RelativeLayout root holding a ListView found by lv_dialog. bind
 * makes that single lookup and then reuses the root as dialogLayout, so the binding's rootView and
 * dialogLayout are one object. A missing list view ends in a NullPointerException naming
 * lv_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ShowDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView lvDialog;

    /**
     * Not looked up: bind assigns the root itself here, so it always equals getRoot().
     */
    @NonNull
    public final RelativeLayout dialogLayout;

    private ShowDialogBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvDialog,
                              @NonNull RelativeLayout dialogLayout) {
        this.rootView = rootView;
        this.lvDialog = lvDialog;
        this.dialogLayout = dialogLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach the root to display it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowDialogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies container layout parameters only; attachment, if requested, follows.
        View root = inflater.inflate(R.layout.activity_show_dialog, parent, false);
        // Requires a non-null parent when true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        missingId:
        {
            id = R.id.lv_dialog;
            ListView lvDialog = ViewBindings.findChildViewById(rootView, id);
            if (lvDialog == null) {
                break missingId;
            }

            // The root doubles as dialog_layout without a search; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            RelativeLayout dialogLayout = (RelativeLayout) rootView;

            return new ShowDialogBinding((RelativeLayout) rootView, lvDialog, dialogLayout);
        }
        // Only lv_dialog can be stored in id at this point, and getResourceName gives its full
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
