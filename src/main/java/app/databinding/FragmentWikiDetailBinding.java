/*
 * Gives typed access to the 35 required child views of the fragment_wiki_detail layout, whose root
 * is a CoordinatorLayout. inflate builds the layout and forwards its root to bind, and bind can
 * also be called on a tree that is already inflated. bind searches for each id in a fixed order
 * and wraps the one included sub-layout, found under R.id.include, in an AnimationMoreBinding. It
 * throws on the first id it cannot find. The private constructor stores every result in a final
 * field, and getRoot returns the root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.BannerLayout;

public final class FragmentWikiDetailBinding implements ViewBinding {
  /**
   * The root is returned by getRoot. Unlike the children, it is not looked up; it is cast from the
   * view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  /**
   * Looked up under R.id.anchor_bodyContainer. The field name does not match the id, so trace it
   * in bind by the id rather than by the field name.
   */
  @NonNull
  public final NestedScrollView bodyContainer;

  /**
   * Typed as the custom BannerLayout, so bind requires the view at banner_layout to be of that
   * class.
   */
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final Button btCollectAnimation;

  /**
   * A binding object rather than a view: bind passes the view at R.id.include to
   * AnimationMoreBinding.bind and stores what it returns.
   */
  @NonNull
  public final AnimationMoreBinding includeLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as a Button, and bind requires the view at iv_collection to be a Button. A different
   * view class there fails with ClassCastException at the assignment, not with the missing-view
   * message.
   */
  @NonNull
  public final Button ivCollection;

  @NonNull
  public final ImageView ivContributorMore;

  /**
   * Found under R.id.iv_product_user and typed as a LinearLayout, so the id and the field name do
   * not match.
   */
  @NonNull
  public final LinearLayout productUserLayout;

  @NonNull
  public final ImageView ivShare;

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

  /**
   * ryContributor through ryReference are five RecyclerViews looked up by id only; bind sets no
   * adapter or layout manager on them.
   */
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

  /**
   * Typed as RelativeLayout, not RecyclerView like the other ry fields, and bind casts the view at
   * ry_share to that type.
   */
  @NonNull
  public final RelativeLayout ryShare;

  /**
   * A plain RelativeLayout found under R.id.toolbar; no toolbar widget class is involved in the
   * lookup.
   */
  @NonNull
  public final RelativeLayout toolbar;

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
   * Typed as plain View, so whatever view class sits under view_bottom is accepted without a cast
   * failure; the same holds for webViewTop.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Holds the WebView found under web_view; bind only finds it and does no setup on it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final View webViewTop;

  /**
   * Private, so every instance passes through bind's checks first. The arguments arrive in the
   * same order as the fields are declared.
   */
  private FragmentWikiDetailBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull NestedScrollView bodyContainer, @NonNull BannerLayout bannerLayout,
      @NonNull Button btCollectAnimation, @NonNull AnimationMoreBinding includeLayout,
      @NonNull ImageView ivClose, @NonNull Button ivCollection,
      @NonNull ImageView ivContributorMore, @NonNull LinearLayout productUserLayout,
      @NonNull ImageView ivShare, @NonNull ImageView ivZan, @NonNull LinearLayout layoutConMore,
      @NonNull RelativeLayout layoutFood, @NonNull LinearLayout llCollectAnimation,
      @NonNull LinearLayout llMoreData, @NonNull LinearLayout lyContributorDet,
      @NonNull LinearLayout lyReferenceDet, @NonNull RecyclerView ryContributor,
      @NonNull RecyclerView ryContributorMore, @NonNull RecyclerView ryFood,
      @NonNull RecyclerView ryIntroKeyword, @NonNull RecyclerView ryReference,
      @NonNull RelativeLayout ryShare, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvCollectAnimation, @NonNull TextView tvCollectionNum,
      @NonNull TextView tvContributorNum, @NonNull TextView tvContributorTitle,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvWikiLink, @NonNull TextView tvZanNum, @NonNull View viewBottom,
      @NonNull WebView webView, @NonNull View webViewTop) {
    this.rootLayout = rootLayout;
    this.bodyContainer = bodyContainer;
    this.bannerLayout = bannerLayout;
    this.btCollectAnimation = btCollectAnimation;
    this.includeLayout = includeLayout;
    this.ivClose = ivClose;
    this.ivCollection = ivCollection;
    this.ivContributorMore = ivContributorMore;
    this.productUserLayout = productUserLayout;
    this.ivShare = ivShare;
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
    this.ryShare = ryShare;
    this.toolbar = toolbar;
    this.tvCollectAnimation = tvCollectAnimation;
    this.tvCollectionNum = tvCollectionNum;
    this.tvContributorNum = tvContributorNum;
    this.tvContributorTitle = tvContributorTitle;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWikiLink = tvWikiLink;
    this.tvZanNum = tvZanNum;
    this.viewBottom = viewBottom;
    this.webView = webView;
    this.webViewTop = webViewTop;
  }

  /**
   * Returns the same CoordinatorLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWikiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWikiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects; a given parent still shapes the layout parameters. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wiki_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWikiDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below the block.
    int id;
    // id always holds the last id tried. For example, if every view up to ry_food is present but
    // ry_intro_keyword is absent, the break leaves id at R.id.ry_intro_keyword and the exception
    // names it. The remaining lookups, from ry_reference to web_view_top, never run.
    missingId: {
      id = R.id.anchor_bodyContainer;
      // findChildViewById searches below rootView for the id and does not match the root itself.
      // The result is cast to the declared type at the assignment.
      NestedScrollView bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bt_collect_animation;
      Button btCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btCollectAnimation == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound as soon as its view is found, so a failure inside the included layout surfaces
      // before any child checked later in this block.
      AnimationMoreBinding includeBinding = AnimationMoreBinding.bind(include);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      Button ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_contributor_more;
      ImageView ivContributorMore = ViewBindings.findChildViewById(rootView, id);
      if (ivContributorMore == null) {
        break missingId;
      }

      id = R.id.iv_product_user;
      LinearLayout productUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (productUserLayout == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layout_con_more;
      LinearLayout layoutConMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutConMore == null) {
        break missingId;
      }

      id = R.id.layout_food;
      RelativeLayout layoutFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutFood == null) {
        break missingId;
      }

      id = R.id.ll_collect_animation;
      LinearLayout llCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (llCollectAnimation == null) {
        break missingId;
      }

      id = R.id.ll_more_data;
      LinearLayout llMoreData = ViewBindings.findChildViewById(rootView, id);
      if (llMoreData == null) {
        break missingId;
      }

      id = R.id.ly_contributor_det;
      LinearLayout lyContributorDet = ViewBindings.findChildViewById(rootView, id);
      if (lyContributorDet == null) {
        break missingId;
      }

      id = R.id.ly_reference_det;
      LinearLayout lyReferenceDet = ViewBindings.findChildViewById(rootView, id);
      if (lyReferenceDet == null) {
        break missingId;
      }

      id = R.id.ry_contributor;
      RecyclerView ryContributor = ViewBindings.findChildViewById(rootView, id);
      if (ryContributor == null) {
        break missingId;
      }

      id = R.id.ry_contributor_more;
      RecyclerView ryContributorMore = ViewBindings.findChildViewById(rootView, id);
      if (ryContributorMore == null) {
        break missingId;
      }

      id = R.id.ry_food;
      RecyclerView ryFood = ViewBindings.findChildViewById(rootView, id);
      if (ryFood == null) {
        break missingId;
      }

      id = R.id.ry_intro_keyword;
      RecyclerView ryIntroKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ryIntroKeyword == null) {
        break missingId;
      }

      id = R.id.ry_reference;
      RecyclerView ryReference = ViewBindings.findChildViewById(rootView, id);
      if (ryReference == null) {
        break missingId;
      }

      id = R.id.ry_share;
      RelativeLayout ryShare = ViewBindings.findChildViewById(rootView, id);
      if (ryShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect_animation;
      TextView tvCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAnimation == null) {
        break missingId;
      }

      id = R.id.tv_collection_num;
      TextView tvCollectionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tv_contributor_num;
      TextView tvContributorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContributorNum == null) {
        break missingId;
      }

      id = R.id.tv_contributor_title;
      TextView tvContributorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContributorTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wiki_link;
      TextView tvWikiLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiLink == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      TextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_top;
      View webViewTop = ViewBindings.findChildViewById(rootView, id);
      if (webViewTop == null) {
        break missingId;
      }

      // Reached only when all 35 lookups have succeeded. The cast requires the layout root to be a
      // CoordinatorLayout; otherwise ClassCastException is thrown here.
      return new FragmentWikiDetailBinding((CoordinatorLayout) rootView, bodyContainer, bannerLayout,
          btCollectAnimation, includeBinding, ivClose, ivCollection, ivContributorMore,
          productUserLayout, ivShare, ivZan, layoutConMore, layoutFood, llCollectAnimation,
          llMoreData, lyContributorDet, lyReferenceDet, ryContributor, ryContributorMore, ryFood,
          ryIntroKeyword, ryReference, ryShare, toolbar, tvCollectAnimation, tvCollectionNum,
          tvContributorNum, tvContributorTitle, tvIntro, tvName, tvTitle, tvWikiLink, tvZanNum,
          viewBottom, webView, webViewTop);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the readable name, so a layout missing any one of
    // these ids cannot produce a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
