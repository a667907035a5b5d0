package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;
import cn.com.brirovan.customview.CircleImageView;

import d0.c_2;

/**
 * The layout root is itself the image, so no child lookup is needed and both fields hold one view.
 */
public final class ItemWikiUserPicBinding2 implements c_2 {
  @b.l0_2
  private final CircleImageView rootView;

  @b.l0_2
  public final CircleImageView image;

  private ItemWikiUserPicBinding2(@b.l0_2 CircleImageView rootView,
      @b.l0_2 CircleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @b.l0_2
  public CircleImageView getRoot() {
    return rootView;
  }

  @b.l0_2
  public static ItemWikiUserPicBinding2 inflate(@b.l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.l0_2
  public static ItemWikiUserPicBinding2 inflate(@b.l0_2 LayoutInflater inflater,
      @b.n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wiki_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.l0_2
  public static ItemWikiUserPicBinding2 bind(@b.l0_2 View rootView) {
    // Here a null root is reported by name, since there is no id lookup to fail on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a CircleImageView; any other root throws
    // ClassCastException.
    CircleImageView image = (CircleImageView) rootView;

    return new ItemWikiUserPicBinding2((CircleImageView) rootView, image);
  }
}
