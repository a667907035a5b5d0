/*
 * Binds the views of the activity_bind_new_tel layout to typed fields, so callers can reach them
 * without doing their own lookups. Callers start at either inflate overload, which inflates the
 * layout and hands the root to bind; bind can also be called on a root that was inflated
 * elsewhere. bind looks up every child id in a fixed order, stops at the first one it cannot find
 * and throws a NullPointerException naming it. A returned binding therefore always holds the root,
 * ten child views and one nested binding. The fields are fixed at construction and the binding
 * keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBindNewTelBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to RelativeLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bindNewLlInputTel;

  @NonNull
  public final EditText etInputTel;

  /**
   * Holds the nested binding that HeadViewBinding.bind builds over the head_view child, not the
   * raw view.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final ImageView ivAreaCode;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final View loginLinePhone;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTelError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each argument is
   * stored as given.
   */
  private ActivityBindNewTelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bindNewLlInputTel, @NonNull EditText etInputTel,
      @NonNull HeadViewBinding headView, @NonNull ImageView ivAreaCode,
      @NonNull ImageView ivPhoneClear, @NonNull View loginLinePhone, @NonNull TextView tvAreaCode,
      @NonNull TextView tvSendCode, @NonNull TextView tvSubTitle, @NonNull TextView tvTelError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bindNewLlInputTel = bindNewLlInputTel;
    this.etInputTel = etInputTel;
    this.headView = headView;
    this.ivAreaCode = ivAreaCode;
    this.ivPhoneClear = ivPhoneClear;
    this.loginLinePhone = loginLinePhone;
    this.tvAreaCode = tvAreaCode;
    this.tvSendCode = tvSendCode;
    this.tvSubTitle = tvSubTitle;
    this.tvTelError = tvTelError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindNewTelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no parent to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindNewTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent, when given, only shapes the root's
    // layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_bind_new_tel, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is checked and wrapped by bind whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityBindNewTelBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // Ids are checked in the order below, and only the first absent one is reported. For example,
    // if tv_area_code is absent and every earlier id exists, the block breaks with id =
    // R.id.tv_area_code, and the ids after it are never searched.
    missingId: {
      id = R.id.bind_new_ll_input_tel;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // which leads to the break.
      LinearLayout bindNewLlInputTel = ViewBindings.findChildViewById(rootView, id);
      if (bindNewLlInputTel == null) {
        break missingId;
      }

      id = R.id.et_input_tel;
      EditText etInputTel = ViewBindings.findChildViewById(rootView, id);
      if (etInputTel == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Only this wrapped binding is kept; the raw head_view reference goes no further than this
      // call.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.iv_area_code;
      ImageView ivAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAreaCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.login_line_phone;
      View loginLinePhone = ViewBindings.findChildViewById(rootView, id);
      if (loginLinePhone == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tel_error;
      TextView tvTelError = ViewBindings.findChildViewById(rootView, id);
      if (tvTelError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast here, so a root of the
      // wrong class fails even though all children exist.
      return new ActivityBindNewTelBinding((RelativeLayout) rootView, bindNewLlInputTel, etInputTel,
          binding_headView, ivAreaCode, ivPhoneClear, loginLinePhone, tvAreaCode, tvSendCode,
          tvSubTitle, tvTelError, tvTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
