/*
 * Binds the food_second_item_icon layout, a LinearLayout root with one required ImageView,
 * food_4_tag. inflate builds the tree and hands it to bind. bind returns a binding only when that
 * image view is found and otherwise throws a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FoodSecondItemIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView food4Tag;

    private FoodSecondItemIconBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView food4Tag) {
        this.rootView = rootView;
        this.food4Tag = food4Tag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodSecondItemIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root stays detached and gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodSecondItemIconBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters for that
        // container; attachment, if requested, follows.
        View root = inflater.inflate(R.layout.food_second_item_icon, parent, false);
        // attachToParent true needs a non-null parent, because the root is added here by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FoodSecondItemIconBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below if its view is missing.
        int id;
        // With a single lookup, a break always means food_4_tag is missing, and id still holds
        // that value for the message.
        missingId:
        {
            id = R.id.food_4_tag;
            ImageView food4Tag = ViewBindings.findChildViewById(rootView, id);
            if (food4Tag == null) {
                break missingId;
            }

            return new FoodSecondItemIconBinding((LinearLayout) rootView, food4Tag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
