/*
 * Wraps the dialog_logout_confirm layout, a CardView holding two TextViews exposed as
 * tvLogoutDialogCancel and tvLogoutDialogConfirm. Callers inflate through either inflate method or
 * bind an existing view. Every path reaches bind, which requires both children and builds the
 * object through the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class DialogLogoutConfirmBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView tvLogoutDialogCancel;

  @NonNull
  public final TextView tvLogoutDialogConfirm;

  private DialogLogoutConfirmBinding(@NonNull CardView root,
      @NonNull TextView tvLogoutDialogCancel, @NonNull TextView tvLogoutDialogConfirm) {
    this.root = root;
    this.tvLogoutDialogCancel = tvLogoutDialogCancel;
    this.tvLogoutDialogConfirm = tvLogoutDialogConfirm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView with a narrower type than the View the interface declares, so callers
    // can use CardView methods without a cast.
    return root;
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Only the explicit addView below attaches it, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_logout_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_logout_dialog_cancel;
      TextView tvLogoutDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutDialogCancel == null) {
        break missingId;
      }

      // This is checked after the cancel view, so if both are missing the exception names
      // tv_logout_dialog_cancel.
      id = R.id.tv_logout_dialog_confirm;
      TextView tvLogoutDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutDialogConfirm == null) {
        break missingId;
      }

      return new DialogLogoutConfirmBinding((CardView) rootView, tvLogoutDialogCancel,
          tvLogoutDialogConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
