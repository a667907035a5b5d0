/*
 * Binds the item_content_pic_layout layout, a RelativeLayout root holding a NiceImageView, a
 * media-play image, a nested RelativeLayout and two text views. inflate passes the inflated root
 * to bind. bind searches for five child ids in order and throws a NullPointerException naming the
 * first one it cannot find. rootContainer is the root itself, taken by cast, so it is always the
 * same object as getRoot().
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
import cn.com.brirovan.customview.NiceImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContentPicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as NiceImageView, so the view found under iv_content_pic must be of that class.
   */
  @NonNull
  public final NiceImageView ivContentPic;

  @NonNull
  public final ImageView ivMediaPlay;

  /**
   * A child RelativeLayout found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout rlContentPicMore;

  /**
   * Same object as rootView; it is never searched for.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tvContentPicMore;

  @NonNull
  public final TextView tvLong;

  private ItemContentPicLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView ivContentPic, @NonNull ImageView ivMediaPlay,
      @NonNull RelativeLayout rlContentPicMore, @NonNull RelativeLayout rootContainer,
      @NonNull TextView tvContentPicMore, @NonNull TextView tvLong) {
    this.rootView = rootView;
    this.ivContentPic = ivContentPic;
    this.ivMediaPlay = ivMediaPlay;
    this.rlContentPicMore = rlContentPicMore;
    this.rootContainer = rootContainer;
    this.tvContentPicMore = tvContentPicMore;
    this.tvLong = tvLong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; addView below attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_content_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPicLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.iv_content_pic;
      // The generic lookup's result is cast to NiceImageView on assignment. A view of another
      // class under this id throws ClassCastException here instead of breaking out.
      NiceImageView ivContentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivContentPic == null) {
        break missingId;
      }

      id = R.id.iv_media_play;
      ImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      id = R.id.rl_content_pic_more;
      RelativeLayout rlContentPicMore = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPicMore == null) {
        break missingId;
      }

      // No search happens here, and id keeps R.id.rl_content_pic_more; that is harmless because
      // this step cannot break.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tv_content_pic_more;
      TextView tvContentPicMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPicMore == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      return new ItemContentPicLayoutBinding((RelativeLayout) rootView, ivContentPic, ivMediaPlay,
          rlContentPicMore, rootContainer, tvContentPicMore, tvLong);
    }
    // id holds the first of the five searched ids that was missing. For example, if only tv_long
    // is absent, the message ends with tv_long's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
