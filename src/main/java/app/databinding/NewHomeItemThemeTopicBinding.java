/*
 * Binds a card layout whose ConstraintLayout root holds a LinearLayout, a NiceImageView, two
 * ImageViews, five TextViews and one plain View, and exposes each as a typed final field. Both
 * inflate overloads build the tree and pass it to bind. bind walks the ten required ids in a fixed
 * order, casting each match to its field type. It constructs the binding only when every child is
 * present. The first missing id ends the walk and is reported by name in the thrown exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewHomeItemThemeTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMoreDataThemeTopic;

  @NonNull
  public final NiceImageView themeTopicImgPic;

  @NonNull
  public final ImageView themeTopicImgPicDecoration;

  @NonNull
  public final TextView themeTopicTvContent;

  @NonNull
  public final TextView themeTopicTvDetail;

  /**
   * Despite the Tv in its name this field is an ImageView, and bind casts the found view to
   * ImageView.
   */
  @NonNull
  public final ImageView themeTopicTvDetailNext;

  @NonNull
  public final TextView themeTopicTvThemeTitle;

  @NonNull
  public final TextView themeTopicTvTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View themeTopicViewSkip;

  /**
   * The matching id theme_topictv_foodCount mixes case and has no underscore before tv; the
   * reference in bind must match it character for character.
   */
  @NonNull
  public final TextView themeTopictvFoodCount;

  private NewHomeItemThemeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMoreDataThemeTopic, @NonNull NiceImageView themeTopicImgPic,
      @NonNull ImageView themeTopicImgPicDecoration, @NonNull TextView themeTopicTvContent,
      @NonNull TextView themeTopicTvDetail, @NonNull ImageView themeTopicTvDetailNext,
      @NonNull TextView themeTopicTvThemeTitle, @NonNull TextView themeTopicTvTitle,
      @NonNull View themeTopicViewSkip, @NonNull TextView themeTopictvFoodCount) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeItemThemeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeItemThemeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params here; the false flag leaves attaching to the
    // addView below.
    View root = inflater.inflate(R.layout.new_home_item_theme_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeItemThemeTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing child,
    // starting with ll_more_data_theme_topic and ending with theme_topictv_foodCount.
    missingId: {
      id = R.id.ll_more_data_theme_topic;
      LinearLayout llMoreDataThemeTopic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreDataThemeTopic == null) {
        break missingId;
      }

      id = R.id.theme_topic_img_pic;
      NiceImageView themeTopicImgPic = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicImgPic == null) {
        break missingId;
      }

      id = R.id.theme_topic_img_pic_decoration;
      ImageView themeTopicImgPicDecoration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicImgPicDecoration == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_content;
      TextView themeTopicTvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicTvContent == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_detail;
      TextView themeTopicTvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicTvDetail == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_detail_next;
      // The cast follows the field type rather than the name: a TextView under this id would fail
      // here with ClassCastException.
      ImageView themeTopicTvDetailNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicTvDetailNext == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_theme_title;
      TextView themeTopicTvThemeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicTvThemeTitle == null) {
        break missingId;
      }

      id = R.id.theme_topic_tv_title;
      TextView themeTopicTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopicTvTitle == null) {
        break missingId;
      }

      id = R.id.theme_topic_view_skip;
      // No cast for this child, since the field is a plain View.
      View themeTopicViewSkip = ViewBindings.findChildViewById(rootView, id);
      if (themeTopicViewSkip == null) {
        break missingId;
      }

      id = R.id.theme_topictv_foodCount;
      TextView themeTopictvFoodCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTopictvFoodCount == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a wrong root type is never the
      // reported failure when a child is also missing.
      return new NewHomeItemThemeTopicBinding((ConstraintLayout) rootView, llMoreDataThemeTopic,
          themeTopicImgPic, themeTopicImgPicDecoration, themeTopicTvContent, themeTopicTvDetail,
          themeTopicTvDetailNext, themeTopicTvThemeTitle, themeTopicTvTitle, themeTopicViewSkip,
          themeTopictvFoodCount);
    }
    // Example: if only theme_topic_view_skip is absent, the eight lookups before it succeed, this
    // is the ninth to run and fails, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
