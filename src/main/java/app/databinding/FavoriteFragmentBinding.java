/*
 * Binds the fragment_favorite layout, whose LinearLayout root holds an included header and a
 * FrameLayout. inflate inflates the layout and calls bind. bind resolves the header first, wraps
 * it in a nested SearchHeaderBinding, then finds the frame layout and builds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class FavoriteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header's child views are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final SearchHeaderBinding headView;

  @NonNull
  public final FrameLayout idFavoriteFrgmentWarrperFl;

  private FavoriteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHeaderBinding headView, @NonNull FrameLayout idFavoriteFrgmentWarrperFl) {
    this.rootView = rootView;
    this.headView = headView;
    this.idFavoriteFrgmentWarrperFl = idFavoriteFrgmentWarrperFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so parent must be non-null whenever it
    // is true.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The header's own children are resolved inside SearchHeaderBinding.bind. Any exception it
      // raises passes straight out of this method and skips the message built below.
      SearchHeaderBinding binding_headView = SearchHeaderBinding.bind(headView);

      id = R.id.id_favorite_frgment_warrper_fl;
      FrameLayout idFavoriteFrgmentWarrperFl = ViewBindings.findChildViewById(rootView, id);
      if (idFavoriteFrgmentWarrperFl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FavoriteFragmentBinding((LinearLayout) rootView, binding_headView,
          idFavoriteFrgmentWarrperFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
