/*
 * Binds a RelativeLayout with a single ImageView exposed as ivHeaderView. Both inflate methods end
 * in bind, which requires that one child and throws with its resource name when it is missing.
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

public final class TrialPolymerizationHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivHeaderView;

  private TrialPolymerizationHeaderItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivHeaderView) {
    this.root = root;
    this.ivHeaderView = ivHeaderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrialPolymerizationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialPolymerizationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is trial_polymerization_header_item_layout, whose _layout suffix does
    // not appear in the class name.
    View root = inflater.inflate(R.layout.trial_polymerization_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialPolymerizationHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_header_view;
      // Returns null if no view with this id exists anywhere below the root, which sends control
      // to the throw.
      ImageView ivHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderView == null) {
        break missingId;
      }

      return new TrialPolymerizationHeaderItemBinding((RelativeLayout) rootView, ivHeaderView);
    }
    // Reached only when iv_header_view is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
