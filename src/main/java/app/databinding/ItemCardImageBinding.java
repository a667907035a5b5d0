/*
 * Binds the item_card_image layout. inflate creates the RelativeLayout tree and hands it to bind,
 * which looks up four ImageViews by id and stores them with the root. rootLayout and root end up
 * as the same object, so either field reaches the top-level layout. A missing child id makes bind
 * throw a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageCardBg;

  @NonNull
  public final ImageView imageCardSelect;

  @NonNull
  public final ImageView imageLock;

  @NonNull
  public final RelativeLayout rootLayout;

  private ItemCardImageBinding(@NonNull RelativeLayout root, @NonNull ImageView imageCard,
      @NonNull ImageView imageCardBg, @NonNull ImageView imageCardSelect,
      @NonNull ImageView imageLock, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.imageCard = imageCard;
    this.imageCardBg = imageCardBg;
    this.imageCardSelect = imageCardSelect;
    this.imageLock = imageLock;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attachment is done separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      // Field names differ from the ids they read: imageCard comes from R.id.im_card, imageLock
      // from R.id.im_lock. A renamed id in the layout must be changed here, not in the field name.
      id = R.id.im_card;
      ImageView imageCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.im_card_bg;
      ImageView imageCardBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCardBg == null) {
        break missingId;
      }

      id = R.id.im_card_select;
      ImageView imageCardSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCardSelect == null) {
        break missingId;
      }

      id = R.id.im_lock;
      ImageView imageLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is rootView itself. id is not reassigned, so this
      // step can never be the one reported missing, and a non-RelativeLayout root throws
      // ClassCastException instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemCardImageBinding((RelativeLayout) rootView, imageCard, imageCardBg,
          imageCardSelect, imageLock, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
