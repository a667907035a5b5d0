/*
 * View binding for R.layout.cl_header that keeps just the root; inflate creates the layout and
 * bind wraps whatever root it is given.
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
 * Binds the avatar header of a follow row; the screens use only its root.
 */
public final class ClHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ClHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does, once, when asked.
    View root = inflater.inflate(R.layout.cl_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClHeaderBinding bind(@NonNull View rootView) {
    // Since no children are checked, the only failure is a null root, reported as
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ClHeaderBinding(rootView);
  }
}
