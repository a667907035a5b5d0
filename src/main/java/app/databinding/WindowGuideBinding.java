package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binds the views of R.layout.window_guide; the root FrameLayout is also exposed as container, so
 * both fields refer to the same view.
 */
public final class WindowGuideBinding implements c_2 {
  @l0_2
  private final FrameLayout rootView;

  @l0_2
  public final FrameLayout container;

  @l0_2
  public final ImageView guideImage;

  private WindowGuideBinding(@l0_2 FrameLayout rootView,
      @l0_2 FrameLayout container, @l0_2 ImageView guideImage) {
    this.rootView = rootView;
    this.container = container;
    this.guideImage = guideImage;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static WindowGuideBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static WindowGuideBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view separately, so the returned root is the
    // inflated layout itself rather than the parent. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.window_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static WindowGuideBinding bind(@l0_2 View rootView) {
    // The root view is reused as container; a root of any other type fails this cast with
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    ImageView guideImage = (ImageView) d_2.a(rootView, R.id.id_windowguide_iv);
    // A missing view throws NullPointerException naming the resource, so a layout mismatch fails
    // on binding rather than on first use.
    if (guideImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.id_windowguide_iv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WindowGuideBinding((FrameLayout) rootView, container, guideImage);
  }
}
