/*
 * Binds the carousel item layout to typed references. Both inflate methods build the view tree
 * from the layout resource and pass its root to bind. bind looks up twenty-three child views by id
 * and either hands them all to the private constructor or throws on the first one it cannot find.
 * Callers therefore get an instance only through inflate or bind. Once built, an instance only
 * holds references and never queries the tree again, so views added or replaced later are not
 * reflected in the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CarouselItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to ConstraintLayout to
   * fill this field, so a root of any other type fails there with ClassCastException.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Group fields are ConstraintLayout helpers rather than drawn views: changing a
   * Group's visibility applies to the views it references.
   */
  @androidx.annotation.NonNull
  public final Group carouselItemGroupDay;

  @androidx.annotation.NonNull
  public final Group carouselItemGroupState;

  @androidx.annotation.NonNull
  public final Group carouselItemGroupTime;

  @androidx.annotation.NonNull
  public final ImageView carouselItemImgBg;

  /**
   * The three content image fields are cast to NiceImageView in bind, so a plain ImageView under
   * one of these ids fails with ClassCastException instead of binding.
   */
  @androidx.annotation.NonNull
  public final NiceImageView carouselItemImgContent1;

  @androidx.annotation.NonNull
  public final NiceImageView carouselItemImgContent2;

  @androidx.annotation.NonNull
  public final NiceImageView carouselItemImgContent3;

  @androidx.annotation.NonNull
  public final ImageView carouselItemImgContentBg;

  @androidx.annotation.NonNull
  public final ImageView carouselItemImgIcon;

  @androidx.annotation.NonNull
  public final LinearLayout carouselItemLl;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvDay;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvDayTip;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvLabel;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvLabelIcon;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvLiveState;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTimeHMHao;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTimeHour;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTimeMSHao;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTimeMinute;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTimeSecond;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTimeTip;

  @androidx.annotation.NonNull
  public final TextView carouselItemTvTip;

  @androidx.annotation.NonNull
  public final RelativeLayout carouselItemViewBg;

  /**
   * Private, so an instance is created only by bind, and only after every lookup has returned a
   * non-null view; each final field is set once here.
   */
  private CarouselItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Group carouselItemGroupDay, @androidx.annotation.NonNull Group carouselItemGroupState,
      @androidx.annotation.NonNull Group carouselItemGroupTime, @androidx.annotation.NonNull ImageView carouselItemImgBg,
      @androidx.annotation.NonNull NiceImageView carouselItemImgContent1,
      @androidx.annotation.NonNull NiceImageView carouselItemImgContent2,
      @androidx.annotation.NonNull NiceImageView carouselItemImgContent3, @androidx.annotation.NonNull ImageView carouselItemImgContentBg,
      @androidx.annotation.NonNull ImageView carouselItemImgIcon, @androidx.annotation.NonNull LinearLayout carouselItemLl,
      @androidx.annotation.NonNull TextView carouselItemTvDay, @androidx.annotation.NonNull TextView carouselItemTvDayTip,
      @androidx.annotation.NonNull TextView carouselItemTvLabel, @androidx.annotation.NonNull TextView carouselItemTvLabelIcon,
      @androidx.annotation.NonNull TextView carouselItemTvLiveState, @androidx.annotation.NonNull TextView carouselItemTvTimeHMHao,
      @androidx.annotation.NonNull TextView carouselItemTvTimeHour, @androidx.annotation.NonNull TextView carouselItemTvTimeMSHao,
      @androidx.annotation.NonNull TextView carouselItemTvTimeMinute, @androidx.annotation.NonNull TextView carouselItemTvTimeSecond,
      @androidx.annotation.NonNull TextView carouselItemTvTimeTip, @androidx.annotation.NonNull TextView carouselItemTvTip,
      @androidx.annotation.NonNull RelativeLayout carouselItemViewBg) {
    this.rootView = rootView;
    this.carouselItemGroupDay = carouselItemGroupDay;
    this.carouselItemGroupState = carouselItemGroupState;
    this.carouselItemGroupTime = carouselItemGroupTime;
    this.carouselItemImgBg = carouselItemImgBg;
    this.carouselItemImgContent1 = carouselItemImgContent1;
    this.carouselItemImgContent2 = carouselItemImgContent2;
    this.carouselItemImgContent3 = carouselItemImgContent3;
    this.carouselItemImgContentBg = carouselItemImgContentBg;
    this.carouselItemImgIcon = carouselItemImgIcon;
    this.carouselItemLl = carouselItemLl;
    this.carouselItemTvDay = carouselItemTvDay;
    this.carouselItemTvDayTip = carouselItemTvDayTip;
    this.carouselItemTvLabel = carouselItemTvLabel;
    this.carouselItemTvLabelIcon = carouselItemTvLabelIcon;
    this.carouselItemTvLiveState = carouselItemTvLiveState;
    this.carouselItemTvTimeHMHao = carouselItemTvTimeHMHao;
    this.carouselItemTvTimeHour = carouselItemTvTimeHour;
    this.carouselItemTvTimeMSHao = carouselItemTvTimeMSHao;
    this.carouselItemTvTimeMinute = carouselItemTvTimeMinute;
    this.carouselItemTvTimeSecond = carouselItemTvTimeSecond;
    this.carouselItemTvTimeTip = carouselItemTvTimeTip;
    this.carouselItemTvTip = carouselItemTvTip;
    this.carouselItemViewBg = carouselItemViewBg;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type rather than the View declared by
   * ViewBinding, so callers can use layout-specific methods without a cast.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to derive layout params from and the
   * root's layout_ attributes are not applied until the view is added somewhere.
   */
  @androidx.annotation.NonNull
  public static CarouselItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it.
   * Attaching is always done by hand afterwards, which keeps the inflater's return value equal to
   * the new root rather than the parent.
   */
  @androidx.annotation.NonNull
  public static CarouselItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_home_item_recommend_carousel_item, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws here even though the
    // root may already be attached to parent.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree. ViewBindings.findChildViewById searches the children of
   * rootView, not rootView itself, and returns null when rootView is not a ViewGroup; in that case
   * the first lookup already fails.
   */
  @androidx.annotation.NonNull
  public static CarouselItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The labeled block is the single failure exit: any lookup that returns null leaves the block
    // with break, skipping the constructor, and control falls to the throw below with id still
    // holding the failing id. Only the first missing view in lookup order is reported. For
    // example, if both the day group and the tip text were absent, the message names
    // carousel_item_group_day, because that lookup runs first.
    missingId: {
      id = R.id.carousel_item_group_day;
      // Each cast trusts the layout: a view with this id but a different class throws
      // ClassCastException here instead of the missing-view exception.
      Group carouselItemGroupDay = (Group) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemGroupDay == null) {
        break missingId;
      }

      id = R.id.carousel_item_group_state;
      Group carouselItemGroupState = (Group) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemGroupState == null) {
        break missingId;
      }

      id = R.id.carousel_item_group_time;
      Group carouselItemGroupTime = (Group) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemGroupTime == null) {
        break missingId;
      }

      id = R.id.carousel_item_img_bg;
      ImageView carouselItemImgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImgBg == null) {
        break missingId;
      }

      id = R.id.carousel_item_img_content1;
      NiceImageView carouselItemImgContent1 = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImgContent1 == null) {
        break missingId;
      }

      id = R.id.carousel_item_img_content2;
      NiceImageView carouselItemImgContent2 = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImgContent2 == null) {
        break missingId;
      }

      id = R.id.carousel_item_img_content3;
      NiceImageView carouselItemImgContent3 = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImgContent3 == null) {
        break missingId;
      }

      id = R.id.carousel_item_img_content_bg;
      ImageView carouselItemImgContentBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImgContentBg == null) {
        break missingId;
      }

      id = R.id.carousel_item_img_icon;
      ImageView carouselItemImgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemImgIcon == null) {
        break missingId;
      }

      id = R.id.carousel_item_ll;
      LinearLayout carouselItemLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemLl == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_day;
      TextView carouselItemTvDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvDay == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_dayTip;
      TextView carouselItemTvDayTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvDayTip == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_label;
      TextView carouselItemTvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvLabel == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_label_icon;
      TextView carouselItemTvLabelIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvLabelIcon == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_liveState;
      TextView carouselItemTvLiveState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvLiveState == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_time_h_m_hao;
      TextView carouselItemTvTimeHMHao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTimeHMHao == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_time_hour;
      TextView carouselItemTvTimeHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTimeHour == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_time_m_s_hao;
      TextView carouselItemTvTimeMSHao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTimeMSHao == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_time_minute;
      TextView carouselItemTvTimeMinute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTimeMinute == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_time_second;
      TextView carouselItemTvTimeSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTimeSecond == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_time_tip;
      TextView carouselItemTvTimeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTimeTip == null) {
        break missingId;
      }

      id = R.id.carousel_item_tv_tip;
      TextView carouselItemTvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemTvTip == null) {
        break missingId;
      }

      id = R.id.carousel_item_view_bg;
      RelativeLayout carouselItemViewBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (carouselItemViewBg == null) {
        break missingId;
      }

      // Reached only if all twenty-three lookups succeeded. The cast of rootView to
      // ConstraintLayout happens here, after the lookups, so a tree whose root has another type
      // passes every lookup and fails only at this point.
      return new CarouselItemBinding((ConstraintLayout) rootView, carouselItemGroupDay,
          carouselItemGroupState, carouselItemGroupTime, carouselItemImgBg, carouselItemImgContent1,
          carouselItemImgContent2, carouselItemImgContent3, carouselItemImgContentBg,
          carouselItemImgIcon, carouselItemLl, carouselItemTvDay, carouselItemTvDayTip,
          carouselItemTvLabel, carouselItemTvLabelIcon, carouselItemTvLiveState,
          carouselItemTvTimeHMHao, carouselItemTvTimeHour, carouselItemTvTimeMSHao,
          carouselItemTvTimeMinute, carouselItemTvTimeSecond, carouselItemTvTimeTip,
          carouselItemTvTip, carouselItemViewBg);
    }
    // Turns the failing numeric id back into its full package:type/entry resource name, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a null field. Every public field
    // is assigned only from a non-null lookup, so code holding an instance can use them without
    // null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
