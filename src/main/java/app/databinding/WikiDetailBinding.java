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

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import cn.com.brirovan.customview.BannerLayout;
import d0.c_2;
import d0.d_2;

/**
 * View binding for the activity_wiki_detail layout. Every field is resolved once in bind and never
 * reassigned, so holders may cache views without re-looking them up.
 */
public final class WikiDetailBinding implements c_2 {
  @l0_2
  private final CoordinatorLayout rootView;

  @l0_2
  public final CoordinatorLayout coordinatorLayout;

  @l0_2
  public final NestedScrollView anchorBodyContainer;

  @l0_2
  public final BannerLayout bannerLayout;

  @l0_2
  public final Button btCollectAnimation;

  @l0_2
  public final AnimationMoreBinding include;

  @l0_2
  public final ImageView ivBack;

  @l0_2
  public final ImageView ivClose;

  @l0_2
  public final Button ivCollection;

  @l0_2
  public final ImageView ivContributorMore;

  @l0_2
  public final LinearLayout ivProductUser;

  @l0_2
  public final ImageView ivShare;

  @l0_2
  public final ImageView ivShare2;

  @l0_2
  public final ImageView ivZan;

  @l0_2
  public final LinearLayout layoutConMore;

  @l0_2
  public final RelativeLayout layoutFood;

  @l0_2
  public final LinearLayout llCollectAnimation;

  @l0_2
  public final LinearLayout llMoreData;

  @l0_2
  public final LinearLayout lyContributorDet;

  @l0_2
  public final LinearLayout lyReferenceDet;

  @l0_2
  public final RecyclerView ryContributor;

  @l0_2
  public final RecyclerView ryContributorMore;

  @l0_2
  public final RecyclerView ryFood;

  @l0_2
  public final RecyclerView ryIntroKeyword;

  @l0_2
  public final RecyclerView ryReference;

  @l0_2
  public final RelativeLayout toolbar;

  @l0_2
  public final RelativeLayout toolbarLayout;

  @l0_2
  public final TextView tvCollectAnimation;

  @l0_2
  public final TextView tvCollectionNum;

  @l0_2
  public final TextView tvContributorNum;

  @l0_2
  public final TextView tvContributorTitle;

  @l0_2
  public final TextView tvIntro;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvTitle;

  @l0_2
  public final TextView tvWikiLink;

  @l0_2
  public final TextView tvZanNum;

  @l0_2
  public final View viewTop;

  @l0_2
  public final WebView webView;

  @l0_2
  public final View webViewTop;

