/*
 * Binds the item_userdetail_honor layout, whose root is a ConstraintLayout holding an ImageView
 * and two TextViews. bind resolves id_time_iv, item_userdetail_honor_content_tv and
 * item_userdetail_honor_time_tv in that order into timeIcon, content and time. It throws a
 * NullPointerException naming the first ID it cannot find. inflate creates the view and passes it
 * through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ItemUserdetailHonorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView timeIcon;

    private ItemUserdetailHonorBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.timeIcon = imageView;
        this.content = textView;
        this.time = textView2;
    }

    @NonNull
    public static ItemUserdetailHonorBinding bind(@NonNull View view) {
        // Each ID is stored in id before its search, so the failing branch reports the ID whose
        // lookup returned null, and no ID after it is tried.
        int id = R.id.id_time_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.item_userdetail_honor_content_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.item_userdetail_honor_time_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout after all three lookups, so a wrongly
                    // typed root shows up as ClassCastException only when the children exist.
                    return new ItemUserdetailHonorBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemUserdetailHonorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemUserdetailHonorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, because addView is then called
        // on it.
        View viewInflate = layoutInflater.inflate(R.layout.item_userdetail_honor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
