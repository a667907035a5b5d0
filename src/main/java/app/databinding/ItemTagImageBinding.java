/*
 * Wraps a layout whose only view is an ImageView, so the binding's sole content is that view,
 * returned by getRoot. Both inflate paths end in bind, which only checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

public final class ItemTagImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemTagImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the flag below decides, and it needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.item_tag_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagImageBinding bind(@NonNull View rootView) {
    // With no children to find there is no missing-id report, so a null root is the one failure
    // and is reported by name. The cast below throws ClassCastException for a root that is not an
    // ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTagImageBinding((ImageView) rootView);
  }
}
