/*
 * Gives typed access to the home_v3p0_11_ad1 layout: a RelativeLayout root holding an ad image and
 * a tag text. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * home_ad1_img and then home_ad1_tag before building the instance, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class HomeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found by id home_ad1_img.
   */
  @NonNull
  public final NiceImageView adImage;

  /**
   * Found by id home_ad1_tag.
   */
  @NonNull
  public final TextView adTag;

  private HomeAdBinding(@NonNull RelativeLayout rootView, @NonNull NiceImageView adImage,
      @NonNull TextView adTag) {
    this.root = rootView;
    this.adImage = adImage;
    this.adTag = adTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_v3p0_11_ad1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root from inflate, with attachToRoot false, is what bind casts to RelativeLayout.
    return bind(root);
  }

  @NonNull
  public static HomeAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.home_ad1_img;
      NiceImageView homeAd1Img = ViewBindings.findChildViewById(rootView, id);
      if (homeAd1Img == null) {
        break missingId;
      }

      id = R.id.home_ad1_tag;
      TextView homeAd1Tag = ViewBindings.findChildViewById(rootView, id);
      if (homeAd1Tag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new HomeAdBinding((RelativeLayout) rootView, homeAd1Img, homeAd1Tag);
    }
    // Example: if home_ad1_img is missing, home_ad1_tag is never searched and the message names
    // home_ad1_img's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
