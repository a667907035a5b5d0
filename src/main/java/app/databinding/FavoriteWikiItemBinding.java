/*
 * Binds the item_favorite_wiki2 layout, which has a ConstraintLayout root. inflate inflates it and
 * calls bind. bind finds three TextViews and a LinearLayout by id and reuses the root for one more
 * field. If any lookup fails, it names the first missing id in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FavoriteWikiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idItemContent;

  /**
   * It is declared and looked up as a TextView. findChildViewById's generic result is cast on
   * assignment, so a view of another type under this id throws ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final TextView idItemInspirationtagcontentKuanNodataPicIv;

  /**
   * This holds the root ConstraintLayout itself, not a separate child, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout idItemInspirationtagcontentKuanPicTv;

  @NonNull
  public final TextView idItemInspirationtagcontentKuanTitleTv;

  @NonNull
  public final LinearLayout idItemLayout;

  private FavoriteWikiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idItemContent,
      @NonNull TextView idItemInspirationtagcontentKuanNodataPicIv,
      @NonNull ConstraintLayout idItemInspirationtagcontentKuanPicTv,
      @NonNull TextView idItemInspirationtagcontentKuanTitleTv,
      @NonNull LinearLayout idItemLayout) {
    this.rootView = rootView;
    this.idItemContent = idItemContent;
    this.idItemInspirationtagcontentKuanNodataPicIv = idItemInspirationtagcontentKuanNodataPicIv;
    this.idItemInspirationtagcontentKuanPicTv = idItemInspirationtagcontentKuanPicTv;
    this.idItemInspirationtagcontentKuanTitleTv = idItemInspirationtagcontentKuanTitleTv;
    this.idItemLayout = idItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteWikiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteWikiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is used again only through addView when
    // attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.item_favorite_wiki2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteWikiItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.id_item_content;
      TextView idItemContent = ViewBindings.findChildViewById(rootView, id);
      if (idItemContent == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv;
      TextView idItemInspirationtagcontentKuanNodataPicIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanNodataPicIv == null) {
        break missingId;
      }

      // This is taken from the root without a lookup, so it cannot fail. id keeps the previous
      // lookup's value, and the next step sets id again before the next check.
      ConstraintLayout idItemInspirationtagcontentKuanPicTv = (ConstraintLayout) rootView;

      id = R.id.id_item_inspirationtagcontent_kuan_title_tv;
      TextView idItemInspirationtagcontentKuanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idItemInspirationtagcontentKuanTitleTv == null) {
        break missingId;
      }

      id = R.id.id_item_layout;
      LinearLayout idItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (idItemLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Two of them, rootView and
      // idItemInspirationtagcontentKuanPicTv, are the same object.
      return new FavoriteWikiItemBinding((ConstraintLayout) rootView, idItemContent,
          idItemInspirationtagcontentKuanNodataPicIv, idItemInspirationtagcontentKuanPicTv,
          idItemInspirationtagcontentKuanTitleTv, idItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
