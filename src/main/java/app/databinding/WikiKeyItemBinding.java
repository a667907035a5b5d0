/*
 * Binds an item layout that has a RelativeLayout root and two text views to typed fields. inflate
 * creates the tree and passes the root to bind, which looks up both text views and builds the
 * binding only if both exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WikiKeyItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView nameText;

    private WikiKeyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
            @NonNull TextView nameText) {
        this.rootLayout = rootView;
        this.contentText = contentText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WikiKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WikiKeyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters during inflation; attaching is
        // done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wiki_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WikiKeyItemBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // The content view is checked before the name view, so if both are absent, id_content is
        // the ID named in the exception.
        missingId: {
            id = R.id.id_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.id_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new WikiKeyItemBinding((RelativeLayout) rootView, contentText, nameText);
        }
        // Resolves the failing numeric ID to its resource name, so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
