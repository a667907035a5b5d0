/*
 * Wraps the LinearLayout root of R.layout.sub_head_view and its single required ImageView child;
 * inflate builds the tree, and bind either returns the holder or throws a NullPointerException
 * naming head_view_right when that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headViewRight;

  private SubHeadViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView headViewRight) {
    this.rootView = rootView;
    this.headViewRight = headViewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the new root rather than parent; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.head_view_right;
      ImageView headViewRight = ViewBindings.findChildViewById(rootView, id);
      if (headViewRight == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new SubHeadViewBinding((LinearLayout) rootView, headViewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
