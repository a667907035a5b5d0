/*
 * Wraps an inflated draft_item_end layout, a RelativeLayout root holding one ImageView, so callers
 * get that image as a typed field. inflate builds the tree and passes it to bind, and bind looks
 * up the image by id. The private constructor then stores both views. A missing image ends in a
 * NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DraftItemEndBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView draftMoreImg;

    private DraftItemEndBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView draftMoreImg) {
        this.rootView = rootView;
        this.draftMoreImg = draftMoreImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DraftItemEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DraftItemEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the inflated view that bind casts. Attaching happens on the next
        // lines only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.draft_item_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DraftItemEndBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        missingId: {
            // The field is draftMoreImg but the id is my_product_img_draft_more, so renaming the
            // id in the layout means changing this line too.
            id = R.id.my_product_img_draft_more;
            ImageView draftMoreImg = ViewBindings.findChildViewById(rootView, id);
            if (draftMoreImg == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout, and it runs only after the image
            // lookup has passed.
            return new DraftItemEndBinding((RelativeLayout) rootView, draftMoreImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
