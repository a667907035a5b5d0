/*
 * Binds item_goods_pic, whose root is itself a NiceImageView. bind therefore needs no child
 * lookup: it checks for null, casts the root, and uses that one object as both root and image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class GoodsPicBinding implements ViewBinding {
  @NonNull
  private final NiceImageView root;

  @NonNull
  public final NiceImageView image;

  private GoodsPicBinding(@NonNull NiceImageView rootView, @NonNull NiceImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public NiceImageView getRoot() {
    return root;
  }

  @NonNull
  public static GoodsPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the NiceImageView root that bind casts.
    View root = inflater.inflate(R.layout.item_goods_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPicBinding bind(@NonNull View rootView) {
    // This layout has no child lookup that would fail on a null root, so a null argument is
    // rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and root are the same object. The cast throws ClassCastException if the layout's root
    // is not a NiceImageView.
    NiceImageView image = (NiceImageView) rootView;

    return new GoodsPicBinding((NiceImageView) rootView, image);
  }
}
