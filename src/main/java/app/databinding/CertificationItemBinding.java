/*
 * Binds a layout whose root is itself the only referenced view: one ImageView exposed both as the
 * root and as imageView. The inflate overloads build the layout and hand its root to bind, which
 * performs no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;

public final class CertificationItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootImage;

  @NonNull
  public final ImageView imageView;

  private CertificationItemBinding(@NonNull ImageView rootImage, @NonNull ImageView imageView) {
    this.rootImage = rootImage;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static CertificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.certification_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationItemBinding bind(@NonNull View rootView) {
    // With no children to find, this explicit check takes the place of the lookup chain, failing
    // with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same object; a root that is not an ImageView fails on this cast with
    // ClassCastException.
    ImageView imageView = (ImageView) rootView;

    return new CertificationItemBinding((ImageView) rootView, imageView);
  }
}
