/*
 * Binds the food_appreciate_item_layout layout to its two child image views. inflate builds the
 * tree and passes it to bind, which resolves both children by id and wraps them with the
 * RelativeLayout root, or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

public final class FoodAppreciateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApproval;

  @NonNull
  public final CircleImageView ivHead;

  private FoodAppreciateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivApproval, @NonNull CircleImageView ivHead) {
    this.rootView = rootView;
    this.ivApproval = ivApproval;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodAppreciateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAppreciateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, so a caller
    // passing false gets a detached root.
    View root = inflater.inflate(R.layout.food_appreciate_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodAppreciateItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_approval;
      // ivApproval is checked before ivHead, so when both are absent the exception names
      // iv_approval.
      ImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FoodAppreciateItemBinding((RelativeLayout) rootView, ivApproval, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
