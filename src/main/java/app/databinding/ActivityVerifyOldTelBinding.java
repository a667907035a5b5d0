/*
 * Binds a layout that has a back-header include and four text views, exposing them as final fields
 * for screen code to fill and wire up. The inflate paths build the view tree and hand its root to
 * bind. bind looks up the five required children by id and wraps the included header in its own
 * binding. If any child is absent, bind throws instead of returning a partly built object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyOldTelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  /**
   * Typed as the include's binding rather than a View; the raw included view found in bind is not
   * kept.
   */
  @NonNull
  public final HeadViewBinding backInclude;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView titleText;

  private ActivityVerifyOldTelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull HeadViewBinding backInclude,
      @NonNull TextView subTitleText, @NonNull TextView telText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.backInclude = backInclude;
    this.subTitleText = subTitleText;
    this.telText = telText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOldTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOldTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params and the inflater returns the new
    // root. The explicit addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_old_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOldTelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. id is assigned before each one, so
    // the exception after the block names exactly that view.
    missingId: {
      id = R.id.verifyOldTel_button_tv;
      TextView buttonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.verifyOldTel_include_back;
      View backInclude = ViewBindings.findChildViewById(rootView, id);
      if (backInclude == null) {
        break missingId;
      }
      HeadViewBinding binding_backInclude = HeadViewBinding.bind(backInclude);

      id = R.id.verifyOldTel_subTitle_tv;
      TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.verifyOldTel_tel_tv;
      TextView telText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.verifyOldTel_title_tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityVerifyOldTelBinding((RelativeLayout) rootView, buttonText,
          binding_backInclude, subTitleText, telText, titleText);
    }
    // Reached only through a break, since the block otherwise ends in the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
