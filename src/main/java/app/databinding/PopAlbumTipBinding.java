/*
 * Binds the pop_album_tip layout, a LinearLayout whose single required child is the image with id
 * pop_img. bind casts the root, looks up that image, and returns the holder or throws a
 * NullPointerException naming pop_img.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopAlbumTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * The field is named popImage but is filled from id pop_img; search the layout for pop_img when
   * changing it.
   */
  @NonNull
  public final ImageView popImage;

  private PopAlbumTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView popImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.popImage = popImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAlbumTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAlbumTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; addView does the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_album_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAlbumTipBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Same object as rootView. The cast happens before the lookup, so a wrong root type throws
      // ClassCastException even if pop_img exists.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.pop_img;
      ImageView popImage = ViewBindings.findChildViewById(rootView, id);
      if (popImage == null) {
        break missingId;
      }

      return new PopAlbumTipBinding((LinearLayout) rootView, layout, popImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
