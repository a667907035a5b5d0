/*
 * Binds the live4allitem_head layout: a LinearLayout root with a GifImageView and a TextView found
 * by id. bind returns both together, or throws a NullPointerException naming the first one absent.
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

import pl.droidsonroids.gif.GifImageView;

public final class Live4allitemHeadBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  /**
   * Field names differ from their ids. This field comes from live4item_headimg and headText from
   * live4item_headtxt, so searching by the id name will not reach these fields.
   */
  @NonNull
  public final GifImageView headImage;

  @NonNull
  public final TextView headText;

  private Live4allitemHeadBinding(
    @NonNull LinearLayout root,
    @NonNull GifImageView headImage,
    @NonNull TextView headText
  ) {
    this.root = root;
    this.headImage = headImage;
    this.headText = headText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Live4allitemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Live4allitemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is handed to bind; attaching
    // through addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.live4allitem_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Live4allitemHeadBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the text, so if both are missing only live4item_headimg is
    // reported.
    missingId: {
      id = R.id.live4item_headimg;
      GifImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.live4item_headtxt;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here with ClassCastException
      // even though both children were found.
      return new Live4allitemHeadBinding((LinearLayout) rootView, headImage, headText);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
