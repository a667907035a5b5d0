/*
 * Inflates or wraps the activity_withdraw_status layout and keeps typed references to its status
 * image, text lines and three action labels. Both inflate overloads build the tree and pass it to
 * bind, which finds each of the eight required ids in a fixed order and throws for the first one
 * missing. The root must be a LinearLayout, and fields are set once by the private constructor.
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

/**
 * 提现状态页布局。
 */
public final class WithdrawStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although the name marks it as a button; the primary, secondary and records
   * actions are all TextViews in this binding.
   */
  @NonNull
  public final TextView btnWithdrawStatusPrimary;

  @NonNull
  public final TextView btnWithdrawStatusRecords;

  @NonNull
  public final TextView btnWithdrawStatusSecondary;

  @NonNull
  public final ImageView ivWithdrawStatus;

  @NonNull
  public final TextView tvWithdrawStatusAmount;

  @NonNull
  public final TextView tvWithdrawStatusNotice;

  @NonNull
  public final TextView tvWithdrawStatusTip;

  @NonNull
  public final TextView tvWithdrawStatusTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found.
   */
  private WithdrawStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnWithdrawStatusPrimary, @NonNull TextView btnWithdrawStatusRecords,
      @NonNull TextView btnWithdrawStatusSecondary, @NonNull ImageView ivWithdrawStatus,
      @NonNull TextView tvWithdrawStatusAmount, @NonNull TextView tvWithdrawStatusNotice,
      @NonNull TextView tvWithdrawStatusTip, @NonNull TextView tvWithdrawStatusTitle) {
    this.rootView = rootView;
    this.btnWithdrawStatusPrimary = btnWithdrawStatusPrimary;
    this.btnWithdrawStatusRecords = btnWithdrawStatusRecords;
    this.btnWithdrawStatusSecondary = btnWithdrawStatusSecondary;
    this.ivWithdrawStatus = ivWithdrawStatus;
    this.tvWithdrawStatusAmount = tvWithdrawStatusAmount;
    this.tvWithdrawStatusNotice = tvWithdrawStatusNotice;
    this.tvWithdrawStatusTip = tvWithdrawStatusTip;
    this.tvWithdrawStatusTitle = tvWithdrawStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attachment follows as a
    // separate step.
    View root = inflater.inflate(R.layout.activity_withdraw_status, parent, false);
    if (attachToParent) {
      // Added by hand so the value passed to bind is the layout's root, not the parent the
      // inflater would return when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id naming the missing view, skipping construction and
    // reaching the exception below.
    missingId: {
      // The three action labels are checked first, so a missing action label is reported before
      // any missing image or text.
      id = R.id.btn_withdraw_status_primary;
      TextView btnWithdrawStatusPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawStatusPrimary == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_status_records;
      TextView btnWithdrawStatusRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawStatusRecords == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_status_secondary;
      TextView btnWithdrawStatusSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawStatusSecondary == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_status;
      ImageView ivWithdrawStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawStatus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status_amount;
      TextView tvWithdrawStatusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStatusAmount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status_notice;
      TextView tvWithdrawStatusNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStatusNotice == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status_tip;
      TextView tvWithdrawStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_status_title;
      // The last lookup; passing it means all eight children exist.
      TextView tvWithdrawStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawStatusTitle == null) {
        break missingId;
      }

      // Casting the root only here means missing children are reported before a wrong root type
      // can throw ClassCastException.
      return new WithdrawStatusBinding((LinearLayout) rootView, btnWithdrawStatusPrimary,
          btnWithdrawStatusRecords, btnWithdrawStatusSecondary, ivWithdrawStatus,
          tvWithdrawStatusAmount, tvWithdrawStatusNotice, tvWithdrawStatusTip,
          tvWithdrawStatusTitle);
    }
    // Example: if tv_withdraw_status_tip is missing, the first six lookups succeed, id holds its
    // value, and the message ends with package:id/tv_withdraw_status_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
