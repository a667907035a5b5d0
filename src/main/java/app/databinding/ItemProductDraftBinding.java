/*
 * Gives typed access to one product draft item, whose root is a CardView holding a delete image, a
 * draft image, name and time texts, and an inner LinearLayout. inflate builds the card from
 * item_product_draft and hands it to bind. bind resolves the five ids in order and builds the
 * holder, throwing a NullPointerException that names the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDraftBinding implements ViewBinding {
  /**
   * The root field is typed CardView, so getRoot returns it without a cast.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView draftImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout viewLayout;

  private ItemProductDraftBinding(@NonNull CardView rootCard, @NonNull ImageView deleteImage,
      @NonNull ImageView draftImage, @NonNull TextView nameText, @NonNull TextView timeText,
      @NonNull LinearLayout viewLayout) {
    this.rootCard = rootCard;
    this.deleteImage = deleteImage;
    this.draftImage = draftImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemProductDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params here. With attachToParent true, the explicit
    // addView attaches the card, so parent must not be null.
    View root = inflater.inflate(R.layout.item_product_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDraftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Checks draft_delete_img, draft_img, draft_name_tv, draft_time_tv and draft_view_ll in that
    // order. Any null breaks out with id left on the failing one.
    missingId: {
      id = R.id.draft_delete_img;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.draft_img;
      ImageView draftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.draft_name_tv;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.draft_time_tv;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.draft_view_ll;
      LinearLayout viewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemProductDraftBinding((CardView) rootView, deleteImage, draftImage, nameText,
          timeText, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
