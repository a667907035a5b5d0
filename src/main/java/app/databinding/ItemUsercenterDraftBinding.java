/*
 * Binds the item_usercenter_draft layout, a ConstraintLayout root with a draft count text and a
 * NiceImageView. bind looks up the count text and then the image, and throws naming the first one
 * missing. Otherwise it wraps both with the cast root.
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

public final class ItemUsercenterDraftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView draftCountText;

  @NonNull
  public final NiceImageView draftImage;

  private ItemUsercenterDraftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView draftCountText, @NonNull NiceImageView draftImage) {
    this.rootView = rootView;
    this.draftCountText = draftCountText;
    this.draftImage = draftImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsercenterDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsercenterDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, so bind receives the inflated root. An
    // attachToParent of true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_usercenter_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsercenterDraftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // If the count text is found but the image is not, id holds id_item_usercenter_draft_iv at the
    // break, so that is the name in the exception.
    missingId: {
      id = R.id.id_item_usercenter_draft_count_tv;
      TextView draftCountText = ViewBindings.findChildViewById(rootView, id);
      if (draftCountText == null) {
        break missingId;
      }

      id = R.id.id_item_usercenter_draft_iv;
      NiceImageView draftImage = ViewBindings.findChildViewById(rootView, id);
      if (draftImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both children are found, so a different
      // root type fails with ClassCastException.
      return new ItemUsercenterDraftBinding((ConstraintLayout) rootView, draftCountText,
          draftImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
