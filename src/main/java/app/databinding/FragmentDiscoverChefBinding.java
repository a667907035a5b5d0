/*
 * Binds the fragment_discover_chef layout to typed references for five children: a LinearLayout
 * area, two RecyclerViews, a SmartRefreshLayout and a title TextView. Both inflate paths end in
 * bind, which looks each child up by id in declaration order and either returns a binding rooted
 * at the LinearLayout or throws naming the first id it could not find. The binding keeps only view
 * references; nothing here sets adapters or refresh listeners, so that is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiscoverChefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommendFocusArea;

  @NonNull
  public final RecyclerView rlvRecommendBrand;

  @NonNull
  public final RecyclerView rlvRecommendFocus;

  @NonNull
  public final SmartRefreshLayout smartrlRecommendFocus;

  @NonNull
  public final TextView tvRecommendFocusTitle;

  private FragmentDiscoverChefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendFocusArea, @NonNull RecyclerView rlvRecommendBrand,
      @NonNull RecyclerView rlvRecommendFocus, @NonNull SmartRefreshLayout smartrlRecommendFocus,
      @NonNull TextView tvRecommendFocusTitle) {
    this.rootView = rootView;
    this.llRecommendFocusArea = llRecommendFocusArea;
    this.rlvRecommendBrand = rlvRecommendBrand;
    this.rlvRecommendFocus = rlvRecommendFocus;
    this.smartrlRecommendFocus = smartrlRecommendFocus;
    this.tvRecommendFocusTitle = tvRecommendFocusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverChefBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverChefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover_chef, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverChefBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_recommend_focus_area;
      LinearLayout llRecommendFocusArea = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendFocusArea == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_brand;
      RecyclerView rlvRecommendBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommendBrand == null) {
        break missingId;
      }

      id = R.id.rlv_recommend_focus;
      RecyclerView rlvRecommendFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlvRecommendFocus == null) {
        break missingId;
      }

      id = R.id.smartrl_recommend_focus;
      // The local's declared type drives the generic lookup; if the view under this id is not a
      // SmartRefreshLayout, the assignment throws ClassCastException instead of breaking out of
      // the block.
      SmartRefreshLayout smartrlRecommendFocus = ViewBindings.findChildViewById(rootView, id);
      if (smartrlRecommendFocus == null) {
        break missingId;
      }

      id = R.id.tv_recommend_focus_title;
      TextView tvRecommendFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFocusTitle == null) {
        break missingId;
      }

      // Built only after all five lookups succeeded, so none of the public fields can be null.
      return new FragmentDiscoverChefBinding((LinearLayout) rootView, llRecommendFocusArea,
          rlvRecommendBrand, rlvRecommendFocus, smartrlRecommendFocus, tvRecommendFocusTitle);
    }
    // For example, a layout without smartrl_recommend_focus passes the first three checks, breaks
    // at the fourth, and that id's name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
