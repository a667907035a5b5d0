/*
 * Binds the activity_wiki_detail layout, a CoordinatorLayout root holding a scroll container, a
 * banner, a web view, several lists, a toolbar and a set of buttons, images and counters, each
 * exposed as a typed field. inflate builds the tree and passes it to bind. bind casts the root,
 * then looks up 37 children one by one in a fixed order. The first child not found ends the search
 * with a NullPointerException naming its id. Because every lookup must succeed, removing or
 * renaming any of these ids in the layout makes bind throw for every caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WikiDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot() and typed CoordinatorLayout, so callers get that type without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object that getRoot() returns; bind takes it from the root cast before any lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView anchorBodyContainer;

  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final Button btCollectAnimation;

  /**
   * Nested binding for the view under R.id.include, built by AnimationMoreBinding.bind, so that
   * view's children are reached through this field.
   */
  @NonNull
  public final AnimationMoreBinding include;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed Button, so the view under iv_collection must be a Button or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button ivCollection;

  @NonNull
  public final ImageView ivContributorMore;

  /**
   * Typed LinearLayout, so the iv_product_user view must be a LinearLayout or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout ivProductUser;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShare2;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout layoutConMore;

  @NonNull
  public final RelativeLayout layoutFood;

  @NonNull
  public final LinearLayout llCollectAnimation;

  @NonNull
  public final LinearLayout llMoreData;

  @NonNull
  public final LinearLayout lyContributorDet;

  @NonNull
  public final LinearLayout lyReferenceDet;

  @NonNull
  public final RecyclerView ryContributor;

  @NonNull
  public final RecyclerView ryContributorMore;

  @NonNull
  public final RecyclerView ryFood;

  @NonNull
  public final RecyclerView ryIntroKeyword;

  @NonNull
  public final RecyclerView ryReference;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvCollectAnimation;

  @NonNull
  public final TextView tvCollectionNum;

  @NonNull
  public final TextView tvContributorNum;

  @NonNull
  public final TextView tvContributorTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWikiLink;

  @NonNull
  public final TextView tvZanNum;

  /**
   * viewTop and webViewTop are plain Views with no cast, so any widget type under view_top or
   * web_view_top passes.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View webViewTop;

  /**
   * Arguments are positional and many share a type, such as the nine TextViews, six ImageViews and
   * five RecyclerViews. Swapping two of them in the call from bind still compiles but wires fields
   * to the wrong views.
   */
  private WikiDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView anchorBodyContainer,
      @NonNull BannerLayout bannerLayout, @NonNull Button btCollectAnimation,
      @NonNull AnimationMoreBinding include, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull Button ivCollection, @NonNull ImageView ivContributorMore,
      @NonNull LinearLayout ivProductUser, @NonNull ImageView ivShare, @NonNull ImageView ivShare2,
      @NonNull ImageView ivZan, @NonNull LinearLayout layoutConMore,
      @NonNull RelativeLayout layoutFood, @NonNull LinearLayout llCollectAnimation,
      @NonNull LinearLayout llMoreData, @NonNull LinearLayout lyContributorDet,
      @NonNull LinearLayout lyReferenceDet, @NonNull RecyclerView ryContributor,
      @NonNull RecyclerView ryContributorMore, @NonNull RecyclerView ryFood,
      @NonNull RecyclerView ryIntroKeyword, @NonNull RecyclerView ryReference,
      @NonNull RelativeLayout toolbar, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView tvCollectAnimation, @NonNull TextView tvCollectionNum,
      @NonNull TextView tvContributorNum, @NonNull TextView tvContributorTitle,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvWikiLink, @NonNull TextView tvZanNum, @NonNull View viewTop,
      @NonNull WebView webView, @NonNull View webViewTop) {
    // Only stores references; no view is checked here, because bind has already found each one.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.anchorBodyContainer = anchorBodyContainer;
    this.bannerLayout = bannerLayout;
    this.btCollectAnimation = btCollectAnimation;
    this.include = include;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCollection = ivCollection;
    this.ivContributorMore = ivContributorMore;
    this.ivProductUser = ivProductUser;
    this.ivShare = ivShare;
    this.ivShare2 = ivShare2;
    this.ivZan = ivZan;
    this.layoutConMore = layoutConMore;
    this.layoutFood = layoutFood;
    this.llCollectAnimation = llCollectAnimation;
    this.llMoreData = llMoreData;
    this.lyContributorDet = lyContributorDet;
    this.lyReferenceDet = lyReferenceDet;
    this.ryContributor = ryContributor;
    this.ryContributorMore = ryContributorMore;
    this.ryFood = ryFood;
    this.ryIntroKeyword = ryIntroKeyword;
    this.ryReference = ryReference;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCollectAnimation = tvCollectAnimation;
    this.tvCollectionNum = tvCollectionNum;
    this.tvContributorNum = tvContributorNum;
    this.tvContributorTitle = tvContributorTitle;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWikiLink = tvWikiLink;
    this.tvZanNum = tvZanNum;
    this.viewTop = viewTop;
    this.webView = webView;
    this.webViewTop = webViewTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WikiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, which the caller places itself, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WikiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // attached. Attachment then happens only through addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_wiki_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the tree is already inflated. rootView must be the layout's root, since it is
   * cast to CoordinatorLayout and children are searched only below it.
   */
  @NonNull
  public static WikiDetailBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a CoordinatorLayout fails
    // with ClassCastException before any child is looked up.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.anchor_bodyContainer;
      // Each lookup searches the descendants of rootView through ViewBindings.findChildViewById
      // and casts the result to the field's type. A view of the wrong type therefore throws
      // ClassCastException here rather than the named NullPointerException.
      NestedScrollView anchorBodyContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (anchorBodyContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerLayout bannerLayout = (BannerLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bt_collect_animation;
      Button btCollectAnimation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCollectAnimation == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include view is wrapped at once, so AnimationMoreBinding.bind runs while 33 lookups
      // are still pending; if one of those later fails, this nested binding is thrown away with
      // the rest.
      AnimationMoreBinding binding_include = AnimationMoreBinding.bind(include);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      Button ivCollection = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_contributor_more;
      ImageView ivContributorMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContributorMore == null) {
        break missingId;
      }

      id = R.id.iv_product_user;
      LinearLayout ivProductUser = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivProductUser == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layout_con_more;
      LinearLayout layoutConMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutConMore == null) {
        break missingId;
      }

      id = R.id.layout_food;
      RelativeLayout layoutFood = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFood == null) {
        break missingId;
      }

      id = R.id.ll_collect_animation;
      LinearLayout llCollectAnimation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCollectAnimation == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.ly_contributor_det;
      LinearLayout lyContributorDet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContributorDet == null) {
        break missingId;
      }

      id = R.id.ly_reference_det;
      LinearLayout lyReferenceDet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyReferenceDet == null) {
        break missingId;
      }

      id = R.id.ry_contributor;
      RecyclerView ryContributor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryContributor == null) {
        break missingId;
      }

      id = R.id.ry_contributor_more;
      RecyclerView ryContributorMore = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryContributorMore == null) {
        break missingId;
      }

      id = R.id.ry_food;
      RecyclerView ryFood = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryFood == null) {
        break missingId;
      }

      id = R.id.ry_intro_keyword;
      RecyclerView ryIntroKeyword = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryIntroKeyword == null) {
        break missingId;
      }

      id = R.id.ry_reference;
      RecyclerView ryReference = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ryReference == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so when several views are missing only the
      // first in this sequence is named. For example, with both toolbar and tv_name absent, the
      // message names toolbar.
      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_animation;
      TextView tvCollectAnimation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAnimation == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      TextView tvCollectionNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_contributor_num;
      TextView tvContributorNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContributorNum == null) {
        break missingId;
      }

      id = R.id.tv_contributor_title;
      TextView tvContributorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContributorTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wiki_link;
      TextView tvWikiLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWikiLink == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.web_view;
      // bind only finds and casts the WebView; it does no setup such as settings or loading
      // content.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_top;
      // Last lookup; reaching the return below means all 37 ids resolved.
      View webViewTop = ViewBindings.findChildViewById(rootView, id);
      if (webViewTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; rootView and coordinatorLayout are
      // passed the same object.
      return new WikiDetailBinding((CoordinatorLayout) rootView, coordinatorLayout,
          anchorBodyContainer, bannerLayout, btCollectAnimation, binding_include, ivBack, ivClose,
          ivCollection, ivContributorMore, ivProductUser, ivShare, ivShare2, ivZan, layoutConMore,
          layoutFood, llCollectAnimation, llMoreData, lyContributorDet, lyReferenceDet,
          ryContributor, ryContributorMore, ryFood, ryIntroKeyword, ryReference, toolbar,
          toolbarLayout, tvCollectAnimation, tvCollectionNum, tvContributorNum, tvContributorTitle,
          tvIntro, tvName, tvTitle, tvWikiLink, tvZanNum, viewTop, webView, webViewTop);
    }
    // Reached only by a break, with id set to the lookup that just failed. For example, if ry_food
    // is missing, id is R.id.ry_food and the message ends in id/ry_food.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
