/*
 * Inflates or wraps the find_topic_item layout, a single topic entry, and keeps typed references
 * to its image, text lines and inner layouts. The inflate overloads build the tree and call bind,
 * which finds each required id in a fixed order and throws for the first one missing. The root
 * must be a RelativeLayout, and the fields never change after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/**
 * getRoot gives the RelativeLayout that bind cast from its argument.
 */
public final class FindTopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopic;

  /**
   * Bound to an id named relativeLayout; it is a child of the root and a separate view from
   * rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTopicAddTime;

  @NonNull
  public final TextView tvTopicStitle;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Bound to the id tv_topic_view even though the view is a RelativeLayout, not a TextView.
   */
  @NonNull
  public final RelativeLayout topicViewLayout;

  /**
   * Typed as plain View, so any element with id view_blank is accepted without a cast.
   */
  @NonNull
  public final View viewBlank;

  private FindTopicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopic,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tvLine,
      @NonNull TextView tvTopicAddTime, @NonNull TextView tvTopicStitle,
      @NonNull TextView tvTopicTitle, @NonNull RelativeLayout topicViewLayout,
      @NonNull View viewBlank) {
    this.rootView = rootView;
    this.ivTopic = ivTopic;
    this.relativeLayout = relativeLayout;
    this.tvLine = tvLine;
    this.tvTopicAddTime = tvTopicAddTime;
    this.tvTopicStitle = tvTopicStitle;
    this.tvTopicTitle = tvTopicTitle;
    this.topicViewLayout = topicViewLayout;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent false the caller must add the
    // root itself.
    View root = inflater.inflate(R.layout.find_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindTopicItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each missing child breaks out with id naming it; a complete pass returns from inside the
    // block and never reaches the exception.
    missingId: {
      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_topic_add_time;
      TextView tvTopicAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicAddTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_stitle;
      TextView tvTopicStitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicStitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // A view with this id that is not a RelativeLayout would break the typed assignment;
      // findChildViewById checks only presence.
      id = R.id.tv_topic_view;
      RelativeLayout topicViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicViewLayout == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = ViewBindings.findChildViewById(rootView, id);
      if (viewBlank == null) {
        break missingId;
      }

      // Built only after all eight children were found; the root cast still needs the layout's
      // outer element to be a RelativeLayout.
      return new FindTopicItemBinding((RelativeLayout) rootView, ivTopic, relativeLayout, tvLine,
          tvTopicAddTime, tvTopicStitle, tvTopicTitle, topicViewLayout, viewBlank);
    }
    // Example: if tv_line is missing, iv_topic and relativeLayout were found, id holds
    // R.id.tv_line, and the message ends with its package:id/tv_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
