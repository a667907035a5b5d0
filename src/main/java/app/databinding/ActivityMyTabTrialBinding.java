/*
 * Binds the activity_my_tab_trial layout to a typed holder: a LinearLayout root with a
 * MagicIndicator, an included header, and a ViewPager2. Both inflate overloads end in bind. bind
 * looks up each required child by id, wraps the header view in its own HeadViewBinding2, and only
 * then calls the private constructor. Every public field is therefore set once and is never null.
 * If a child is missing, binding stops with an exception that names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMyTabTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HeadViewBinding2 myTrialHead;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyTabTrialBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull HeadViewBinding2 myTrialHead,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.myTrialHead = myTrialHead;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTabTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTabTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but does not add
    // the view; adding happens below only on request. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_my_tab_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTabTrialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order indicator, header, pager, and id is assigned before each one. A
    // break therefore leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_trial_head;
      View myTrialHead = ViewBindings.findChildViewById(rootView, id);
      if (myTrialHead == null) {
        break missingId;
      }
      HeadViewBinding2 binding_myTrialHead = HeadViewBinding2.bind(myTrialHead);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyTabTrialBinding((LinearLayout) rootView, magicIndicator,
          binding_myTrialHead, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
