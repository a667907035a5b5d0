/*
 * View binding for R.layout.layout_event that stores only the root view; both inflate overloads
 * build it and pass it to bind.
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
 * Binds the event banner block; the screens use only its root.
 */
public final class LayoutEventBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutEventBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; the addView below is what attaches
    // the view.
    View root = inflater.inflate(R.layout.layout_event, parent, false);
    if (attachToParent) {
      // Attaching with a null parent fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so only a null root is refused, by a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutEventBinding(rootView);
  }
}
