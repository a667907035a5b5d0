/*
 * View binding for R.layout.complete_works_head that stores only the root view; both inflate
 * overloads build the view and pass it to bind.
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
 * Binds the header of the complete-works page; the screens use only its root.
 */
public final class CompleteWorksHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CompleteWorksHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteWorksHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteWorksHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the layout params, but the view is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.complete_works_head, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteWorksHeadBinding bind(@NonNull View rootView) {
    // No id lookups are made, so the layout's children are not checked; only a null root is
    // rejected, by a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CompleteWorksHeadBinding(rootView);
  }
}
