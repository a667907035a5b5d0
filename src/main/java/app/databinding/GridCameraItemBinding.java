/*
 * Binds a grid cell layout whose root is a SquareRelativeLayout holding an image and a text view.
 * inflate builds the tree and passes it to bind. bind casts the root, then finds ic_camera_pick
 * and textFirst in that order, throwing a NullPointerException with the name of the first missing
 * id. The root is exposed both through getRoot and as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import com.android.albumlcc.view.SquareRelativeLayout;

public final class GridCameraItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout root;

  /**
   * Same instance as root, cast from the root view instead of looked up by id.
   */
  @NonNull
  public final SquareRelativeLayout container;

  @NonNull
  public final ImageView icCameraPick;

  @NonNull
  public final TextView textFirst;

  private GridCameraItemBinding(@NonNull SquareRelativeLayout root,
      @NonNull SquareRelativeLayout container, @NonNull ImageView icCameraPick,
      @NonNull TextView textFirst) {
    this.root = root;
    this.container = container;
    this.icCameraPick = icCameraPick;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; whether the root is added to it is governed by
    // attachToParent.
    View root = inflater.inflate(R.layout.grid_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCameraItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // ahead of any missing-view check.
      SquareRelativeLayout container = (SquareRelativeLayout) rootView;

      id = R.id.ic_camera_pick;
      ImageView icCameraPick = ViewBindings.findChildViewById(rootView, id);
      if (icCameraPick == null) {
        break missingId;
      }

      id = R.id.textFirst;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // Both cast expressions refer to the same rootView, so getRoot and container return one
      // object.
      return new GridCameraItemBinding((SquareRelativeLayout) rootView, container, icCameraPick,
          textFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
