/*
 * View binding for R.layout.erro_net that keeps only the root; inflate builds the view and bind
 * wraps it.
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
 * Binds the "no network" placeholder; the screens use only its root.
 */
public final class ErroNetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ErroNetBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErroNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErroNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout params apply while the explicit addView
    // below controls attachment.
    View root = inflater.inflate(R.layout.erro_net, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErroNetBinding bind(@NonNull View rootView) {
    // Children are not looked up, so any non-null view is accepted; null throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ErroNetBinding(rootView);
  }
}
