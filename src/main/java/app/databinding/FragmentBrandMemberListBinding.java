/*
 * Binds the fragment_brand_member_list layout, whose ConstraintLayout root holds a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout container, a plain bottom view and two nested
 * layouts. The views with ids bottom_layout and view_error are not kept as views. They are wrapped
 * in BrandMemberContentBinding and NetErrorBinding, so their children are reached through those
 * objects. bind checks the ids in a fixed order and throws at the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrandMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the bottom_layout view, not the view itself.
   */
  @NonNull
  public final BrandMemberContentBinding bottomLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView memberList;

  /**
   * Kept as a plain View with no type check, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View bottomFragmentView;

  /**
   * Holds the binding of the view_error view; its inner views are fields of NetErrorBinding.
   */
  @NonNull
  public final NetErrorBinding errorView;

  private FragmentBrandMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandMemberContentBinding bottomLayout, @NonNull LinearLayout dataLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView memberList,
      @NonNull View bottomFragmentView, @NonNull NetErrorBinding errorView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dataLayout = dataLayout;
    this.refreshLayout = refreshLayout;
    this.memberList = memberList;
    this.bottomFragmentView = bottomFragmentView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view stays the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_brand_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandMemberListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Built at once, before the remaining lookups, so anything this nested bind throws stops the
      // whole bind before ll_with_data is checked.
      BrandMemberContentBinding bottomLayoutBinding = BrandMemberContentBinding.bind(bottomLayout);

      id = R.id.ll_with_data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_brand_member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.view_bottom_fragment;
      // Fetched as View, so no cast applies and only the view's absence can make this step fail.
      View bottomFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentView == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // Wrapped last, after every other view in this layout has been found.
      NetErrorBinding errorView = NetErrorBinding.bind(viewError);

      // The ConstraintLayout cast comes after all six lookups; a root of another type throws
      // ClassCastException here.
      return new FragmentBrandMemberListBinding((ConstraintLayout) rootView, bottomLayoutBinding,
          dataLayout, refreshLayout, memberList, bottomFragmentView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
