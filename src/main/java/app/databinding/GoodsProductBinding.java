/*
 * Binds item_goods_product, a RelativeLayout root with the two text views id_content and id_name.
 * Inflation goes through bind, which fetches id_content first and id_name second. If either is
 * missing, it throws a NullPointerException with the resource name of the first one not found;
 * otherwise the private constructor stores all three views.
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

public final class GoodsProductBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView idContent;

    @NonNull
    public final TextView idName;

    private GoodsProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView idContent,
                                @NonNull TextView idName) {
        this.rootView = rootView;
        this.idContent = idContent;
        this.idName = idName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsProductBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent to build layout parameters; it never adds the view
        // itself.
        View root = inflater.inflate(R.layout.item_goods_product, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsProductBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // If id_content is absent, the block exits before id_name is searched, so the message
        // reports id_content even when id_name is missing too.
        missingId:
        {
            id = R.id.id_content;
            TextView idContent = ViewBindings.findChildViewById(rootView, id);
            if (idContent == null) {
                break missingId;
            }

            id = R.id.id_name;
            TextView idName = ViewBindings.findChildViewById(rootView, id);
            if (idName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after both lookups succeed; a root of
            // another type throws ClassCastException.
            return new GoodsProductBinding((RelativeLayout) rootView, idContent, idName);
        }
        // getResourceName turns the integer ID into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
