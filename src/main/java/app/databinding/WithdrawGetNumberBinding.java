package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

/**
 * Binding for R.layout.activity_withdraw_get_number, holding seven required views under a
 * RelativeLayout root.
 */
public final class WithdrawGetNumberBinding implements d0.c_2 {
  @b.l0_2
  private final RelativeLayout rootView;

  @b.l0_2
  public final ImageView imgPic;

  @b.l0_2
  public final View loginLine;

  @b.l0_2
  public final TextView numberCountryCode;

  @b.l0_2
  public final TextView sendCode;

  @b.l0_2
  public final TextView tvChangeNumber;

  @b.l0_2
  public final TextView tvChangeNumber1;

  @b.l0_2
  public final TextView tvNumber;

  private WithdrawGetNumberBinding(@b.l0_2 RelativeLayout rootView,
      @b.l0_2 ImageView imgPic, @b.l0_2 View loginLine,
      @b.l0_2 TextView numberCountryCode, @b.l0_2 TextView sendCode,
      @b.l0_2 TextView tvChangeNumber, @b.l0_2 TextView tvChangeNumber1,
      @b.l0_2 TextView tvNumber) {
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
  @b.l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static WithdrawGetNumberBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static WithdrawGetNumberBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that root is the layout's own root view;
    // when attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_withdraw_get_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static WithdrawGetNumberBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.img_pic;
      ImageView imgPic = (ImageView) d0.d_2.a(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.login_line;
      // loginLine is looked up without a cast, so any View type is accepted for R.id.login_line.
      View loginLine = d0.d_2.a(rootView, id);
      if (loginLine == null) {
        break missingId;
      }

      id = R.id.number_country_code;
      TextView numberCountryCode = (TextView) d0.d_2.a(rootView, id);
      if (numberCountryCode == null) {
        break missingId;
      }

      // This id is spelled in camel case, sendCode, unlike the snake-case ids around it, and must
      // match the layout exactly.
      id = R.id.sendCode;
      TextView sendCode = (TextView) d0.d_2.a(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.tv_change_number;
      TextView tvChangeNumber = (TextView) d0.d_2.a(rootView, id);
      if (tvChangeNumber == null) {
        break missingId;
      }

      // tvChangeNumber and tvChangeNumber1 are separate ids, and both must be present.
      id = R.id.tv_change_number1;
      TextView tvChangeNumber1 = (TextView) d0.d_2.a(rootView, id);
      if (tvChangeNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) d0.d_2.a(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new WithdrawGetNumberBinding((RelativeLayout) rootView, imgPic, loginLine,
          numberCountryCode, sendCode, tvChangeNumber, tvChangeNumber1, tvNumber);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
