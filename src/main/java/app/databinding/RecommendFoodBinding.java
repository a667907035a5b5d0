/*
 * Binds the new_home_item_recommend_food layout, a ConstraintLayout root with nine required
 * children: four image views (one of them a NiceImageView), a LinearLayout, three text views and
 * one plain View. bind casts the root, then resolves the children one by one. The first absent id
 * stops the search and appears in the NullPointerException message; otherwise the root and all
 * nine children go into an immutable holder. inflate only creates the tree, and optionally
 * attaches it, before calling bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot, obtained by casting rather than by an id search.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivRecommendFoodImgComplete;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ImageView recommendFoodBtnZan;

  @NonNull
  public final NiceImageView recommendFoodImgFoodPic;

  @NonNull
  public final ImageView recommendFoodImgLive;

  @NonNull
  public final TextView recommendFoodTextFoodDetail;

  @NonNull
  public final TextView recommendFoodTextFoodTitle;

  @NonNull
  public final TextView recommendFoodTextZanCount;

  /**
   * Typed as a plain View, so a view of any class under recommend_food_view_black satisfies bind.
   */
  @NonNull
  public final View recommendFoodViewBlack;

  private RecommendFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivRecommendFoodImgComplete,
      @NonNull LinearLayout llZan, @NonNull ImageView recommendFoodBtnZan,
      @NonNull NiceImageView recommendFoodImgFoodPic, @NonNull ImageView recommendFoodImgLive,
      @NonNull TextView recommendFoodTextFoodDetail, @NonNull TextView recommendFoodTextFoodTitle,
      @NonNull TextView recommendFoodTextZanCount, @NonNull View recommendFoodViewBlack) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivRecommendFoodImgComplete = ivRecommendFoodImgComplete;
    this.llZan = llZan;
    this.recommendFoodBtnZan = recommendFoodBtnZan;
    this.recommendFoodImgFoodPic = recommendFoodImgFoodPic;
    this.recommendFoodImgLive = recommendFoodImgLive;
    this.recommendFoodTextFoodDetail = recommendFoodTextFoodDetail;
    this.recommendFoodTextFoodTitle = recommendFoodTextFoodTitle;
    this.recommendFoodTextZanCount = recommendFoodTextZanCount;
    this.recommendFoodViewBlack = recommendFoodViewBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach is the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_home_item_recommend_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendFoodBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast happens first, so a root of another type throws ClassCastException before any
      // child is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.iv_recommend_food_img_complete;
      ImageView ivRecommendFoodImgComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendFoodImgComplete == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.recommend_food_btn_zan;
      ImageView recommendFoodBtnZan = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodBtnZan == null) {
        break missingId;
      }

      id = R.id.recommend_food_img_foodPic;
      // The result is assigned to a NiceImageView variable, so a different view class under this
      // id throws ClassCastException rather than taking the missing-id path.
      NiceImageView recommendFoodImgFoodPic = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodImgFoodPic == null) {
        break missingId;
      }

      id = R.id.recommend_food_img_live;
      ImageView recommendFoodImgLive = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodImgLive == null) {
        break missingId;
      }

      id = R.id.recommend_food_text_foodDetail;
      TextView recommendFoodTextFoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodTextFoodDetail == null) {
        break missingId;
      }

      id = R.id.recommend_food_text_foodTitle;
      TextView recommendFoodTextFoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodTextFoodTitle == null) {
        break missingId;
      }

      id = R.id.recommend_food_text_zanCount;
      TextView recommendFoodTextZanCount = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodTextZanCount == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return means none of the nine child references is
      // null.
      id = R.id.recommend_food_view_black;
      View recommendFoodViewBlack = ViewBindings.findChildViewById(rootView, id);
      if (recommendFoodViewBlack == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several arguments share a
      // type, so a swap would still compile but bind the wrong views.
      return new RecommendFoodBinding((ConstraintLayout) rootView, layout,
          ivRecommendFoodImgComplete, llZan, recommendFoodBtnZan, recommendFoodImgFoodPic,
          recommendFoodImgLive, recommendFoodTextFoodDetail, recommendFoodTextFoodTitle,
          recommendFoodTextZanCount, recommendFoodViewBlack);
    }
    // Example: if ll_zan is missing but iv_recommend_food_img_complete exists, id holds
    // R.id.ll_zan, and the message ends in id/ll_zan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
