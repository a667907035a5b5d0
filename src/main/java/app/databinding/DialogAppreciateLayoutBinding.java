/*
 * Binds dialog_appreciate_layout, a LinearLayout dialog body with a custom radio group, five radio
 * buttons, a custom amount field, background and close images, and two container layouts. inflate
 * builds the tree and passes it to bind. bind resolves all eleven children one after another and
 * hands them positionally to the private constructor. The holder exists only when every child was
 * found. Otherwise bind throws with the resource name of the first missing id, so callers can rely
 * on each field being non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CustomRadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAppreciateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadioGroup customRadioGroup;

  @NonNull
  public final EditText etCustomMoney;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llOtherAppreciate;

  @NonNull
  public final RadioButton radioBt1;

  @NonNull
  public final RadioButton radioBt2;

  @NonNull
  public final RadioButton radioBt3;

  @NonNull
  public final RadioButton radioBt4;

  @NonNull
  public final RadioButton radioBt5;

  @NonNull
  public final RelativeLayout reWeipay;

  /**
   * Parameters are positional and several share a type: five RadioButtons, two ImageViews, and two
   * layouts counting the root. Swapping two arguments at a call site compiles but binds the wrong
   * views, so the order here must match the call in bind.
   */
  private DialogAppreciateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRadioGroup customRadioGroup, @NonNull EditText etCustomMoney,
      @NonNull ImageView imgBg, @NonNull ImageView imgClose,
      @NonNull LinearLayout llOtherAppreciate, @NonNull RadioButton radioBt1,
      @NonNull RadioButton radioBt2, @NonNull RadioButton radioBt3, @NonNull RadioButton radioBt4,
      @NonNull RadioButton radioBt5, @NonNull RelativeLayout reWeipay) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppreciateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppreciateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only lends layout params. Attaching is done by the
    // explicit addView, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_appreciate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppreciateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // Eleven lookups run in the order of the fields, from customRadioGroup through reWeipay. For
    // example, if img_bg and re_weipay are both absent, id stops at R.id.img_bg and the later
    // lookups never run.
    missingId: {
      id = R.id.customRadioGroup;
      // findChildViewById is generic and takes its type from the assignment. If the view under
      // this id is not a CustomRadioGroup, a ClassCastException is thrown here instead of the
      // missing-view error.
      CustomRadioGroup customRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (customRadioGroup == null) {
        break missingId;
      }

      id = R.id.et_custom_money;
      EditText etCustomMoney = ViewBindings.findChildViewById(rootView, id);
      if (etCustomMoney == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_other_appreciate;
      LinearLayout llOtherAppreciate = ViewBindings.findChildViewById(rootView, id);
      if (llOtherAppreciate == null) {
        break missingId;
      }

      // Each button is found by id anywhere beneath the root. The five buttons therefore resolve
      // whether or not they are nested inside customRadioGroup.
      id = R.id.radio_bt1;
      RadioButton radioBt1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt1 == null) {
        break missingId;
      }

      id = R.id.radio_bt2;
      RadioButton radioBt2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt2 == null) {
        break missingId;
      }

      id = R.id.radio_bt3;
      RadioButton radioBt3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt3 == null) {
        break missingId;
      }

      id = R.id.radio_bt4;
      RadioButton radioBt4 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt4 == null) {
        break missingId;
      }

      id = R.id.radio_bt5;
      RadioButton radioBt5 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt5 == null) {
        break missingId;
      }

      id = R.id.re_weipay;
      RelativeLayout reWeipay = ViewBindings.findChildViewById(rootView, id);
      if (reWeipay == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned non-null. The cast requires the inflated root
      // to be a LinearLayout.
      return new DialogAppreciateLayoutBinding((LinearLayout) rootView, customRadioGroup,
          etCustomMoney, imgBg, imgClose, llOtherAppreciate, radioBt1, radioBt2, radioBt3, radioBt4,
          radioBt5, reWeipay);
    }
    // When img_close alone is absent, id holds R.id.img_close and the message ends in
    // id/img_close. The exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
