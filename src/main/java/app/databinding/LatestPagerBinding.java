/*
 * Binds the pager_latest layout, whose root is a LinearLayout, into typed fields for a back icon,
 * a title, a top navigation bar, a RecyclerView and a SmartRefreshLayout. inflate produces the
 * root view and passes it to bind. bind resolves each child by id in order and throws on the first
 * one that is missing; otherwise the private constructor stores the views and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LatestPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The same object as the root returned by getRoot; bind fills it with a cast rather than an id
   * lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout rlTopNavigation;

  @NonNull
  public final TextView tvTitle;

  private LatestPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout rlTopNavigation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.containerLayout = containerLayout;
    this.rlTopNavigation = rlTopNavigation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach step below runs only when
    // attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_back, recyclerView, refreshLayout, rl_top_navigation, tv_title. If
   * refreshLayout is missing, rl_top_navigation and tv_title are never searched, and the message
   * names refreshLayout.
   */
  @NonNull
  public static LatestPagerBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is taken directly, because the child search never matches rootView itself. A root
      // that is not a LinearLayout throws ClassCastException here, before rl_top_navigation and
      // tv_title are checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.rl_top_navigation;
      RelativeLayout rlTopNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlTopNavigation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LatestPagerBinding((LinearLayout) rootView, ivBack, recyclerView, refreshLayout,
          containerLayout, rlTopNavigation, tvTitle);
    }
    // Turns the id kept from the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
