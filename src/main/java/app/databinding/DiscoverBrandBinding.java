/*
 * Binds the fragment_discover_brand layout to typed fields. Either inflate builds the view tree
 * and hands its root to bind, or a caller passes an already inflated root straight to bind. bind
 * looks up three required children by id in a fixed order and fails on the first one that is
 * absent, so a binding it returns holds every field.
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

public final class DiscoverBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout recommendBrandArea;

  @NonNull
  public final RecyclerView recommendBrandList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DiscoverBrandBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout recommendBrandArea, @NonNull RecyclerView recommendBrandList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recommendBrandArea = recommendBrandArea;
    this.recommendBrandList = recommendBrandList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. attachToRoot is
    // false so the call returns the layout's own root rather than the parent, and attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_discover_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBrandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // tried, so the code after the block names exactly the first missing view.
    missingId: {
      id = R.id.ll_recommend_brand_area;
      LinearLayout recommendBrandArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recommendBrandArea == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_brand;
      RecyclerView recommendBrandList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recommendBrandList == null) {
        break missingId;
      }

      id = R.id.smartrl_recommend_brand;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new DiscoverBrandBinding((LinearLayout) rootView, recommendBrandArea,
          recommendBrandList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
