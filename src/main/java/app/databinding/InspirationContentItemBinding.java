/*
 * Binds the item_inspirationagcontent_gao layout: a ConstraintLayout root holding image views,
 * text views, a NiceImageView and a RelativeLayout wrapper, nine child views in all, each looked
 * up by id. Inflation goes through inflate, which defers to bind. bind checks each id in turn and
 * builds the binding only when every view is present; otherwise it throws with the name of the
 * first missing id. The root is exposed both through getRoot and through the public root field.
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

public final class InspirationContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView complationIv;

  @NonNull
  public final TextView nodataPicIv;

  @NonNull
  public final NiceImageView picIv;

  /**
   * The same object as rootView, set from the cast root rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView zanCountIv;

  @NonNull
  public final ImageView zanIv;

  @NonNull
  public final RelativeLayout zanWarrperRl;

  @NonNull
  public final ImageView imShardow;

  /**
   * Parameters follow the field order, and root and rootView receive the same view.
   */
  private InspirationContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complationIv, @NonNull TextView nodataPicIv, @NonNull NiceImageView picIv,
      @NonNull ConstraintLayout root, @NonNull TextView titleTv, @NonNull ImageView topIv,
      @NonNull TextView zanCountIv, @NonNull ImageView zanIv, @NonNull RelativeLayout zanWarrperRl,
      @NonNull ImageView imShardow) {
    this.rootView = rootView;
    this.complationIv = complationIv;
    this.nodataPicIv = nodataPicIv;
    this.picIv = picIv;
    this.root = root;
    this.titleTv = titleTv;
    this.topIv = topIv;
    this.zanCountIv = zanCountIv;
    this.zanIv = zanIv;
    this.zanWarrperRl = zanWarrperRl;
    this.imShardow = imShardow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspirationContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspirationContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. Adding happens only in the next branch, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_gao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspirationContentItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the view that was not found.
    // For example, a layout missing both zan_iv and im_shardow reports the zan_iv id, because
    // zan_iv is checked first.
    missingId: {
      id = R.id.id_item_inspirationtagcontent_gao_complation_iv;
      ImageView complationIv = ViewBindings.findChildViewById(rootView, id);
      if (complationIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_gao_nodata_pic_iv;
      TextView nodataPicIv = ViewBindings.findChildViewById(rootView, id);
      if (nodataPicIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_gao_pic_iv;
      NiceImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      // This cast comes after three lookups. A wrong root type therefore fails here only if those
      // three views exist, and it throws ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.id_item_inspirationtagcontent_gao_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_gao_top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_gao_zan_count_iv;
      TextView zanCountIv = ViewBindings.findChildViewById(rootView, id);
      if (zanCountIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_gao_zan_iv;
      ImageView zanIv = ViewBindings.findChildViewById(rootView, id);
      if (zanIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_gao_zan_warrper_rl;
      RelativeLayout zanWarrperRl = ViewBindings.findChildViewById(rootView, id);
      if (zanWarrperRl == null) {
        break missingId;
      }

      // im_shardow uses a different id prefix from the other eight views, but it is required in
      // the same way.
      id = R.id.im_shardow;
      ImageView imShardow = ViewBindings.findChildViewById(rootView, id);
      if (imShardow == null) {
        break missingId;
      }

      return new InspirationContentItemBinding((ConstraintLayout) rootView, complationIv,
          nodataPicIv, picIv, root, titleTv, topIv, zanCountIv, zanIv, zanWarrperRl, imShardow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
