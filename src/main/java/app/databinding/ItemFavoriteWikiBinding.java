/*
 * Binds a favorite wiki item layout with a ConstraintLayout root, a NiceImageView and two text
 * views. bind resolves the three child ids in order and also exposes the root a second time as
 * kuanContainer. The first missing child id ends binding with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class ItemFavoriteWikiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so whatever view carries this id must be a TextView, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final TextView nodataPicText;

  @NonNull
  public final NiceImageView kuanPicImage;

  /**
   * kuanContainer is the root itself, the same object returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout kuanContainer;

  @NonNull
  public final TextView kuanTitleText;

  private ItemFavoriteWikiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nodataPicText, @NonNull NiceImageView kuanPicImage,
      @NonNull ConstraintLayout kuanContainer, @NonNull TextView kuanTitleText) {
    this.rootView = rootView;
    this.nodataPicText = nodataPicText;
    this.kuanPicImage = kuanPicImage;
    this.kuanContainer = kuanContainer;
    this.kuanTitleText = kuanTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attaching to the explicit addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteWikiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.id_item_inspirationtagcontent_kuan_nodata_pic_iv;
      TextView nodataPicText = ViewBindings.findChildViewById(rootView, id);
      if (nodataPicText == null) {
        break missingId;
      }

      id = R.id.id_item_inspirationtagcontent_kuan_pic_iv;
      NiceImageView kuanPicImage = ViewBindings.findChildViewById(rootView, id);
      if (kuanPicImage == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id keeps the value from the image lookup. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the title is
      // checked.
      ConstraintLayout kuanContainer = (ConstraintLayout) rootView;

      id = R.id.id_item_inspirationtagcontent_kuan_title_tv;
      TextView kuanTitleText = ViewBindings.findChildViewById(rootView, id);
      if (kuanTitleText == null) {
        break missingId;
      }

      return new ItemFavoriteWikiBinding((ConstraintLayout) rootView, nodataPicText, kuanPicImage,
          kuanContainer, kuanTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
