package app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.activity_yc_camera, including a nested bottom bar binding built from an included
 * layout.
 */
public final class YcCameraBinding implements c_2 {
  @l0_2
  private final FrameLayout rootView;

  @l0_2
  public final CameraBottomBarBinding cameraBottomBar;

  @l0_2
  public final View focusIndex;

  @l0_2
  public final SurfaceView surfaceView;

  private YcCameraBinding(@l0_2 FrameLayout rootView,
      @l0_2 CameraBottomBarBinding cameraBottomBar, @l0_2 View focusIndex,
      @l0_2 SurfaceView surfaceView) {
    this.rootView = rootView;
    this.cameraBottomBar = cameraBottomBar;
    this.focusIndex = focusIndex;
    this.surfaceView = surfaceView;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static YcCameraBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static YcCameraBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_yc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static YcCameraBinding bind(@l0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.camera_bottom_bar;
      // The include is found as a plain View and then bound separately; a missing include breaks
      // out before the nested bind runs.
      View cameraBottomBar = d_2.a(rootView, id);
      if (cameraBottomBar == null) {
        break missingId;
      }
      CameraBottomBarBinding binding_cameraBottomBar = CameraBottomBarBinding.bind(cameraBottomBar);

      id = R.id.focus_index;
      // focus_index is kept as a plain View, so any view type is accepted for it.
      View focusIndex = d_2.a(rootView, id);
      if (focusIndex == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = (SurfaceView) d_2.a(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      return new YcCameraBinding((FrameLayout) rootView, binding_cameraBottomBar, focusIndex,
          surfaceView);
    }
    // id still holds the ID from the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
