/*
 * Binds the hwpush_layout2 layout's views to typed fields, drawing IDs from two R classes: the
 * imported one and the com.igexin.hwp one. The layout itself comes from the com.igexin.hwp
 * resources. bind finds five children in order and reuses the root itself as the container field,
 * and it throws if any child is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imlib.R;

public final class HwpushLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final Button rightBtn;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private HwpushLayout2Binding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout line1, @NonNull Button rightBtn, @NonNull FrameLayout container,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.line1 = line1;
    this.rightBtn = rightBtn;
    this.container = container;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwpushLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwpushLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is taken from the com.igexin.hwp R class, not the imported one.
    View root = inflater.inflate(com.igexin.hwp.R.layout.hwpush_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwpushLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs other than right_btn resolve through the imported R class.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // right_btn is the only child ID taken from the com.igexin.hwp R class.
      id = com.igexin.hwp.R.id.right_btn;
      Button rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The container is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches only the children of rootView.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeeded; the root and container arguments are
      // the same view.
      return new HwpushLayout2Binding((FrameLayout) rootView, icon, line1, rightBtn, container,
          text, title);
    }
    // Turns the last attempted ID into a resource name for the exception, which is the ID whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
