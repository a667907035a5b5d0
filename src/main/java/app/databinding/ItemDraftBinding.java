/*
 * Binds the item_draft layout: a CardView root holding a delete image, a draft image, name and
 * time texts, and an inner LinearLayout. inflate builds the tree and hands the root to bind. bind
 * checks the five children in a fixed order and either returns a binding with all of them or
 * throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class ItemDraftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView draftDeleteImage;

  @NonNull
  public final ImageView draftImage;

  @NonNull
  public final TextView draftNameText;

  @NonNull
  public final TextView draftTimeText;

  @NonNull
  public final LinearLayout draftViewLayout;

  private ItemDraftBinding(@NonNull CardView rootView, @NonNull ImageView draftDeleteImage,
      @NonNull ImageView draftImage, @NonNull TextView draftNameText,
      @NonNull TextView draftTimeText, @NonNull LinearLayout draftViewLayout) {
    this.rootView = rootView;
    this.draftDeleteImage = draftDeleteImage;
    this.draftImage = draftImage;
    this.draftNameText = draftNameText;
    this.draftTimeText = draftTimeText;
    this.draftViewLayout = draftViewLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root from the parent's layout params without attaching
    // it, so bind gets the CardView rather than the parent.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    // addView below needs a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // The order is delete image, image, name, time, inner layout. With draft_time_tv missing, id
    // holds that value at the break and the message names it, while draft_view_ll is never
    // checked.
    missingId: {
      id = R.id.draft_delete_img;
      ImageView draftDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (draftDeleteImage == null) {
        break missingId;
      }

      id = R.id.draft_img;
      ImageView draftImage = ViewBindings.findChildViewById(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      id = R.id.draft_name_tv;
      TextView draftNameText = ViewBindings.findChildViewById(rootView, id);
      if (draftNameText == null) {
        break missingId;
      }

      id = R.id.draft_time_tv;
      TextView draftTimeText = ViewBindings.findChildViewById(rootView, id);
      if (draftTimeText == null) {
        break missingId;
      }

      id = R.id.draft_view_ll;
      LinearLayout draftViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftViewLayout == null) {
        break missingId;
      }

      // The CardView cast runs only after all five lookups, so a different root type raises
      // ClassCastException, not the missing-id exception.
      return new ItemDraftBinding((CardView) rootView, draftDeleteImage, draftImage, draftNameText,
          draftTimeText, draftViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
