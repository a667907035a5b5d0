/*
 * Gives typed access to the views of the item_dynamic_grid_image layout, whose root is a
 * SquareRelativeLayout. inflate builds the layout and hands the root to bind. bind finds two
 * ImageViews and a ProgressBar by id and throws on the first one missing. The private constructor
 * stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import com.android.albumlcc.view.SquareRelativeLayout;

public final class ItemDynamicGridImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootLayout;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView publicImage;

  @NonNull
  public final ProgressBar progressBar;

  private ItemDynamicGridImageBinding(@NonNull SquareRelativeLayout rootLayout,
      @NonNull ImageView picImage, @NonNull ImageView publicImage,
      @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.picImage = picImage;
    this.publicImage = publicImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDynamicGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. The later
    // addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicGridImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below the block.
    int id;
    // Checks run img_pic_id, then img_public_item, then progress_publish_dynamic. If, for example,
    // only the ProgressBar is absent, id is left at R.id.progress_publish_dynamic and the
    // exception names it.
    missingId: {
      id = R.id.img_pic_id;
      ImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.img_public_item;
      ImageView publicImage = ViewBindings.findChildViewById(rootView, id);
      if (publicImage == null) {
        break missingId;
      }

      id = R.id.progress_publish_dynamic;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a SquareRelativeLayout; a different root class fails here
      // with ClassCastException.
      return new ItemDynamicGridImageBinding((SquareRelativeLayout) rootView, picImage, publicImage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
