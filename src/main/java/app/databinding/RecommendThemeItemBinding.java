/*
 * Binds the new_home_item_recommend_theme layout: a ConstraintLayout root with an icon ImageView,
 * a title TextView, a NiceImageView picture and a plain View overlay. The inflate overloads create
 * the tree and forward it to bind. bind looks up the four children in order and builds the binding
 * only when all of them exist. The public root field and getRoot return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 首页 - 推荐 - 主题列表项
 */
public final class RecommendThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeIcon;

  @NonNull
  public final TextView newHomeItemRecommendTxTitle;

  @NonNull
  public final NiceImageView recommendThemeImgFoodPic;

  @NonNull
  public final View recommendThemeViewBlack;

  /**
   * Holds the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  private RecommendThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThemeIcon, @NonNull TextView newHomeItemRecommendTxTitle,
      @NonNull NiceImageView recommendThemeImgFoodPic, @NonNull View recommendThemeViewBlack,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivThemeIcon = ivThemeIcon;
    this.newHomeItemRecommendTxTitle = newHomeItemRecommendTxTitle;
    this.recommendThemeImgFoodPic = recommendThemeImgFoodPic;
    this.recommendThemeViewBlack = recommendThemeViewBlack;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the explicit addView below. The return value is
    // therefore always this layout's binding, never the parent's.
    View root = inflater.inflate(R.layout.new_home_item_recommend_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so an exception after a break names the view being searched for.
    // For example, if only recommend_theme_view_black is absent, the first three lookups pass and
    // the message names that id.
    missingId: {
      id = R.id.iv_theme_icon;
      ImageView ivThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeIcon == null) {
        break missingId;
      }

      id = R.id.new_home_item_recommend_tx_title;
      TextView newHomeItemRecommendTxTitle = ViewBindings.findChildViewById(rootView, id);
      if (newHomeItemRecommendTxTitle == null) {
        break missingId;
      }

      id = R.id.recommend_theme_img_foodPic;
      NiceImageView recommendThemeImgFoodPic = ViewBindings.findChildViewById(rootView, id);
      if (recommendThemeImgFoodPic == null) {
        break missingId;
      }

      id = R.id.recommend_theme_view_black;
      View recommendThemeViewBlack = ViewBindings.findChildViewById(rootView, id);
      if (recommendThemeViewBlack == null) {
        break missingId;
      }

      // This cast runs after all lookups succeed, so a missing view is reported before a wrong
      // root type would be.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RecommendThemeItemBinding((ConstraintLayout) rootView, ivThemeIcon,
          newHomeItemRecommendTxTitle, recommendThemeImgFoodPic, recommendThemeViewBlack, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
