package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * View binding for item_brand_product, whose root must be a ConstraintLayout. Each of its four
 * child views is required.
 */
public final class UserCenterMenuItem implements c_2 {
  @l0_2
  private final ConstraintLayout rootLayout;

  @l0_2
  public final NiceImageView productImage;

  @l0_2
  public final TextView productTitle;

  @l0_2
  public final TextView detailText;

  @l0_2
  public final TextView trialText;

  private UserCenterMenuItem(@l0_2 ConstraintLayout rootLayout,
      @l0_2 NiceImageView productImage, @l0_2 TextView productTitle,
      @l0_2 TextView detailText, @l0_2 TextView trialText) {
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.detailText = detailText;
    this.trialText = trialText;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static UserCenterMenuItem inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static UserCenterMenuItem inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, and attaching is done by hand below. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_brand_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static UserCenterMenuItem bind(@l0_2 View rootView) {
    int id;
    // Lookups run in a fixed order, and the first one that returns null ends the block with id
    // still pointing at it.
    missingId: {
      id = R.id.id_item_usercenter_brand_product_pic_iv;
      NiceImageView productImage = d_2.a(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_brand_product_title_tv;
      TextView productTitle = d_2.a(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_det;
      TextView detailText = d_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.id_tv_trial;
      TextView trialText = d_2.a(rootView, id);
      if (trialText == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as a ClassCastException.
      return new UserCenterMenuItem((ConstraintLayout) rootView, productImage, productTitle,
          detailText, trialText);
    }
    // This is only reachable through a break, and the exception names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
