/*
 * Holds typed references to the views of the community square fragment layout: inflate builds the
 * view tree and hands its root to bind, which finds the RecyclerView by id and wraps both in an
 * instance. The SmartRefreshLayout root is exposed twice, through getRoot() and as
 * swipeRefreshLayout, so the two always refer to the same object. If a required view cannot be
 * found, bind throws rather than returning a binding with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommunitySquareFragmentBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final SmartRefreshLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView squareRecyclerView;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  private CommunitySquareFragmentBinding(@androidx.annotation.NonNull SmartRefreshLayout rootView,
      @androidx.annotation.NonNull RecyclerView squareRecyclerView,
      @androidx.annotation.NonNull SmartRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.squareRecyclerView = squareRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommunitySquareFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommunitySquareFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can build layout params for
    // parent without adding the view to it. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_community_square, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommunitySquareFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.rlv_square;
      // findChildViewById searches only the root's descendants, so this lookup can never match the
      // root itself.
      RecyclerView squareRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (squareRecyclerView == null) {
        break missingId;
      }

      // The root is used directly here, so the layout's root must be a SmartRefreshLayout; any
      // other type throws ClassCastException.
      SmartRefreshLayout swipeRefreshLayout = (SmartRefreshLayout) rootView;

      return new CommunitySquareFragmentBinding((SmartRefreshLayout) rootView, squareRecyclerView,
          swipeRefreshLayout);
    }
    // getResourceName gives the full resource name, so a missing list yields a message ending in
    // ":id/rlv_square".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
