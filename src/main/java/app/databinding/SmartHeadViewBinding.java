package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * Binding for R.layout.smart_head_view, whose root is a merge-style layout with no root view of
 * its own, so it is always inflated straight into a parent.
 */
public final class SmartHeadViewBinding implements d0.c_2 {
  @b.l0_2
  private final View rootView;

  @b.l0_2
  public final ImageView srlClassicsArrow;

  @b.l0_2
  public final LinearLayout srlClassicsCenter;

  @b.l0_2
  public final TextView srlClassicsTitle;

  private SmartHeadViewBinding(@b.l0_2 View rootView, @b.l0_2 ImageView srlClassicsArrow,
      @b.l0_2 LinearLayout srlClassicsCenter, @b.l0_2 TextView srlClassicsTitle) {
    this.rootView = rootView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsTitle = srlClassicsTitle;
  }

  @Override
  @b.l0_2
  public View getRoot() {
    return rootView;
  }

  @b.l0_2
  public static SmartHeadViewBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.l0_2 ViewGroup parent) {
    // The layout has no root view of its own, so a null parent cannot work and is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to parent, and bind then searches parent, so
    // getRoot returns that parent.
    inflater.inflate(R.layout.smart_head_view, parent);
    return bind(parent);
  }

  @b.l0_2
  public static SmartHeadViewBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.srl_classics_arrow;
      ImageView srlClassicsArrow = (ImageView) d0.d_2.a(rootView, id);
      if (srlClassicsArrow == null) {
        break missingId;
      }

      id = R.id.srl_classics_center;
      LinearLayout srlClassicsCenter = (LinearLayout) d0.d_2.a(rootView, id);
      if (srlClassicsCenter == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = (TextView) d0.d_2.a(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      return new SmartHeadViewBinding(rootView, srlClassicsArrow, srlClassicsCenter,
          srlClassicsTitle);
    }
    // Only the first missing id is reported; the lookups that follow it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
