package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Holds the two text views of R.layout.item_wiki_key; the root must be a RelativeLayout.
 */
public final class WikiKeyItemBinding implements c_2 {
    @l0_2
    private final RelativeLayout rootLayout;

    @l0_2
    public final TextView contentText;

    @l0_2
    public final TextView nameText;

    private WikiKeyItemBinding(@l0_2 RelativeLayout rootView, @l0_2 TextView contentText,
            @l0_2 TextView nameText) {
        this.rootLayout = rootView;
        this.contentText = contentText;
        this.nameText = nameText;
    }

    @Override
    @l0_2
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @l0_2
    public static WikiKeyItemBinding inflate(@l0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0_2
    public static WikiKeyItemBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so bind always gets the inflated root.
        View root = inflater.inflate(R.layout.item_wiki_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static WikiKeyItemBinding bind(@l0_2 View rootView) {
        // The first required child that is missing is reported after the block.
        int id;
        // Children are checked in order; only the first missing one is reported.
        missingId: {
            id = R.id.id_content;
            TextView contentText = d_2.a(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.id_name;
            TextView nameText = d_2.a(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
            return new WikiKeyItemBinding((RelativeLayout) rootView, contentText, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
