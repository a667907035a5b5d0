/*
 * Binds the dialog_my_loading layout, whose root is a BackgroundLayout, and exposes that root, a
 * FrameLayout container and a TextView label. inflate creates the layout, and bind resolves the
 * two children by ID, throwing if either is missing. The root is exposed twice, as rootView and
 * loadingView, and both fields refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.loadingview.BackgroundLayout;

public final class DialogMyLoadingBinding implements ViewBinding {
    @NonNull
    private final BackgroundLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final BackgroundLayout loadingView;

    private DialogMyLoadingBinding(@NonNull BackgroundLayout backgroundLayout, @NonNull BackgroundLayout backgroundLayout2, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = backgroundLayout;
        this.loadingView = backgroundLayout2;
        this.container = frameLayout;
        this.label = textView;
    }

    @NonNull
    public static DialogMyLoadingBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
        // even when both children exist.
        BackgroundLayout backgroundLayout = (BackgroundLayout) view;
        // id tracks the ID being sought. The exception names container when it is absent, and
        // names label only when container was found but label was not.
        int id = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.label;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new DialogMyLoadingBinding(backgroundLayout, backgroundLayout, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMyLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogMyLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here. When attachToParent is true it must be
        // non-null, because addView is then called on it.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_my_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public BackgroundLayout getRoot() {
        return this.rootView;
    }
}
