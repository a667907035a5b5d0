/*
 * Binds the food_detail_make_list_item layout, a LinearLayout with two TextViews exposed as tvItem
 * and tvNumber. bind looks up the two children by id and builds the object. The container field is
 * not looked up; it is the root LinearLayout itself, so root and container refer to the same view.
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

public final class FoodDetailMakeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root; bind gives it no id lookup of its own.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvNumber;

  private FoodDetailMakeListItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView tvItem, @NonNull TextView tvNumber) {
    this.root = root;
    this.container = container;
    this.tvItem = tvItem;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FoodDetailMakeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDetailMakeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_detail_make_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDetailMakeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even when both children exist, and the missing-view message below never
      // covers that failure.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, each already cast to
      // LinearLayout.
      return new FoodDetailMakeListItemBinding((LinearLayout) rootView, linearLayout, tvItem,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
