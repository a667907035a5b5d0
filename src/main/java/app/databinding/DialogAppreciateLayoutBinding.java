package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CustomRadioGroup;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of dialog_appreciate_layout: a radio group of five buttons, a custom amount
 * field, images and containers. The root is a LinearLayout, and all eleven children are required.
 */
public final class DialogAppreciateLayoutBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final CustomRadioGroup customRadioGroup;

  @l0_2
  public final EditText etCustomMoney;

  @l0_2
  public final ImageView imgBg;

  @l0_2
  public final ImageView imgClose;

  @l0_2
  public final LinearLayout llOtherAppreciate;

  @l0_2
  public final RadioButton radioBt1;

  @l0_2
  public final RadioButton radioBt2;

  @l0_2
  public final RadioButton radioBt3;

  @l0_2
  public final RadioButton radioBt4;

  @l0_2
  public final RadioButton radioBt5;

  @l0_2
  public final RelativeLayout reWeipay;

  private DialogAppreciateLayoutBinding(@l0_2 LinearLayout rootView,
      @l0_2 CustomRadioGroup customRadioGroup, @l0_2 EditText etCustomMoney,
      @l0_2 ImageView imgBg, @l0_2 ImageView imgClose,
      @l0_2 LinearLayout llOtherAppreciate, @l0_2 RadioButton radioBt1,
      @l0_2 RadioButton radioBt2, @l0_2 RadioButton radioBt3, @l0_2 RadioButton radioBt4,
      @l0_2 RadioButton radioBt5, @l0_2 RelativeLayout reWeipay) {
    this.rootView = rootView;
    this.customRadioGroup = customRadioGroup;
    this.etCustomMoney = etCustomMoney;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.llOtherAppreciate = llOtherAppreciate;
    this.radioBt1 = radioBt1;
    this.radioBt2 = radioBt2;
    this.radioBt3 = radioBt3;
    this.radioBt4 = radioBt4;
    this.radioBt5 = radioBt5;
    this.reWeipay = reWeipay;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DialogAppreciateLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DialogAppreciateLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.dialog_appreciate_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DialogAppreciateLayoutBinding bind(@l0_2 View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only one missing id is reported
      // even when several views are absent.
      id = R.id.customRadioGroup;
      CustomRadioGroup customRadioGroup = d_2.a(rootView, id);
      if (customRadioGroup == null) {
        break missingId;
      }

      id = R.id.et_custom_money;
      EditText etCustomMoney = d_2.a(rootView, id);
      if (etCustomMoney == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = d_2.a(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = d_2.a(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_other_appreciate;
      LinearLayout llOtherAppreciate = d_2.a(rootView, id);
      if (llOtherAppreciate == null) {
        break missingId;
      }

      // The five radio buttons are found by id from the root, not as children of customRadioGroup,
      // so the layout may nest them at any depth.
      id = R.id.radio_bt1;
      RadioButton radioBt1 = d_2.a(rootView, id);
      if (radioBt1 == null) {
        break missingId;
      }

      id = R.id.radio_bt2;
      RadioButton radioBt2 = d_2.a(rootView, id);
      if (radioBt2 == null) {
        break missingId;
      }

      id = R.id.radio_bt3;
      RadioButton radioBt3 = d_2.a(rootView, id);
      if (radioBt3 == null) {
        break missingId;
      }

      id = R.id.radio_bt4;
      RadioButton radioBt4 = d_2.a(rootView, id);
      if (radioBt4 == null) {
        break missingId;
      }

      id = R.id.radio_bt5;
      RadioButton radioBt5 = d_2.a(rootView, id);
      if (radioBt5 == null) {
        break missingId;
      }

      id = R.id.re_weipay;
      RelativeLayout reWeipay = d_2.a(rootView, id);
      if (reWeipay == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; the constructor's argument order must match
      // the field order.
      return new DialogAppreciateLayoutBinding((LinearLayout) rootView, customRadioGroup,
          etCustomMoney, imgBg, imgClose, llOtherAppreciate, radioBt1, radioBt2, radioBt3, radioBt4,
          radioBt5, reWeipay);
    }
    // id is left at the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
