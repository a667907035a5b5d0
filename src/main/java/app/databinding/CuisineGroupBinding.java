/*
 * Binds the views of the item_all_cuisine_group layout so callers reach its name text and its
 * vertical line through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves the two children once and throws if either is absent, so any instance that
 * gets constructed holds non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class CuisineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View verticalLine;

  private CuisineGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuisineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuisineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as the attach flag makes inflate return the layout's own root rather than
    // parent, while a non-null parent still supplies the layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_all_cuisine_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuisineGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cuisine_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new CuisineGroupBinding((LinearLayout) rootView, nameView, verticalLine);
    }
    // Example: if cuisine_name is present but vertical_line is absent, id holds R.id.vertical_line
    // here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
