/*
 * Binds a header layout made of a ConstraintLayout root and three image views, one of them a
 * ShapeableImageView. inflate creates the tree from include_header_43. bind then resolves the
 * three children by id, in the order item_auth_icon, item_head_pic, iv_pendant, before building
 * the binding. bind can also wrap a root that was inflated elsewhere, as long as it is a
 * ConstraintLayout whose descendants carry these ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeHeaderBinding2 implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView itemAuthIcon;

  @androidx.annotation.NonNull
  public final ShapeableImageView itemHeadPic;

  @androidx.annotation.NonNull
  public final ImageView ivPendant;

  private IncludeHeaderBinding2(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView itemAuthIcon, @androidx.annotation.NonNull ShapeableImageView itemHeadPic,
      @androidx.annotation.NonNull ImageView ivPendant) {
    this.rootView = rootView;
    this.itemAuthIcon = itemAuthIcon;
    this.itemHeadPic = itemHeadPic;
    this.ivPendant = ivPendant;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static IncludeHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static IncludeHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the view is not attached here. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_header_43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IncludeHeaderBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.item_auth_icon;
      ImageView itemAuthIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAuthIcon == null) {
        break missingId;
      }

      id = R.id.item_head_pic;
      // The view must be a ShapeableImageView. A plain ImageView with this id fails the cast with
      // ClassCastException before the null check is reached.
      ShapeableImageView itemHeadPic = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views.
      return new IncludeHeaderBinding2((ConstraintLayout) rootView, itemAuthIcon, itemHeadPic,
          ivPendant);
    }
    // Resolves whichever id was assigned last. For example, if only the pendant view is missing,
    // the message ends in ":id/iv_pendant".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
