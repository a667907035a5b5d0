/*
 * Gives typed access to the food image screen: a RelativeLayout root holding a Button, an
 * ImageView, a TextView and a HackyViewPager. inflate builds the view tree and passes its root to
 * bind, which looks up the four children in a fixed order. The binding is built only when all four
 * exist. A missing child ends the lookup and is reported by resource name in a
 * NullPointerException, so callers never receive a binding with null fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.android.albumlcc.view.HackyViewPager;

public final class FoodImageActivityBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button btDown;

  @androidx.annotation.NonNull
  public final ImageView popDissmiss;

  @androidx.annotation.NonNull
  public final TextView tvNumber;

  @androidx.annotation.NonNull
  public final HackyViewPager vpFoodImage;

  private FoodImageActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull Button btDown,
      @androidx.annotation.NonNull ImageView popDissmiss, @androidx.annotation.NonNull TextView tvNumber,
      @androidx.annotation.NonNull HackyViewPager vpFoodImage) {
    this.rootView = rootView;
    this.btDown = btDown;
    this.popDissmiss = popDissmiss;
    this.tvNumber = tvNumber;
    this.vpFoodImage = vpFoodImage;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FoodImageActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FoodImageActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that the layout params fit it; attaching happens below. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_food_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FoodImageActivityBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first miss. For example, if both bt_down and
      // tv_number are absent, only bt_down is named in the error.
      id = R.id.bt_down;
      Button btDown = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btDown == null) {
        break missingId;
      }

      id = R.id.pop_dissmiss;
      ImageView popDissmiss = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (popDissmiss == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.vp_food_image;
      // The view at vp_food_image must be a HackyViewPager or a subclass. Otherwise this cast
      // throws ClassCastException instead of the missing-view error.
      HackyViewPager vpFoodImage = (HackyViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vpFoodImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout.
      return new FoodImageActivityBinding((RelativeLayout) rootView, btDown, popDissmiss,
          tvNumber, vpFoodImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
