/*
 * Binds the window_guide layout, a FrameLayout root holding one required ImageView, to typed
 * fields; inflate builds the tree and bind checks for the image, throwing a NullPointerException
 * with its resource name when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WindowGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root view itself: bind assigns the same cast root to both this field and
   * rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView guideImage;

  private WindowGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView guideImage) {
    this.rootView = rootView;
    this.container = container;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowGuideBinding bind(@NonNull View rootView) {
    // No lookup is needed for container; the cast throws ClassCastException if the layout root is
    // not a FrameLayout.
    FrameLayout container = (FrameLayout) rootView;

    // Only one view is required, so this bind checks the id directly instead of tracking the last
    // tried id through a labelled block.
    ImageView guideImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.id_windowguide_iv);
    if (guideImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.id_windowguide_iv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WindowGuideBinding((FrameLayout) rootView, container, guideImage);
  }
}
