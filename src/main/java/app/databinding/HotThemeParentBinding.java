/*
 * Builds a typed holder for the item_hot_theme_parent_layout layout, whose root is a
 * ConstraintLayout with six required children: an icon, a "more" row, a title container, a
 * RecyclerView, a title TextView and a divider. inflate builds and optionally attaches the tree,
 * then delegates to bind. bind resolves every child by id before it constructs anything, so a
 * binding either holds all six views or is never created. All fields are final and set only in the
 * private constructor, so every instance comes from bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class HotThemeParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotThemeIcon;

  @NonNull
  public final LinearLayout llHotThemeMore;

  @NonNull
  public final RelativeLayout rlHotThemeTitle;

  @NonNull
  public final RecyclerView rlvHotTheme;

  @NonNull
  public final TextView tvHotThemeTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  private HotThemeParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotThemeIcon, @NonNull LinearLayout llHotThemeMore,
      @NonNull RelativeLayout rlHotThemeTitle, @NonNull RecyclerView rlvHotTheme,
      @NonNull TextView tvHotThemeTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivHotThemeIcon = ivHotThemeIcon;
    this.llHotThemeMore = llHotThemeMore;
    this.rlHotThemeTitle = rlHotThemeTitle;
    this.rlvHotTheme = rlvHotTheme;
    this.tvHotThemeTitle = tvHotThemeTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotThemeParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotThemeParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching it, so the root's layout params come from the
    // parent; the explicit addView below then attaches it only on request. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_hot_theme_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotThemeParentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    // Lookups run in this fixed order and stop at the first one that is missing, so only that id
    // is reported and the later ids are not checked at all.
    missingId: {
      id = R.id.iv_hot_theme_icon;
      ImageView ivHotThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHotThemeIcon == null) {
        break missingId;
      }

      id = R.id.ll_hot_theme_more;
      LinearLayout llHotThemeMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotThemeMore == null) {
        break missingId;
      }

      id = R.id.rl_hot_theme_title;
      RelativeLayout rlHotThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHotThemeTitle == null) {
        break missingId;
      }

      id = R.id.rlv_hot_theme;
      RecyclerView rlvHotTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlvHotTheme == null) {
        break missingId;
      }

      id = R.id.tv_hot_theme_title;
      TextView tvHotThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotThemeTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have already succeeded.
      return new HotThemeParentBinding((ConstraintLayout) rootView, ivHotThemeIcon, llHotThemeMore,
          rlHotThemeTitle, rlvHotTheme, tvHotThemeTitle, viewDivider);
    }
    // For example, if icon, more row, title container and RecyclerView are found but
    // tv_hot_theme_title is absent, id holds that id when the block is left, and the exception
    // message ends with ":id/tv_hot_theme_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
