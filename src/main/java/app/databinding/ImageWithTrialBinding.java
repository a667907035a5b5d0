/*
 * Binds the imagewith_trial layout, whose LinearLayout root has one required ImageView; inflate or
 * bind returns a binding that holds it, or bind throws when the ImageView is missing.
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

public final class ImageWithTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foodTitleImage;

  /**
   * Called only from bind, once the image view has been found.
   */
  private ImageWithTrialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foodTitleImage) {
    this.rootView = rootView;
    this.foodTitleImage = foodTitleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root, not the parent, goes to bind; attaching
    // happens below when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.imagewith_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithTrialBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.food_title_image;
      // Searches only below the root, so a root view that itself had this id would not match.
      ImageView foodTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (foodTitleImage == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup; a root of another type throws
      // ClassCastException.
      return new ImageWithTrialBinding((LinearLayout) rootView, foodTitleImage);
    }
    // Reached only when food_title_image is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
