/*
 * Binds the product_trial_detail_apply_comment_layout layout, whose RelativeLayout root holds
 * seventeen referenced children; one of them is an included header that is wrapped in its own
 * binding. The inflate methods create the tree and pass its root to bind. bind looks up each view
 * in turn and stops at the first missing one, throwing with its resource name; otherwise it builds
 * the instance through the private constructor. The fields are assigned once and the tree is never
 * queried again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductTrialApplyCommentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView animation;

  @androidx.annotation.NonNull
  public final TextView commenReplay;

  @androidx.annotation.NonNull
  public final TextView detailText;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view class under this id; the
   * same holds for viewBlank and both viewCommentBottom fields.
   */
  @androidx.annotation.NonNull
  public final View dynamicCommtentView;

  /**
   * Holds a nested binding rather than a view: bind wraps the view found under header_s with
   * IncludeHeaderBinding.bind, so the header's own children are reached through this field.
   */
  @androidx.annotation.NonNull
  public final IncludeHeaderBinding headerS;

  @androidx.annotation.NonNull
  public final ImageView ivApproval;

  @androidx.annotation.NonNull
  public final ImageView ivCheckmark;

  @androidx.annotation.NonNull
  public final LinearLayout llComment;

  @androidx.annotation.NonNull
  public final LinearLayout llReviewComment;

  /**
   * bind casts the view under lv_review_comment to RecyclerView, so it must be one; nothing in
   * this class sets its adapter or layout manager.
   */
  @androidx.annotation.NonNull
  public final RecyclerView lvReviewComment;

  @androidx.annotation.NonNull
  public final TextView publishText;

  @androidx.annotation.NonNull
  public final RelativeLayout reTimeApproval;

  @androidx.annotation.NonNull
  public final TextView tvApprovalCount;

  @androidx.annotation.NonNull
  public final TextView tvComment;

  @androidx.annotation.NonNull
  public final View viewBlank;

  @androidx.annotation.NonNull
  public final View viewCommentBottom;

  @androidx.annotation.NonNull
  public final View viewCommentBottomLong;

  /**
   * Private; reached only from bind, once all lookups and the nested header bind have completed.
   */
  private ProductTrialApplyCommentBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView animation, @androidx.annotation.NonNull TextView commenReplay,
      @androidx.annotation.NonNull TextView detailText, @androidx.annotation.NonNull View dynamicCommtentView,
      @androidx.annotation.NonNull IncludeHeaderBinding headerS, @androidx.annotation.NonNull ImageView ivApproval,
      @androidx.annotation.NonNull ImageView ivCheckmark, @androidx.annotation.NonNull LinearLayout llComment,
      @androidx.annotation.NonNull LinearLayout llReviewComment, @androidx.annotation.NonNull RecyclerView lvReviewComment,
      @androidx.annotation.NonNull TextView publishText, @androidx.annotation.NonNull RelativeLayout reTimeApproval,
      @androidx.annotation.NonNull TextView tvApprovalCount, @androidx.annotation.NonNull TextView tvComment,
      @androidx.annotation.NonNull View viewBlank, @androidx.annotation.NonNull View viewCommentBottom,
      @androidx.annotation.NonNull View viewCommentBottomLong) {
    this.rootView = rootView;
    this.animation = animation;
    this.commenReplay = commenReplay;
    this.detailText = detailText;
    this.dynamicCommtentView = dynamicCommtentView;
    this.headerS = headerS;
    this.ivApproval = ivApproval;
    this.ivCheckmark = ivCheckmark;
    this.llComment = llComment;
    this.llReviewComment = llReviewComment;
    this.lvReviewComment = lvReviewComment;
    this.publishText = publishText;
    this.reTimeApproval = reTimeApproval;
    this.tvApprovalCount = tvApprovalCount;
    this.tvComment = tvComment;
    this.viewBlank = viewBlank;
    this.viewCommentBottom = viewCommentBottom;
    this.viewCommentBottomLong = viewCommentBottomLong;
  }

  /**
   * Returns the root as RelativeLayout, the type bind cast it to.
   */
  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProductTrialApplyCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the inflater returns the root itself, then adds it to parent by
   * hand when asked. attachToParent true with a null parent throws NullPointerException.
   */
  @androidx.annotation.NonNull
  public static ProductTrialApplyCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_trial_detail_apply_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProductTrialApplyCommentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Single failure exit: each null lookup breaks out with id still set, and the throw below
    // reports that id. Lookups run in the listed order, so for example a missing detail_text is
    // reported even if view_blank is also absent.
    missingId: {
      id = R.id.animation;
      TextView animation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.commen_replay;
      TextView commenReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commenReplay == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.dynamic_commtent_view;
      View dynamicCommtentView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCommtentView == null) {
        break missingId;
      }

      id = R.id.header_s;
      // The include's root is first found as a plain View, so a missing header is reported as
      // header_s by the common exit.
      View headerS = ViewBindings.findChildViewById(rootView, id);
      if (headerS == null) {
        break missingId;
      }
      // Any exception from IncludeHeaderBinding.bind propagates from here, before the lookups that
      // follow it run.
      IncludeHeaderBinding binding_headerS = IncludeHeaderBinding.bind(headerS);

      id = R.id.iv_approval;
      ImageView ivApproval = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_review_comment;
      LinearLayout llReviewComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReviewComment == null) {
        break missingId;
      }

      id = R.id.lv_review_comment;
      RecyclerView lvReviewComment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvReviewComment == null) {
        break missingId;
      }

      id = R.id.publish_text;
      TextView publishText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.re_time_approval;
      RelativeLayout reTimeApproval = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (reTimeApproval == null) {
        break missingId;
      }

      id = R.id.tv_approval_count;
      TextView tvApprovalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_comment_bottom;
      View viewCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBottom == null) {
        break missingId;
      }

      id = R.id.view_comment_bottom_long;
      View viewCommentBottomLong = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBottomLong == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout comes last, so a root of another type passes every
      // lookup and then throws ClassCastException.
      return new ProductTrialApplyCommentBinding((RelativeLayout) rootView, animation,
          commenReplay, detailText, dynamicCommtentView, binding_headerS, ivApproval, ivCheckmark,
          llComment, llReviewComment, lvReviewComment, publishText, reTimeApproval, tvApprovalCount,
          tvComment, viewBlank, viewCommentBottom, viewCommentBottomLong);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so every field of a built instance is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
