/*
 * Binds the video_pop layout. The RelativeLayout root is exposed both as rootView and as
 * container, and the one required child, an AliyunDetailPlayerView under video_pop_player, is
 * stored as player. inflate builds the layout and optionally attaches it before bind runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;

public final class VideoPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AliyunDetailPlayerView player;

  /**
   * Private; bind passes the root twice, once as rootView and once as container.
   */
  private VideoPopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull AliyunDetailPlayerView player) {
    this.rootView = rootView;
    this.container = container;
    this.player = player;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.video_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is the root itself, so getRoot() and container return the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.video_pop_player;
      // Typed as the player view, so a different widget under this id throws ClassCastException on
      // assignment.
      AliyunDetailPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new VideoPopBinding((RelativeLayout) rootView, container, player);
    }
    // Only video_pop_player can be reported here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
