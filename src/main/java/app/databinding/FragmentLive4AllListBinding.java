package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.brirovan.R;

import com.android.pulltorefresh.NewStickyListView;

import d0.c_2;
import d0.d_2;

/**
 * Binds fragment_live4_all_list, whose only required child is the sticky list view.
 */
public final class FragmentLive4AllListBinding implements c_2 {
  @b.l0_2
  private final FrameLayout rootView;

  @b.l0_2
  public final NewStickyListView listView;

  private FragmentLive4AllListBinding(@b.l0_2 FrameLayout rootView,
      @b.l0_2 NewStickyListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @b.l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static FragmentLive4AllListBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static FragmentLive4AllListBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params from parent apply; parent is added to only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live4_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static FragmentLive4AllListBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.live4_all_fragment_recycle;
      NewStickyListView listView = (NewStickyListView) d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new FragmentLive4AllListBinding((FrameLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
