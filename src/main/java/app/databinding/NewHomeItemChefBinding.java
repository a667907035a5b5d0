/*
 * Gives typed access to a layout with a ConstraintLayout root: a square background image, two
 * circular images, three text views, and a plain overlay view. Both inflate paths end in bind.
 * Bind resolves each child by id in a fixed order and aborts with a NullPointerException naming
 * the first missing id. The info layout field is not looked up; it is the root itself, so
 * chefInfoLayout and getRoot return the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.SquareImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewHomeItemChefBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout and shared with chefInfoLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SquareImageView chefBgImage;

    @NonNull
    public final CircleImageView chefHeaderImage;

    @NonNull
    public final CircleImageView chefIconImage;

    @NonNull
    public final TextView chefNameText;

    /**
     * The same object as rootView, not a separate child, so no id exists for it to be reported as
     * missing.
     */
    @NonNull
    public final ConstraintLayout chefInfoLayout;

    @NonNull
    public final TextView chefRoleText;

    @NonNull
    public final TextView chefUnitText;

    /**
     * Typed only as View, since the binding needs nothing beyond the base class from this child.
     */
    @NonNull
    public final View blackoutView;

    private NewHomeItemChefBinding(@NonNull ConstraintLayout rootView,
            @NonNull SquareImageView chefBgImage, @NonNull CircleImageView chefHeaderImage,
            @NonNull CircleImageView chefIconImage, @NonNull TextView chefNameText,
            @NonNull ConstraintLayout chefInfoLayout, @NonNull TextView chefRoleText,
            @NonNull TextView chefUnitText, @NonNull View blackoutView) {
        this.rootView = rootView;
        this.chefBgImage = chefBgImage;
        this.chefHeaderImage = chefHeaderImage;
        this.chefIconImage = chefIconImage;
        this.chefNameText = chefNameText;
        this.chefInfoLayout = chefInfoLayout;
        this.chefRoleText = chefRoleText;
        this.chefUnitText = chefUnitText;
        this.blackoutView = blackoutView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewHomeItemChefBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; when attachToParent is true,
     * addView is called on it, so it must not be null.
     */
    @NonNull
    public static NewHomeItemChefBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_home_item_chef, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is chef_img_bg, chef_img_header, chef_img_icon, chef_name, then chef_role,
     * chef_unit, recommend_chef_view_black. For example, if the header and icon images are both
     * missing, the search stops at chef_img_header and only that id is reported.
     */
    @NonNull
    public static NewHomeItemChefBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.chef_img_bg;
            SquareImageView chefBgImage = ViewBindings.findChildViewById(rootView, id);
            if (chefBgImage == null) {
                break missingId;
            }

            id = R.id.chef_img_header;
            CircleImageView chefHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (chefHeaderImage == null) {
                break missingId;
            }

            id = R.id.chef_img_icon;
            CircleImageView chefIconImage = ViewBindings.findChildViewById(rootView, id);
            if (chefIconImage == null) {
                break missingId;
            }

            id = R.id.chef_name;
            TextView chefNameText = ViewBindings.findChildViewById(rootView, id);
            if (chefNameText == null) {
                break missingId;
            }

            // Placed between the lookups but makes no lookup itself; id keeps its previous value,
            // and every later failure assigns a new id before breaking.
            ConstraintLayout chefInfoLayout = (ConstraintLayout) rootView;

            id = R.id.chef_role;
            TextView chefRoleText = ViewBindings.findChildViewById(rootView, id);
            if (chefRoleText == null) {
                break missingId;
            }

            id = R.id.chef_unit;
            TextView chefUnitText = ViewBindings.findChildViewById(rootView, id);
            if (chefUnitText == null) {
                break missingId;
            }

            id = R.id.recommend_chef_view_black;
            View blackoutView = ViewBindings.findChildViewById(rootView, id);
            if (blackoutView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the root must be a ConstraintLayout for
            // this cast.
            return new NewHomeItemChefBinding((ConstraintLayout) rootView, chefBgImage,
                    chefHeaderImage, chefIconImage, chefNameText, chefInfoLayout, chefRoleText,
                    chefUnitText, blackoutView);
        }
        // id names the lookup that triggered the break, and it is converted to a resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
