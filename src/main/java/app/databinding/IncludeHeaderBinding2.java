package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for R.layout.include_header_43, whose root is a ConstraintLayout holding the avatar, the
 * auth badge and the pendant.
 */
public final class IncludeHeaderBinding2 implements d0.c_2 {
  @b.l0_2
  private final ConstraintLayout rootView;

  @b.l0_2
  public final ImageView itemAuthIcon;

  @b.l0_2
  public final ShapeableImageView itemHeadPic;

  @b.l0_2
  public final ImageView ivPendant;

  private IncludeHeaderBinding2(@b.l0_2 ConstraintLayout rootView,
      @b.l0_2 ImageView itemAuthIcon, @b.l0_2 ShapeableImageView itemHeadPic,
      @b.l0_2 ImageView ivPendant) {
    this.rootView = rootView;
    this.itemAuthIcon = itemAuthIcon;
    this.itemHeadPic = itemHeadPic;
    this.ivPendant = ivPendant;
  }

  @Override
  @b.l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static IncludeHeaderBinding2 inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static IncludeHeaderBinding2 inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the ConstraintLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.include_header_43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static IncludeHeaderBinding2 bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.item_auth_icon;
      ImageView itemAuthIcon = (ImageView) d0.d_2.a(rootView, id);
      if (itemAuthIcon == null) {
        break missingId;
      }

      id = R.id.item_head_pic;
      // The view must be a ShapeableImageView, or this cast throws ClassCastException.
      ShapeableImageView itemHeadPic = (ShapeableImageView) d0.d_2.a(rootView, id);
      if (itemHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = (ImageView) d0.d_2.a(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all three child views are required.
      return new IncludeHeaderBinding2((ConstraintLayout) rootView, itemAuthIcon, itemHeadPic,
          ivPendant);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved by this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
