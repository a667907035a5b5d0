/*
 * Wraps a layout whose root is the caller's parent: inflating adds the layout's views straight
 * into that parent, and the binding then holds the parent itself as its root, so it exposes no
 * child view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

import java.util.Objects;

public final class MsgUnknownViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private MsgUnknownViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MsgUnknownViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate call attaches the new views to parent. The null check above
        // must therefore run first, before anything is inflated.
        inflater.inflate(R.layout.msg_unknown_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MsgUnknownViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MsgUnknownViewBinding(rootView);
    }
}
