/*
 * Binds item_content_pic_layout_line3, a ConstraintLayout cell. It holds a picture, a play icon, a
 * more-points icon, a more overlay with its text, and the root itself exposed as contentPicLayout.
 * bind performs five id lookups and one cast in field order. It builds the holder only after all
 * succeed, and the first failed lookup decides the exception message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContentPicLayoutLine3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivContentPic;

  @NonNull
  public final ImageView ivMediaPlay;

  @NonNull
  public final ImageView ivMorePoint;

  @NonNull
  public final RelativeLayout rlContentPicMore;

  /**
   * Same object that getRoot returns; bind sets it from the root view, not by id.
   */
  @NonNull
  public final ConstraintLayout contentPicLayout;

  @NonNull
  public final TextView tvContentPicMore;

  private ItemContentPicLayoutLine3Binding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivContentPic, @NonNull ImageView ivMediaPlay,
      @NonNull ImageView ivMorePoint, @NonNull RelativeLayout rlContentPicMore,
      @NonNull ConstraintLayout contentPicLayout, @NonNull TextView tvContentPicMore) {
    this.rootView = rootView;
    this.ivContentPic = ivContentPic;
    this.ivMediaPlay = ivMediaPlay;
    this.ivMorePoint = ivMorePoint;
    this.rlContentPicMore = rlContentPicMore;
    this.contentPicLayout = contentPicLayout;
    this.tvContentPicMore = tvContentPicMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPicLayoutLine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPicLayoutLine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_pic_layout_line3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPicLayoutLine3Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_content_pic;
      // The generic lookup takes NiceImageView from the assignment. A view of another type under
      // this id throws ClassCastException instead of the missing-view error.
      NiceImageView ivContentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivContentPic == null) {
        break missingId;
      }

      id = R.id.iv_media_play;
      ImageView ivMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      id = R.id.iv_more_point;
      ImageView ivMorePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePoint == null) {
        break missingId;
      }

      id = R.id.rl_content_pic_more;
      // The overlay container and its text are looked up separately by id, so each must exist
      // somewhere beneath the root.
      RelativeLayout rlContentPicMore = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPicMore == null) {
        break missingId;
      }

      // The cast does not touch id. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only after the first four children were found.
      ConstraintLayout contentPicLayout = (ConstraintLayout) rootView;

      // This is the last lookup. With only tv_content_pic_more missing, id holds
      // R.id.tv_content_pic_more and the message ends in id/tv_content_pic_more.
      id = R.id.tv_content_pic_more;
      TextView tvContentPicMore = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPicMore == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as contentPicLayout, so both references always
      // point to the same view.
      return new ItemContentPicLayoutLine3Binding((ConstraintLayout) rootView, ivContentPic,
          ivMediaPlay, ivMorePoint, rlContentPicMore, contentPicLayout, tvContentPicMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
