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
 * Binds R.layout.fragment_discover_brand; the area, list and refresh layout are all required.
 */
public final class DiscoverBrandBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final LinearLayout recommendBrandArea;

  @l0_2
  public final RecyclerView recommendBrandList;

  @l0_2
  public final SmartRefreshLayout refreshLayout;

  private DiscoverBrandBinding(@l0_2 LinearLayout rootView,
      @l0_2 LinearLayout recommendBrandArea, @l0_2 RecyclerView recommendBrandList,
      @l0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recommendBrandArea = recommendBrandArea;
    this.recommendBrandList = recommendBrandList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DiscoverBrandBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DiscoverBrandBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the root is added by hand only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_discover_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DiscoverBrandBinding bind(@l0_2 View rootView) {
    int id;
    // id is set before each lookup so that the exception thrown after the block names the first
    // missing view. The later views are not checked once one lookup has failed.
    missingId: {
      id = R.id.ll_recommend_brand_area;
      LinearLayout recommendBrandArea = (LinearLayout) d_2.a(rootView, id);
      if (recommendBrandArea == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_brand;
      RecyclerView recommendBrandList = (RecyclerView) d_2.a(rootView, id);
      if (recommendBrandList == null) {
        break missingId;
      }

      id = R.id.smartrl_recommend_brand;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups succeed, so a wrong root
      // type surfaces as ClassCastException and not as a missing-view error.
      return new DiscoverBrandBinding((LinearLayout) rootView, recommendBrandArea,
          recommendBrandList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
