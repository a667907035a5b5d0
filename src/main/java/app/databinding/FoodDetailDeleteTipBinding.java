/*
 * Binds a small tip layout rooted at a LinearLayout with a single image view. inflate builds the
 * tree and hands it to bind. bind either returns a binding that holds the image or throws a
 * NullPointerException naming the id when the image is absent.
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

public final class FoodDetailDeleteTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Resolved once in bind, so callers use it directly rather than searching the tree again.
   */
  @NonNull
  public final ImageView foodSecondDeleteBackImg;

  private FoodDetailDeleteTipBinding(@NonNull LinearLayout root,
      @NonNull ImageView foodSecondDeleteBackImg) {
    this.root = root;
    this.foodSecondDeleteBackImg = foodSecondDeleteBackImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FoodDetailDeleteTipBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root is neither attached nor given
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDetailDeleteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_detial_delect_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDetailDeleteTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // With only one required view, the label block has a single exit, and the reported id is
      // always this one.
      id = R.id.food_second_delete_back_img;
      ImageView foodSecondDeleteBackImg = ViewBindings.findChildViewById(rootView, id);
      if (foodSecondDeleteBackImg == null) {
        break missingId;
      }

      return new FoodDetailDeleteTipBinding((LinearLayout) rootView, foodSecondDeleteBackImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
