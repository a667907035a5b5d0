package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import com.android.album2yc.view.SquareRelativeLayout;
import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;
import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.food4videopager, whose root must be a SquareRelativeLayout holding one player
 * view.
 */
public final class FoodVideoPagerBinding implements c_2 {
  @l0_2
  private final SquareRelativeLayout rootView;

  @l0_2
  public final AliyunDetailPlayerView videoView;

  private FoodVideoPagerBinding(@l0_2 SquareRelativeLayout rootView,
      @l0_2 AliyunDetailPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @l0_2
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FoodVideoPagerBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FoodVideoPagerBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.food4videopager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FoodVideoPagerBinding bind(@l0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.foodvideo_videoview;
      // This is the only required child; if it is absent, bind throws instead of returning a
      // binding with no player.
      AliyunDetailPlayerView videoView = (AliyunDetailPlayerView) d_2.a(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a
      // SquareRelativeLayout.
      return new FoodVideoPagerBinding((SquareRelativeLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
