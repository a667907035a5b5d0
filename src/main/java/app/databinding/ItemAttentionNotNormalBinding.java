/*
 * Wraps an inflated item_attention_rlv_not_normal layout, a RelativeLayout root holding an
 * ImageView and three TextViews, as four typed fields. inflate builds the tree and calls bind,
 * which looks the four views up by id in field order. The private constructor stores them along
 * with the root. bind reports the first absent id through a NullPointerException and checks no
 * further.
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

public final class ItemAttentionNotNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView descText1;

    @NonNull
    public final TextView descText2;

    @NonNull
    public final TextView statusButton;

    private ItemAttentionNotNormalBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView closeIcon,
                                          @NonNull TextView descText1,
                                          @NonNull TextView descText2,
                                          @NonNull TextView statusButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.descText1 = descText1;
        this.descText2 = descText2;
        this.statusButton = statusButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAttentionNotNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAttentionNotNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource is item_attention_rlv_not_normal. attachToRoot stays false so that root is
        // the inflated RelativeLayout and not parent.
        View root = inflater.inflate(R.layout.item_attention_rlv_not_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAttentionNotNormalBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        missingId: {
            // closeIcon is found under iv_close_more_friend. statusButton further down is found
            // under tv_not_normal_status_btn and typed as a TextView, so it has no Button-specific
            // type.
            id = R.id.iv_close_more_friend;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc1;
            TextView descText1 = ViewBindings.findChildViewById(rootView, id);
            if (descText1 == null) {
                break missingId;
            }

            id = R.id.tv_desc2;
            TextView descText2 = ViewBindings.findChildViewById(rootView, id);
            if (descText2 == null) {
                break missingId;
            }

            // descText1 and descText2 above, and this view, are all TextViews, so mixing up their
            // ids in the layout would still bind without error.
            id = R.id.tv_not_normal_status_btn;
            TextView statusButton = ViewBindings.findChildViewById(rootView, id);
            if (statusButton == null) {
                break missingId;
            }

            // The root cast is reached only after all four lookups pass. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ItemAttentionNotNormalBinding((RelativeLayout) rootView, closeIcon,
                    descText1, descText2, statusButton);
        }
        // Worked case: if only tv_desc2 is missing, closeIcon and descText1 are found, the third
        // check breaks out, and the message names tv_desc2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
