/*
 * Binds the item_card_info layout: a LinearLayout root with an ImageView im_card and a TextView
 * tv_info. bind finds the image first, then casts the root, then finds the text, throwing a
 * NullPointerException that names the first missing ID. The root is stored both as rootView and as
 * cardLayout, so those two fields are the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ItemCardInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardLayout;

    @NonNull
    public final ImageView imCard;

    @NonNull
    public final TextView tvInfo;

    private ItemCardInfoBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imCard = imageView;
        this.cardLayout = linearLayout2;
        this.tvInfo = textView;
    }

    @NonNull
    public static ItemCardInfoBinding bind(@NonNull View view) {
        // Because id is set before each lookup, the message reports im_card when the image is
        // absent, and tv_info only when the image was found.
        int id = R.id.im_card;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // This cast sits between the two lookups, so a non-LinearLayout root with im_card
            // present throws ClassCastException before tv_info is checked.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.tv_info;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ItemCardInfoBinding(linearLayout, imageView, linearLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemCardInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemCardInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null if attachToParent is true, because addView is then called on
        // it.
        View viewInflate = layoutInflater.inflate(R.layout.item_card_info, viewGroup, false);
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
