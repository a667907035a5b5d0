/*
 * Binds the fragment_complete_cuisine_third layout, a ScrollView root holding one
 * FlowChooseLayout. Both inflate overloads build the tree and let bind find flowLayout among the
 * root's descendants. bind then either returns the pair or throws with the missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

public final class FragmentCompleteCuisineThirdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowChooseLayout flowLayout;

  private FragmentCompleteCuisineThirdBinding(@NonNull ScrollView rootView,
      @NonNull FlowChooseLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteCuisineThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteCuisineThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complete_cuisine_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteCuisineThirdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.flowLayout;
      // findChildViewById searches only below the root, so a flowLayout id placed on the
      // ScrollView itself would not be found.
      FlowChooseLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The ScrollView cast runs after the lookup succeeds, so a wrong root type surfaces as a
      // ClassCastException.
      return new FragmentCompleteCuisineThirdBinding((ScrollView) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
