/*
 * Binds a list item from R.layout.redeem_adapter_layout. bind looks up an image and three text
 * views under the RelativeLayout root, and also exposes that root a second time as container.
 * inflate creates the tree and delegates to bind, so both entry points share the same checks. The
 * first missing ID produces a NullPointerException with that resource's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

/**
 * 积分兑换的ITEM
 *
 */

public final class RedeemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NiceImageView redeemBg;

  /**
   * This is the same object as rootView, so changes made through container and through getRoot()
   * affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private RedeemItemBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView redeemBg,
      @NonNull RelativeLayout container, @NonNull TextView integralText,
      @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.redeemBg = redeemBg;
    this.container = container;
    this.integralText = integralText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.redeem_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_redeem_bg;
      NiceImageView redeemBg = ViewBindings.findChildViewById(rootView, id);
      if (redeemBg == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup, since findChildViewById searches only
      // descendants and would not find it. It needs no null check, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // Checks resume after the cast. A missing tv_redeem_integral leaves id set to
      // R.id.tv_redeem_integral for the message below.
      id = R.id.tv_redeem_integral;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.tv_redeem_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_redeem_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RedeemItemBinding((RelativeLayout) rootView, redeemBg, container, integralText,
          tipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
