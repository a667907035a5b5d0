/*
 * View binding for R.layout.float_ad that exposes two ImageView children, the ad picture and its
 * close button, found by id under the inflated root; inflate builds the layout and bind does the
 * lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

/**
 * Binds the floating ad on the home page: the ad picture and its close button.
 */
public final class FloatAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView closeButton;

  private FloatAdBinding(@NonNull View rootView, @NonNull ImageView adImage,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, and throws NullPointerException if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.float_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAdBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so breaking out leaves it holding the id that was not
    // found; for example, if home_floating_ad_close is absent the message ends with that id's
    // resource name.
    missingId: {
      id = R.id.home_floating_ad_img;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.home_floating_ad_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when both children were found, so neither public field is ever null.
      return new FloatAdBinding(rootView, adImage, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
