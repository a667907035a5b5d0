package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.android.album2yc.view.HackyViewPager;

/**
 * Binding for R.layout.activity_food_image; every field is non-null once bind returns.
 */
public final class FoodImageActivityBinding implements d0.c_2 {
  @b.l0_2
  private final RelativeLayout rootView;

  @b.l0_2
  public final Button btDown;

  @b.l0_2
  public final ImageView popDissmiss;

  @b.l0_2
  public final TextView tvNumber;

  @b.l0_2
  public final HackyViewPager vpFoodImage;

  private FoodImageActivityBinding(@b.l0_2 RelativeLayout rootView, @b.l0_2 Button btDown,
      @b.l0_2 ImageView popDissmiss, @b.l0_2 TextView tvNumber,
      @b.l0_2 HackyViewPager vpFoodImage) {
    this.rootView = rootView;
    this.btDown = btDown;
    this.popDissmiss = popDissmiss;
    this.tvNumber = tvNumber;
    this.vpFoodImage = vpFoodImage;
  }

  @Override
  @b.l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static FoodImageActivityBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static FoodImageActivityBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout root; when attachToParent is
    // true the root is added to the parent just below.
    View root = inflater.inflate(R.layout.activity_food_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static FoodImageActivityBinding bind(@b.l0_2 View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Views are looked up in field order, so when several are missing, the error names the
    // earliest one in this list.
    missingId: {
      id = R.id.bt_down;
      Button btDown = (Button) d0.d_2.a(rootView, id);
      if (btDown == null) {
        break missingId;
      }

      id = R.id.pop_dissmiss;
      ImageView popDissmiss = (ImageView) d0.d_2.a(rootView, id);
      if (popDissmiss == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) d0.d_2.a(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vp_food_image;
      HackyViewPager vpFoodImage = (HackyViewPager) d0.d_2.a(rootView, id);
      if (vpFoodImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FoodImageActivityBinding((RelativeLayout) rootView, btDown, popDissmiss,
          tvNumber, vpFoodImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
