/*
 * Holds typed references to a picture, a title and an icon inside a layout whose root is a
 * RelativeLayout. Either inflate overload produces a root view and passes it to bind, which finds
 * the three children by ID and throws if any is absent.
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

/**
 * A view binding class for the layout file {@link R.layout#item_inspirationfixtag}.
 */
public final class InspirationFixTagItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView picIv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView iconIv;

    private InspirationFixTagItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView picIv,
            @NonNull TextView titleTv, @NonNull ImageView iconIv) {
        this.rootView = rootView;
        this.picIv = picIv;
        this.titleTv = titleTv;
        this.iconIv = iconIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static InspirationFixTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InspirationFixTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent to supplying layout params only. The attach is done by
        // addView below, which fails with a NullPointerException if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.item_inspirationfixtag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches beneath rootView in the order pic, title, icon, and the first one not found is
     * named in the exception. rootView must be a RelativeLayout, or the cast at the constructor
     * call throws ClassCastException.
     */
    @NonNull
    public static InspirationFixTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.id_item_inspirationfixtag_pic_iv;
            ImageView picIv = ViewBindings.findChildViewById(rootView, id);
            if (picIv == null) {
                break missingId;
            }

            id = R.id.id_item_inspirationfixtag_title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            return new InspirationFixTagItemBinding((RelativeLayout) rootView, picIv, titleTv,
                    iconIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
