/*
 * Inflates or wraps the dialog_cuisine layout for the cuisine choice dialog and keeps typed
 * references to its views. The inflate overloads create the tree and delegate to bind, which finds
 * every required child in a fixed order and fails with the first missing id. Three
 * FlowChooseLayout fields sit next to a horizontal scroller and type views, and the cancel and
 * confirm labels are plain TextViews. The root must be a LinearLayout, and all fields are fixed
 * once bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

/**
 * 菜系选择弹窗布局
 */
public final class CuisineDialogBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout whose outermost element is another type
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTvCancel;

  @NonNull
  public final TextView dialogTvOk;

  /**
   * Field names differ from the ids: firstFlowLayout, secondFlowLayout and thirdFlowLayout are
   * bound to fcl1, fcl2 and fcl3 in that order.
   */
  @NonNull
  public final FlowChooseLayout firstFlowLayout;

  @NonNull
  public final FlowChooseLayout secondFlowLayout;

  @NonNull
  public final FlowChooseLayout thirdFlowLayout;

  /**
   * Bound to the id hsv.
   */
  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed only as View, so any element with id v_line satisfies bind and no cast is involved.
   */
  @NonNull
  public final View vLine;

  private CuisineDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTvCancel, @NonNull TextView dialogTvOk,
      @NonNull FlowChooseLayout firstFlowLayout, @NonNull FlowChooseLayout secondFlowLayout,
      @NonNull FlowChooseLayout thirdFlowLayout, @NonNull HorizontalScrollView horizontalScroll,
      @NonNull ImageView ivType, @NonNull LinearLayout layoutType,
      @NonNull LinearLayout llHorizontal, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.dialogTvCancel = dialogTvCancel;
    this.dialogTvOk = dialogTvOk;
    this.firstFlowLayout = firstFlowLayout;
    this.secondFlowLayout = secondFlowLayout;
    this.thirdFlowLayout = thirdFlowLayout;
    this.horizontalScroll = horizontalScroll;
    this.ivType = ivType;
    this.layoutType = layoutType;
    this.llHorizontal = llHorizontal;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuisineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root then has no container-specific layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; attachment is done by the next
    // step.
    View root = inflater.inflate(R.layout.dialog_cuisine, parent, false);
    if (attachToParent) {
      // Added by hand so that bind always receives the dialog's own root, not the parent the
      // inflater would return when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id naming the missing view, so the exception below can
    // report it; success returns from inside the block.
    missingId: {
      id = R.id.dialog_tv_cancel;
      TextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvOk == null) {
        break missingId;
      }

      // The first, second and third flow layouts are checked in order, so if fcl1 and fcl2 are
      // both missing, only fcl1 is reported.
      id = R.id.fcl1;
      FlowChooseLayout firstFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFlowLayout == null) {
        break missingId;
      }

      id = R.id.fcl2;
      FlowChooseLayout secondFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFlowLayout == null) {
        break missingId;
      }

      id = R.id.fcl3;
      FlowChooseLayout thirdFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFlowLayout == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.ll_horizontal;
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The last lookup; once it passes, all thirteen constructor arguments are known to be
      // non-null.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a missing child is reported before a
      // wrong root type can surface.
      return new CuisineDialogBinding((LinearLayout) rootView, dialogTvCancel, dialogTvOk,
          firstFlowLayout, secondFlowLayout, thirdFlowLayout, horizontalScroll, ivType, layoutType,
          llHorizontal, tvTitle, tvType, vLine);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // names, for example, tv_type rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
