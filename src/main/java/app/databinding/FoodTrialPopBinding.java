/*
 * Gives typed access to the seven required children of an item layout rooted in a
 * ConstraintLayout: four TextViews, two plain Views and one LinearLayout. Both inflate overloads
 * build the tree and pass its root to bind, which checks the ids in declared order and constructs
 * the binding only when all seven are found. The first absent id is reported through a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodTrialPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView callbackText;

  @NonNull
  public final TextView publicOtherText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * popView1 and popView2 come from ids pop_view and pop_view2 and are typed as plain View, so any
   * view class under those ids passes bind.
   */
  @NonNull
  public final View popView1;

  @NonNull
  public final View popView2;

  /**
   * Filled from id pop_view3; unlike the other two pop views it must be a LinearLayout, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout popView3Layout;

  private FoodTrialPopBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView callbackText,
                              @NonNull TextView publicOtherText, @NonNull TextView subtitleText,
                              @NonNull TextView titleText, @NonNull View popView1,
                              @NonNull View popView2, @NonNull LinearLayout popView3Layout) {
    this.rootLayout = rootLayout;
    this.callbackText = callbackText;
    this.publicOtherText = publicOtherText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.popView1 = popView1;
    this.popView2 = popView2;
    this.popView3Layout = popView3Layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FoodTrialPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTrialPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the layout root that bind needs; a
    // non-null parent still supplies layout params, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.food_trial_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTrialPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If the three text views checked first are found but food_trial_tv_title is absent, the id
    // holds that title id when the break fires, so the message names it rather than an earlier
    // lookup.
    missingId: {
      id = R.id.food_trial_tv_callback;
      TextView callbackText = ViewBindings.findChildViewById(rootView, id);
      if (callbackText == null) {
        break missingId;
      }

      id = R.id.food_trial_tv_public_other;
      TextView publicOtherText = ViewBindings.findChildViewById(rootView, id);
      if (publicOtherText == null) {
        break missingId;
      }

      id = R.id.food_trial_tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.food_trial_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView1 = ViewBindings.findChildViewById(rootView, id);
      if (popView1 == null) {
        break missingId;
      }

      id = R.id.pop_view2;
      View popView2 = ViewBindings.findChildViewById(rootView, id);
      if (popView2 == null) {
        break missingId;
      }

      id = R.id.pop_view3;
      LinearLayout popView3Layout = ViewBindings.findChildViewById(rootView, id);
      if (popView3Layout == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root cast requires the
      // layout's root to be a ConstraintLayout.
      return new FoodTrialPopBinding((ConstraintLayout) rootView, callbackText, publicOtherText,
          subtitleText, titleText, popView1, popView2, popView3Layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
