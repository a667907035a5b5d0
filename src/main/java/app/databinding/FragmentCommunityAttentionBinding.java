/*
 * Binds the fragment_community_attention layout, whose root is a SmartRefreshLayout. It exposes an
 * included item layout as a nested binding, plus an empty-area container and a list. inflate
 * passes the tree to bind, which checks the children in order and throws a NullPointerException
 * naming the first one not found. refreshLayout and getRoot() refer to the same root object.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommunityAttentionBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds a nested binding, not a raw view; ItemAttentionNotNormalBinding.bind builds it from the
   * view found under attention_not_normal.
   */
  @NonNull
  public final ItemAttentionNotNormalBinding attentionNotNormal;

  @NonNull
  public final LinearLayout llEmptyArea;

  @NonNull
  public final RecyclerView rlvAttention;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Arguments are positional, and bind passes the same object to both SmartRefreshLayout
   * parameters.
   */
  private FragmentCommunityAttentionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ItemAttentionNotNormalBinding attentionNotNormal, @NonNull LinearLayout llEmptyArea,
      @NonNull RecyclerView rlvAttention, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.attentionNotNormal = attentionNotNormal;
    this.llEmptyArea = llEmptyArea;
    this.rlvAttention = rlvAttention;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the root get layout params suited to parent without
    // being attached. Attachment then happens only through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_community_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityAttentionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.attention_not_normal;
      View attentionNotNormal = ViewBindings.findChildViewById(rootView, id);
      if (attentionNotNormal == null) {
        break missingId;
      }
      // The nested bind runs before ll_empty_area is looked up, so anything it throws surfaces
      // ahead of a missing-view error from the later lookups here.
      ItemAttentionNotNormalBinding binding_attentionNotNormal = ItemAttentionNotNormalBinding.bind(attentionNotNormal);

      id = R.id.ll_empty_area;
      LinearLayout llEmptyArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyArea == null) {
        break missingId;
      }

      id = R.id.rlv_attention;
      RecyclerView rlvAttention = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlvAttention == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root itself; a root of any other
      // type fails this cast with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCommunityAttentionBinding((SmartRefreshLayout) rootView,
          binding_attentionNotNormal, llEmptyArea, rlvAttention, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
