package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b.l0_2;
import b.n0_2;
import cn.com.brirovan.R;
import d0.c_2;
import d0.d_2;

/**
 * Binding for a product draft item whose layout root is a CardView.
 */
public final class ItemProductDraftBinding implements c_2 {
  @l0_2
  private final CardView rootCard;

  @l0_2
  public final ImageView deleteImage;

  @l0_2
  public final ImageView draftImage;

  @l0_2
  public final TextView nameText;

  @l0_2
  public final TextView timeText;

  @l0_2
  public final LinearLayout viewLayout;

  private ItemProductDraftBinding(@l0_2 CardView rootCard, @l0_2 ImageView deleteImage,
      @l0_2 ImageView draftImage, @l0_2 TextView nameText, @l0_2 TextView timeText,
      @l0_2 LinearLayout viewLayout) {
    this.rootCard = rootCard;
    this.deleteImage = deleteImage;
    this.draftImage = draftImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.viewLayout = viewLayout;
  }

  @Override
  @l0_2
  public CardView getRoot() {
    return rootCard;
  }

  @l0_2
  public static ItemProductDraftBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ItemProductDraftBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked; parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_product_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ItemProductDraftBinding bind(@l0_2 View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first null, which the exception below reports.
    missingId: {
      id = R.id.draft_delete_img;
      ImageView deleteImage = (ImageView) d_2.a(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.draft_img;
      ImageView draftImage = (ImageView) d_2.a(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.draft_name_tv;
      TextView nameText = (TextView) d_2.a(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.draft_time_tv;
      TextView timeText = (TextView) d_2.a(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.draft_view_ll;
      LinearLayout viewLayout = (LinearLayout) d_2.a(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new ItemProductDraftBinding((CardView) rootView, deleteImage, draftImage, nameText,
          timeText, viewLayout);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
