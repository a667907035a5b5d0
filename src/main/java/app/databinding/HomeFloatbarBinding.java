/*
 * Wraps an inflated home_v3p0_floatbar layout, a RelativeLayout root holding an ImageView and a
 * CircleImageView, as typed fields. inflate builds the tree and passes it to bind, which looks up
 * the close icon first and the image second, then hands both to the private constructor. The first
 * id not found ends bind with a NullPointerException naming it.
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
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeFloatbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeAdIcon;

    @NonNull
    public final CircleImageView adImage;

    private HomeFloatbarBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView closeAdIcon, @NonNull CircleImageView adImage) {
        this.rootView = rootView;
        this.closeAdIcon = closeAdIcon;
        this.adImage = adImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFloatbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFloatbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is home_v3p0_floatbar, a name that differs from the class name, so
        // look for that name when editing the layout.
        View root = inflater.inflate(R.layout.home_v3p0_floatbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFloatbarBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported below.
        int id;
        missingId: {
            // The close icon is checked first, so if both views are missing, only
            // home_floating_ad_close is reported.
            id = R.id.home_floating_ad_close;
            ImageView closeAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeAdIcon == null) {
                break missingId;
            }

            id = R.id.home_floating_ad_img;
            CircleImageView adImage = ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout, and it runs only after both
            // lookups pass.
            return new HomeFloatbarBinding((RelativeLayout) rootView, closeAdIcon, adImage);
        }
        // Worked case: with home_floating_ad_close present and home_floating_ad_img absent, id
        // holds home_floating_ad_img when the block is left, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
