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

import d0.c_2;
import d0.d_2;

/**
 * Binding for the layout product_trial_detail_apply_comment_layout. The header is held as a nested
 * IncludeHeaderBinding rather than as a raw view.
 */
public final class ProductTrialApplyCommentBinding implements c_2 {
  @b.l0_2
  private final RelativeLayout rootView;

  @b.l0_2
  public final TextView animation;

  @b.l0_2
  public final TextView commenReplay;

  @b.l0_2
  public final TextView detailText;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failure.
   */
  @b.l0_2
  public final View dynamicCommtentView;

  /**
   * A binding for the included header layout, built by bind from the view found under header_s.
   */
  @b.l0_2
  public final IncludeHeaderBinding headerS;

  @b.l0_2
  public final ImageView ivApproval;

  @b.l0_2
  public final ImageView ivCheckmark;

  @b.l0_2
  public final LinearLayout llComment;

  @b.l0_2
  public final LinearLayout llReviewComment;

  @b.l0_2
  public final RecyclerView lvReviewComment;

  @b.l0_2
  public final TextView publishText;

  @b.l0_2
  public final RelativeLayout reTimeApproval;

  @b.l0_2
  public final TextView tvApprovalCount;

  @b.l0_2
  public final TextView tvComment;

  @b.l0_2
  public final View viewBlank;

  @b.l0_2
  public final View viewCommentBottom;

  @b.l0_2
  public final View viewCommentBottomLong;

  private ProductTrialApplyCommentBinding(@b.l0_2 RelativeLayout rootView,
      @b.l0_2 TextView animation, @b.l0_2 TextView commenReplay,
      @b.l0_2 TextView detailText, @b.l0_2 View dynamicCommtentView,
      @b.l0_2 IncludeHeaderBinding headerS, @b.l0_2 ImageView ivApproval,
      @b.l0_2 ImageView ivCheckmark, @b.l0_2 LinearLayout llComment,
      @b.l0_2 LinearLayout llReviewComment, @b.l0_2 RecyclerView lvReviewComment,
      @b.l0_2 TextView publishText, @b.l0_2 RelativeLayout reTimeApproval,
      @b.l0_2 TextView tvApprovalCount, @b.l0_2 TextView tvComment,
      @b.l0_2 View viewBlank, @b.l0_2 View viewCommentBottom,
      @b.l0_2 View viewCommentBottomLong) {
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

  @Override
  @b.l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ProductTrialApplyCommentBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ProductTrialApplyCommentBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Attaching happens below only when requested, so bind
    // always sees the layout root.
    View root = inflater.inflate(R.layout.product_trial_detail_apply_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ProductTrialApplyCommentBinding bind(@b.l0_2 View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The first null lookup breaks out of this block. The throw below then names that id; later
    // ids are never checked.
    missingId: {
      id = R.id.animation;
      TextView animation = (TextView) d_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.commen_replay;
      TextView commenReplay = (TextView) d_2.a(rootView, id);
      if (commenReplay == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) d_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // No cast is applied here or for the other plain View fields, so only a missing id can fail
      // these lookups.
      id = R.id.dynamic_commtent_view;
      View dynamicCommtentView = d_2.a(rootView, id);
      if (dynamicCommtentView == null) {
        break missingId;
      }

      // The id of the include tag must match the root of the included layout at runtime. Otherwise
      // this lookup returns null and header_s is reported.
      id = R.id.header_s;
      View headerS = d_2.a(rootView, id);
      if (headerS == null) {
        break missingId;
      }
      // IncludeHeaderBinding.bind runs its own checks on the included views. A failure there is
      // thrown from that call, before the remaining lookups here run.
      IncludeHeaderBinding binding_headerS = IncludeHeaderBinding.bind(headerS);

      id = R.id.iv_approval;
      ImageView ivApproval = (ImageView) d_2.a(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = (ImageView) d_2.a(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) d_2.a(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_review_comment;
      LinearLayout llReviewComment = (LinearLayout) d_2.a(rootView, id);
      if (llReviewComment == null) {
        break missingId;
      }

      // Named lv_ but typed as RecyclerView. Changing the XML to a ListView would fail this cast.
      id = R.id.lv_review_comment;
      RecyclerView lvReviewComment = (RecyclerView) d_2.a(rootView, id);
      if (lvReviewComment == null) {
        break missingId;
      }

      id = R.id.publish_text;
      TextView publishText = (TextView) d_2.a(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.re_time_approval;
      RelativeLayout reTimeApproval = (RelativeLayout) d_2.a(rootView, id);
      if (reTimeApproval == null) {
        break missingId;
      }

      id = R.id.tv_approval_count;
      TextView tvApprovalCount = (TextView) d_2.a(rootView, id);
      if (tvApprovalCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) d_2.a(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = d_2.a(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_comment_bottom;
      View viewCommentBottom = d_2.a(rootView, id);
      if (viewCommentBottom == null) {
        break missingId;
      }

      id = R.id.view_comment_bottom_long;
      View viewCommentBottomLong = d_2.a(rootView, id);
      if (viewCommentBottomLong == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout.
      return new ProductTrialApplyCommentBinding((RelativeLayout) rootView, animation,
          commenReplay, detailText, dynamicCommtentView, binding_headerS, ivApproval, ivCheckmark,
          llComment, llReviewComment, lvReviewComment, publishText, reTimeApproval, tvApprovalCount,
          tvComment, viewBlank, viewCommentBottom, viewCommentBottomLong);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
