/*
 * Binds the view tree of R.layout.fragment_usercenter, whose root is a SmartRefreshLayout holding
 * an app bar, a collapsing toolbar, text and image views, a tab indicator and a ViewPager. The
 * inflate overloads create the tree and pass it to bind. bind looks up twenty-three child ids in a
 * fixed order, wraps the included layout_event view with LayoutEventBinding, and only then calls
 * the private constructor. The root appears twice in the result, as the private rootLayout and as
 * the public smartRefresh field, and a missing id ends bind with a NullPointerException naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class UserCenterFragmentBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a SmartRefreshLayout; the same object is also published
   * as smartRefresh.
   */
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final HorizontalScrollView tagScroll;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final LinearLayout attentionWrapper;

  @NonNull
  public final ViewPager contentPager;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailWrapper;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView titleBgImage;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final ShapeableImageView userpicImage;

  @NonNull
  public final ImageView vIconImage;

  @NonNull
  public final ImageView attentionIcon;

  @NonNull
  public final ImageView pendantIcon;

  @NonNull
  public final ImageView talkIcon;

  /**
   * Holds what LayoutEventBinding.bind returned for the included layout_event view, not the view
   * itself.
   */
  @NonNull
  public final LayoutEventBinding eventLayout;

  /**
   * Typed as plain View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout clubParent;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Refers to the same object as rootLayout, because bind passes the cast root for both; it is not
   * a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View centerView;

  /**
   * Twenty-five parameters, one per field, in the order bind passes them; changing the order on
   * one side only would silently swap views of the same type, such as the many ImageView
   * arguments, without any compile error.
   */
  private UserCenterFragmentBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull HorizontalScrollView tagScroll, @NonNull ImageView dropdownIcon,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull AppBarLayout appBar,
      @NonNull TextView attentionText, @NonNull LinearLayout attentionWrapper,
      @NonNull ViewPager contentPager, @NonNull TextView descText, @NonNull TextView detailText,
      @NonNull LinearLayout detailWrapper, @NonNull MagicIndicator magicIndicator,
      @NonNull ImageView titleBgImage, @NonNull TextView usernameText,
      @NonNull ShapeableImageView userpicImage, @NonNull ImageView vIconImage,
      @NonNull ImageView attentionIcon, @NonNull ImageView pendantIcon,
      @NonNull ImageView talkIcon, @NonNull LayoutEventBinding eventLayout, @NonNull View divider,
      @NonNull LinearLayout clubParent, @NonNull LinearLayout editLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull View centerView) {
    this.rootLayout = rootLayout;
    this.tagScroll = tagScroll;
    this.dropdownIcon = dropdownIcon;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.attentionText = attentionText;
    this.attentionWrapper = attentionWrapper;
    this.contentPager = contentPager;
    this.descText = descText;
    this.detailText = detailText;
    this.detailWrapper = detailWrapper;
    this.magicIndicator = magicIndicator;
    this.titleBgImage = titleBgImage;
    this.usernameText = usernameText;
    this.userpicImage = userpicImage;
    this.vIconImage = vIconImage;
    this.attentionIcon = attentionIcon;
    this.pendantIcon = pendantIcon;
    this.talkIcon = talkIcon;
    this.eventLayout = eventLayout;
    this.divider = divider;
    this.clubParent = clubParent;
    this.editLayout = editLayout;
    this.smartRefresh = smartRefresh;
    this.centerView = centerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the SmartRefreshLayout root; parent only
    // contributes layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_usercenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterFragmentBinding bind(@NonNull View rootView) {
    // Keeps the last id tried so that the message after the labelled block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.hsv;
      // Lookups happen in the order the fields are declared, so the first missing id in that order
      // is the one reported, even if later ones are missing too.
      HorizontalScrollView tagScroll = ViewBindings.findChildViewById(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.ic_dropdown;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_collapstl;
      // The variable's type fixes the generic return type of findChildViewById, so a view of
      // another class under this id throws ClassCastException here instead of taking the break
      // path.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.id_usercenter_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.id_usercenter_att_tv;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_attention_warrper_ll;
      LinearLayout attentionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (attentionWrapper == null) {
        break missingId;
      }

      id = R.id.id_usercenter_content_vp;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.id_usercenter_desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_detail_tv;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_detail_warrper_fl;
      LinearLayout detailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (detailWrapper == null) {
        break missingId;
      }

      id = R.id.id_usercenter_magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.id_usercenter_title_bg_iv;
      ImageView titleBgImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBgImage == null) {
        break missingId;
      }

      id = R.id.id_usercenter_username_tv;
      TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_userpic_iv;
      ShapeableImageView userpicImage = ViewBindings.findChildViewById(rootView, id);
      if (userpicImage == null) {
        break missingId;
      }

      id = R.id.id_usercenter_v_icon__iv;
      ImageView vIconImage = ViewBindings.findChildViewById(rootView, id);
      if (vIconImage == null) {
        break missingId;
      }

      id = R.id.im_attention;
      ImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      // HeaderMBinding also looks up an id named iv_pendant; each lookup searches only its own
      // rootView, so the two do not clash.
      id = R.id.iv_pendant;
      ImageView pendantIcon = ViewBindings.findChildViewById(rootView, id);
      if (pendantIcon == null) {
        break missingId;
      }

      id = R.id.iv_talk;
      ImageView talkIcon = ViewBindings.findChildViewById(rootView, id);
      if (talkIcon == null) {
        break missingId;
      }

      id = R.id.layout_event;
      // Found as a plain View and then wrapped; LayoutEventBinding.bind runs before the remaining
      // lookups, so its own failures come first.
      View eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }
      LayoutEventBinding binding_eventLayout = LayoutEventBinding.bind(eventLayout);

      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_club_parent;
      LinearLayout clubParent = ViewBindings.findChildViewById(rootView, id);
      if (clubParent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Not looked up by id, because the root itself is this view, so no null check or break
      // applies; the cast throws ClassCastException if the root is another type.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.view_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; rootView is cast a second
      // time here for the rootLayout argument.
      return new UserCenterFragmentBinding((SmartRefreshLayout) rootView, tagScroll, dropdownIcon,
          collapsingToolbar, appBar, attentionText, attentionWrapper, contentPager, descText,
          detailText, detailWrapper, magicIndicator, titleBgImage, usernameText, userpicImage,
          vIconImage, attentionIcon, pendantIcon, talkIcon, binding_eventLayout, divider,
          clubParent, editLayout, smartRefresh, centerView);
    }
    // Example: with ll_edit absent, the lookups through ll_club_parent pass, id is R.id.ll_edit,
    // and the message ends in a package:id/ll_edit name; view_center is never checked in that run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
