/*
 * Binds the item_express_child layout, a LinearLayout root holding two TextViews. bind looks up
 * tv_content and then tv_time, stores them as content and time, and throws a NullPointerException
 * naming the first ID not found. inflate builds the view and passes it to bind.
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

public final class ItemExpressChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView time;

    private ItemExpressChildBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.content = textView;
        this.time = textView2;
    }

    @NonNull
    public static ItemExpressChildBinding bind(@NonNull View view) {
        // For example, if tv_content exists but tv_time does not, id already holds tv_time when
        // the check fails, so the message names tv_time.
        int id = R.id.tv_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_time;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root cast happens last, after both children are found.
                return new ItemExpressChildBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemExpressChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemExpressChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches to viewGroup directly, so bind always gets the item root.
        // viewGroup must be non-null when attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.item_express_child, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
