package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the root and fifteen children of template_comment_approval_item_layout, all required.
 */
public final class TemplateCommentApprovalItemLayoutBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final Button btComment;

  @l0_2
  public final Button btZan;

  @l0_2
  public final Button btZanAnimation;

  @l0_2
  public final TextView tvAnimationAdd;

  @l0_2
  public final TextView tvAttentionComment;

  @l0_2
  public final TextView tvAttentionZanCount;

  @l0_2
  public final TextView tvAttentionZanCountAnimation;

  /**
   * Typed ImageView despite its tv prefix; the cast in bind must match the layout.
   */
  @l0_2
  public final ImageView tvPublishLock;

  @l0_2
  public final TextView tvPublishTime;

  @l0_2
  public final TextView tvTopicCommentCountMore;

  @l0_2
  public final TextView tvTopicZanCountMore;

  @l0_2
  public final TextView tvZanPast;

  @l0_2
  public final LinearLayout viewComment;

  @l0_2
  public final LinearLayout viewZan;

  @l0_2
  public final RelativeLayout viewZanAnimation;

  private TemplateCommentApprovalItemLayoutBinding(@l0_2 RelativeLayout rootView,
      @l0_2 Button btComment, @l0_2 Button btZan, @l0_2 Button btZanAnimation,
      @l0_2 TextView tvAnimationAdd, @l0_2 TextView tvAttentionComment,
      @l0_2 TextView tvAttentionZanCount, @l0_2 TextView tvAttentionZanCountAnimation,
      @l0_2 ImageView tvPublishLock, @l0_2 TextView tvPublishTime,
      @l0_2 TextView tvTopicCommentCountMore, @l0_2 TextView tvTopicZanCountMore,
      @l0_2 TextView tvZanPast, @l0_2 LinearLayout viewComment,
      @l0_2 LinearLayout viewZan, @l0_2 RelativeLayout viewZanAnimation) {
    this.rootView = rootView;
    this.btComment = btComment;
    this.btZan = btZan;
    this.btZanAnimation = btZanAnimation;
    this.tvAnimationAdd = tvAnimationAdd;
    this.tvAttentionComment = tvAttentionComment;
    this.tvAttentionZanCount = tvAttentionZanCount;
    this.tvAttentionZanCountAnimation = tvAttentionZanCountAnimation;
    this.tvPublishLock = tvPublishLock;
    this.tvPublishTime = tvPublishTime;
    this.tvTopicCommentCountMore = tvTopicCommentCountMore;
    this.tvTopicZanCountMore = tvTopicZanCountMore;
    this.tvZanPast = tvZanPast;
    this.viewComment = viewComment;
    this.viewZan = viewZan;
    this.viewZanAnimation = viewZanAnimation;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static TemplateCommentApprovalItemLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static TemplateCommentApprovalItemLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.template_comment_approval_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in field order; the first null one skips the constructor and reaches the
   * error below.
   */
  @l0_2
  public static TemplateCommentApprovalItemLayoutBinding bind(@l0_2 View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_comment;
      // Each cast must match the layout's view class; a mismatch throws ClassCastException rather
      // than the missing-view error.
      Button btComment = (Button) d_2.a(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      id = R.id.bt_zan;
      Button btZan = (Button) d_2.a(rootView, id);
      if (btZan == null) {
        break missingId;
      }

      id = R.id.bt_zan_animation;
      Button btZanAnimation = (Button) d_2.a(rootView, id);
      if (btZanAnimation == null) {
        break missingId;
      }

      id = R.id.tv_animation_add;
      TextView tvAnimationAdd = (TextView) d_2.a(rootView, id);
      if (tvAnimationAdd == null) {
        break missingId;
      }

      id = R.id.tv_attention_comment;
      TextView tvAttentionComment = (TextView) d_2.a(rootView, id);
      if (tvAttentionComment == null) {
        break missingId;
      }

      id = R.id.tv_attention_zan_count;
      TextView tvAttentionZanCount = (TextView) d_2.a(rootView, id);
      if (tvAttentionZanCount == null) {
        break missingId;
      }

      id = R.id.tv_attention_zan_count_animation;
      TextView tvAttentionZanCountAnimation = (TextView) d_2.a(rootView, id);
      if (tvAttentionZanCountAnimation == null) {
        break missingId;
      }

      id = R.id.tv_publish_lock;
      // This id is read as an ImageView, so a TextView under it would fail the cast.
      ImageView tvPublishLock = (ImageView) d_2.a(rootView, id);
      if (tvPublishLock == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = (TextView) d_2.a(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_count_more;
      TextView tvTopicCommentCountMore = (TextView) d_2.a(rootView, id);
      if (tvTopicCommentCountMore == null) {
        break missingId;
      }

      id = R.id.tv_topic_zan_count_more;
      TextView tvTopicZanCountMore = (TextView) d_2.a(rootView, id);
      if (tvTopicZanCountMore == null) {
        break missingId;
      }

      id = R.id.tv_zan_past;
      TextView tvZanPast = (TextView) d_2.a(rootView, id);
      if (tvZanPast == null) {
        break missingId;
      }

      id = R.id.view_comment;
      LinearLayout viewComment = (LinearLayout) d_2.a(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.view_zan;
      LinearLayout viewZan = (LinearLayout) d_2.a(rootView, id);
      if (viewZan == null) {
        break missingId;
      }

      id = R.id.view_zan_animation;
      // viewZanAnimation must be a RelativeLayout in the layout, or this cast throws.
      RelativeLayout viewZanAnimation = (RelativeLayout) d_2.a(rootView, id);
      if (viewZanAnimation == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws only after all fifteen children are
      // found.
      return new TemplateCommentApprovalItemLayoutBinding((RelativeLayout) rootView, btComment,
          btZan, btZanAnimation, tvAnimationAdd, tvAttentionComment, tvAttentionZanCount,
          tvAttentionZanCountAnimation, tvPublishLock, tvPublishTime, tvTopicCommentCountMore,
          tvTopicZanCountMore, tvZanPast, viewComment, viewZan, viewZanAnimation);
    }
    // id holds the last id looked up, which is the missing one, since every success moves on to
    // the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
