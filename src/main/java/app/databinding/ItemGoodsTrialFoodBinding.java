package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * Binds item_goods_trial_food, an image paired with one text view.
 */
public final class ItemGoodsTrialFoodBinding implements c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final NiceImageView image;

  @b.l0_2
  public final TextView text;

  private ItemGoodsTrialFoodBinding(@b.l0_2 LinearLayout rootView, @b.l0_2 NiceImageView image,
      @b.l0_2 TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ItemGoodsTrialFoodBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ItemGoodsTrialFoodBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent layout params still apply; addView runs only on request.
    View root = inflater.inflate(R.layout.item_goods_trial_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ItemGoodsTrialFoodBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.id_img;
      // A view with this id but of another type would throw ClassCastException instead of
      // reporting it missing.
      NiceImageView image = (NiceImageView) d_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.id_tv;
      TextView text = (TextView) d_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemGoodsTrialFoodBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
