package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of include_head_view_new. rootLayout and rootView are the same ConstraintLayout
 * object.
 */
public final class IncludeHeadViewNewBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ConstraintLayout rootLayout;

  @l0_2
  public final ImageView cancelImage;

  @l0_2
  public final TextView helpText;

  private IncludeHeadViewNewBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ConstraintLayout rootLayout, @l0_2 ImageView cancelImage,
      @l0_2 TextView helpText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelImage = cancelImage;
    this.helpText = helpText;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static IncludeHeadViewNewBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static IncludeHeadViewNewBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.include_head_view_new, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static IncludeHeadViewNewBinding bind(@l0_2 View rootView) {
    // The root doubles as rootLayout, so it needs no lookup; a root that is not a ConstraintLayout
    // throws ClassCastException before any child check.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // cancelImage comes from the login_img_cancel id, which differs from the field name.
      id = R.id.login_img_cancel;
      ImageView cancelImage = d_2.a(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = d_2.a(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      return new IncludeHeadViewNewBinding((ConstraintLayout) rootView, rootLayout, cancelImage,
          helpText);
    }
    // id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
