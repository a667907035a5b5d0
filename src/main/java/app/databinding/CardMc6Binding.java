/*
 * Binds the card layout's eighteen required child views to typed fields in one pass. The inflate
 * methods inflate the layout and feed its root to bind, or bind can be called on a tree inflated
 * elsewhere. bind looks up each id in order and throws with the resource name of the first one it
 * cannot find; otherwise it constructs the binding, whose public fields are then all non-null.
 * Apart from those references the class holds no state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.BaseDragZoomImageView;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.StrokeTextView;
import cn.com.brirovan.customview.UnderLineTextView;

/**
 * Only bind can create instances, through the private constructor.
 */
public final class CardMc6Binding implements ViewBinding {
  /**
   * The root is held only here and reached through getRoot; bind casts it to RelativeLayout only
   * when constructing, after all lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iView;

  @NonNull
  public final ImageView imBottom;

  @NonNull
  public final CircleImageView imCardXqx;

  @NonNull
  public final LinearLayout imLayout;

  @NonNull
  public final TextView tvAdviser;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final StrokeTextView tvHot;

  @NonNull
  public final TextView tvHzNum;

  @NonNull
  public final TextView tvLlNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UnderLineTextView tvSay;

  @NonNull
  public final View viewBottom;

  /**
   * Filled from R.id.view_mc1_1, and viewMc1Image below from R.id.view_mc1_2; the field names do
   * not carry those id suffixes.
   */
  @NonNull
  public final LinearLayout viewMc1Layout;

  @NonNull
  public final ImageView viewMc1Image;

  /**
   * Must be a BaseDragZoomImageView in the layout; any other view class under view_mc_bg makes
   * bind throw ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final BaseDragZoomImageView viewMcBg;

  /**
   * Assigns without checks; non-null values are guaranteed only because bind is its sole caller.
   */
  private CardMc6Binding(@NonNull RelativeLayout rootView, @NonNull ImageView iView,
      @NonNull ImageView imBottom, @NonNull CircleImageView imCardXqx,
      @NonNull LinearLayout imLayout, @NonNull TextView tvAdviser, @NonNull TextView tvBottom,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvFood,
      @NonNull StrokeTextView tvHot, @NonNull TextView tvHzNum, @NonNull TextView tvLlNum,
      @NonNull TextView tvName, @NonNull UnderLineTextView tvSay, @NonNull View viewBottom,
      @NonNull LinearLayout viewMc1Layout, @NonNull ImageView viewMc1Image,
      @NonNull BaseDragZoomImageView viewMcBg) {
    this.rootView = rootView;
    this.iView = iView;
    this.imBottom = imBottom;
    this.imCardXqx = imCardXqx;
    this.imLayout = imLayout;
    this.tvAdviser = tvAdviser;
    this.tvBottom = tvBottom;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvFood = tvFood;
    this.tvHot = tvHot;
    this.tvHzNum = tvHzNum;
    this.tvLlNum = tvLlNum;
    this.tvName = tvName;
    this.tvSay = tvSay;
    this.viewBottom = viewBottom;
    this.viewMc1Layout = viewMc1Layout;
    this.viewMc1Image = viewMc1Image;
    this.viewMcBg = viewMcBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMc6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it only shapes the inflated root's layout params; attaching is left to
   * the addView below, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static CardMc6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_mc6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order starting at iView, so when several ids are missing the error
   * names the earliest one, for example im_bottom before tv_date.
   */
  @NonNull
  public static CardMc6Binding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iView;
      ImageView iView = ViewBindings.findChildViewById(rootView, id);
      if (iView == null) {
        break missingId;
      }

      id = R.id.im_bottom;
      ImageView imBottom = ViewBindings.findChildViewById(rootView, id);
      if (imBottom == null) {
        break missingId;
      }

      id = R.id.im_card_xqx;
      CircleImageView imCardXqx = ViewBindings.findChildViewById(rootView, id);
      if (imCardXqx == null) {
        break missingId;
      }

      id = R.id.im_layout;
      LinearLayout imLayout = ViewBindings.findChildViewById(rootView, id);
      if (imLayout == null) {
        break missingId;
      }

      id = R.id.tv_adviser;
      TextView tvAdviser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviser == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      StrokeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_hzNum;
      TextView tvHzNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHzNum == null) {
        break missingId;
      }

      id = R.id.tv_llNum;
      TextView tvLlNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLlNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_say;
      UnderLineTextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_mc1_1;
      LinearLayout viewMc1Layout = ViewBindings.findChildViewById(rootView, id);
      if (viewMc1Layout == null) {
        break missingId;
      }

      id = R.id.view_mc1_2;
      ImageView viewMc1Image = ViewBindings.findChildViewById(rootView, id);
      if (viewMc1Image == null) {
        break missingId;
      }

      id = R.id.view_mc_bg;
      BaseDragZoomImageView viewMcBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMcBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout passes every lookup and
      // then throws ClassCastException instead of the missing-view error.
      return new CardMc6Binding((RelativeLayout) rootView, iView, imBottom, imCardXqx, imLayout,
          tvAdviser, tvBottom, tvCompany, tvDate, tvFood, tvHot, tvHzNum, tvLlNum, tvName, tvSay,
          viewBottom, viewMc1Layout, viewMc1Image, viewMcBg);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
