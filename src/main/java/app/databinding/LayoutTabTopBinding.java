package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import com.android.tablayout.MsgView;

import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.layout_tab_top, whose four children are all required. The root must be a
 * RelativeLayout.
 */
public final class LayoutTabTopBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final ImageView ivTabIcon;

  @l0_2
  public final LinearLayout llTap;

  /**
   * MsgView comes from the tab-layout library. Its id must belong to a view of exactly that class,
   * or the cast in bind fails.
   */
  @l0_2
  public final MsgView rtvMsgTip;

  @l0_2
  public final TextView tvTabTitle;

  private LayoutTabTopBinding(@l0_2 RelativeLayout rootView, @l0_2 ImageView ivTabIcon,
      @l0_2 LinearLayout llTap, @l0_2 MsgView rtvMsgTip, @l0_2 TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.llTap = llTap;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutTabTopBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutTabTopBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added if requested, so the layout parameters come
    // from parent while the returned root stays the inflated view.
    View root = inflater.inflate(R.layout.layout_tab_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutTabTopBinding bind(@l0_2 View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view's id, and the code after the block
    // throws naming it.
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = (ImageView) d_2.a(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_tap;
      LinearLayout llTap = (LinearLayout) d_2.a(rootView, id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = (MsgView) d_2.a(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = (TextView) d_2.a(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked by id. A different root class throws
      // ClassCastException here.
      return new LayoutTabTopBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
