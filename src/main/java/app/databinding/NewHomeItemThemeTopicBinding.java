package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * Binds R.layout.new_home_item_theme_topic, with ten required children under a ConstraintLayout
 * root. No field is null after bind returns.
 */
public final class NewHomeItemThemeTopicBinding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final LinearLayout llMoreDataThemeTopic;

  @l0_2
  public final NiceImageView themeTopicImgPic;

  @l0_2
  public final ImageView themeTopicImgPicDecoration;

  @l0_2
  public final TextView themeTopicTvContent;

  @l0_2
  public final TextView themeTopicTvDetail;

  /**
   * The name says Tv, but the field is an ImageView. The cast in bind follows the field type, so
   * the layout view with this id must be an image view.
   */
  @l0_2
  public final ImageView themeTopicTvDetailNext;

  @l0_2
  public final TextView themeTopicTvThemeTitle;

  @l0_2
  public final TextView themeTopicTvTitle;

  /**
   * Typed as plain View, so any widget class is accepted for this id.
   */
  @l0_2
  public final View themeTopicViewSkip;

  /**
   * The field and id use mixed casing, theme_topictv_foodCount. Both must match the layout
   * exactly.
   */
  @l0_2
  public final TextView themeTopictvFoodCount;

  private NewHomeItemThemeTopicBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 LinearLayout llMoreDataThemeTopic, @l0_2 NiceImageView themeTopicImgPic,
      @l0_2 ImageView themeTopicImgPicDecoration, @l0_2 TextView themeTopicTvContent,
      @l0_2 TextView themeTopicTvDetail, @l0_2 ImageView themeTopicTvDetailNext,
      @l0_2 TextView themeTopicTvThemeTitle, @l0_2 TextView themeTopicTvTitle,
      @l0_2 View themeTopicViewSkip, @l0_2 TextView themeTopictvFoodCount) {
    this.rootView = rootView;
    this.llMoreDataThemeTopic = llMoreDataThemeTopic;
    this.themeTopicImgPic = themeTopicImgPic;
    this.themeTopicImgPicDecoration = themeTopicImgPicDecoration;
    this.themeTopicTvContent = themeTopicTvContent;
    this.themeTopicTvDetail = themeTopicTvDetail;
    this.themeTopicTvDetailNext = themeTopicTvDetailNext;
    this.themeTopicTvThemeTitle = themeTopicTvThemeTitle;
    this.themeTopicTvTitle = themeTopicTvTitle;
    this.themeTopicViewSkip = themeTopicViewSkip;
    this.themeTopictvFoodCount = themeTopictvFoodCount;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static NewHomeItemThemeTopicBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static NewHomeItemThemeTopicBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and then parent.addView is called only when
    // attachToParent is true. A null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.new_home_item_theme_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static NewHomeItemThemeTopicBinding bind(@l0_2 View rootView) {
    int id;
    // Each child is found in turn. The first null exits the block with id still set, so the thrown
    // message names that child.
    missingId: {
      id = R.id.ll_more_data_theme_topic;
      LinearLayout llMoreDataThemeTopic = (LinearLayout) d_2.a(rootView, id);
      if (llMoreDataThemeTopic == null) {
        break missingId;
      }

      id = R.id.theme_topic_img_pic;
      NiceImageView themeTopicImgPic = (NiceImageView) d_2.a(rootView, id);
      if (themeTopicImgPic == null) {
        break missingId;
      }

      id = R.id.theme_topic_img_pic_decoration;
      ImageView themeTopicImgPicDecoration = (ImageView) d_2.a(rootView, id);
      if (themeTopicImgPicDecoration == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_content;
      TextView themeTopicTvContent = (TextView) d_2.a(rootView, id);
      if (themeTopicTvContent == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_detail;
      TextView themeTopicTvDetail = (TextView) d_2.a(rootView, id);
      if (themeTopicTvDetail == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_detail_next;
      // This is an ImageView lookup despite the tv in the id, matching the field type.
      ImageView themeTopicTvDetailNext = (ImageView) d_2.a(rootView, id);
      if (themeTopicTvDetailNext == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_theme_title;
      TextView themeTopicTvThemeTitle = (TextView) d_2.a(rootView, id);
      if (themeTopicTvThemeTitle == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_title;
      TextView themeTopicTvTitle = (TextView) d_2.a(rootView, id);
      if (themeTopicTvTitle == null) {
        break missingId;
      }

      id = R.id.theme_topic_view_skip;
      // No cast is needed for a plain View.
      View themeTopicViewSkip = d_2.a(rootView, id);
      if (themeTopicViewSkip == null) {
        break missingId;
      }

      id = R.id.theme_topictv_foodCount;
      TextView themeTopictvFoodCount = (TextView) d_2.a(rootView, id);
      if (themeTopictvFoodCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found.
      return new NewHomeItemThemeTopicBinding((ConstraintLayout) rootView, llMoreDataThemeTopic,
          themeTopicImgPic, themeTopicImgPicDecoration, themeTopicTvContent, themeTopicTvDetail,
          themeTopicTvDetailNext, themeTopicTvThemeTitle, themeTopicTvTitle, themeTopicViewSkip,
          themeTopictvFoodCount);
    }
    // getResourceName reports the full name for the id that failed, not only the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
