/*
 * Binds product_trial_layout_item_four: a LinearLayout root holding a RecyclerView and three
 * TextViews. inflate creates the tree with the parent used only for layout params, attaches it if
 * asked, and passes it to bind. bind calls the private constructor only after every child is
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductTrialItemFourBinding implements ViewBinding {
 @NonNull
 private final LinearLayout rootView;

 @NonNull
 public final RecyclerView recyclerviewItem;

 @NonNull
 public final TextView tvNoRecommendDishes;

 @NonNull
 public final TextView tvProductTrailItemLookMoreFour;

 @NonNull
 public final TextView tvVideoOrDishes;

 private ProductTrialItemFourBinding(@NonNull LinearLayout rootView,
     @NonNull RecyclerView recyclerviewItem, @NonNull TextView tvNoRecommendDishes,
     @NonNull TextView tvProductTrailItemLookMoreFour, @NonNull TextView tvVideoOrDishes) {
  this.rootView = rootView;
  this.recyclerviewItem = recyclerviewItem;
  this.tvNoRecommendDishes = tvNoRecommendDishes;
  this.tvProductTrailItemLookMoreFour = tvProductTrailItemLookMoreFour;
  this.tvVideoOrDishes = tvVideoOrDishes;
 }

 @Override
 @NonNull
 public LinearLayout getRoot() {
  return rootView;
 }

 @NonNull
 public static ProductTrialItemFourBinding bind(@NonNull View rootView) {
  int id;
  // On a failed lookup control leaves the block with id still set to that view, skipping the
  // return; for example, if recyclerview_item exists but tv_no_recommend_dishes does not, the
  // message names tv_no_recommend_dishes and the last two ids are never searched.
  missingId: {
   id = R.id.recyclerview_item;
   RecyclerView recyclerviewItem = ViewBindings.findChildViewById(rootView, id);
   if (recyclerviewItem == null) {
    break missingId;
   }

   id = R.id.tv_no_recommend_dishes;
   TextView tvNoRecommendDishes = ViewBindings.findChildViewById(rootView, id);
   if (tvNoRecommendDishes == null) {
    break missingId;
   }

   id = R.id.tv_product_trail_item_look_more_four;
   TextView tvProductTrailItemLookMoreFour = ViewBindings.findChildViewById(rootView, id);
   if (tvProductTrailItemLookMoreFour == null) {
    break missingId;
   }

   id = R.id.tv_video_or_dishes;
   TextView tvVideoOrDishes = ViewBindings.findChildViewById(rootView, id);
   if (tvVideoOrDishes == null) {
    break missingId;
   }

   // All four children exist here; the root must be a LinearLayout for this cast.
   return new ProductTrialItemFourBinding((LinearLayout) rootView, recyclerviewItem,
       tvNoRecommendDishes, tvProductTrailItemLookMoreFour, tvVideoOrDishes);
  }
  // getResourceName gives the package:type/name form, so the message is readable in logs.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static ProductTrialItemFourBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
 }

 /**
  * Callers passing true must provide a parent, since addView is invoked on it directly.
  */
 @NonNull
 public static ProductTrialItemFourBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.product_trial_layout_item_four, parent, false);
  if (attachToParent) {
   parent.addView(root);
  }
  return bind(root);
 }
}
