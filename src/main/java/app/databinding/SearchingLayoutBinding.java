/*
 * Binds the searching_layout layout, a RelativeLayout root holding a GifImageView,
 * search_animation. bind looks that view up, and both inflate overloads pass their inflated tree
 * to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

public final class SearchingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken from the root cast rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final GifImageView searchAnimation;

  private SearchingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull GifImageView searchAnimation) {
    this.rootView = rootView;
    this.layout = layout;
    this.searchAnimation = searchAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. When attachToParent is true, the view is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.searching_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException whether or not search_animation exists. id is not yet assigned at this
      // point.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.search_animation;
      GifImageView searchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (searchAnimation == null) {
        break missingId;
      }

      return new SearchingLayoutBinding((RelativeLayout) rootView, layout, searchAnimation);
    }
    // Reachable only after id has been set to search_animation, the single view that is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
