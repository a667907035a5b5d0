/*
 * Binds the dialog_selector_style layout to eight typed public fields: two TextViews, four
 * ImageViews and two LinearLayouts, all found below a LinearLayout root. inflate creates the view
 * tree and hands it to bind. bind alone builds instances, and only once all eight children are
 * found, so the fields are never null. The binding keeps no state beyond these final references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ImageView horizontalIcon;

  @NonNull
  public final ImageView horizontalCircleIcon;

  @NonNull
  public final ImageView verticalIcon;

  @NonNull
  public final ImageView verticalCircleIcon;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final LinearLayout verticalLayout;

  private DialogSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView okText, @NonNull ImageView horizontalIcon,
      @NonNull ImageView horizontalCircleIcon, @NonNull ImageView verticalIcon,
      @NonNull ImageView verticalCircleIcon, @NonNull LinearLayout horizontalLayout,
      @NonNull LinearLayout verticalLayout) {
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

  /**
   * Returns the root cast in bind, the same object for the life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; the parent, when given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_selector_style, parent, false);
    // addView on a null parent throws, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its name.
    int id;
    // Children are checked in declaration order, and the labeled block lets any failed check jump
    // straight to the error path with id still set; if dialog_tv_ok and iv_vertical are both
    // missing, the message names dialog_tv_ok.
    missingId: {
      id = R.id.dialog_tv_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.iv_horizontal;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not the missing-view error.
      ImageView horizontalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalIcon == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_circle;
      ImageView horizontalCircleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalCircleIcon == null) {
        break missingId;
      }

      id = R.id.iv_vertical;
      ImageView verticalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verticalIcon == null) {
        break missingId;
      }

      id = R.id.iv_vertical_circle;
      ImageView verticalCircleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verticalCircleIcon == null) {
        break missingId;
      }

      id = R.id.ll_horizontal;
      LinearLayout horizontalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.ll_vertical;
      LinearLayout verticalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verticalLayout == null) {
        break missingId;
      }

      // The root cast is checked only after all eight lookups succeed.
      return new DialogSelectorBinding((LinearLayout) rootView, cancelText, okText, horizontalIcon,
          horizontalCircleIcon, verticalIcon, verticalCircleIcon, horizontalLayout, verticalLayout);
    }
    // The message carries the resource entry in its full package:id/name form, taken from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
