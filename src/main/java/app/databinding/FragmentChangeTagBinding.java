/*
 * Binds fragment_change_tag, a ScrollView that wraps a FlowChooseLayout. inflate creates the
 * views, and bind finds the flow layout by id. If it is absent, bind throws a NullPointerException
 * naming that id; otherwise both views go into a new instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChangeTagBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FlowChooseLayout flowLayout;

  private FragmentChangeTagBinding(@NonNull ScrollView rootView,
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
  public static FragmentChangeTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The ScrollView is inflated without attaching, then added to parent only when attachToParent
    // is true, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_change_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTagBinding bind(@NonNull View rootView) {
    // The lookup leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowChooseLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. Any other root type fails here
      // with ClassCastException rather than the missing-view message.
      return new FragmentChangeTagBinding((ScrollView) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
