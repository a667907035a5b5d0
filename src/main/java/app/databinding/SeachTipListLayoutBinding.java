/*
 * Binds the seach_tip_list_layout layout, a LinearLayout root with a single required TextView
 * exposed as listTextView. inflate only creates the tree and calls bind, which finds the TextView
 * or throws.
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

public final class SeachTipListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listTextView;

    private SeachTipListLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView listTextView) {
        this.rootView = rootView;
        this.listTextView = listTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeachTipListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeachTipListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.seach_tip_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeachTipListLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a break here always reports ListTextView. The id keeps its
            // capital L even though the field is named listTextView.
            id = R.id.ListTextView;
            TextView listTextView = ViewBindings.findChildViewById(rootView, id);
            if (listTextView == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the TextView cannot be the root
            // itself; the root must be the LinearLayout cast here.
            return new SeachTipListLayoutBinding((LinearLayout) rootView, listTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
