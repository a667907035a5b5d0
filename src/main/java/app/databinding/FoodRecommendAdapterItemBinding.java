/*
 * Binds one list item from R.layout.food_recommend_adapter_item_layout. inflate creates the item
 * views, and bind resolves nine required descendants of the LinearLayout root into final fields.
 * Field names differ from their IDs, so the lookups in bind show which view each field holds.
 * Creation stops with a NullPointerException naming the first missing ID, which keeps every field
 * non-null for the holder's lifetime.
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
import cn.com.brirovan.customview.NiceImageView;

/**
 * 视频的ITEM
 *
 */

public final class FoodRecommendAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView contentImage;

  @NonNull
  public final ImageView liveGoIcon;

  /**
   * Found by R.id.linearLayout. It is a descendant, so it is a different LinearLayout from the
   * root returned by getRoot().
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout newsLayout;

  @NonNull
  public final TextView contentNameText;

  @NonNull
  public final TextView contentTimeText;

  @NonNull
  public final TextView contentTitleText;

  /**
   * Typed as plain View and looked up by R.id.tv_line, so callers get only View methods unless
   * they cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView videoTimeText;

  private FoodRecommendAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView contentImage, @NonNull ImageView liveGoIcon,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout newsLayout,
      @NonNull TextView contentNameText, @NonNull TextView contentTimeText,
      @NonNull TextView contentTitleText, @NonNull View lineView,
      @NonNull TextView videoTimeText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.liveGoIcon = liveGoIcon;
    this.contentLayout = contentLayout;
    this.newsLayout = newsLayout;
    this.contentNameText = contentNameText;
    this.contentTimeText = contentTimeText;
    this.contentTitleText = contentTitleText;
    this.lineView = lineView;
    this.videoTimeText = videoTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodRecommendAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodRecommendAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater still creates layout params
    // suited to that parent. The view is added to it only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.food_recommend_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodRecommendAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For instance, if only tv_content_time is absent, the first five
    // succeed, id is left as R.id.tv_content_time, and the exception names that entry.
    missingId: {
      id = R.id.iv_content;
      // The result is assigned straight to the field's type. A view of a different class under
      // this ID fails with ClassCastException at this assignment rather than yielding null.
      NiceImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView liveGoIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveGoIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView contentNameText = ViewBindings.findChildViewById(rootView, id);
      if (contentNameText == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView contentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (contentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView contentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleText == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView videoTimeText = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root
      // element is another type.
      return new FoodRecommendAdapterItemBinding((LinearLayout) rootView, contentImage, liveGoIcon,
          contentLayout, newsLayout, contentNameText, contentTimeText, contentTitleText, lineView,
          videoTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
