/*
 * Binds the activity_delete_account layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id, wraps the head_view child in a
 * HeadViewBinding, and returns an instance that holds them all. The fields are set once in the
 * constructor, and callers reach the tree through getRoot and the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The root of the tree is cast to LinearLayout in bind, so the layout's top element must be a
   * LinearLayout or bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding over the head_view child, built by HeadViewBinding.bind, not
   * a plain view reference.
   */
  @androidx.annotation.NonNull
  public final HeadViewBinding headView;

  @androidx.annotation.NonNull
  public final LinearLayout logoutCheckContainer;

  @androidx.annotation.NonNull
  public final TextView logoutCancel;

  @androidx.annotation.NonNull
  public final TextView logoutCheckRetry;

  @androidx.annotation.NonNull
  public final TextView logoutConfirm;

  private ActivityDeleteAccountBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull HeadViewBinding headView, @androidx.annotation.NonNull LinearLayout logoutCheckContainer,
      @androidx.annotation.NonNull TextView logoutCancel, @androidx.annotation.NonNull TextView logoutCheckRetry,
      @androidx.annotation.NonNull TextView logoutConfirm) {
    this.rootView = rootView;
    this.headView = headView;
    this.logoutCheckContainer = logoutCheckContainer;
    this.logoutCancel = logoutCancel;
    this.logoutCheckRetry = logoutCheckRetry;
    this.logoutConfirm = logoutConfirm;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDeleteAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDeleteAccountBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build matching layout params, but attach is false so
    // it returns the inflated root rather than the parent. The attach is then done by hand. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDeleteAccountBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before it searches, so a break names the first absent view in this
    // order. For example, if both tv_logout_cancel and tv_logout_confirm are absent, the message
    // names tv_logout_cancel.
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything HeadViewBinding.bind throws surfaces
      // before a later missing id in this layout is checked.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.ll_logout_check_container;
      LinearLayout logoutCheckContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoutCheckContainer == null) {
        break missingId;
      }

      id = R.id.tv_logout_cancel;
      TextView logoutCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_logout_check_retry;
      TextView logoutCheckRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutCheckRetry == null) {
        break missingId;
      }

      id = R.id.tv_logout_confirm;
      TextView logoutConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutConfirm == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, binding_headView,
          logoutCheckContainer, logoutCancel, logoutCheckRetry, logoutConfirm);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
