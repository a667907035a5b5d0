/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout: a circular avatar
 * image, an icon, and two text views. Inflation hands the root to bind, which looks up each child
 * by id and stops at the first one it cannot find. The container field is not looked up; it is the
 * root itself, so it and getRoot return the same view.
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
import cn.com.brirovan.customview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWikiUserBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to RelativeLayout; containerLayout refers to this same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView authIcon;

    /**
     * The same object as rootView: bind assigns the cast root here, so no id check can fail for
     * it.
     */
    @NonNull
    public final RelativeLayout containerLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView titleText;

    private ItemWikiUserBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull ImageView authIcon,
            @NonNull RelativeLayout containerLayout, @NonNull TextView nameText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.authIcon = authIcon;
        this.containerLayout = containerLayout;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWikiUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation; attaching happens afterwards
     * through addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ItemWikiUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wiki_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in the order img, iv_auth_icon, tv_name, tv_title. If, for example,
     * tv_name is missing, the first two checks pass, the block exits with id set to tv_name, and
     * the exception names that view.
     */
    @NonNull
    public static ItemWikiUserBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its id can be reported below.
        int id;
        missingId: {
            id = R.id.img;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_auth_icon;
            ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
            if (authIcon == null) {
                break missingId;
            }

            // No lookup is made here: the container is the root, so this step can only fail if the
            // cast fails.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemWikiUserBinding((RelativeLayout) rootView, avatarImage, authIcon,
                    containerLayout, nameText, titleText);
        }
        // Translates the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
