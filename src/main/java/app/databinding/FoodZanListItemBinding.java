/*
 * Wraps an inflated food_zan_list_item layout, a LinearLayout root holding one CircleImageView
 * exposed as zanIcon. inflate builds the tree and hands it to bind. bind looks up the icon under
 * iv_zan and passes both views to the private constructor. If the icon is missing, bind throws a
 * NullPointerException carrying the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodZanListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView zanIcon;

    private FoodZanListItemBinding(@NonNull LinearLayout rootView,
                                   @NonNull CircleImageView zanIcon) {
        this.rootView = rootView;
        this.zanIcon = zanIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodZanListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodZanListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that root is the LinearLayout itself rather than parent,
        // which the cast in bind needs.
        View root = inflater.inflate(R.layout.food_zan_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodZanListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        missingId: {
            id = R.id.iv_zan;
            CircleImageView zanIcon = ViewBindings.findChildViewById(rootView, id);
            if (zanIcon == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. A view of another class throws
            // ClassCastException here, after the icon lookup has already succeeded.
            return new FoodZanListItemBinding((LinearLayout) rootView, zanIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
