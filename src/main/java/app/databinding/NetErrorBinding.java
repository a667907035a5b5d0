/*
 * Wraps a layout whose root is a RelativeLayout holding one required image and exposes that image
 * as a field. The inflate overloads build the view tree and hand its root to bind, which looks up
 * the image by ID and throws if it is absent, so every binding has a non-null image.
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

public final class NetErrorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView errorImage;

    private NetErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView errorImage) {
        this.rootLayout = rootView;
        this.errorImage = errorImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NetErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached: a parent only lends layout parameters, and attachToParent true needs
        // it to be non-null for the addView call.
        View root = inflater.inflate(R.layout.net_erro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NetErrorBinding bind(@NonNull View rootView) {
        // With a single required child no labeled block is needed; a failed lookup goes straight
        // to the exception, which carries the child's resource name.
        int id = R.id.iv_erro;
        ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
        if (errorImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a RelativeLayout.
        return new NetErrorBinding((RelativeLayout) rootView, errorImage);
    }
}
