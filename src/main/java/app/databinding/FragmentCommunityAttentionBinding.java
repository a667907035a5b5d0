package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d0.c_2;
import d0.d_2;

/**
 * View binding for fragment_community_attention, whose root is a SmartRefreshLayout. The root is
 * exposed as both getRoot and refreshLayout.
 */
public final class FragmentCommunityAttentionBinding implements c_2 {
  @l0_2
  private final SmartRefreshLayout rootView;

  @l0_2
  public final ItemAttentionNotNormalBinding attentionNotNormal;

  @l0_2
  public final LinearLayout llEmptyArea;

  @l0_2
  public final RecyclerView rlvAttention;

  @l0_2
  public final SmartRefreshLayout refreshLayout;

  private FragmentCommunityAttentionBinding(@l0_2 SmartRefreshLayout rootView,
      @l0_2 ItemAttentionNotNormalBinding attentionNotNormal, @l0_2 LinearLayout llEmptyArea,
      @l0_2 RecyclerView rlvAttention, @l0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.attentionNotNormal = attentionNotNormal;
    this.llEmptyArea = llEmptyArea;
    this.rlvAttention = rlvAttention;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @l0_2
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static FragmentCommunityAttentionBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static FragmentCommunityAttentionBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static FragmentCommunityAttentionBinding bind(@l0_2 View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      // attention_not_normal is the root of an included layout, bound separately so its own
      // children are checked too.
      id = R.id.attention_not_normal;
      View attentionNotNormal = d_2.a(rootView, id);
      if (attentionNotNormal == null) {
        break missingId;
      }
      // ItemAttentionNotNormalBinding.bind may throw before the remaining ids here are checked.
      ItemAttentionNotNormalBinding binding_attentionNotNormal = ItemAttentionNotNormalBinding.bind(attentionNotNormal);

      id = R.id.ll_empty_area;
      LinearLayout llEmptyArea = (LinearLayout) d_2.a(rootView, id);
      if (llEmptyArea == null) {
        break missingId;
      }

      id = R.id.rlv_attention;
      RecyclerView rlvAttention = (RecyclerView) d_2.a(rootView, id);
      if (rlvAttention == null) {
        break missingId;
      }

      // refreshLayout is the root cast, not a child lookup, so it cannot be reported as missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCommunityAttentionBinding((SmartRefreshLayout) rootView,
          binding_attentionNotNormal, llEmptyArea, rlvAttention, refreshLayout);
    }
    // id names the first absent view among attention_not_normal, ll_empty_area and rlv_attention.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
