/*
 * Gives typed access to the fragment_lablecollect layout. Its CoordinatorLayout root holds an app
 * bar, a collapsing toolbar, a toolbar, a MagicIndicator and a ViewPager. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up eighteen children in a fixed order
 * and passes them to the private constructor. It throws a NullPointerException naming the first id
 * it cannot find, so every instance has all eighteen child fields set. No include is bound as a
 * nested binding here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LabelCollectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Found by id id_labelcollect_desc_warrper_ll.
   */
  @NonNull
  public final LinearLayout descWrapper;

  /**
   * Held only as a view. Nothing in this class connects it to pager.
   */
  @NonNull
  public final MagicIndicator indicator;

  /**
   * Found by id id_labelcollect_vp.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView focusText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView joinNumText;

  /**
   * Typed as ImageView and found by id id_lablecollect_send_fab. Its text is held separately in
   * sendFabText.
   */
  @NonNull
  public final ImageView sendFab;

  /**
   * The androidx.appcompat Toolbar, found by id id_lablecollect_toolbar. A view of another Toolbar
   * class under that id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topFocusText;

  /**
   * Found by id iv_back.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Found by id iv_share_black.
   */
  @NonNull
  public final ImageView shareImage;

  /**
   * Found by id ll_lablecollect_toobar.
   */
  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * Found by id tv_lablecollect_send_fab.
   */
  @NonNull
  public final TextView sendFabText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleExpandText;

  /**
   * Private and filled positionally from bind. Four ImageView and seven TextView parameters mean a
   * swapped pair would still compile but bind the wrong views.
   */
  private LabelCollectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout descWrapper, @NonNull MagicIndicator indicator,
      @NonNull ViewPager pager, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView descText,
      @NonNull TextView focusText, @NonNull ImageView headImage, @NonNull TextView joinNumText,
      @NonNull ImageView sendFab, @NonNull Toolbar toolbar, @NonNull TextView topFocusText,
      @NonNull ImageView backImage, @NonNull ImageView shareImage,
      @NonNull LinearLayout toolbarContainer, @NonNull TextView sendFabText,
      @NonNull TextView titleText, @NonNull TextView titleExpandText) {
    this.root = rootView;
    this.descWrapper = descWrapper;
    this.indicator = indicator;
    this.pager = pager;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.descText = descText;
    this.focusText = focusText;
    this.headImage = headImage;
    this.joinNumText = joinNumText;
    this.sendFab = sendFab;
    this.toolbar = toolbar;
    this.topFocusText = topFocusText;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.toolbarContainer = toolbarContainer;
    this.sendFabText = sendFabText;
    this.titleText = titleText;
    this.titleExpandText = titleExpandText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_lablecollect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The first three ids use the id_labelcollect_ prefix and the next nine use
      // id_lablecollect_. Each must stay exactly as declared in the layout, or the lookup returns
      // null.
      id = R.id.id_labelcollect_desc_warrper_ll;
      LinearLayout descWarrper = ViewBindings.findChildViewById(rootView, id);
      if (descWarrper == null) {
        break missingId;
      }

      id = R.id.id_labelcollect_indicator_mi;
      // A view of the MagicIndicator library class. A different class under this id throws
      // ClassCastException at this assignment instead of taking the missingId path.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.id_labelcollect_vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_appbarlayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_collapstl;
      CollapsingToolbarLayout collapstl = ViewBindings.findChildViewById(rootView, id);
      if (collapstl == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_focus_tv;
      TextView focusTv = ViewBindings.findChildViewById(rootView, id);
      if (focusTv == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_join_num_tv;
      TextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (joinNumTv == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_send_fab;
      ImageView sendFab = ViewBindings.findChildViewById(rootView, id);
      if (sendFab == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_top_focus_tv;
      TextView topFocusTv = ViewBindings.findChildViewById(rootView, id);
      if (topFocusTv == null) {
        break missingId;
      }

      // The last six ids carry no id_ prefix: iv_back, iv_share_black, ll_lablecollect_toobar,
      // tv_lablecollect_send_fab, tv_title and tv_title_expand.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share_black;
      ImageView ivShareBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBlack == null) {
        break missingId;
      }

      id = R.id.ll_lablecollect_toobar;
      LinearLayout llLablecollectToobar = ViewBindings.findChildViewById(rootView, id);
      if (llLablecollectToobar == null) {
        break missingId;
      }

      id = R.id.tv_lablecollect_send_fab;
      TextView tvLablecollectSendFab = ViewBindings.findChildViewById(rootView, id);
      if (tvLablecollectSendFab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_expand;
      TextView tvTitleExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpand == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new LabelCollectBinding((CoordinatorLayout) rootView, descWarrper, indicator, vp,
          appBarLayout, collapstl, descTv, focusTv, headIv, joinNumTv, sendFab, toolbar,
          topFocusTv, ivBack, ivShareBlack, llLablecollectToobar, tvLablecollectSendFab, tvTitle,
          tvTitleExpand);
    }
    // Example: if iv_back is missing, the last five ids are never searched and the message names
    // iv_back's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
