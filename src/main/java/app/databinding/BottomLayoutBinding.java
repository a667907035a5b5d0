/*
 * View binding for R.layout.bottom_layout that holds only the root view; both inflate overloads
 * create the view and end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

/**
 * Binds the bottom row of a community card; the screens use only its root.
 */
public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BottomLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still supplies layout params; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    // No child views are looked up, so any non-null view binds; null throws NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomLayoutBinding(rootView);
  }
}
