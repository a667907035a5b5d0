package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the profile completeness popup; the root must be a RelativeLayout.
 */
public final class ProfileCompletenessPopupBinding2 implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final ImageView ivBlackTopArrow;

  @l0_2
  public final LinearLayout layoutPopupItems;

  private ProfileCompletenessPopupBinding2(@l0_2 RelativeLayout rootView,
      @l0_2 ImageView ivBlackTopArrow, @l0_2 LinearLayout layoutPopupItems) {
    this.rootView = rootView;
    this.ivBlackTopArrow = ivBlackTopArrow;
    this.layoutPopupItems = layoutPopupItems;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ProfileCompletenessPopupBinding2 inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ProfileCompletenessPopupBinding2 inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_profile_completeness_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ProfileCompletenessPopupBinding2 bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Exits on the first null lookup, leaving id set to that view; the arrow is checked before the
    // item container.
    missingId: {
      id = R.id.iv_black_top_arrow;
      ImageView ivBlackTopArrow = (ImageView) d_2.a(rootView, id);
      if (ivBlackTopArrow == null) {
        break missingId;
      }

      id = R.id.layout_popup_items;
      LinearLayout layoutPopupItems = (LinearLayout) d_2.a(rootView, id);
      if (layoutPopupItems == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as
      // ClassCastException.
      return new ProfileCompletenessPopupBinding2((RelativeLayout) rootView, ivBlackTopArrow,
          layoutPopupItems);
    }
    // Reached only by a break; the message carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
