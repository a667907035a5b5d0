/*
 * Wraps the item_usercenter_menu_line layout; no child views are bound, so the holder keeps only
 * its root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

public final class UsercenterMenuLineBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind needs no cast and accepts any root type.
   */
  @NonNull
  private final View rootView;

  private UsercenterMenuLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UsercenterMenuLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsercenterMenuLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_usercenter_menu_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsercenterMenuLineBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null rootView is rejected here with
    // a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UsercenterMenuLineBinding(rootView);
  }
}
