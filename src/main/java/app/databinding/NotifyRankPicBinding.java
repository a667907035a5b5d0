/*
 * Binds the notify_rank_pic layout: a RelativeLayout root with eight typed children, namely a
 * nested RelativeLayout, four LinearLayouts, an ImageView, a MainNestScroll and a TextView. Both
 * inflate overloads create the tree and pass its root to bind, which resolves every child by id
 * and builds the binding only when none is missing; otherwise it throws, naming the first absent
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.MainNestScroll;

public final class NotifyRankPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout shareRankCardBottom;

  @NonNull
  public final LinearLayout shareRankCardLlImg;

  @NonNull
  public final LinearLayout shareRankCardLlSave;

  @NonNull
  public final LinearLayout shareRankCardLlWx;

  @NonNull
  public final LinearLayout shareRankCardLlWxCircle;

  @NonNull
  public final ImageView shareRankCardPicImg;

  @NonNull
  public final MainNestScroll shareRankCardScrollImg;

  @NonNull
  public final TextView shareRankCardTvCancel;

  /**
   * Private; reached only from bind after all eight lookups returned non-null views.
   */
  private NotifyRankPicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shareRankCardBottom, @NonNull LinearLayout shareRankCardLlImg,
      @NonNull LinearLayout shareRankCardLlSave, @NonNull LinearLayout shareRankCardLlWx,
      @NonNull LinearLayout shareRankCardLlWxCircle, @NonNull ImageView shareRankCardPicImg,
      @NonNull MainNestScroll shareRankCardScrollImg, @NonNull TextView shareRankCardTvCancel) {
    this.rootView = rootView;
    this.shareRankCardBottom = shareRankCardBottom;
    this.shareRankCardLlImg = shareRankCardLlImg;
    this.shareRankCardLlSave = shareRankCardLlSave;
    this.shareRankCardLlWx = shareRankCardLlWx;
    this.shareRankCardLlWxCircle = shareRankCardLlWxCircle;
    this.shareRankCardPicImg = shareRankCardPicImg;
    this.shareRankCardScrollImg = shareRankCardScrollImg;
    this.shareRankCardTvCancel = shareRankCardTvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRankPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root is detached and its layout_ attributes are
    // not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRankPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attach false lets the inflater build LayoutParams from parent; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.notify_rank_pic, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRankPicBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the failing id when the block is left.
    int id;
    // Lookups run in a fixed order and stop at the first null, e.g. a tree lacking
    // share_rank_card_ll_save and share_rank_card_tv_cancel reports only share_rank_card_ll_save.
    missingId: {
      id = R.id.share_rank_card_bottom;
      // Found among rootView's children, so this RelativeLayout is a view inside the tree, not the
      // root itself.
      RelativeLayout shareRankCardBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardBottom == null) {
        break missingId;
      }

      id = R.id.share_rank_card_ll_img;
      LinearLayout shareRankCardLlImg = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardLlImg == null) {
        break missingId;
      }

      id = R.id.share_rank_card_ll_save;
      LinearLayout shareRankCardLlSave = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardLlSave == null) {
        break missingId;
      }

      id = R.id.share_rank_card_ll_wx;
      LinearLayout shareRankCardLlWx = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardLlWx == null) {
        break missingId;
      }

      id = R.id.share_rank_card_ll_wx_circle;
      LinearLayout shareRankCardLlWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardLlWxCircle == null) {
        break missingId;
      }

      id = R.id.share_rank_card_pic_img;
      ImageView shareRankCardPicImg = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardPicImg == null) {
        break missingId;
      }

      id = R.id.share_rank_card_scroll_img;
      MainNestScroll shareRankCardScrollImg = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardScrollImg == null) {
        break missingId;
      }

      id = R.id.share_rank_card_tv_cancel;
      TextView shareRankCardTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareRankCardTvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new NotifyRankPicBinding((RelativeLayout) rootView, shareRankCardBottom,
          shareRankCardLlImg, shareRankCardLlSave, shareRankCardLlWx, shareRankCardLlWxCircle,
          shareRankCardPicImg, shareRankCardScrollImg, shareRankCardTvCancel);
    }
    // getResourceName gives the package:type/entry form of the id, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
