/*
 * Binds dynamics_look_more_item_layout, whose LinearLayout root is itself exposed as
 * lookMoreLayout next to a single TextView. bind casts the root instead of searching for it and
 * looks up only the text view. It throws if that one child is absent and otherwise builds the
 * holder with the root stored twice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DynamicsLookMoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns; bind fills it from the root view, not from an id lookup.
   */
  @NonNull
  public final LinearLayout lookMoreLayout;

  @NonNull
  public final TextView lookMoreContent;

  private DynamicsLookMoreItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lookMoreLayout, @NonNull TextView lookMoreContent) {
    this.rootView = rootView;
    this.lookMoreLayout = lookMoreLayout;
    this.lookMoreContent = lookMoreContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsLookMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsLookMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamics_look_more_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsLookMoreItemLayoutBinding bind(@NonNull View rootView) {
    // The root is taken directly because findChildViewById searches only beneath the given view.
    // If rootView is not a LinearLayout, this cast throws ClassCastException before any lookup
    // runs.
    LinearLayout lookMoreLayout = (LinearLayout) rootView;

    // The lookup leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.look_more_content;
      TextView lookMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreContent == null) {
        break missingId;
      }

      return new DynamicsLookMoreItemLayoutBinding((LinearLayout) rootView, lookMoreLayout,
          lookMoreContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
