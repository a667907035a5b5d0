/*
 * Gives typed access to the single text view of a layout whose root is a RelativeLayout. Bind
 * looks up that one child by id and throws a NullPointerException naming the id when it is absent,
 * so no labelled block is needed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the multi-view bindings, bind here throws right at the failed check, because there is
 * only one lookup.
 */
public final class LivevideoTimepointBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView timepointText;

    private LivevideoTimepointBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView timepointText) {
        this.rootView = rootView;
        this.timepointText = timepointText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LivevideoTimepointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added with addView only when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static LivevideoTimepointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_livevideo_timepoint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LivevideoTimepointBinding bind(@NonNull View rootView) {
        // The one required child; no ordering rule applies, since this is the only lookup.
        int id = R.id.livevideo_timepoint_txt;
        TextView timepointText = ViewBindings.findChildViewById(rootView, id);
        if (timepointText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the layout root to be a RelativeLayout.
        return new LivevideoTimepointBinding((RelativeLayout) rootView, timepointText);
    }
}
