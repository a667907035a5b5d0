/*
 * Binds the photoprelayout layout, a FrameLayout root holding a PhotoView and a ProgressBar, to
 * typed fields; inflate builds the tree and passes it to bind, which either returns an instance or
 * throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.com.brirovan.R;

import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoPreBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final PhotoView photoPre;

  @androidx.annotation.NonNull
  public final ProgressBar photoProgress;

  private PhotoPreBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull PhotoView photoPre,
      @androidx.annotation.NonNull ProgressBar photoProgress) {
    this.rootView = rootView;
    this.photoPre = photoPre;
    this.photoProgress = photoProgress;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PhotoPreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PhotoPreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so the inflater returns the
    // new root itself. attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.photoprelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PhotoPreBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null from either lookup breaks out with id set to that view's id; photo_pre is checked
    // first, so if both views are absent the message names photo_pre.
    missingId: {
      id = R.id.photo_pre;
      PhotoView photoPre = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoPre == null) {
        break missingId;
      }

      id = R.id.photo_progress;
      ProgressBar photoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (photoProgress == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass, so a root of another type
      // throws ClassCastException here.
      return new PhotoPreBinding((FrameLayout) rootView, photoPre, photoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
