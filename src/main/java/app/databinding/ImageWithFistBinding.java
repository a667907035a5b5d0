/*
 * Binds the imagewithfist layout, whose root is a SquareRelativeLayout holding two image views.
 * Either inflate overload hands the inflated root to bind. bind finds food_title_image and then
 * food_title_image_0, and throws a NullPointerException naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.albumlcc.view.SquareRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageWithFistBinding implements ViewBinding {
  /**
   * Typed as SquareRelativeLayout, so the cast in bind fails with ClassCastException for a root of
   * any other type.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView foodTitleImage;

  /**
   * Bound to food_title_image_0, an id separate from food_title_image, which backs foodTitleImage.
   */
  @NonNull
  public final ImageView foodTitleImage0;

  private ImageWithFistBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView foodTitleImage, @NonNull ImageView foodTitleImage0) {
    this.rootView = rootView;
    this.foodTitleImage = foodTitleImage;
    this.foodTitleImage0 = foodTitleImage0;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithFistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithFistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.imagewithfist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithFistBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // Example: if food_title_image exists but food_title_image_0 does not, id is left at
    // R.id.food_title_image_0 and the message ends with that id's resource name.
    missingId: {
      id = R.id.food_title_image;
      ImageView foodTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (foodTitleImage == null) {
        break missingId;
      }

      id = R.id.food_title_image_0;
      ImageView foodTitleImage0 = ViewBindings.findChildViewById(rootView, id);
      if (foodTitleImage0 == null) {
        break missingId;
      }

      // Both images were found; the root is cast only at this point.
      return new ImageWithFistBinding((SquareRelativeLayout) rootView, foodTitleImage,
          foodTitleImage0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
