/*
 * Binds the LinearLayout root of R.layout.activity_withdraw_verify_code to four TextViews and one
 * EditText found by id. inflate creates the tree and passes the root to bind. bind resolves the
 * children in the order code, tv_message_right, tv_next, tv_sms, tv_tip. It throws
 * NullPointerException with the resource name of the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView tvMessageRight;

  @NonNull
  public final TextView tvNext;

  /**
   * The field is typed EditText, so the view at tv_sms must be an EditText or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final EditText tvSms;

  @NonNull
  public final TextView tvTip;

  private WithdrawVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView tvMessageRight, @NonNull TextView tvNext, @NonNull EditText tvSms,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.code = code;
    this.tvMessageRight = tvMessageRight;
    this.tvNext = tvNext;
    this.tvSms = tvSms;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; when attachToParent is true, the root is
    // added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_message_right;
      TextView tvMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRight == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      EditText tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast requires the layout root to be a
      // LinearLayout.
      return new WithdrawVerifyCodeBinding((LinearLayout) rootView, code, tvMessageRight, tvNext,
          tvSms, tvTip);
    }
    // If tv_next is missing, code and tv_message_right were already found but tv_sms and tv_tip
    // are never looked up, and id holds R.id.tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
