/*
 * Binds the fragment_my_message_notice layout: a FrameLayout root with an empty-state include
 * wrapped as EmptyMessageBinding, a RecyclerView and a SmartRefreshLayout. bind resolves them in
 * that order inside a labeled block. It builds the binding only when all three are found, and
 * otherwise throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyMessageBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyMessageNoticeBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyMessageBinding emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so breaking out of the block leaves
    // id on the first missing view. For example, if ll_empty is found but rv is not, id equals
    // R.id.rv, the message names rv, and smart_refresh is never looked up.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The nested binding is made as soon as ll_empty is found, before rv and smart_refresh are
      // checked, so it is built even when a later lookup fails.
      EmptyMessageBinding binding_llEmpty = EmptyMessageBinding.bind(llEmpty);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentMyMessageNoticeBinding((FrameLayout) rootView, binding_llEmpty, rv,
          smartRefresh);
    }
    // Reached only through a break, since the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
