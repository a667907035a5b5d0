package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import d0.c_2;
import d0.d_2;

/**
 * Binding for the community video list item; every field is resolved once in bind and the class
 * keeps no other state.
 */
public final class CommunityVideoItemBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final BottomLayoutBinding bottomLayout;

  @l0_2
  public final ConstraintLayout commentArea;

  @l0_2
  public final NiceImageView ivPublishContentPicture;

  @l0_2
  public final LinearLayout llCardArea;

  @l0_2
  public final LinearLayout llComment1;

  @l0_2
  public final LinearLayout llComment2;

  @l0_2
  public final LinearLayout llRoot;

  @l0_2
  public final LinearLayout llPublishContent;

  @l0_2
  public final TopLayoutBinding topLayout;

  @l0_2
  public final TextView tvComment1Pulisher;

  @l0_2
  public final TextView tvComment2Pulisher;

  @l0_2
  public final TextView tvConcentrationTitle;

  @l0_2
  public final TextView tvOfficialTitle;

  @l0_2
  public final TextView tvPublishContentTitle;

  @l0_2
  public final TextView tvWhatSaySomething;

  private CommunityVideoItemBinding(@l0_2 LinearLayout rootView,
      @l0_2 BottomLayoutBinding bottomLayout, @l0_2 ConstraintLayout commentArea,
      @l0_2 NiceImageView ivPublishContentPicture, @l0_2 LinearLayout llCardArea,
      @l0_2 LinearLayout llComment1, @l0_2 LinearLayout llComment2,
      @l0_2 LinearLayout llRoot, @l0_2 LinearLayout llPublishContent,
      @l0_2 TopLayoutBinding topLayout, @l0_2 TextView tvComment1Pulisher,
      @l0_2 TextView tvComment2Pulisher, @l0_2 TextView tvConcentrationTitle,
      @l0_2 TextView tvOfficialTitle, @l0_2 TextView tvPublishContentTitle,
      @l0_2 TextView tvWhatSaySomething) {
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
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static CommunityVideoItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static CommunityVideoItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout params are applied but the view is
    // added only below; with true the caller's parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static CommunityVideoItemBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup breaks out of this block on the first null, leaving id set to that view's ID;
    // lookups run in field order, so the first missing one is reported.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included bottom layout is bound through its own binding, so a missing child inside it
      // fails there with that binding's error.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.constlayout_comment_area;
      ConstraintLayout commentArea = (ConstraintLayout) d_2.a(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.iv_publish_content_picture;
      NiceImageView ivPublishContentPicture = (NiceImageView) d_2.a(rootView, id);
      if (ivPublishContentPicture == null) {
        break missingId;
      }

      id = R.id.ll_card_area;
      LinearLayout llCardArea = (LinearLayout) d_2.a(rootView, id);
      if (llCardArea == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout llComment1 = (LinearLayout) d_2.a(rootView, id);
      if (llComment1 == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout llComment2 = (LinearLayout) d_2.a(rootView, id);
      if (llComment2 == null) {
        break missingId;
      }

      // The root itself serves as llRoot, so no lookup is done and it cannot be missing; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_publish_content;
      LinearLayout llPublishContent = (LinearLayout) d_2.a(rootView, id);
      if (llPublishContent == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = d_2.a(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // Bound only after its view is found, so a missing top_layout is reported by this method
      // rather than by TopLayoutBinding.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.tv_comment1_pulisher;
      TextView tvComment1Pulisher = (TextView) d_2.a(rootView, id);
      if (tvComment1Pulisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView tvComment2Pulisher = (TextView) d_2.a(rootView, id);
      if (tvComment2Pulisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView tvConcentrationTitle = (TextView) d_2.a(rootView, id);
      if (tvConcentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_official_title;
      TextView tvOfficialTitle = (TextView) d_2.a(rootView, id);
      if (tvOfficialTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_title;
      TextView tvPublishContentTitle = (TextView) d_2.a(rootView, id);
      if (tvPublishContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView tvWhatSaySomething = (TextView) d_2.a(rootView, id);
      if (tvWhatSaySomething == null) {
        break missingId;
      }

      // rootView is passed twice in effect: as the private root and as llRoot, so both fields
      // refer to the same view.
      return new CommunityVideoItemBinding((LinearLayout) rootView, binding_bottomLayout,
          commentArea, ivPublishContentPicture, llCardArea, llComment1, llComment2,
          llRoot, llPublishContent, binding_topLayout, tvComment1Pulisher,
          tvComment2Pulisher, tvConcentrationTitle, tvOfficialTitle, tvPublishContentTitle,
          tvWhatSaySomething);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
