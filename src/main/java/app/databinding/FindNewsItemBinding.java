/*
 * Maps the item_find_news_list layout onto seven public view fields: an image, two layouts, a
 * divider view, and text views for name, time and title. The inflate overloads build the tree and
 * pass its root to bind. bind searches for each ID in a fixed order and stops at the first absent
 * one, throwing a NullPointerException that carries that view's resource name. The root must be a
 * LinearLayout, because bind casts it before constructing the binding.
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

public final class FindNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NiceImageView newsImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout newsLayout;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget class the layout uses for
   * tv_line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView newsName;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  private FindNewsItemBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView newsImage,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout newsLayout,
      @NonNull View line, @NonNull TextView newsName, @NonNull TextView newsTime,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsImage = newsImage;
    this.containerLayout = containerLayout;
    this.newsLayout = newsLayout;
    this.line = line;
    this.newsName = newsName;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; the addView below is
    // the only place the root is attached.
    View root = inflater.inflate(R.layout.item_find_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, and a null result breaks out of this block with id still
    // naming the missing view; the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.iv_news;
      NiceImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rl_news;
      RelativeLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      TextView newsName = ViewBindings.findChildViewById(rootView, id);
      if (newsName == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FindNewsItemBinding((LinearLayout) rootView, newsImage, containerLayout,
          newsLayout, line, newsName, newsTime, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
