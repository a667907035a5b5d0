package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the root and children of public_more_time; moreTimeLayout is the root, not a looked-up
 * child.
 */
public final class PublicMoreTimeBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView integralShow;

  @l0_2
  public final View upload2PopCenterH;

  @l0_2
  public final TextView upload2Succ;

  /**
   * Same object as rootView; both are set from the one cast root.
   */
  @l0_2
  public final RelativeLayout moreTimeLayout;

  @l0_2
  public final TextView upload3Cancle;

  @l0_2
  public final TextView upload3Try;

  private PublicMoreTimeBinding(@l0_2 RelativeLayout rootView,
      @l0_2 TextView integralShow, @l0_2 View upload2PopCenterH,
      @l0_2 TextView upload2Succ, @l0_2 RelativeLayout moreTimeLayout,
      @l0_2 TextView upload3Cancle, @l0_2 TextView upload3Try) {
    this.rootView = rootView;
    this.integralShow = integralShow;
    this.upload2PopCenterH = upload2PopCenterH;
    this.upload2Succ = upload2Succ;
    this.moreTimeLayout = moreTimeLayout;
    this.upload3Cancle = upload3Cancle;
    this.upload3Try = upload3Try;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static PublicMoreTimeBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static PublicMoreTimeBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.public_more_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static PublicMoreTimeBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.integral_show;
      TextView integralShow = (TextView) d_2.a(rootView, id);
      if (integralShow == null) {
        break missingId;
      }

      id = R.id.upload2_pop_center_h;
      // Kept as a plain View, so any view class under this id is accepted.
      View upload2PopCenterH = d_2.a(rootView, id);
      if (upload2PopCenterH == null) {
        break missingId;
      }

      id = R.id.upload2_succ;
      TextView upload2Succ = (TextView) d_2.a(rootView, id);
      if (upload2Succ == null) {
        break missingId;
      }

      // Cast here, midway, so a non-RelativeLayout root throws ClassCastException before the last
      // two children are checked.
      RelativeLayout moreTimeLayout = (RelativeLayout) rootView;

      id = R.id.upload3_cancle;
      TextView upload3Cancle = (TextView) d_2.a(rootView, id);
      if (upload3Cancle == null) {
        break missingId;
      }

      id = R.id.upload3_try;
      TextView upload3Try = (TextView) d_2.a(rootView, id);
      if (upload3Try == null) {
        break missingId;
      }

      // moreTimeLayout is passed twice, as rootView and as its own field.
      return new PublicMoreTimeBinding(moreTimeLayout, integralShow,
          upload2PopCenterH, upload2Succ, moreTimeLayout, upload3Cancle, upload3Try);
    }
    // id is not changed by the root cast, so the message still names the failed child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
