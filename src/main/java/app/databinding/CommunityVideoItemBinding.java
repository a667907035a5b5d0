/*
 * Gives typed access to the views of the item_community_rlv_layout_video layout. inflate builds
 * the view tree and hands it to bind, which looks up each required child by id in a fixed order.
 * On the first one not found, it stops and throws with that id's resource name. The bottom_layout
 * and top_layout views go to BottomLayoutBinding.bind and TopLayoutBinding.bind, and the nested
 * bindings are stored instead of the raw views. The root must be a LinearLayout, and it is stored
 * twice, as rootView and as llRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final ConstraintLayout commentArea;

  @NonNull
  public final NiceImageView ivPublishContentPicture;

  @NonNull
  public final LinearLayout llCardArea;

  @NonNull
  public final LinearLayout llComment1;

  @NonNull
  public final LinearLayout llComment2;

  /**
   * Same object as rootView, because bind sets both from the one root. Changes made through either
   * field affect the same view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llPublishContent;

  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final TextView tvComment1Pulisher;

  @NonNull
  public final TextView tvComment2Pulisher;

  @NonNull
  public final TextView tvConcentrationTitle;

  @NonNull
  public final TextView tvOfficialTitle;

  @NonNull
  public final TextView tvPublishContentTitle;

  @NonNull
  public final TextView tvWhatSaySomething;

  private CommunityVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull ConstraintLayout commentArea,
      @NonNull NiceImageView ivPublishContentPicture, @NonNull LinearLayout llCardArea,
      @NonNull LinearLayout llComment1, @NonNull LinearLayout llComment2,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llPublishContent,
      @NonNull TopLayoutBinding topLayout, @NonNull TextView tvComment1Pulisher,
      @NonNull TextView tvComment2Pulisher, @NonNull TextView tvConcentrationTitle,
      @NonNull TextView tvOfficialTitle, @NonNull TextView tvPublishContentTitle,
      @NonNull TextView tvWhatSaySomething) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentArea = commentArea;
    this.ivPublishContentPicture = ivPublishContentPicture;
    this.llCardArea = llCardArea;
    this.llComment1 = llComment1;
    this.llComment2 = llComment2;
    this.llRoot = llRoot;
    this.llPublishContent = llPublishContent;
    this.topLayout = topLayout;
    this.tvComment1Pulisher = tvComment1Pulisher;
    this.tvComment2Pulisher = tvComment2Pulisher;
    this.tvConcentrationTitle = tvConcentrationTitle;
    this.tvOfficialTitle = tvOfficialTitle;
    this.tvPublishContentTitle = tvPublishContentTitle;
    this.tvWhatSaySomething = tvWhatSaySomething;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here. If attachToParent is true, the addView below
    // attaches the root, and parent must then be non-null or addView throws. A non-null parent
    // still lets the inflater build the root's layout parameters from that parent.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, and all later lookups are skipped. Only a full pass reaches the return inside.
    missingId: {
      id = R.id.bottom_layout;
      // The lookup returns null when no view under rootView has this id, and that sends control to
      // the throw after the block.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The found view is passed to BottomLayoutBinding.bind. That nested binding, not the raw
      // view, is what the constructor stores in bottomLayout.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.constlayout_comment_area;
      // The cast runs before the null check. A view with this id but of another type fails with
      // ClassCastException rather than the missing-id message, while a null passes through the
      // cast.
      ConstraintLayout commentArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.iv_publish_content_picture;
      NiceImageView ivPublishContentPicture = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPublishContentPicture == null) {
        break missingId;
      }

      id = R.id.ll_card_area;
      LinearLayout llCardArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCardArea == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout llComment1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComment1 == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout llComment2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llComment2 == null) {
        break missingId;
      }

      // No lookup is needed here, since the root itself is this view. The cast fails only if the
      // layout's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_publish_content;
      LinearLayout llPublishContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPublishContent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Same pattern as bottom_layout: the found view is wrapped by TopLayoutBinding.bind and
      // stored as topLayout.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.tv_comment1_pulisher;
      TextView tvComment1Pulisher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Pulisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView tvComment2Pulisher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Pulisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView tvConcentrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConcentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_official_title;
      TextView tvOfficialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_title;
      TextView tvPublishContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView tvWhatSaySomething = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatSaySomething == null) {
        break missingId;
      }

      return new CommunityVideoItemBinding((LinearLayout) rootView, binding_bottomLayout,
          commentArea, ivPublishContentPicture, llCardArea, llComment1, llComment2,
          llRoot, llPublishContent, binding_topLayout, tvComment1Pulisher,
          tvComment2Pulisher, tvConcentrationTitle, tvOfficialTitle, tvPublishContentTitle,
          tvWhatSaySomething);
    }
    // Reached only through a break. For example, if every view up to ll_comment1 is found but
    // ll_comment2 is not, id still holds R.id.ll_comment2. The message then names that entry in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
