/*
 * Binds the food_detail_material_list_item layout: a RelativeLayout root holding two TextViews,
 * tv_item and tv_value. bind casts the root, then finds both text views in that order and throws
 * naming the first missing ID. The root is stored both as rootView and as itemLayout, so the two
 * fields refer to one view. Both inflate overloads build the view and route it through bind.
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

public final class FoodDetailMaterialListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout itemLayout;

    /**
     * Holds the view with ID tv_item. The field names do not mirror the IDs, so itemValue likewise
     * holds tv_value.
     */
    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemValue;

    private FoodDetailMaterialListItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.itemLayout = relativeLayout2;
        this.itemName = textView;
        this.itemValue = textView2;
    }

    @NonNull
    public static FoodDetailMaterialListItemBinding bind(@NonNull View view) {
        RelativeLayout relativeLayout = (RelativeLayout) view;
        // id is reassigned before each search, so the NullPointerException message reports tv_item
        // if it is absent, and otherwise tv_value.
        int id = R.id.tv_item;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.tv_value;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new FoodDetailMaterialListItemBinding(relativeLayout, relativeLayout, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FoodDetailMaterialListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FoodDetailMaterialListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching and then calling addView means a null viewGroup is accepted
        // only when attachToParent is false.
        View viewInflate = layoutInflater.inflate(R.layout.food_detail_material_list_item, viewGroup, false);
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
