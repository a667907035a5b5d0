/*
 * Binds the item_brand_content_layout views to typed fields under a LinearLayout root, including a
 * NiceImageView from the app's custom view package. The inflate methods create the root and
 * delegate to bind. bind finds ten children in a fixed order and returns a binding only when all
 * ten exist, so each public field is non-null. Otherwise it throws, naming the first missing ID.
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

public final class ItemBrandContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NiceImageView, so the view found under iv_content must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceImageView ivContent;

  @NonNull
  public final ImageView ivLiveGo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rlNews;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvContentTime;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvJoinNum;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private ItemBrandContentBinding(@NonNull LinearLayout rootView, @NonNull NiceImageView ivContent,
      @NonNull ImageView ivLiveGo, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlNews,
      @NonNull TextView tvContentName, @NonNull TextView tvContentTime,
      @NonNull TextView tvContentTitle, @NonNull TextView tvJoinNum, @NonNull View tvLine,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivLiveGo = ivLiveGo;
    this.linearLayout = linearLayout;
    this.rlNews = rlNews;
    this.tvContentName = tvContentName;
    this.tvContentTime = tvContentTime;
    this.tvContentTitle = tvContentTitle;
    this.tvJoinNum = tvJoinNum;
    this.tvLine = tvLine;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so it gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item's root rather than the parent; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_brand_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandContentBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search, so a break out of this block leaves the ID that failed.
    // For example, if rl_news is missing, the three IDs before it pass and rl_news is reported.
    missingId: {
      id = R.id.iv_content;
      NiceImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView ivLiveGo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGo == null) {
        break missingId;
      }

      // The ID linearLayout has the same name as its field; it is a child and is separate from the
      // root view.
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

      id = R.id.tv_content_name;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      TextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast expects the layout's top element to
      // be a LinearLayout.
      return new ItemBrandContentBinding((LinearLayout) rootView, ivContent, ivLiveGo, linearLayout,
          rlNews, tvContentName, tvContentTime, tvContentTitle, tvJoinNum, tvLine, tvVideoTime);
    }
    // Maps the failed numeric ID to its resource name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
