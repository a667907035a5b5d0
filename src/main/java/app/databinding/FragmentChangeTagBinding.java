package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of fragment_change_tag: a ScrollView root with one FlowChooseLayout child.
 */
public final class FragmentChangeTagBinding implements c_2 {
  @l0_2
  private final ScrollView rootView;

  @l0_2
  public final FlowChooseLayout flowLayout;

  private FragmentChangeTagBinding(@l0_2 ScrollView rootView,
      @l0_2 FlowChooseLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @l0_2
  public ScrollView getRoot() {
    return rootView;
  }

  @l0_2
  public static FragmentChangeTagBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FragmentChangeTagBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_change_tag, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentChangeTagBinding bind(@l0_2 View rootView) {
    // The lookup leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.flowLayout;
      FlowChooseLayout flowLayout = d_2.a(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView.
      return new FragmentChangeTagBinding((ScrollView) rootView, flowLayout);
    }
    // Only flowLayout can be the missing view named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
