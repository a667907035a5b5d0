/*
 * Wraps the activity_basefragment layout, whose whole content is a single FrameLayout, so binding
 * needs no child lookups: bind checks the view for null and casts it. The private root and the
 * public layout field both refer to that same FrameLayout.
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

/**
 * A view binding class for the layout {@code activity_basefragment.xml}.
 */
public final class BaseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root view of {@code activity_basefragment.xml}. Provides direct access to the
   * view without having to perform a {@code findViewById} call.
   */
  @NonNull
  public final FrameLayout layout;

  private BaseFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView performs any attach, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_basefragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    // A null would pass both casts unchanged and be stored, so this check is what rejects it, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layout = (FrameLayout) rootView;

    return new BaseFragmentBinding((FrameLayout) rootView, layout);
  }
}
