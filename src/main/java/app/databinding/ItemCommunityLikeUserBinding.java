package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * 社区--->用户的点赞动态
 */
public final class ItemCommunityLikeUserBinding implements c_2 {
  /**
   * The root LinearLayout is also exposed as the public container field.
   */
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final AttentionCommonBottomBinding bottomLayout;

  @b.l0_2
  public final ConstraintLayout commentAreaLayout;

  @b.l0_2
  public final NiceImageView publishPicture;

  @b.l0_2
  public final LinearLayout comment1Layout;

  @b.l0_2
  public final LinearLayout comment2Layout;

  @b.l0_2
  public final LinearLayout container;

  @b.l0_2
  public final LinearLayout publishContentLayout;

  @b.l0_2
  public final AttentionTopBinding topLayout;

  @b.l0_2
  public final TextView comment1Publisher;

  @b.l0_2
  public final TextView comment2Publisher;

  @b.l0_2
  public final TextView concentrationTitle;

  @b.l0_2
  public final TextView officialTitle;

  @b.l0_2
  public final TextView publishContentTitle;

  @b.l0_2
  public final TextView saySomethingTitle;

  private ItemCommunityLikeUserBinding(@b.l0_2 LinearLayout rootView,
      @b.l0_2 AttentionCommonBottomBinding bottomLayout,
      @b.l0_2 ConstraintLayout commentAreaLayout, @b.l0_2 NiceImageView publishPicture,
      @b.l0_2 LinearLayout comment1Layout, @b.l0_2 LinearLayout comment2Layout,
      @b.l0_2 LinearLayout container, @b.l0_2 LinearLayout publishContentLayout,
      @b.l0_2 AttentionTopBinding topLayout, @b.l0_2 TextView comment1Publisher,
      @b.l0_2 TextView comment2Publisher, @b.l0_2 TextView concentrationTitle,
      @b.l0_2 TextView officialTitle, @b.l0_2 TextView publishContentTitle,
      @b.l0_2 TextView saySomethingTitle) {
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
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ItemCommunityLikeUserBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ItemCommunityLikeUserBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_rlv_layout_like_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ItemCommunityLikeUserBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Only the include's presence is checked here; AttentionCommonBottomBinding.bind validates
      // its inner views.
      AttentionCommonBottomBinding bindingBottomLayout = AttentionCommonBottomBinding.bind(bottomLayout);

      id = R.id.constlayout_comment_area;
      ConstraintLayout commentAreaLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (commentAreaLayout == null) {
        break missingId;
      }

      id = R.id.iv_publish_content_picture;
      NiceImageView publishPicture = (NiceImageView) d_2.a(rootView, id);
      if (publishPicture == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout comment1Layout = (LinearLayout) d_2.a(rootView, id);
      if (comment1Layout == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout comment2Layout = (LinearLayout) d_2.a(rootView, id);
      if (comment2Layout == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and cannot be missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_publish_content;
      LinearLayout publishContentLayout = (LinearLayout) d_2.a(rootView, id);
      if (publishContentLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = d_2.a(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The top include is wrapped the same way as the bottom one, its children checked by
      // AttentionTopBinding.bind.
      AttentionTopBinding bindingTopLayout = AttentionTopBinding.bind(topLayout);

      // The pulisher spelling in these ids matches the layout resource names and must stay as is.
      id = R.id.tv_comment1_pulisher;
      TextView comment1Publisher = (TextView) d_2.a(rootView, id);
      if (comment1Publisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView comment2Publisher = (TextView) d_2.a(rootView, id);
      if (comment2Publisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView concentrationTitle = (TextView) d_2.a(rootView, id);
      if (concentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_official_title;
      TextView officialTitle = (TextView) d_2.a(rootView, id);
      if (officialTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_title;
      TextView publishContentTitle = (TextView) d_2.a(rootView, id);
      if (publishContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView saySomethingTitle = (TextView) d_2.a(rootView, id);
      if (saySomethingTitle == null) {
        break missingId;
      }

      // Root and container are the same object cast to LinearLayout; a different root type throws
      // here.
      return new ItemCommunityLikeUserBinding((LinearLayout) rootView, bindingBottomLayout,
          commentAreaLayout, publishPicture, comment1Layout, comment2Layout, container,
          publishContentLayout, bindingTopLayout, comment1Publisher, comment2Publisher,
          concentrationTitle, officialTitle, publishContentTitle, saySomethingTitle);
    }
    // Reached only after a break, so id holds the first view not found and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
