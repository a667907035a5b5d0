/*
 * Binds the views of the activity_mess_verify layout. inflate builds the layout, optionally
 * attaches it to a parent, and hands its root to bind, which looks up five required children by id
 * and wraps them in one holder. The head view is found as a plain view and passed to
 * IncludeHeadViewNewBinding.bind, so the holder exposes a nested binding instead of the raw view.
 * A missing child makes bind throw rather than return a partial binding, so callers can use every
 * public field without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.SeparatedEditText;

public final class ActivityMessVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final IncludeHeadViewNewBinding headView;

  @NonNull
  public final TextView messVerifyTvTel;

  @NonNull
  public final SeparatedEditText password;

  @NonNull
  public final TextView sendCode;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityMessVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView countDown,
      @NonNull IncludeHeadViewNewBinding headView, @NonNull TextView messVerifyTvTel,
      @NonNull SeparatedEditText password, @NonNull TextView sendCode) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.headView = headView;
    this.messVerifyTvTel = messVerifyTvTel;
    this.password = password;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout attributes are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from it;
    // attaching separately below keeps the returned view the layout root in both cases, because
    // inflating with attach set to true returns the parent instead.
    View root = inflater.inflate(R.layout.activity_mess_verify, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessVerifyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so a failure inside it propagates
      // before the later ids are checked.
      IncludeHeadViewNewBinding binding_headView = IncludeHeadViewNewBinding.bind(headView);

      id = R.id.mess_verify_tv_tel;
      TextView messVerifyTvTel = ViewBindings.findChildViewById(rootView, id);
      if (messVerifyTvTel == null) {
        break missingId;
      }

      id = R.id.password;
      SeparatedEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; by this point all
      // five lookups returned non-null.
      return new ActivityMessVerifyBinding((LinearLayout) rootView, countDown, binding_headView,
          messVerifyTvTel, password, sendCode);
    }
    // id still holds the last id tried, which is the missing one: if password was found but
    // tv_send_code was not, the message names tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
