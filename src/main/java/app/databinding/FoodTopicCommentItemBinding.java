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
 * Binds food_topic_comment_item_layout to typed fields; instances come only from bind, which fails
 * if any required view is absent.
 */
public final class FoodTopicCommentItemBinding implements c_2 {
  @b.l0_2
  private final RelativeLayout rootView;

  @b.l0_2
  public final TextView animation;

  @b.l0_2
  public final TextView commentReplay;

  @b.l0_2
  public final TextView detailText;

  @b.l0_2
  public final View foodTopicCommentView;

  /**
   * Wraps the included header layout found under header_s, not the raw view.
   */
  @b.l0_2
  public final IncludeHeaderBinding header;

  @b.l0_2
  public final ImageView approvalIcon;

  @b.l0_2
  public final LinearLayout reviewCommentLayout;

  @b.l0_2
  public final RecyclerView reviewCommentList;

  @b.l0_2
  public final TextView publishText;

  @b.l0_2
  public final RelativeLayout approvalTimeLayout;

  @b.l0_2
  public final TextView approvalCount;

  @b.l0_2
  public final View blankView;

  private FoodTopicCommentItemBinding(@b.l0_2 RelativeLayout rootView, @b.l0_2 TextView animation,
      @b.l0_2 TextView commentReplay, @b.l0_2 TextView detailText, @b.l0_2 View foodTopicCommentView,
      @b.l0_2 IncludeHeaderBinding header, @b.l0_2 ImageView approvalIcon,
      @b.l0_2 LinearLayout reviewCommentLayout, @b.l0_2 RecyclerView reviewCommentList,
      @b.l0_2 TextView publishText, @b.l0_2 RelativeLayout approvalTimeLayout,
      @b.l0_2 TextView approvalCount, @b.l0_2 View blankView) {
    this.rootView = rootView;
    this.animation = animation;
    this.commentReplay = commentReplay;
    this.detailText = detailText;
    this.foodTopicCommentView = foodTopicCommentView;
    this.header = header;
    this.approvalIcon = approvalIcon;
    this.reviewCommentLayout = reviewCommentLayout;
    this.reviewCommentList = reviewCommentList;
    this.publishText = publishText;
    this.approvalTimeLayout = approvalTimeLayout;
    this.approvalCount = approvalCount;
    this.blankView = blankView;
  }

  @Override
  @b.l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static FoodTopicCommentItemBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static FoodTopicCommentItemBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root keeps the parent's layout params without
    // being added; adding happens below only when asked.
    View root = inflater.inflate(R.layout.food_topic_comment_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null here even though the parameter allows
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static FoodTopicCommentItemBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before checking, so breaking out of this block leaves id naming the
    // first absent view.
    missingId: {
      id = R.id.animation;
      TextView animation = (TextView) d_2.a(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.commen_replay;
      TextView commentReplay = (TextView) d_2.a(rootView, id);
      if (commentReplay == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) d_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.food_topic_commtent_view;
      View foodTopicCommentView = d_2.a(rootView, id);
      if (foodTopicCommentView == null) {
        break missingId;
      }

      id = R.id.header_s;
      View header_s = d_2.a(rootView, id);
      if (header_s == null) {
        break missingId;
      }
      // The header view is checked for presence only; its own children are checked by
      // IncludeHeaderBinding.bind.
      IncludeHeaderBinding header = IncludeHeaderBinding.bind(header_s);

      id = R.id.iv_approval;
      ImageView approvalIcon = (ImageView) d_2.a(rootView, id);
      if (approvalIcon == null) {
        break missingId;
      }

      id = R.id.ll_review_comment;
      LinearLayout reviewCommentLayout = (LinearLayout) d_2.a(rootView, id);
      if (reviewCommentLayout == null) {
        break missingId;
      }

      id = R.id.lv_review_comment;
      RecyclerView reviewCommentList = (RecyclerView) d_2.a(rootView, id);
      if (reviewCommentList == null) {
        break missingId;
      }

      id = R.id.publish_text;
      TextView publishText = (TextView) d_2.a(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.re_time_approval;
      RelativeLayout approvalTimeLayout = (RelativeLayout) d_2.a(rootView, id);
      if (approvalTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_approval_count;
      TextView approvalCount = (TextView) d_2.a(rootView, id);
      if (approvalCount == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = d_2.a(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FoodTopicCommentItemBinding((RelativeLayout) rootView, animation, commentReplay,
          detailText, foodTopicCommentView, header, approvalIcon, reviewCommentLayout,
          reviewCommentList, publishText, approvalTimeLayout, approvalCount, blankView);
    }
    // Reached only after a break, so id is always assigned; getResourceName gives the full
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
