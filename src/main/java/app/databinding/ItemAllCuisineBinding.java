package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds item_all_cuisine, requiring both the icon and the name view.
 */
public final class ItemAllCuisineBinding implements c_2 {
  @b.l0_2
  private final LinearLayout rootView;

  @b.l0_2
  public final ImageView icon;

  @b.l0_2
  public final TextView name;

  private ItemAllCuisineBinding(@b.l0_2 LinearLayout rootView, @b.l0_2 ImageView icon,
      @b.l0_2 TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @b.l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ItemAllCuisineBinding inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ItemAllCuisineBinding inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; callers passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_all_cuisine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ItemAllCuisineBinding bind(@b.l0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cuisine_icon;
      ImageView icon = (ImageView) d_2.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cuisine_name;
      TextView name = (TextView) d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws.
      return new ItemAllCuisineBinding((LinearLayout) rootView, icon, name);
    }
    // Reached only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
