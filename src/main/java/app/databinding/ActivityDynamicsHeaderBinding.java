/*
 * Binds the header layout's views to typed fields so callers can reach them without repeated
 * lookups. Callers start with one of the inflate methods, which inflate the layout and hand its
 * root to bind, or they call bind directly on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and throws with the resource name of the first id that has
 * no view. Only when every lookup succeeds does it call the private constructor, so every public
 * field holds a non-null view. Beyond those references the instance keeps no state and never
 * queries the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.customview.DynamicExpandableTextView;

/**
 * Instances come only from bind because the constructor is private, and the views held stay tied
 * to the one tree bind was given; inflating again yields a new binding.
 */
public final class ActivityDynamicsHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same object as rootLayout,
   * so both fields refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under expand_activities_button and typed as DynamicExpandableTextView; a view of
   * another class under that id makes bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final DynamicExpandableTextView expandActivitiesButton;

  /**
   * Filled from R.id.expand_collapse, and overlayImage below from R.id.overlay, so search the
   * layout by those ids rather than by field name when changing them.
   */
  @NonNull
  public final ImageButton expandCollapseButton;

  @NonNull
  public final TextView expandStatus;

  @NonNull
  public final TextView expandableText;

  /**
   * Not looked up: bind casts the root view itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivHotSort;

  @NonNull
  public final ImageView ivTimeSort;

  @NonNull
  public final RelativeLayout liveSignHeadview;

  @NonNull
  public final RelativeLayout llExpand;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RelativeLayout reImage;

  @NonNull
  public final RelativeLayout reSort;

  @NonNull
  public final RelativeLayout reToolbar;

  /**
   * The CircleImageView fields rvIv1 to rvIv3 share their suffixes with the plain View fields
   * viewRvIv1 to viewRvIv3, and bind requires all six to be present.
   */
  @NonNull
  public final CircleImageView rvIv1;

  @NonNull
  public final CircleImageView rvIv2;

  @NonNull
  public final CircleImageView rvIv3;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ImageView topicCloseHeader;

  @NonNull
  public final TextView topicContentText;

  @NonNull
  public final TextView topicPeopleCount;

  @NonNull
  public final TextView topicPeopleCountBeijing;

  @NonNull
  public final ImageView topicShareHeader;

  @NonNull
  public final TextView topicTitleText;

  @NonNull
  public final TextView topicTitleTextBeijing;

  @NonNull
  public final TextView tvHotSort;

  @NonNull
  public final TextView tvTimeSort;

  @NonNull
  public final View viewBlank;

  @NonNull
  public final View viewRvIv1;

  @NonNull
  public final View viewRvIv2;

  @NonNull
  public final View viewRvIv3;

  /**
   * Stores each view without checks; non-null values are guaranteed only because bind, its sole
   * caller, passes views it has already found.
   */
  private ActivityDynamicsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicExpandableTextView expandActivitiesButton,
      @NonNull ImageButton expandCollapseButton, @NonNull TextView expandStatus,
      @NonNull TextView expandableText, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivHotSort, @NonNull ImageView ivTimeSort,
      @NonNull RelativeLayout liveSignHeadview, @NonNull RelativeLayout llExpand,
      @NonNull ImageView overlayImage, @NonNull RelativeLayout reImage,
      @NonNull RelativeLayout reSort, @NonNull RelativeLayout reToolbar,
      @NonNull CircleImageView rvIv1, @NonNull CircleImageView rvIv2,
      @NonNull CircleImageView rvIv3, @NonNull TextView titleBar,
      @NonNull ImageView topicCloseHeader, @NonNull TextView topicContentText,
      @NonNull TextView topicPeopleCount, @NonNull TextView topicPeopleCountBeijing,
      @NonNull ImageView topicShareHeader, @NonNull TextView topicTitleText,
      @NonNull TextView topicTitleTextBeijing, @NonNull TextView tvHotSort,
      @NonNull TextView tvTimeSort, @NonNull View viewBlank, @NonNull View viewRvIv1,
      @NonNull View viewRvIv2, @NonNull View viewRvIv3) {
    this.rootView = rootView;
    this.expandActivitiesButton = expandActivitiesButton;
    this.expandCollapseButton = expandCollapseButton;
    this.expandStatus = expandStatus;
    this.expandableText = expandableText;
    this.rootLayout = rootLayout;
    this.ivHotSort = ivHotSort;
    this.ivTimeSort = ivTimeSort;
    this.liveSignHeadview = liveSignHeadview;
    this.llExpand = llExpand;
    this.overlayImage = overlayImage;
    this.reImage = reImage;
    this.reSort = reSort;
    this.reToolbar = reToolbar;
    this.rvIv1 = rvIv1;
    this.rvIv2 = rvIv2;
    this.rvIv3 = rvIv3;
    this.titleBar = titleBar;
    this.topicCloseHeader = topicCloseHeader;
    this.topicContentText = topicContentText;
    this.topicPeopleCount = topicPeopleCount;
    this.topicPeopleCountBeijing = topicPeopleCountBeijing;
    this.topicShareHeader = topicShareHeader;
    this.topicTitleText = topicTitleText;
    this.topicTitleTextBeijing = topicTitleTextBeijing;
    this.tvHotSort = tvHotSort;
    this.tvTimeSort = tvTimeSort;
    this.viewBlank = viewBlank;
    this.viewRvIv1 = viewRvIv1;
    this.viewRvIv2 = viewRvIv2;
    this.viewRvIv3 = viewRvIv3;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that is stored as rootLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static ActivityDynamicsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets LayoutInflater build layout params that suit the
   * parent's type without adding the view; if attachToParent is true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityDynamicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamics_header, parent, false);
    // Attaching happens after inflation and before bind, so bind runs on a tree that already sits
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root with every listed id below it, checked with
   * ViewBindings.findChildViewById, and reports only the first missing id. For example, if
   * expandable_text and iv_hot_sort are both absent, the fourth lookup breaks out and iv_hot_sort
   * is never checked.
   */
  @NonNull
  public static ActivityDynamicsHeaderBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.expand_activities_button;
      DynamicExpandableTextView expandActivitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (expandActivitiesButton == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      ImageButton expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.expand_status;
      TextView expandStatus = ViewBindings.findChildViewById(rootView, id);
      if (expandStatus == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a RelativeLayout throws ClassCastException here,
      // after the first four lookups have succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.iv_hot_sort;
      ImageView ivHotSort = ViewBindings.findChildViewById(rootView, id);
      if (ivHotSort == null) {
        break missingId;
      }

      id = R.id.iv_time_sort;
      ImageView ivTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeSort == null) {
        break missingId;
      }

      id = R.id.live_sign_headview;
      RelativeLayout liveSignHeadview = ViewBindings.findChildViewById(rootView, id);
      if (liveSignHeadview == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      RelativeLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.re_image;
      RelativeLayout reImage = ViewBindings.findChildViewById(rootView, id);
      if (reImage == null) {
        break missingId;
      }

      id = R.id.re_sort;
      RelativeLayout reSort = ViewBindings.findChildViewById(rootView, id);
      if (reSort == null) {
        break missingId;
      }

      id = R.id.re_toolbar;
      RelativeLayout reToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reToolbar == null) {
        break missingId;
      }

      id = R.id.rv_iv1;
      CircleImageView rvIv1 = ViewBindings.findChildViewById(rootView, id);
      if (rvIv1 == null) {
        break missingId;
      }

      id = R.id.rv_iv2;
      CircleImageView rvIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rvIv2 == null) {
        break missingId;
      }

      id = R.id.rv_iv3;
      CircleImageView rvIv3 = ViewBindings.findChildViewById(rootView, id);
      if (rvIv3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topic_close_header;
      ImageView topicCloseHeader = ViewBindings.findChildViewById(rootView, id);
      if (topicCloseHeader == null) {
        break missingId;
      }

      id = R.id.topic_content_text;
      TextView topicContentText = ViewBindings.findChildViewById(rootView, id);
      if (topicContentText == null) {
        break missingId;
      }

      id = R.id.topic_people_count;
      TextView topicPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (topicPeopleCount == null) {
        break missingId;
      }

      id = R.id.topic_people_count_beijing;
      TextView topicPeopleCountBeijing = ViewBindings.findChildViewById(rootView, id);
      if (topicPeopleCountBeijing == null) {
        break missingId;
      }

      id = R.id.topic_share_header;
      ImageView topicShareHeader = ViewBindings.findChildViewById(rootView, id);
      if (topicShareHeader == null) {
        break missingId;
      }

      id = R.id.topic_title_text;
      TextView topicTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleText == null) {
        break missingId;
      }

      id = R.id.topic_title_text_beijing;
      TextView topicTitleTextBeijing = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleTextBeijing == null) {
        break missingId;
      }

      id = R.id.tv_hot_sort;
      TextView tvHotSort = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSort == null) {
        break missingId;
      }

      id = R.id.tv_time_sort;
      TextView tvTimeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSort == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      id = R.id.view_rv_iv1;
      View viewRvIv1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRvIv1 == null) {
        break missingId;
      }

      id = R.id.view_rv_iv2;
      View viewRvIv2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRvIv2 == null) {
        break missingId;
      }

      id = R.id.view_rv_iv3;
      View viewRvIv3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRvIv3 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null; the root is cast again here and is the
      // same object already held as rootLayout.
      return new ActivityDynamicsHeaderBinding((RelativeLayout) rootView, expandActivitiesButton,
          expandCollapseButton, expandStatus, expandableText, rootLayout, ivHotSort, ivTimeSort,
          liveSignHeadview, llExpand, overlayImage, reImage, reSort, reToolbar, rvIv1, rvIv2, rvIv3,
          titleBar, topicCloseHeader, topicContentText, topicPeopleCount, topicPeopleCountBeijing,
          topicShareHeader, topicTitleText, topicTitleTextBeijing, tvHotSort, tvTimeSort, viewBlank,
          viewRvIv1, viewRvIv2, viewRvIv3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // points at the layout entry; it throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is the signal for a missing view, so a layout variant lacking any of
    // these ids fails here rather than later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
