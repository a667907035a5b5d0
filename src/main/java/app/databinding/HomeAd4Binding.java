/*
 * Binds the home_v3p0_14_ad4 card layout and exposes its image, tag text and title text as typed
 * fields. bind looks up the three children in order and stops at the first missing one to throw
 * with its resource name. Both inflate overloads end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class HomeAd4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView titleView;

  /**
   * Same object as rootView; it exposes the root card publicly, because rootView is private and
   * getRoot is the only other way to reach it.
   */
  @NonNull
  public final CardView cardView;

  private HomeAd4Binding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull TextView tagView, @NonNull TextView titleView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.image = image;
    this.tagView = tagView;
    this.titleView = titleView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAd4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAd4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the card itself. The manual addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_v3p0_14_ad4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAd4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.home_ad4_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.home_ad4_tag;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.home_ad4_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot fail with the missing-view exception; a root
      // that is not a CardView fails here with ClassCastException instead.
      CardView cardView = (CardView) rootView;

      return new HomeAd4Binding((CardView) rootView, image, tagView, titleView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
