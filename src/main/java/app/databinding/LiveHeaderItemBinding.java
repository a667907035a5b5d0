/*
 * Binds the live_header_item layout, whose RelativeLayout root holds an ImageView and a
 * ShapeableImageView. bind looks up the two children in order and throws with the resource name of
 * the first missing id; the root itself needs no lookup. The same root object is exposed twice,
 * through getRoot and through the container field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.brirovan.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ShapeableImageView livePlayHeader;

  /**
   * Refers to the very object getRoot returns, so a change made through either reference affects
   * one and the same view.
   */
  @NonNull
  public final RelativeLayout container;

  private LiveHeaderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headerIcon,
      @NonNull ShapeableImageView livePlayHeader, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.livePlayHeader = livePlayHeader;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for LayoutParams. When attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // headerIcon is bound from the cimg_header_icon id; the id, not the field name, is what has
      // to match the layout.
      id = R.id.cimg_header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // The ShapeableImageView type is fixed by this implicit cast, so the layout must declare
      // that class, or a subclass of it, for this id.
      id = R.id.live_paly_header;
      ShapeableImageView livePlayHeader = ViewBindings.findChildViewById(rootView, id);
      if (livePlayHeader == null) {
        break missingId;
      }

      // The root needs no lookup or null check because it was passed in. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new LiveHeaderItemBinding((RelativeLayout) rootView, headerIcon, livePlayHeader,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
