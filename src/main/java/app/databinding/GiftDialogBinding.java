/*
 * Binds the gift_dialog layout: a RelativeLayout root and one TextView, bubble_text, stored as
 * bubbleText. inflate produces the view, and bind finds the text view, throwing a
 * NullPointerException that names bubble_text when it is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class GiftDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView bubbleText;

    private GiftDialogBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.bubbleText = textView;
    }

    @NonNull
    public static GiftDialogBinding bind(@NonNull View view) {
        // The lookup comes before the root cast, so a missing bubble_text is reported before any
        // type mismatch of the root would be.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.bubble_text);
        if (textView != null) {
            return new GiftDialogBinding((RelativeLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bubble_text)));
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GiftDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false for attachToRoot and then calling addView means bind receives the inflated
        // root itself rather than the parent. With a null viewGroup, attachToParent must be false.
        View viewInflate = layoutInflater.inflate(R.layout.gift_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
