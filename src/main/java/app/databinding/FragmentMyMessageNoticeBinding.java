package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import b.l0_2;
import b.n0_2;

import d0.c_2;
import d0.d_2;

/**
 * View binding for fragment_my_message_notice; bind() stops at the first missing view and reports
 * its ID.
 */
public final class FragmentMyMessageNoticeBinding implements c_2 {
  @l0_2
  private final FrameLayout rootView;

  @l0_2
  public final EmptyMessageBinding emptyLayout;

  @l0_2
  public final RecyclerView recyclerView;

  @l0_2
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyMessageNoticeBinding(@l0_2 FrameLayout rootView,
      @l0_2 EmptyMessageBinding emptyLayout, @l0_2 RecyclerView recyclerView,
      @l0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @l0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FragmentMyMessageNoticeBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FragmentMyMessageNoticeBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_message_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentMyMessageNoticeBinding bind(@l0_2 View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block; id still holds the ID last tried,
    // which names the missing view in the exception below.
    missingId: {
      id = R.id.ll_empty;
      View llEmpty = d_2.a(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // The empty-state include is bound before the remaining lookups, so a fault inside it throws
      // before rv and smart_refresh are checked.
      EmptyMessageBinding binding_llEmpty = EmptyMessageBinding.bind(llEmpty);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) d_2.a(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) d_2.a(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a FrameLayout or the cast
      // throws.
      return new FragmentMyMessageNoticeBinding((FrameLayout) rootView, binding_llEmpty, rv,
          smartRefresh);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
