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
 * Binds R.layout.pop_integral_top_title. The root LinearLayout is exposed as both getRoot() and
 * container.
 */
public final class PopIntegralTopTitleBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final LinearLayout container;

  @l0_2
  public final TextView popTv;

  private PopIntegralTopTitleBinding(@l0_2 LinearLayout rootView,
      @l0_2 LinearLayout container, @l0_2 TextView popTv) {
    this.rootView = rootView;
    this.container = container;
    this.popTv = popTv;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PopIntegralTopTitleBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PopIntegralTopTitleBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_integral_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PopIntegralTopTitleBinding bind(@l0_2 View rootView) {
    // The root is cast first, before any lookup, so a non-LinearLayout root fails before pop_tv is
    // checked.
    LinearLayout container = (LinearLayout) rootView;

    int id = R.id.pop_tv;
    TextView popTv = (TextView) d_2.a(rootView, id);
    // With only one required child, the error is thrown inline instead of through a labelled
    // block.
    if (popTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is the root itself, so both constructor arguments are the same object.
    return new PopIntegralTopTitleBinding(container, container, popTv);
  }
}
