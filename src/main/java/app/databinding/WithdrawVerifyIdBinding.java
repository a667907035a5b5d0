/*
 * Binds the six child views of the activity_withdraw_verify_id layout, under a LinearLayout root,
 * to typed final fields. inflate creates the tree and hands its root to bind, which looks the ids
 * up in a fixed order. The instance is built only if all are present; otherwise bind throws naming
 * the first missing id.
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

public final class WithdrawVerifyIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * Declared as EditText despite the tv prefix; the lookup casts to EditText, so a TextView under
   * this id would throw ClassCastException.
   */
  @NonNull
  public final EditText tvIdcard;

  @NonNull
  public final TextView tvIdcardTip;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNext;

  private WithdrawVerifyIdBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull EditText tvIdcard, @NonNull TextView tvIdcardTip, @NonNull EditText tvName,
      @NonNull TextView tvNameTip, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvIdcard = tvIdcard;
    this.tvIdcardTip = tvIdcardTip;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawVerifyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawVerifyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root comes back, not parent. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_verify_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawVerifyIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break reports the first absent view. For
    // example, if tv_name is missing, the first three lookups succeed and the message names
    // tv_name.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      EditText tvIdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_tip;
      TextView tvIdcardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new WithdrawVerifyIdBinding((LinearLayout) rootView, lineView, tvIdcard, tvIdcardTip,
          tvName, tvNameTip, tvNext);
    }
    // Reached only through a break; getResourceName gives the id's package:id/name form for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
