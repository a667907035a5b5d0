package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.l0_2;
import b.n0_2;

import cn.com.brirovan.R;

import d0.c_2;
import d0.d_2;

/**
 * Binds the layout of the horizontal and vertical selector dialog. The eight children must all be
 * present, and the root must be a LinearLayout.
 */
public final class DialogSelectorBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final TextView cancelText;

  @l0_2
  public final TextView okText;

  @l0_2
  public final ImageView horizontalIcon;

  @l0_2
  public final ImageView horizontalCircleIcon;

  @l0_2
  public final ImageView verticalIcon;

  @l0_2
  public final ImageView verticalCircleIcon;

  @l0_2
  public final LinearLayout horizontalLayout;

  @l0_2
  public final LinearLayout verticalLayout;

  private DialogSelectorBinding(@l0_2 LinearLayout rootView, @l0_2 TextView cancelText,
      @l0_2 TextView okText, @l0_2 ImageView horizontalIcon,
      @l0_2 ImageView horizontalCircleIcon, @l0_2 ImageView verticalIcon,
      @l0_2 ImageView verticalCircleIcon, @l0_2 LinearLayout horizontalLayout,
      @l0_2 LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.okText = okText;
    this.horizontalIcon = horizontalIcon;
    this.horizontalCircleIcon = horizontalCircleIcon;
    this.verticalIcon = verticalIcon;
    this.verticalCircleIcon = verticalCircleIcon;
    this.horizontalLayout = horizontalLayout;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static DialogSelectorBinding inflate(@l0_2 LayoutInflater inflater) {
    // This convenience form never attaches the view to a parent.
    return inflate(inflater, null, false);
  }

  @l0_2
  public static DialogSelectorBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflation, so the returned binding always wraps
    // the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selector_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static DialogSelectorBinding bind(@l0_2 View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // The checks run in a fixed order: cancel, ok, the four icons, then the two layouts. The first
    // missing one stops the bind, and later IDs are never reported.
    missingId: {
      id = R.id.dialog_tv_cancel;
      TextView cancelText = (TextView) d_2.a(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView okText = (TextView) d_2.a(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The plain icons and the circle icons are separate views, so each of them must exist under
      // its own ID.
      id = R.id.iv_horizontal;
      ImageView horizontalIcon = (ImageView) d_2.a(rootView, id);
      if (horizontalIcon == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_circle;
      ImageView horizontalCircleIcon = (ImageView) d_2.a(rootView, id);
      if (horizontalCircleIcon == null) {
        break missingId;
      }

      id = R.id.iv_vertical;
      ImageView verticalIcon = (ImageView) d_2.a(rootView, id);
      if (verticalIcon == null) {
        break missingId;
      }

      id = R.id.iv_vertical_circle;
      ImageView verticalCircleIcon = (ImageView) d_2.a(rootView, id);
      if (verticalCircleIcon == null) {
        break missingId;
      }

      id = R.id.ll_horizontal;
      LinearLayout horizontalLayout = (LinearLayout) d_2.a(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.ll_vertical;
      LinearLayout verticalLayout = (LinearLayout) d_2.a(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, so callers need no null checks on the
      // fields.
      return new DialogSelectorBinding((LinearLayout) rootView, cancelText, okText, horizontalIcon,
          horizontalCircleIcon, verticalIcon, verticalCircleIcon, horizontalLayout, verticalLayout);
    }
    // id still holds the ID of the failing step, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
