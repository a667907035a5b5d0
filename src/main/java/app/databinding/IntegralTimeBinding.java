/*
 * Binds the view_integral_time layout, a LinearLayout holding four TextViews for days, hours,
 * minutes and seconds, to final fields. inflate builds the tree, optionally adds it to a parent,
 * and passes it to bind. bind resolves the four children in the order days, hours, minutes,
 * seconds and returns a binding only if all are present. The fields never change after
 * construction, so a binding stays tied to the one view tree it was made from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntegralTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private IntegralTimeBinding(@NonNull LinearLayout root, @NonNull TextView tvDays,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
    this.root = root;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IntegralTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the attach
    // decision stays with the flag. With attachToParent true and a null parent, the addView call
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.view_integral_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block to the shared error
    // path, skipping the remaining lookups and the constructor.
    missingId: {
      TextView tvDays = ViewBindings.findChildViewById(rootView, R.id.tv_days);
      if (tvDays == null) {
        id = R.id.tv_days;
        break missingId;
      }

      TextView tvHours = ViewBindings.findChildViewById(rootView, R.id.tv_hours);
      if (tvHours == null) {
        id = R.id.tv_hours;
        break missingId;
      }

      TextView tvMinutes = ViewBindings.findChildViewById(rootView, R.id.tv_minutes);
      if (tvMinutes == null) {
        id = R.id.tv_minutes;
        break missingId;
      }

      TextView tvSeconds = ViewBindings.findChildViewById(rootView, R.id.tv_seconds);
      if (tvSeconds == null) {
        id = R.id.tv_seconds;
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new IntegralTimeBinding((LinearLayout) rootView, tvDays, tvHours, tvMinutes,
          tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
