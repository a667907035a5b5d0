/*
 * Binds the include_header_49_food layout: an included header wrapped in IncludeHeaderBinding4,
 * plus info and name texts, under a RelativeLayout root. bind finds the included view and builds
 * its nested binding immediately, then looks up the two texts. A missing view at any step stops
 * there and is reported by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class IncludeHeader49FoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the view with id cl_header, so its children are reached through header
   * rather than through this class.
   */
  @NonNull
  public final IncludeHeaderBinding4 header;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  private IncludeHeader49FoodBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeHeaderBinding4 header, @NonNull TextView infoText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.header = header;
    this.infoText = infoText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeader49FoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeader49FoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. An attachToParent of true needs a non-null parent
    // for addView below.
    View root = inflater.inflate(R.layout.include_header_49_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeader49FoodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.cl_header;
      // Found as a plain View, because its own binding class gives the typed access.
      // IncludeHeaderBinding4.bind runs before the text lookups.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      IncludeHeaderBinding4 binding_header = IncludeHeaderBinding4.bind(header);

      id = R.id.tv_header_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new IncludeHeader49FoodBinding((RelativeLayout) rootView, binding_header, infoText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
