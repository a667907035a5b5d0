package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds activity_delete_account: a header include, the check container and three action texts.
 */
public final class ActivityDeleteAccountBinding implements c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final HeadViewBinding headView;

  @b.l0_2
  public final LinearLayout logoutCheckContainer;

  @b.l0_2
  public final TextView logoutCancel;

  @b.l0_2
  public final TextView logoutCheckRetry;

  @b.l0_2
  public final TextView logoutConfirm;

  private ActivityDeleteAccountBinding(@b.l0_2 LinearLayout rootView,
      @b.l0_2 HeadViewBinding headView, @b.l0_2 LinearLayout logoutCheckContainer,
      @b.l0_2 TextView logoutCancel, @b.l0_2 TextView logoutCheckRetry,
      @b.l0_2 TextView logoutConfirm) {
    this.rootView = rootView;
    this.headView = headView;
    this.logoutCheckContainer = logoutCheckContainer;
    this.logoutCancel = logoutCancel;
    this.logoutCheckRetry = logoutCheckRetry;
    this.logoutConfirm = logoutConfirm;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ActivityDeleteAccountBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ActivityDeleteAccountBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ActivityDeleteAccountBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Only presence of head_view is checked here; HeadViewBinding.bind checks its own children.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      // Lookups run in field order and stop at the first missing id, which is then named in the
      // exception.
      id = R.id.ll_logout_check_container;
      LinearLayout logoutCheckContainer = (LinearLayout) d_2.a(rootView, id);
      if (logoutCheckContainer == null) {
        break missingId;
      }

      id = R.id.tv_logout_cancel;
      TextView logoutCancel = (TextView) d_2.a(rootView, id);
      if (logoutCancel == null) {
        break missingId;
      }

      id = R.id.tv_logout_check_retry;
      TextView logoutCheckRetry = (TextView) d_2.a(rootView, id);
      if (logoutCheckRetry == null) {
        break missingId;
      }

      id = R.id.tv_logout_confirm;
      TextView logoutConfirm = (TextView) d_2.a(rootView, id);
      if (logoutConfirm == null) {
        break missingId;
      }

      return new ActivityDeleteAccountBinding((LinearLayout) rootView, binding_headView,
          logoutCheckContainer, logoutCancel, logoutCheckRetry, logoutConfirm);
    }
    // Reached only after a break, so id is always assigned at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
