/*
 * Builds a typed holder for the lay_record_panel layout, whose root is a FrameLayout holding a
 * required TagView. bind exposes the root twice, through getRoot and containerAlias, and finds the
 * TagView among its descendants. inflate creates the tree, attaches it only on request, and
 * returns bind's result. A missing TagView makes bind throw a NullPointerException that names its
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.brirovan.R;
import com.android.tag.TagView;

public final class LayRecordPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAlias;

  @NonNull
  public final TagView tagView;

  private LayRecordPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerAlias, @NonNull TagView tagView) {
    this.rootView = rootView;
    this.containerAlias = containerAlias;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRecordPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRecordPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root params fitted to the parent; attachment
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_record_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRecordPanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name below.
    int id;
    missingId: {
      // The root view itself also serves as the container.
      FrameLayout containerAlias = (FrameLayout) rootView;
      // findChildViewById skips the root itself and searches only its descendants, which is why
      // the alias above is taken by a cast and not by a lookup.
      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // containerAlias and the root are the same object, so a change made through either one
      // affects the whole panel.
      return new LayRecordPanelBinding((FrameLayout) rootView, containerAlias, tagView);
    }
    // Reached only when tag_view was not found; the message then ends with ":id/tag_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
