/*
 * Binds the reccomand_gride_item layout, a RelativeLayout with two images, to typed fields. The
 * inflate overloads build the tree and pass its root to bind. bind finds iv_gride_lable and then
 * iv_live_go, and either returns a binding or throws naming the first of them that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.brirovan.R;

public final class RecommendGrideItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goImage;

  @NonNull
  public final ImageView labelImage;

  /**
   * Both image parameters are ImageView, so swapping them would compile and bind the wrong image.
   */
  private RecommendGrideItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelImage, @NonNull ImageView goImage) {
    this.rootView = rootView;
    this.labelImage = labelImage;
    this.goImage = goImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGrideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGrideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.reccomand_gride_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGrideItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If iv_gride_lable is missing, the break happens before iv_live_go is searched, so only the
    // first missing ID is reported.
    missingId: {
      id = R.id.iv_gride_lable;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = R.id.iv_live_go;
      ImageView goImage = ViewBindings.findChildViewById(rootView, id);
      if (goImage == null) {
        break missingId;
      }

      return new RecommendGrideItemBinding((RelativeLayout) rootView, labelImage, goImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
