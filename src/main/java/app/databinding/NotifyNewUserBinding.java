/*
 * Binds the notify_new_user_frag layout, rooted in a RelativeLayout, to typed fields for its
 * cancel image, title, subtitle, integral and register texts, and inner LinearLayout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each child by ID in order,
 * then returns a binding or throws naming the first missing ID.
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

public final class NotifyNewUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final LinearLayout newUserLayout;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the same RelativeLayout object as rootView; bind passes one reference for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Four TextView parameters sit next to each other, so an argument swapped here or in bind would
   * compile and bind the wrong text.
   */
  private NotifyNewUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImage,
      @NonNull TextView integralText, @NonNull LinearLayout newUserLayout,
      @NonNull TextView registerText, @NonNull TextView subtitleText,
      @NonNull TextView titleText, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.integralText = integralText;
    this.newUserLayout = newUserLayout;
    this.registerText = registerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout root for bind.
    // Attaching happens only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.notify_new_user_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set. If pop_new_user_ll is missing, the
    // cancel image and integral text were found first, and the message names pop_new_user_ll.
    missingId: {
      id = R.id.pop_new_user_cancel_img;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.pop_new_user_integral_tv;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.pop_new_user_ll;
      LinearLayout newUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUserLayout == null) {
        break missingId;
      }

      id = R.id.pop_new_user_register_tv;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.pop_new_user_subtitle_tv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.pop_new_user_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed. It throws ClassCastException if rootView is not a
      // RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new NotifyNewUserBinding(rootLayout, cancelImage, integralText,
          newUserLayout, registerText, subtitleText, titleText, rootLayout);
    }
    // getResourceName converts id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
