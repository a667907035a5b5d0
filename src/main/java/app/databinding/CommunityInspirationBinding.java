/*
 * Gives typed access to the views of the item_community_rlv_layout_inspiration layout. Either
 * inflate overload inflates the layout and passes the new root to bind. bind searches for each
 * required child id in a fixed order. It wraps the top and bottom included layouts in their own
 * binding classes and hands everything to the private constructor. A missing child stops bind with
 * a NullPointerException naming that resource, so every instance that exists has all seventeen
 * fields set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class CommunityInspirationBinding implements ViewBinding {
  /**
   * Returned by getRoot(). The same object is also stored in contentLayout, because bind uses
   * rootView for both.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * A nested binding built from the view with id bottom_layout, not that view itself. Reach the
   * included layout's children through this object.
   */
  @NonNull
  public final AttentionCommonBottomBinding bottomLayout;

  @NonNull
  public final ConstraintLayout commentArea;

  @NonNull
  public final LinearLayout cardArea;

  @NonNull
  public final LinearLayout comment1Layout;

  @NonNull
  public final LinearLayout comment2Layout;

  /**
   * Not looked up by id: bind assigns rootView itself here, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final RecyclerView picRecycler;

  /**
   * A nested binding built from the view with id top_layout by AttentionTopBinding.bind.
   */
  @NonNull
  public final AttentionTopBinding topLayout;

  @NonNull
  public final TextView comment1Content;

  @NonNull
  public final TextView comment1Publisher;

  @NonNull
  public final TextView comment2Content;

  @NonNull
  public final TextView comment2Publisher;

  @NonNull
  public final TextView concentrationTitle;

  @NonNull
  public final TextView publishContent;

  @NonNull
  public final TextView whatSaySomething;

  /**
   * Private, so bind is the only way to create an instance. Arguments are matched by position, and
   * seven of them are TextViews. Swapping two of those in the call from bind still compiles but
   * links a field to the wrong view, so keep both lists in the same order.
   */
  private CommunityInspirationBinding(@NonNull RelativeLayout rootView,
      @NonNull AttentionCommonBottomBinding bottomLayout,
      @NonNull ConstraintLayout commentArea, @NonNull LinearLayout cardArea,
      @NonNull LinearLayout comment1Layout, @NonNull LinearLayout comment2Layout,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView labelRecycler,
      @NonNull RecyclerView picRecycler, @NonNull AttentionTopBinding topLayout,
      @NonNull TextView comment1Content, @NonNull TextView comment1Publisher,
      @NonNull TextView comment2Content, @NonNull TextView comment2Publisher,
      @NonNull TextView concentrationTitle, @NonNull TextView publishContent,
      @NonNull TextView whatSaySomething) {
    this.root = rootView;
    this.bottomLayout = bottomLayout;
    this.commentArea = commentArea;
    this.cardArea = cardArea;
    this.comment1Layout = comment1Layout;
    this.comment2Layout = comment2Layout;
    this.contentLayout = contentLayout;
    this.labelRecycler = labelRecycler;
    this.picRecycler = picRecycler;
    this.topLayout = topLayout;
    this.comment1Content = comment1Content;
    this.comment1Publisher = comment1Publisher;
    this.comment2Content = comment2Content;
    this.comment2Publisher = comment2Publisher;
    this.concentrationTitle = concentrationTitle;
    this.publishContent = publishContent;
    this.whatSaySomething = whatSaySomething;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommunityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and inflate returns the
    // layout's own root rather than parent. bind needs that root to cast it.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_inspiration, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityInspirationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then handed to
      // AttentionCommonBottomBinding.bind. Anything that call throws propagates as is, not through
      // the missingId report at the end of this method.
      AttentionCommonBottomBinding binding_bottomLayout = AttentionCommonBottomBinding.bind(bottomLayout);

      id = R.id.constlayout_comment_area;
      ConstraintLayout commentArea = ViewBindings.findChildViewById(rootView, id);
      if (commentArea == null) {
        break missingId;
      }

      id = R.id.ll_card_area;
      LinearLayout cardArea = ViewBindings.findChildViewById(rootView, id);
      if (cardArea == null) {
        break missingId;
      }

      id = R.id.ll_comment1;
      LinearLayout comment1Layout = ViewBindings.findChildViewById(rootView, id);
      if (comment1Layout == null) {
        break missingId;
      }

      id = R.id.ll_comment2;
      LinearLayout comment2Layout = ViewBindings.findChildViewById(rootView, id);
      if (comment2Layout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. The same
      // cast is repeated for the root field in the constructor call.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rlv_label;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.rlv_publish_content_pic;
      RecyclerView picRecycler = ViewBindings.findChildViewById(rootView, id);
      if (picRecycler == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }
      AttentionTopBinding binding_topLayout = AttentionTopBinding.bind(topLayout);

      id = R.id.tv_comment1_content;
      TextView tvComment1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Content == null) {
        break missingId;
      }

      // The id name here is tv_comment1_pulisher. It must match the name declared in the layout
      // exactly, even though the field is called comment1Publisher.
      id = R.id.tv_comment1_pulisher;
      TextView tvComment1Pulisher = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1Pulisher == null) {
        break missingId;
      }

      id = R.id.tv_comment2_content;
      TextView tvComment2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Content == null) {
        break missingId;
      }

      id = R.id.tv_comment2_pulisher;
      TextView tvComment2Pulisher = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2Pulisher == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView tvConcentrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConcentrationTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_content;
      TextView tvPublishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishContent == null) {
        break missingId;
      }

      id = R.id.tv_what_say_something;
      TextView tvWhatSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatSaySomething == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The arguments follow the constructor's
      // parameter order.
      return new CommunityInspirationBinding((RelativeLayout) rootView, binding_bottomLayout,
          commentArea, cardArea, comment1Layout, comment2Layout, contentLayout, labelRecycler,
          picRecycler, binding_topLayout, tvComment1Content, tvComment1Pulisher, tvComment2Content,
          tvComment2Pulisher, tvConcentrationTitle, tvPublishContent, tvWhatSaySomething);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. Example: if
    // ll_comment2 is absent, the lookups after it never run, and the message ends with the name
    // getResourceName returns in package:type/entry form, here ending in id/ll_comment2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
