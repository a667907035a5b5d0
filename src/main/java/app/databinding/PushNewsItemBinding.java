/*
 * Inflates or wraps the push_list_item_news view tree, a LinearLayout root with seven required
 * children: an ImageView, two nested layouts, a plain View and three TextViews. inflate hands the
 * tree to bind, which fetches them by id in the order declared and either returns the full binding
 * or throws naming the first missing id. The fields are final and public, so callers read and
 * update the child views through them directly.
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
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PushNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final RelativeLayout newsLayout;

  /**
   * Typed as View, so whatever the layout puts at this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView newsName;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  private PushNewsItemBinding(@NonNull LinearLayout root, @NonNull ImageView newsIcon,
      @NonNull LinearLayout newsContainer, @NonNull RelativeLayout newsLayout,
      @NonNull View divider, @NonNull TextView newsName, @NonNull TextView newsTime,
      @NonNull TextView newsTitle) {
    this.root = root;
    this.newsIcon = newsIcon;
    this.newsContainer = newsContainer;
    this.newsLayout = newsLayout;
    this.divider = divider;
    this.newsName = newsName;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PushNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no container-derived layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent because addView is called on it; false with a
    // parent still lets the parent shape the root's layout params.
    View root = inflater.inflate(R.layout.push_list_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNewsItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup so the exception below names exactly the view that was
      // absent; with several absent, the first in this order is reported.
      id = R.id.iv_news;
      ImageView newsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout newsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout newsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.tv_line;
      // The only lookup without a cast, so it fails only when the id is absent.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      TextView newsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsName == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView newsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new PushNewsItemBinding((LinearLayout) rootView, newsIcon, newsContainer, newsLayout,
          divider, newsName, newsTime, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
