/*
 * Binds the food_topic_comment_item_layout tree, a RelativeLayout root with twelve required
 * children, to typed public fields. inflate creates the tree and passes the root to bind. bind
 * resolves the children one by one in a fixed order, turns the header_s child into an
 * IncludeHeaderBinding, and builds the instance only when every lookup succeeds. If any lookup
 * fails, it throws a NullPointerException that names the first missing id.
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

public final class FoodTopicCommentItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView animation;

  @androidx.annotation.NonNull
  public final TextView commentReplay;

  @androidx.annotation.NonNull
  public final TextView detailText;

  /**
   * This field is looked up as a plain View with no cast, so any view class with that id is
   * accepted. blankView is handled the same way.
   */
  @androidx.annotation.NonNull
  public final View foodTopicCommentView;

  /**
   * This field is built from the header_s child by IncludeHeaderBinding.bind rather than held as a
   * raw view.
   */
  @androidx.annotation.NonNull
  public final IncludeHeaderBinding header;

  @androidx.annotation.NonNull
  public final ImageView approvalIcon;

  @androidx.annotation.NonNull
  public final LinearLayout reviewCommentLayout;

  @androidx.annotation.NonNull
  public final RecyclerView reviewCommentList;

  @androidx.annotation.NonNull
  public final TextView publishText;

  @androidx.annotation.NonNull
  public final RelativeLayout approvalTimeLayout;

  @androidx.annotation.NonNull
  public final TextView approvalCount;

  @androidx.annotation.NonNull
  public final View blankView;

  private FoodTopicCommentItemBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView animation,
      @androidx.annotation.NonNull TextView commentReplay, @androidx.annotation.NonNull TextView detailText, @androidx.annotation.NonNull View foodTopicCommentView,
      @androidx.annotation.NonNull IncludeHeaderBinding header, @androidx.annotation.NonNull ImageView approvalIcon,
      @androidx.annotation.NonNull LinearLayout reviewCommentLayout, @androidx.annotation.NonNull RecyclerView reviewCommentList,
      @androidx.annotation.NonNull TextView publishText, @androidx.annotation.NonNull RelativeLayout approvalTimeLayout,
      @androidx.annotation.NonNull TextView approvalCount, @androidx.annotation.NonNull View blankView) {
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
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FoodTopicCommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FoodTopicCommentItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false returns the item root itself, with layout params
    // taken from parent. The root is then added by hand only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.food_topic_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FoodTopicCommentItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order: animation, commen_replay, detail_text,
    // food_topic_commtent_view, header_s, iv_approval, ll_review_comment, lv_review_comment,
    // publish_text, re_time_approval, tv_approval_count, view_blank. If header_s is absent, the
    // last seven are never checked, and only header_s is reported.
    missingId: {
      id = R.id.animation;
      // Each typed lookup casts the view it finds. A view with the right id but another class
      // throws ClassCastException here instead of a missing-id error.
      TextView animation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.commen_replay;
      TextView commentReplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentReplay == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.food_topic_commtent_view;
      View foodTopicCommentView = ViewBindings.findChildViewById(rootView, id);
      if (foodTopicCommentView == null) {
        break missingId;
      }

      // header_s is fetched as a plain View first, so its null check happens before it is handed
      // to IncludeHeaderBinding.bind.
      id = R.id.header_s;
      View header_s = ViewBindings.findChildViewById(rootView, id);
      if (header_s == null) {
        break missingId;
      }
      IncludeHeaderBinding header = IncludeHeaderBinding.bind(header_s);

      id = R.id.iv_approval;
      ImageView approvalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (approvalIcon == null) {
        break missingId;
      }

      id = R.id.ll_review_comment;
      LinearLayout reviewCommentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentLayout == null) {
        break missingId;
      }

      id = R.id.lv_review_comment;
      RecyclerView reviewCommentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reviewCommentList == null) {
        break missingId;
      }

      id = R.id.publish_text;
      TextView publishText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.re_time_approval;
      RelativeLayout approvalTimeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (approvalTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_approval_count;
      TextView approvalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approvalCount == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child check has passed. A root of the
      // wrong type therefore surfaces as ClassCastException, not as a missing id.
      return new FoodTopicCommentItemBinding((RelativeLayout) rootView, animation, commentReplay,
          detailText, foodTopicCommentView, header, approvalIcon, reviewCommentLayout,
          reviewCommentList, publishText, approvalTimeLayout, approvalCount, blankView);
    }
    // id still holds the lookup that broke out of the block. Its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
