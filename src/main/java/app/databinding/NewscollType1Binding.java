/*
 * Binds the newscoll_type1 layout, a RelativeLayout root holding an image, a live icon, a divider
 * and four text views inside nested layouts. inflate hands the new root to bind, which looks up
 * nine children by id in a fixed order. bind also casts the root a second time to fill rootLayout,
 * and builds the binding only when every lookup succeeds. A missing child makes bind throw a
 * NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class NewscollType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView liveGo;

  @NonNull
  public final NiceImageView newsImage;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not a looked-up child: this is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout newsLayout;

  /**
   * Comes from id tv_line but is typed as a plain View, so any view class at that id binds.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView newsName;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView videoType;

  private NewscollType1Binding(@NonNull RelativeLayout root, @NonNull ImageView liveGo,
      @NonNull NiceImageView newsImage, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout newsLayout, @NonNull View line,
      @NonNull TextView newsName, @NonNull TextView newsTime, @NonNull TextView newsTitle,
      @NonNull TextView videoType) {
    this.root = root;
    this.liveGo = liveGo;
    this.newsImage = newsImage;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.newsLayout = newsLayout;
    this.line = line;
    this.newsName = newsName;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewscollType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewscollType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind sees this root; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.newscoll_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewscollType1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups run in this order, and the first one that fails is the id reported.
      id = R.id.iv_live_go;
      ImageView ivLiveGo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGo == null) {
        break missingId;
      }

      id = R.id.iv_news;
      NiceImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This cast needs no lookup and leaves id unchanged. If the root is not a RelativeLayout, it
      // throws ClassCastException here, before rl_news and the later ids are even checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_news;
      // newsLayout, from id rl_news, is a separate RelativeLayout inside the root, distinct from
      // rootLayout.
      RelativeLayout rlNews = ViewBindings.findChildViewById(rootView, id);
      if (rlNews == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      TextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView tvNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_type;
      TextView tvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoType == null) {
        break missingId;
      }

      // Three arguments are RelativeLayouts (root, rootLayout, rlNews) and four are TextViews, so
      // a swap among them would compile and bind the wrong view.
      return new NewscollType1Binding((RelativeLayout) rootView, ivLiveGo, ivNews, linearLayout,
          rootLayout, rlNews, tvLine, tvNewsName, tvNewsTime, tvNewsTitle, tvVideoType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
