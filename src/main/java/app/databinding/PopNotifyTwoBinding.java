/*
 * Binds the pop_notify_two layout, rooted in a RelativeLayout, to typed fields for its delete,
 * content, register, tip and title texts, an image and a LinearLayout. The inflate overloads build
 * the tree and pass its root to bind. bind looks up each child by ID in a fixed order, then
 * returns a binding or throws naming the first missing ID.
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

public final class PopNotifyTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Same object as rootView; bind passes one cast reference for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * deleteText comes before contentText here, the reverse of field order. With five TextView
   * parameters, a swapped argument would compile and bind the wrong view.
   */
  private PopNotifyTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView contentText, @NonNull ImageView image, @NonNull LinearLayout layout,
      @NonNull TextView registerText, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.contentText = contentText;
    this.image = image;
    this.layout = layout;
    this.registerText = registerText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNotifyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the popup's own root. Passing attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_notify_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is assigned before each lookup, so the throw reports the view that failed. If
    // pop_notify_two_img is absent, the delete and content texts were already found, and the
    // message names pop_notify_two_img.
    missingId: {
      id = R.id.pop_notify_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.pop_notify_two_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.pop_notify_two_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pop_notify_two_ll;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pop_notify_two_register;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.pop_notify_two_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.pop_notify_two_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting after all lookups means a non-RelativeLayout root throws ClassCastException only
      // once every ID has been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new PopNotifyTwoBinding(rootLayout, deleteText, contentText, image,
          layout, registerText, tipText, titleText, rootLayout);
    }
    // getResourceName yields the full package:id/entry form of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
