/*
 * Gives typed access to a layout with a RelativeLayout root holding three image views and a text
 * view. The header layout field is not looked up; it is the root itself. Bind resolves the four
 * children by id in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshHeadBinding implements ViewBinding {

    /**
     * The root passed to bind; headerLayout refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, taken from the cast root, so it can never be the view reported
     * as missing.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView pullIcon;

    @NonNull
    public final ImageView refreshingIcon;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final TextView stateText;

    private RefreshHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView pullIcon,
            @NonNull ImageView refreshingIcon, @NonNull ImageView stateIcon,
            @NonNull TextView stateText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.pullIcon = pullIcon;
        this.refreshingIcon = refreshingIcon;
        this.stateIcon = stateIcon;
        this.stateText = stateText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and added with addView only on request, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static RefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.refresh_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The children are checked in the order pull_icon, refreshing_icon, state_iv, state_tv. Any
     * break happens only after id has been set, so the message always names the lookup that
     * failed.
     */
    @NonNull
    public static RefreshHeadBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            // The cast comes first and uses no id, so a root that is not a RelativeLayout fails
            // here with ClassCastException before any lookup.
            RelativeLayout headerLayout = (RelativeLayout) rootView;

            id = R.id.pull_icon;
            ImageView pullIcon = ViewBindings.findChildViewById(rootView, id);
            if (pullIcon == null) {
                break missingId;
            }

            id = R.id.refreshing_icon;
            ImageView refreshingIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshingIcon == null) {
                break missingId;
            }

            id = R.id.state_iv;
            ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
            if (stateIcon == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            // Reached only once all four lookups succeed.
            return new RefreshHeadBinding((RelativeLayout) rootView, headerLayout, pullIcon,
                    refreshingIcon, stateIcon, stateText);
        }
        // id holds the failing lookup at this point, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
