/*
 * Binds a layout holding one GIF view to typed references. Either inflate call builds the view
 * tree and hands it to bind, which looks up the GifImageView and wraps it with the RelativeLayout
 * root, or throws if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import pl.droidsonroids.gif.GifImageView;

public final class AnimationMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set only through the private constructor, which bind reaches after the lookup succeeded, so it
   * is never null.
   */
  @NonNull
  public final GifImageView loadMoreImage;

  private AnimationMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView loadMoreImage) {
    this.rootView = rootView;
    this.loadMoreImage = loadMoreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the flag
    // alone decides the addView below; a true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.animation_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationMoreBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_load_more;
      GifImageView loadMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreImage == null) {
        break missingId;
      }

      return new AnimationMoreBinding((RelativeLayout) rootView, loadMoreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
