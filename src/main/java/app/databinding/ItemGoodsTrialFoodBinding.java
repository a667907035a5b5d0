/*
 * Binds the item_goods_trial_food layout, a LinearLayout root with a NiceImageView and a TextView,
 * to typed fields. inflate creates the tree and passes the root to bind. bind checks id_img and
 * then id_tv, and either returns both or throws a NullPointerException naming the first absent
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsTrialFoodBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final NiceImageView image;

  @androidx.annotation.NonNull
  public final TextView text;

  private ItemGoodsTrialFoodBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull NiceImageView image,
      @androidx.annotation.NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemGoodsTrialFoodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGoodsTrialFoodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the call returns the item root itself, and the parent only informs its
    // layout params. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_goods_trial_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGoodsTrialFoodBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id_img is checked before id_tv, so when both are absent the message names id_img.
    missingId: {
      id = R.id.id_img;
      NiceImageView image = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // shows as ClassCastException here.
      return new ItemGoodsTrialFoodBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
