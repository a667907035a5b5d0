/*
 * Wraps the item_usercenterheadbg layout, whose root is its only view, a NiceImageView. bind casts
 * the given view and stores that one object in both root and image, so the two fields always refer
 * to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.NiceImageView;

public final class ItemUsercenterheadbgBinding implements ViewBinding {
  @NonNull
  private final NiceImageView root;

  @NonNull
  public final NiceImageView image;

  private ItemUsercenterheadbgBinding(@NonNull NiceImageView root, @NonNull NiceImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public NiceImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemUsercenterheadbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsercenterheadbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, binds the root, then adds it to parent by hand; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_usercenterheadbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsercenterheadbgBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so this null check and the cast below are the only failures. A
    // null view throws with the message rootView, and a view of another type throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NiceImageView image = (NiceImageView) rootView;

    return new ItemUsercenterheadbgBinding((NiceImageView) rootView, image);
  }
}
