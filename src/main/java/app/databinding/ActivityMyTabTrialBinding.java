package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of the activity_my_tab_trial layout, whose root is a LinearLayout. Instances
 * come only from bind, so every field is non-null once built.
 */
public final class ActivityMyTabTrialBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final MagicIndicator magicIndicator;

  @l0_2
  public final HeadViewBinding2 myTrialHead;

  @l0_2
  public final ViewPager2 viewPager;

  private ActivityMyTabTrialBinding(@l0_2 LinearLayout rootView,
      @l0_2 MagicIndicator magicIndicator, @l0_2 HeadViewBinding2 myTrialHead,
      @l0_2 ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.myTrialHead = myTrialHead;
    this.viewPager = viewPager;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityMyTabTrialBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityMyTabTrialBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent can supply layout params without the view being
    // added twice; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_my_tab_trial, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityMyTabTrialBinding bind(@l0_2 View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator magicIndicator = d_2.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_trial_head;
      View myTrialHead = d_2.a(rootView, id);
      if (myTrialHead == null) {
        break missingId;
      }
      // The header child is wrapped in its own HeadViewBinding2, which runs that layout's own
      // required-view checks.
      HeadViewBinding2 binding_myTrialHead = HeadViewBinding2.bind(myTrialHead);

      id = R.id.view_pager;
      ViewPager2 viewPager = d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyTabTrialBinding((LinearLayout) rootView, magicIndicator,
          binding_myTrialHead, viewPager);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
