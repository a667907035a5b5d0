/*
 * Binds the camera screen's bottom bar layout, R.layout.camera_bottom_bar. inflate builds the view
 * tree and hands it to bind, which looks up four required child views by ID and stores them, with
 * the LinearLayout root, in final fields. A missing child stops bind with a NullPointerException
 * naming that resource, so a returned instance always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

/**
 * 相机界面 下部
 *
 */

public final class CameraBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView flashModeIcon;

  @NonNull
  public final TextView flashModeText;

  @NonNull
  public final ImageButton sureButton;

  private CameraBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull ImageView flashModeIcon, @NonNull TextView flashModeText,
      @NonNull ImageButton sureButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.flashModeIcon = flashModeIcon;
    this.flashModeText = flashModeText;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.camera_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the ID of the
    // missing view. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.camera_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.camera_flash_mode;
      ImageView flashModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashModeIcon == null) {
        break missingId;
      }

      id = R.id.camera_flash_mode_t;
      TextView flashModeText = ViewBindings.findChildViewById(rootView, id);
      if (flashModeText == null) {
        break missingId;
      }

      id = R.id.camera_sure;
      ImageButton sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CameraBottomBarBinding((LinearLayout) rootView, backIcon, flashModeIcon,
          flashModeText, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
