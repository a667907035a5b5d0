/*
 * Binds new_home_item_recommend_one_word, whose ConstraintLayout root also serves as
 * contentLayout, to a holder with a plain View, a NiceImageView and two TextViews. inflate builds
 * the tree and defers to bind, which resolves the four children in order and throws, naming the
 * first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendOneWordBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 /**
  * Refers to the same object as the private root, so changes through either reference affect one
  * view.
  */
 @NonNull
 public final ConstraintLayout contentLayout;

 @NonNull
 public final View recommendOneViewBlack;

 @NonNull
 public final NiceImageView recommendOneWordImgFoodPic;

 @NonNull
 public final TextView recommendOneWordTvContent;

 @NonNull
 public final TextView recommendOneWordTvTitle;

 private RecommendOneWordBinding(@NonNull ConstraintLayout rootView,
     @NonNull ConstraintLayout contentLayout, @NonNull View recommendOneViewBlack,
     @NonNull NiceImageView recommendOneWordImgFoodPic, @NonNull TextView recommendOneWordTvContent,
     @NonNull TextView recommendOneWordTvTitle) {
  this.rootView = rootView;
  this.contentLayout = contentLayout;
  this.recommendOneViewBlack = recommendOneViewBlack;
  this.recommendOneWordImgFoodPic = recommendOneWordImgFoodPic;
  this.recommendOneWordTvContent = recommendOneWordTvContent;
  this.recommendOneWordTvTitle = recommendOneWordTvTitle;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static RecommendOneWordBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
   // The root view doubles as the content layout.
   ConstraintLayout contentLayout = (ConstraintLayout) rootView;
   // The cast just above happens before any lookup, so a root that is not a ConstraintLayout
   // throws ClassCastException even when children are also absent; from here each failed lookup
   // breaks out with id naming that view.
   id = R.id.recommend_one_view_black;
   View recommendOneViewBlack = ViewBindings.findChildViewById(rootView, id);
   if (recommendOneViewBlack == null) {
    break missingId;
   }

   id = R.id.recommend_one_word_img_foodPic;
   NiceImageView recommendOneWordImgFoodPic = ViewBindings.findChildViewById(rootView, id);
   if (recommendOneWordImgFoodPic == null) {
    break missingId;
   }

   id = R.id.recommend_one_word_tv_content;
   TextView recommendOneWordTvContent = ViewBindings.findChildViewById(rootView, id);
   if (recommendOneWordTvContent == null) {
    break missingId;
   }

   id = R.id.recommend_one_word_tv_title;
   TextView recommendOneWordTvTitle = ViewBindings.findChildViewById(rootView, id);
   if (recommendOneWordTvTitle == null) {
    break missingId;
   }

   // Reached only when all four lookups succeeded; the root is passed both as rootView and as
   // contentLayout.
   return new RecommendOneWordBinding((ConstraintLayout) rootView, contentLayout,
       recommendOneViewBlack, recommendOneWordImgFoodPic, recommendOneWordTvContent,
       recommendOneWordTvTitle);
  }
  // id still holds the last id tried, which is the one that was not found.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static RecommendOneWordBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * The parent is given to the inflater only for layout params; attachToParent true then adds the
  * root with addView and so requires a non-null parent.
  */
 @NonNull
 public static RecommendOneWordBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.new_home_item_recommend_one_word, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
