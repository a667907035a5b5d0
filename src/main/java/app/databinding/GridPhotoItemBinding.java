/*
 * Binds the grid_photo_item layout, whose root is a SquareRelativeLayout, to three ImageViews and
 * two TextViews. inflate inflates the layout and calls bind. bind finds each child by id in field
 * order and throws a NullPointerException naming the first id that has no view.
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

public final class GridPhotoItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * The id is R.id.ic_check_box, not a name matching this field. It is looked up as an ImageView,
   * so a CheckBox widget under that id would throw ClassCastException on assignment.
   */
  @NonNull
  public final ImageView checkBox;

  /**
   * The id is R.id.ic_image_pick, so the field name and the id differ in word order.
   */
  @NonNull
  public final ImageView pickImage;

  @NonNull
  public final ImageView shaderText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView videoTime;

  private GridPhotoItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView checkBox, @NonNull ImageView pickImage, @NonNull ImageView shaderText,
      @NonNull TextView text, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.pickImage = pickImage;
    this.shaderText = shaderText;
    this.text = text;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.grid_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPhotoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ic_check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ic_image_pick;
      ImageView pickImage = ViewBindings.findChildViewById(rootView, id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.shader_text;
      ImageView shaderText = ViewBindings.findChildViewById(rootView, id);
      if (shaderText == null) {
        break missingId;
      }

      // This id constant comes from a different R class than the other lookups. The layout's view
      // must carry the id that this constant holds.
      id = io.rong.imlib.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The root is cast to SquareRelativeLayout, so that class must be the layout's root element.
      return new GridPhotoItemBinding((SquareRelativeLayout) rootView, checkBox, pickImage,
          shaderText, text, videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
