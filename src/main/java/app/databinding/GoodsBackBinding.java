/*
 * Binds the LinearLayout root of R.layout.activity_goods_back to typed fields: a nested header
 * binding, a SmartRefreshLayout and a RecyclerView. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order. It either constructs the
 * holder or throws on the first absent view.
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

public final class GoodsBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadViewBinding head;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvWithoutTab;

  private GoodsBackBinding(@NonNull LinearLayout rootView, @NonNull HeadViewBinding head,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvWithoutTab) {
    this.rootView = rootView;
    this.head = head;
    this.refresh = refresh;
    this.rvWithoutTab = rvWithoutTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent; parent only supplies
    // layout params, and attaching is done by addView below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The header is wrapped here, before refresh is looked up, so any failure inside
      // HeadViewBinding.bind happens before the later views are checked.
      HeadViewBinding binding_head = HeadViewBinding.bind(head);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_without_tab;
      RecyclerView rvWithoutTab = ViewBindings.findChildViewById(rootView, id);
      if (rvWithoutTab == null) {
        break missingId;
      }

      return new GoodsBackBinding((LinearLayout) rootView, binding_head, refresh, rvWithoutTab);
    }
    // id still holds the lookup that failed, so a missing refresh gives a message ending in
    // ":id/refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
