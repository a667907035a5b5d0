/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout; one
 * field is that root itself under a second name. inflate builds the tree and passes its root to
 * bind. bind looks up eight children by id in a fixed order and reuses the root for the ninth
 * reference without a lookup. It calls the private constructor only when every lookup succeeded,
 * so a missing id throws instead of yielding a partial object.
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

public final class ItemInspirationagcontentKuanBinding implements ViewBinding {
  /**
   * Same object as idItemInspirationtagcontentKuan; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idItemInspirationtagcontentKuanCompletionIv;

  /**
   * Declared as TextView despite its name and looked up as one, so the layout view under this id
   * must be a TextView.
   */
  @NonNull
  public final TextView idItemInspirationtagcontentKuanNodataPicIv;

  @NonNull
  public final NiceImageView idItemInspirationtagcontentKuanPicIv;

  /**
   * Assigned from the root in bind and never searched for, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout idItemInspirationtagcontentKuan;

  @NonNull
  public final TextView idItemInspirationtagcontentKuanTitleTv;

  @NonNull
  public final ImageView idItemInspirationtagcontentKuanTopIv;

  /**
   * Also typed as TextView, like the nodata field, regardless of its suffix.
   */
  @NonNull
  public final TextView idItemInspirationtagcontentKuanZanCountIv;

  @NonNull
  public final ImageView idItemInspirationtagcontentKuanZanIv;

  /**
   * The only RelativeLayout here; its lookup fails with ClassCastException if the id marks a view
   * of another class.
   */
  @NonNull
  public final RelativeLayout idItemInspirationtagcontentKuanZanWarrperRl;

  private ItemInspirationagcontentKuanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idItemInspirationtagcontentKuanCompletionIv,
      @NonNull TextView idItemInspirationtagcontentKuanNodataPicIv,
      @NonNull NiceImageView idItemInspirationtagcontentKuanPicIv,
      @NonNull ConstraintLayout idItemInspirationtagcontentKuan,
      @NonNull TextView idItemInspirationtagcontentKuanTitleTv,
      @NonNull ImageView idItemInspirationtagcontentKuanTopIv,
      @NonNull TextView idItemInspirationtagcontentKuanZanCountIv,
      @NonNull ImageView idItemInspirationtagcontentKuanZanIv,
      @NonNull RelativeLayout idItemInspirationtagcontentKuanZanWarrperRl) {
    this.rootView = rootView;
    this.idItemInspirationtagcontentKuanCompletionIv = idItemInspirationtagcontentKuanCompletionIv;
    this.idItemInspirationtagcontentKuanNodataPicIv = idItemInspirationtagcontentKuanNodataPicIv;
    this.idItemInspirationtagcontentKuanPicIv = idItemInspirationtagcontentKuanPicIv;
    this.idItemInspirationtagcontentKuan = idItemInspirationtagcontentKuan;
    this.idItemInspirationtagcontentKuanTitleTv = idItemInspirationtagcontentKuanTitleTv;
    this.idItemInspirationtagcontentKuanTopIv = idItemInspirationtagcontentKuanTopIv;
    this.idItemInspirationtagcontentKuanZanCountIv = idItemInspirationtagcontentKuanZanCountIv;
    this.idItemInspirationtagcontentKuanZanIv = idItemInspirationtagcontentKuanZanIv;
    this.idItemInspirationtagcontentKuanZanWarrperRl = idItemInspirationtagcontentKuanZanWarrperRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationagcontentKuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationagcontentKuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back this layout's ConstraintLayout root rather than the
    // parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_inspirationagcontent_kuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationagcontentKuanBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_item_inspirationtagcontent_kuan_completion_iv;
      ImageView idItemInspirationtagcontentKuanCompletionIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanCompletionIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv;
      TextView idItemInspirationtagcontentKuanNodataPicIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanNodataPicIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_pic_iv;
      // The lookup's generic type comes from the variable, so the view under pic_iv must be a
      // NiceImageView or this assignment throws ClassCastException.
      NiceImageView idItemInspirationtagcontentKuanPicIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanPicIv == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and their descendants, so the root is
      // cast here instead of looked up. Because this cast runs mid-sequence, a root of another
      // type throws ClassCastException before title_tv and the later ids are checked.
      ConstraintLayout idItemInspirationtagcontentKuan = (ConstraintLayout) rootView;

      id = R.id.id_item_inspirationtagcontent_kuan_title_tv;
      TextView idItemInspirationtagcontentKuanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanTitleTv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_top_iv;
      ImageView idItemInspirationtagcontentKuanTopIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanTopIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_zan_count_iv;
      TextView idItemInspirationtagcontentKuanZanCountIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanZanCountIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_zan_iv;
      ImageView idItemInspirationtagcontentKuanZanIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanZanIv == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_zan_warrper_rl;
      RelativeLayout idItemInspirationtagcontentKuanZanWarrperRl = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanZanWarrperRl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here and passed both as rootView and as
      // idItemInspirationtagcontentKuan.
      return new ItemInspirationagcontentKuanBinding((ConstraintLayout) rootView,
          idItemInspirationtagcontentKuanCompletionIv, idItemInspirationtagcontentKuanNodataPicIv,
          idItemInspirationtagcontentKuanPicIv, idItemInspirationtagcontentKuan,
          idItemInspirationtagcontentKuanTitleTv, idItemInspirationtagcontentKuanTopIv,
          idItemInspirationtagcontentKuanZanCountIv, idItemInspirationtagcontentKuanZanIv,
          idItemInspirationtagcontentKuanZanWarrperRl);
    }
    // Example: if completion_iv, nodata_pic_iv and pic_iv resolve but title_tv does not, id holds
    // the title_tv id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
