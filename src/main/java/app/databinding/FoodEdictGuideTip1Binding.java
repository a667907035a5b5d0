/*
 * Binds the food_edict_guide_tip1 layout, which has a LinearLayout root, to three typed fields: a
 * TextView, an ImageView and a RelativeLayout. inflate inflates the layout and calls bind. bind
 * looks the three views up in field order and builds the binding only when all are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class FoodEdictGuideTip1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView foodEdictImgTopicText;

  /**
   * The field name drops the underscore in its id, food_edict_tip_1. It is found by that id, not
   * by the field name.
   */
  @NonNull
  public final ImageView foodEdictTip1;

  @NonNull
  public final RelativeLayout foodEdictTipContent1;

  private FoodEdictGuideTip1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView foodEdictImgTopicText, @NonNull ImageView foodEdictTip1,
      @NonNull RelativeLayout foodEdictTipContent1) {
    this.rootView = rootView;
    this.foodEdictImgTopicText = foodEdictImgTopicText;
    this.foodEdictTip1 = foodEdictTip1;
    this.foodEdictTipContent1 = foodEdictTipContent1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEdictGuideTip1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEdictGuideTip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true. That case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.food_edict_guide_tip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEdictGuideTip1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.food_edict_img_topic_text;
      TextView foodEdictImgTopicText = ViewBindings.findChildViewById(rootView, id);
      if (foodEdictImgTopicText == null) {
        break missingId;
      }

      // Reached only when food_edict_img_topic_text was found. Because a failure here leaves id at
      // R.id.food_edict_tip_1, the message names this view.
      id = R.id.food_edict_tip_1;
      ImageView foodEdictTip1 = ViewBindings.findChildViewById(rootView, id);
      if (foodEdictTip1 == null) {
        break missingId;
      }

      id = R.id.food_edict_tip_content1;
      RelativeLayout foodEdictTipContent1 = ViewBindings.findChildViewById(rootView, id);
      if (foodEdictTipContent1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here even
      // though every child was found.
      return new FoodEdictGuideTip1Binding((LinearLayout) rootView, foodEdictImgTopicText,
          foodEdictTip1, foodEdictTipContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
