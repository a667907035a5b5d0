package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of dynamics_look_more_item_layout. lookMoreLayout and rootView are the same
 * LinearLayout object.
 */
public final class DynamicsLookMoreItemLayoutBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final LinearLayout lookMoreLayout;

  @l0_2
  public final TextView lookMoreContent;

  private DynamicsLookMoreItemLayoutBinding(@l0_2 LinearLayout rootView,
      @l0_2 LinearLayout lookMoreLayout, @l0_2 TextView lookMoreContent) {
    this.rootView = rootView;
    this.lookMoreLayout = lookMoreLayout;
    this.lookMoreContent = lookMoreContent;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DynamicsLookMoreItemLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DynamicsLookMoreItemLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.dynamics_look_more_item_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DynamicsLookMoreItemLayoutBinding bind(@l0_2 View rootView) {
    // The root itself serves as lookMoreLayout, so it needs no lookup and cannot be missing; a
    // non-LinearLayout root throws ClassCastException here.
    LinearLayout lookMoreLayout = (LinearLayout) rootView;

    // The lookup leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.look_more_content;
      TextView lookMoreContent = d_2.a(rootView, id);
      if (lookMoreContent == null) {
        break missingId;
      }

      return new DynamicsLookMoreItemLayoutBinding((LinearLayout) rootView, lookMoreLayout,
          lookMoreContent);
    }
    // Only look_more_content can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
