/*
 * Binds the views of the activity_food_peach layout to typed fields: three radio buttons, a radio
 * group, a back image, an edit text, an inner linear layout and a text view. Either inflate
 * variant builds the view tree and passes its root to bind. bind looks up each required view by id
 * in a fixed order and builds the binding through the private constructor. The first id it cannot
 * find stops the search and ends in a NullPointerException naming that id, so a returned binding
 * never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class FoodPeachBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot. bind casts the
   * root to LinearLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton RadioButton1;

  @NonNull
  public final RadioButton RadioButton2;

  @NonNull
  public final RadioButton RadioButton3;

  @NonNull
  public final ImageView foodPeachBack;

  @NonNull
  public final RadioGroup foodPeachRGoup;

  @NonNull
  public final EditText popFoodEt;

  @NonNull
  public final LinearLayout popFoodLl;

  @NonNull
  public final TextView popFoodTvBtn;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field stored here is
   * non-null.
   */
  private FoodPeachBinding(@NonNull LinearLayout rootView, @NonNull RadioButton RadioButton1,
      @NonNull RadioButton RadioButton2, @NonNull RadioButton RadioButton3,
      @NonNull ImageView foodPeachBack, @NonNull RadioGroup foodPeachRGoup,
      @NonNull EditText popFoodEt, @NonNull LinearLayout popFoodLl,
      @NonNull TextView popFoodTvBtn) {
    this.rootView = rootView;
    this.RadioButton1 = RadioButton1;
    this.RadioButton2 = RadioButton2;
    this.RadioButton3 = RadioButton3;
    this.foodPeachBack = foodPeachBack;
    this.foodPeachRGoup = foodPeachRGoup;
    this.popFoodEt = popFoodEt;
    this.popFoodLl = popFoodLl;
    this.popFoodTvBtn = popFoodTvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodPeachBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML are not applied against any
    // container. Callers that will add the view to a parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodPeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false so the parent only supplies layout parameters, and the view is
    // added by hand below when asked. Passing attachToParent as true with a null parent makes
    // parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_food_peach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodPeachBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.RadioButton1;
      RadioButton RadioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton1 == null) {
        break missingId;
      }

      id = R.id.RadioButton2;
      RadioButton RadioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton2 == null) {
        break missingId;
      }

      id = R.id.RadioButton3;
      RadioButton RadioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (RadioButton3 == null) {
        break missingId;
      }

      id = R.id.food_peach_back;
      ImageView foodPeachBack = ViewBindings.findChildViewById(rootView, id);
      if (foodPeachBack == null) {
        break missingId;
      }

      id = R.id.food_peach_rGoup;
      RadioGroup foodPeachRGoup = ViewBindings.findChildViewById(rootView, id);
      if (foodPeachRGoup == null) {
        break missingId;
      }

      id = R.id.pop_food_et;
      EditText popFoodEt = ViewBindings.findChildViewById(rootView, id);
      if (popFoodEt == null) {
        break missingId;
      }

      id = R.id.pop_food_ll;
      LinearLayout popFoodLl = ViewBindings.findChildViewById(rootView, id);
      if (popFoodLl == null) {
        break missingId;
      }

      id = R.id.pop_food_tv_btn;
      TextView popFoodTvBtn = ViewBindings.findChildViewById(rootView, id);
      if (popFoodTvBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FoodPeachBinding((LinearLayout) rootView, RadioButton1, RadioButton2, RadioButton3,
          foodPeachBack, foodPeachRGoup, popFoodEt, popFoodLl, popFoodTvBtn);
    }
    // Reached through break, with id still holding the lookup that failed. For example, a missing
    // pop_food_et gives a resource name ending in id/pop_food_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
