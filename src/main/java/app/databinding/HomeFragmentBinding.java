/*
 * Binds the home_fragment_v3_p0_fragment layout: a floating-ad section wrapped in a
 * FloatAdBinding, a login-state RelativeLayout, a RecyclerView and a SmartRefreshLayout. inflate
 * delegates to bind, which looks these up in order. bind stops at the first missing ID with a
 * NullPointerException naming it; otherwise it casts the root to RelativeLayout and builds the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included home_float_ad view, not the view itself; its children are
   * reached through this object.
   */
  @NonNull
  public final FloatAdBinding floatAd;

  @NonNull
  public final RelativeLayout loginStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FloatAdBinding floatAd,
      @NonNull RelativeLayout loginStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.floatAd = floatAd;
    this.loginStateLayout = loginStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; the root is attached solely by the
    // addView below, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_fragment_v3_p0_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.home_float_ad;
      View floatAd = ViewBindings.findChildViewById(rootView, id);
      if (floatAd == null) {
        break missingId;
      }
      // Built right after its view is found, so a later missing ID is reported only after this
      // nested bind has already run.
      FloatAdBinding binding_floatAd = FloatAdBinding.bind(floatAd);

      id = R.id.home_rl_login_state;
      RelativeLayout loginStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginStateLayout == null) {
        break missingId;
      }

      id = R.id.home_v3p0_refresh_recycle_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.home_v3p0_refresh_view;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new HomeFragmentBinding((RelativeLayout) rootView, binding_floatAd, loginStateLayout,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
