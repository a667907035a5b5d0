/*
 * Binds the new_home_item_brand_first layout: a ConstraintLayout root holding one NiceImageView.
 * inflate builds the tree and bind looks up that single child, throwing if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class NewHomeBrandFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView brandFirstImgBg;

  private NewHomeBrandFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView brandFirstImgBg) {
    this.rootView = rootView;
    this.brandFirstImgBg = brandFirstImgBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeBrandFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and without parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeBrandFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's LayoutParams while leaving
    // attachment to the check below.
    View root = inflater.inflate(R.layout.new_home_item_brand_first, parent, false);
    // Attaching needs a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeBrandFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required child, so a failure always reports brand_first_img_bg.
      id = R.id.brand_first_img_bg;
      NiceImageView brandFirstImgBg = ViewBindings.findChildViewById(rootView, id);
      if (brandFirstImgBg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new NewHomeBrandFirstBinding((ConstraintLayout) rootView, brandFirstImgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
