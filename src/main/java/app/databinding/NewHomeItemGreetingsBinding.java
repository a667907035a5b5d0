/*
 * Gives typed access to the views of the home greeting item, whose root is a ConstraintLayout.
 * inflate creates the layout, optionally adds it to a parent and hands the root to bind. bind
 * finds the background image and two text views by ID, and exposes the root a second time as
 * container. If any of the three lookups fails, bind throws an exception naming the missing ID
 * instead of returning.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.brirovan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewHomeItemGreetingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * The same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvSubGreat;

  private NewHomeItemGreetingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ConstraintLayout container, @NonNull TextView tvGreat,
      @NonNull TextView tvSubGreat) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.container = container;
    this.tvGreat = tvGreat;
    this.tvSubGreat = tvSubGreat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeItemGreetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeItemGreetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.new_home_item_greetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeItemGreetingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.greeting_img_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // This cast runs after the image lookup. A root of the wrong type therefore fails with
      // ClassCastException only once greeting_img_bg has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.greeting_tv_great;
      TextView tvGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvGreat == null) {
        break missingId;
      }

      id = R.id.greeting_tv_subGreat;
      TextView tvSubGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubGreat == null) {
        break missingId;
      }

      return new NewHomeItemGreetingsBinding((ConstraintLayout) rootView, bgImage, container,
          tvGreat, tvSubGreat);
    }
    // For example, if greeting_tv_subGreat is absent, id still holds it here and its resource name
    // is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
