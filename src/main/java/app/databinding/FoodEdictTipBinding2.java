/*
 * Wraps the root LinearLayout of the food_edict_guide_tip layout; no child views are bound, so
 * bind only checks for a null root and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.brirovan.R;

public final class FoodEdictTipBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FoodEdictTipBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodEdictTipBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodEdictTipBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_edict_guide_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodEdictTipBinding2 bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only explicit error path, and its
    // message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FoodEdictTipBinding2((LinearLayout) rootView);
  }
}
