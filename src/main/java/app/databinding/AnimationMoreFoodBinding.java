/*
 * Binds the animation_more_food layout, a RelativeLayout holding a single GifImageView, so callers
 * get that view as ivLoadMore. Both inflate methods end in bind, which checks for the one child.
 * When the child is absent, bind throws a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import pl.droidsonroids.gif.GifImageView;

public final class AnimationMoreFoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GifImageView ivLoadMore;

  private AnimationMoreFoodBinding(@NonNull RelativeLayout root, @NonNull GifImageView ivLoadMore) {
    this.root = root;
    this.ivLoadMore = ivLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnimationMoreFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationMoreFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animation_more_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationMoreFoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_load_more;
      // This is the only required child, so a missing iv_load_more is the only way to reach the
      // throw below.
      GifImageView ivLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadMore == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after the
      // lookup has already passed.
      return new AnimationMoreFoodBinding((RelativeLayout) rootView, ivLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
