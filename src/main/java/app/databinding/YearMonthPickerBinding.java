/*
 * Inflates or wraps the layout_year_month_picker view tree, a LinearLayout root holding a
 * ConstraintLayout, three WheelView instances from the com.contrarywind.view library, an inner
 * LinearLayout and three TextViews. inflate hands the tree to bind, which fetches all eight
 * children by id in declaration order and stops at the first one missing, throwing a
 * NullPointerException with its resource name. Every field is final, so a binding stays tied to
 * the tree it was bound to.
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
import com.contrarywind.view.WheelView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YearMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final WheelView firstWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final WheelView thirdWheel;

  @NonNull
  public final LinearLayout optionsPicker;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private YearMonthPickerBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout topBg,
      @NonNull WheelView firstWheel, @NonNull WheelView secondWheel,
      @NonNull WheelView thirdWheel, @NonNull LinearLayout optionsPicker,
      @NonNull TextView cancel, @NonNull TextView submit, @NonNull TextView title) {
    this.root = root;
    this.topBg = topBg;
    this.firstWheel = firstWheel;
    this.secondWheel = secondWheel;
    this.thirdWheel = thirdWheel;
    this.optionsPicker = optionsPicker;
    this.cancel = cancel;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static YearMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets it supply layout params; the attach step
    // below dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_year_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearMonthPickerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the failing id; the
      // lookups run in field order, so the first absent one is the one reported.
      id = R.id.cl_top_bg;
      ConstraintLayout topBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.options1;
      // A view at this id of a type other than WheelView throws ClassCastException here, not the
      // missing-view exception.
      WheelView firstWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (firstWheel == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView secondWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (secondWheel == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView thirdWheel = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (thirdWheel == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionsPicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsPicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight lookups succeeded; this cast throws ClassCastException if the root of the tree
      // is not a LinearLayout.
      return new YearMonthPickerBinding((LinearLayout) rootView, topBg, firstWheel, secondWheel,
          thirdWheel, optionsPicker, cancel, submit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
