package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of the withdraw identity check layout; all six children are required and looked
 * up in bind.
 */
public final class WithdrawVerifyIdBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final View lineView;

  /**
   * Despite the tv prefix this is an editable field, as is tvName.
   */
  @l0_2
  public final EditText tvIdcard;

  @l0_2
  public final TextView tvIdcardTip;

  @l0_2
  public final EditText tvName;

  @l0_2
  public final TextView tvNameTip;

  @l0_2
  public final TextView tvNext;

  private WithdrawVerifyIdBinding(@l0_2 LinearLayout rootView, @l0_2 View lineView,
      @l0_2 EditText tvIdcard, @l0_2 TextView tvIdcardTip, @l0_2 EditText tvName,
      @l0_2 TextView tvNameTip, @l0_2 TextView tvNext) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvIdcard = tvIdcard;
    this.tvIdcardTip = tvIdcardTip;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvNext = tvNext;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static WithdrawVerifyIdBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static WithdrawVerifyIdBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind sees the layout root; passing true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_withdraw_verify_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the final cast throws ClassCastException.
   */
  @l0_2
  public static WithdrawVerifyIdBinding bind(@l0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = d_2.a(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      EditText tvIdcard = d_2.a(rootView, id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_tip;
      TextView tvIdcardTip = d_2.a(rootView, id);
      if (tvIdcardTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = d_2.a(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = d_2.a(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new WithdrawVerifyIdBinding((LinearLayout) rootView, lineView, tvIdcard, tvIdcardTip,
          tvName, tvNameTip, tvNext);
    }
    // The id still holds the lookup that failed, so the message reports the first missing view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
