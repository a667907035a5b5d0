/*
 * Binds the pop_notify_new_year layout, a ConstraintLayout root holding a background image, a
 * close image and an inner ConstraintLayout. inflate passes the new root to bind. bind finds the
 * three children in order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

public final class PopNotifyNewYearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView popBg;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final ConstraintLayout popLl;

  /**
   * The root view itself, the same object as root, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private PopNotifyNewYearBinding(@NonNull ConstraintLayout root, @NonNull ImageView popBg,
      @NonNull ImageView popClose, @NonNull ConstraintLayout popLl,
      @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.popBg = popBg;
    this.popClose = popClose;
    this.popLl = popLl;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopNotifyNewYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNotifyNewYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind runs on this root; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.pop_notify_new_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNotifyNewYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iv_pop_bg and pop_ll are both missing, the error names iv_pop_bg because it is checked
      // first.
      id = R.id.iv_pop_bg;
      ImageView ivPopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopBg == null) {
        break missingId;
      }

      id = R.id.iv_pop_close;
      ImageView ivPopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopClose == null) {
        break missingId;
      }

      id = R.id.pop_ll;
      ConstraintLayout popLl = ViewBindings.findChildViewById(rootView, id);
      if (popLl == null) {
        break missingId;
      }

      // One cast supplies both the root and rootLayout arguments. It throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PopNotifyNewYearBinding(root, ivPopBg, ivPopClose, popLl, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
