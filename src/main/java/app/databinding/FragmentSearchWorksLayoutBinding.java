package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.widget.SearchSortAndTabMenu;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of fragment_search_works_layout: a list, a sort/tab menu and a
 * SmartRefreshLayout, under a LinearLayout root.
 */
public final class FragmentSearchWorksLayoutBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final RecyclerView recyclerView;

  @l0_2
  public final SearchSortAndTabMenu searchSortMenu;

  @l0_2
  public final SmartRefreshLayout refreshLayout;

  private FragmentSearchWorksLayoutBinding(@l0_2 LinearLayout rootView,
      @l0_2 RecyclerView recyclerView, @l0_2 SearchSortAndTabMenu searchSortMenu,
      @l0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchSortMenu = searchSortMenu;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FragmentSearchWorksLayoutBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FragmentSearchWorksLayoutBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.fragment_search_works_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentSearchWorksLayoutBinding bind(@l0_2 View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The field name differs from the layout id: recyclerView comes from recyclerview_search and
      // refreshLayout from srl.
      id = R.id.recyclerview_search;
      RecyclerView recyclerView = d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_sort_menu;
      SearchSortAndTabMenu searchSortMenu = d_2.a(rootView, id);
      if (searchSortMenu == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new FragmentSearchWorksLayoutBinding((LinearLayout) rootView, recyclerView,
          searchSortMenu, refreshLayout);
    }
    // id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
