/*
 * Binds the inflate_lates_item1 layout and exposes its LinearLayout root and one TextView with ID
 * recycler_tv as recyclerTv. bind requires that single child and throws a NullPointerException
 * naming recycler_tv if it cannot be found. Both inflate overloads end in bind.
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

public final class InflateLatesItem1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView recyclerTv;

    private InflateLatesItem1Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.recyclerTv = textView;
    }

    @NonNull
    public static InflateLatesItem1Binding bind(@NonNull View view) {
        // The root is cast to LinearLayout only once the text view is found, so a different root
        // type surfaces as ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.recycler_tv);
        if (textView != null) {
            return new InflateLatesItem1Binding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_tv)));
    }

    @NonNull
    public static InflateLatesItem1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InflateLatesItem1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself for bind. Attaching
        // afterwards requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.inflate_lates_item1, viewGroup, false);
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
