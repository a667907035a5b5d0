/*
 * Binds the preview_pager_item_pic layout, a RelativeLayout holding one ImageView, so callers
 * reach the picture view without their own lookup. inflate passes the inflated root to bind, which
 * returns the binding or throws if the image id is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class PreviewPagerItemPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView previewPicImg;

  private PreviewPagerItemPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView previewPicImg) {
    this.rootView = rootView;
    this.previewPicImg = previewPicImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPagerItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; when attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.preview_pager_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the id reported on failure is always preview_pager_item_pic_img. The
   * root cast runs only after that lookup succeeds.
   */
  @NonNull
  public static PreviewPagerItemPicBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.preview_pager_item_pic_img;
      ImageView previewPicImg = ViewBindings.findChildViewById(rootView, id);
      if (previewPicImg == null) {
        break missingId;
      }

      return new PreviewPagerItemPicBinding((RelativeLayout) rootView, previewPicImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
