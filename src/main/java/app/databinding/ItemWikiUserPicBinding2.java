/*
 * Binds the item_wiki_user_pic layout, whose root is itself a CircleImageView, to typed fields.
 * inflate builds the tree and calls bind. bind does no id lookups and stores the root view as both
 * the root and the image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemWikiUserPicBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final CircleImageView rootView;

  @androidx.annotation.NonNull
  public final CircleImageView image;

  private ItemWikiUserPicBinding2(@androidx.annotation.NonNull CircleImageView rootView,
      @androidx.annotation.NonNull CircleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @androidx.annotation.NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemWikiUserPicBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemWikiUserPicBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. attach is false so the CircleImageView itself
    // comes back and is added by hand when requested.
    View root = inflater.inflate(R.layout.item_wiki_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemWikiUserPicBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just rootView, before
    // any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root view itself, not a child. A root that is not a CircleImageView throws
    // ClassCastException here.
    CircleImageView image = (CircleImageView) rootView;

    return new ItemWikiUserPicBinding2((CircleImageView) rootView, image);
  }
}
