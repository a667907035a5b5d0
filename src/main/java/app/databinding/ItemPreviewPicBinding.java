/*
 * Binds the item_preview_pic layout, whose root is a SquareRelativeLayout, to two required
 * children: a plain View and an ImageView. Both inflate overloads end in bind, which looks up each
 * id and throws with the resource name of the first one missing. Otherwise bind builds the holder
 * that getRoot and the public fields expose.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.R;

import com.android.albumlcc.view.SquareRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreviewPicBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgCover;

  @NonNull
  public final ImageView imgPic;

  private ItemPreviewPicBinding(@NonNull SquareRelativeLayout rootView, @NonNull View imgCover,
      @NonNull ImageView imgPic) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPic = imgPic;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for LayoutParams. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_preview_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_preview_img_cover before item_preview_img_pic, so if both are absent the cover's
   * id is the one named in the exception.
   */
  @NonNull
  public static ItemPreviewPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_preview_img_cover;
      View imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.item_preview_img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      // The root is cast to SquareRelativeLayout only after both lookups succeed. A root of
      // another type throws ClassCastException here.
      return new ItemPreviewPicBinding((SquareRelativeLayout) rootView, imgCover, imgPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
