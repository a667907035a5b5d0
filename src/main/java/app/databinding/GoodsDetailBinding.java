/*
 * Binds the views of the activity_goods_detail layout to typed final fields, with a
 * CoordinatorLayout root. inflate builds the tree and passes its root to bind, which can also take
 * a root inflated elsewhere. bind casts the root, then resolves 24 child ids in a fixed order,
 * wrapping the included layout in its own binding on the way. Only when every lookup succeeds does
 * it call the private constructor. The first null result stops the walk and becomes a
 * NullPointerException naming that id.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.BannerLayout;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.fucation.flowview.FlowLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView: bind fills both from the root itself, so no child
   * lookup is made for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView anchorBodyContainer;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final FlowLayout flTag;

  /**
   * Nested binding wrapping the view found under R.id.include, built by IncludeBinding.bind.
   */
  @NonNull
  public final IncludeBinding include;

  @NonNull
  public final ImageView ivAuthIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivProductUser;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final RelativeLayout layoutFoodBack;

  @NonNull
  public final LinearLayout llMoreData;

  @NonNull
  public final LinearLayout lyProductDet;

  @NonNull
  public final RecyclerView ryFoodBack;

  @NonNull
  public final RecyclerView ryProductDet;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvApplyType;

  @NonNull
  public final TextView tvApplyType2;

  @NonNull
  public final TextView tvApplyType3;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final WebView webView;

  /**
   * Takes 26 already resolved views in the order bind gathers them; only bind can call it.
   */
  private GoodsDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView anchorBodyContainer,
      @NonNull BannerLayout bannerLayout, @NonNull FlowLayout flTag,
      @NonNull IncludeBinding include, @NonNull ImageView ivAuthIcon, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivProductUser,
      @NonNull ImageView ivShare, @NonNull ImageView ivShare2,
      @NonNull RelativeLayout layoutFoodBack, @NonNull LinearLayout llMoreData,
      @NonNull LinearLayout lyProductDet, @NonNull RecyclerView ryFoodBack,
      @NonNull RecyclerView ryProductDet, @NonNull RelativeLayout toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvApplyType,
      @NonNull TextView tvApplyType2, @NonNull TextView tvApplyType3,
      @NonNull TextView tvProductName, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleContent, @NonNull WebView webView) {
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
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the CoordinatorLayout root that bind casts,
    // not parent. Attaching happens below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      // From here each step stores its id before searching, so a break leaves id on the failing
      // view. For example, if both iv_share and web_view were absent, the walk stops at iv_share,
      // the ninth lookup. web_view is then never searched and only iv_share is reported.
      id = R.id.anchor_bodyContainer;
      NestedScrollView anchorBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (anchorBodyContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FlowLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is wrapped before the remaining lookups run, so IncludeBinding.bind is
      // called even when a later view is missing and bind then throws.
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.iv_auth_icon;
      ImageView ivAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_user;
      // findChildViewById is generic, so the value is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException rather than breaking out.
      CircleImageView ivProductUser = ViewBindings.findChildViewById(rootView, id);
      if (ivProductUser == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.layout_food_back;
      RelativeLayout layoutFoodBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodBack == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = ViewBindings.findChildViewById(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.ly_product_det;
      LinearLayout lyProductDet = ViewBindings.findChildViewById(rootView, id);
      if (lyProductDet == null) {
        break missingId;
      }

      id = R.id.ry_food_back;
      RecyclerView ryFoodBack = ViewBindings.findChildViewById(rootView, id);
      if (ryFoodBack == null) {
        break missingId;
      }

      id = R.id.ry_product_det;
      RecyclerView ryProductDet = ViewBindings.findChildViewById(rootView, id);
      if (ryProductDet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_type;
      TextView tvApplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType == null) {
        break missingId;
      }

      id = R.id.tv_apply_type2;
      TextView tvApplyType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_type3;
      TextView tvApplyType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyType3 == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (ImageView,
      // TextView, RelativeLayout, RecyclerView), so a swapped pair would still compile but bind
      // the wrong views.
      return new GoodsDetailBinding((CoordinatorLayout) rootView, coordinatorLayout,
          anchorBodyContainer, bannerLayout, flTag, binding_include, ivAuthIcon, ivBack, ivClose,
          ivProductUser, ivShare, ivShare2, layoutFoodBack, llMoreData, lyProductDet, ryFoodBack,
          ryProductDet, toolbar, toolbarLayout, tvApplyType, tvApplyType2, tvApplyType3,
          tvProductName, tvTitle, tvTitleContent, webView);
    }
    // Reached only by a break, with id holding the first lookup that returned null;
    // getResourceName supplies its package:id/name form for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
