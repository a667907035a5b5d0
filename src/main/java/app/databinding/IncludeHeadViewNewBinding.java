/*
 * Binds include_head_view_new, a ConstraintLayout header holding a cancel image and a help text.
 * bind exposes the root twice, as getRoot and as rootLayout, then requires both children. It
 * throws a NullPointerException naming the first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeHeadViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout instance that getRoot returns; no separate child fills this role.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Resolved from R.id.login_img_cancel, not from an id matching the field name.
   */
  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView helpText;

  private IncludeHeadViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView cancelImage,
      @NonNull TextView helpText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cancelImage = cancelImage;
    this.helpText = helpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_head_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadViewNewBinding bind(@NonNull View rootView) {
    // The root is cast before the block, so a non-ConstraintLayout root fails with
    // ClassCastException before either child is searched.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Each lookup leaves the block with the id of the first missing child view.
    int id;
    // The cancel image is checked before the help text. If both are missing, the message names
    // login_img_cancel.
    missingId: {
      id = R.id.login_img_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object here, so getRoot() and rootLayout always
      // agree.
      return new IncludeHeadViewNewBinding((ConstraintLayout) rootView, rootLayout, cancelImage,
          helpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
