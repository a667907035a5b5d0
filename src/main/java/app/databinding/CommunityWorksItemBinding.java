/*
 * Gives typed fields for the views that bind needs from the item_community_rlv_layout_works
 * layout, so callers use fields instead of repeated id lookups. inflate builds the view tree from
 * that layout and passes its root to bind. bind finds each required child by id in a fixed order,
 * wraps the top and bottom sub-layouts in their own bindings, and hands everything to the private
 * constructor. If a required child is absent, bind throws a NullPointerException naming the first
 * id it could not find. The root must be a RelativeLayout, and it is also exposed as the container
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommunityWorksItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. getRoot returns it, and it is the same object as container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. bind finds the bottom_layout view and passes it to
   * BottomLayoutBinding.bind, so callers reach that section's children through this object.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final ConstraintLayout constlayoutCommentArea;

  @NonNull
  public final LinearLayout llCardArea;

  @NonNull
  public final LinearLayout llComment1;

  @NonNull
  public final LinearLayout llComment2;

  @NonNull
  public final LinearLayout llPublishContent;

  /**
   * Not found by id. bind fills it by casting the root itself, so it always refers to the same
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView rlvLabel;

  @NonNull
  public final RecyclerView rlvPublishContentPic;

  /**
   * Built the same way as bottomLayout: bind finds the top_layout view and wraps it with
   * TopLayoutBinding.bind.
   */
  @NonNull
  public final TopLayoutBinding topLayout;

  @NonNull
  public final TextView tvComment1Content;

  @NonNull
  public final TextView tvComment1Publisher;

  @NonNull
  public final TextView tvComment2Content;

  @NonNull
  public final TextView tvComment2Publisher;

  @NonNull
  public final TextView tvConcentrationTitle;

  @NonNull
  public final TextView tvPublishContentDesc;

  @NonNull
  public final TextView tvPublishContentTitle;

  @NonNull
  public final TextView tvWhatSaySomething;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private CommunityWorksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull ConstraintLayout constlayoutCommentArea,
      @NonNull LinearLayout llCardArea, @NonNull LinearLayout llComment1,
      @NonNull LinearLayout llComment2, @NonNull LinearLayout llPublishContent,
      @NonNull RelativeLayout container, @NonNull RecyclerView rlvLabel,
      @NonNull RecyclerView rlvPublishContentPic, @NonNull TopLayoutBinding topLayout,
      @NonNull TextView tvComment1Content, @NonNull TextView tvComment1Publisher,
      @NonNull TextView tvComment2Content, @NonNull TextView tvComment2Publisher,
      @NonNull TextView tvConcentrationTitle, @NonNull TextView tvPublishContentDesc,
      @NonNull TextView tvPublishContentTitle, @NonNull TextView tvWhatSaySomething) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.constlayoutCommentArea = constlayoutCommentArea;
    this.llCardArea = llCardArea;
    this.llComment1 = llComment1;
    this.llComment2 = llComment2;
    this.llPublishContent = llPublishContent;
    this.container = container;
    this.rlvLabel = rlvLabel;
    this.rlvPublishContentPic = rlvPublishContentPic;
    this.topLayout = topLayout;
    this.tvComment1Content = tvComment1Content;
    this.tvComment1Publisher = tvComment1Publisher;
    this.tvComment2Content = tvComment2Content;
    this.tvComment2Publisher = tvComment2Publisher;
    this.tvConcentrationTitle = tvConcentrationTitle;
    this.tvPublishContentDesc = tvPublishContentDesc;
    this.tvPublishContentTitle = tvPublishContentTitle;
    this.tvWhatSaySomething = tvWhatSaySomething;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params, but never lets the inflater
    // attach. With attach set, the inflater would return the parent, and bind would search the
    // wrong root. When attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityWorksItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // Example: if ll_comment1 is absent, the five lookups before it succeed. id holds
    // R.id.ll_comment1 at the break, so the exception names that resource and no later view is
    // checked.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Wrapped right after the lookup. Only the binding built from the view is kept, not the raw
      // view.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.constlayout_comment_area;
      ConstraintLayout constlayoutCommentArea = ViewBindings.findChildViewById(rootView, id);
      if (constlayoutCommentArea == null) {
        break missingId;
      }

      id = R.id.ll_card_area;
      LinearLayout llCardArea = ViewBindings.findChildViewById(rootView, id);
      if (llCardArea == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout llComment1 = ViewBindings.findChildViewById(rootView, id);
      if (llComment1 == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout llComment2 = ViewBindings.findChildViewById(rootView, id);
      if (llComment2 == null) {
        break missingId;
      }

      id = R.id.ll_publish_content;
      LinearLayout llPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (llPublishContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first six lookups have passed, not the
      // NullPointerException below.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rlv_label;
      RecyclerView rlvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlvLabel == null) {
        break missingId;
      }

      id = R.id.rlv_publish_content_pic;
      RecyclerView rlvPublishContentPic = ViewBindings.findChildViewById(rootView, id);
      if (rlvPublishContentPic == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      // The top_layout view is kept only through the binding made from it, just as bottom_layout
      // is.
      TopLayoutBinding binding_topLayout = TopLayoutBinding.bind(topLayout);

      id = R.id.tv_comment1_content;
      TextView tvComment1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Content == null) {
        break missingId;
      }

      id = R.id.tv_comment1_pulisher;
      TextView tvComment1Publisher = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Publisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_content;
      TextView tvComment2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Content == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView tvComment2Publisher = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Publisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView tvConcentrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_desc;
      TextView tvPublishContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_publish_content_title;
      TextView tvPublishContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView tvWhatSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatSaySomething == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the root
      // field, so root and container are one object.
      return new CommunityWorksItemBinding((RelativeLayout) rootView, binding_bottomLayout,
          constlayoutCommentArea, llCardArea, llComment1, llComment2, llPublishContent,
          container, rlvLabel, rlvPublishContentPic, binding_topLayout, tvComment1Content,
          tvComment1Publisher, tvComment2Content, tvComment2Publisher, tvConcentrationTitle,
          tvPublishContentDesc, tvPublishContentTitle, tvWhatSaySomething);
    }
    // Reached only through a break, and each break comes right after an assignment, so id always
    // names the view that failed. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
