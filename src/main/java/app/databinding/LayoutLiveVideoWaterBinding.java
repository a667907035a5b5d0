/*
 * Binds the layout_live_video_water layout, whose RelativeLayout root holds an image found under
 * iv_livevideo_water. Only that image is looked up by id. bind then returns an instance in which
 * root and container are the same object, or throws naming iv_livevideo_water if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class LayoutLiveVideoWaterBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivLivevideoWater;

  /**
   * Same object as root, so getRoot() == container always holds, and changes made through either
   * reference affect the one view.
   */
  @NonNull
  public final RelativeLayout container;

  private LayoutLiveVideoWaterBinding(
    @NonNull RelativeLayout root,
    @NonNull ImageView ivLivevideoWater,
    @NonNull RelativeLayout container
  ) {
    this.root = root;
    this.ivLivevideoWater = ivLivevideoWater;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLiveVideoWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveVideoWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_video_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveVideoWaterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only checked lookup; if it fails, id still holds iv_livevideo_water and the message
      // below names it.
      id = R.id.iv_livevideo_water;
      ImageView ivLivevideoWater = ViewBindings.findChildViewById(rootView, id);
      if (ivLivevideoWater == null) {
        break missingId;
      }

      // The root view itself is the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // Passes the single RelativeLayout twice, filling both root and container. The cast just
      // before it throws ClassCastException for a root of another type.
      return new LayoutLiveVideoWaterBinding(container, ivLivevideoWater, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
