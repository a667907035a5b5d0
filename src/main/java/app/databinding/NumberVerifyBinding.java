package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * Binding for R.layout.activity_number_verify, whose root is a LinearLayout holding textBind and
 * xiaoqiTip.
 */
public final class NumberVerifyBinding implements d0.c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final TextView textBind;

  @b.l0_2
  public final TextView xiaoqiTip;

  private NumberVerifyBinding(@b.l0_2 LinearLayout rootView, @b.l0_2 TextView textBind,
      @b.l0_2 TextView xiaoqiTip) {
    this.rootView = rootView;
    this.textBind = textBind;
    this.xiaoqiTip = xiaoqiTip;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static NumberVerifyBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static NumberVerifyBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_number_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static NumberVerifyBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.text_bind;
      // A null result here sends control to the throw below, with id still holding R.id.text_bind.
      TextView textBind = (TextView) d0.d_2.a(rootView, id);
      if (textBind == null) {
        break missingId;
      }

      id = R.id.xiaoqi_tip;
      TextView xiaoqiTip = (TextView) d0.d_2.a(rootView, id);
      if (xiaoqiTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is changed away from a
      // LinearLayout.
      return new NumberVerifyBinding((LinearLayout) rootView, textBind, xiaoqiTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
