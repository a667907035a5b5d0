/*
 * Gives typed access to the include_header_62 layout, a ConstraintLayout with a ShapeableImageView
 * and two ImageViews exposed as cimgHeader, cimgHeaderIcon and ivPendant. Either inflate method
 * builds the view tree and calls bind, which looks up the three children in that order and builds
 * the object. A missing child stops the lookup and is reported by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class IncludeHeader62Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as ShapeableImageView rather than ImageView, so the view under cimg_header must be of
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView cimgHeader;

  @NonNull
  public final ImageView cimgHeaderIcon;

  @NonNull
  public final ImageView ivPendant;

  private IncludeHeader62Binding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView cimgHeader, @NonNull ImageView cimgHeaderIcon,
      @NonNull ImageView ivPendant) {
    this.root = root;
    this.cimgHeader = cimgHeader;
    this.cimgHeaderIcon = cimgHeaderIcon;
    this.ivPendant = ivPendant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeHeader62Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeader62Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters of the parent's type for the
    // root, even though the view is not attached here.
    View root = inflater.inflate(R.layout.include_header_62, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeader62Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // All three children are required; the constructor runs only when all three were found.
    missingId: {
      id = R.id.cimg_header;
      ShapeableImageView cimgHeader = ViewBindings.findChildViewById(rootView, id);
      if (cimgHeader == null) {
        break missingId;
      }

      id = R.id.cimg_header_icon;
      ImageView cimgHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (cimgHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_pendant;
      ImageView ivPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivPendant == null) {
        break missingId;
      }

      // rootView is cast last, after the lookups. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new IncludeHeader62Binding((ConstraintLayout) rootView, cimgHeader, cimgHeaderIcon,
          ivPendant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
