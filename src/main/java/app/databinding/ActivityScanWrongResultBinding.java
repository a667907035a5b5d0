/*
 * Binds the activity_scan_wrong_result layout, a LinearLayout root with a TextView and an included
 * header, to typed fields. The inflate overloads produce the root, and bind checks both children
 * before building an instance. If a child is missing, bind throws a NullPointerException with the
 * resource name of the first id it cannot find.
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

public final class ActivityScanWrongResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView scanReload;

    /**
     * Holds the HeadViewBinding made from the view under R.id.scan_wrong_title, rather than that
     * view itself.
     */
    @NonNull
    public final HeadViewBinding scanWrongTitle;

    private ActivityScanWrongResultBinding(@NonNull LinearLayout rootView, @NonNull TextView scanReload, @NonNull HeadViewBinding scanWrongTitle) {
        this.rootView = rootView;

        this.scanReload = scanReload;

        this.scanWrongTitle = scanWrongTitle;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanWrongResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanWrongResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_wrong_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanWrongResultBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.scan_reload;
            TextView scanReload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (scanReload == null) {
                break missingId;
            }

            id = R.id.scan_wrong_title;
            // Kept as a plain View because it is only handed to HeadViewBinding.bind. The null
            // check comes first, so a missing header reports scan_wrong_title here instead of
            // passing null to HeadViewBinding.bind.
            View scanWrongTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanWrongTitle == null) {
                break missingId;
            }
            HeadViewBinding binding_scanWrongTitle = HeadViewBinding.bind(scanWrongTitle);

            // rootView is cast to LinearLayout only here, after both lookups. A root of another
            // type therefore gives a ClassCastException rather than the missing-view message.
            return new ActivityScanWrongResultBinding((LinearLayout) rootView, scanReload, binding_scanWrongTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
