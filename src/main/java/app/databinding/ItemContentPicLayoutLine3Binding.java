package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * Holds the views of item_content_pic_layout_line3. contentPicLayout and rootView are the same
 * ConstraintLayout object; the other five fields are child lookups.
 */
public final class ItemContentPicLayoutLine3Binding implements c_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final NiceImageView ivContentPic;

  @l0_2
  public final ImageView ivMediaPlay;

  @l0_2
  public final ImageView ivMorePoint;

  @l0_2
  public final RelativeLayout rlContentPicMore;

  @l0_2
  public final ConstraintLayout contentPicLayout;

  @l0_2
  public final TextView tvContentPicMore;

  private ItemContentPicLayoutLine3Binding(@l0_2 ConstraintLayout rootView,
      @l0_2 NiceImageView ivContentPic, @l0_2 ImageView ivMediaPlay,
      @l0_2 ImageView ivMorePoint, @l0_2 RelativeLayout rlContentPicMore,
      @l0_2 ConstraintLayout contentPicLayout, @l0_2 TextView tvContentPicMore) {
    this.rootView = rootView;
    this.ivContentPic = ivContentPic;
    this.ivMediaPlay = ivMediaPlay;
    this.ivMorePoint = ivMorePoint;
    this.rlContentPicMore = rlContentPicMore;
    this.contentPicLayout = contentPicLayout;
    this.tvContentPicMore = tvContentPicMore;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ItemContentPicLayoutLine3Binding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemContentPicLayoutLine3Binding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.item_content_pic_layout_line3, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemContentPicLayoutLine3Binding bind(@l0_2 View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_content_pic;
      NiceImageView ivContentPic = d_2.a(rootView, id);
      if (ivContentPic == null) {
        break missingId;
      }

      id = R.id.iv_media_play;
      ImageView ivMediaPlay = d_2.a(rootView, id);
      if (ivMediaPlay == null) {
        break missingId;
      }

      id = R.id.iv_more_point;
      ImageView ivMorePoint = d_2.a(rootView, id);
      if (ivMorePoint == null) {
        break missingId;
      }

      // rlContentPicMore and tvContentPicMore are both looked up from the root, so the text view
      // may sit inside the RelativeLayout or beside it.
      id = R.id.rl_content_pic_more;
      RelativeLayout rlContentPicMore = d_2.a(rootView, id);
      if (rlContentPicMore == null) {
        break missingId;
      }

      // Taken from the root in the middle of the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only after the first four children are found.
      ConstraintLayout contentPicLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content_pic_more;
      TextView tvContentPicMore = d_2.a(rootView, id);
      if (tvContentPicMore == null) {
        break missingId;
      }

      // The constructor's argument order must match the field order, with contentPicLayout fifth.
      return new ItemContentPicLayoutLine3Binding((ConstraintLayout) rootView, ivContentPic,
          ivMediaPlay, ivMorePoint, rlContentPicMore, contentPicLayout, tvContentPicMore);
    }
    // id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
