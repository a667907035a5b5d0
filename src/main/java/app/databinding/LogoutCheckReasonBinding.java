/*
 * Connects the item_logout_check_reason layout to typed references for its LinearLayout root, an
 * icon ImageView and a message TextView. Inflating goes through bind. bind returns a full
 * instance, or throws naming whichever of the two ids it failed to find first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class LogoutCheckReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msgText;

  private LogoutCheckReasonBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView msgText) {
    this.root = root;
    this.icon = icon;
    this.msgText = msgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LogoutCheckReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutCheckReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attachment follows only when attachToParent is true,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_logout_check_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutCheckReasonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_logout_check_icon;
      // If the icon is missing, the message id is never looked up, so the error always names the
      // icon first.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_logout_check_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new LogoutCheckReasonBinding((LinearLayout) rootView, icon, msgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