  private WikiDetailBinding(@l0_2 CoordinatorLayout rootView,
      @l0_2 CoordinatorLayout coordinatorLayout, @l0_2 NestedScrollView anchorBodyContainer,
      @l0_2 BannerLayout bannerLayout, @l0_2 Button btCollectAnimation,
      @l0_2 AnimationMoreBinding include, @l0_2 ImageView ivBack, @l0_2 ImageView ivClose,
      @l0_2 Button ivCollection, @l0_2 ImageView ivContributorMore,
      @l0_2 LinearLayout ivProductUser, @l0_2 ImageView ivShare, @l0_2 ImageView ivShare2,
      @l0_2 ImageView ivZan, @l0_2 LinearLayout layoutConMore,
      @l0_2 RelativeLayout layoutFood, @l0_2 LinearLayout llCollectAnimation,
      @l0_2 LinearLayout llMoreData, @l0_2 LinearLayout lyContributorDet,
      @l0_2 LinearLayout lyReferenceDet, @l0_2 RecyclerView ryContributor,
      @l0_2 RecyclerView ryContributorMore, @l0_2 RecyclerView ryFood,
      @l0_2 RecyclerView ryIntroKeyword, @l0_2 RecyclerView ryReference,
      @l0_2 RelativeLayout toolbar, @l0_2 RelativeLayout toolbarLayout,
      @l0_2 TextView tvCollectAnimation, @l0_2 TextView tvCollectionNum,
      @l0_2 TextView tvContributorNum, @l0_2 TextView tvContributorTitle,
      @l0_2 TextView tvIntro, @l0_2 TextView tvName, @l0_2 TextView tvTitle,
      @l0_2 TextView tvWikiLink, @l0_2 TextView tvZanNum, @l0_2 View viewTop,
      @l0_2 WebView webView, @l0_2 View webViewTop) {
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

  /**
   * Returns the inflated root, which is the same object as coordinatorLayout.
   */
  @Override
  @l0_2
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout params come from defaults, not from any container.
   */
  @l0_2
  public static WikiDetailBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static WikiDetailBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false so the root keeps parent-derived
    // layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_wiki_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the single-argument
    // overload always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a successful return guarantees every field is
    // non-null.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and stops at the first missing one.
   * Order only affects which id is named in the error, never the result on success.
   */
  @l0_2
  public static WikiDetailBinding bind(@l0_2 View rootView) {
    // The root is cast before any lookup, so a root that is not a CoordinatorLayout fails here
    // with ClassCastException, not with the missing-view message.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
    int id;
    // id always holds the view being looked up, so a missing one can be reported by name
    missingId: {
      id = R.id.anchor_bodyContainer;
      NestedScrollView anchorBodyContainer = (NestedScrollView) d_2.a(rootView, id);
      if (anchorBodyContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerLayout bannerLayout = (BannerLayout) d_2.a(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bt_collect_animation;
      Button btCollectAnimation = (Button) d_2.a(rootView, id);
      if (btCollectAnimation == null) {
        break missingId;
      }

      // The include id points at the root of a nested layout, so it is fetched as a plain View and
      // handed to that layout's own binding.
      id = R.id.include;
      View include = d_2.a(rootView, id);
      if (include == null) {
        break missingId;
      }
      // AnimationMoreBinding.bind runs its own lookups and may throw its own missing-view error
      // naming an id inside the included layout.
      AnimationMoreBinding binding_include = AnimationMoreBinding.bind(include);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) d_2.a(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      Button ivCollection = (Button) d_2.a(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_contributor_more;
      ImageView ivContributorMore = (ImageView) d_2.a(rootView, id);
      if (ivContributorMore == null) {
        break missingId;
      }

      id = R.id.iv_product_user;
      LinearLayout ivProductUser = (LinearLayout) d_2.a(rootView, id);
      if (ivProductUser == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) d_2.a(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share2;
      ImageView ivShare2 = (ImageView) d_2.a(rootView, id);
      if (ivShare2 == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) d_2.a(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layout_con_more;
      LinearLayout layoutConMore = (LinearLayout) d_2.a(rootView, id);
      if (layoutConMore == null) {
        break missingId;
      }

      id = R.id.layout_food;
      RelativeLayout layoutFood = (RelativeLayout) d_2.a(rootView, id);
      if (layoutFood == null) {
        break missingId;
      }

      id = R.id.ll_collect_animation;
      LinearLayout llCollectAnimation = (LinearLayout) d_2.a(rootView, id);
      if (llCollectAnimation == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = (LinearLayout) d_2.a(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.ly_contributor_det;
      LinearLayout lyContributorDet = (LinearLayout) d_2.a(rootView, id);
      if (lyContributorDet == null) {
        break missingId;
      }

      id = R.id.ly_reference_det;
      LinearLayout lyReferenceDet = (LinearLayout) d_2.a(rootView, id);
      if (lyReferenceDet == null) {
        break missingId;
      }

      id = R.id.ry_contributor;
      RecyclerView ryContributor = (RecyclerView) d_2.a(rootView, id);
      if (ryContributor == null) {
        break missingId;
      }

      id = R.id.ry_contributor_more;
      RecyclerView ryContributorMore = (RecyclerView) d_2.a(rootView, id);
      if (ryContributorMore == null) {
        break missingId;
      }

      id = R.id.ry_food;
      RecyclerView ryFood = (RecyclerView) d_2.a(rootView, id);
      if (ryFood == null) {
        break missingId;
      }

      id = R.id.ry_intro_keyword;
      RecyclerView ryIntroKeyword = (RecyclerView) d_2.a(rootView, id);
      if (ryIntroKeyword == null) {
        break missingId;
      }

      id = R.id.ry_reference;
      RecyclerView ryReference = (RecyclerView) d_2.a(rootView, id);
      if (ryReference == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) d_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = (RelativeLayout) d_2.a(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_collect_animation;
      TextView tvCollectAnimation = (TextView) d_2.a(rootView, id);
      if (tvCollectAnimation == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      TextView tvCollectionNum = (TextView) d_2.a(rootView, id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_contributor_num;
      TextView tvContributorNum = (TextView) d_2.a(rootView, id);
      if (tvContributorNum == null) {
        break missingId;
      }

      id = R.id.tv_contributor_title;
      TextView tvContributorTitle = (TextView) d_2.a(rootView, id);
      if (tvContributorTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = (TextView) d_2.a(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wiki_link;
      TextView tvWikiLink = (TextView) d_2.a(rootView, id);
      if (tvWikiLink == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = (TextView) d_2.a(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.view_top;
      // viewTop and webViewTop are kept as plain Views with no cast, so any view type in the
      // layout satisfies them.
      View viewTop = d_2.a(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) d_2.a(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_top;
      View webViewTop = d_2.a(rootView, id);
      if (webViewTop == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView returned by getRoot, and again as
      // the public coordinatorLayout field, so both name the same object.
      return new WikiDetailBinding((CoordinatorLayout) rootView, coordinatorLayout,
          anchorBodyContainer, bannerLayout, btCollectAnimation, binding_include, ivBack, ivClose,
          ivCollection, ivContributorMore, ivProductUser, ivShare, ivShare2, ivZan, layoutConMore,
          layoutFood, llCollectAnimation, llMoreData, lyContributorDet, lyReferenceDet,
          ryContributor, ryContributorMore, ryFood, ryIntroKeyword, ryReference, toolbar,
          toolbarLayout, tvCollectAnimation, tvCollectionNum, tvContributorNum, tvContributorTitle,
          tvIntro, tvName, tvTitle, tvWikiLink, tvZanNum, viewTop, webView, webViewTop);
    }
    // Reached only via break, so id holds the first lookup that returned null. getResourceName
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the full resource name, e.g.
    // "Missing required view with ID: package:id/web_view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
