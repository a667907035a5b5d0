/*
 * Connects the item_drafts layout to typed references for its RelativeLayout root and four
 * children: two image views and two text views. The inflate overloads create the tree and call
 * bind. bind finds each child by id in turn, then constructs the instance, or throws on the first
 * id that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class DraftsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  private DraftsItemBinding(@NonNull RelativeLayout root, @NonNull ImageView deleteIcon,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView typeText) {
    this.root = root;
    this.deleteIcon = deleteIcon;
    this.imageView = imageView;
    this.titleText = titleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DraftsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is joined by addView in the next lines when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.id_drafts_item_delete_iv;
      // Worked case: if the delete icon exists but id_drafts_item_img_iv does not, the break
      // leaves id at that second value, and the message names it.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.id_drafts_item_img_iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.id_drafts_item_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_drafts_item_type_tv;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the root of item_drafts to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new DraftsItemBinding((RelativeLayout) rootView, deleteIcon, imageView, titleText,
          typeText);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
