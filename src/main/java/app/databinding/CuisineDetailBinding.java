package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.widget.SwitchTab;
import d0.c_2;
import d0.d_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the cuisine detail layout, including two nested bindings for included
 * layouts.
 */
public final class CuisineDetailBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final SmartRefreshLayout cuisineDataLayout;

  @l0_2
  public final RecyclerView cuisineDataRecycler;

  @l0_2
  public final ErroNetBinding erroNet;

  @l0_2
  public final IncludeBinding include;

  @l0_2
  public final SwitchTab switchTab;

  @l0_2
  public final TextView tvTotalCount;

  private CuisineDetailBinding(@l0_2 LinearLayout rootView,
      @l0_2 SmartRefreshLayout cuisineDataLayout, @l0_2 RecyclerView cuisineDataRecycler,
      @l0_2 ErroNetBinding erroNet, @l0_2 IncludeBinding include,
      @l0_2 SwitchTab switchTab, @l0_2 TextView tvTotalCount) {
    this.rootView = rootView;
    this.cuisineDataLayout = cuisineDataLayout;
    this.cuisineDataRecycler = cuisineDataRecycler;
    this.erroNet = erroNet;
    this.include = include;
    this.switchTab = switchTab;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static CuisineDetailBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static CuisineDetailBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand so bind sees the layout root; passing true
    // requires a parent.
    View root = inflater.inflate(R.layout.fragment_cuisine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Lookups run in order and stop at the first absent view.
   */
  @l0_2
  public static CuisineDetailBinding bind(@l0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cuisine_data_layout;
      SmartRefreshLayout cuisineDataLayout = d_2.a(rootView, id);
      if (cuisineDataLayout == null) {
        break missingId;
      }

      id = R.id.cuisine_data_recycler;
      RecyclerView cuisineDataRecycler = d_2.a(rootView, id);
      if (cuisineDataRecycler == null) {
        break missingId;
      }

      id = R.id.erro_net;
      View erroNet = d_2.a(rootView, id);
      if (erroNet == null) {
        break missingId;
      }
      // The included error view is wrapped in its own binding only after it is found, and that
      // nested bind can throw for its own missing children.
      ErroNetBinding binding_erroNet = ErroNetBinding.bind(erroNet);

      id = R.id.include;
      View include = d_2.a(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.switch_tab;
      SwitchTab switchTab = d_2.a(rootView, id);
      if (switchTab == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = d_2.a(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new CuisineDetailBinding((LinearLayout) rootView, cuisineDataLayout,
          cuisineDataRecycler, binding_erroNet, binding_include, switchTab, tvTotalCount);
    }
    // The id left from the failed step names the first missing view in the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
