/*
 * Maps a layout into eleven typed child views plus its LinearLayout root, for code that then fills
 * those fields. inflate creates the tree, optionally attaching it to a parent, and bind looks up
 * each child in a fixed order. Any absent id ends the lookup and throws with that id's resource
 * name, so a binding is built only when all eleven are found. Two children are cast to
 * non-framework classes and one to ConstraintLayout, so the views under those ids must be of
 * exactly those types or subclasses.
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

public final class SearchContentAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an image view subclass from the app's own package. The element under this id must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final NiceImageView ivContent;

  @NonNull
  public final ImageView ivLiveGo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout newsLayout;

  @NonNull
  public final TextView tvContentDesc;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvContentTitle;

  /**
   * Declared as plain View, so bind performs no cast and the layout may put any view type under
   * this id; the same holds for blankView.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final View blankView;

  private SearchContentAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull NiceImageView ivContent, @NonNull ImageView ivLiveGo,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout newsLayout,
      @NonNull TextView tvContentDesc, @NonNull TextView tvContentName,
      @NonNull TextView tvContentTime, @NonNull TextView tvContentTitle, @NonNull View lineView,
      @NonNull TextView tvVideoTime, @NonNull View blankView) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLiveGo = ivLiveGo;
    this.contentLayout = contentLayout;
    this.newsLayout = newsLayout;
    this.tvContentDesc = tvContentDesc;
    this.tvContentName = tvContentName;
    this.tvContentTime = tvContentTime;
    this.tvContentTitle = tvContentTitle;
    this.lineView = lineView;
    this.tvVideoTime = tvVideoTime;
    this.blankView = blankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout attributes have no parent to build params from.
   */
  @NonNull
  public static SearchContentAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContentAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets params for that parent but stays
    // detached. With true, it is added to the parent at once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.search_content_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContentAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, searches under rootView and breaks on null. The block's only normal
    // exit is the return, so code after it runs only for a missing view.
    missingId: {
      id = R.id.iv_content;
      NiceImageView ivContent = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView ivLiveGo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rl_news;
      // The cast requires a ConstraintLayout or subclass under this id, not just any ViewGroup.
      ConstraintLayout newsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      TextView tvContentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's order. Swapping two of the TextViews
      // would still compile but bind them to the wrong fields.
      return new SearchContentAdapterItemBinding((LinearLayout) rootView, ivContent, ivLiveGo,
          contentLayout, newsLayout, tvContentDesc, tvContentName, tvContentTime, tvContentTitle,
          lineView, tvVideoTime, blankView);
    }
    // Example: if every child but the last one checked is present, id still holds that last id and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
