/*
 * Binds the item_topic_list layout: a RelativeLayout root with a label TextView, a NiceImageView
 * picture and a title TextView. The inflate overloads create the tree and pass it to bind. bind
 * looks up each child by id and returns a binding only when all three exist. The root is also
 * exposed through the public root field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topicItemLabel;

  @NonNull
  public final NiceImageView topicItemPic;

  @NonNull
  public final TextView topicItemTitle;

  /**
   * The same object as rootView, assigned from the cast root.
   */
  @NonNull
  public final RelativeLayout root;

  private TopicItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView topicItemLabel,
      @NonNull NiceImageView topicItemPic, @NonNull TextView topicItemTitle,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.topicItemLabel = topicItemLabel;
    this.topicItemPic = topicItemPic;
    this.topicItemTitle = topicItemTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so the binding is always built from this layout's own root
    // whatever attachToParent is. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, the break leaves id at that view's id, so the message names it. The
    // label is checked before the picture and the title.
    missingId: {
      id = R.id.topic_item_label;
      TextView topicItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicItemLabel == null) {
        break missingId;
      }

      id = R.id.topic_item_pic;
      NiceImageView topicItemPic = ViewBindings.findChildViewById(rootView, id);
      if (topicItemPic == null) {
        break missingId;
      }

      id = R.id.topic_item_title;
      TextView topicItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicItemTitle == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed. A root that is not a RelativeLayout
      // then throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new TopicItemBinding((RelativeLayout) rootView, topicItemLabel, topicItemPic,
          topicItemTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
