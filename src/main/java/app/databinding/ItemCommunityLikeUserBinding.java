/*
 * Binds the item_community_rlv_layout_like_user layout, a LinearLayout root, to typed fields. The
 * fields include two nested bindings, AttentionTopBinding and AttentionCommonBottomBinding, along
 * with image, layout and text children. inflate builds the tree and passes the root to bind. bind
 * resolves the children in a fixed order, builds each nested binding right after its view is
 * found, and returns an instance only when all thirteen id lookups succeed. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 社区--->用户的点赞动态
 */
public final class ItemCommunityLikeUserBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested binding made from the bottom_layout child by
   * AttentionCommonBottomBinding.bind.
   */
  @androidx.annotation.NonNull
  public final AttentionCommonBottomBinding bottomLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout commentAreaLayout;

  @androidx.annotation.NonNull
  public final NiceImageView publishPicture;

  @androidx.annotation.NonNull
  public final LinearLayout comment1Layout;

  @androidx.annotation.NonNull
  public final LinearLayout comment2Layout;

  /**
   * This field refers to the same LinearLayout object as rootView, not to a separate child.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final LinearLayout publishContentLayout;

  /**
   * This field is a nested binding made from the top_layout child by AttentionTopBinding.bind.
   */
  @androidx.annotation.NonNull
  public final AttentionTopBinding topLayout;

  @androidx.annotation.NonNull
  public final TextView comment1Publisher;

  @androidx.annotation.NonNull
  public final TextView comment2Publisher;

  @androidx.annotation.NonNull
  public final TextView concentrationTitle;

  @androidx.annotation.NonNull
  public final TextView officialTitle;

  @androidx.annotation.NonNull
  public final TextView publishContentTitle;

  @androidx.annotation.NonNull
  public final TextView saySomethingTitle;

  private ItemCommunityLikeUserBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AttentionCommonBottomBinding bottomLayout,
      @androidx.annotation.NonNull ConstraintLayout commentAreaLayout, @androidx.annotation.NonNull NiceImageView publishPicture,
      @androidx.annotation.NonNull LinearLayout comment1Layout, @androidx.annotation.NonNull LinearLayout comment2Layout,
      @androidx.annotation.NonNull LinearLayout container, @androidx.annotation.NonNull LinearLayout publishContentLayout,
      @androidx.annotation.NonNull AttentionTopBinding topLayout, @androidx.annotation.NonNull TextView comment1Publisher,
      @androidx.annotation.NonNull TextView comment2Publisher, @androidx.annotation.NonNull TextView concentrationTitle,
      @androidx.annotation.NonNull TextView officialTitle, @androidx.annotation.NonNull TextView publishContentTitle,
      @androidx.annotation.NonNull TextView saySomethingTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentAreaLayout = commentAreaLayout;
    this.publishPicture = publishPicture;
    this.comment1Layout = comment1Layout;
    this.comment2Layout = comment2Layout;
    this.container = container;
    this.publishContentLayout = publishContentLayout;
    this.topLayout = topLayout;
    this.comment1Publisher = comment1Publisher;
    this.comment2Publisher = comment2Publisher;
    this.concentrationTitle = concentrationTitle;
    this.officialTitle = officialTitle;
    this.publishContentTitle = publishContentTitle;
    this.saySomethingTitle = saySomethingTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemCommunityLikeUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemCommunityLikeUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false returns the item's own LinearLayout, with layout
    // params matched to parent. attachToParent true requires a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_like_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemCommunityLikeUserBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // bottom_layout is looked up first. If both bottom_layout and tv_official_title are absent,
    // the message names bottom_layout, and none of the later ids are checked.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // This nested binding is built before any other child is checked. Anything
      // AttentionCommonBottomBinding.bind throws therefore surfaces ahead of later missing ids.
      AttentionCommonBottomBinding bindingBottomLayout = AttentionCommonBottomBinding.bind(bottomLayout);

      id = R.id.constlayout_comment_area;
      ConstraintLayout commentAreaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentAreaLayout == null) {
        break missingId;
      }

      id = R.id.iv_publish_content_picture;
      NiceImageView publishPicture = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (publishPicture == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout comment1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (comment1Layout == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout comment2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (comment2Layout == null) {
        break missingId;
      }

      // container is the root itself, cast rather than found by id, so it has no null check and
      // never appears in a missing-id message. A root that is not a LinearLayout throws
      // ClassCastException here, before ll_publish_content is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_publish_content;
      LinearLayout publishContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (publishContentLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // This is built right after top_layout is found, so its failures come before the tv_ lookups
      // that follow.
      AttentionTopBinding bindingTopLayout = AttentionTopBinding.bind(topLayout);

      id = R.id.tv_comment1_pulisher;
      TextView comment1Publisher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comment1Publisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView comment2Publisher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comment2Publisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView concentrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (concentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_official_title;
      TextView officialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_title;
      TextView publishContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publishContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView saySomethingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saySomethingTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field. By this point the cast at container has already
      // shown that it is a LinearLayout.
      return new ItemCommunityLikeUserBinding((LinearLayout) rootView, bindingBottomLayout,
          commentAreaLayout, publishPicture, comment1Layout, comment2Layout, container,
          publishContentLayout, bindingTopLayout, comment1Publisher, comment2Publisher,
          concentrationTitle, officialTitle, publishContentTitle, saySomethingTitle);
    }
    // The id from the lookup that broke out of the block becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
