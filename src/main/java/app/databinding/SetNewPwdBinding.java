/*
 * Binds the activity_set_new_pwd layout to twelve required children below a LinearLayout root: two
 * EditTexts, four ImageViews, two plain Views, three TextViews and an included header. The header
 * is wrapped in an IncludeHeadViewNewBinding built from the include's root, so callers reach its
 * children through headView rather than a View. inflate creates the tree, and bind checks every
 * child in a fixed order. bind returns a binding only when all are found and otherwise throws with
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetNewPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pwdInput;

  @NonNull
  public final EditText confirmPwdInput;

  /**
   * Holds a nested binding for the included header, not the include's root view.
   */
  @NonNull
  public final IncludeHeadViewNewBinding headView;

  @NonNull
  public final ImageView pwdClearIcon;

  @NonNull
  public final ImageView confirmClearIcon;

  @NonNull
  public final ImageView pwdToggleIcon;

  @NonNull
  public final ImageView confirmToggleIcon;

  /**
   * Typed as View because bind stores this child without any cast, so any view class under
   * set_pwd_line is accepted.
   */
  @NonNull
  public final View pwdLine;

  @NonNull
  public final View confirmLine;

  @NonNull
  public final TextView pwdErrorText;

  @NonNull
  public final TextView confirmErrorText;

  @NonNull
  public final TextView sureText;

  /**
   * Private; bind supplies all twelve children after its null checks.
   */
  private SetNewPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText pwdInput,
      @NonNull EditText confirmPwdInput, @NonNull IncludeHeadViewNewBinding headView,
      @NonNull ImageView pwdClearIcon, @NonNull ImageView confirmClearIcon,
      @NonNull ImageView pwdToggleIcon, @NonNull ImageView confirmToggleIcon,
      @NonNull View pwdLine, @NonNull View confirmLine, @NonNull TextView pwdErrorText,
      @NonNull TextView confirmErrorText, @NonNull TextView sureText) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNewPwdBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // With twelve checks, the earliest missing one wins: if tv_set_pwd_error and tv_sure are both
    // absent, the nine checks before tv_set_pwd_error pass and id is left at tv_set_pwd_error when
    // the block is broken.
    missingId: {
      id = R.id.et_set_pwd;
      EditText pwdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.et_set_pwd_again;
      EditText confirmPwdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPwdInput == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Runs only after head_view is found. The nested bind is called before the remaining
      // lookups, so any exception it throws propagates out here and the later children are never
      // checked.
      IncludeHeadViewNewBinding binding_headView = IncludeHeadViewNewBinding.bind(headView);

      id = R.id.iv_password_clear;
      ImageView pwdClearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_clear_again;
      ImageView confirmClearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmClearIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_show_or_hide;
      ImageView pwdToggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pwdToggleIcon == null) {
        break missingId;
      }

      id = R.id.iv_password_show_or_hide_again;
      ImageView confirmToggleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmToggleIcon == null) {
        break missingId;
      }

      id = R.id.set_pwd_line;
      // No cast follows, so this lookup fails only when nothing with set_pwd_line exists below the
      // root.
      View pwdLine = ViewBindings.findChildViewById(rootView, id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.set_pwd_line_again;
      View confirmLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmLine == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_error;
      TextView pwdErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pwdErrorText == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_error_again;
      TextView confirmErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmErrorText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // The root is cast only here, once all twelve children have been found.
      return new SetNewPwdBinding((LinearLayout) rootView, pwdInput, confirmPwdInput,
          binding_headView, pwdClearIcon, confirmClearIcon, pwdToggleIcon, confirmToggleIcon,
          pwdLine, confirmLine, pwdErrorText, confirmErrorText, sureText);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
