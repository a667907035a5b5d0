/*
 * Binds the views of R.layout.item_brand_product: one NiceImageView and three TextView children
 * under a ConstraintLayout root. inflate creates the tree and calls bind, which finds the four ids
 * in order. bind builds the instance only when all four exist, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCenterMenuItem implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, a type that bind's cast enforces.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final NiceImageView productImage;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView trialText;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private UserCenterMenuItem(@NonNull ConstraintLayout rootLayout,
      @NonNull NiceImageView productImage, @NonNull TextView productTitle,
      @NonNull TextView detailText, @NonNull TextView trialText) {
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.productTitle = productTitle;
    this.detailText = detailText;
    this.trialText = trialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserCenterMenuItem inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterMenuItem inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item's own root comes back; parent, if given, shapes its
    // layout parameters, and attachToParent decides whether it is then added.
    View root = inflater.inflate(R.layout.item_brand_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterMenuItem bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id set to the absent view's id for the message below.
    missingId: {
      id = R.id.id_item_usercenter_brand_product_pic_iv;
      NiceImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_brand_product_title_tv;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_det;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.id_tv_trial;
      TextView trialText = ViewBindings.findChildViewById(rootView, id);
      if (trialText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of item_brand_product is not a
      // ConstraintLayout.
      return new UserCenterMenuItem((ConstraintLayout) rootView, productImage, productTitle,
          detailText, trialText);
    }
    // For instance, if id_tv_trial is missing, the first three lookups pass and the message names
    // that id as package:id/id_tv_trial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
