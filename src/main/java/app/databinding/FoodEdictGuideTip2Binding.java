/*
 * Binds the second food-edict guide tip layout, exposing its RelativeLayout content area and its
 * submit text as typed fields. inflate creates the tree, and bind looks up both ids in order,
 * throwing a NullPointerException that names the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FoodEdictGuideTip2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout foodEdictTipContent2;

  @NonNull
  public final TextView publicTvToSubmit;

  private FoodEdictGuideTip2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout foodEdictTipContent2, @NonNull TextView publicTvToSubmit) {
    this.rootView = rootView;
    this.foodEdictTipContent2 = foodEdictTipContent2;
    this.publicTvToSubmit = publicTvToSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEdictGuideTip2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attaching; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEdictGuideTip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view is added only by the explicit check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.food_edict_guide_tip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEdictGuideTip2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If food_edict_tip_content2 is missing, the block breaks before public_tv_to_submit is ever
    // looked up, so the message names only the first.
    missingId: {
      id = R.id.food_edict_tip_content2;
      RelativeLayout foodEdictTipContent2 = ViewBindings.findChildViewById(rootView, id);
      if (foodEdictTipContent2 == null) {
        break missingId;
      }

      id = R.id.public_tv_to_submit;
      TextView publicTvToSubmit = ViewBindings.findChildViewById(rootView, id);
      if (publicTvToSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FoodEdictGuideTip2Binding((LinearLayout) rootView, foodEdictTipContent2,
          publicTvToSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
