/*
 * Binds item_brand_info_setting_group_normal, a ConstraintLayout row. The row has a title, an
 * arrow icon and a three-line icon, each icon inside its own LinearLayout, plus a bottom view.
 * inflate produces the tree and hands it to bind. bind resolves the six children in a fixed order
 * and builds the holder only when all of them are found. Otherwise it throws with the resource
 * name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrandInfoSettingGroupNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivThreeLine;

  @NonNull
  public final LinearLayout llArrow;

  @NonNull
  public final LinearLayout llThreeLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottom;

  private ItemBrandInfoSettingGroupNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivThreeLine, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llThreeLine, @NonNull TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivThreeLine = ivThreeLine;
    this.llArrow = llArrow;
    this.llThreeLine = llThreeLine;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandInfoSettingGroupNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandInfoSettingGroupNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this point; the row joins parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_brand_info_setting_group_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandInfoSettingGroupNormalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order iv_arrow, iv_three_line, ll_arrow, ll_three_line, tv_title,
    // view_bottom. With ll_arrow and view_bottom both missing, id stops at R.id.ll_arrow and the
    // later views are never searched.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_three_line;
      ImageView ivThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeLine == null) {
        break missingId;
      }

      id = R.id.ll_arrow;
      LinearLayout llArrow = ViewBindings.findChildViewById(rootView, id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_three_line;
      LinearLayout llThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (llThreeLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Assigning the generic result to View accepts any view type under view_bottom. The typed
      // lookups above throw ClassCastException on a type mismatch.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the six children are passed in
      // constructor order.
      return new ItemBrandInfoSettingGroupNormalBinding((ConstraintLayout) rootView, ivArrow,
          ivThreeLine, llArrow, llThreeLine, tvTitle, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
