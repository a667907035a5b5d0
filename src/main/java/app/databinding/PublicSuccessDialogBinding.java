/*
 * Binds the dialog_pubic_seccess layout, whose LinearLayout root holds a CheckBox and four
 * TextViews. inflate inflates the layout and calls bind. bind finds each view by id in field
 * order, then builds the binding with the root cast to LinearLayout. If any lookup fails, it names
 * the first missing id in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class PublicSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so a view of another type under R.id.dialog_checkout throws
   * ClassCastException at lookup rather than the missing-view message.
   */
  @NonNull
  public final CheckBox dialogCheckout;

  @NonNull
  public final TextView dialogTvCancel;

  @NonNull
  public final TextView dialogTvOk;

  @NonNull
  public final TextView dialogTvTitle1;

  @NonNull
  public final TextView dialogTvTitle2;

  private PublicSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox dialogCheckout,
      @NonNull TextView dialogTvCancel, @NonNull TextView dialogTvOk,
      @NonNull TextView dialogTvTitle1, @NonNull TextView dialogTvTitle2) {
    this.rootView = rootView;
    this.dialogCheckout = dialogCheckout;
    this.dialogTvCancel = dialogTvCancel;
    this.dialogTvOk = dialogTvOk;
    this.dialogTvTitle1 = dialogTvTitle1;
    this.dialogTvTitle2 = dialogTvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the layout's own LinearLayout. It is attached
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pubic_seccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicSuccessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // This is checked first, so when several views are missing, a missing dialog_checkout is the
      // one named.
      id = R.id.dialog_checkout;
      CheckBox dialogCheckout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckout == null) {
        break missingId;
      }

      id = R.id.dialog_tv_cancel;
      TextView dialogTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvOk == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title1;
      TextView dialogTvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title2;
      TextView dialogTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle2 == null) {
        break missingId;
      }

      // The arguments match the constructor's order. Each field is final, so a new binding is
      // needed to point at a different view tree.
      return new PublicSuccessDialogBinding((LinearLayout) rootView, dialogCheckout, dialogTvCancel,
          dialogTvOk, dialogTvTitle1, dialogTvTitle2);
    }
    // For example, if only dialog_tv_title2 is absent, every earlier check passes, id holds
    // R.id.dialog_tv_title2, and the message ends in id/dialog_tv_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
