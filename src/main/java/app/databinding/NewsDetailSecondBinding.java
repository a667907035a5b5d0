/*
 * Ties one screen's view tree to typed fields: a RelativeLayout root and 41 required descendants
 * found by id. Three of those descendants are included layouts, wrapped in ErroNetBinding,
 * IncludeBinding and DynamicsTopicFoodHorizontalBinding. inflate builds the tree and passes its
 * root to bind. bind looks the ids up in a fixed order and stops at the first view it cannot find,
 * throwing with that id's name, so every looked-up view it stores is non-null. The class keeps no
 * shared state, and each bind call creates a new binding over the views it was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.ObservableScrollView;

import com.android.dsbridge.DWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsDetailSecondBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while each child field is public final
   * and assigned once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared in the same alphabetical order as the lookups in bind and the
   * constructor's parameters.
   */
  @NonNull
  public final ConstraintLayout actionbar;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final RelativeLayout bottomFic;

  /**
   * Typed TextView rather than Button like the other bt fields, so any TextView under bt_back is
   * accepted; a Button also fits since Button extends TextView.
   */
  @NonNull
  public final TextView btBack;

  @NonNull
  public final Button btCollect;

  @NonNull
  public final Button btCollectAnimation;

  @NonNull
  public final Button btComment;

  @NonNull
  public final Button btZan;

  /**
   * Holds the binding of an included layout rather than its root view; that layout's views are
   * reached through this object's fields.
   */
  @NonNull
  public final ErroNetBinding erroNet;

  @NonNull
  public final ImageView ficMeng;

  @NonNull
  public final TextView ficToPay;

  @NonNull
  public final TextView ficToRealize;

  @NonNull
  public final FrameLayout fullVideo;

  /**
   * Like erroNet, a nested binding, built in bind from the view found at R.id.include.
   */
  @NonNull
  public final IncludeBinding include;

  @NonNull
  public final ImageView ivShare;

  /**
   * Must be a Button at runtime: the typed assignment in bind casts the looked-up view and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final Button ivZanAnimation;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final LinearLayout lllll;

  @NonNull
  public final TextView newLanguageClick;

  @NonNull
  public final LinearLayout newsChangeLanguage;

  @NonNull
  public final TextView newsLanguage;

  @NonNull
  public final LinearLayout rlBack;

  @NonNull
  public final LinearLayout rlCommentZan;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final LinearLayout rlZanAnimation;

  /**
   * ObservableScrollView is a class from the app's customview package; the view at scro_observer
   * must be that class or a subclass of it.
   */
  @NonNull
  public final ObservableScrollView scroObserver;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollectAnimation;

  @NonNull
  public final TextView tvCountZan;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvZanPast;

  /**
   * Typed plain View, so any view class at view_blank_wv is accepted, and callers must cast it to
   * use more than View methods.
   */
  @NonNull
  public final View viewBlankWv;

  @NonNull
  public final LinearLayout viewCollect;

  @NonNull
  public final LinearLayout viewCollectAnimation;

  /**
   * The third nested binding, wrapping the layout found at view_horizontal_view.
   */
  @NonNull
  public final DynamicsTopicFoodHorizontalBinding viewHorizontalView;

  /**
   * Also plain View, so bind places no type requirement on the view at view_praise_comment.
   */
  @NonNull
  public final View viewPraiseComment;

  @NonNull
  public final RecyclerView viewRy;

  /**
   * DWebView is the imported dsbridge class; the view at web_view must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DWebView webView;

  @NonNull
  public final RecyclerView xrecyclerView;

  /**
   * Private, so instances come only from bind, and it only stores references. With eleven TextView
   * and nine LinearLayout parameters, two same-typed arguments passed in swapped order still
   * compile but point fields at the wrong views.
   */
  private NewsDetailSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout actionbar, @NonNull RelativeLayout bottomContainer,
      @NonNull RelativeLayout bottomFic, @NonNull TextView btBack, @NonNull Button btCollect,
      @NonNull Button btCollectAnimation, @NonNull Button btComment, @NonNull Button btZan,
      @NonNull ErroNetBinding erroNet, @NonNull ImageView ficMeng, @NonNull TextView ficToPay,
      @NonNull TextView ficToRealize, @NonNull FrameLayout fullVideo,
      @NonNull IncludeBinding include, @NonNull ImageView ivShare, @NonNull Button ivZanAnimation,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llZan, @NonNull LinearLayout lllll,
      @NonNull TextView newLanguageClick, @NonNull LinearLayout newsChangeLanguage,
      @NonNull TextView newsLanguage, @NonNull LinearLayout rlBack,
      @NonNull LinearLayout rlCommentZan, @NonNull RelativeLayout rlShare,
      @NonNull LinearLayout rlZanAnimation, @NonNull ObservableScrollView scroObserver,
      @NonNull TextView tvCollect, @NonNull TextView tvCollectAnimation,
      @NonNull TextView tvCountZan, @NonNull TextView tvNoData, @NonNull TextView tvRecommend,
      @NonNull TextView tvZanPast, @NonNull View viewBlankWv, @NonNull LinearLayout viewCollect,
      @NonNull LinearLayout viewCollectAnimation,
      @NonNull DynamicsTopicFoodHorizontalBinding viewHorizontalView,
      @NonNull View viewPraiseComment, @NonNull RecyclerView viewRy, @NonNull DWebView webView,
      @NonNull RecyclerView xrecyclerView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bottomContainer = bottomContainer;
    this.bottomFic = bottomFic;
    this.btBack = btBack;
    this.btCollect = btCollect;
    this.btCollectAnimation = btCollectAnimation;
    this.btComment = btComment;
    this.btZan = btZan;
    this.erroNet = erroNet;
    this.ficMeng = ficMeng;
    this.ficToPay = ficToPay;
    this.ficToRealize = ficToRealize;
    this.fullVideo = fullVideo;
    this.include = include;
    this.ivShare = ivShare;
    this.ivZanAnimation = ivZanAnimation;
    this.llRecommend = llRecommend;
    this.llZan = llZan;
    this.lllll = lllll;
    this.newLanguageClick = newLanguageClick;
    this.newsChangeLanguage = newsChangeLanguage;
    this.newsLanguage = newsLanguage;
    this.rlBack = rlBack;
    this.rlCommentZan = rlCommentZan;
    this.rlShare = rlShare;
    this.rlZanAnimation = rlZanAnimation;
    this.scroObserver = scroObserver;
    this.tvCollect = tvCollect;
    this.tvCollectAnimation = tvCollectAnimation;
    this.tvCountZan = tvCountZan;
    this.tvNoData = tvNoData;
    this.tvRecommend = tvRecommend;
    this.tvZanPast = tvZanPast;
    this.viewBlankWv = viewBlankWv;
    this.viewCollect = viewCollect;
    this.viewCollectAnimation = viewCollectAnimation;
    this.viewHorizontalView = viewHorizontalView;
    this.viewPraiseComment = viewPraiseComment;
    this.viewRy = viewRy;
    this.webView = webView;
    this.xrecyclerView = xrecyclerView;
  }

  /**
   * Returns the root bind received, typed as RelativeLayout through this override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no LayoutParams for the root, so its layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which is what
    // bind needs; parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_news_deteil_second, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the value of the
    // lookup that failed; the return inside the block ends the method when every lookup succeeds.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported.
      // If both bt_zan and web_view are absent, the exception names bt_zan.
      id = R.id.actionbar;
      // findChildViewById searches the views beneath rootView, so an id carried only by the root
      // itself does not match. The typed assignment casts whatever view it finds.
      ConstraintLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_fic;
      RelativeLayout bottomFic = ViewBindings.findChildViewById(rootView, id);
      if (bottomFic == null) {
        break missingId;
      }

      id = R.id.bt_back;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.bt_collect;
      Button btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_collect_animation;
      Button btCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btCollectAnimation == null) {
        break missingId;
      }

      id = R.id.bt_comment;
      Button btComment = ViewBindings.findChildViewById(rootView, id);
      if (btComment == null) {
        break missingId;
      }

      id = R.id.bt_zan;
      Button btZan = ViewBindings.findChildViewById(rootView, id);
      if (btZan == null) {
        break missingId;
      }

      id = R.id.erro_net;
      View erroNet = ViewBindings.findChildViewById(rootView, id);
      if (erroNet == null) {
        break missingId;
      }
      // Wrapping happens at once, before fic_meng is checked, so ErroNetBinding.bind runs even
      // when a later lookup in this method fails.
      ErroNetBinding binding_erroNet = ErroNetBinding.bind(erroNet);

      id = R.id.fic_meng;
      ImageView ficMeng = ViewBindings.findChildViewById(rootView, id);
      if (ficMeng == null) {
        break missingId;
      }

      id = R.id.fic_to_pay;
      TextView ficToPay = ViewBindings.findChildViewById(rootView, id);
      if (ficToPay == null) {
        break missingId;
      }

      id = R.id.fic_to_realize;
      TextView ficToRealize = ViewBindings.findChildViewById(rootView, id);
      if (ficToRealize == null) {
        break missingId;
      }

      id = R.id.full_video;
      FrameLayout fullVideo = ViewBindings.findChildViewById(rootView, id);
      if (fullVideo == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Same pattern as erro_net: the included root found at R.id.include is wrapped straight away
      // by IncludeBinding.bind.
      IncludeBinding binding_include = IncludeBinding.bind(include);

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_zan_animation;
      Button ivZanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivZanAnimation == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.lllll;
      LinearLayout lllll = ViewBindings.findChildViewById(rootView, id);
      if (lllll == null) {
        break missingId;
      }

      id = R.id.new_language_click;
      TextView newLanguageClick = ViewBindings.findChildViewById(rootView, id);
      if (newLanguageClick == null) {
        break missingId;
      }

      id = R.id.news_change_language;
      LinearLayout newsChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (newsChangeLanguage == null) {
        break missingId;
      }

      id = R.id.news_language;
      TextView newsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (newsLanguage == null) {
        break missingId;
      }

      id = R.id.rl_back;
      LinearLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_comment_zan;
      LinearLayout rlCommentZan = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentZan == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_zan_animation;
      LinearLayout rlZanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlZanAnimation == null) {
        break missingId;
      }

      id = R.id.scro_observer;
      ObservableScrollView scroObserver = ViewBindings.findChildViewById(rootView, id);
      if (scroObserver == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect_animation;
      TextView tvCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAnimation == null) {
        break missingId;
      }

      id = R.id.tv_count_zan;
      TextView tvCountZan = ViewBindings.findChildViewById(rootView, id);
      if (tvCountZan == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_zan_past;
      TextView tvZanPast = ViewBindings.findChildViewById(rootView, id);
      if (tvZanPast == null) {
        break missingId;
      }

      id = R.id.view_blank_wv;
      View viewBlankWv = ViewBindings.findChildViewById(rootView, id);
      if (viewBlankWv == null) {
        break missingId;
      }

      id = R.id.view_collect;
      LinearLayout viewCollect = ViewBindings.findChildViewById(rootView, id);
      if (viewCollect == null) {
        break missingId;
      }

      id = R.id.view_collect_animation;
      LinearLayout viewCollectAnimation = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectAnimation == null) {
        break missingId;
      }

      id = R.id.view_horizontal_view;
      View viewHorizontalView = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalView == null) {
        break missingId;
      }
      // This is the last nested binding; the lookups from view_praise_comment through
      // xrecycler_view still follow it.
      DynamicsTopicFoodHorizontalBinding binding_viewHorizontalView = DynamicsTopicFoodHorizontalBinding.bind(viewHorizontalView);

      id = R.id.view_praise_comment;
      View viewPraiseComment = ViewBindings.findChildViewById(rootView, id);
      if (viewPraiseComment == null) {
        break missingId;
      }

      id = R.id.view_ry;
      RecyclerView viewRy = ViewBindings.findChildViewById(rootView, id);
      if (viewRy == null) {
        break missingId;
      }

      id = R.id.web_view;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xrecycler_view;
      RecyclerView xrecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xrecyclerView == null) {
        break missingId;
      }

      // Reached only after all 41 lookups succeed. Arguments must follow the constructor's
      // parameter order, and the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new NewsDetailSecondBinding((RelativeLayout) rootView, actionbar, bottomContainer,
          bottomFic, btBack, btCollect, btCollectAnimation, btComment, btZan, binding_erroNet,
          ficMeng, ficToPay, ficToRealize, fullVideo, binding_include, ivShare, ivZanAnimation,
          llRecommend, llZan, lllll, newLanguageClick, newsChangeLanguage, newsLanguage, rlBack,
          rlCommentZan, rlShare, rlZanAnimation, scroObserver, tvCollect, tvCollectAnimation,
          tvCountZan, tvNoData, tvRecommend, tvZanPast, viewBlankWv, viewCollect,
          viewCollectAnimation, binding_viewHorizontalView, viewPraiseComment, viewRy, webView,
          xrecyclerView);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_no_data yields a
    // message ending in id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate get it without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
