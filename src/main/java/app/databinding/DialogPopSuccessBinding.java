/*
 * Binds a dialog layout rooted at a RelativeLayout with two text views. inflate produces the view
 * tree and passes it to bind. bind resolves integral_show and then upload2_succ, throwing a
 * NullPointerException that names the first one missing. The root is also stored as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;

public final class DialogPopSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView integralShow;

  @NonNull
  public final TextView upload2Succ;

  /**
   * The same object as root, cast from the root view rather than found by id.
   */
  @NonNull
  public final RelativeLayout container;

  private DialogPopSuccessBinding(@NonNull RelativeLayout root, @NonNull TextView integralShow,
      @NonNull TextView upload2Succ, @NonNull RelativeLayout container) {
    this.root = root;
    this.integralShow = integralShow;
    this.upload2Succ = upload2Succ;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPopSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; adding the root to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.dialog_pop_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.integral_show;
      TextView integralShow = ViewBindings.findChildViewById(rootView, id);
      if (integralShow == null) {
        break missingId;
      }

      id = R.id.upload2_succ;
      TextView upload2Succ = ViewBindings.findChildViewById(rootView, id);
      if (upload2Succ == null) {
        break missingId;
      }

      // This cast runs after both lookups, so a missing child is reported before a wrong root type
      // can raise ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new DialogPopSuccessBinding((RelativeLayout) rootView, integralShow, upload2Succ,
          container);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
