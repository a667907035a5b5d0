/*
 * Binds the fragment_live4_all_list layout, a FrameLayout root holding one NewStickyListView, to
 * typed fields. inflate creates the tree and calls bind. bind finds the list by
 * live4_all_fragment_recycle, or throws a NullPointerException that names that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.brirovan.R;

import com.android.pulltorefresh.NewStickyListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLive4AllListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final NewStickyListView listView;

  private FragmentLive4AllListBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull NewStickyListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentLive4AllListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentLive4AllListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the return value as the inflated FrameLayout, while
    // parent supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_live4_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentLive4AllListBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, any missing-id failure always reports live4_all_fragment_recycle.
    missingId: {
      id = R.id.live4_all_fragment_recycle;
      NewStickyListView listView = (NewStickyListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after the
      // list has been found.
      return new FragmentLive4AllListBinding((FrameLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
