/*
 * Binds the views of the dynamics_detail_first_comment_layout resource to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate methods end in bind, and a caller
 * that already holds an inflated root can call bind directly. bind looks up each required child by
 * ID in a fixed order and builds the included header's own binding from the view it finds. It then
 * passes everything to the private constructor. A failed lookup throws before any instance exists,
 * so every field of a returned object is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class DynamicsDetailFirstCommentBinding implements ViewBinding {
  /**
   * The layout's top view is kept private and exposed only through getRoot, which returns it as a
   * RelativeLayout rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView animationText;

  @NonNull
  public final TextView commenReplay;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View dynamicCommentView;

  /**
   * Holds the binding of the included header layout rather than its raw view, so the header's own
   * children are reached through this nested object.
   */
  @NonNull
  public final IncludeHeaderBinding includeHeader;

  @NonNull
  public final ImageView ivApproval;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llReviewComment;

  @NonNull
  public final RecyclerView lvReviewComment;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final RelativeLayout reTimeApproval;

  @NonNull
  public final TextView tvApprovalCount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewCommentBottom;

  @NonNull
  public final View viewCommentBottomLong;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DynamicsDetailFirstCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView animationText, @NonNull TextView commenReplay, @NonNull TextView detailText,
      @NonNull View dynamicCommentView, @NonNull IncludeHeaderBinding includeHeader,
      @NonNull ImageView ivApproval, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llReviewComment, @NonNull RecyclerView lvReviewComment,
      @NonNull TextView publishText, @NonNull RelativeLayout reTimeApproval,
      @NonNull TextView tvApprovalCount, @NonNull TextView tvComment, @NonNull View viewBlank,
      @NonNull View viewCommentBottom, @NonNull View viewCommentBottomLong) {
    this.rootView = rootView;
    this.animationText = animationText;
    this.commenReplay = commenReplay;
    this.detailText = detailText;
    this.dynamicCommentView = dynamicCommentView;
    this.includeHeader = includeHeader;
    this.ivApproval = ivApproval;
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DynamicsDetailFirstCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static DynamicsDetailFirstCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller wants attaching: a non-null parent still supplies
    // layout parameters, and inflate returns the new root instead of the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dynamics_detail_first_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is missing, or
   * ClassCastException if a found view or the root has a different type than its local variable.
   */
  @NonNull
  public static DynamicsDetailFirstCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so breaking out of this labelled block
    // leaves id holding the one that failed. For example, if both detail_text and tv_comment are
    // absent, detail_text is checked first and is the one reported.
    missingId: {
      id = R.id.animation;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches; the local variable's declared type fixes the cast.
      TextView animationText = ViewBindings.findChildViewById(rootView, id);
      if (animationText == null) {
        break missingId;
      }

      id = R.id.commen_replay;
      TextView commenReplay = ViewBindings.findChildViewById(rootView, id);
      if (commenReplay == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.dynamic_commtent_view;
      View dynamicCommentView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCommentView == null) {
        break missingId;
      }

      id = R.id.include_header_s;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested binding is built only after the include's view is found, and it is built before
      // the remaining lookups run.
      IncludeHeaderBinding binding_includeHeader = IncludeHeaderBinding.bind(includeHeader);

      id = R.id.iv_approval;
      ImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_review_comment;
      LinearLayout llReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (llReviewComment == null) {
        break missingId;
      }

      id = R.id.lv_review_comment;
      RecyclerView lvReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (lvReviewComment == null) {
        break missingId;
      }

      id = R.id.publish_text;
      TextView publishText = ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.re_time_approval;
      RelativeLayout reTimeApproval = ViewBindings.findChildViewById(rootView, id);
      if (reTimeApproval == null) {
        break missingId;
      }

      id = R.id.tv_approval_count;
      TextView tvApprovalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all sixteen lookups succeeded; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new DynamicsDetailFirstCommentBinding((RelativeLayout) rootView, animationText,
          commenReplay, detailText, dynamicCommentView, binding_includeHeader, ivApproval,
          llComment, llReviewComment, lvReviewComment, publishText, reTimeApproval, tvApprovalCount,
          tvComment, viewBlank, viewCommentBottom, viewCommentBottomLong);
    }
    // Converts the numeric ID into its resource name, in the form package:id/name, so the error
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
