/*
 * Binds fragment_search_works_layout: a LinearLayout root holding a RecyclerView, a
 * SearchSortAndTabMenu and a SmartRefreshLayout. Callers either inflate, which delegates to bind,
 * or call bind on a root they already have. Lookups run in the order list, sort menu, refresh
 * layout, and the first one missing aborts binding. Field names differ from ids: recyclerView is
 * recyclerview_search and refreshLayout is srl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.widget.SearchSortAndTabMenu;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchWorksLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.recyclerview_search.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchSortAndTabMenu searchSortMenu;

  /**
   * Resolved from R.id.srl.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSearchWorksLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchSortAndTabMenu searchSortMenu,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchSortMenu = searchSortMenu;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWorksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWorksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so the root gets no parent layout params and
    // stays detached.
    View root = inflater.inflate(R.layout.fragment_search_works_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWorksLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerview_search;
      // findChildViewById searches every descendant of rootView, so the list is found even if it
      // sits inside the refresh layout.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_sort_menu;
      SearchSortAndTabMenu searchSortMenu = ViewBindings.findChildViewById(rootView, id);
      if (searchSortMenu == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new FragmentSearchWorksLayoutBinding((LinearLayout) rootView, recyclerView,
          searchSortMenu, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
