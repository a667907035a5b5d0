/*
 * Binds the template_comment_approval_item_layout layout, a RelativeLayout root with fifteen
 * children, to final fields: three Buttons, eight TextViews, one ImageView, two LinearLayouts and
 * one RelativeLayout. Every inflate path ends in bind. bind searches the fifteen ids in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first absent id. The fields are set once in the constructor and no other state is kept.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TemplateCommentApprovalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btComment;

  @NonNull
  public final Button btZan;

  @NonNull
  public final Button btZanAnimation;

  @NonNull
  public final TextView tvAnimationAdd;

  @NonNull
  public final TextView tvAttentionComment;

  @NonNull
  public final TextView tvAttentionZanCount;

  @NonNull
  public final TextView tvAttentionZanCountAnimation;

  /**
   * bind casts the view under tv_publish_lock to ImageView, so the layout must declare a
   * compatible view there or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvPublishLock;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTopicCommentCountMore;

  @NonNull
  public final TextView tvTopicZanCountMore;

  @NonNull
  public final TextView tvZanPast;

  @NonNull
  public final LinearLayout viewComment;

  @NonNull
  public final LinearLayout viewZan;

  /**
   * Found among the children by view_zan_animation, so it is a separate view from the root even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout viewZanAnimation;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private TemplateCommentApprovalItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btComment, @NonNull Button btZan, @NonNull Button btZanAnimation,
      @NonNull TextView tvAnimationAdd, @NonNull TextView tvAttentionComment,
      @NonNull TextView tvAttentionZanCount, @NonNull TextView tvAttentionZanCountAnimation,
      @NonNull ImageView tvPublishLock, @NonNull TextView tvPublishTime,
      @NonNull TextView tvTopicCommentCountMore, @NonNull TextView tvTopicZanCountMore,
      @NonNull TextView tvZanPast, @NonNull LinearLayout viewComment,
      @NonNull LinearLayout viewZan, @NonNull RelativeLayout viewZanAnimation) {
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

  /**
   * Returns the RelativeLayout passed to the constructor, the same view that was inflated or
   * handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCommentApprovalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without container layout params; the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCommentApprovalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the layout params suit it, and addView does the
    // attaching; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.template_comment_approval_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from this layout; a root from another layout fails on the
   * first of these ids it lacks.
   */
  @NonNull
  public static TemplateCommentApprovalItemLayoutBinding bind(@NonNull View rootView) {
    // Children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_comment;
      // Each break skips every later lookup, so a layout missing several of these views reports
      // only the one earliest in this sequence.
      Button btComment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      id = R.id.bt_zan;
      Button btZan = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btZan == null) {
        break missingId;
      }

      id = R.id.bt_zan_animation;
      Button btZanAnimation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btZanAnimation == null) {
        break missingId;
      }

      id = R.id.tv_animation_add;
      TextView tvAnimationAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnimationAdd == null) {
        break missingId;
      }

      id = R.id.tv_attention_comment;
      TextView tvAttentionComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionComment == null) {
        break missingId;
      }

      id = R.id.tv_attention_zan_count;
      TextView tvAttentionZanCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionZanCount == null) {
        break missingId;
      }

      id = R.id.tv_attention_zan_count_animation;
      TextView tvAttentionZanCountAnimation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionZanCountAnimation == null) {
        break missingId;
      }

      id = R.id.tv_publish_lock;
      ImageView tvPublishLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublishLock == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_comment_count_more;
      TextView tvTopicCommentCountMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicCommentCountMore == null) {
        break missingId;
      }

      id = R.id.tv_topic_zan_count_more;
      TextView tvTopicZanCountMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopicZanCountMore == null) {
        break missingId;
      }

      id = R.id.tv_zan_past;
      TextView tvZanPast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZanPast == null) {
        break missingId;
      }

      id = R.id.view_comment;
      LinearLayout viewComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewComment == null) {
        break missingId;
      }

      id = R.id.view_zan;
      LinearLayout viewZan = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewZan == null) {
        break missingId;
      }

      id = R.id.view_zan_animation;
      RelativeLayout viewZanAnimation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewZanAnimation == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast requires a RelativeLayout
      // root, and the arguments follow the constructor's parameter order, which matches the field
      // order.
      return new TemplateCommentApprovalItemLayoutBinding((RelativeLayout) rootView, btComment,
          btZan, btZanAnimation, tvAnimationAdd, tvAttentionComment, tvAttentionZanCount,
          tvAttentionZanCountAnimation, tvPublishLock, tvPublishTime, tvTopicCommentCountMore,
          tvTopicZanCountMore, tvZanPast, viewComment, viewZan, viewZanAnimation);
    }
    // For example, if bt_comment and bt_zan exist but bt_zan_animation does not, id was last set
    // to bt_zan_animation, and the message reads "Missing required view with ID: " followed by its
    // package:id/bt_zan_animation name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
