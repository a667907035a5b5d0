package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of activity_verify_old_tel; the back include is wrapped in its own
 * HeadViewBinding.
 */
public final class ActivityVerifyOldTelBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final TextView buttonText;

  @l0_2
  public final HeadViewBinding backInclude;

  @l0_2
  public final TextView subTitleText;

  @l0_2
  public final TextView telText;

  @l0_2
  public final TextView titleText;

  private ActivityVerifyOldTelBinding(@l0_2 RelativeLayout rootView,
      @l0_2 TextView buttonText, @l0_2 HeadViewBinding backInclude,
      @l0_2 TextView subTitleText, @l0_2 TextView telText, @l0_2 TextView titleText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.backInclude = backInclude;
    this.subTitleText = subTitleText;
    this.telText = telText;
    this.titleText = titleText;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityVerifyOldTelBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityVerifyOldTelBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_old_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityVerifyOldTelBinding bind(@l0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.verifyOldTel_button_tv;
      TextView buttonText = (TextView) d_2.a(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.verifyOldTel_include_back;
      // A missing include breaks out with its id; a missing view inside it fails later, in
      // HeadViewBinding.bind.
      View backInclude = d_2.a(rootView, id);
      if (backInclude == null) {
        break missingId;
      }
      HeadViewBinding binding_backInclude = HeadViewBinding.bind(backInclude);

      id = R.id.verifyOldTel_subTitle_tv;
      TextView subTitleText = (TextView) d_2.a(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.verifyOldTel_tel_tv;
      TextView telText = (TextView) d_2.a(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.verifyOldTel_title_tv;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws here.
      return new ActivityVerifyOldTelBinding((RelativeLayout) rootView, buttonText,
          binding_backInclude, subTitleText, telText, titleText);
    }
    // Reports the first view found missing, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
