/*
 * Binds the layout_role_selection_popup layout: a RelativeLayout root holding an arrow image and a
 * LinearLayout for popup items. inflate builds the tree and passes the root to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one missing. The root is
 * reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RolePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topArrow;

  @NonNull
  public final LinearLayout popupItems;

  private RolePopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topArrow,
      @NonNull LinearLayout popupItems) {
    this.rootView = rootView;
    this.topArrow = topArrow;
    this.popupItems = popupItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the popup root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_role_selection_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolePopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // iv_black_top_arrow is checked first, so when both children are missing, the message names it
    // and not layout_popup_items.
    missingId: {
      id = R.id.iv_black_top_arrow;
      ImageView topArrow = ViewBindings.findChildViewById(rootView, id);
      if (topArrow == null) {
        break missingId;
      }

      id = R.id.layout_popup_items;
      LinearLayout popupItems = ViewBindings.findChildViewById(rootView, id);
      if (popupItems == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout then
      // throws ClassCastException.
      return new RolePopupBinding((RelativeLayout) rootView, topArrow, popupItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
