/*
 * Binds the item_inspirationagcontent_equal layout, a ConstraintLayout root with ten children:
 * five ImageViews, three TextViews, one NiceImageView and one RelativeLayout. The root is also
 * exposed as rootLayout. bind searches the ten child ids in a fixed order, stops at the first
 * absent one and throws a NullPointerException carrying its resource name. Field names are shorter
 * than the ids they hold and do not always match the view's class, so the lookups in bind are the
 * reliable mapping from field to view.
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

public final class ItemInspirationagcontentEqualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.id_item_inspirationtagcontent_equal_complation_iv; completionIv below is a
   * different view under a different id.
   */
  @NonNull
  public final ImageView complationIv;

  /**
   * This field is a TextView, matching the type requested in bind, not an image view.
   */
  @NonNull
  public final TextView nodataPicIv;

  @NonNull
  public final NiceImageView equalPicIv;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView equalTitleTv;

  @NonNull
  public final ImageView equalTopIv;

  @NonNull
  public final ImageView equalVideoIconIv;

  /**
   * A TextView, holding text rather than an image.
   */
  @NonNull
  public final TextView equalZanCountIv;

  @NonNull
  public final ImageView equalZanIv;

  /**
   * Looked up under R.id.id_item_inspirationtagcontent_equal_zan_warrper_rl, so the layout must
   * declare that exact id name.
   */
  @NonNull
  public final RelativeLayout equalZanWrapperRl;

  /**
   * Looked up under R.id.iv_inspirationtagcontent_equal_completion_iv, whose prefix differs from
   * the other nine ids.
   */
  @NonNull
  public final ImageView completionIv;

  /**
   * Private and reached only from bind, after all ten lookups have succeeded.
   */
  private ItemInspirationagcontentEqualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView complationIv, @NonNull TextView nodataPicIv,
      @NonNull NiceImageView equalPicIv, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView equalTitleTv, @NonNull ImageView equalTopIv,
      @NonNull ImageView equalVideoIconIv, @NonNull TextView equalZanCountIv,
      @NonNull ImageView equalZanIv, @NonNull RelativeLayout equalZanWrapperRl,
      @NonNull ImageView completionIv) {
    this.rootView = rootView;
    this.complationIv = complationIv;
    this.nodataPicIv = nodataPicIv;
    this.equalPicIv = equalPicIv;
    this.rootLayout = rootLayout;
    this.equalTitleTv = equalTitleTv;
    this.equalTopIv = equalTopIv;
    this.equalVideoIconIv = equalVideoIconIv;
    this.equalZanCountIv = equalZanCountIv;
    this.equalZanIv = equalZanIv;
    this.equalZanWrapperRl = equalZanWrapperRl;
    this.completionIv = completionIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationagcontentEqualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationagcontentEqualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only when a non-null parent is given.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_equal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationagcontentEqualBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.id_item_inspirationtagcontent_equal_complation_iv;
      ImageView complationIv = ViewBindings.findChildViewById(rootView, id);
      if (complationIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_nodata_pic_iv;
      // The view under this id is requested as a TextView; a view of another class there throws
      // ClassCastException on assignment instead of breaking out.
      TextView nodataPicIv = ViewBindings.findChildViewById(rootView, id);
      if (nodataPicIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_pic_iv;
      NiceImageView equalPicIv = ViewBindings.findChildViewById(rootView, id);
      if (equalPicIv == null) {
        break missingId;
      }

      // The root is taken by cast without a search; this step cannot break, so id is left
      // unchanged.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.id_item_inspirationtagcontent_equal_title_tv;
      TextView equalTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (equalTitleTv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_top_iv;
      ImageView equalTopIv = ViewBindings.findChildViewById(rootView, id);
      if (equalTopIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_video_icon_iv;
      ImageView equalVideoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (equalVideoIconIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_zan_count_iv;
      TextView equalZanCountIv = ViewBindings.findChildViewById(rootView, id);
      if (equalZanCountIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_zan_iv;
      ImageView equalZanIv = ViewBindings.findChildViewById(rootView, id);
      if (equalZanIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_equal_zan_warrper_rl;
      RelativeLayout equalZanWrapperRl = ViewBindings.findChildViewById(rootView, id);
      if (equalZanWrapperRl == null) {
        break missingId;
      }

      // Searched last, so it is reported only when the nine ids before it all exist.
      id = R.id.iv_inspirationtagcontent_equal_completion_iv;
      ImageView completionIv = ViewBindings.findChildViewById(rootView, id);
      if (completionIv == null) {
        break missingId;
      }

      return new ItemInspirationagcontentEqualBinding((ConstraintLayout) rootView, complationIv,
          nodataPicIv, equalPicIv, rootLayout, equalTitleTv, equalTopIv, equalVideoIconIv,
          equalZanCountIv, equalZanIv, equalZanWrapperRl, completionIv);
    }
    // Example: with every child present except the top image, id stays at
    // R.id.id_item_inspirationtagcontent_equal_top_iv and the message names that resource; the
    // three ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
