/*
 * Connects the include_header_50 layout to typed references for its ConstraintLayout root and
 * three image views, one of them a ShapeableImageView. The inflate overloads create the tree and
 * pass it to bind. bind looks up the three ids in order and builds the instance, or throws naming
 * the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeHeaderBinding4 implements ViewBinding {
  /**
   * Unlike the other bindings, this root is a ConstraintLayout, and getRoot returns that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView pendantImage;

  private IncludeHeaderBinding4(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView headerImage, @NonNull ImageView headerIcon,
      @NonNull ImageView pendantImage) {
    this.root = root;
    this.headerImage = headerImage;
    this.headerIcon = headerIcon;
    this.pendantImage = pendantImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeHeaderBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params only. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_header_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding4 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cimg_header;
      // The view under cimg_header must be a ShapeableImageView or a subclass of one; a plain
      // ImageView there makes this assignment throw ClassCastException.
      ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // iv_pendant is checked last, so it is reported only when both header views were found.
      id = R.id.iv_pendant;
      ImageView pendantImage = ViewBindings.findChildViewById(rootView, id);
      if (pendantImage == null) {
        break missingId;
      }

      // The cast requires the root of include_header_50 to be a ConstraintLayout.
      return new IncludeHeaderBinding4((ConstraintLayout) rootView, headerImage, headerIcon,
          pendantImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
