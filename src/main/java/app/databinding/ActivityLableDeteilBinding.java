/*
 * Binds the activity_lable_deteil layout, a FrameLayout root holding a PullToRefreshLayout, a
 * RelativeLayout and two TextViews, to typed final fields. Both inflate overloads build the view
 * tree and end in bind. bind finds each child by id and only then calls the private constructor,
 * so any instance has all four children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.pulltorefresh.PullToRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLableDeteilBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PullToRefreshLayout refreshView;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvLableName;

    private ActivityLableDeteilBinding(@NonNull FrameLayout rootView, @NonNull PullToRefreshLayout refreshView, @NonNull RelativeLayout rlBack, @NonNull TextView tvBack, @NonNull TextView tvLableName) {
        this.rootView = rootView;

        this.refreshView = refreshView;

        this.rlBack = rlBack;

        this.tvBack = tvBack;

        this.tvLableName = tvLableName;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLableDeteilBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are dropped until a caller adds the view with LayoutParams of its
        // own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLableDeteilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, and parent only supplies LayoutParams. Passing
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_lable_deteil, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLableDeteilBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.refresh_view;
            PullToRefreshLayout refreshView = (PullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_lable_name;
            TextView tvLableName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLableName == null) {
                break missingId;
            }

            return new ActivityLableDeteilBinding((FrameLayout) rootView, refreshView, rlBack, tvBack, tvLableName);
        }
        // Reached only through a break, with id holding the first child missing in lookup order.
        // If tv_back is absent, refresh_view and rl_back were found and tv_lable_name is never
        // checked. The message then ends with the package-qualified name of tv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
