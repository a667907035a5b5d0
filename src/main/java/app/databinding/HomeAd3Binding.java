package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

import d0.c_2;
import d0.d_2;

/**
 * Binds home_v3p0_13_ad3: two images with their tag texts, all required.
 */
public final class HomeAd3Binding implements c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final NiceImageView image1;

  @b.l0_2
  public final NiceImageView image2;

  @b.l0_2
  public final TextView tag1;

  @b.l0_2
  public final TextView tag2;

  private HomeAd3Binding(@b.l0_2 LinearLayout rootView, @b.l0_2 NiceImageView image1,
      @b.l0_2 NiceImageView image2, @b.l0_2 TextView tag1, @b.l0_2 TextView tag2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.tag1 = tag1;
    this.tag2 = tag2;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static HomeAd3Binding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static HomeAd3Binding inflate(@b.l0_2 LayoutInflater inflater, @b.n0_2 ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the parent's layout params while leaving attachment to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.home_v3p0_13_ad3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static HomeAd3Binding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Views are checked in field order; the first missing one ends the block with its id still
    // set.
    missingId: {
      id = R.id.home_ad3_img1;
      NiceImageView image1 = (NiceImageView) d_2.a(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.home_ad3_img2;
      NiceImageView image2 = (NiceImageView) d_2.a(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.home_ad3_tag1;
      TextView tag1 = (TextView) d_2.a(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.home_ad3_tag2;
      TextView tag2 = (TextView) d_2.a(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      return new HomeAd3Binding((LinearLayout) rootView, image1, image2, tag1, tag2);
    }
    // Only reached through a break, so id names the missing view in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
