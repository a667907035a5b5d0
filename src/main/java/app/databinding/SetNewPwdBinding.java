package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds the password-reset layout. Every one of its twelve children is required, and the root must
 * be a LinearLayout.
 */
public final class SetNewPwdBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final EditText pwdInput;

  @l0_2
  public final EditText confirmPwdInput;

  @l0_2
  public final IncludeHeadViewNewBinding headView;

  @l0_2
  public final ImageView pwdClearIcon;

  @l0_2
  public final ImageView confirmClearIcon;

  @l0_2
  public final ImageView pwdToggleIcon;

  @l0_2
  public final ImageView confirmToggleIcon;

  @l0_2
  public final View pwdLine;

  @l0_2
  public final View confirmLine;

  @l0_2
  public final TextView pwdErrorText;

  @l0_2
  public final TextView confirmErrorText;

  @l0_2
  public final TextView sureText;

  private SetNewPwdBinding(@l0_2 LinearLayout rootView, @l0_2 EditText pwdInput,
      @l0_2 EditText confirmPwdInput, @l0_2 IncludeHeadViewNewBinding headView,
      @l0_2 ImageView pwdClearIcon, @l0_2 ImageView confirmClearIcon,
      @l0_2 ImageView pwdToggleIcon, @l0_2 ImageView confirmToggleIcon,
      @l0_2 View pwdLine, @l0_2 View confirmLine, @l0_2 TextView pwdErrorText,
      @l0_2 TextView confirmErrorText, @l0_2 TextView sureText) {
    this.rootView = rootView;
    this.pwdInput = pwdInput;
    this.confirmPwdInput = confirmPwdInput;
    this.headView = headView;
    this.pwdClearIcon = pwdClearIcon;
    this.confirmClearIcon = confirmClearIcon;
    this.pwdToggleIcon = pwdToggleIcon;
    this.confirmToggleIcon = confirmToggleIcon;
    this.pwdLine = pwdLine;
    this.confirmLine = confirmLine;
    this.pwdErrorText = pwdErrorText;
    this.confirmErrorText = confirmErrorText;
    this.sureText = sureText;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static SetNewPwdBinding inflate(@l0_2 LayoutInflater inflater) {
    // This form never attaches, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static SetNewPwdBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so the returned root
    // is always the inflated view, not the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static SetNewPwdBinding bind(@l0_2 View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // Each step sets id before it checks for a missing view. Breaking out of this block reports
    // exactly the first missing view, in this order.
    missingId: {
      id = R.id.et_set_pwd;
      EditText pwdInput = (EditText) d_2.a(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.et_set_pwd_again;
      EditText confirmPwdInput = (EditText) d_2.a(rootView, id);
      if (confirmPwdInput == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The head view binding runs its own checks here. A missing child inside it throws from that
      // bind, before the icons below are checked.
      IncludeHeadViewNewBinding binding_headView = IncludeHeadViewNewBinding.bind(headView);

      id = R.id.iv_password_clear;
      ImageView pwdClearIcon = (ImageView) d_2.a(rootView, id);
      if (pwdClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_clear_again;
      ImageView confirmClearIcon = (ImageView) d_2.a(rootView, id);
      if (confirmClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_show_or_hide;
      ImageView pwdToggleIcon = (ImageView) d_2.a(rootView, id);
      if (pwdToggleIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_show_or_hide_again;
      ImageView confirmToggleIcon = (ImageView) d_2.a(rootView, id);
      if (confirmToggleIcon == null) {
        break missingId;
      }

      // The two divider lines are kept only as plain View, so any view type is accepted for them.
      id = R.id.set_pwd_line;
      View pwdLine = d_2.a(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.set_pwd_line_again;
      View confirmLine = d_2.a(rootView, id);
      if (confirmLine == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_error;
      TextView pwdErrorText = (TextView) d_2.a(rootView, id);
      if (pwdErrorText == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_error_again;
      TextView confirmErrorText = (TextView) d_2.a(rootView, id);
      if (confirmErrorText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = (TextView) d_2.a(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups are non-null, so every public field of the
      // result is non-null.
      return new SetNewPwdBinding((LinearLayout) rootView, pwdInput, confirmPwdInput,
          binding_headView, pwdClearIcon, confirmClearIcon, pwdToggleIcon, confirmToggleIcon,
          pwdLine, confirmLine, pwdErrorText, confirmErrorText, sureText);
    }
    // The message uses the ID of the failing step, for example "...:id/tv_sure" when only the
    // confirm button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
