/*
 * Builds a typed holder for the preview_pager_item_video layout: a ConstraintLayout root with a
 * required ImageView and a required VideoView. inflate creates the tree, adds it to a parent only
 * on request, and delegates to bind. bind finds the ImageView first and then the VideoView, and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PreviewPagerItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final VideoView vv;

  private PreviewPagerItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView play,
      @NonNull VideoView vv) {
    this.rootView = rootView;
    this.play = play;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; attachment happens
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_pager_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPagerItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    // Lookups run in order and stop at the first miss. If play is found but vv is absent, id is
    // R.id.vv when the block is left.
    missingId: {
      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.vv;
      VideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new PreviewPagerItemVideoBinding((ConstraintLayout) rootView, play, vv);
    }
    // Continuing the example, the message ends with ":id/vv"; had play been missing, it would end
    // with ":id/play" and vv would never have been looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
