/*
 * Binds the item_news_deteil_list layout to seven typed child views plus its LinearLayout root.
 * inflate creates the tree and defers to bind, which looks up each child by id. bind stops at the
 * first child that is absent and throws a NullPointerException naming it; otherwise it builds the
 * instance through the private constructor. The fields are public and final, so callers read them
 * directly, and the instance holds no state beyond these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class ItemNewsDetailBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final NiceImageView ivNews;

  /**
   * Looked up by the id linearLayout among the root's descendants, so it is a separate view from
   * the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlNews;

  /**
   * Declared as plain View, so bind checks only that something exists under tv_line, and a caller
   * needing TextView methods would have to cast it.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvNewsName;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  private ItemNewsDetailBinding(
    @NonNull LinearLayout root,
    @NonNull NiceImageView ivNews,
    @NonNull LinearLayout linearLayout,
    @NonNull RelativeLayout rlNews,
    @NonNull View tvLine,
    @NonNull TextView tvNewsName,
    @NonNull TextView tvNewsTime,
    @NonNull TextView tvNewsTitle
  ) {
    this.root = root;
    this.ivNews = ivNews;
    this.linearLayout = linearLayout;
    this.rlNews = rlNews;
    this.tvLine = tvLine;
    this.tvNewsName = tvNewsName;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The root gets LayoutParams from parent, but the
    // call returns the layout root itself; attaching then happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_news_deteil_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that view's id and breaks out. Since iv_news is looked
    // up first, a layout lacking both iv_news and tv_news_title reports iv_news.
    missingId: {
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

      id = R.id.rl_news;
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

      // The root is cast to LinearLayout; a different root type throws ClassCastException here,
      // after every child was found.
      return new ItemNewsDetailBinding((LinearLayout) rootView, ivNews, linearLayout, rlNews,
          tvLine, tvNewsName, tvNewsTime, tvNewsTitle);
    }
    // Reached only via a break; the resource name in the message identifies which required view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
