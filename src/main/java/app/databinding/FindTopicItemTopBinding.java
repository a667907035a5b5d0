/*
 * Binds the find_topic_item_top layout, whose only required child is the topic image under a
 * RelativeLayout root. inflate builds the tree, and bind checks that iv_topic exists below the
 * root, throwing with its resource name if not. The cast of the root to RelativeLayout happens
 * only after that check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FindTopicItemTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topicImage;

  private FindTopicItemTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView topicImage) {
    this.rootView = rootView;
    this.topicImage = topicImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindTopicItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindTopicItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is left to the flag check below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.find_topic_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindTopicItemTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.iv_topic;
      ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
      if (topicImage == null) {
        break missingId;
      }

      return new FindTopicItemTopBinding((RelativeLayout) rootView, topicImage);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
