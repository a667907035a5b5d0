/*
 * Holds typed references to the views of the activity_brand_chef_tab layout, whose LinearLayout
 * root contains a SmartRefreshLayout, a RecyclerView, an included head view and a layout_no
 * container with its TextView. Callers can get a binding in two ways: inflate a new tree through
 * one of the inflate overloads, or hand an existing tree to bind. Both routes end in bind. It
 * looks up each required child by id and builds the instance only when all of them are found.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandChefTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView brandContentRv;

  @NonNull
  public final SmartRefreshLayout brandContentSrl;

  /**
   * The included head_view gets its own binding through HeadViewBinding.bind. Its children are
   * reached through this field rather than by id lookups in this class.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final LinearLayout layoutNo;

  @NonNull
  public final TextView tvNo;

  private BrandChefTabBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView brandContentRv,
      @NonNull SmartRefreshLayout brandContentSrl, @NonNull HeadViewBinding headView,
      @NonNull LinearLayout layoutNo, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.brandContentRv = brandContentRv;
    this.brandContentSrl = brandContentSrl;
    this.headView = headView;
    this.layoutNo = layoutNo;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandChefTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandChefTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attachment
    // is left to the next step. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_brand_chef_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandChefTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches. If a view is missing, the break leaves id holding
    // that view's id. The checks run in declaration order, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.brand_content_rv;
      RecyclerView brandContentRv = ViewBindings.findChildViewById(rootView, id);
      if (brandContentRv == null) {
        break missingId;
      }

      id = R.id.brand_content_srl;
      SmartRefreshLayout brandContentSrl = ViewBindings.findChildViewById(rootView, id);
      if (brandContentSrl == null) {
        break missingId;
      }

      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.layout_no;
      LinearLayout layoutNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutNo == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new BrandChefTabBinding((LinearLayout) rootView, brandContentRv, brandContentSrl,
          binding_headView, layoutNo, tvNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
