/*
 * Binds the pop_integral_title layout, a LinearLayout root holding one TextView. inflate builds
 * the view tree and adds it to a parent only if asked. bind then checks that the TextView is
 * present and wraps the root and the text view together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PopIntegralTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popTv;

    private PopIntegralTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView popTv) {
        this.rootView = rootView;
        this.popTv = popTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopIntegralTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopIntegralTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is left to the
        // addView call below, so it happens at most once and only on request.
        View root = inflater.inflate(R.layout.pop_integral_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopIntegralTitleBinding bind(@NonNull View rootView) {
        TextView popTv = ViewBindings.findChildViewById(rootView, R.id.pop_tv);
        // With a single required child there is no labeled block; the missing id is named directly
        // in the thrown NullPointerException.
        if (popTv == null) {
            String missingId = rootView.getResources().getResourceName(R.id.pop_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PopIntegralTitleBinding((LinearLayout) rootView, popTv);
    }
}
