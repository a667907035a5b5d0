/*
 * Holds typed references to the views of the new_home_item_vote_evaluate layout: two Groups, two
 * ImageViews, like and unlike ProgressBars with their percentage TextViews, and more TextViews.
 * inflate creates the layout without attaching, adds it to parent when asked, and hands the root
 * to bind. bind looks up fifteen required children in a fixed order and stops at the first one
 * absent, throwing with that child's resource name. Only when all fifteen are found does it build
 * the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class HomeItemVoteEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupClick;

  @NonNull
  public final Group groupClickResult;

  @NonNull
  public final ImageView imgGroup;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ProgressBar progressLike;

  @NonNull
  public final TextView percentageLike;

  @NonNull
  public final ProgressBar progressUnlike;

  @NonNull
  public final TextView percentageUnlike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnLike;

  @NonNull
  public final TextView tvUnLikeTip;

  /**
   * This is the same object as rootView. bind casts the root a second time and stores it here, so
   * the root is reachable as a public field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * returned non-null.
   */
  private HomeItemVoteEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupClick, @NonNull Group groupClickResult, @NonNull ImageView imgGroup,
      @NonNull ImageView imgIcon, @NonNull ProgressBar progressLike,
      @NonNull TextView percentageLike, @NonNull ProgressBar progressUnlike,
      @NonNull TextView percentageUnlike, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull TextView tvLike, @NonNull TextView tvLikeTip, @NonNull TextView tvTitle,
      @NonNull TextView tvUnLike, @NonNull TextView tvUnLikeTip,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.groupClick = groupClick;
    this.groupClickResult = groupClickResult;
    this.imgGroup = imgGroup;
    this.imgIcon = imgIcon;
    this.progressLike = progressLike;
    this.percentageLike = percentageLike;
    this.progressUnlike = progressUnlike;
    this.percentageUnlike = percentageUnlike;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvLike = tvLike;
    this.tvLikeTip = tvLikeTip;
    this.tvTitle = tvTitle;
    this.tvUnLike = tvUnLike;
    this.tvUnLikeTip = tvUnLikeTip;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVoteEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes of the root are not turned into layout params.
    // Use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVoteEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_home_item_vote_evaluate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVoteEvaluateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup,
    // skipping the return. For example, if vote_evaluate_tv_like is absent, the first ten lookups
    // succeed, id holds vote_evaluate_tv_like, and the exception names it.
    missingId: {
      id = R.id.vote_evaluate_group_click;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The generic result is cast at this assignment, so a view with this id but of
      // another class throws ClassCastException here rather than the missing-view error.
      Group groupClick = ViewBindings.findChildViewById(rootView, id);
      if (groupClick == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_group_click_result;
      Group groupClickResult = ViewBindings.findChildViewById(rootView, id);
      if (groupClickResult == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_img_group;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_progress_like;
      ProgressBar progressLike = ViewBindings.findChildViewById(rootView, id);
      if (progressLike == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_progress_like_percentage;
      TextView percentageLike = ViewBindings.findChildViewById(rootView, id);
      if (percentageLike == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_progress_unlike;
      ProgressBar progressUnlike = ViewBindings.findChildViewById(rootView, id);
      if (progressUnlike == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_progress_unlike_percentage;
      TextView percentageUnlike = ViewBindings.findChildViewById(rootView, id);
      if (percentageUnlike == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_liketip;
      TextView tvLikeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTip == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_unLike;
      TextView tvUnLike = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLike == null) {
        break missingId;
      }

      id = R.id.vote_evaluate_tv_unliketip;
      TextView tvUnLikeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLikeTip == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout. Any other root throws ClassCastException only after
      // all fifteen lookups have succeeded.
      return new HomeItemVoteEvaluateBinding((ConstraintLayout) rootView, groupClick,
          groupClickResult, imgGroup, imgIcon, progressLike, percentageLike, progressUnlike,
          percentageUnlike, tvContent, tvCount, tvLike, tvLikeTip, tvTitle, tvUnLike, tvUnLikeTip,
          container);
    }
    // getResourceName gives the full name in the form package:id/entry. id always holds the last
    // lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no binding ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
