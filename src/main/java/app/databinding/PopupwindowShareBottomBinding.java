/*
 * Binds the popupwindow_share_bottom layout: a ConstraintLayout root with a RecyclerView, two
 * TextView fields and two plain View fields, all required. inflate builds the tree without
 * attaching it and calls bind. bind finds the five children in order and throws
 * NullPointerException for the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PopupwindowShareBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Uses the same id, rlv_share_platforms, as NotifyShareLiveCardBinding, but each binding
     * searches only under its own root.
     */
    @NonNull
    public final RecyclerView rlvSharePlatforms;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    private PopupwindowShareBottomBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView rlvSharePlatforms,
                                          @NonNull TextView tvCancel, @NonNull TextView tvReport,
                                          @NonNull View view, @NonNull View view2) {
        this.rootView = rootView;
        this.rlvSharePlatforms = rlvSharePlatforms;
        this.tvCancel = tvCancel;
        this.tvReport = tvReport;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowShareBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent only shapes the root's LayoutParams; a true attachToParent also needs
        // parent non-null for the addView call.
        View root = inflater.inflate(R.layout.popupwindow_share_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if tv_report is absent, id stops at R.id.tv_report, view and view2 are never
     * searched, and the exception names tv_report even when view2 is also missing.
     */
    @NonNull
    public static PopupwindowShareBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rlv_share_platforms;
            RecyclerView rlvSharePlatforms = ViewBindings.findChildViewById(rootView, id);
            if (rlvSharePlatforms == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // passes all five lookups and then throws ClassCastException.
            return new PopupwindowShareBottomBinding((ConstraintLayout) rootView, rlvSharePlatforms,
                    tvCancel, tvReport, view, view2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
