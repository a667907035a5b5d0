package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.activity_scan_wrong_result, which holds an included header bound as
 * HeadViewBinding.
 */
public final class ActivityScanWrongResultBinding implements c_2 {
    @l0_2
    private final LinearLayout rootView;

    @l0_2
    public final TextView scanReload;

    @l0_2
    public final HeadViewBinding scanWrongTitle;

    private ActivityScanWrongResultBinding(@l0_2 LinearLayout rootView, @l0_2 TextView scanReload, @l0_2 HeadViewBinding scanWrongTitle) {
        this.rootView = rootView;

        this.scanReload = scanReload;

        this.scanWrongTitle = scanWrongTitle;

    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static ActivityScanWrongResultBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ActivityScanWrongResultBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan_wrong_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ActivityScanWrongResultBinding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.scan_reload;
            TextView scanReload = (TextView) d_2.a(rootView, id);
            if (scanReload == null) {
                break missingId;
            }

            id = R.id.scan_wrong_title;
            // Found as a plain View first so a missing include is reported by this id before the
            // nested bind runs.
            View scanWrongTitle = d_2.a(rootView, id);
            if (scanWrongTitle == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and throws with their ids
            // if any is missing.
            HeadViewBinding binding_scanWrongTitle = HeadViewBinding.bind(scanWrongTitle);

            return new ActivityScanWrongResultBinding((LinearLayout) rootView, scanReload, binding_scanWrongTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
