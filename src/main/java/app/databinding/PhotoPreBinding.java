package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.brirovan.R;

import com.github.chrisbanes.photoview.PhotoView;

import d0.c_2;
import d0.d_2;

/**
 * Binding for the layout photoprelayout: a PhotoView with a ProgressBar over a FrameLayout root.
 */
public final class PhotoPreBinding implements c_2 {
  @b.l0_2
  private final FrameLayout rootView;

  @b.l0_2
  public final PhotoView photoPre;

  @b.l0_2
  public final ProgressBar photoProgress;

  private PhotoPreBinding(@b.l0_2 FrameLayout rootView, @b.l0_2 PhotoView photoPre,
      @b.l0_2 ProgressBar photoProgress) {
    this.rootView = rootView;
    this.photoPre = photoPre;
    this.photoProgress = photoProgress;
  }

  @Override
  @b.l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static PhotoPreBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static PhotoPreBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the value passed to bind is the inflated root. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.photoprelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static PhotoPreBinding bind(@b.l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The lookups are ordered photo first, then progress. A layout lacking both reports only
    // photo_pre.
    missingId: {
      id = R.id.photo_pre;
      PhotoView photoPre = (PhotoView) d_2.a(rootView, id);
      if (photoPre == null) {
        break missingId;
      }

      id = R.id.photo_progress;
      ProgressBar photoProgress = (ProgressBar) d_2.a(rootView, id);
      if (photoProgress == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a FrameLayout.
      return new PhotoPreBinding((FrameLayout) rootView, photoPre, photoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
