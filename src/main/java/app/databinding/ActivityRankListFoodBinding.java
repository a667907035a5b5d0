/*
 * Binds the activity_rank_list_food layout, whose root is a CoordinatorLayout, to typed fields for
 * its app bar, collapsing toolbar, header views, RecyclerView and toolbar. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child by ID in a fixed
 * order and wraps the included header view through HeadViewBinding.bind. It then either returns a
 * binding holding all of these or throws naming the first missing ID. The root field and getRoot
 * refer to the same CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityRankListFoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Wraps the view found under rank_list_food_diss_head. That view's own children are resolved by
   * HeadViewBinding.bind, not by this class.
   */
  @NonNull
  public final HeadViewBinding headBinding;

  @NonNull
  public final TextView headImgText;

  @NonNull
  public final RelativeLayout openLayout;

  @NonNull
  public final TextView openTimeText;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final RelativeLayout openHeadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView, the layout root cast to CoordinatorLayout, exposed as a public field
   * alongside getRoot.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  /**
   * Parameters follow bind's call order, not field order. Several share a type (ImageView,
   * TextView and RelativeLayout), so a swapped argument would compile and bind the wrong view.
   */
  private ActivityRankListFoodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView closeImage, @NonNull ImageView shareImage,
      @NonNull HeadViewBinding headBinding, @NonNull TextView headImgText,
      @NonNull RelativeLayout openLayout, @NonNull TextView openTimeText,
      @NonNull ImageView questionImage, @NonNull RelativeLayout openHeadLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull CoordinatorLayout root, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.headBinding = headBinding;
    this.headImgText = headImgText;
    this.openLayout = openLayout;
    this.openTimeText = openTimeText;
    this.questionImage = questionImage;
    this.openHeadLayout = openHeadLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.root = root;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent.
    // Attaching is left to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_rank_list_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListFoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a null breaks out with id naming that view. For
    // example, if live_share is absent, the three earlier lookups succeeded and the message names
    // live_share.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.live_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.live_share;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.rank_list_food_diss_head;
      // Looked up as a plain View so that the include's root can be handed to
      // HeadViewBinding.bind. A missing header is still reported here by its own ID, before any
      // child binding runs.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Anything HeadViewBinding.bind throws is not caught here, so it bypasses the missing-ID
      // message below.
      HeadViewBinding headBinding = HeadViewBinding.bind(headView);

      id = R.id.rank_list_food_head_img;
      TextView headImgText = ViewBindings.findChildViewById(rootView, id);
      if (headImgText == null) {
        break missingId;
      }

      id = R.id.rank_list_food_head_open;
      RelativeLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.rank_list_food_head_open_time;
      TextView openTimeText = ViewBindings.findChildViewById(rootView, id);
      if (openTimeText == null) {
        break missingId;
      }

      id = R.id.rank_list_food_head_que;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.rank_list_food_open_head;
      RelativeLayout openHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (openHeadLayout == null) {
        break missingId;
      }

      id = R.id.rank_list_food_recycleview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rank_list_food_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens before the last two lookups. A rootView that is not a CoordinatorLayout
      // throws ClassCastException here even if toolbar and toolbar_img both exist.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_img;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      return new ActivityRankListFoodBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, closeImage, shareImage, headBinding, headImgText, openLayout,
          openTimeText, questionImage, openHeadLayout, recyclerView, titleText, root, toolbar,
          toolbarImage);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
