package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of item_brand_info_setting_group_normal under a ConstraintLayout root. All six
 * children are required; viewBottom is typed only as View, so any view type satisfies it.
 */
public final class ItemBrandInfoSettingGroupNormalBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final ImageView ivArrow;

  @l0_2
  public final ImageView ivThreeLine;

  @l0_2
  public final LinearLayout llArrow;

  @l0_2
  public final LinearLayout llThreeLine;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final View viewBottom;

  private ItemBrandInfoSettingGroupNormalBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 ImageView ivArrow, @l0_2 ImageView ivThreeLine, @l0_2 LinearLayout llArrow,
      @l0_2 LinearLayout llThreeLine, @l0_2 TextView tvTitle, @l0_2 View viewBottom) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivThreeLine = ivThreeLine;
    this.llArrow = llArrow;
    this.llThreeLine = llThreeLine;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ItemBrandInfoSettingGroupNormalBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemBrandInfoSettingGroupNormalBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.item_brand_info_setting_group_normal, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemBrandInfoSettingGroupNormalBinding bind(@l0_2 View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both arrow views are missing only iv_arrow is
      // reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = d_2.a(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_three_line;
      ImageView ivThreeLine = d_2.a(rootView, id);
      if (ivThreeLine == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = d_2.a(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_three_line;
      LinearLayout llThreeLine = d_2.a(rootView, id);
      if (llThreeLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Any View subclass with this id passes, since no narrower type is required.
      View viewBottom = d_2.a(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ItemBrandInfoSettingGroupNormalBinding((ConstraintLayout) rootView, ivArrow,
          ivThreeLine, llArrow, llThreeLine, tvTitle, viewBottom);
    }
    // id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
