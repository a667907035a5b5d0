package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;

/**
 * Binding for layout_foot_view, which exposes only its root and no child views.
 */
public final class LayoutFootViewBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  private LayoutFootViewBinding(@l0_2 ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutFootViewBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutFootViewBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutFootViewBinding bind(@l0_2 View rootView) {
    // Checked by hand because there are no child lookups to fail first; a null root stops here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new LayoutFootViewBinding((ConstraintLayout) rootView);
  }
}
