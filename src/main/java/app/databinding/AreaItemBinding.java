/*
 * Inflates or wraps a list-row layout and exposes its two text views as fields. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, then hands the root to bind.
 * bind looks up each child by id and stops at the first one it cannot find, throwing with that
 * view's resource name.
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

/**
 * Holds references resolved once at bind time, so callers reach the row's views without repeated
 * id lookups.
 */
public final class AreaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView areaCountryCode;

  @NonNull
  public final TextView areaCountryName;

  private AreaItemBinding(@NonNull RelativeLayout root, @NonNull TextView areaCountryCode,
      @NonNull TextView areaCountryName) {
    this.root = root;
    this.areaCountryCode = areaCountryCode;
    this.areaCountryName = areaCountryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // the flag below decides attachment.
    View root = inflater.inflate(R.layout.area_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws, so callers asking to attach
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.area_country_code;
      TextView areaCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCountryCode == null) {
        break missingId;
      }

      id = R.id.area_country_name;
      TextView areaCountryName = ViewBindings.findChildViewById(rootView, id);
      if (areaCountryName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new AreaItemBinding((RelativeLayout) rootView, areaCountryCode, areaCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
