/*
 * Binds the lable_deteil_gride_item grid cell, whose root is a SquareRelativeLayout holding three
 * images. The inflate overloads inflate the layout detached, add it to parent when asked, and pass
 * the root to bind. bind requires all three image ids to resolve before it constructs the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import com.android.albumlcc.view.SquareRelativeLayout;

public final class LabelDetailGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final ImageView goIcon;

  private LabelDetailGridItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView foodImage, @NonNull ImageView labelIcon, @NonNull ImageView goIcon) {
    this.rootView = rootView;
    this.foodImage = foodImage;
    this.labelIcon = labelIcon;
    this.goIcon = goIcon;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDetailGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDetailGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate makes the returned root the cell itself; through the single-argument
    // overload, parent is null, so no parent supplies the layout params.
    View root = inflater.inflate(R.layout.lable_deteil_gride_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDetailGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.food_img_complete;
      ImageView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.iv_gride_lable;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView goIcon = ViewBindings.findChildViewById(rootView, id);
      if (goIcon == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. If, for example, both iv_gride_lable
      // and iv_live_go were absent, only iv_gride_lable would be reported, because the checks stop
      // at the first failure.
      return new LabelDetailGridItemBinding((SquareRelativeLayout) rootView, foodImage, labelIcon,
          goIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
