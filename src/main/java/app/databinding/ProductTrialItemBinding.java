/*
 * Binds the product_trial_recommend_item_layout layout to typed fields: a NiceImageView, an
 * ImageView, four text views and the RelativeLayout root, which is exposed a second time as
 * itemLayout. inflate creates the view tree and passes its root to bind, which finds each child by
 * id in declared order. The binding is built only when every child is present. A missing child
 * stops the search and raises a NullPointerException carrying that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class ProductTrialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project's NiceImageView type. A view of another class under this id fails with
   * a ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final NiceImageView ivProductTrailItem;

  @NonNull
  public final ImageView ivVideoItem;

  /**
   * Refers to the same object as rootView and has no id lookup of its own.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvProductTrailName;

  @NonNull
  public final TextView tvProductTrialItemCollectCount;

  @NonNull
  public final TextView tvProductTrialItemContent;

  @NonNull
  public final TextView tvProductTrialItemName;

  private ProductTrialItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView ivProductTrailItem, @NonNull ImageView ivVideoItem,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvProductTrailName,
      @NonNull TextView tvProductTrialItemCollectCount,
      @NonNull TextView tvProductTrialItemContent, @NonNull TextView tvProductTrialItemName) {
    this.rootView = rootView;
    this.ivProductTrailItem = ivProductTrailItem;
    this.ivVideoItem = ivVideoItem;
    this.itemLayout = itemLayout;
    this.tvProductTrailName = tvProductTrailName;
    this.tvProductTrialItemCollectCount = tvProductTrialItemCollectCount;
    this.tvProductTrialItemContent = tvProductTrialItemContent;
    this.tvProductTrialItemName = tvProductTrialItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTrialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTrialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachment is done by hand below. Asking to
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_trial_recommend_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTrialItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_product_trail_item;
      NiceImageView ivProductTrailItem = ViewBindings.findChildViewById(rootView, id);
      if (ivProductTrailItem == null) {
        break missingId;
      }

      id = R.id.iv_video_item;
      ImageView ivVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoItem == null) {
        break missingId;
      }

      // The root cast happens in the middle of the lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, before the four text views are checked, instead of
      // reaching the missing-id path.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_product_trail_name;
      TextView tvProductTrailName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrailName == null) {
        break missingId;
      }

      id = R.id.tv_product_trial_item_collect_count;
      TextView tvProductTrialItemCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrialItemCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_product_trial_item_content;
      TextView tvProductTrialItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrialItemContent == null) {
        break missingId;
      }

      id = R.id.tv_product_trial_item_name;
      TextView tvProductTrialItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTrialItemName == null) {
        break missingId;
      }

      // rootView and itemLayout are passed as the same object, so both fields point to the one
      // root view.
      return new ProductTrialItemBinding((RelativeLayout) rootView, ivProductTrailItem, ivVideoItem,
          itemLayout, tvProductTrailName, tvProductTrialItemCollectCount,
          tvProductTrialItemContent, tvProductTrialItemName);
    }
    // id still holds the failed lookup. For example, a missing collect-count view gives a name
    // ending in id/tv_product_trial_item_collect_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
