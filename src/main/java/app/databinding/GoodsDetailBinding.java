package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.BannerLayout;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.fucation.flowview.FlowLayout;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of the goods detail layout, each found by id once in bind so callers read fields
 * instead of repeated lookups. Every field is set by the single private constructor and none can
 * be null.
 */
public final class GoodsDetailBinding implements c_2 {
  @l0_2
  private final CoordinatorLayout rootView;

  @l0_2
  public final CoordinatorLayout coordinatorLayout;

  @l0_2
  public final NestedScrollView anchorBodyContainer;

  @l0_2
  public final BannerLayout bannerLayout;

  @l0_2
  public final FlowLayout flTag;

  @l0_2
  public final IncludeBinding include;

  @l0_2
  public final ImageView ivAuthIcon;

  @l0_2
  public final ImageView ivBack;

  @l0_2
  public final ImageView ivClose;

  @l0_2
  public final CircleImageView ivProductUser;

  @l0_2
  public final ImageView ivShare;

  @l0_2
  public final ImageView ivShare2;

  @l0_2
  public final RelativeLayout layoutFoodBack;

  @l0_2
  public final LinearLayout llMoreData;

  @l0_2
  public final LinearLayout lyProductDet;

  @l0_2
  public final RecyclerView ryFoodBack;

  @l0_2
  public final RecyclerView ryProductDet;

  @l0_2
  public final RelativeLayout toolbar;

  @l0_2
  public final RelativeLayout toolbarLayout;

  @l0_2
  public final TextView tvApplyType;

  @l0_2
  public final TextView tvApplyType2;

  @l0_2
  public final TextView tvApplyType3;

  @l0_2
  public final TextView tvProductName;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final TextView tvTitleContent;

  @l0_2
  public final WebView webView;

  private GoodsDetailBinding(@l0_2 CoordinatorLayout rootView,
      @l0_2 CoordinatorLayout coordinatorLayout, @l0_2 NestedScrollView anchorBodyContainer,
      @l0_2 BannerLayout bannerLayout, @l0_2 FlowLayout flTag,
      @l0_2 IncludeBinding include, @l0_2 ImageView ivAuthIcon, @l0_2 ImageView ivBack,
      @l0_2 ImageView ivClose, @l0_2 CircleImageView ivProductUser,
      @l0_2 ImageView ivShare, @l0_2 ImageView ivShare2,
      @l0_2 RelativeLayout layoutFoodBack, @l0_2 LinearLayout llMoreData,
      @l0_2 LinearLayout lyProductDet, @l0_2 RecyclerView ryFoodBack,
      @l0_2 RecyclerView ryProductDet, @l0_2 RelativeLayout toolbar,
      @l0_2 RelativeLayout toolbarLayout, @l0_2 TextView tvApplyType,
      @l0_2 TextView tvApplyType2, @l0_2 TextView tvApplyType3,
      @l0_2 TextView tvProductName, @l0_2 TextView tvTitle,
      @l0_2 TextView tvTitleContent, @l0_2 WebView webView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.anchorBodyContainer = anchorBodyContainer;
    this.bannerLayout = bannerLayout;
    this.flTag = flTag;
    this.include = include;
    this.ivAuthIcon = ivAuthIcon;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivProductUser = ivProductUser;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.layoutFoodBack = layoutFoodBack;
    this.llMoreData = llMoreData;
    this.lyProductDet = lyProductDet;
    this.ryFoodBack = ryFoodBack;
    this.ryProductDet = ryProductDet;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvApplyType = tvApplyType;
    this.tvApplyType2 = tvApplyType2;
    this.tvApplyType3 = tvApplyType3;
    this.tvProductName = tvProductName;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.webView = webView;
  }

  @Override
  @l0_2
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static GoodsDetailBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static GoodsDetailBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false and then added by hand, so the
    // returned root is the layout itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so callers passing true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeds even if the layout lacks a view, and bind is where that shows up as an
    // exception.
    return bind(root);
  }

  /**
   * Looks up every required child of the given root and throws on the first one absent. The root
   * itself must be a CoordinatorLayout or the cast throws ClassCastException.
   */
  @l0_2
  public static GoodsDetailBinding bind(@l0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the coordinatorLayout field, so both fields refer to the same view.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.anchor_bodyContainer;
      NestedScrollView anchorBodyContainer = d_2.a(rootView, id);
      if (anchorBodyContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerLayout bannerLayout = d_2.a(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FlowLayout flTag = d_2.a(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      // The include tag yields a plain view, and only after it is found is it wrapped in its own
      // binding; a missing include fails here before the nested bind runs.
      id = R.id.include;
      View include = d_2.a(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = d_2.a(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_user;
      CircleImageView ivProductUser = d_2.a(rootView, id);
      if (ivProductUser == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = d_2.a(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = d_2.a(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.layout_food_back;
      RelativeLayout layoutFoodBack = d_2.a(rootView, id);
      if (layoutFoodBack == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = d_2.a(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.ly_product_det;
      LinearLayout lyProductDet = d_2.a(rootView, id);
      if (lyProductDet == null) {
        break missingId;
      }

      id = R.id.ry_food_back;
      RecyclerView ryFoodBack = d_2.a(rootView, id);
      if (ryFoodBack == null) {
        break missingId;
      }

      id = R.id.ry_product_det;
      RecyclerView ryProductDet = d_2.a(rootView, id);
      if (ryProductDet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = d_2.a(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_type;
      TextView tvApplyType = d_2.a(rootView, id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tv_apply_type2;
      TextView tvApplyType2 = d_2.a(rootView, id);
      if (tvApplyType2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_type3;
      TextView tvApplyType3 = d_2.a(rootView, id);
      if (tvApplyType3 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = d_2.a(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = d_2.a(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = d_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no field of the result is null.
      return new GoodsDetailBinding((CoordinatorLayout) rootView, coordinatorLayout,
          anchorBodyContainer, bannerLayout, flTag, binding_include, ivAuthIcon, ivBack, ivClose,
          ivProductUser, ivShare, ivShare2, layoutFoodBack, llMoreData, lyProductDet, ryFoodBack,
          ryProductDet, toolbar, toolbarLayout, tvApplyType, tvApplyType2, tvApplyType3,
          tvProductName, tvTitle, tvTitleContent, webView);
    }
    // The id still holds the last one tried, which is the missing view, so the message names
    // exactly that resource, for example one ending in web_view when only that lookup failed.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
