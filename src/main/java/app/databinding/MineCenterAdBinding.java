/*
 * Binds the item_mine_center_ad layout. inflate builds a ConstraintLayout tree and calls bind,
 * which finds the single NiceImageView under R.id.niv and wraps it with the root. If that view is
 * absent, bind throws a NullPointerException naming the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineCenterAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final NiceImageView nivImage;

  private MineCenterAdBinding(@NonNull ConstraintLayout root, @NonNull NiceImageView nivImage) {
    this.root = root;
    this.nivImage = nivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineCenterAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCenterAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater; attaching is done afterwards, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_center_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCenterAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      id = R.id.niv;
      // The cast throws ClassCastException if the view under this id is not a NiceImageView,
      // separate from the missing-id path.
      NiceImageView nivImage = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (nivImage == null) {
        break missingId;
      }

      // rootView must be an androidx ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MineCenterAdBinding((ConstraintLayout) rootView, nivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
