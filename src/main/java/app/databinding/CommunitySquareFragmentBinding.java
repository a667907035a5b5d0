package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_community_square, whose root is itself the SmartRefreshLayout.
 */
public final class CommunitySquareFragmentBinding implements d0.c_2 {
  @b.l0_2
  private final SmartRefreshLayout rootView;

  @b.l0_2
  public final RecyclerView squareRecyclerView;

  @b.l0_2
  public final SmartRefreshLayout swipeRefreshLayout;

  private CommunitySquareFragmentBinding(@b.l0_2 SmartRefreshLayout rootView,
      @b.l0_2 RecyclerView squareRecyclerView,
      @b.l0_2 SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.squareRecyclerView = squareRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @b.l0_2
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static CommunitySquareFragmentBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static CommunitySquareFragmentBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the SmartRefreshLayout root.
    View root = inflater.inflate(R.layout.fragment_community_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static CommunitySquareFragmentBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The field is named squareRecyclerView, but the layout id is rlv_square.
      id = R.id.rlv_square;
      RecyclerView squareRecyclerView = (RecyclerView) d0.d_2.a(rootView, id);
      if (squareRecyclerView == null) {
        break missingId;
      }

      // swipeRefreshLayout is the root cast, not a lookup, so it can never be the missing view; a
      // root of another type throws ClassCastException.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

      // rootView and swipeRefreshLayout are the same object.
      return new CommunitySquareFragmentBinding((SmartRefreshLayout) rootView, squareRecyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
