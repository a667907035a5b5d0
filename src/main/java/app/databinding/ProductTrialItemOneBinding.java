/*
 * Binds the product_trial_layout_item_one layout, a LinearLayout root holding a feedback
 * RecyclerView, a look-more TextView and a title TextView. Views come either from inflate, which
 * creates the tree and forwards it to bind, or from bind applied directly to an existing tree.
 * bind fails with a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 产品试用item
 */
public final class ProductTrialItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final TextView tvProductTrailItemLookMoreOne;

  @NonNull
  public final TextView tvTitleOneFeedback;

  /**
   * Private, so only bind creates instances, and only after each of the three lookups has returned
   * a view.
   */
  private ProductTrialItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFeedback, @NonNull TextView tvProductTrailItemLookMoreOne,
      @NonNull TextView tvTitleOneFeedback) {
    this.rootView = rootView;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.tvProductTrailItemLookMoreOne = tvProductTrailItemLookMoreOne;
    this.tvTitleOneFeedback = tvTitleOneFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTrialItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTrialItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.product_trial_layout_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTrialItemOneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: recycler view, look-more text, title. If both text views are
    // missing, the message names tv_product_trail_item_look_more_one, since it is checked first.
    missingId: {
      id = R.id.recycler_view_feedback;
      RecyclerView recyclerViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.tv_product_trail_item_look_more_one;
      TextView tvProductTrailItemLookMoreOne = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrailItemLookMoreOne == null) {
        break missingId;
      }

      id = R.id.tv_title_one_feedback;
      TextView tvTitleOneFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOneFeedback == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ProductTrialItemOneBinding((LinearLayout) rootView, recyclerViewFeedback,
          tvProductTrailItemLookMoreOne, tvTitleOneFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
