/*
 * Binds the dynamics_detail_title_item layout, a RelativeLayout root holding a share image, a
 * close image and a title text. inflate produces the root and passes it to bind, which checks the
 * three child ids in order and throws a NullPointerException naming the first one absent.
 * rootLayout is not looked up: it is the root itself, so rootLayout and getRoot() return the same
 * object.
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
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicsDetailTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShare;

  /**
   * Same object as rootView; it has no lookup of its own.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView topicClose;

  @NonNull
  public final TextView tvTitle;

  private DynamicsDetailTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgShare, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView topicClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.rootLayout = rootLayout;
    this.topicClose = topicClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamics_detail_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsDetailTitleItemBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // The root is taken by cast instead of by search. id is not updated here because this step
      // cannot break out.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.topic_close;
      ImageView topicClose = ViewBindings.findChildViewById(rootView, id);
      if (topicClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DynamicsDetailTitleItemBinding((RelativeLayout) rootView, imgShare, rootLayout,
          topicClose, tvTitle);
    }
    // Reached only after a break, with id naming the child that was not found; for example,
    // R.id.topic_close when only the close image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
