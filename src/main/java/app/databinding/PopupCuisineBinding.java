/*
 * Binds the popup_cuisine layout, a LinearLayout root with three TextViews found by the ids
 * tv_china, tv_other and tv_west. inflate creates the tree and bind resolves the three views,
 * throwing if any is absent.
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

public final class PopupCuisineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChina;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWest;

  private PopupCuisineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChina,
      @NonNull TextView tvOther, @NonNull TextView tvWest) {
    this.rootView = rootView;
    this.tvChina = tvChina;
    this.tvOther = tvOther;
    this.tvWest = tvWest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCuisineBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCuisineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_cuisine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCuisineBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; with both tv_other and tv_west absent only tv_other is
    // reported, since it is checked second.
    missingId: {
      id = R.id.tv_china;
      TextView tvChina = ViewBindings.findChildViewById(rootView, id);
      if (tvChina == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_west;
      TextView tvWest = ViewBindings.findChildViewById(rootView, id);
      if (tvWest == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PopupCuisineBinding((LinearLayout) rootView, tvChina, tvOther, tvWest);
    }
    // Full package:type/entry name of the missing id, appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
