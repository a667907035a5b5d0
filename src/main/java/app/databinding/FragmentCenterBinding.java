/*
 * Wraps the fragment_center layout, whose root is a FrameLayout with no child views to look up.
 * bind only checks for null and casts, and rootAlias is the root under a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout instance as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout rootAlias;

  private FragmentCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // This check is needed because no child lookup would otherwise touch rootView. Without it, a
    // null root would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    FrameLayout rootAlias = (FrameLayout) rootView;

    return new FragmentCenterBinding((FrameLayout) rootView, rootAlias);
  }
}
