/*
 * Binds layout_profile_completeness_popup, whose root must be a RelativeLayout, to fields for an
 * ImageView (iv_black_top_arrow) and a LinearLayout (layout_popup_items). bind looks them up in
 * that order. On the first absent one, it throws with that view's resource name instead of
 * returning a partial binding.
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

public final class ProfileCompletenessPopupBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBlackTopArrow;

  @NonNull
  public final LinearLayout layoutPopupItems;

  private ProfileCompletenessPopupBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBlackTopArrow, @NonNull LinearLayout layoutPopupItems) {
    this.rootView = rootView;
    this.ivBlackTopArrow = ivBlackTopArrow;
    this.layoutPopupItems = layoutPopupItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCompletenessPopupBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCompletenessPopupBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters, and attaching is left to the addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_completeness_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCompletenessPopupBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = R.id.iv_black_top_arrow;
      ImageView ivBlackTopArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlackTopArrow == null) {
        break missingId;
      }

      id = R.id.layout_popup_items;
      // If the arrow is found but this lookup returns null, id stays at R.id.layout_popup_items
      // and the thrown message names it.
      LinearLayout layoutPopupItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupItems == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails only after both
      // children were found.
      return new ProfileCompletenessPopupBinding2((RelativeLayout) rootView, ivBlackTopArrow,
          layoutPopupItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
