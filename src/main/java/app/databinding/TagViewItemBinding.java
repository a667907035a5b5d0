/*
 * Binds the tagview_item layout: a LinearLayout root holding two required TextViews, looked up by
 * tv_tag_item_contain and then tv_tag_item_delete. inflate creates the layout without attaching,
 * adds it to parent only when attachToParent is true, and passes it to bind. bind throws with the
 * first missing view's name. If both views are absent, only tv_tag_item_contain is reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class TagViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTagContain;

  @NonNull
  public final TextView tvTagDelete;

  private TagViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTagContain,
      @NonNull TextView tvTagDelete) {
    this.rootView = rootView;
    this.tvTagContain = tvTagContain;
    this.tvTagDelete = tvTagDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from the XML. The caller must supply them
    // when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tagview_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_tag_item_contain;
      TextView tvTagContain = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContain == null) {
        break missingId;
      }

      // This is reached only after the first lookup succeeded. id is overwritten here, so a
      // failure now names tv_tag_item_delete.
      id = R.id.tv_tag_item_delete;
      TextView tvTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDelete == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups.
      return new TagViewItemBinding((LinearLayout) rootView, tvTagContain, tvTagDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
