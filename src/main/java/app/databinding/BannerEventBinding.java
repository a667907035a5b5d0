/*
 * Inflates the layout_banner_event layout and holds typed references to its root LinearLayout, the
 * event_indicator_parent container and the ViewPager. Both inflate overloads lead into bind, which
 * looks up each required child once and builds an immutable holder. Callers then read the public
 * final fields or getRoot instead of searching the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventIndicatorParent;

  @NonNull
  public final ViewPager eventVp;

  private BannerEventBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventIndicatorParent, @NonNull ViewPager eventVp) {
    this.rootView = rootView;
    this.eventIndicatorParent = eventIndicatorParent;
    this.eventVp = eventVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params; the attach happens
    // below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_banner_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerEventBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run in field order, so when both ids are absent only the first one,
    // event_indicator_parent, is named in the error.
    missingId: {
      id = R.id.event_indicator_parent;
      LinearLayout eventIndicatorParent = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicatorParent == null) {
        break missingId;
      }

      id = R.id.event_vp;
      ViewPager eventVp = ViewBindings.findChildViewById(rootView, id);
      if (eventVp == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a LinearLayout fails with
      // ClassCastException.
      return new BannerEventBinding((LinearLayout) rootView, eventIndicatorParent, eventVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
