/*
 * Binds the item_header_pendant layout, whose ConstraintLayout root holds two inner
 * ConstraintLayouts, an icon and three text views. Both inflate overloads inflate the layout
 * detached, attach it to parent on request, and delegate to bind. bind resolves six child ids in
 * order and also exposes the root itself as container. If any lookup fails, it throws with the
 * resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class PendantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ConstraintLayout selectedLayout;

  /**
   * Same object as rootView. It is filled by a cast rather than a lookup, so it gives public
   * access to the root alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusNewText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private PendantBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bgLayout,
      @NonNull ConstraintLayout selectedLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView iconView, @NonNull TextView statusNewText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.selectedLayout = selectedLayout;
    this.container = container;
    this.iconView = iconView;
    this.statusNewText = statusNewText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the pendant root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_header_pendant, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.cl_pendant_selected;
      ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      // Sits between two lookups but does not change id, so a failure after it still reports the
      // id of the lookup that failed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_pendant;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_status_new;
      TextView statusNewText = ViewBindings.findChildViewById(rootView, id);
      if (statusNewText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast twice, here and above, and both casts yield the same object. Once the
      // first two lookups have passed, a root that is not a ConstraintLayout fails at the earlier
      // cast.
      return new PendantBinding((ConstraintLayout) rootView, bgLayout, selectedLayout, container,
          iconView, statusNewText, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
