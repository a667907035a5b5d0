/*
 * Binds the food_edict_guide_tip3 layout, a LinearLayout root, to two required typed children: a
 * RelativeLayout and a TextView.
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

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodEdictTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout tipContent;

  @NonNull
  public final TextView completeText;

  /**
   * Private; bind is the sole caller.
   */
  private FoodEdictTipBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout tipContent,
      @NonNull TextView completeText) {
    this.rootView = rootView;
    this.tipContent = tipContent;
    this.completeText = completeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEdictTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEdictTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so a null parent is fine as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.food_edict_guide_tip3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEdictTipBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // Only two lookups: if food_edict_tip_content2 is absent the search stops there and
    // public_tv_to_complete is never checked.
    missingId: {
      id = R.id.food_edict_tip_content2;
      RelativeLayout tipContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.public_tv_to_complete;
      TextView completeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must still be a LinearLayout or this cast
      // throws ClassCastException.
      return new FoodEdictTipBinding((LinearLayout) rootView, tipContent, completeText);
    }
    // id holds whichever lookup failed, and getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
