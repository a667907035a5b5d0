package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import com.android.pulltorefresh.PullToRefreshLayout;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.activity_lable_deteil under a FrameLayout root; the names keep the layout's own
 * spelling.
 */
public final class ActivityLableDeteilBinding implements c_2 {
    @l0_2
    private final FrameLayout rootView;

    @l0_2
    public final PullToRefreshLayout refreshView;

    @l0_2
    public final RelativeLayout rlBack;

    @l0_2
    public final TextView tvBack;

    @l0_2
    public final TextView tvLableName;

    private ActivityLableDeteilBinding(@l0_2 FrameLayout rootView, @l0_2 PullToRefreshLayout refreshView, @l0_2 RelativeLayout rlBack, @l0_2 TextView tvBack, @l0_2 TextView tvLableName) {
        this.rootView = rootView;

        this.refreshView = refreshView;

        this.rlBack = rlBack;

        this.tvBack = tvBack;

        this.tvLableName = tvLableName;

    }

    @Override
    @l0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @l0_2
    public static ActivityLableDeteilBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ActivityLableDeteilBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done under the flag.
        View root = inflater.inflate(R.layout.activity_lable_deteil, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ActivityLableDeteilBinding bind(@l0_2 View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Lookups run in field order; the first one that is null ends the block with its id for
        // the error.
        missingId: {
            id = R.id.refresh_view;
            // Casts to PullToRefreshLayout, so the layout element with this id must be of that
            // type.
            PullToRefreshLayout refreshView = (PullToRefreshLayout) d_2.a(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) d_2.a(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = (TextView) d_2.a(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_lable_name;
            TextView tvLableName = (TextView) d_2.a(rootView, id);
            if (tvLableName == null) {
                break missingId;
            }

            return new ActivityLableDeteilBinding((FrameLayout) rootView, refreshView, rlBack, tvBack, tvLableName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
