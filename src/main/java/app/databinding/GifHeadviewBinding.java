/*
 * Binds the gif_headview layout, a RelativeLayout holding a GifImageView and a TextView exposed as
 * givAnim and givText. bind requires both children. Once they are found, it reuses the root
 * RelativeLayout as the container field, so container and getRoot return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

import pl.droidsonroids.gif.GifImageView;

public final class GifHeadviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GifImageView givAnim;

  @NonNull
  public final TextView givText;

  @NonNull
  public final RelativeLayout container;

  private GifHeadviewBinding(@NonNull RelativeLayout root, @NonNull GifImageView givAnim,
      @NonNull TextView givText, @NonNull RelativeLayout container) {
    this.root = root;
    this.givAnim = givAnim;
    this.givText = givText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GifHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifHeadviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.giv_anim;
      // giv_anim is checked first, so if both children are absent the exception names it rather
      // than giv_text.
      GifImageView givAnim = ViewBindings.findChildViewById(rootView, id);
      if (givAnim == null) {
        break missingId;
      }

      id = R.id.giv_text;
      TextView givText = ViewBindings.findChildViewById(rootView, id);
      if (givText == null) {
        break missingId;
      }

      // container gets no id lookup. It is the root cast to RelativeLayout, which throws
      // ClassCastException if the root has another type.
      RelativeLayout container = (RelativeLayout) rootView;

      // The same view is passed for both root and container.
      return new GifHeadviewBinding((RelativeLayout) rootView, givAnim, givText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
