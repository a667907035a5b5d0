/*
 * Binds the layout_item_miniprogram layout. inflate builds a LinearLayout tree and hands it to
 * bind, which finds an icon ImageView and a title TextView by id. The container field is the root
 * itself, so container and getRoot refer to the same LinearLayout. A missing id stops bind with a
 * NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.brirovan.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniprogramItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  private MiniprogramItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivIcon,
      @NonNull LinearLayout container, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiniprogramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniprogramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachment follows separately and
    // throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_item_miniprogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniprogramItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // container is cast from rootView without a lookup, so id still holds R.id.iv_icon and this
      // step never leads to the missing-id message; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MiniprogramItemBinding((LinearLayout) rootView, ivIcon, container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
