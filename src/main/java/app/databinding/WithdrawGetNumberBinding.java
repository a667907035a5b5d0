/*
 * Binds the withdraw get-number screen: a RelativeLayout root holding an ImageView, a plain View
 * and five TextViews. inflate builds the tree and hands its root to bind, which looks up all seven
 * children by id in a fixed order and returns a binding only once every one is found. The first
 * missing id is turned into its resource name and thrown as a NullPointerException, so a returned
 * binding never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

public final class WithdrawGetNumberBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgPic;

  /**
   * Held as a plain View, so bind does not check its type.
   */
  @androidx.annotation.NonNull
  public final View loginLine;

  @androidx.annotation.NonNull
  public final TextView numberCountryCode;

  @androidx.annotation.NonNull
  public final TextView sendCode;

  @androidx.annotation.NonNull
  public final TextView tvChangeNumber;

  /**
   * This is a separate view from tvChangeNumber, bound from its own id, tv_change_number1.
   */
  @androidx.annotation.NonNull
  public final TextView tvChangeNumber1;

  @androidx.annotation.NonNull
  public final TextView tvNumber;

  private WithdrawGetNumberBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imgPic, @androidx.annotation.NonNull View loginLine,
      @androidx.annotation.NonNull TextView numberCountryCode, @androidx.annotation.NonNull TextView sendCode,
      @androidx.annotation.NonNull TextView tvChangeNumber, @androidx.annotation.NonNull TextView tvChangeNumber1,
      @androidx.annotation.NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.loginLine = loginLine;
    this.numberCountryCode = numberCountryCode;
    this.sendCode = sendCode;
    this.tvChangeNumber = tvChangeNumber;
    this.tvChangeNumber1 = tvChangeNumber1;
    this.tvNumber = tvNumber;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WithdrawGetNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WithdrawGetNumberBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and parent serves only for layout params. When attachToParent
    // is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_get_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WithdrawGetNumberBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.img_pic;
      // This is the first lookup, so if img_pic and tv_number are both missing, the error names
      // img_pic.
      ImageView imgPic = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.login_line;
      View loginLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.number_country_code;
      TextView numberCountryCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberCountryCode == null) {
        break missingId;
      }

      id = R.id.sendCode;
      // Any TextView or subclass passes the cast. A view of another type throws ClassCastException
      // before the null check.
      TextView sendCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_change_number;
      TextView tvChangeNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      id = R.id.tv_change_number1;
      TextView tvChangeNumber1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WithdrawGetNumberBinding((RelativeLayout) rootView, imgPic, loginLine,
          numberCountryCode, sendCode, tvChangeNumber, tvChangeNumber1, tvNumber);
    }
    // For example, when only the second change-number view is missing, the message ends in
    // ":id/tv_change_number1". If the id has no resource name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
