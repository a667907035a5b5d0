/*
 * Binds the item_wiki_user_pic2 layout, whose whole tree is one CircleImageView, so bind does no
 * child lookups and only casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemWikiUserPicBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * The same object as the root view, since the layout has no children to bind.
   */
  @NonNull
  public final CircleImageView avatar;

  private ItemWikiUserPicBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWikiUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWikiUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wiki_user_pic2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWikiUserPicBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root would be cast without error and stored in both fields;
    // this check stops it with a NullPointerException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CircleImageView avatar = (CircleImageView) rootView;

    return new ItemWikiUserPicBinding((CircleImageView) rootView, avatar);
  }
}
