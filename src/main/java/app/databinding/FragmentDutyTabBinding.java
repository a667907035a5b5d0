/*
 * Binds the fragment_duty_tab layout and exposes its LinearLayout root and a single RecyclerView
 * with ID id_rv. inflate builds the view, and bind looks up the list, throwing a
 * NullPointerException that names id_rv if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FragmentDutyTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView idRv;

    private FragmentDutyTabBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.idRv = recyclerView;
    }

    @NonNull
    public static FragmentDutyTabBinding bind(@NonNull View view) {
        // With only one required child, the ID is used directly rather than tracked in a variable.
        // The root is cast to LinearLayout only after the list is found, so a root of the wrong
        // type fails with ClassCastException instead.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.id_rv);
        if (recyclerView != null) {
            return new FragmentDutyTabBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.id_rv)));
    }

    @NonNull
    public static FragmentDutyTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentDutyTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, since the view is added to it by
        // hand.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_duty_tab, viewGroup, false);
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
