/*
 * Gives typed access to the twenty-seven required views of a list header layout: picture, names,
 * badges, a banner with its indicator, several panels, and an included layout wrapped in its own
 * binding class. inflate builds the layout from its resource and passes the root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all are found.
 * The first missing id in that order is reported through a NullPointerException. No view is
 * configured here, so banners, text and visibility are all left to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public final class LayoutMineCenterHeadBinding implements ViewBinding {
  /**
   * Top LinearLayout of the header, returned by getRoot. It is the view a list or container
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that the banner exists. It sets no adapter on it and does not connect it with
   * indicator, so all banner setup is the caller's.
   */
  @NonNull
  public final BannerViewPager bvp;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clCollect;

  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final ConstraintLayout clHeadPic;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final FrameLayout flBottomInfo;

  /**
   * Found by id like the rest. bind does not look at the scroll view's children, which are reached
   * through their own fields.
   */
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ShapeableImageView ivHeadPic;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final ImageView ivVIcon;

  /**
   * Unlike the other fields, this holds a binding rather than a view. The included layout's root
   * is found by id and then wrapped, so its children are reached through layoutEvent.
   */
  @NonNull
  public final LayoutEventBinding layoutEvent;

  @NonNull
  public final LinearLayout llApproveAndProfession;

  @NonNull
  public final LinearLayout llClubParent;

  @NonNull
  public final LinearLayout llHomepage;

  @NonNull
  public final LinearLayout llMyApprove;

  @NonNull
  public final LinearLayout llMyProfession;

  @NonNull
  public final TextView tvDuty;

  @NonNull
  public final TextView tvMyApprove;

  @NonNull
  public final TextView tvMyProfession;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPopCanClaimCredits;

  @NonNull
  public final TextView tvUnit;

  /**
   * viewDivider and viewDutyLine are plain Views, so callers get only the View API on them, such
   * as visibility.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDutyLine;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter,
   * including the nested binding.
   */
  private LayoutMineCenterHeadBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bvp, @NonNull ConstraintLayout clBanner,
      @NonNull ConstraintLayout clCollect, @NonNull ConstraintLayout clCreate,
      @NonNull ConstraintLayout clHeadPic, @NonNull ConstraintLayout clTopic,
      @NonNull ConstraintLayout clUserInfo, @NonNull FrameLayout flBottomInfo,
      @NonNull HorizontalScrollView hsv, @NonNull IndicatorView indicator,
      @NonNull ShapeableImageView ivHeadPic, @NonNull ImageView ivPendant,
      @NonNull ImageView ivVIcon, @NonNull LayoutEventBinding layoutEvent,
      @NonNull LinearLayout llApproveAndProfession, @NonNull LinearLayout llClubParent,
      @NonNull LinearLayout llHomepage, @NonNull LinearLayout llMyApprove,
      @NonNull LinearLayout llMyProfession, @NonNull TextView tvDuty,
      @NonNull TextView tvMyApprove, @NonNull TextView tvMyProfession, @NonNull TextView tvNickName,
      @NonNull TextView tvPopCanClaimCredits, @NonNull TextView tvUnit,
      @NonNull View viewDivider, @NonNull View viewDutyLine) {
    this.rootView = rootView;
    this.bvp = bvp;
    this.clBanner = clBanner;
    this.clCollect = clCollect;
    this.clCreate = clCreate;
    this.clHeadPic = clHeadPic;
    this.clTopic = clTopic;
    this.clUserInfo = clUserInfo;
    this.flBottomInfo = flBottomInfo;
    this.hsv = hsv;
    this.indicator = indicator;
    this.ivHeadPic = ivHeadPic;
    this.ivPendant = ivPendant;
    this.ivVIcon = ivVIcon;
    this.layoutEvent = layoutEvent;
    this.llApproveAndProfession = llApproveAndProfession;
    this.llClubParent = llClubParent;
    this.llHomepage = llHomepage;
    this.llMyApprove = llMyApprove;
    this.llMyProfession = llMyProfession;
    this.tvDuty = tvDuty;
    this.tvMyApprove = tvMyApprove;
    this.tvMyProfession = tvMyProfession;
    this.tvNickName = tvNickName;
    this.tvPopCanClaimCredits = tvPopCanClaimCredits;
    this.tvUnit = tvUnit;
    this.viewDivider = viewDivider;
    this.viewDutyLine = viewDutyLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is layout_rv_headview_mine_center, whose name differs from this
    // class's, so edits to that layout change what bind must find. Inflating unattached lets a
    // parent supply layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_rv_headview_mine_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineCenterHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in declaration order, and each assigns id before searching so the failure
      // report below can name it.
      id = R.id.bvp;
      BannerViewPager bvp = ViewBindings.findChildViewById(rootView, id);
      if (bvp == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cl_collect;
      ConstraintLayout clCollect = ViewBindings.findChildViewById(rootView, id);
      if (clCollect == null) {
        break missingId;
      }

      id = R.id.cl_create;
      ConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
      if (clCreate == null) {
        break missingId;
      }

      id = R.id.cl_head_pic;
      ConstraintLayout clHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (clHeadPic == null) {
        break missingId;
      }

      id = R.id.cl_topic;
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.fl_bottom_info;
      FrameLayout flBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (flBottomInfo == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_head_pic;
      ShapeableImageView ivHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      id = R.id.iv_v_icon;
      ImageView ivVIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVIcon == null) {
        break missingId;
      }

      id = R.id.layout_event;
      // The included layout is looked up as a plain View because only its presence is checked
      // here. Its inner views are resolved by LayoutEventBinding.bind.
      View layoutEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvent == null) {
        break missingId;
      }
      // This call sits outside the null-check pattern. If it throws, its exception propagates
      // unchanged and skips the missing-id report below, and no lookup after it runs.
      LayoutEventBinding binding_layoutEvent = LayoutEventBinding.bind(layoutEvent);

      id = R.id.ll_approve_and_profession;
      LinearLayout llApproveAndProfession = ViewBindings.findChildViewById(rootView, id);
      if (llApproveAndProfession == null) {
        break missingId;
      }

      id = R.id.ll_club_parent;
      LinearLayout llClubParent = ViewBindings.findChildViewById(rootView, id);
      if (llClubParent == null) {
        break missingId;
      }

      id = R.id.ll_homepage;
      LinearLayout llHomepage = ViewBindings.findChildViewById(rootView, id);
      if (llHomepage == null) {
        break missingId;
      }

      id = R.id.ll_my_approve;
      LinearLayout llMyApprove = ViewBindings.findChildViewById(rootView, id);
      if (llMyApprove == null) {
        break missingId;
      }

      id = R.id.ll_my_profession;
      LinearLayout llMyProfession = ViewBindings.findChildViewById(rootView, id);
      if (llMyProfession == null) {
        break missingId;
      }

      id = R.id.tv_duty;
      TextView tvDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvDuty == null) {
        break missingId;
      }

      id = R.id.tv_my_approve;
      TextView tvMyApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvMyApprove == null) {
        break missingId;
      }

      id = R.id.tv_my_profession;
      TextView tvMyProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfession == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_pop_can_claim_credits;
      TextView tvPopCanClaimCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCanClaimCredits == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_duty_line;
      View viewDutyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDutyLine == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. Another root type throws ClassCastException here,
      // after all twenty-seven lookups have passed.
      return new LayoutMineCenterHeadBinding((LinearLayout) rootView, bvp, clBanner, clCollect,
          clCreate, clHeadPic, clTopic, clUserInfo, flBottomInfo, hsv, indicator, ivHeadPic,
          ivPendant, ivVIcon, binding_layoutEvent, llApproveAndProfession, llClubParent, llHomepage,
          llMyApprove, llMyProfession, tvDuty, tvMyApprove, tvMyProfession, tvNickName,
          tvPopCanClaimCredits, tvUnit, viewDivider, viewDutyLine);
    }
    // Only the first failure is named. If iv_pendant and tv_unit are both absent, the iv_pendant
    // check breaks, so id names iv_pendant and nothing after it runs, not even the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
