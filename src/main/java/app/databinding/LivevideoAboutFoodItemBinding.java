/*
 * Wraps the livevideo_content_about_food_item layout, whose root is a RelativeLayout, with typed
 * fields for its ten child views: two ImageViews, a nested RelativeLayout, a plain View, five
 * TextViews and a LinearLayout. inflate builds the tree and passes its root to bind; bind resolves
 * each child by id, stops at the first one absent and otherwise builds the binding through the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class LivevideoAboutFoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutFoodItemIvImg;

  @NonNull
  public final RelativeLayout aboutFoodItemRlView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View aboutFoodItemTvLine;

  @NonNull
  public final TextView aboutFoodItemTvNewsContent;

  @NonNull
  public final TextView aboutFoodItemTvNewsName;

  @NonNull
  public final TextView aboutFoodItemTvNewsTime;

  @NonNull
  public final TextView aboutFoodItemTvNewsTitle;

  @NonNull
  public final TextView aboutFoodItemTvVideoType;

  @NonNull
  public final ImageView aboutFoodItemVideo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Private; bind is the only caller and passes only views it found, so none of these arguments is
   * null.
   */
  private LivevideoAboutFoodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutFoodItemIvImg, @NonNull RelativeLayout aboutFoodItemRlView,
      @NonNull View aboutFoodItemTvLine, @NonNull TextView aboutFoodItemTvNewsContent,
      @NonNull TextView aboutFoodItemTvNewsName, @NonNull TextView aboutFoodItemTvNewsTime,
      @NonNull TextView aboutFoodItemTvNewsTitle, @NonNull TextView aboutFoodItemTvVideoType,
      @NonNull ImageView aboutFoodItemVideo, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.aboutFoodItemIvImg = aboutFoodItemIvImg;
    this.aboutFoodItemRlView = aboutFoodItemRlView;
    this.aboutFoodItemTvLine = aboutFoodItemTvLine;
    this.aboutFoodItemTvNewsContent = aboutFoodItemTvNewsContent;
    this.aboutFoodItemTvNewsName = aboutFoodItemTvNewsName;
    this.aboutFoodItemTvNewsTime = aboutFoodItemTvNewsTime;
    this.aboutFoodItemTvNewsTitle = aboutFoodItemTvNewsTitle;
    this.aboutFoodItemTvVideoType = aboutFoodItemTvVideoType;
    this.aboutFoodItemVideo = aboutFoodItemVideo;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivevideoAboutFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root's layout_ attributes are not applied, so
    // whoever adds getRoot() to a container supplies the layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivevideoAboutFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent generate the root's LayoutParams without adding
    // it; the addView below then attaches it only when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.livevideo_content_about_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivevideoAboutFoodItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw below names the first child missing.
    int id;
    // Each failed lookup leaves this block early; reaching the return means all ten children
    // exist. A tree without about_food_item_tv_line, for example, fails at the third lookup and
    // none after it runs.
    missingId: {
      id = R.id.about_food_item_iv_img;
      ImageView aboutFoodItemIvImg = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemIvImg == null) {
        break missingId;
      }

      id = R.id.about_food_item_rl_view;
      // Searched among rootView's children, so this is a RelativeLayout inside the tree, separate
      // from the root RelativeLayout even though both have that type.
      RelativeLayout aboutFoodItemRlView = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemRlView == null) {
        break missingId;
      }

      id = R.id.about_food_item_tv_line;
      View aboutFoodItemTvLine = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemTvLine == null) {
        break missingId;
      }

      id = R.id.about_food_item_tv_news_content;
      TextView aboutFoodItemTvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemTvNewsContent == null) {
        break missingId;
      }

      id = R.id.about_food_item_tv_news_name;
      TextView aboutFoodItemTvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemTvNewsName == null) {
        break missingId;
      }

      id = R.id.about_food_item_tv_news_time;
      TextView aboutFoodItemTvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemTvNewsTime == null) {
        break missingId;
      }

      id = R.id.about_food_item_tv_news_title;
      TextView aboutFoodItemTvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemTvNewsTitle == null) {
        break missingId;
      }

      id = R.id.about_food_item_tv_video_type;
      TextView aboutFoodItemTvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemTvVideoType == null) {
        break missingId;
      }

      id = R.id.about_food_item_video;
      ImageView aboutFoodItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (aboutFoodItemVideo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LivevideoAboutFoodItemBinding((RelativeLayout) rootView, aboutFoodItemIvImg,
          aboutFoodItemRlView, aboutFoodItemTvLine, aboutFoodItemTvNewsContent,
          aboutFoodItemTvNewsName, aboutFoodItemTvNewsTime, aboutFoodItemTvNewsTitle,
          aboutFoodItemTvVideoType, aboutFoodItemVideo, linearLayout);
    }
    // Turns the numeric id into its package:type/entry name so the message shows which id is
    // absent, e.g. one ending in :id/linearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
