/*
 * Binds the item_community_rlv_layout_theme_update layout: a RelativeLayout root containing an
 * arrow icon, a top RelativeLayout, a RecyclerView and two text views. Both inflate overloads
 * inflate the layout without attaching it, add it to parent when asked, and delegate to bind. bind
 * resolves five child ids in a fixed order. It builds the binding only when all five are found;
 * otherwise it throws with the resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class ThemeUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The RecyclerView found under rlv_theme_update; this class only holds the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView updateList;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView titleText;

  private ThemeUpdateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull RelativeLayout topLayout, @NonNull RecyclerView updateList,
      @NonNull TextView attentionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.topLayout = topLayout;
    this.updateList = updateList;
    this.attentionText = attentionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view. Attaching is done by addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_rlv_layout_theme_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // Assigned as a RelativeLayout, so a view of another type under rl_top fails with
      // ClassCastException rather than with the missing-view exception.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rlv_theme_update;
      RecyclerView updateList = ViewBindings.findChildViewById(rootView, id);
      if (updateList == null) {
        break missingId;
      }

      id = R.id.tv_attention_theme_update;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.tv_concentration_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Example: if rlv_theme_update is absent, the arrow and the top layout resolve, id is
      // R.id.rlv_theme_update when the block exits, and this line is not reached.
      return new ThemeUpdateBinding((RelativeLayout) rootView, arrowIcon, topLayout, updateList,
          attentionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
