package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d0.c_2;
import d0.d_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the fragment_usercenter layout, whose root must be a SmartRefreshLayout. Every
 * view it holds is required, and bind fails fast if any is absent.
 */
public final class UserCenterFragmentBinding implements c_2 {
  @l0_2
  private final SmartRefreshLayout rootLayout;

  @l0_2
  public final HorizontalScrollView tagScroll;

  @l0_2
  public final ImageView dropdownIcon;

  @l0_2
  public final CollapsingToolbarLayout collapsingToolbar;

  @l0_2
  public final AppBarLayout appBar;

  @l0_2
  public final TextView attentionText;

  @l0_2
  public final LinearLayout attentionWrapper;

  @l0_2
  public final ViewPager contentPager;

  @l0_2
  public final TextView descText;

  @l0_2
  public final TextView detailText;

  @l0_2
  public final LinearLayout detailWrapper;

  @l0_2
  public final MagicIndicator magicIndicator;

  @l0_2
  public final ImageView titleBgImage;

  @l0_2
  public final TextView usernameText;

  @l0_2
  public final ShapeableImageView userpicImage;

  @l0_2
  public final ImageView vIconImage;

  @l0_2
  public final ImageView attentionIcon;

  @l0_2
  public final ImageView pendantIcon;

  @l0_2
  public final ImageView talkIcon;

  @l0_2
  public final LayoutEventBinding eventLayout;

  @l0_2
  public final View divider;

  @l0_2
  public final LinearLayout clubParent;

  @l0_2
  public final LinearLayout editLayout;

  @l0_2
  public final SmartRefreshLayout smartRefresh;

  @l0_2
  public final View centerView;

  private UserCenterFragmentBinding(@l0_2 SmartRefreshLayout rootLayout,
      @l0_2 HorizontalScrollView tagScroll, @l0_2 ImageView dropdownIcon,
      @l0_2 CollapsingToolbarLayout collapsingToolbar, @l0_2 AppBarLayout appBar,
      @l0_2 TextView attentionText, @l0_2 LinearLayout attentionWrapper,
      @l0_2 ViewPager contentPager, @l0_2 TextView descText, @l0_2 TextView detailText,
      @l0_2 LinearLayout detailWrapper, @l0_2 MagicIndicator magicIndicator,
      @l0_2 ImageView titleBgImage, @l0_2 TextView usernameText,
      @l0_2 ShapeableImageView userpicImage, @l0_2 ImageView vIconImage,
      @l0_2 ImageView attentionIcon, @l0_2 ImageView pendantIcon,
      @l0_2 ImageView talkIcon, @l0_2 LayoutEventBinding eventLayout, @l0_2 View divider,
      @l0_2 LinearLayout clubParent, @l0_2 LinearLayout editLayout,
      @l0_2 SmartRefreshLayout smartRefresh, @l0_2 View centerView) {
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
  @l0_2
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @l0_2
  public static UserCenterFragmentBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static UserCenterFragmentBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so the root is never added twice.
    // Attaching is done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_usercenter, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws; a caller that wants
      // attaching must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static UserCenterFragmentBinding bind(@l0_2 View rootView) {
    int id;
    // Each lookup records its id before checking, so a break leaves id naming the first missing
    // view. The order of lookups decides which id gets reported when several views are absent.
    missingId: {
      id = R.id.hsv;
      HorizontalScrollView tagScroll = d_2.a(rootView, id);
      if (tagScroll == null) {
        break missingId;
      }

      id = R.id.ic_dropdown;
      ImageView dropdownIcon = d_2.a(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.id_lablecollect_collapstl;
      CollapsingToolbarLayout collapsingToolbar = d_2.a(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.id_usercenter_appbar;
      AppBarLayout appBar = d_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.id_usercenter_att_tv;
      TextView attentionText = d_2.a(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_attention_warrper_ll;
      LinearLayout attentionWrapper = d_2.a(rootView, id);
      if (attentionWrapper == null) {
        break missingId;
      }

      id = R.id.id_usercenter_content_vp;
      ViewPager contentPager = d_2.a(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.id_usercenter_desc_tv;
      TextView descText = d_2.a(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_detail_tv;
      TextView detailText = d_2.a(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_detail_warrper_fl;
      LinearLayout detailWrapper = d_2.a(rootView, id);
      if (detailWrapper == null) {
        break missingId;
      }

      id = R.id.id_usercenter_magic_indicator;
      MagicIndicator magicIndicator = d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.id_usercenter_title_bg_iv;
      ImageView titleBgImage = d_2.a(rootView, id);
      if (titleBgImage == null) {
        break missingId;
      }

      id = R.id.id_usercenter_username_tv;
      TextView usernameText = d_2.a(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.id_usercenter_userpic_iv;
      ShapeableImageView userpicImage = d_2.a(rootView, id);
      if (userpicImage == null) {
        break missingId;
      }

      id = R.id.id_usercenter_v_icon__iv;
      ImageView vIconImage = d_2.a(rootView, id);
      if (vIconImage == null) {
        break missingId;
      }

      id = R.id.im_attention;
      ImageView attentionIcon = d_2.a(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView pendantIcon = d_2.a(rootView, id);
      if (pendantIcon == null) {
        break missingId;
      }

      id = R.id.iv_talk;
      ImageView talkIcon = d_2.a(rootView, id);
      if (talkIcon == null) {
        break missingId;
      }

      id = R.id.layout_event;
      View eventLayout = d_2.a(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }
      // The included layout_event is bound through its own binding class, which can throw for its
      // own missing children before this bind finishes.
      LayoutEventBinding binding_eventLayout = LayoutEventBinding.bind(eventLayout);

      id = R.id.line;
      View divider = d_2.a(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_club_parent;
      LinearLayout clubParent = d_2.a(rootView, id);
      if (clubParent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout editLayout = d_2.a(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so smartRefresh and the root field hold the same
      // view. A root of any other type fails here with a ClassCastException, not the missing-view
      // error.
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

      // This lookup comes after the root cast, so a wrong root type is reported before a missing
      // view_center.
      id = R.id.view_center;
      View centerView = d_2.a(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      return new UserCenterFragmentBinding((SmartRefreshLayout) rootView, tagScroll, dropdownIcon,
          collapsingToolbar, appBar, attentionText, attentionWrapper, contentPager, descText,
          detailText, detailWrapper, magicIndicator, titleBgImage, usernameText, userpicImage,
          vIconImage, attentionIcon, pendantIcon, talkIcon, binding_eventLayout, divider,
          clubParent, editLayout, smartRefresh, centerView);
    }
    // This is reached only by a break, and id is then the resource that was not found. Its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose for a missing view, so layout drift shows up at
    // bind time rather than as a later null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
