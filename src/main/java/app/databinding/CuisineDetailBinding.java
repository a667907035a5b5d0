/*
 * Binds the views of the fragment_cuisine_detail layout to typed final fields so callers reach
 * them without repeated lookups. The two inflate methods create the view tree and hand its root to
 * bind; a root inflated elsewhere can go to bind directly. bind resolves each required child id in
 * a fixed order and builds the instance only when all are found. Otherwise it throws, naming the
 * first id that was absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.widget.SwitchTab;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CuisineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout cuisineDataLayout;

  @NonNull
  public final RecyclerView cuisineDataRecycler;

  /**
   * Holds a nested binding built by ErroNetBinding.bind from the view found under R.id.erro_net,
   * not the raw View itself.
   */
  @NonNull
  public final ErroNetBinding erroNet;

  @NonNull
  public final IncludeBinding include;

  @NonNull
  public final SwitchTab switchTab;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CuisineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout cuisineDataLayout, @NonNull RecyclerView cuisineDataRecycler,
      @NonNull ErroNetBinding erroNet, @NonNull IncludeBinding include,
      @NonNull SwitchTab switchTab, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.cuisineDataLayout = cuisineDataLayout;
    this.cuisineDataRecycler = cuisineDataRecycler;
    this.erroNet = erroNet;
    this.include = include;
    this.switchTab = switchTab;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuisineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent, and
    // bind needs that root. Attaching happens separately below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cuisine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was not
    // found. For example, if only tv_total_count is absent, the first five lookups succeed and id
    // ends as R.id.tv_total_count.
    missingId: {
      id = R.id.cuisine_data_layout;
      SmartRefreshLayout cuisineDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineDataLayout == null) {
        break missingId;
      }

      id = R.id.cuisine_data_recycler;
      RecyclerView cuisineDataRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cuisineDataRecycler == null) {
        break missingId;
      }

      id = R.id.erro_net;
      View erroNet = ViewBindings.findChildViewById(rootView, id);
      if (erroNet == null) {
        break missingId;
      }
      ErroNetBinding binding_erroNet = ErroNetBinding.bind(erroNet);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.switch_tab;
      SwitchTab switchTab = ViewBindings.findChildViewById(rootView, id);
      if (switchTab == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here instead.
      return new CuisineDetailBinding((LinearLayout) rootView, cuisineDataLayout,
          cuisineDataRecycler, binding_erroNet, binding_include, switchTab, tvTotalCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
