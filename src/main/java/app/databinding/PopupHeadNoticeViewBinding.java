/*
 * Gives typed access to a layout whose LinearLayout root contains another linear layout and two
 * text views. Bind resolves the three children by id in a fixed order, ll_btn, tv1, tv2. It throws
 * a NullPointerException naming the first id it cannot find, so a layout missing several of them
 * reports only the earliest.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupHeadNoticeViewBinding implements ViewBinding {

    /**
     * The root, cast to LinearLayout in bind; a root of any other type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView tv1Text;

    @NonNull
    public final TextView tv2Text;

    private PopupHeadNoticeViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull TextView tv1Text,
            @NonNull TextView tv2Text) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.tv1Text = tv1Text;
        this.tv2Text = tv2Text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupHeadNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent shapes the root's layout params only; when attachToParent is true, addView is
     * called on it, which needs it to be non-null.
     */
    @NonNull
    public static PopupHeadNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_head_notice_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, with ll_btn present but both tv1 and tv2 absent, the search stops at tv1 and
     * tv2 is never checked.
     */
    @NonNull
    public static PopupHeadNoticeViewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.ll_btn;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1Text = ViewBindings.findChildViewById(rootView, id);
            if (tv1Text == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2Text = ViewBindings.findChildViewById(rootView, id);
            if (tv2Text == null) {
                break missingId;
            }

            // Reached only after all three lookups have succeeded.
            return new PopupHeadNoticeViewBinding((LinearLayout) rootView, buttonLayout, tv1Text,
                    tv2Text);
        }
        // Converts the id from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
