/*
 * Binds the home_v3p0_13_ad3 layout, a LinearLayout root with two NiceImageView children and two
 * TextView children, to typed fields. inflate builds the tree and hands the root to bind. bind
 * checks the four ids in order and either returns an instance holding them or throws a
 * NullPointerException naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeAd3Binding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final NiceImageView image1;

  @androidx.annotation.NonNull
  public final NiceImageView image2;

  @androidx.annotation.NonNull
  public final TextView tag1;

  @androidx.annotation.NonNull
  public final TextView tag2;

  private HomeAd3Binding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull NiceImageView image1,
      @androidx.annotation.NonNull NiceImageView image2, @androidx.annotation.NonNull TextView tag1, @androidx.annotation.NonNull TextView tag2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.tag1 = tag1;
    this.tag2 = tag2;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeAd3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeAd3Binding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only for layout params. attach stays false so the call returns
    // the LinearLayout root itself, and the later addView does the attaching.
    View root = inflater.inflate(R.layout.home_v3p0_13_ad3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeAd3Binding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is home_ad3_img1, home_ad3_img2, home_ad3_tag1, home_ad3_tag2. If home_ad3_img2
    // and home_ad3_tag2 are both absent, only home_ad3_img2 is reported.
    missingId: {
      id = R.id.home_ad3_img1;
      NiceImageView image1 = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.home_ad3_img2;
      NiceImageView image2 = (NiceImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.home_ad3_tag1;
      TextView tag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.home_ad3_tag2;
      TextView tag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of the
      // wrong type throws ClassCastException at this point.
      return new HomeAd3Binding((LinearLayout) rootView, image1, image2, tag1, tag2);
    }
    // The id left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
