/*
 * Binds the item_mine_center_menu layout: a LinearLayout root containing a ConstraintLayout cl, an
 * ImageView iv and two TextViews, tv_title and tv_tj. bind resolves the four children in that
 * order through nested checks, so the first missing one stops the search. The root is cast only
 * after all four are found. inflate builds the view and returns bind's result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ItemMineCenterMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvTj;

    private ItemMineCenterMenuBinding(@NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.cl = constraintLayout;
        this.iv = imageView;
        this.title = textView;
        this.tvTj = textView2;
    }

    @NonNull
    public static ItemMineCenterMenuBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup, so on failure it holds the ID that returned
        // null. For example, with cl and iv present but tv_title absent, the message names
        // tv_title and tv_tj is never searched.
        int id = R.id.cl;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.tv_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_tj;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // A root that is not a LinearLayout throws ClassCastException here, even
                        // though all children were found.
                        return new ItemMineCenterMenuBinding((LinearLayout) view, constraintLayout, imageView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemMineCenterMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMineCenterMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup supplies layout params. When attachToParent is true it also receives the view
        // through addView, so it must then be non-null.
        View viewInflate = layoutInflater.inflate(R.layout.item_mine_center_menu, viewGroup, false);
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
