/*
 * Holds direct references to the views of the all-cuisine detail screen layout, so callers need
 * not search the view tree. Callers either inflate the layout with one of the two inflate methods
 * or pass an already inflated root to bind, and both paths end in bind. bind looks up each of the
 * six required children by id and builds the object only after all are found. A missing child
 * makes bind throw a NullPointerException that names that id, so an instance never holds a null
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.brirovan.R;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAllCuisineDetailBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout. getRoot hands it back so the caller can set it as content or
   * add it to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout cuisineAppBarLayout;

  @NonNull
  public final MagicIndicator cuisineTabOneIndicator;

  @NonNull
  public final ImageView cuisineTitleBackImg;

  @NonNull
  public final TextView cuisineTitleBackTx;

  @NonNull
  public final TextView cuisineTitleTx;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAllCuisineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout cuisineAppBarLayout, @NonNull MagicIndicator cuisineTabOneIndicator,
      @NonNull ImageView cuisineTitleBackImg, @NonNull TextView cuisineTitleBackTx,
      @NonNull TextView cuisineTitleTx, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.cuisineAppBarLayout = cuisineAppBarLayout;
    this.cuisineTabOneIndicator = cuisineTabOneIndicator;
    this.cuisineTitleBackImg = cuisineTitleBackImg;
    this.cuisineTitleBackTx = cuisineTitleBackTx;
    this.cuisineTitleTx = cuisineTitleTx;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCuisineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCuisineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout parameters while
    // attaching follows this method's own flag. A true attachToParent with a null parent fails at
    // addView, so callers that attach must supply a parent.
    View root = inflater.inflate(R.layout.activity_all_cuisine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCuisineDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.cuisine_appBarLayout;
      AppBarLayout cuisineAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineAppBarLayout == null) {
        break missingId;
      }

      id = R.id.cuisine_tab_one_indicator;
      MagicIndicator cuisineTabOneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTabOneIndicator == null) {
        break missingId;
      }

      id = R.id.cuisine_title_back_img;
      ImageView cuisineTitleBackImg = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleBackImg == null) {
        break missingId;
      }

      id = R.id.cuisine_title_back_tx;
      TextView cuisineTitleBackTx = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleBackTx == null) {
        break missingId;
      }

      id = R.id.cuisine_title_tx;
      TextView cuisineTitleTx = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTitleTx == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAllCuisineDetailBinding((LinearLayout) rootView, cuisineAppBarLayout,
          cuisineTabOneIndicator, cuisineTitleBackImg, cuisineTitleBackTx, cuisineTitleTx, vp);
    }
    // Turns the id left by the failed step into its resource name for the message. For example, if
    // the indicator is absent, the app bar lookup passed and id still holds
    // cuisine_tab_one_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
