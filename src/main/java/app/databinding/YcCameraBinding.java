/*
 * Binds the activity_yc_camera layout to typed fields: a nested CameraBottomBarBinding, a plain
 * View and a SurfaceView under a FrameLayout root. inflate builds the tree and passes its root to
 * bind, which looks up the three ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YcCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraBottomBarBinding cameraBottomBar;

  /**
   * Kept as a plain View, so bind applies no cast to it and any view class under focus_index is
   * accepted.
   */
  @NonNull
  public final View focusIndex;

  @NonNull
  public final SurfaceView surfaceView;

  private YcCameraBinding(@NonNull FrameLayout rootView,
      @NonNull CameraBottomBarBinding cameraBottomBar, @NonNull View focusIndex,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.cameraBottomBar = cameraBottomBar;
    this.focusIndex = focusIndex;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YcCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YcCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YcCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_bottom_bar;
      View cameraBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottomBar == null) {
        break missingId;
      }
      // The nested binding is made from the bottom bar's root before focus_index and surfaceView
      // are looked up, so whatever CameraBottomBarBinding.bind throws comes ahead of those checks.
      CameraBottomBarBinding binding_cameraBottomBar = CameraBottomBarBinding.bind(cameraBottomBar);

      id = R.id.focus_index;
      View focusIndex = ViewBindings.findChildViewById(rootView, id);
      if (focusIndex == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new YcCameraBinding((FrameLayout) rootView, binding_cameraBottomBar, focusIndex,
          surfaceView);
    }
    // id holds whichever of the three ids was tried last and failed, for example R.id.surfaceView
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
