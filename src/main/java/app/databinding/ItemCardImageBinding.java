package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Holds the views of the item_card_image layout, looked up once so callers need not search by ID
 * again.
 */
public final class ItemCardImageBinding implements c_2 {
  @l0_2
  private final RelativeLayout root;

  @l0_2
  public final ImageView imageCard;

  @l0_2
  public final ImageView imageCardBg;

  @l0_2
  public final ImageView imageCardSelect;

  @l0_2
  public final ImageView imageLock;

  @l0_2
  public final RelativeLayout rootLayout;

  private ItemCardImageBinding(@l0_2 RelativeLayout root, @l0_2 ImageView imageCard,
      @l0_2 ImageView imageCardBg, @l0_2 ImageView imageCardSelect,
      @l0_2 ImageView imageLock, @l0_2 RelativeLayout rootLayout) {
    this.root = root;
    this.imageCard = imageCard;
    this.imageCardBg = imageCardBg;
    this.imageCardSelect = imageCardSelect;
    this.imageLock = imageLock;
    this.rootLayout = rootLayout;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return root;
  }

  @l0_2
  public static ItemCardImageBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemCardImageBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout params come from parent while the attach is decided
    // below; attachToParent with a null parent would throw here.
    View root = inflater.inflate(R.layout.item_card_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemCardImageBinding bind(@l0_2 View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.im_card;
      ImageView imageCard = (ImageView) d_2.a(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.im_card_bg;
      ImageView imageCardBg = (ImageView) d_2.a(rootView, id);
      if (imageCardBg == null) {
        break missingId;
      }

      id = R.id.im_card_select;
      ImageView imageCardSelect = (ImageView) d_2.a(rootView, id);
      if (imageCardSelect == null) {
        break missingId;
      }

      id = R.id.im_lock;
      ImageView imageLock = (ImageView) d_2.a(rootView, id);
      if (imageLock == null) {
        break missingId;
      }

      // The root itself is the rootLayout view, so no lookup is made and it can never be missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ItemCardImageBinding((RelativeLayout) rootView, imageCard, imageCardBg,
          imageCardSelect, imageLock, rootLayout);
    }
    // Reached only when a required view is absent; the resource name makes the exception point at
    // the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
