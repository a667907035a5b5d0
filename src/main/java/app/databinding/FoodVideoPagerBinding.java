/*
 * Binds the food4videopager layout, whose root is a SquareRelativeLayout holding one required
 * player view; inflate builds the tree and passes its root to bind, which looks the player up by
 * id and fails if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import com.android.albumlcc.view.SquareRelativeLayout;
import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodVideoPagerBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AliyunDetailPlayerView videoView;

  private FoodVideoPagerBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull AliyunDetailPlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // when asked for, it is added to the parent afterwards.
    View root = inflater.inflate(R.layout.food4videopager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodVideoPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.foodvideo_videoview;
      AliyunDetailPlayerView videoView = (AliyunDetailPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a SquareRelativeLayout; a root of
      // another type throws ClassCastException here.
      return new FoodVideoPagerBinding((SquareRelativeLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
