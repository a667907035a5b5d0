/*
 * Wraps the area_char_item_layout layout, whose root is itself a single TextView. bind only checks
 * that the given view is non-null and casts it, so rootView and text are the same object; inflate
 * creates the view and passes it through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

public final class AreaCharItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private AreaCharItemBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.text = textView2;
    }

    @NonNull
    public static AreaCharItemBinding bind(@NonNull View view) {
        // No child lookup happens here. A null view throws NullPointerException with the message
        // "rootView", and a root that is not a TextView throws ClassCastException at the cast.
        if (view != null) {
            return new AreaCharItemBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static AreaCharItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AreaCharItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(R.layout.area_char_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
