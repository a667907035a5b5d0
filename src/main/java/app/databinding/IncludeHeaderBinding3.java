package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the header included in a search-user row; the screens use only its root.
 */
public final class IncludeHeaderBinding3 implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeHeaderBinding3(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding3 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeHeaderBinding3(rootView);
  }
}
